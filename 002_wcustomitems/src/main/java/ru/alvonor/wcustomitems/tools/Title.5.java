package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Every private site routes one call through a lazily linked call site. Each site uses its own
 * slot in Linkage$.cells, and the slot number is always the site's suffix plus one.
 */
public class Title {

	// Each site links its call site on first use and caches it (or the linkage error) by index.
	private static Class site$45(final Object holder) {
		// A null slot means this site has not been linked yet. Once keep has stored a result,
		// later calls skip linking and go straight to the call.
		Linkage$ linkage = Linkage$.cells.get(46);
		if (linkage == null) {
			try {
				// A failed link is still stored, with the caught error, so this slot is not null
				// afterward and linking is not retried. The descriptor string and the type$3()
				// shape must stay paired, because changing one without the other changes what gets
				// linked.
				linkage = Linkage$.keep(46, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u350D\u371A\u32AE\u3731\u3527\u372C\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u372C\u351E\u370D\u32B3\u3711\u350D\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744", type$3()), null);
			} catch (final LinkageError caught) {
				// The link error is not thrown here. It is kept and control falls through to the
				// try below, so any failure surfaces from linkage.get() or the invocation and goes
				// through pass like a call failure.
				linkage = Linkage$.keep(46, null, caught);
			}
		}
		try {
			// invokeExact matches on the static call shape, meaning the Object argument and this
			// Class cast. Removing the cast or widening a parameter changes that shape and makes
			// the call fail at run time with a type mismatch.
			return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			// invokeExact declares Throwable, so everything is caught here. pass produces what is
			// thrown, and writing it as a throw lets the compiler see that the method never falls
			// off the end.
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * Argument order is the receiver, then one object, then a Class array. This order is part of
	 * the exact call shape and must match type$2().
	 */
	private static Method site$46(final Object holder, final Object arg0, final Class[] arg1) {
		Linkage$ linkage = Linkage$.cells.get(47);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(47, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u373C\u3506\u371E\u32A9\u370C\u3556\u3741\u32BD\u371A\u351E\u3732\u32BF\u370B\u3502\u3710\u32BE\u3743\u3554\u374E\u32E6\u3741\u3542\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3539\u370B\u32A8\u3716\u3504\u3718\u32E1\u3724\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u373C\u3506\u371E\u32A9\u370C\u3551\u3756\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u370D\u32BF\u3719\u3506\u371A\u32B9\u370B\u3545\u3732\u32BF\u370B\u3502\u3710\u32BE\u3744", type$2()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(47, null, caught);
			}
		}
		try {
			// The Method cast is part of the exact call shape, just like the Class cast in
			// site$45.
			return (Method) ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0, arg1);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static String site$47(final Object holder) {
		Linkage$ linkage = Linkage$.cells.get(48);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(48, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u372C\u351E\u370D\u32B3\u3711\u350D\u373D\u32AF\u3716\u3506\u371B\u32BF\u370D\u3556\u3741\u32AE\u3710\u3539\u370B\u32A8\u3716\u3504\u3718\u32E6\u3741\u355B\u3743\u32E4\u3757\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3539\u370B\u32A8\u3716\u3504\u3718\u32E1", type$11()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(48, null, caught);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * site$49 uses the same descriptor and type$12() as this site but caches in slot 50 instead of
	 * 49. Each site links and caches on its own.
	 */
	private static StringBuilder site$48(final Object holder, final Object arg0) {
		Linkage$ linkage = Linkage$.cells.get(49);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(49, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u372C\u351E\u370D\u32B3\u3711\u350D\u373D\u32AF\u3716\u3506\u371B\u32BF\u370D\u3556\u3741\u32BB\u370F\u351A\u371A\u32B4\u371B\u3556\u3741\u32EB\u3743\u3554\u3757\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u372C\u32AE\u370D\u3503\u3711\u32BD\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3539\u370B\u32A8\u3716\u3504\u3718\u3298\u370A\u3503\u3713\u32BE\u371A\u3518\u3744", type$12()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(49, null, caught);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * This site is the same as site$48 except for its cache slot. Merging the two would also merge
	 * their cached results and any stored link error.
	 */
	private static StringBuilder site$49(final Object holder, final Object arg0) {
		Linkage$ linkage = Linkage$.cells.get(50);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(50, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u372C\u351E\u370D\u32B3\u3711\u350D\u373D\u32AF\u3716\u3506\u371B\u32BF\u370D\u3556\u3741\u32BB\u370F\u351A\u371A\u32B4\u371B\u3556\u3741\u32EB\u3743\u3554\u3757\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u372C\u32AE\u370D\u3503\u3711\u32BD\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3539\u370B\u32A8\u3716\u3504\u3718\u3298\u370A\u3503\u3713\u32BE\u371A\u3518\u3744", type$12()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(50, null, caught);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * This site returns Object with no cast, so the target's return type must be Object for
	 * invokeExact to match. The array argument is passed as one Object[] value, not spread into
	 * separate arguments.
	 */
	private static Object site$50(final Object holder, final Object arg0, final Object[] arg1) {
		Linkage$ linkage = Linkage$.cells.get(51);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(51, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u370D\u350F\u3719\u32B6\u371A\u3509\u370B\u32F4\u3732\u350F\u370B\u32B2\u3710\u350E\u3743\u32E4\u3716\u3504\u3709\u32B5\u3714\u350F\u3743\u32E4\u374E\u3556\u3741\u32F2\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3295\u371D\u3500\u371A\u32B9\u370B\u3551\u3724\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u3730\u32B8\u3715\u350F\u371C\u32AE\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3525\u371D\u32B0\u371A\u3509\u370B\u32E1", type$1()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(51, null, caught);
			}
		}
		try {
			return ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0, arg1);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * site$54 repeats this descriptor and type$10() in slot 55. The two are linked and cached
	 * separately.
	 */
	private static Object site$51(final Object holder) {
		Linkage$ linkage = Linkage$.cells.get(52);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32AF\u370B\u3503\u3713\u32F4\u3730\u3508\u3715\u32BF\u371C\u351E\u370C\u32E6\u3741\u3518\u371A\u32AB\u370A\u3503\u370D\u32BF\u3731\u3505\u3711\u3294\u370A\u3506\u3713\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u3730\u3508\u3715\u32BF\u371C\u351E\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3295\u371D\u3500\u371A\u32B9\u370B\u3551", type$10()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(52, null, caught);
			}
		}
		try {
			return ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * This site uses the same descriptor and type$3() as site$45, site$55 and site$56, with slots
	 * 53, 46, 56 and 57. A failed link in one slot leaves the other three unaffected.
	 */
	private static Class site$52(final Object holder) {
		Linkage$ linkage = Linkage$.cells.get(53);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u350D\u371A\u32AE\u3731\u3527\u372C\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u372C\u351E\u370D\u32B3\u3711\u350D\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744", type$3()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(53, null, caught);
			}
		}
		try {
			return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * The Class[] cast sets the return type in the exact call shape. Casting to Object[] instead
	 * would not match the linked target.
	 */
	private static Class[] site$53(final Object holder) {
		Linkage$ linkage = Linkage$.cells.get(54);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(54, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u373C\u3506\u371E\u32A9\u370C\u3556\u3741\u32BD\u371A\u351E\u373B\u32BF\u371C\u3506\u371E\u32A8\u371A\u350E\u373C\u32B6\u371E\u3519\u370C\u32BF\u370C\u3556\u3741\u32EB\u3743\u3554\u3757\u32F3\u3724\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u373C\u3506\u371E\u32A9\u370C\u3551", type$9()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(54, null, caught);
			}
		}
		try {
			return (Class[]) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Object site$54(final Object holder) {
		Linkage$ linkage = Linkage$.cells.get(55);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(55, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32AF\u370B\u3503\u3713\u32F4\u3730\u3508\u3715\u32BF\u371C\u351E\u370C\u32E6\u3741\u3518\u371A\u32AB\u370A\u3503\u370D\u32BF\u3731\u3505\u3711\u3294\u370A\u3506\u3713\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u3730\u3508\u3715\u32BF\u371C\u351E\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3295\u371D\u3500\u371A\u32B9\u370B\u3551", type$10()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(55, null, caught);
			}
		}
		try {
			return ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Class site$55(final Object holder) {
		Linkage$ linkage = Linkage$.cells.get(56);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(56, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u350D\u371A\u32AE\u3731\u3527\u372C\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u372C\u351E\u370D\u32B3\u3711\u350D\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744", type$3()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(56, null, caught);
			}
		}
		try {
			return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Class site$56(final Object holder) {
		Linkage$ linkage = Linkage$.cells.get(57);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(57, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u350D\u371A\u32AE\u3731\u3527\u372C\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u372C\u351E\u370D\u32B3\u3711\u350D\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744", type$3()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(57, null, caught);
			}
		}
		try {
			return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * The Class array is passed as a single argument. Its static type Class[] is part of the exact
	 * call shape and must match type$13().
	 */
	private static Constructor site$57(final Object holder, final Class[] arg0) {
		Linkage$ linkage = Linkage$.cells.get(58);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(58, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u373C\u3506\u371E\u32A9\u370C\u3556\u3741\u32BD\u371A\u351E\u373C\u32B5\u3711\u3519\u370B\u32A8\u370A\u3509\u370B\u32B5\u370D\u3556\u3741\u32EB\u3743\u3554\u3757\u3281\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3518\u371A\u32BC\u3713\u350F\u371C\u32AE\u3750\u3529\u3710\u32B4\u370C\u351E\u370D\u32AF\u371C\u351E\u3710\u32A8\u3744", type$13()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(58, null, caught);
			}
		}
		try {
			return (Constructor) ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * The Object[] argument is passed through as one value. The Object return has no cast, so the
	 * target's return type must be Object.
	 */
	private static Object site$58(final Object holder, final Object[] arg0) {
		Linkage$ linkage = Linkage$.cells.get(59);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(59, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u370D\u350F\u3719\u32B6\u371A\u3509\u370B\u32F4\u373C\u3505\u3711\u32A9\u370B\u3518\u370A\u32B9\u370B\u3505\u370D\u32E6\u3741\u3504\u371A\u32AD\u3736\u3504\u370C\u32AE\u371E\u3504\u371C\u32BF\u3743\u3554\u374E\u32E6\u3741\u3542\u3724\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u3730\u32B8\u3715\u350F\u371C\u32AE\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3525\u371D\u32B0\u371A\u3509\u370B\u32E1", type$15()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(59, null, caught);
			}
		}
		try {
			return ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	/**
	 * With a void return, the call below has no cast and no assignment. Adding either one would
	 * change the exact call shape and break the match with type$16().
	 */
	private static void site$59(final Object holder, final Object arg0) {
		Linkage$ linkage = Linkage$.cells.get(60);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(60, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u3519\u371A\u32B4\u371B\u353A\u371E\u32B9\u3714\u350F\u370B\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3710\u32A8\u3718\u3545\u371D\u32AF\u3714\u3501\u3716\u32AE\u3750\u350F\u3711\u32AE\u3716\u351E\u3706\u32F5\u372F\u3506\u371E\u32A3\u371A\u3518\u3744\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u3730\u32B8\u3715\u350F\u371C\u32AE\u3744\u3543\u3729", type$16()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(60, null, caught);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}
}
