/*
 * Builds an artifact item that holds a list of abilities and, when activated, passes each ability
 * with the activating player to a call linked at runtime. Each private static helper links its
 * call site on first use through KeyedCallSites.bootstrap. It caches either the site or the
 * linkage error in its own slot of Linkage.cells, then invokes the site's target. The public
 * methods take their key as split int, short and char parts and rejoin them into one long using
 * the amounts in shifts. They then pass a per-site constant and that key as the last two
 * arguments, which KeyedCallSites.dispatch drops before calling the target.
 */
package ru.alvonor.wcustomitems;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.artifact.abilities.ArtifactAbility;

/**
 * Extends CustomItem, whose constructor receives the three values split from the mixed key plus the result
 * of itemKind.
 */
public class ArtifactItem extends CustomItem {
    /**
     * The constructor and the accessors never touch this field directly; they pass a list to, or
     * receive a list from, the linked call sites.
     */
    private List abilities;

    /**
     * Shift amounts for packing and splitting keys: the XORs in initShifts give 32 at index 0, 48
     * at index 1 and 16 at index 2.
     */
    private static int[] shifts;

    static {
        initShifts();
    }

    /**
     * keyHigh fills bits 32 to 63, the low 16 bits of keyMid fill bits 16 to 31, and keyLow fills
     * bits 0 to 15; for example keyHigh 1, keyMid 2 and keyLow 3 give 0x0000000100020003.
     */
    public ArtifactItem(int keyHigh, String name, int keyMid, UUID uuid, short keyLow, ItemStack stack, int cooldown) {
        // The split key parts are packed back into one long before being unmixed
        long key = (long) keyHigh << shifts[0] | (long) keyMid << shifts[1] >>> shifts[0] | (long) keyLow << shifts[1] >>> shifts[1];
        long mixed = key ^ 0x764a3c56f399L;
        // The XORed key is split again for the superclass: bits 48 to 63 and bits 32 to 47 become
        // the two short arguments, and bits 0 to 31 become the int argument, while itemKind gets
        // the key before XOR.
        int first = (int) (mixed >>> shifts[1]);
        int second = (int) (mixed << shifts[2] >>> shifts[1]);
        int third = (int) (mixed << shifts[0] >>> shifts[0]);
        super(name, uuid, (short) first, stack, (short) second, cooldown, itemKind(6508597295989904937L, key), third);
        // Runs after super returns and hands a freshly made empty ArrayList and the key to the
        // initList site; what happens to the list is decided by the target that site links to.
        initList(this, new ArrayList(), 6517652994878277730L, key);
    }

    /**
     * keyHigh goes into bits 48 to 63 and the low 48 bits of key go beneath it; any bits of key
     * above 47 are cleared by the left shift by 16 followed by the unsigned right shift.
     */
    public List getAbilities(char keyHigh, long key) {
        return getList(this, 8412776187607131857L, (long) keyHigh << shifts[1] | key << shifts[2] >>> shifts[2]);
    }

    /**
     * Packs the key with the same 32, 16 and 16 bit layout as the constructor, and passes the
     * caller's list through the setList site.
     */
    public void setAbilities(int keyHigh, short keyMid, List abilities, int keyLow) {
        setList(this, abilities, 6800526896348466289L, (long) keyHigh << shifts[0] | (long) keyMid << shifts[1] >>> shifts[0] | (long) keyLow << shifts[1] >>> shifts[1]);
    }

    /**
     * This layout differs from the constructor's: keyHigh fills bits 48 to 63, keyMid bits 32 to
     * 47 and keyLow bits 0 to 31. After the XOR, the top 16 bits become the char argument and the
     * low 48 bits the long argument for abilitiesOf. The list that call returns is passed with the
     * Consumer below to forEachAction.
     */
    @Override
    public void activate(char keyHigh, short keyMid, int keyLow, final Player player) {
        long key = (long) keyHigh << shifts[1] | (long) keyMid << shifts[1] >>> shifts[2] | (long) keyLow << shifts[0] >>> shifts[0];
        long mixed = key ^ 0x3203ad2de267L;
        forEachAction(abilitiesOf(this, (char) (mixed >>> shifts[1]), mixed << shifts[2] >>> shifts[2], -7595146735497517011L, key), new Consumer() {
            // Each element handed in is cast to ArtifactAbility, so any other element type throws
            // ClassCastException here. The seed is fixed and does not depend on activate's key;
            // seedMixed is split into bits 32 to 63, bits 16 to 31 and bits 0 to 15 for
            // applyAction.
            public void accept(Object callback) {
                long seed = 60958911689867L;
                long seedMixed = seed ^ 0x47addb052c0aL;
                applyAction((ArtifactAbility) callback, player, (int) (seedMixed >>> shifts[0]), (int) (seedMixed << shifts[0] >>> shifts[1]), (short) (seedMixed << shifts[1] >>> shifts[1]), -811745653359340308L, seed);
            }
        }, -7581413332072784538L, key);
    }

    /**
     * Must finish before any key is packed, since every constructor and method reads shifts; the
     * static initializer runs it before any instance can exist.
     */
    private static void initShifts() {
        shifts = new int[3];
        shifts[0] = 0x1b ^ 0x3b;
        shifts[1] = 0x72 ^ 0x42;
        shifts[2] = 0xc2^ 0xbb ^ (0x7a ^ 0x13);
    }

    // Each call site is bootstrapped lazily through KeyedCallSites and cached in its own slot
    private static CustomItemType itemKind(long first, long second) {
        Linkage linked;
        // A null slot means this site is not linked yet. If two threads link at once, both build a
        // site, but keep stores only the first and both use it. A LinkageError is stored too, so a
        // failed link is rethrown on every later call instead of being retried.
        if ((linked = Linkage.cells.get(0)) == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c3", itemKindType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }

        try {
            // get rethrows a stored linkage error. invokeExact needs static types that exactly
            // match itemKindType, which is why the result is cast to CustomItemType and two long
            // arguments are passed; anything the target throws is rethrown unchanged by pass.
            return (CustomItemType)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked;
        if ((linked = Linkage.cells.get(1)) == null) {
            try {
                // Resolves the static bootstrap(Lookup, String, MethodType) on KeyedCallSites. Every
                // call site below is bootstrapped through it.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(KeyedCallSites.class, "bootstrap", bootstrapType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            } catch (ReflectiveOperationException error) {
                // A reflective failure is converted by failure into the matching LinkageError, so
                // it can be stored in the slot like any other linkage failure.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
        }

        // Slot 1 caches the bootstrap handle that the other seven helpers all use to link, so a
        // failed lookup makes every later link attempt throw the same error.
        return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType itemKindType() {
        return MethodType.methodType(CustomItemType.class, new Class[]{Long.TYPE, Long.TYPE});
    }

    private static void initList(ArtifactItem item, List list, long first, long second) {
        Linkage linked;
        if ((linked = Linkage.cells.get(2)) == null) {
            try {
                // KeyedCallSites.bootstrap does not read the name string; the target is chosen by
                // the per-site constant passed as the second-to-last argument at call time.
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "A", initListType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(item, list, first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType initListType() {
        return MethodType.methodType(Void.TYPE, new Class[]{ArtifactItem.class, List.class, Long.TYPE, Long.TYPE});
    }

    private static List getList(ArtifactItem item, long first, long second) {
        Linkage linked;
        if ((linked = Linkage.cells.get(3)) == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fa", getListType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }

        try {
            return (List)((CallSite)linked.get()).getTarget().invokeExact(item, first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getListType() {
        return MethodType.methodType(List.class, new Class[]{ArtifactItem.class, Long.TYPE, Long.TYPE});
    }

    private static void setList(ArtifactItem item, List list, long first, long second) {
        Linkage linked;
        if ((linked = Linkage.cells.get(4)) == null) {
            try {
                // This site has its own slot 4 but the same method type as initList; the two sites
                // differ only in the per-site constant each caller passes.
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "A", initListType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(item, list, first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static void forEachAction(List list, Consumer action, long first, long second) {
        Linkage linked;
        if ((linked = Linkage.cells.get(5)) == null) {
            try {
                // The target receives the list and the Consumer; whether and how often the
                // Consumer runs depends on the target the site links to.
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00d5", forEachActionType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(list, action, first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType forEachActionType() {
        return MethodType.methodType(Void.TYPE, new Class[]{List.class, Consumer.class, Long.TYPE, Long.TYPE});
    }

    private static List abilitiesOf(ArtifactItem item, char part, long first, long second, long third) {
        Linkage linked;
        if ((linked = Linkage.cells.get(6)) == null) {
            try {
                // Three trailing longs are passed here, and dispatch drops only the last two, so
                // the target receives the item, the char part and the first long.
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00d5", abilitiesOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }

        try {
            return (List)((CallSite)linked.get()).getTarget().invokeExact(item, part, first, second, third);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType abilitiesOfType() {
        return MethodType.methodType(List.class, new Class[]{ArtifactItem.class, Character.TYPE, Long.TYPE, Long.TYPE, Long.TYPE});
    }

    private static void applyAction(ArtifactAbility callback, Player player, int first, int second, short third, long fourth, long fifth) {
        Linkage linked;
        if ((linked = Linkage.cells.get(7)) == null) {
            try {
                // After dispatch drops the two trailing longs, the target receives the ability,
                // the player and the int, int and short parts.
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00d5", applyActionType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }

        try {
            ((CallSite)linked.get()).getTarget().invokeExact(callback, player, first, second, third, fourth, fifth);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType applyActionType() {
        return MethodType.methodType(Void.TYPE, new Class[]{ArtifactAbility.class, Player.class, Integer.TYPE, Integer.TYPE, Short.TYPE, Long.TYPE, Long.TYPE});
    }

    /**
     * Each record holds either a linked value or the LinkageError raised while linking it. cells
     * has eight slots: 0 for itemKind, 1 for the bootstrap handle, and 2 to 7 for the list and
     * ability sites.
     */
    private static final class Linkage
    {
        final Object value;
        final LinkageError error;
        static final AtomicReferenceArray<Linkage> cells;

        static {
            cells = new AtomicReferenceArray<>(8);
        }

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet leaves any existing record in place, and re-reading the slot returns
            // whichever record won, so concurrent callers all see the same site or the same error.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // Invokes the bootstrap with lookup, name and type. The result is accepted only if
                // it is a CallSite whose target type equals arguments[2]. Failures that are not
                // Errors, including the two checks here, are wrapped in BootstrapMethodError, a
                // LinkageError, so the helpers' catch blocks store them.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            Object result;
            try {
                // Requires a bootstrap whose first of at least two parameters is Lookup. Its
                // result is passed through an identity handle for the class in arguments[2], so a
                // result of another class fails and is wrapped as BootstrapMethodError.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                result = MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }

            return result;
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A cause that is already a LinkageError is returned as it is. Otherwise the
            // exception's type picks the error, with IncompatibleClassChangeError for any other
            // kind. The exception's cause, or the exception itself if it has none, becomes the
            // error's cause.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            } else {
                LinkageError error;
                if (thrown instanceof IllegalAccessException) {
                    error = new IllegalAccessError(thrown.getMessage());
                } else if (thrown instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(thrown.getMessage());
                } else if (thrown instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(thrown.getMessage());
                } else {
                    error = new IncompatibleClassChangeError(thrown.getMessage());
                }

                error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
                return error;
            }
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // Rethrows any Throwable unchanged, checked ones included: the cast to T is erased,
            // and T is inferred as RuntimeException at each call. The return type exists only so
            // callers can write throw pass(...); it is never reached.
            throw (T)thrown;
        }
    }
}
