/*
 * A game ability holds four integer settings (radius, damage, time, tick), loads them from a
 * settings map in variables, and on use schedules an ArtifactHeavenly$1 task built from itself and
 * the player. Every field read or write, map lookup, unboxing, plugin lookup and scheduling call
 * goes through a private static wrapper. On first use, each wrapper links a CallSite through
 * CallSites.bootstrap and stores it, or the LinkageError raised while linking it, in its own slot
 * of the shared CallLinkage.cells array. Later calls reuse that slot. The static flag
 * $assertionsDisabled$ is shared by every method, and timeOf, radiusOf and damageOf expose the
 * settings to other classes in the package.
 */
package ru.alvonor.wcustomitems.artifact.abilities;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

public class ArtifactHeavenly implements ArtifactAbility {
	/**
	 * Set to defaults by the constructor and replaced by variables; code in this class reads and
	 * writes them only through the call-site wrappers, never directly.
	 */
	private int radius, damage, time, tick;
	// When set, every method skips its body.
	public static boolean $assertionsDisabled$;

	/**
	 * These defaults hold until variables is called. If the flag is already set when an instance
	 * is built, all four fields stay at the int default of 0.
	 */
	public ArtifactHeavenly() {
		boolean flag = $assertionsDisabled$;
		while (!flag) {
			radius = 10;
			damage = 5;
			time = 5;
			tick = 10;
			return;
		}
	}

	@Override
	public String getName() {
		boolean flag = $assertionsDisabled$;
		while (!flag) {
			// The name is produced by CustomItemType$Title._____6 from an empty string and a fixed
			// int; when the flag is set, getName returns null instead.
			return CustomItemType$Title._____6("", -2082240216);
		}
		return null;
	}

	@Override
	public void useArtifact(Player player) {
		boolean flag = $assertionsDisabled$;
		while (!flag) {
			// The period is read through getTick each time the ability is used, so a tick value
			// loaded later by variables applies to the next use; the delay is always 0.
			scheduleTask(new ArtifactHeavenly$1(this, player), getPlugin(), 0L, getTick(this));
			return;
		}
	}

	@Override
	public void variables(Map<String, Object> map) {
		boolean flag = $assertionsDisabled$;
		while (!flag) {
			// Each of the four lines fetches a value by key, casts it to Integer, unboxes it
			// through a call site and stores it. The order is tick, time, damage, radius, so if
			// the cast fails on the time entry (ClassCastException), tick has already been updated
			// and the other three keep their old values.
			setTick(this, unboxTick((Integer) lookupTick(map, CustomItemType$Title._____6("", 461996781))));
			setTime(this, unboxTime((Integer) lookupTime(map, CustomItemType$Title._____6("", -984342831))));
			setDamage(this, unboxDamage((Integer) lookupDamage(map, CustomItemType$Title._____6("", -1427186377))));
			setRadius(this, unboxRadius((Integer) lookupRadius(map, CustomItemType$Title._____6("", -1627060314))));
			return;
		}
	}

	/**
	 * timeOf, radiusOf and damageOf read the current setting through a call site for callers
	 * outside the instance; the constant is returned only when the flag is set.
	 */
	static int timeOf(ArtifactHeavenly heavenly) {
		boolean flag = $assertionsDisabled$;
		while (!flag) {
			return getTime(heavenly);
		}
		return -840598145;
	}

	static int radiusOf(ArtifactHeavenly heavenly) {
		boolean flag = $assertionsDisabled$;
		while (!flag) {
			return getRadius(heavenly);
		}
		return 844119994;
	}

	static int damageOf(ArtifactHeavenly heavenly) {
		boolean flag = $assertionsDisabled$;
		while (!flag) {
			return getDamage(heavenly);
		}
		return -1936860930;
	}

	// Caches a bootstrapped call site, or the linkage error raised while making it.
	private static final class CallLinkage {
		/**
		 * keep fills exactly one of value and error, leaving the other null.
		 */
		final Object value;
		final LinkageError error;

		CallLinkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores the new entry only into an empty slot, and the slot is read again
		 * afterwards. When two threads link the same slot at once, both therefore get the first
		 * stored entry, and the result is never null.
		 */
		static CallLinkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new CallLinkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored error is thrown again on every call, so a site that failed to link keeps
		 * failing the same way without retrying.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Calls the bootstrap handle with (lookup, name, type) and checks the result. Any Error
		 * passes through unchanged. Other throwables, including the ClassCastException for a
		 * non-CallSite result and the WrongMethodTypeException for a mismatched target, are
		 * wrapped in BootstrapMethodError.
		 */
		static Object bootstrapSite(MethodHandle bootstrap, Object... arguments) {
			Object made;
			try {
				made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// arguments[2] is the MethodType the caller asked for; the later invokeExact only
				// works if the target has exactly that type.
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
			}
			catch (Error error1) {
				throw error1;
			}
			catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
			return made;
		}

		/**
		 * Rejects a bootstrap whose first parameter is not a Lookup or that takes fewer than two
		 * parameters. It then passes the bootstrap result through an identity handle for the class
		 * in arguments[2], which casts the result to that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			Object made;
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				made = MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch (Error error) {
				throw error;
			}
			catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
			return made;
		}

		/**
		 * Turns a reflective failure into the matching LinkageError. A cause that is already a
		 * LinkageError is returned as is. Otherwise the error type is chosen by exception type and
		 * defaults to IncompatibleClassChangeError. For example, a NoSuchMethodException with no
		 * cause becomes a NoSuchMethodError whose cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException exception) {
			LinkageError result;
			if (exception.getCause() instanceof LinkageError) {
				result = (LinkageError) exception.getCause();
			} else {
				result = new IncompatibleClassChangeError(exception.getMessage());
				if (exception instanceof IllegalAccessException) {
					result = new IllegalAccessError(exception.getMessage());
				}
				if (exception instanceof NoSuchMethodException) {
					result = new NoSuchMethodError(exception.getMessage());
				}
				if (exception instanceof NoSuchFieldException) {
					result = new NoSuchFieldError(exception.getMessage());
				}
				Throwable throwable;
				if (exception.getCause() == null) {
					throwable = exception;
				} else {
					throwable = exception.getCause();
				}
				result.initCause(throwable);
			}
			return result;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
			throw (T) throwable;
		}

		/**
		 * One slot per linked site, 0 through 18: 0 scheduleTask, 1 the bootstrap handle, 2
		 * getPlugin, 3 to 6 tick (get, set, unbox, lookup), 7 to 9 time, 10 to 12 damage, 13 to 15
		 * radius, and 16 to 18 the getters for time, radius and damage.
		 */
		static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(19);
	}

	/**
	 * Matches the three arguments bootstrapSite passes: lookup, name and requested type.
	 */
	private static MethodType bootstrapMethodType() {
		return MethodType.methodType(Object.class, new Class[] {Object.class, Object.class, Object.class
		});
	}

	/**
	 * Finds CallSites.bootstrap once and caches the handle in slot 1. Every other wrapper calls
	 * this before linking its own site.
	 */
	private static MethodHandle bootstrapHandle() {
		CallLinkage linkage = CallLinkage.cells.get(1);
		// keep never returns null, so this loop runs at most once per call.
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(1, MethodHandles.lookup().findStatic(
						CallSites.class,
						"bootstrap",
						bootstrapMethodType()), null);
			}
			catch (ReflectiveOperationException exception) {
				// Reflective failures are stored as LinkageErrors so that get can throw them again
				// later.
				linkage = CallLinkage.keep(1, null, CallLinkage.failure(exception));
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(1, null, linkageError);
			}
		}
		return (MethodHandle) linkage.get();
	}

	/**
	 * The parameters are the task, the plugin, a delay and a period; the result is the BukkitTask.
	 */
	private static MethodType scheduleTaskType() {
		return MethodType.methodType(BukkitTask.class, new Class[] {
				Object.class,
				Object.class,
				Long.TYPE,
				Long.TYPE
			});
	}

	private static BukkitTask scheduleTask(Object task, Object plugin, long delay, long period) {
		CallLinkage linkage = CallLinkage.cells.get(0);
		while (linkage == null) {
			try {
				// A LinkageError thrown here is cached in slot 0. This covers a cached
				// bootstrap-handle failure from slot 1 and a BootstrapMethodError from
				// bootstrapSite.
				linkage = CallLinkage.keep(0, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", scheduleTaskType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(0, null, linkageError);
			}
		}
		try {
			// invokeExact needs the argument and return types to match scheduleTaskType exactly,
			// which is why the result is cast straight to BukkitTask.
			return (BukkitTask) ((CallSite) linkage.get()).getTarget().invokeExact(task, plugin, delay, period);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	private static MethodType pluginType() {
		return MethodType.methodType(JavaPlugin.class, new Class[0]);
	}

	/**
	 * Uses if rather than while, with the same effect, because keep always returns a filled slot.
	 */
	private static JavaPlugin getPlugin() {
		CallLinkage linkage = CallLinkage.cells.get(2);
		if (linkage == null) {
			try {
				linkage = CallLinkage.keep(2, CallLinkage.bootstrapSite(bootstrapHandle(), MethodHandles.lookup(),
						"", pluginType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(2, null, linkageError);
			}
		}
		try {
			// A target with no arguments that returns the plugin passed to scheduleTask.
			return (JavaPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * (Object)int serves both the field getters and the unbox wrappers, which take the boxed map
	 * value as an Object.
	 */
	private static MethodType intGetterType() {
		return MethodType.methodType(Integer.TYPE, new Class[] {
				Object.class
			});
	}

	/**
	 * Reads tick from the given instance through slot 3; useArtifact uses it as the scheduling
	 * period.
	 */
	private static int getTick(Object target) {
		CallLinkage linkage = CallLinkage.cells.get(3);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(3, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(3, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * (Object, int)void, shared by the four setters.
	 */
	private static MethodType intSetterType() {
		return MethodType.methodType(Void.TYPE, new Class[] {
				Object.class,
				Integer.TYPE
			});
	}

	/**
	 * Writes tick through slot 4; variables calls it first, before any other setter.
	 */
	private static void setTick(Object target, int value) {
		CallLinkage linkage = CallLinkage.cells.get(4);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(4, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intSetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(4, null, linkageError);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Turns the Integer found in the map into an int through slot 5.
	 */
	private static int unboxTick(Object boxed) {
		CallLinkage linkage = CallLinkage.cells.get(5);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(5, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(5, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(boxed);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * (Object, Object)Object, shared by the four map lookups; the map and the key are both passed
	 * as Object.
	 */
	private static MethodType objectGetterType() {
		return MethodType.methodType(Object.class, new Class[] {
				Object.class,
				Object.class
			});
	}

	/**
	 * Looks up the tick entry in the settings map through slot 6; the caller casts the result to
	 * Integer.
	 */
	private static Object lookupTick(Object map, Object key) {
		CallLinkage linkage = CallLinkage.cells.get(6);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(6, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", objectGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(6, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(map, key);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Writes time through slot 7.
	 */
	private static void setTime(Object target, int value) {
		CallLinkage linkage = CallLinkage.cells.get(7);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(7, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intSetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(7, null, linkageError);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Unboxes the time entry through slot 8.
	 */
	private static int unboxTime(Object boxed) {
		CallLinkage linkage = CallLinkage.cells.get(8);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(8, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(8, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(boxed);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Looks up the time entry through slot 9.
	 */
	private static Object lookupTime(Object map, Object key) {
		CallLinkage linkage = CallLinkage.cells.get(9);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(9, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", objectGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(9, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(map, key);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Writes damage through slot 10.
	 */
	private static void setDamage(Object target, int value) {
		CallLinkage linkage = CallLinkage.cells.get(10);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(10, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intSetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(10, null, linkageError);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Unboxes the damage entry through slot 11.
	 */
	private static int unboxDamage(Object boxed) {
		CallLinkage linkage = CallLinkage.cells.get(11);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(11, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(11, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(boxed);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Looks up the damage entry through slot 12.
	 */
	private static Object lookupDamage(Object map, Object key) {
		CallLinkage linkage = CallLinkage.cells.get(12);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(12, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", objectGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(12, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(map, key);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Writes radius through slot 13; it is the last write made by variables.
	 */
	private static void setRadius(Object target, int value) {
		CallLinkage linkage = CallLinkage.cells.get(13);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(13, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intSetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(13, null, linkageError);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(target, value);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Unboxes the radius entry through slot 14.
	 */
	private static int unboxRadius(Object boxed) {
		CallLinkage linkage = CallLinkage.cells.get(14);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(14, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(14, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(boxed);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Looks up the radius entry through slot 15.
	 */
	private static Object lookupRadius(Object map, Object key) {
		CallLinkage linkage = CallLinkage.cells.get(15);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(15, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", objectGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(15, null, linkageError);
			}
		}
		try {
			return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(map, key);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Reads time through slot 16; only timeOf calls this.
	 */
	private static int getTime(Object target) {
		CallLinkage linkage = CallLinkage.cells.get(16);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(16, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(16, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Reads radius through slot 17; only radiusOf calls this.
	 */
	private static int getRadius(Object target) {
		CallLinkage linkage = CallLinkage.cells.get(17);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(17, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(17, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

	/**
	 * Reads damage through slot 18; only damageOf calls this. Exceptions from the target reach the
	 * caller through pass, as in every other wrapper.
	 */
	private static int getDamage(Object target) {
		CallLinkage linkage = CallLinkage.cells.get(18);
		while (linkage == null) {
			
			try {
				linkage = CallLinkage.keep(18, CallLinkage.bootstrapSite(bootstrapHandle(),
						MethodHandles.lookup(),
						"", intGetterType()), null);
			}
			catch (LinkageError linkageError) {
				linkage = CallLinkage.keep(18, null, linkageError);
			}
		}
		try {
			return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target);
		}
		catch (Throwable throwable) {
			throw CallLinkage.pass(throwable);
		}
	}

}
