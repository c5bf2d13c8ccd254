package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Every member below follows the same pattern: fetch a cached entry by index, link on first use,
 * then invoke with the exact argument and return types.
 */
public class Title {

    // Each site method links its call site on first use, caches it in Linkage$.cells and invokes its target.
    private static Object site$60(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(61);
        // Linking happens only when the cell is empty. Once keep has stored an entry, every later
        // call goes straight to invoking the cached site's target.
        if (linked == null) {
            try {
                // The cell index is always one above the method's own number (site$60 uses 61), so
                // each method owns exactly one slot. Reusing a slot number in another method would
                // hand it a site linked for a different descriptor and type.
                linked = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3739\u3503\u371a\u32b6\u371b\u3556\u3741\u32bd\u371a\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744", type$4()), null);
            }
            catch (LinkageError error) {
                // A LinkageError during linking goes to keep in place of a site instead of
                // escaping here. The cell becomes non-null, so later calls skip this block and do
                // not link again.
                linked = Linkage$.keep(61, null, error);
            }
        }
        try {
            // invokeExact needs the static types at this call to match the linked type exactly:
            // two Object arguments and an Object result. Dropping the (Object) cast or passing a
            // narrower declared type makes the invocation fail with WrongMethodTypeException, not
            // a widening conversion.
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable thrown) {
            // Every Throwable from the target, checked or not, goes through pass and is rethrown.
            // The throw keyword lets this method compile without a return after the catch.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The (Field) cast on the invocation must stay exactly Field, the return type this site is
     * linked with. A wider cast such as Object would no longer match under invokeExact.
     */
    private static Field site$61(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage$.keep(62, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3739\u32b3\u371a\u3506\u371b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u32a8\u371a\u350c\u3713\u32bf\u371c\u351e\u3750\u329c\u3716\u350f\u3713\u32be\u3744", type$5()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (Field)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This uses the same descriptor string and type$9 as site$65 and site$75, but cell 63 is its
     * own. The three sites therefore link and cache separately and never share a target.
     */
    private static Class[] site$62(Object first) {
        Linkage$ linked = Linkage$.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage$.keep(63, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(63, null, error);
            }
        }
        try {
            return (Class[])((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This shares its descriptor and type$10 with site$66 and site$73. Each is linked
     * independently through cells 64, 67 and 74.
     */
    private static Object site$63(Object first) {
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(64, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The descriptor here differs in form from the member sites, but the caching and the
     * exact-type rule are the same. It takes one Object and must return exactly Class.
     */
    private static Class site$64(Object first) {
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage$.keep(65, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Its string and type$9 are identical to site$62, yet it links into cell 66. A failure
     * recorded in one of these cells leaves the others untouched.
     */
    private static Class[] site$65(Object first) {
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(66, null, error);
            }
        }
        try {
            return (Class[])((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This repeats site$63 with cell 67. The single argument and the result are both typed Object,
     * as invokeExact requires for type$10.
     */
    private static Object site$66(Object first) {
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This repeats site$64 with cell 68. The declared return stays Class to match the type$3 site.
     */
    private static Class site$67(Object first) {
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(68, null, error);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This site takes three arguments, and the third is declared Class[]. Widening that parameter
     * to Object would change the invocation type and break the exact match with type$2.
     */
    private static Method site$68(Object first, Object second, Class[] third) {
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744", type$2()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(69, null, error);
            }
        }
        try {
            return (Method)((CallSite)linked.get()).getTarget().invokeExact(first, second, third);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The String cast and the single Object parameter must keep matching type$11. Under
     * invokeExact, any change to either breaks the invocation at run time, not at compile time.
     */
    private static String site$69(Object first) {
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1", type$11()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(70, null, error);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This shares its descriptor and type$12 with site$71, but the two are linked separately
     * through cells 71 and 72. Both must return exactly StringBuilder.
     */
    private static StringBuilder site$70(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(71, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This is the same string and type$12 as site$70 with its own cell, 72. The two methods can be
     * changed only together if their call type is changed.
     */
    private static StringBuilder site$71(Object first, Object second) {
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The third parameter is Object[], and it is passed as one array value, not spread into
     * separate arguments. invokeExact on an exact-typed handle does not collect varargs.
     */
    private static Object site$72(Object first, Object second, Object[] third) {
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$1()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(73, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first, second, third);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This is the third site with type$10, this one in cell 74. Its one Object argument and Object
     * result mirror site$63 and site$66.
     */
    private static Object site$73(Object first) {
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(74, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This is the third Class-returning site with type$3, cached in cell 75.
     */
    private static Class site$74(Object first) {
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * This is the third site with type$9, in cell 76. It returns exactly Class[], and the cast
     * must not be loosened.
     */
    private static Class[] site$75(Object first) {
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (Class[])((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
