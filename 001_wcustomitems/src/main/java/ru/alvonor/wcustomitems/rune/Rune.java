/*
 * Builds a rune item that holds a list of effect entries; when activated, it gives the player one
 * potion effect per entry, with a level and a duration drawn at random between that entry's
 * bounds. The bounds and the effect type are read through call sites linked at runtime. Each
 * helper links its site on first use through KeyedCallSites.bootstrap, caches the site or the
 * linkage error in a slot of Linkage.cells, and then calls the target. Keys arrive as short, char
 * and int parts, are packed into one long and XORed with a separate constant for each use. The
 * entry list itself is read and replaced directly, and its key arguments are ignored.
 */
package ru.alvonor.wcustomitems.rune;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ru.alvonor.wcustomitems.CustomItem;
import ru.alvonor.wcustomitems.CustomItemType;
import ru.alvonor.wcustomitems.KeyedCallSites;

public class Rune extends CustomItem
{
    /**
     * Elements must be RuneEffect, because activate casts each one and throws ClassCastException
     * for any other type. setEffects stores the caller's own list, so later changes the caller
     * makes to it are seen by activate.
     */
    private List entries;
    /**
     * One generator per rune; activate draws two numbers from it for each entry, one for the level
     * and one for the duration.
     */
    private Random random;

    /**
     * The key parts are packed by pack and XORed. The superclass gets bits 48 to 63 and bits 32 to
     * 47 as shorts and bits 0 to 31 as an int, while itemKind gets the packed key before XOR. pack
     * runs four times with the same inputs and returns the same value each time.
     */
    public Rune(final String id, final UUID uuid, final short keyHigh, final ItemStack icon, final int cooldown, final char keyMid, final int keyLow) {
        super(id, uuid, (short) ((pack(keyHigh, keyMid, keyLow) ^ 0x63b9179b1cL) >>> 48), icon,
                (short) ((pack(keyHigh, keyMid, keyLow) ^ 0x63b9179b1cL) << 16 >>> 48), cooldown,
                itemKind(3612506364774357378L, pack(keyHigh, keyMid, keyLow)),
                (int) ((pack(keyHigh, keyMid, keyLow) ^ 0x63b9179b1cL) << 32 >>> 32));
        // Each rune starts with its own empty list, so activate applies no effects until
        // setEffects supplies entries.
        this.entries = new ArrayList();
        this.random = new Random();
    }

    // The plain form: every key argument is 0.
    public Rune(final String id, final UUID uuid, final ItemStack icon, final int cooldown) {
        this(id, uuid, (short) 0, icon, cooldown, (char) 0, 0);
    }

    // Packs the three key parameters into a single long.
    private static long pack(final short high, final char mid, final int low) {
        // For example, high 1, mid 2 and low 3 give 0x0001000200000003. The shifts strip sign
        // extension from negative parts, so low -1 fills only bits 0 to 31.
        return (long) high << 48 | (long) mid << 48 >>> 16 | (long) low << 32 >>> 32;
    }

    /**
     * Ignores its key parts and returns the stored list itself rather than a copy, so changes made
     * through it alter this rune's entries.
     */
    public List getEffects(final short keyHigh, final int keyMid, final int keyLow) {
        return this.entries;
    }

    public List getEffects() {
        return getEffects((short) 0, 0, 0);
    }

    /**
     * Ignores the key parts; passing null makes the next activate throw NullPointerException when
     * its loop starts.
     */
    public void setEffects(final short keyHigh, final List entries, final char keyMid, final int keyLow) {
        this.entries = entries;
    }

    /**
     * Packs keyHigh as a char into bits 48 to 63, keyMid into bits 32 to 47 and keyLow into bits 0
     * to 31, the same layout as pack. Six keys are then derived by XOR and cut into parts whose
     * widths match each helper's parameter types. The entries key goes to getEffects, which
     * ignores it.
     */
    @Override
    public void activate(final char keyHigh, final short keyMid, final int keyLow, final Player player) {
        final long key = (long) keyHigh << 48 | (long) keyMid << 48 >>> 16 | (long) keyLow << 32 >>> 32;
        final long typeKey = key ^ 0x1ec59d84a20dL;
        final int typeKeyHigh = (int) (typeKey >>> 32);
        final long typeKeyLow = typeKey << 32 >>> 32;
        final long minLevelKey = key ^ 0x399e22b67759L;
        final int minLevelKeyHigh = (int) (minLevelKey >>> 32);
        // minLevelKey is cut into bits 32 to 63 as an int, bits 16 to 31 and bits 0 to 15, the
        // last passed as a short.
        final int minLevelKeyMid = (int) (minLevelKey << 32 >>> 48);
        final int minLevelKeyLow = (int) (minLevelKey << 48 >>> 48);
        final long maxDurationKey = key ^ 0x2ee17a5de5fdL;
        // maxDurationKey is cut at other points: bits 56 to 63 as a byte, bits 24 to 55 as an int,
        // and bits 0 to 23.
        final int maxDurationKeyHigh = (int) (maxDurationKey >>> 56);
        final int maxDurationKeyMid = (int) (maxDurationKey << 8 >>> 32);
        final int maxDurationKeyLow = (int) (maxDurationKey << 40 >>> 40);
        final long maxLevelKey = key ^ 0x1719184eabb5L;
        final int maxLevelKeyHigh = (int) (maxLevelKey >>> 48);
        // maxLevelKey gives its top 16 bits as a char and its low 48 bits as a long.
        final long maxLevelKeyLow = maxLevelKey << 16 >>> 16;
        final long minDurationKey = key ^ 0x52c289c48d21L;
        final int minDurationKeyHigh = (int) (minDurationKey >>> 48);
        // The minDuration and entries keys share one cut: bits 48 to 63, bits 16 to 47 and bits 0
        // to 15.
        final int minDurationKeyMid = (int) (minDurationKey << 16 >>> 32);
        final int minDurationKeyLow = (int) (minDurationKey << 48 >>> 48);
        final long entriesKey = key ^ 0x65830c3b9ff3L;
        final int entriesKeyHigh = (int) (entriesKey >>> 48);
        final int entriesKeyMid = (int) (entriesKey << 16 >>> 32);
        final int entriesKeyLow = (int) (entriesKey << 48 >>> 48);
        for (Object element : getEffects((short) entriesKeyHigh, entriesKeyMid, entriesKeyLow)) {
            RuneEffect entry = (RuneEffect) element;
            // nextInt(max + 1 - min) returns 0 to max - min, so the level falls anywhere from min
            // to max inclusive; for min 1 and max 3 it draws nextInt(3) and yields 1, 2 or 3. If
            // max is below min, the bound is zero or negative and nextInt throws
            // IllegalArgumentException. minLevel is called twice, so both calls must return the
            // same value.
            int level = minLevel(entry, minLevelKeyHigh, minLevelKeyMid, (short) minLevelKeyLow, -7583372829508240421L, key)
                    + this.random.nextInt(maxLevel(entry, (char) maxLevelKeyHigh, maxLevelKeyLow, -7587381738010950628L, key) + 1
                    - minLevel(entry, minLevelKeyHigh, minLevelKeyMid, (short) minLevelKeyLow, -7583372829508240421L, key));
            // Minutes are drawn the same way and turned into ticks, so 2 minutes give 2 * 20 * 60
            // = 2400. The amplifier is level - 1 because amplifier 0 is the first potion level, so
            // a level of 1 gives amplifier 0.
            int minutes = minDuration(entry, (short) minDurationKeyHigh, minDurationKeyMid, (char) minDurationKeyLow, -7581812019372205840L, key)
                    + this.random.nextInt(maxDuration(entry, (byte) maxDurationKeyHigh, maxDurationKeyMid, maxDurationKeyLow, -7596526779474054962L, key) + 1
                    - minDuration(entry, (short) minDurationKeyHigh, minDurationKeyMid, (char) minDurationKeyLow, -7581812019372205840L, key));
            // Duration is configured in minutes; 20 ticks per second.
            player.addPotionEffect(new PotionEffect(effectType(entry, typeKeyHigh, typeKeyLow, -7603427331493733350L, key),
                    minutes * 20 * 60, level - 1));
        }
    }

    // The calls below are resolved at runtime by the bootstrap method KeyedCallSites.bootstrap.
    private static CustomItemType itemKind(long id, long key) {
        // A null slot means the site is not linked yet. keep stores only the first record for a
        // slot, so racing threads end up with the same site, and get rethrows a stored
        // LinkageError on every later call rather than linking again.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00c3", itemKindType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs static types that exactly match itemKindType, hence the cast to
            // CustomItemType and the two long arguments.
            return (CustomItemType) ((CallSite) linked.get()).getTarget().invokeExact(id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Slot 1 caches the handle to KeyedCallSites.bootstrap used by the six site
                // helpers; a failed lookup is converted by failure and rethrown on every later
                // link.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(KeyedCallSites.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType itemKindType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(CustomItemType.class, parameters);
    }

    private static int minLevel(RuneEffect effect, int high, int mid, short low, long id, long key) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // KeyedCallSites.bootstrap does not read the name string. The id passed at call
                // time selects the target, and dispatch drops id and key, so the target receives
                // the effect and the three key parts.
                linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", minLevelType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(effect, high, mid, low, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType minLevelType() {
        Class<?>[] parameters = {RuneEffect.class, int.class, int.class, short.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int maxLevel(RuneEffect effect, char high, long low, long id, long key) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                // After id and key are dropped, the target receives the effect, the char part and
                // the 48-bit low part.
                linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", maxLevelType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(effect, high, low, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType maxLevelType() {
        Class<?>[] parameters = {RuneEffect.class, char.class, long.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int minDuration(RuneEffect effect, short high, int mid, char low, long id, long key) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", minDurationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(effect, high, mid, low, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType minDurationType() {
        Class<?>[] parameters = {RuneEffect.class, short.class, int.class, char.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int maxDuration(RuneEffect effect, byte high, int mid, int low, long id, long key) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                // After id and key are dropped, the target receives the effect and the byte, int
                // and int parts.
                linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", maxDurationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(effect, high, mid, low, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType maxDurationType() {
        Class<?>[] parameters = {RuneEffect.class, byte.class, int.class, int.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static PotionEffectType effectType(RuneEffect effect, int high, long low, long id, long key) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                // The type this site returns goes straight into the PotionEffect that activate
                // builds for the entry.
                linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", effectTypeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (PotionEffectType) ((CallSite) linked.get()).getTarget().invokeExact(effect, high, low, id, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType effectTypeType() {
        Class<?>[] parameters = {RuneEffect.class, int.class, long.class, long.class, long.class};
        return MethodType.methodType(PotionEffectType.class, parameters);
    }

    private static final class Linkage {
        /**
         * Seven slots, one per helper: 0 for itemKind, 1 for the bootstrap handle, and 2 to 6 for
         * the level, duration and type sites. Each record holds either the linked value or the
         * error from linking.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet leaves any existing record in place, and re-reading the slot returns
            // whichever record won.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The result is accepted only if it is a CallSite whose target type equals
                // arguments[2]. Failures that are not Errors become BootstrapMethodError, a
                // LinkageError, so the helpers' catch blocks store them.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // Starts from IncompatibleClassChangeError and replaces it when the exception is one
            // of the three reflective kinds tested below. The exception's cause, or the exception
            // itself if it has none, becomes the result's cause.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // Rethrows any Throwable unchanged, checked ones included: the cast to T is erased,
            // and T is inferred as RuntimeException at each call. The declared return exists only
            // so callers can write throw pass(...).
            throw (T) thrown;
        }
    }
}
