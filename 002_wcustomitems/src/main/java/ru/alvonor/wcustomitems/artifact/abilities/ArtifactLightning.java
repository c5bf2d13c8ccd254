/*
 * Implements a lightning ability for a Bukkit artifact and listens for damage events. useArtifact
 * takes the entities that getNearbyEntities returns around the activating player, strikes
 * lightning at each one except the player, and tags each strike with metadata holding the player's
 * name. onDamage looks for damage whose damager is a LightningStrike carrying that metadata,
 * cancels it when the victim is the named player, and then overrides the damage amount. Each
 * outside call runs through a private static helper that links a call site once through
 * CallSites.bootstrap and caches it in the shared Linkage cell array, one cell per helper.
 */
package ru.alvonor.wcustomitems.artifact.abilities;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

/**
 * Holds per-instance damage and radius settings, used both when the artifact fires and when the
 * resulting strikes deal damage.
 */
public class ArtifactLightning implements ArtifactAbility, Listener {
  /**
   * Starts at 10; useArtifact passes this object to getRadius to get the search radius, and
   * setRadius in variables replaces it.
   */
  private int radius = 10;

  /**
   * Starts at 10; onDamage passes this object to getDamage to get the damage applied, and
   * setDamageField in variables replaces it.
   */
  private int damage = 10;

  public static boolean $assertionsDisabled$;

  @EventHandler
  public void onDamage(EntityDamageByEntityEvent event) {
    // Only damage events whose damager is a LightningStrike go further; all other damage passes
    // through untouched.
    if (getDamager(event) instanceof LightningStrike) {
      // The metadata list is looked up under the key built by _____6, which must match the key
      // useArtifact writes for the strike to count as one of this ability's strikes.
      List<MetadataValue> list = getMetadata(getStrike(event),
          CustomItemType$Title._____6("", 235794610));
      // An empty list marks a strike this code did not tag, for example natural lightning, and
      // leaves the event alone.
      if (size(list) > 0) {
        if (getEntity(event) instanceof Player) {
          // Uses a separate call site from getEntity, and its result is cast to Player, which the
          // instanceof check just above allows.
          Player player = (Player) getEntityPlayer(event);
          // Only the first metadata value is read, so if several values share the key, the one at
          // index 0 decides who owns the strike.
          if (equal(getName(player),
              asString((MetadataValue) get(list, 0)))) {
            // The strike's owner takes no damage from their own lightning.
            setCancelled(event, true);
          }
        }
        // Runs for every tagged strike, cancelled or not; the int from getDamage widens to double
        // to match type8, so the default of 10 becomes 10.0.
        setDamage(event, getDamage(this));
      }
    }
  }

  @Override
  public void useArtifact(Player activater) {
    // getRadius returns an int that widens to double for type10, so a radius of 10 is passed as
    // 10.0.
    for (Iterator iterator = iterator(getNearbyEntities(getLocation(activater), getRadius(this)));
      hasNext(iterator); ) {
      // Every entry is cast to LivingEntity, so a non-living entity in the collection throws
      // ClassCastException and stops the loop partway through.
      LivingEntity entity = (LivingEntity) next(iterator);
      // Skips the activating player, so the user is never struck directly.
      if (!isSame(entity, activater)) {
        // The strike lands at the target's own location in the target's own world.
        LightningStrike strike = strikeLightning(getWorld(entity),
            getEntityLocation(entity));
        // Tags the strike with the player's name so onDamage can find the owner later;
        // FixedMetadataValue ties the value to the plugin returned by getPlugin.
        setMetadata(strike,
            CustomItemType$Title._____6("", -615279026), new FixedMetadataValue(getPlugin(), getPlayerName(activater)));
      }
    }
  }

  @Override
  public void variables(Map<String, Object> map) {
    // Damage is read and stored before radius, so if the radius lookup fails, the new damage is
    // already set; each value is cast to Integer, and a value of any other type throws
    // ClassCastException.
    setDamageField(this, unboxDamage((Integer) getDamageValue(map,
            CustomItemType$Title._____6("", 469601340))));
    setRadius(this, unboxRadius((Integer) getRadiusValue(map,
            CustomItemType$Title._____6("", 838622316))));
  }

  @Override
  public String getName() {
    return CustomItemType$Title._____6("", 727996506);
  }

  // Lazily linked call sites, one cell per call site, bound once through the bootstrap method.
  private static final class Linkage {
    /**
     * 33 cells cover indices 0 to 32; cell 1 holds the bootstrap MethodHandle, and every other
     * cell holds the call site of one helper.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(33);
    /**
     * Holds the linked object, either a CallSite or the bootstrap handle; it is null when linking
     * failed.
     */
    final Object value;
    /**
     * Set instead of value when linking failed, so the failure is remembered rather than retried.
     */
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet lets only the first writer win; a thread that loses a race gets the winner's
     * entry from cells.get, so every caller sees the same linkage.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }

    /**
     * A cached error is thrown again on every call, so once a link fails, that helper fails for
     * good until the class is reloaded.
     */
    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * Arguments are the lookup, the call name and the expected MethodType, in that order;
     * arguments[2] is that type.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        // Any result other than a CallSite is rejected, and the resulting exception is wrapped
        // below as BootstrapMethodError.
        if (!(made instanceof CallSite)) {
          throw new ClassCastException();
        }
        // The target type must equal the requested type exactly, because the helpers call it with
        // invokeExact, which fails on any mismatch.
        if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    /**
     * Accepts only a bootstrap whose first parameter is MethodHandles.Lookup and which takes at
     * least two parameters; anything else throws BootstrapMethodError with no cause.
     */
    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        // The identity handle for the class in arguments[2] converts the bootstrap result to that
        // class, so a value of the wrong type fails here.
        return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    /**
     * Maps a reflective failure to the matching LinkageError: IllegalAccessException to
     * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
     * NoSuchFieldError, and any other type to IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException thrown) {
      // A LinkageError already present as the cause is returned as it is, without wrapping.
      if (thrown.getCause() instanceof LinkageError) {
        return (LinkageError) thrown.getCause();
      }
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if (thrown instanceof IllegalAccessException) {
        error = new IllegalAccessError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(thrown.getMessage());
      }
      if (thrown instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(thrown.getMessage());
      }
      // The cause becomes the original cause when one exists, otherwise the reflective exception
      // itself.
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, by way of an unchecked generic
     * cast; it never returns, and its RuntimeException return type only lets callers write throw
     * in front of it.
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Resolves CallSites.bootstrap once and caches it in cell 1, whether the lookup succeeds or
   * fails.
   */
  private static MethodHandle bootstrap() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        // findStatic needs the exact signature from type0; a different signature in CallSites
        // makes findStatic throw NoSuchMethodException, which is mapped to NoSuchMethodError and
        // cached.
        linked = Linkage.keep(1,
            MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", type0()),
            null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  /**
   * The bootstrap signature is three Objects to Object, matching the lookup, name and type that
   * each helper passes to site.
   */
  private static MethodType type0() {
    Class<?>[] parameters = {Object.class, Object.class, Object.class};
    return MethodType.methodType(Object.class, parameters);
  }

  /**
   * One Object to Entity, used by getDamager, getStrike, getEntity and getEntityPlayer in cells 0,
   * 3, 5 and 6.
   */
  private static MethodType type1() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(Entity.class, parameters);
  }

  private static MethodType type2() {
    Class<?>[] parameters = {Object.class, Object.class};
    return MethodType.methodType(List.class, parameters);
  }

  /**
   * One Object to int, used by size, getDamage, getRadius, unboxDamage and unboxRadius.
   */
  private static MethodType type3() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(int.class, parameters);
  }

  /**
   * Two Objects to boolean, used by equal and isSame.
   */
  private static MethodType type4() {
    Class<?>[] parameters = {Object.class, Object.class};
    return MethodType.methodType(boolean.class, parameters);
  }

  /**
   * One Object to String, used by getName, asString and getPlayerName.
   */
  private static MethodType type5() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(String.class, parameters);
  }

  private static MethodType type6() {
    Class<?>[] parameters = {Object.class, int.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType type7() {
    Class<?>[] parameters = {Object.class, boolean.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * The double parameter is why setDamage takes a double even though the damage field is an int.
   */
  private static MethodType type8() {
    Class<?>[] parameters = {Object.class, double.class};
    return MethodType.methodType(void.class, parameters);
  }

  private static MethodType type9() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(Iterator.class, parameters);
  }

  /**
   * The radius travels as a double here, which is why getNearbyEntities declares a double
   * parameter.
   */
  private static MethodType type10() {
    Class<?>[] parameters = {Object.class, double.class};
    return MethodType.methodType(Collection.class, parameters);
  }

  /**
   * One Object to Location, shared by getLocation and getEntityLocation.
   */
  private static MethodType type11() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(Location.class, parameters);
  }

  private static MethodType type12() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(boolean.class, parameters);
  }

  private static MethodType type13() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(Object.class, parameters);
  }

  private static MethodType type14() {
    Class<?>[] parameters = {Object.class, Object.class};
    return MethodType.methodType(LightningStrike.class, parameters);
  }

  private static MethodType type15() {
    Class<?>[] parameters = {Object.class};
    return MethodType.methodType(World.class, parameters);
  }

  private static MethodType type16() {
    Class<?>[] parameters = {Object.class, Object.class, Object.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Takes no parameters; getPlugin calls its target with no arguments.
   */
  private static MethodType type17() {
    Class<?>[] parameters = {};
    return MethodType.methodType(JavaPlugin.class, parameters);
  }

  /**
   * Object plus int to void, used by setDamageField and setRadius.
   */
  private static MethodType type18() {
    Class<?>[] parameters = {Object.class, int.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Two Objects to Object, used by getDamageValue and getRadiusValue to read map entries.
   */
  private static MethodType type19() {
    Class<?>[] parameters = {Object.class, Object.class};
    return MethodType.methodType(Object.class, parameters);
  }

  /**
   * Each helper follows one pattern: on first use it links its own cell through site, caching a
   * LinkageError if linking fails, then calls the target with invokeExact.
   */
  private static Entity getDamager(Object event) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        // Only a LinkageError is cached here; any other Error thrown by the bootstrap reaches the
        // caller uncached, so the next call tries to link again.
        linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type1()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    }
    try {
      // invokeExact takes its signature from the Object parameter and the Entity cast, which
      // together must equal type1; changing either makes the call throw WrongMethodTypeException.
      return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(event);
    } catch (Throwable thrown) {
      // Exceptions from the target reach the caller unwrapped by way of pass.
      throw Linkage.pass(thrown);
    }
  }

  private static List getMetadata(Object entity, Object key) {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type2()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(2, null, error);
      }
    }
    try {
      // The List cast and the two Object parameters make up the exact (Object, Object)List
      // signature of type2.
      return (List) ((CallSite) linked.get()).getTarget().invokeExact(entity, key);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Entity getStrike(Object event) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type1()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    try {
      return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(event);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static int size(Object list) {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type3()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
      }
    }
    try {
      // The int cast on the result is part of the exact signature, and the primitive int return
      // matches type3.
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(list);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Entity getEntity(Object event) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type1()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    try {
      return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(event);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Entity getEntityPlayer(Object event) {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type1()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(6, null, error);
      }
    }
    try {
      return (Entity) ((CallSite) linked.get()).getTarget().invokeExact(event);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static boolean equal(Object string, Object other) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type4()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(7, null, error);
      }
    }
    try {
      // The boolean cast and the two Object parameters must match type4 exactly.
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(string, other);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String getName(Object player) {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type5()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(8, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(player);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String asString(Object value) {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null) {
      try {
        linked = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type5()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(9, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Object get(Object list, int index) {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null) {
      try {
        linked = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type6()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(10, null, error);
      }
    }
    try {
      // The index stays a primitive int to match type6; onDamage passes 0.
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(list, index);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static void setCancelled(Object event, boolean cancelled) {
    Linkage linked = Linkage.cells.get(11);
    if (linked == null) {
      try {
        linked = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type7()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(11, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(event, cancelled);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static void setDamage(Object event, double damage) {
    Linkage linked = Linkage.cells.get(12);
    if (linked == null) {
      try {
        linked = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type8()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(12, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(event, damage);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static int getDamage(Object ability) {
    Linkage linked = Linkage.cells.get(13);
    if (linked == null) {
      try {
        linked = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type3()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(13, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(ability);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Iterator iterator(Object collection) {
    Linkage linked = Linkage.cells.get(14);
    if (linked == null) {
      try {
        linked = Linkage.keep(14, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type9()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(14, null, error);
      }
    }
    try {
      return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(collection);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Collection getNearbyEntities(Object location, double radius) {
    Linkage linked = Linkage.cells.get(15);
    if (linked == null) {
      try {
        linked = Linkage.keep(15, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type10()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(15, null, error);
      }
    }
    try {
      // The Collection cast and the (Object, double) parameters match type10.
      return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(location, radius);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Location getLocation(Object player) {
    Linkage linked = Linkage.cells.get(16);
    if (linked == null) {
      try {
        linked = Linkage.keep(16, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type11()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(16, null, error);
      }
    }
    try {
      return (Location) ((CallSite) linked.get()).getTarget().invokeExact(player);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static int getRadius(Object ability) {
    Linkage linked = Linkage.cells.get(17);
    if (linked == null) {
      try {
        linked = Linkage.keep(17, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type3()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(17, null, error);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(ability);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static boolean hasNext(Object iterator) {
    Linkage linked = Linkage.cells.get(18);
    if (linked == null) {
      try {
        linked = Linkage.keep(18, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type12()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(18, null, error);
      }
    }
    try {
      // The result feeds the loop condition in useArtifact, so the loop stops once this returns
      // false.
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Object next(Object iterator) {
    Linkage linked = Linkage.cells.get(19);
    if (linked == null) {
      try {
        linked = Linkage.keep(19, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type13()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(19, null, error);
      }
    }
    try {
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static boolean isSame(Object entity, Object player) {
    Linkage linked = Linkage.cells.get(20);
    if (linked == null) {
      try {
        linked = Linkage.keep(20, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type4()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(20, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(entity, player);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static LightningStrike strikeLightning(Object world, Object location) {
    Linkage linked = Linkage.cells.get(21);
    if (linked == null) {
      try {
        linked = Linkage.keep(21, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type14()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(21, null, error);
      }
    }
    try {
      // The LightningStrike cast matches the return type of type14.
      return (LightningStrike) ((CallSite) linked.get()).getTarget().invokeExact(world, location);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static World getWorld(Object entity) {
    Linkage linked = Linkage.cells.get(22);
    if (linked == null) {
      try {
        linked = Linkage.keep(22, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type15()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(22, null, error);
      }
    }
    try {
      return (World) ((CallSite) linked.get()).getTarget().invokeExact(entity);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Location getEntityLocation(Object entity) {
    Linkage linked = Linkage.cells.get(23);
    if (linked == null) {
      try {
        linked = Linkage.keep(23, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type11()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(23, null, error);
      }
    }
    try {
      return (Location) ((CallSite) linked.get()).getTarget().invokeExact(entity);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static void setMetadata(Object strike, Object key, Object value) {
    Linkage linked = Linkage.cells.get(24);
    if (linked == null) {
      try {
        linked = Linkage.keep(24, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type16()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(24, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(strike, key, value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static JavaPlugin getPlugin() {
    Linkage linked = Linkage.cells.get(25);
    if (linked == null) {
      try {
        linked = Linkage.keep(25, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type17()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(25, null, error);
      }
    }
    try {
      // Called with no arguments, as type17 requires.
      return (JavaPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static String getPlayerName(Object player) {
    Linkage linked = Linkage.cells.get(26);
    if (linked == null) {
      try {
        linked = Linkage.keep(26, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type5()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(26, null, error);
      }
    }
    try {
      return (String) ((CallSite) linked.get()).getTarget().invokeExact(player);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static void setDamageField(Object ability, int damage) {
    Linkage linked = Linkage.cells.get(27);
    if (linked == null) {
      try {
        linked = Linkage.keep(27, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type18()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(27, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(ability, damage);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static int unboxDamage(Object boxed) {
    Linkage linked = Linkage.cells.get(28);
    if (linked == null) {
      try {
        linked = Linkage.keep(28, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type3()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(28, null, error);
      }
    }
    try {
      // Shares type3 with unboxRadius but keeps its own cell, 28, so the two helpers are linked
      // separately.
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(boxed);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Object getDamageValue(Object map, Object key) {
    Linkage linked = Linkage.cells.get(29);
    if (linked == null) {
      try {
        linked = Linkage.keep(29, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type19()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(29, null, error);
      }
    }
    try {
      // The map and key go through as plain Objects to match type19; variables casts the result to
      // Integer.
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static void setRadius(Object ability, int radius) {
    Linkage linked = Linkage.cells.get(30);
    if (linked == null) {
      try {
        linked = Linkage.keep(30, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type18()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(30, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(ability, radius);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static int unboxRadius(Object boxed) {
    Linkage linked = Linkage.cells.get(31);
    if (linked == null) {
      try {
        linked = Linkage.keep(31, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type3()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(31, null, error);
      }
    }
    try {
      // Linked in cell 31, apart from unboxDamage, even though both use type3.
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(boxed);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static Object getRadiusValue(Object map, Object key) {
    Linkage linked = Linkage.cells.get(32);
    if (linked == null) {
      try {
        linked = Linkage.keep(32, Linkage.site(bootstrap(), MethodHandles.lookup(), "", type19()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(32, null, error);
      }
    }
    try {
      // Cell 32 is the last index in the 33-cell array.
      return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
}
