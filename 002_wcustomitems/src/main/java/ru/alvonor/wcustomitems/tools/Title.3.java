package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Call sites that are linked lazily through the bootstrap handle; each linked site,
 * or the error raised while linking it, is cached in its own cell.
 */
public class Title {
    /**
     * Each site method owns one cell index, one higher than its own suffix: site$14 uses 15 and
     * site$28 uses 29. Giving two methods the same index would make them share one linked target.
     */
    private static Field site$14(Object owner, Object name) {
        // A non-empty cell holds either a linked site or the error from linking it.
        var linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                // Linking runs only while the cell is empty. Once keep has filled index 15, later
                // calls go straight to the get below.
                linked = Linkage$.keep(15, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3739\u32b3\u371a\u3506\u371b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u32a8\u371a\u350c\u3713\u32bf\u371c\u351e\u3750\u329c\u3716\u350f\u3713\u32be\u3744",
                    type$5()),
                    null);
            } catch (java.lang.LinkageError error) {
                // Only LinkageError is kept in the cell. Any other exception thrown by site
                // escapes with the cell still empty, so the next call tries to link again.
                linked = Linkage$.keep(15, null, error);
            }
        }

        try {
            // invokeExact needs the call's static type to match the site's type exactly. Here the
            // call is (Object, Object) with a Field cast, so type$5 has to describe that shape.
            // Dropping the cast or retyping an argument fails with WrongMethodTypeException.
            return (Field) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(owner, name);
        } catch (Throwable thrown) {
            // invokeExact is declared to throw Throwable, so everything is caught here. Whatever
            // pass returns is thrown, so the method never falls through without a return.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This site has the same string and type as site$18 and site$28, but it keeps its own cell
     * (16). Each of the three is linked separately, the first time it is called.
     */
    private static Class[] site$15(Object target) {
        var linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551",
                    type$9()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }

        try {
            // The Class[] cast sets the return type of this exact call to Class[]. It must match
            // type$9, which returns Class[] and takes one Object.
            return (Class[]) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This type is shared by every Class[]-returning site with one argument. Changing it changes
     * all of them together.
     */
    private static MethodType type$9() {
        return MethodType.methodType(Class[].class, new Class[]{Object.class});
    }

    /**
     * A repeat of site$19 and site$26: the same string and type, in its own cell (17).
     */
    private static Object site$16(Object target) {
        var linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                    type$10()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }

        try {
            // No cast is needed here because type$10 already returns Object, and the call's
            // implicit return type is Object.
            return ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This is the shape for sites taking one argument and returning Object: site$16, site$19 and
     * site$26.
     */
    private static MethodType type$10() {
        return MethodType.methodType(Object.class, new Class[]{Object.class});
    }

    /**
     * The same string and type as site$20 and site$27, in its own cell (18).
     */
    private static Class site$17(Object target) {
        var linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                    type$3()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }

        try {
            // The raw Class cast must match the return type of type$3. That method is shared with
            // site$20 and site$27.
            return (Class) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class[] site$18(Object target) {
        var linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551",
                    type$9()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }

        try {
            return (Class[]) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$19(Object target) {
        var linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                    type$10()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }

        try {
            return ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class site$20(Object target) {
        var linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                    type$3()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }

        try {
            return (Class) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The three arguments go to the target unchanged. The params array keeps its static type
     * Class[], as the exact call requires.
     */
    private static Method site$21(Object owner, Object name, Class[] params) {
        var linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744",
                    type$2()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }

        try {
            // Argument types (Object, Object, Class[]) and the Method cast together make up the
            // call type, which type$2 has to equal.
            return (Method) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(owner, name, params);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$22(Object target) {
        var linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                    type$11()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }

        try {
            return (String) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This shape takes one Object and returns String. Only site$22 uses it.
     */
    private static MethodType type$11() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * This site and site$24 share a string, a type and a shape, but have separate cells (24 and
     * 25). Each one links on its first call.
     */
    private static StringBuilder site$23(Object builder, Object value) {
        var linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                    type$12()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(24, null, error);
            }
        }

        try {
            // Both arguments stay typed as Object so the call type is (Object,
            // Object)StringBuilder, the same as type$12.
            return (StringBuilder) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The first argument is passed as Object, not StringBuilder, so callers can hand over any
     * reference. The exact call only checks against this declared type.
     */
    private static MethodType type$12() {
        return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class});
    }

    private static StringBuilder site$24(Object builder, Object value) {
        var linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                    type$12()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(25, null, error);
            }
        }

        try {
            return (StringBuilder) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The args array is passed as a single Object[] and is not spread out. The target receives
     * exactly three arguments.
     */
    private static Object site$25(Object target, Object receiver, Object[] args) {
        var linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1",
                    type$1()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(26, null, error);
            }
        }

        try {
            // The call type here is (Object, Object, Object[])Object, which type$1 has to equal.
            // There is no cast, because the return type is already Object.
            return ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target, receiver, args);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$26(Object target) {
        var linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                    type$10()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(27, null, error);
            }
        }

        try {
            return ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class site$27(Object target) {
        var linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                    type$3()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }

        try {
            return (Class) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class[] site$28(Object target) {
        var linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551",
                    type$9()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(29, null, error);
            }
        }

        try {
            return (Class[]) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

}
