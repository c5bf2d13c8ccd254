/*
 * Implements an artifact ability with two parts. When used, it walks a collection of entities
 * obtained around the player and skips the player. It passes each remaining entity a velocity
 * built from an upward vector and the height value, and tags it with a FixedMetadataValue. A
 * fall-damage listener later looks up a metadata list on the damaged entity; if the list is
 * non-empty, it sets the event damage from the damage value and calls removeMetadata. Outside the
 * constructor, every field access and library call goes through a private static stub, except the
 * Vector and FixedMetadataValue constructors. Each stub links a CallSite once via
 * CallSites.bootstrap, caches it or its LinkageError in one of 31 Linkage cells, and invokes the
 * target with invokeExact.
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
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

public class ArtifactGravityWell implements ArtifactAbility, Listener {

	/**
	 * Assigned by name only in the constructor; every other method passes this to a stub instead
	 * of touching these fields directly.
	 */
	private int radius;
	private int damage;
	private int height;

	/**
	 * Defaults used when variables is never called: radius 10, damage 10, height 5.
	 */
	public ArtifactGravityWell() {
		radius = 10;
		damage = 10;
		height = 5;
	}

	@Override
	public void variables(Map<String, Object> properties) {
		// Each property takes a three-step path: a map lookup stub with a key from _____6, a cast
		// to Integer, an unbox stub, then a setter stub receiving this and the int. A value of
		// another type fails the cast with ClassCastException, and properties handled on earlier
		// lines have already been passed on by then.
		setRadius(this, unboxRadius((Integer) mapGetRadius(properties, CustomItemType$Title._____6("", 1020428824))));
		setDamage(this, unboxDamage((Integer) mapGetDamage(properties, CustomItemType$Title._____6("", -2066030457))));
		setHeight(this, unboxHeight((Integer) mapGetHeight(properties, CustomItemType$Title._____6("", -1463824603))));
	}

	@Override
	public void useArtifact(Player player) {
		// getRadius returns an int that widens to the double parameter of nearbyEntities, so with
		// the default radius the stub is invoked with 10.0. The collection is then walked through
		// the iterator, hasNext and next stubs.
		Iterator entities = iterator(nearbyEntities(getLocation(player), getRadius(this)));
		while (hasNext(entities)) {
			// An element that is not a LivingEntity ends the call with ClassCastException, and the
			// remaining elements are not visited.
			LivingEntity entity = (LivingEntity) next(entities);

			// When sameEntity returns true, that element receives neither the velocity nor the
			// metadata.
			if (sameEntity(entity, player)) {
				continue;
			}
			// A fresh Vector (0, 0.2, 0) is built on every pass and handed to scaleVector with the
			// height int, 5 by default; the returned Vector goes to setVelocity.
			setVelocity(entity, scaleVector(new Vector(0.0D, 0.2D, 0.0D), getHeight(this)));
			// The FixedMetadataValue is owned by the JavaPlugin from getPlugin. onDamage only acts
			// when its getMetadata lookup returns entries, so the key given here and the one used
			// there have to agree.
			setMetadata(entity, CustomItemType$Title._____6("", -1041085082), new FixedMetadataValue(getPlugin(), CustomItemType$Title._____6("", -328896480)));
		}
	}

	/**
	 * The name is produced by _____6 on every call rather than kept in a field.
	 */
	@Override
	public String getName() {
		return CustomItemType$Title._____6("", 202518353);
	}

	/**
	 * The EventHandler annotation lets the platform call this for each EntityDamageEvent once this
	 * object is registered as a listener.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		// Damage with any cause other than FALL is left untouched, whatever metadata the entity
		// carries.
		if (getDamageCause(event) != EntityDamageEvent.DamageCause.FALL)
			return;

		List metadata = getMetadata(getEntity(event), CustomItemType$Title._____6("", 1255511343));
		// An empty list leaves the event's damage as it was; a list of any non-zero length
		// triggers a single override.
		if (size(metadata) > 0) {
			// The int damage widens to double, so with the default of 10 the stub is invoked with
			// 10.0.
			setEventDamage(event, getDamage(this));
			// Runs only after setEventDamage returns. It fetches the entity again through
			// getEntityFromEvent and the plugin through getPluginInstance, each linked in its own
			// cell apart from getEntity and getPlugin.
			removeMetadata(getEntityFromEvent(event), CustomItemType$Title._____6("", 2074388216),
					getPluginInstance());
		}
	}

	/**
	 * Every private stub below follows this pattern: read its own cell, link on first use, then
	 * invoke the cached CallSite's target. Here the call type (Object, int)void equals
	 * descriptor1, which Linkage.site has already checked against the target, so invokeExact
	 * cannot fail on a type mismatch.
	 */
	private static void setRadius(Object gravityWell, int radius) {
		Linkage linked = Linkage.cells.get(0);
		// A null cell means no earlier call stored a result. Once filled, a cell is never null
		// again, because keep only ever fills it.
		if (linked == null) {
			try {
				// The bootstrap receives this class's Lookup, an empty name and the descriptor. If
				// two threads race here, both may bootstrap, but keep stores only the first result
				// and both continue with it.
				linked = Linkage.keep(0,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor1()),
						null);
			} catch (LinkageError e) {
				// Caching the LinkageError means a failed link is not retried; every later call
				// rethrows this same error from linked.get(). Errors that are not LinkageErrors
				// escape uncached, so the next call tries again.
				linked = Linkage.keep(0, null, e);
			}
		}
		try {
			// If the cell holds an error, linked.get() throws it before cast runs.
			ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(gravityWell, radius);
		} catch (Throwable e) {
			// Any throwable from the target, checked or not, leaves unwrapped through pass. The
			// throw keyword is never reached but lets the compiler see that the method ends here.
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	/**
	 * Resolves the static method bootstrap of CallSites with type (Object, Object, Object)Object
	 * and caches the handle in cell 1, shared by all stubs. invokeWithArguments later adapts the
	 * Lookup, String and MethodType arguments to those Object parameters.
	 */
	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(CallSites.class, "bootstrap",
								descriptor0()),
						null);
			} catch (ReflectiveOperationException e) {
				// Reflective failures, such as a missing method, are turned into the matching
				// LinkageError so they are cached like any other link failure.
				linked = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
		}
		// A cached error is thrown here. Every stub calls this inside its own try, so the error is
		// caught and cached again in that stub's cell.
		return ArtifactGravityWell.cast(linked.get());
	}

	/**
	 * findStatic matches only a bootstrap declared with exactly three Object parameters and an
	 * Object result.
	 */
	private static MethodType descriptor0() {
		Class[] types0 = new Class[3];
		types0[0] = Object.class;
		types0[1] = Object.class;
		types0[2] = Object.class;
		return MethodType.methodType(Object.class, types0);
	}

	/**
	 * Shape (Object, int)void, shared by setRadius, setDamage and setHeight.
	 */
	private static MethodType descriptor1() {
		Class[] types1 = new Class[2];
		types1[0] = Object.class;
		types1[1] = Integer.TYPE;
		return MethodType.methodType(Void.TYPE, types1);
	}

	private static int unboxRadius(Object integer) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor2()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}
		try {
			// The (int) cast on invokeExact makes the call's return type int, matching
			// descriptor2.
			return (int) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(integer);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	/**
	 * Shape (Object)int, shared by the three unbox stubs, getRadius, getHeight, getDamage and
	 * size.
	 */
	private static MethodType descriptor2() {
		Class[] types2 = new Class[1];
		types2[0] = Object.class;
		return MethodType.methodType(Integer.TYPE, types2);
	}

	private static Object mapGetRadius(Object map, Object key) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor3()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		try {
			return (Object) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(map, key);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	/**
	 * Shape (Object, Object)Object, used by the three map lookup stubs.
	 */
	private static MethodType descriptor3() {
		Class[] types3 = new Class[2];
		types3[0] = Object.class;
		types3[1] = Object.class;
		return MethodType.methodType(Object.class, types3);
	}

	private static void setDamage(Object gravityWell, int damage) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor1()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}
		try {
			ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(gravityWell, damage);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static int unboxDamage(Object integer) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor2()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}
		try {
			return (int) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(integer);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static Object mapGetDamage(Object map, Object key) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor3()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(6, null, e);
			}
		}
		try {
			return (Object) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(map, key);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static void setHeight(Object gravityWell, int height) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor1()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(7, null, e);
			}
		}
		try {
			ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(gravityWell, height);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static int unboxHeight(Object integer) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor2()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(8, null, e);
			}
		}
		try {
			return (int) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(integer);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static Object mapGetHeight(Object map, Object key) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor3()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(9, null, e);
			}
		}
		try {
			return (Object) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(map, key);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static Iterator iterator(Object collection) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor4()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(10, null, e);
			}
		}
		try {
			return (Iterator) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(collection);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor4() {
		Class[] types4 = new Class[1];
		types4[0] = Object.class;
		return MethodType.methodType(Iterator.class, types4);
	}

	/**
	 * The double parameter keeps the call type (Object, double)Collection in line with
	 * descriptor5; an int from a caller is widened before the stub runs.
	 */
	private static Collection nearbyEntities(Object location, double radius) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor5()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(11, null, e);
			}
		}
		try {
			return (Collection) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(location,
					radius);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor5() {
		Class[] types5 = new Class[2];
		types5[0] = Object.class;
		types5[1] = Double.TYPE;
		return MethodType.methodType(Collection.class, types5);
	}

	private static Location getLocation(Object player) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor6()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(12, null, e);
			}
		}
		try {
			return (Location) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(player);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor6() {
		Class[] types6 = new Class[1];
		types6[0] = Object.class;
		return MethodType.methodType(Location.class, types6);
	}

	private static int getRadius(Object gravityWell) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor2()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(13, null, e);
			}
		}
		try {
			return (int) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(gravityWell);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static boolean hasNext(Object iterator) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor7()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(14, null, e);
			}
		}
		try {
			return (boolean) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(iterator);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor7() {
		Class[] types7 = new Class[1];
		types7[0] = Object.class;
		return MethodType.methodType(Boolean.TYPE, types7);
	}

	private static Object next(Object iterator) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor8()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(15, null, e);
			}
		}
		try {
			return (Object) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(iterator);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor8() {
		Class[] types8 = new Class[1];
		types8[0] = Object.class;
		return MethodType.methodType(Object.class, types8);
	}

	private static boolean sameEntity(Object entity, Object player) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor9()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(16, null, e);
			}
		}
		try {
			return (boolean) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(entity, player);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor9() {
		Class[] types9 = new Class[2];
		types9[0] = Object.class;
		types9[1] = Object.class;
		return MethodType.methodType(Boolean.TYPE, types9);
	}

	/**
	 * Uses descriptor10, (Object, Object)void, which no other stub shares.
	 */
	private static void setVelocity(Object entity, Object vector) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor10()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(17, null, e);
			}
		}
		try {
			ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(entity, vector);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor10() {
		Class[] types10 = new Class[2];
		types10[0] = Object.class;
		types10[1] = Object.class;
		return MethodType.methodType(Void.TYPE, types10);
	}

	/**
	 * The returned object is cast to Vector, giving the call type (Object, int)Vector that
	 * descriptor11 describes.
	 */
	private static Vector scaleVector(Object vector, int height) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor11()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(18, null, e);
			}
		}
		try {
			return (Vector) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(vector, height);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor11() {
		Class[] types11 = new Class[2];
		types11[0] = Object.class;
		types11[1] = Integer.TYPE;
		return MethodType.methodType(Vector.class, types11);
	}

	private static int getHeight(Object gravityWell) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor2()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(19, null, e);
			}
		}
		try {
			return (int) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(gravityWell);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static void setMetadata(Object entity, Object name, Object metadataValue) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor12()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(20, null, e);
			}
		}
		try {
			ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(entity, name, metadataValue);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	/**
	 * Shared by setMetadata and removeMetadata, so both take their three arguments as plain
	 * Objects.
	 */
	private static MethodType descriptor12() {
		Class[] types12 = new Class[3];
		types12[0] = Object.class;
		types12[1] = Object.class;
		types12[2] = Object.class;
		return MethodType.methodType(Void.TYPE, types12);
	}

	/**
	 * No arguments: descriptor13 carries only the JavaPlugin return type.
	 */
	private static JavaPlugin getPlugin() {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor13()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(21, null, e);
			}
		}
		try {
			return (JavaPlugin) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor13() {
		return MethodType.methodType(JavaPlugin.class);
	}

	private static EntityDamageEvent.DamageCause getDamageCause(Object event) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor14()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(22, null, e);
			}
		}
		try {
			return (EntityDamageEvent.DamageCause) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(event);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor14() {
		Class[] types14 = new Class[1];
		types14[0] = Object.class;
		return MethodType.methodType(EntityDamageEvent.DamageCause.class, types14);
	}

	private static List getMetadata(Object entity, Object name) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor15()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(23, null, e);
			}
		}
		try {
			return (List) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(entity, name);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor15() {
		Class[] types15 = new Class[2];
		types15[0] = Object.class;
		types15[1] = Object.class;
		return MethodType.methodType(List.class, types15);
	}

	private static Entity getEntity(Object entityDamageEvent) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor16()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(24, null, e);
			}
		}
		try {
			return (Entity) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(entityDamageEvent);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor16() {
		Class[] types16 = new Class[1];
		types16[0] = Object.class;
		return MethodType.methodType(Entity.class, types16);
	}

	private static int size(Object list) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor2()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(25, null, e);
			}
		}
		try {
			return (int) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(list);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	/**
	 * The target must accept (Object, double)void; callers pass getDamage's int widened to double.
	 */
	private static void setEventDamage(Object event, double damage) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor17()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(26, null, e);
			}
		}
		try {
			ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(event, damage);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static MethodType descriptor17() {
		Class[] types17 = new Class[2];
		types17[0] = Object.class;
		types17[1] = Double.TYPE;
		return MethodType.methodType(Void.TYPE, types17);
	}

	private static int getDamage(Object gravityWell) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor2()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(27, null, e);
			}
		}
		try {
			return (int) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(gravityWell);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static void removeMetadata(Object entity, Object name, Object plugin) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor12()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(28, null, e);
			}
		}
		try {
			ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(entity, name, plugin);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	private static Entity getEntityFromEvent(Object event) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
								descriptor16()),
						null);
			} catch (LinkageError e) {
				linked = Linkage.keep(29, null, e);
			}
		}
		try {
			return (Entity) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact(event);
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	/**
	 * Same shape as getPlugin but with its own cell 30, so the two are linked and cached
	 * independently.
	 */
	private static JavaPlugin getPluginInstance() {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
						"", descriptor13()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(30, null, e);
			}
		}
		try {
			return (JavaPlugin) ArtifactGravityWell.<CallSite>cast(linked.get()).getTarget().invokeExact();
		} catch (Throwable e) {
			throw Linkage.<RuntimeException>pass(e);
		}
	}

	/**
	 * Unchecked: the generic cast does nothing at runtime, and the real check happens where the
	 * caller uses the result, such as the CallSite cast before getTarget().
	 */
	private static <T> T cast(Object o) {
		return (T) o;
	}

	// Caches each linked call site (or its linkage failure) in its own cell.
	private static final class Linkage {
		/**
		 * One cell for each stub plus one for the bootstrap handle: indices 0 to 30, each used by
		 * exactly one method. An index of 31 or more would throw IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(31);
		/**
		 * Holds the CallSite or MethodHandle on success and is null when error is set. Every entry
		 * the code creates has exactly one of the two non-null.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int index, Object value, LinkageError error) {
			// compareAndSet from null keeps the first entry stored; a later entry, even one
			// holding a different error, is discarded, and the re-read returns whichever won.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		/**
		 * Throwing the stored error itself, not a wrapper, gives callers the same LinkageError
		 * subtype and object every time.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			} else {
				return this.value;
			}
		}

		/**
		 * In every call shown, args is the Lookup, the name and the MethodType, so args[2] is the
		 * expected call type.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object site = bootstrap.invokeWithArguments(args);
				// A non-CallSite result, or a target whose type differs from the descriptor, is
				// rejected here. Neither exception is an Error, so the catch below wraps it in
				// BootstrapMethodError, a LinkageError the stub then caches.
				if (!(site instanceof CallSite)) {
					throw new ClassCastException();
				} else if (!((CallSite) site).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				} else {
					return site;
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				} else {
					return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError carrying its
		 * message, with the exception itself as the cause.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			// If the reflective exception already wraps a LinkageError, that error is reused as it
			// is.
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			} else {
				// IncompatibleClassChangeError is the fallback. The three exception types checked
				// below are unrelated, so at most one of them replaces it.
				LinkageError error = new IncompatibleClassChangeError(e.getMessage());
				if (e instanceof IllegalAccessException) {
					error = new IllegalAccessError(e.getMessage());
				}

				if (e instanceof NoSuchMethodException) {
					error = new NoSuchMethodError(e.getMessage());
				}

				if (e instanceof NoSuchFieldException) {
					error = new NoSuchFieldError(e.getMessage());
				}

				error.initCause(e.getCause() == null ? e : e.getCause());
				return error;
			}
		}

		/**
		 * T is erased, so the cast checks nothing, and a checked exception reaches callers without
		 * being declared or wrapped. The method never returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
			throw (T) e;
		}
	}
}
