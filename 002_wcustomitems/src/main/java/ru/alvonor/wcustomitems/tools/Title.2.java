package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactHeavenly$ArtifactLightning;

public class Title {
    // Each site$ method links its call site once through the bootstrap handle, caches it in Linkage$.cells and then invokes it.
    private static Object site$0(Object obj, Object name, Object[] args) {
        Linkage$ cell = Linkage$.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$1()), null);
            } catch (LinkageError e) {
                // The LinkageError is stored in the cell rather than rethrown here, so a failed
                // link is recorded in slot 0 like a successful one.
                cell = Linkage$.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the static types at this call to match type$1 exactly: (Object,
            // Object, Object[]) returning Object, which is why the result is cast to Object first.
            // Changing either side alone raises WrongMethodTypeException at runtime, not a compile
            // error.
            return (Object) (((CallSite) cell.get()).getTarget().invokeExact(obj, name, args));
        } catch (Throwable e) {
            // invokeExact declares Throwable, so this catch is needed for the method to compile
            // without a throws clause. Whatever Linkage$.pass returns must therefore be an
            // unchecked type, and throwing it tells the compiler the method ends here.
            throw Linkage$.pass(e);
        }
    }

    private static MethodHandle handle$0() {
        // Slot 1 holds the one handle that every site$ method passes to Linkage$.site. A failure
        // here is cached too, so every site links against the same handle or the same error.
        Linkage$ cell = Linkage$.cells.get(1);
        if (cell == null) {
            try {
                // The target must be static with exactly three Object parameters and an Object
                // return, as type$0 gives. Any other signature makes findStatic throw
                // NoSuchMethodException, which the next catch handles.
                cell = Linkage$.keep(1, MethodHandles.lookup().findStatic(ArtifactHeavenly$ArtifactLightning.class, "_____11", type$0()), null);
            } catch (ReflectiveOperationException e) {
                // Checked lookup failures (no such method, no access) are wrapped by
                // Linkage$.failure before caching. LinkageError in the following catch is already
                // unchecked and is stored as it is.
                cell = Linkage$.keep(1, null, Linkage$.failure(e));
            } catch (LinkageError e) {
                cell = Linkage$.keep(1, null, e);
            }
        }
        return (MethodHandle) cell.get();
    }

    private static MethodType type$0() {
        // This type describes the looked-up handle, not any call site. It must stay in step with
        // the static method's declaration.
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object.class});
    }

    private static MethodType type$1() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object[].class});
    }

    /**
     * The cell index (2) and the MethodType (type$2) belong together. Reusing an index held by
     * another site with a different type would hand this method a CallSite whose target does not
     * match the invokeExact below.
     */
    private static Method site$1(Object obj, Object name, Class[] args) {
        Linkage$ cell = Linkage$.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744", type$2()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(2, null, e);
            }
        }
        try {
            // The (Method) cast gives invokeExact the return type Method, matching type$2. Class[]
            // as the third parameter must also match exactly; an Object[] argument would not fit.
            return (Method) (((CallSite) cell.get()).getTarget().invokeExact(obj, name, args));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$2() {
        return MethodType.methodType(Method.class, new Class<?>[] {Object.class, Object.class, Class[].class});
    }

    /**
     * site$2, site$5 and site$6 pass the same string and type$3 but keep separate cells (3, 6 and
     * 7), so each links and caches on its own first call.
     */
    private static Class site$2(Object desc) {
        Linkage$ cell = Linkage$.cells.get(3);
        if (cell == null) {
            try {
                cell = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u3718\u350f\u370b\u3299\u3713\u350b\u370c\u32a9\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(3, null, e);
            }
        }
        try {
            // The single Object parameter and the Class result must match type$3 exactly, so desc
            // is passed as Object.
            return (Class) (((CallSite) cell.get()).getTarget().invokeExact(desc));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$3() {
        return MethodType.methodType(Class.class, new Class<?>[] {Object.class});
    }

    /**
     * site$3 and site$13 share a string and type$4 but use cells 4 and 14. A failure cached in one
     * slot does not affect the other.
     */
    private static Object site$3(Object obj, Object name) {
        Linkage$ cell = Linkage$.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3739\u3503\u371a\u32b6\u371b\u3556\u3741\u32bd\u371a\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744", type$4()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(4, null, e);
            }
        }
        try {
            return (Object) (((CallSite) cell.get()).getTarget().invokeExact(obj, name));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$4() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class});
    }

    private static Field site$4(Object obj, Object name) {
        Linkage$ cell = Linkage$.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage$.keep(5, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3739\u32b3\u371a\u3506\u371b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u32a8\u371a\u350c\u3713\u32bf\u371c\u351e\u3750\u329c\u3716\u350f\u3713\u32be\u3744", type$5()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(5, null, e);
            }
        }
        try {
            return (Field) (((CallSite) cell.get()).getTarget().invokeExact(obj, name));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$5() {
        return MethodType.methodType(Field.class, new Class<?>[] {Object.class, Object.class});
    }

    private static Class site$5(Object desc) {
        Linkage$ cell = Linkage$.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage$.keep(6, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u3718\u350f\u370b\u3299\u3713\u350b\u370c\u32a9\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(6, null, e);
            }
        }
        try {
            return (Class) (((CallSite) cell.get()).getTarget().invokeExact(desc));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * site$7 uses type$3 like its neighbours but a different string, so its cell (8) is not
     * interchangeable with 3, 6 or 7.
     */
    private static Class site$6(Object name) {
        Linkage$ cell = Linkage$.cells.get(7);
        if (cell == null) {
            try {
                cell = Linkage$.keep(7, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u3718\u350f\u370b\u3299\u3713\u350b\u370c\u32a9\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(7, null, e);
            }
        }
        try {
            return (Class) (((CallSite) cell.get()).getTarget().invokeExact(name));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static Class site$7(Object name) {
        Linkage$ cell = Linkage$.cells.get(8);
        if (cell == null) {
            try {
                cell = Linkage$.keep(8, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(8, null, e);
            }
        }
        try {
            return (Class) (((CallSite) cell.get()).getTarget().invokeExact(name));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Same string and type$2 as site$1, but cached in slot 9 instead of 2.
     */
    private static Method site$8(Object obj, Object name, Class[] args) {
        Linkage$ cell = Linkage$.cells.get(9);
        if (cell == null) {
            try {
                cell = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744", type$2()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(9, null, e);
            }
        }
        try {
            return (Method) (((CallSite) cell.get()).getTarget().invokeExact(obj, name, args));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Same string and type$1 as site$0, but cached in slot 10 instead of 0.
     */
    private static Object site$9(Object obj, Object name, Object[] args) {
        Linkage$ cell = Linkage$.cells.get(10);
        if (cell == null) {
            try {
                cell = Linkage$.keep(10, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$1()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(10, null, e);
            }
        }
        try {
            return (Object) (((CallSite) cell.get()).getTarget().invokeExact(obj, name, args));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * type$6 returns void, so the call below is left without a cast; any cast would change the
     * return type and break the exact match.
     */
    private static void site$10(Object task) {
        Linkage$ cell = Linkage$.cells.get(11);
        if (cell == null) {
            try {
                cell = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373a\u3512\u371c\u32bf\u370f\u351e\u3716\u32b5\u3711\u3556\u3741\u32aa\u370d\u3503\u3711\u32ae\u372c\u351e\u371e\u32b9\u3714\u353e\u370d\u32bb\u371c\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3756\u353c", type$6()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(11, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(task);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$6() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class});
    }

    /**
     * type$7 gives the first parameter as a primitive char. Passing an int or a Character here
     * would no longer match exactly.
     */
    private static String site$11(char id, Object range) {
        Linkage$ cell = Linkage$.cells.get(12);
        if (cell == null) {
            try {
                cell = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3529\u3717\u32bb\u370b\u3529\u3710\u32b6\u3710\u3518\u3743\u32e4\u370b\u3518\u371e\u32b4\u370c\u3506\u371e\u32ae\u371a\u352b\u3713\u32ae\u371a\u3518\u3711\u32bb\u370b\u350f\u373c\u32b5\u3713\u3505\u370d\u3299\u3710\u350e\u371a\u32a9\u3743\u3554\u374f\u32e6\u3741\u3542\u373c\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1", type$7()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(12, null, e);
            }
        }
        try {
            // id stays an unboxed char to match type$7; range is typed Object whatever its runtime
            // class.
            return (String) (((CallSite) cell.get()).getTarget().invokeExact(id, range));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$7() {
        return MethodType.methodType(String.class, new Class<?>[] {char.class, Object.class});
    }

    /**
     * type$8 returns String[], so the result cast must be String[]. Object[] would not match.
     */
    private static String[] site$12(Object name, Object obj) {
        Linkage$ cell = Linkage$.cells.get(13);
        if (cell == null) {
            try {
                cell = Linkage$.keep(13, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u370c\u351a\u3713\u32b3\u370b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744", type$8()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(13, null, e);
            }
        }
        try {
            return (String[]) (((CallSite) cell.get()).getTarget().invokeExact(name, obj));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$8() {
        return MethodType.methodType(String[].class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Slot 14 is the highest index used here, so Linkage$.cells must hold at least 15 entries.
     */
    private static Object site$13(Object obj, Object name) {
        Linkage$ cell = Linkage$.cells.get(14);
        if (cell == null) {
            try {
                cell = Linkage$.keep(14, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3739\u3503\u371a\u32b6\u371b\u3556\u3741\u32bd\u371a\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744", type$4()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(14, null, e);
            }
        }
        try {
            return (Object) (((CallSite) cell.get()).getTarget().invokeExact(obj, name));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

}
