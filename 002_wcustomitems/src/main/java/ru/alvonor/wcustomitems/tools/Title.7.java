package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * This class holds only private static wrappers, one per dynamically linked call site. Each
 * wrapper resolves its site through Linkage$ under a fixed slot and then calls the site's current
 * target with invokeExact.
 */
public class Title {

    // Each site is linked on first use and cached by its index; a linkage failure is cached too.
    private static Class site$92(Object name) {
        // The slot index is always one above the number in the method name, so site$92 reads and
        // writes slot 93. The same index must appear in the get and in both keep calls, or this
        // site would be cached under another method's slot.
        Linkage$ cell = Linkage$.cells.get(93);
        // Only LinkageError is caught while the site is built. Any other throwable propagates with
        // no keep call, so nothing is stored under the index and the next call tries to link
        // again.
        if (cell == null) try {
            // The cell that is read below is what keep returns, built from the index, the new site
            // and a null error, not the site itself.
            cell = Linkage$.keep(
                    93,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                            type$3()
                    ), null
            );
        } catch (LinkageError exc) {
            // A failed link is stored with a null site and the caught error under the same index,
            // rather than being rethrown from here.
            cell = Linkage$.keep(93, null, exc);
        }

        try {
            // invokeExact matches the call type exactly. Here that type is (Object)Class, taken
            // from the declared parameter type and the cast on the result. Dropping the cast or
            // changing the parameter type gives a different call type, and the call fails with
            // WrongMethodTypeException instead of adapting.
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable sneaky) {
            // Every throwable from the target, checked or not, goes to Linkage$.pass, and whatever
            // it returns is thrown. That return type is what lets this method declare no checked
            // exceptions.
            throw Linkage$.pass(sneaky);
        }
    }

    private static Method site$93(Object owner, Object name, Class[] params) {
        Linkage$ cell = Linkage$.cells.get(94);
        if (cell == null) try {
            cell = Linkage$.keep(
                    94,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744",
                            type$2()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(94, null, exc);
        }

        try {
            // Class[] is part of the exact call type (Object,Object,Class[])Method, so an Object[]
            // holding classes would not match even with the same contents.
            return (Method) ((CallSite) cell.get()).getTarget().invokeExact(owner, name, params);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static String site$94(Object text) {
        Linkage$ cell = Linkage$.cells.get(95);
        if (cell == null) try {
            cell = Linkage$.keep(
                    95,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                            type$11()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(95, null, exc);
        }

        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(text);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static StringBuilder site$95(Object section, Object text) {
        Linkage$ cell = Linkage$.cells.get(96);
        if (cell == null) try {
            cell = Linkage$.keep(
                    96,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                            type$12()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(96, null, exc);
        }

        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(section, text);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    /**
     * This carries the same linkage data and type$12 as site$95 but uses slot 97 instead of 96, so
     * the two link and cache separately.
     */
    private static StringBuilder site$96(Object section, Object text) {
        Linkage$ cell = Linkage$.cells.get(97);
        if (cell == null) try {
            cell = Linkage$.keep(
                    97,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                            type$12()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(97, null, exc);
        }

        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(section, text);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    /**
     * The trailing arguments arrive as one Object[] parameter, giving the call type
     * (Object,Object,Object[])Object. Callers pass a ready array, not spread values.
     */
    private static Object site$97(Object target, Object label, Object[] args) {
        Linkage$ cell = Linkage$.cells.get(98);
        if (cell == null) try {
            cell = Linkage$.keep(
                    98,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1",
                            type$1()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(98, null, exc);
        }

        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(target, label, args);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Object site$98(Object key) {
        Linkage$ cell = Linkage$.cells.get(99);
        if (cell == null) try {
            cell = Linkage$.keep(
                    99,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                            type$10()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(99, null, exc);
        }

        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(key);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    /**
     * This is identical to site$92, site$102 and site$103 apart from its slot. Each of the four
     * links on its own first call, and a failure in one is not stored for the others.
     */
    private static Class site$99(Object name) {
        Linkage$ cell = Linkage$.cells.get(100);
        if (cell == null) try {
            cell = Linkage$.keep(
                    100,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                            type$3()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(100, null, exc);
        }

        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Class[] site$100(Object section) {
        Linkage$ cell = Linkage$.cells.get(101);
        if (cell == null) try {
            cell = Linkage$.keep(
                    101,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551",
                            type$9()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(101, null, exc);
        }

        try {
            // The Class[] cast fixes the result type of the exact call at (Object)Class[]. An
            // Object[] result would need a different site type.
            return (Class[]) ((CallSite) cell.get()).getTarget().invokeExact(section);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    /**
     * This matches site$98 except for the slot, 102 against 99, so a cached failure in one does
     * not affect the other.
     */
    private static Object site$101(Object key) {
        Linkage$ cell = Linkage$.cells.get(102);
        if (cell == null) try {
            cell = Linkage$.keep(
                    102,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                            type$10()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(102, null, exc);
        }

        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(key);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Class site$102(Object key) {
        Linkage$ cell = Linkage$.cells.get(103);
        if (cell == null) try {
            cell = Linkage$.keep(
                    103,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                            type$3()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(103, null, exc);
        }

        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(key);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Class site$103(Object key) {
        Linkage$ cell = Linkage$.cells.get(104);
        if (cell == null) try {
            cell = Linkage$.keep(
                    104,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                            type$3()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(104, null, exc);
        }

        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(key);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Constructor site$104(Object owner, Class[] params) {
        Linkage$ cell = Linkage$.cells.get(105);
        if (cell == null) try {
            cell = Linkage$.keep(
                    105,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373c\u32b5\u3711\u3519\u370b\u32a8\u370a\u3509\u370b\u32b5\u370d\u3556\u3741\u32eb\u3743\u3554\u3757\u3281\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3518\u371a\u32bc\u3713\u350f\u371c\u32ae\u3750\u3529\u3710\u32b4\u370c\u351e\u370d\u32af\u371c\u351e\u3710\u32a8\u3744",
                            type$13()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(105, null, exc);
        }

        try {
            // The call type is (Object,Class[])Constructor. The raw Constructor cast must stay,
            // since it sets the result type of the exact call.
            return (Constructor) ((CallSite) cell.get()).getTarget().invokeExact(owner, params);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Integer site$105(int value) {
        Linkage$ cell = Linkage$.cells.get(106);
        if (cell == null) try {
            cell = Linkage$.keep(
                    106,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744",
                            type$14()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(106, null, exc);
        }

        try {
            // The parameter stays a primitive int because it is part of the exact call type
            // (int)Integer. Passing a boxed Integer here would not match that type.
            return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    /**
     * site$105, site$106 and site$107 differ only in their slots, 106 to 108. Each one links once,
     * on its own first use.
     */
    private static Integer site$106(int value) {
        Linkage$ cell = Linkage$.cells.get(107);
        if (cell == null) try {
            cell = Linkage$.keep(
                    107,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744",
                            type$14()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(107, null, exc);
        }

        try {
            return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Integer site$107(int value) {
        Linkage$ cell = Linkage$.cells.get(108);
        if (cell == null) try {
            cell = Linkage$.keep(
                    108,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744",
                            type$14()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(108, null, exc);
        }

        try {
            return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }
}
