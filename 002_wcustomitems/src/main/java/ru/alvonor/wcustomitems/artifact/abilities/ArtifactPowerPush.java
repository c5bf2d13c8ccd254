/*
 * Implements a push ability for a Bukkit player: on use, every entity returned for the area around
 * the player, other than the player, gets a vector built from its offset to the player, which goes
 * to a velocity call, and then gets a damage call. Three int settings (radius, damage, push) start
 * at 10, 5 and 3, and variables() can replace them from a config map. The ability methods make no
 * direct API calls. Each call goes through a private static helper that links a CallSite through
 * CallSites.bootstrap on first use and then runs its target with invokeExact. The nested Linkage
 * class keeps one shared slot per helper, so each site is linked once and a failed link is stored
 * and rethrown on every later call.
 */
package ru.alvonor.wcustomitems.artifact.abilities;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

/**
 * Instances hold only the three ints; all linkage state is static and shared by every instance.
 */
public class ArtifactPowerPush implements ArtifactAbility {

    // When set, the constructor and every ability method do nothing.
    public static boolean $assertionsDisabled$;

    /**
     * Set to 10 by the constructor; the ability methods never read or write this field directly,
     * only through the setRadius and getRadius call sites.
     */
    private int radius;
    /**
     * Set to 5 by the constructor; only reached through the setDamage and getDamage call sites.
     */
    private int damage;
    /**
     * Set to 3 by the constructor; only reached through the setPush and getPush call sites.
     */
    private int push;

    public ArtifactPowerPush() {
        // With the flag set, the defaults are skipped and all three fields keep Java's default of
        // 0.
        if ($assertionsDisabled$) {
            return;
        }
        radius = 10;
        damage = 5;
        push = 3;
    }

    @Override
    public void variables(Map<String, Object> section) {
        if ($assertionsDisabled$) {
            return;
        }
        // Each setting goes through three call sites: fetch with the section and a key string,
        // cast to Integer, unbox to int, then set on this instance. A value that is not an Integer
        // throws ClassCastException at the cast. The three settings run in order, so if damage or
        // push fails, the radius setter has already run.
        setRadius(this, unboxRadius((Integer) fetchRadiusValue(section, CustomItemType$Title._____6("", -1262180340))));
        setDamage(this, unboxDamage((Integer) fetchDamageValue(section, CustomItemType$Title._____6("", 1962495791))));
        // Runs last, so a failure here leaves the radius and damage setters already applied.
        setPush(this, unboxPush((Integer) fetchPushValue(section, CustomItemType$Title._____6("", -997628790))));
    }

    @Override
    public String getName() {
        if ($assertionsDisabled$) {
            return null;
        }
        // The name comes from CustomItemType$Title._____6 with a fixed number; with the flag set
        // this method returns null instead.
        return CustomItemType$Title._____6("", -1284627437);
    }

    @Override
    public void useArtifact(Player player) {
        if ($assertionsDisabled$) {
            return;
        }
        // The player's location and the radius (an int, widened to double by the helper's
        // parameter) go to the nearby-entity call site. The returned Collection is walked through
        // separate iterator, hasNext and next call sites rather than a for-each loop.
        for (Iterator iterator = iterator(getNearbyEntities(getPlayerLocation(player), getRadius(this))); hasNext(iterator);) {
            // Each element is cast to LivingEntity, so an element of another type throws
            // ClassCastException and ends the loop, leaving later entities untouched.
            LivingEntity entity = (LivingEntity) next(iterator);
            // Entities for which the sameAs call site returns true with the player are skipped, so
            // the user is neither pushed nor damaged.
            if (!sameAs(entity, player)) {
                Location entityLocation = getEntityLocation(entity);
                // The player's location is fetched again for every entity through a second call
                // site (cell 18), separate from the one used for the search (cell 12).
                Location playerLocation = getPlayerLocation2(player);
                // Each axis is (player value minus entity value) divided by π. For example, player
                // x 0 and entity x 10 give −10/π ≈ −3.18, and equal y values give 0. The vector
                // points from the entity toward the player.
                Vector towardPlayer = new Vector((getPlayerX(playerLocation) - getEntityX(entityLocation)) / 3.141592653589793D, (getPlayerY(playerLocation) - getEntityY(entityLocation)) / 3.141592653589793D, (getPlayerZ(playerLocation) - getEntityZ(entityLocation)) / 3.141592653589793D);
                // The vector and the negated push go to the multiply call site, so with the
                // default push of 3 the factor is −3. Applied to the example, that gives about
                // +9.55 on x, pointing away from the player, and that result goes to setVelocity.
                setVelocity(entity, multiply(towardPlayer, -getPush(this)));
                // The int damage is widened to double by damageEntity's parameter. This runs after
                // the velocity call for the same entity.
                damageEntity(entity, getDamage(this));
            }
        }
    }

    /**
     * Every call-site helper follows the same pattern: read its own cell; on first use, link a
     * CallSite and store it, or store the LinkageError; then invokeExact its target. Each helper's
     * cell index must stay unique within 0..29.
     */
    private static void setRadius(Object instance, int value) {
        // The cell is read without locking; a concurrent first call may link twice, but keep()
        // makes both callers use the first stored result.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The lookup, an empty name and the expected MethodType go to the bootstrap. A
                // failure from bootstrapHandle() itself is also a LinkageError, so it is caught
                // here and stored in this cell as well.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType()), null);
            } catch (LinkageError error) {
                // The error is stored in place of a site, so every later call rethrows the same
                // error from get() without linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the call's static types to match exactly (Object, int)void; site() has
        // already checked that the target has that type.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable throwable) {
            // pass() rethrows any Throwable, checked ones included, unchanged; the throw keyword
            // only tells the compiler the method ends here.
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Resolves and caches CallSites.bootstrap as a MethodHandle in cell 1, which every call-site
     * helper shares.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic needs a static method with exactly the (Object, Object, Object)Object
                // type; any other signature raises NoSuchMethodException.
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // NoSuchMethodException or IllegalAccessException from findStatic is converted to
                // the matching LinkageError so it can be cached like any other link failure.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // A cached failure is thrown from get() here on every call.
        return (MethodHandle) linked.get();
    }

    /**
     * Three Object parameters match the three arguments site() passes: lookup, name and type.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Shared by the three setter helpers; site() requires each linked target to have exactly this
     * type.
     */
    private static MethodType setterType() {
        Class<?>[] parameters = {Object.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * The boxed value cast to Integer in variables() comes in as Object and leaves as int through
     * cell 2.
     */
    private static int unboxRadius(Object boxed) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The (int) cast is part of invokeExact's call type; without it the call would be
            // typed as returning Object and would fail with WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(boxed);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType intGetterType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Takes the map and key as plain Objects, so the linked target sees the types (Object,
     * Object)Object, whatever the caller's static types.
     */
    private static Object fetchRadiusValue(Object map, Object key) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(map, key);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType objectPairType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static void setDamage(Object instance, int value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static int unboxDamage(Object boxed) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(boxed);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Object fetchDamageValue(Object map, Object key) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(map, key);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static void setPush(Object instance, int value) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instance, value);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static int unboxPush(Object boxed) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(boxed);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Object fetchPushValue(Object map, Object key) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(map, key);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * The result is cast to Iterator inside the exact call, matching iteratorType().
     */
    private static Iterator iterator(Object collection) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(collection);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType iteratorType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    /**
     * The radius parameter is double, so the int radius from useArtifact is widened before the
     * exact (Object, double) call.
     */
    private static Collection getNearbyEntities(Object location, double radius) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", collectionType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(location, radius);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType collectionType() {
        Class<?>[] parameters = {Object.class, double.class};
        return MethodType.methodType(Collection.class, parameters);
    }

    /**
     * Cell 12; getPlayerLocation2 uses the same type but has its own cell 18 and its own link.
     */
    private static Location getPlayerLocation(Object player) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", locationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType locationType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Location.class, parameters);
    }

    private static int getRadius(Object instance) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Drives the loop condition in useArtifact; a link failure here throws on the first check,
     * before any entity is touched.
     */
    private static boolean hasNext(Object iterator) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iterator);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType booleanType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static Object next(Object iterator) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(iterator);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType objectType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Returns the target's boolean unchanged; useArtifact acts only when this is false.
     */
    private static boolean sameAs(Object entity, Object player) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanPairType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(entity, player);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType booleanPairType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static Location getEntityLocation(Object entity) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", locationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(entity);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static Location getPlayerLocation2(Object player) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", locationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Each coordinate helper has its own cell (19 to 24) even though all six share doubleType().
     */
    private static double getPlayerX(Object location) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType doubleType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(double.class, parameters);
    }

    private static double getEntityX(Object location) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double getPlayerY(Object location) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double getEntityY(Object location) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double getPlayerZ(Object location) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static double getEntityZ(Object location) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", doubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Both arguments are typed Object, matching voidPairType(); the vector is passed through as
     * is.
     */
    private static void setVelocity(Object entity, Object vector) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidPairType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(entity, vector);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType voidPairType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * The factor is an int, so the negated push goes in without conversion to double.
     */
    private static Vector multiply(Object vector, int factor) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", vectorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (Vector) ((CallSite) linked.get()).getTarget().invokeExact(vector, factor);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType vectorType() {
        Class<?>[] parameters = {Object.class, int.class};
        return MethodType.methodType(Vector.class, parameters);
    }

    private static int getPush(Object instance) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 28; the amount is double to match voidDoubleType().
     */
    private static void damageEntity(Object entity, double amount) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidDoubleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(entity, amount);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodType voidDoubleType() {
        Class<?>[] parameters = {Object.class, double.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int getDamage(Object instance) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    // Lazily linked call sites, one cell per call; a failed link is kept and rethrown.
    private static final class Linkage {
        /**
         * One cell per linkage point; the indices used run from 0 to 29, so adding a helper needs
         * a new index and a larger array.
         */
        private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(30);

        private static Linkage keep(int id, Object value, LinkageError err) {
            // compareAndSet only writes into an empty cell, so the first stored result, site or
            // error, wins and is never replaced.
            cells.compareAndSet(id, null, new Linkage(value, err));
            // Re-reading the cell returns the winner's entry, so a caller that lost the race gets
            // the same object as every other caller.
            return cells.get(id);
        }

        final Object value;
        final LinkageError err;

        private Linkage(Object value, LinkageError err) {
            this.value = value;
            this.err = err;
        }

        private Object get() {
            // A stored error is thrown again on each call; value is used only when linking
            // succeeded.
            if (err != null) throw err;
            return value;
        }

        private static Object site(MethodHandle bootstrap, Object... args) {
            Object result;
            try {
                // The bootstrap receives the three args as given; a Lookup, a String and a
                // MethodType travel as Objects.
                result = bootstrap.invokeWithArguments(args);
                // A non-CallSite result throws ClassCastException inside the try, so it reaches
                // callers as a BootstrapMethodError.
                if (!(result instanceof CallSite)) throw new ClassCastException();
                // args[2] is the requested MethodType; this check is what lets the helpers call
                // invokeExact with fixed static types.
                if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
            } catch (Error e) {
                // Errors, BootstrapMethodError included, pass through unwrapped so they are not
                // wrapped twice.
                throw e;
            } catch (Throwable t) {
                // Any other throwable becomes a BootstrapMethodError, a LinkageError, which the
                // helpers catch and cache.
                throw new BootstrapMethodError(t);
            }
            return result;
        }

        /**
         * Runs a bootstrap whose first parameter is a Lookup and converts its result to the class
         * in args[2].
         */
        private static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Fewer than two parameters, or a first parameter that is not Lookup, fails at
                // once with BootstrapMethodError.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // Passing the result through identity(args[2]) with invoke converts it to that
                // class; a result that cannot convert throws, and the throw is wrapped as
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective lookup failure to the LinkageError that normal JVM linking would
         * raise.
         */
        private static LinkageError failure(ReflectiveOperationException ex) {
            // A LinkageError cause is returned as it is, keeping the original error.
            if (ex.getCause() instanceof LinkageError) return (LinkageError) ex.getCause();
            LinkageError err = new IncompatibleClassChangeError(ex.getMessage());
            // The three exception types are distinct, so at most one of these checks replaces the
            // IncompatibleClassChangeError default.
            if (ex instanceof IllegalAccessException) err = new IllegalAccessError(ex.getMessage());
            if (ex instanceof NoSuchMethodException) err = new NoSuchMethodError(ex.getMessage());
            if (ex instanceof NoSuchFieldException) err = new NoSuchFieldError(ex.getMessage());
            // The new error has no cause yet, so initCause succeeds; it links the underlying
            // cause, or the exception itself when there is none.
            err.initCause(ex.getCause() != null ? ex.getCause() : ex);
            return err;
        }

        @SuppressWarnings({"unchecked", "unused"})
        private static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // T is erased, so this cast does nothing at run time and the original throwable leaves
            // unchanged; the method never returns, and its RuntimeException return type only lets
            // callers write throw pass(t).
            throw (T) t;
        }
    }
}
