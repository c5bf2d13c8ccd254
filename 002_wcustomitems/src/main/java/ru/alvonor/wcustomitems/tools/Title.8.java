package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Server;

/**
 * Holds static stubs that each link one call site on first use and then invoke it. The cell number
 * in each stub is one more than its method suffix, and no two stubs may share a cell.
 */
public class Title {

    private static Object site$108(Object a0, Object[] a1) {
        // A null cell means this site has not been linked yet. Once a cell is set it is never
        // cleared, so later calls skip linking.
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try {
                // The MethodType passed here is args[2] for Linkage$.site, which requires it to
                // equal the linked target's type. It must match this invokeExact call: (Object,
                // Object[]) returning Object.
                linked = Linkage$.keep(109, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u373c\u3505\u3711\u32a9\u370b\u3518\u370a\u32b9\u370b\u3505\u370d\u32e6\u3741\u3504\u371a\u32ad\u3736\u3504\u370c\u32ae\u371e\u3504\u371c\u32bf\u3743\u3554\u374e\u32e6\u3741\u3542\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$15()), null);
            } catch (LinkageError e) {
                // A failed link is stored like a success, so every later call rethrows the same
                // LinkageError and linking is never retried.
                linked = Linkage$.keep(109, (Object) null, e);
            }
        }
        {
            try {
                // The (Object) cast is part of the exact call type. Changing it, or dropping it,
                // makes invokeExact throw WrongMethodTypeException.
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(a0, a1);
            } catch (Throwable t) {
                // Throwables from the target leave unchanged, checked ones included, without being
                // wrapped.
                throw Linkage$.pass(t);
            }
        }
    }

    private static void site$109(Object a0, Object a1) {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try {
                // Same pattern as the stub above. Here the type is (Object, Object) with a void
                // result, which is why the call below is a bare statement with no cast.
                linked = Linkage$.keep(110, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u3519\u371a\u32b4\u371b\u353a\u371e\u32b9\u3714\u350f\u370b\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3710\u32a8\u3718\u3545\u371d\u32af\u3714\u3501\u3716\u32ae\u3750\u350f\u3711\u32ae\u3716\u351e\u3706\u32f5\u372f\u3506\u371e\u32a3\u371a\u3518\u3744\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3729", type$16()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(110, (Object) null, e);
            }
        }
        {
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(a0, a1);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static void site$110(Object a0) {
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try {
                // The same string and type$6 are linked again in site$121 under cell 122. Each
                // cell is linked on its own, so the two never share a CallSite.
                linked = Linkage$.keep(111, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373a\u3512\u371c\u32bf\u370f\u351e\u3716\u32b5\u3711\u3556\u3741\u32aa\u370d\u3503\u3711\u32ae\u372c\u351e\u371e\u32b9\u3714\u353e\u370d\u32bb\u371c\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3756\u353c", type$6()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(111, (Object) null, e);
            }
        }
        {
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(a0);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static String[] site$111(Object a0, Object a1) {
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage$.keep(112, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u370c\u351a\u3713\u32b3\u370b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744", type$8()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(112, (Object) null, e);
            }
        }
        {
            try {
                return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(a0, a1);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static String site$112(Object a0) {
        Linkage$ linked = Linkage$.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage$.keep(113, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372f\u350b\u371c\u32b1\u371e\u350d\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u350b\u3712\u32bf\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744", type$11()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(113, (Object) null, e);
            }
        }
        {
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(a0);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static Package site$113(Object a0) {
        Linkage$ linked = Linkage$.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage$.keep(114, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u372f\u32bb\u371c\u3501\u371e\u32bd\u371a\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u328a\u371e\u3509\u3714\u32bb\u3718\u350f\u3744", type$17()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(114, (Object) null, e);
            }
        }
        {
            try {
                return (Package) ((CallSite) linked.get()).getTarget().invokeExact(a0);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    /**
     * Must equal the exact call in site$113: one Object argument returning Package.
     */
    private static MethodType type$17() {
        Class<?>[] p = {Object.class};
        return MethodType.methodType(Package.class, p);
    }

    private static Class site$114(Object a0) {
        Linkage$ linked = Linkage$.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage$.keep(115, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u3718\u350f\u370b\u3299\u3713\u350b\u370c\u32a9\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(115, (Object) null, e);
            }
        }
        {
            try {
                return (Class) ((CallSite) linked.get()).getTarget().invokeExact(a0);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static Server site$115() {
        Linkage$ linked = Linkage$.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage$.keep(116, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3528\u370a\u32b1\u3714\u3503\u370b\u32e6\u3741\u350d\u371a\u32ae\u372c\u350f\u370d\u32ac\u371a\u3518\u3743\u32e4\u374f\u3556\u3741\u32f2\u3756\u3526\u3710\u32a8\u3718\u3545\u371d\u32af\u3714\u3501\u3716\u32ae\u3750\u3539\u371a\u32a8\u3709\u350f\u370d\u32e1", type$18()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(116, (Object) null, e);
            }
        }
        {
            try {
                return (Server) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    /**
     * No parameters, matching the argument-less invokeExact in site$115.
     */
    private static MethodType type$18() {
        Class<?>[] p = {};
        return MethodType.methodType(Server.class, p);
    }

    private static Class site$116(Object a0) {
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage$.keep(117, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bc\u3710\u3518\u3731\u32bb\u3712\u350f\u3743\u32e4\u374f\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3289\u370b\u3518\u3716\u32b4\u3718\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(117, (Object) null, e);
            }
        }
        {
            try {
                return (Class) ((CallSite) linked.get()).getTarget().invokeExact(a0);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static String site$117(Object a0) {
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage$.keep(118, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1", type$11()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(118, (Object) null, e);
            }
        }
        {
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(a0);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static StringBuilder site$118(Object a0, Object a1) {
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try {
                // site$119 and site$120 link the same name and type, each into its own cell.
                linked = Linkage$.keep(119, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(119, (Object) null, e);
            }
        }
        {
            try {
                return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(a0, a1);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static StringBuilder site$119(Object a0, Object a1) {
        Linkage$ linked = Linkage$.cells.get(120);
        if (linked == null) {
            try {
                linked = Linkage$.keep(120, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(120, (Object) null, e);
            }
        }
        {
            try {
                return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(a0, a1);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static StringBuilder site$120(Object a0, Object a1) {
        Linkage$ linked = Linkage$.cells.get(121);
        if (linked == null) {
            try {
                linked = Linkage$.keep(121, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(121, (Object) null, e);
            }
        }
        {
            try {
                return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(a0, a1);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static void site$121(Object a0) {
        Linkage$ linked = Linkage$.cells.get(122);
        if (linked == null) {
            try {
                linked = Linkage$.keep(122, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373a\u3512\u371c\u32bf\u370f\u351e\u3716\u32b5\u3711\u3556\u3741\u32aa\u370d\u3503\u3711\u32ae\u372c\u351e\u371e\u32b9\u3714\u353e\u370d\u32bb\u371c\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3756\u353c", type$6()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(122, (Object) null, e);
            }
        }
        {
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(a0);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static void site$122(Object a0, Object a1, int a2, int a3, int a4) {
        Linkage$ linked = Linkage$.cells.get(123);
        if (linked == null) {
            try {
                // Three ints follow the two objects. Passing them as boxed values would break the
                // exact match with type$19.
                linked = Linkage$.keep(123, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u3519\u371a\u32b4\u371b\u353e\u3716\u32ae\u3713\u350f\u3743\u32e4\u374f\u3556\u3741\u32f2\u3733\u3505\u370d\u32bd\u3750\u3508\u370a\u32b1\u3714\u3503\u370b\u32f5\u371a\u3504\u370b\u32b3\u370b\u3513\u3750\u328a\u3713\u350b\u3706\u32bf\u370d\u3551\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3736\u3523\u3736\u32f3\u3729", type$19()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(123, (Object) null, e);
            }
        }
        {
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(a0, a1, a2, a3, a4);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    /**
     * Order matters: (Object, Object, int, int, int) with a void result, as invoked in site$122.
     */
    private static MethodType type$19() {
        Class<?>[] p = {Object.class, Object.class, int.class, int.class, int.class};
        return MethodType.methodType(void.class, p);
    }

    // Lazily linked call sites, one cell per site; a failed link is kept and rethrown on each use.
    private static final class Linkage$ {
        /**
         * Valid cells are 0 to 123, and 123 is the highest used here. A stub using cell 124 or
         * above would throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(124);

        final Object value;
        final java.lang.LinkageError error;

        Linkage$(Object value, java.lang.LinkageError error) { this.value = value; this.error = error; }

        /**
         * compareAndSet lets only the first writer fill a cell. A thread that loses a race
         * discards its own result and returns the winner's, so all callers use one CallSite or one
         * error.
         */
        static Linkage$ keep(int cell, Object value, java.lang.LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            // Rethrows the stored error on every use rather than handing back a null value.
            if (error != null) { throw error; }
            return value;
        }

        /**
         * Sneaky rethrow: T is inferred as RuntimeException at call sites, so checked exceptions
         * pass the compiler unwrapped. It never returns; the return type only lets callers write
         * "throw pass(t)".
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }

        /**
         * Maps a reflective failure to the matching LinkageError subclass. If the cause is already
         * a LinkageError, that cause is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) { return (LinkageError) e.getCause(); }
            // IncompatibleClassChangeError is the fallback. The checks below replace it for
            // access, method and field failures; at most one of them can match.
            LinkageError r = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) { r = new IllegalAccessError(e.getMessage()); }
            if (e instanceof NoSuchMethodException) { r = new NoSuchMethodError(e.getMessage()); }
            if (e instanceof NoSuchFieldException) { r = new NoSuchFieldError(e.getMessage()); }
            // Keeps the underlying cause when there is one, else the reflective exception itself,
            // so the trace reaches the first failure.
            r.initCause(e.getCause() == null ? e : e.getCause());
            return r;
        }

        /**
         * args are the lookup, the name and the MethodType, in that order; args[2] is compared
         * below.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object o = bootstrap.invokeWithArguments(args);
                // A bootstrap returning null or a non-CallSite is rejected here, before the cast
                // below.
                if (!(o instanceof CallSite)) { throw new ClassCastException(); }
                // invokeExact in the stubs needs the target type to equal the requested one
                // exactly. A mismatch is caught at link time and stored, rather than failing on
                // each call.
                if (!((CallSite) o).getTarget().type().equals(args[2])) { throw new WrongMethodTypeException(); }
                return o;
            } catch (Error e) {
                // Errors, including the two thrown above as BootstrapMethodError wraps, pass
                // through unchanged. LinkageError subclasses can then be caught by the stubs.
                throw e;
            } catch (Throwable t) {
                // Any other Throwable becomes a BootstrapMethodError, which is a LinkageError, so
                // the stub's catch stores it in the cell.
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Resolves a constant rather than a call site; args[2] here is the expected Class of the
         * value.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // The bootstrap must take at least a Lookup plus one more argument, with Lookup
                // first.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) { throw new BootstrapMethodError(); }
                // Passing the result through identity(type) with invoke checks it against args[2].
                // A value of the wrong class raises ClassCastException, which is wrapped below.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                // Errors propagate as they are, and other failures are wrapped as
                // BootstrapMethodError, the same as in site().
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
    }
}
