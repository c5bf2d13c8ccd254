/*
 * Implements the reload subcommand: execute gets the plugin, then its item manager, reloads that
 * manager, and sends the sender a colored confirmation. Each of those steps runs through a call
 * site that CallSites.bootstrap produces on first use and that is cached in a fixed slot of
 * Linkage.cells. A linkage failure is cached in its slot as well, so later calls rethrow that same
 * error. Exceptions thrown by a linked target reach the caller unwrapped through Linkage.pass.
 */
package ru.alvonor.wcustomitems.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.CommandSender;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemManager;
import ru.alvonor.wcustomitems.CustomItemPlugin;
import ru.alvonor.wcustomitems.CustomItemType$Title;

public class CommandReload extends Sub {

	/**
	 * The order is required: the manager comes from the plugin, and the confirmation is sent only
	 * after reload returns without throwing. The method always returns true.
	 */
	@Override
	public boolean execute(CommandSender sender, String[] args) {
		CustomItemPlugin plugin = plugin();
		CustomItemManager manager = itemManager(plugin);
		reload(manager);
		// The confirmation text is colored by its own call site before it is sent.
		sendMessage(sender, colorMessage(CustomItemType$Title._____6("", -1330106504)));
		return true;
	}

	@Override
	public String name() {
		return CustomItemType$Title._____6("", -591936102);
	}

	@Override
	public List<String> tab(CommandSender sender, String[] args) {
		return null;
	}

	@Override
	public String[] aliases() {
		return new String[] { CustomItemType$Title._____6("", 1061143890) };
	}

	@Override
	public String permission() {
		return CustomItemType$Title._____6("", -283854606);
	}

	@Override
	public String description() {
		return colorText(CustomItemType$Title._____6("", 2124133222));
	}

	/**
	 * Uses slot 0. colorMessage has the same (Object)String type but uses slot 6, so the two are
	 * linked and cached separately.
	 */
	private static String colorText(Object text) {
		Linkage linked = Linkage.cells.get(0);
		// Null means no earlier call has linked this slot. keep then settles which result wins if
		// threads race.
		if (linked == null) {
			try {
				linked = Linkage.keep(0,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
								"", stringSiteType()), null);
			} catch (LinkageError e) {
				// The failure is cached, so every later call throws it again rather than
				// bootstrapping again.
				linked = Linkage.keep(0, null, e);
			}
		}
		try {
			// invokeExact needs the call type to match the target exactly. The Object parameter
			// and the String cast make it (Object)String; changing either one raises
			// WrongMethodTypeException.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable t) {
			// Rethrows the target's exception as it is, even a checked one, without wrapping it.
			throw Linkage.<RuntimeException>pass(t);
		}
	}

	// Bootstrap method shared by all dynamically linked call sites of this class.
	private static MethodHandle bootstrapHandle() {
		// Slot 1 caches the bootstrap MethodHandle itself rather than a call site.
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(CallSites.class,
								"bootstrap", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				// The reflective exception is turned into a LinkageError so that it fits the
				// cache's error field.
				linked = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Takes the three arguments that site passes along: the lookup, the empty name and the site's
	 * MethodType.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, Object.class, Object.class });
	}

	private static MethodType stringSiteType() {
		return MethodType.methodType(String.class, new Class<?>[] { Object.class });
	}

	/**
	 * Uses slot 2, with a (Object)void site type.
	 */
	private static void reload(Object manager) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
								"", voidSiteType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(manager);
		} catch (Throwable t) {
			throw Linkage.<RuntimeException>pass(t);
		}
	}

	private static MethodType voidSiteType() {
		return MethodType.methodType(void.class, new Class<?>[] { Object.class });
	}

	/**
	 * Uses slot 3. The target maps the plugin to its CustomItemManager.
	 */
	private static CustomItemManager itemManager(Object plugin) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
								"", managerSiteType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		try {
			return (CustomItemManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
		} catch (Throwable t) {
			throw Linkage.<RuntimeException>pass(t);
		}
	}

	private static MethodType managerSiteType() {
		return MethodType.methodType(CustomItemManager.class, new Class<?>[] { Object.class });
	}

	/**
	 * Uses slot 4. The target takes no arguments.
	 */
	private static CustomItemPlugin plugin() {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
								"", pluginSiteType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}
		try {
			return (CustomItemPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable t) {
			throw Linkage.<RuntimeException>pass(t);
		}
	}

	private static MethodType pluginSiteType() {
		return MethodType.methodType(CustomItemPlugin.class, new Class<?>[0]);
	}

	/**
	 * Uses slot 5, with two Object parameters and no return value.
	 */
	private static void sendMessage(Object sender, Object message) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
								"", sendSiteType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(sender, message);
		} catch (Throwable t) {
			throw Linkage.<RuntimeException>pass(t);
		}
	}

	private static MethodType sendSiteType() {
		return MethodType.methodType(void.class, new Class<?>[] { Object.class, Object.class });
	}

	private static String colorMessage(Object text) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
								"", stringSiteType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(6, null, e);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable t) {
			throw Linkage.<RuntimeException>pass(t);
		}
	}

	// Caches each linked call site (or its linkage failure) once per slot.
	private static final class Linkage {
		/**
		 * Holds slots 0 to 6. Each slot is written only once, by keep.
		 */
		static final AtomicReferenceArray<Linkage> cells;

		/**
		 * Null when the slot holds a failure.
		 */
		final Object value;

		/**
		 * Non-null only when linking failed. It is then what get throws.
		 */
		final LinkageError error;

		Linkage(Object value0, LinkageError error0) {
			value = value0;
			error = error0;
		}

		/**
		 * compareAndSet installs an entry only into an empty slot. If two threads race, the
		 * loser's entry is dropped and both return the winner's.
		 */
		static Linkage keep(int n, Object value, LinkageError error) {
			cells.compareAndSet(n, null, new Linkage(value, error));
			return cells.get(n);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * args are the lookup, the name and the expected type. The result must be a CallSite whose
		 * target type equals args[2]; for plugin that type is ()CustomItemPlugin.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object site = bootstrap.invokeWithArguments(args);
				if (!(site instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite) site).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
				return site;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * A cause that is already a LinkageError is returned as it is. Otherwise the exception
		 * maps to the matching error, and anything unmatched becomes IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError t = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				t = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				t = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				t = new NoSuchFieldError(e.getMessage());
			}
			t.initCause((e.getCause() == null) ? e : e.getCause());
			return t;
		}

		/**
		 * The cast to T is erased, so a checked exception is thrown without being declared. The
		 * RuntimeException return type lets callers write throw.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}

		static {
			cells = new AtomicReferenceArray<>(7);
		}
	}
}
