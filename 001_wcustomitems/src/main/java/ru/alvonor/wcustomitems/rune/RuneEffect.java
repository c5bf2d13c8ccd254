/*
 * RuneEffect holds a potion effect type together with level and duration bounds, but no member
 * here touches those fields directly: every value passes through one of fourteen lazily linked
 * call sites. Each helper links its site on first use by running the bootstrap method found on
 * KeyedCallSites and caches the result, or the linking error, in its own slot of Linkage.cells.
 * The constructor and the getters take a 64-bit key split into several parameters, pack it back
 * into a long, and pass it to the site with a per-member constant. Calls use invokeExact, so each
 * argument and return type must match the MethodType the site was linked with.
 */
package ru.alvonor.wcustomitems.rune;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.potion.PotionEffectType;

import ru.alvonor.wcustomitems.KeyedCallSites;

/**
 * Each instance is set up only by the keyed constructor, which the five-argument constructor
 * delegates to; the getters read values back through their own call sites.
 */
public class RuneEffect {
    private PotionEffectType effectType;
    private int minLevel;
    private int maxLevel;
    private int minDuration;
    private int maxDuration;
    public static boolean f;
    public static int g;
    
    /**
     * The constructor calls the first hash site, hands the five values to their setter sites in
     * declaration order, and then asks the check site whether to call advance. Any failure from a
     * site propagates unchanged.
     */
    public RuneEffect(final PotionEffectType effectType, final int minLevel, final int maxLevel, final int keyHigh, final char keyMid, final int minDuration, final int maxDuration, final char keyLow) {
        // the split key parts are packed back into the key passed to every call site
        final long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
        // The first hash site runs before any value is handed over, and its result seeds the
        // counter that advance may later receive.
        final int counterValue = computeKey(2771294831609269581L, key);
        setEffectType(this, effectType, 2766430017202414026L, key);
        setMinLevel(this, minLevel, 2781266909937621752L, key);
        int counter = counterValue;
        try {
            setMaxLevel(this, maxLevel, 2748301546716351977L, key);
            setMinDuration(this, minDuration, 2748751475718258249L, key);
            setMaxDuration(this, maxDuration, 2767315572904821683L, key);
            // The counter is incremented and advance is called only when the check site returns a
            // nonzero int. Otherwise the constructor returns with all five values already handed
            // over.
            if (!isNonZero(computeCheck(2764318298993658700L, key))) {
                return;
            }
            counter++;
            advance(counter, 2771294831609269581L, key);
        }
        catch (SecurityException securityException) {
            throw securityException;
        }
        "".length();
        if ("   ".length() == 0) {
            throw null;
        }
    }
    
    // The plain form: every key argument is 0. The values go to the fields effectType to maxDuration in this order.
    public RuneEffect(final PotionEffectType effectType, final int minLevel, final int maxLevel, final int minDuration, final int maxDuration) {
        this(effectType, minLevel, maxLevel, 0, (char) 0, minDuration, maxDuration, (char) 0);
    }
    
    /**
     * The key keeps keyHigh in the upper 32 bits and only the low 32 bits of keyLow. For example,
     * keyHigh 1 and keyLow 0xFFFFFFFF00000005 pack to 0x0000000100000005.
     */
    public PotionEffectType getEffectType(final int keyHigh, final long keyLow) {
        return fetchEffectType(this, 3785606519880020775L, (long)keyHigh << 32 | keyLow << 32 >>> 32);
    }
    
    /**
     * The upper 32 bits come from keyHigh, bits 16 to 31 from the low 16 bits of keyMid, and bits
     * 0 to 15 from keyLow. A keyLow of -1 contributes 0xFFFF, because the shift pair drops its
     * sign extension.
     */
    public int getMinLevel(final int keyHigh, final int keyMid, final short keyLow) {
        return fetchMinLevel(this, -2224685048201110207L, (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48);
    }
    
    /**
     * keyHigh fills the top 16 bits and the low 48 bits of keyLow fill the rest. For example,
     * keyHigh 2 and keyLow 7 give 0x0002000000000007.
     */
    public int getMaxLevel(final char keyHigh, final long keyLow) {
        return fetchMaxLevel(this, 4428898866266330812L, (long)keyHigh << 48 | keyLow << 16 >>> 16);
    }
    
    /**
     * The short fills bits 48 to 63, the whole int fills bits 16 to 47, and the char fills bits 0
     * to 15. For example, (1, 0x12345678, 9) gives 0x0001123456780009.
     */
    public int getMinDuration(final short keyHigh, final int keyMid, final char keyLow) {
        return fetchMinDuration(this, 2009927611065451400L, (long)keyHigh << 48 | (long)keyMid << 32 >>> 16 | (long)keyLow << 48 >>> 48);
    }
    
    /**
     * The byte fills the top 8 bits, the int fills bits 24 to 55, and keyLow keeps only its low 24
     * bits. For example, (1, 2, 0x7000003) gives 0x0100000002000003.
     */
    public int getMaxDuration(final byte keyHigh, final int keyMid, final int keyLow) {
        return fetchMaxDuration(this, 8321018914837714606L, (long)keyHigh << 56 | (long)keyMid << 32 >>> 8 | (long)keyLow << 40 >>> 40);
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    /**
     * This site uses cell 0 and the (long, long) to int type, which it shares with computeCheck.
     * The two sites still link and cache separately.
     */
    private static int computeKey(final long memberKey, final long key) {
        Object linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // bootstrapHandle is called inside this try, so a LinkageError from resolving the
                // bootstrap method is also stored in cell 0 and rethrown on every later call.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c3", hashType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            // The casts and the two long arguments must match hashType exactly; any other static
            // types make invokeExact throw WrongMethodTypeException.
            return (int)((CallSite)((Linkage)linked).get()).getTarget().invokeExact(memberKey, key);
        }
        catch (Throwable thrown) {
            // pass rethrows the original throwable unchanged, including checked exceptions the
            // target may throw, so callers see it without a wrapper.
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * Cell 1 caches the bootstrap MethodHandle itself rather than a call site, and every other
     * helper goes through it when it links its site.
     */
    private static MethodHandle bootstrapHandle() {
        Object linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // The lookup needs a static method named bootstrap with exactly the type from
                // bootstrapType.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(KeyedCallSites.class, "bootstrap", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error) {
                // A failed reflective lookup is converted to the matching LinkageError so that it
                // can be stored and rethrown like the other linking errors.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)((Linkage)linked).get();
    }
    
    /**
     * This is the standard bootstrap shape: a lookup, a name and a MethodType, returning a
     * CallSite.
     */
    private static MethodType bootstrapType() {
        final Class<?>[] parameters = { MethodHandles.Lookup.class, String.class, MethodType.class };
        return MethodType.methodType(CallSite.class, parameters);
    }
    
    /**
     * This type is shared by the two hash sites in cells 0 and 7.
     */
    private static MethodType hashType() {
        final Class<?>[] parameters = { Long.TYPE, Long.TYPE };
        return MethodType.methodType(Integer.TYPE, parameters);
    }
    
    /**
     * This helper links cell 2 and is the only setter site typed with PotionEffectType. The four
     * int setters share setIntType instead.
     */
    private static void setEffectType(final RuneEffect target, final PotionEffectType effectType, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "A", setEffectTypeType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(2, null, linkageError);
            }
        }
        // The arguments must keep their declared types (RuneEffect, the value, long, long) so the call
        // matches the linked MethodType exactly.
        try {
            ((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, effectType, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType setEffectTypeType() {
        final Class<?>[] parameters = { RuneEffect.class, PotionEffectType.class, Long.TYPE, Long.TYPE };
        return MethodType.methodType(Void.TYPE, parameters);
    }
    
    /**
     * This helper uses cell 3. The setters for minLevel, maxLevel, minDuration and maxDuration
     * differ only in their cell number (3 to 6).
     */
    private static void setMinLevel(final RuneEffect target, final int value, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "A", setIntType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(3, null, linkageError);
            }
        }
        try {
            ((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, value, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * This helper uses cell 4 and otherwise works like setMinLevel.
     */
    private static void setMaxLevel(final RuneEffect target, final int value, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "A", setIntType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            ((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, value, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * This helper uses cell 5 and otherwise works like setMinLevel.
     */
    private static void setMinDuration(final RuneEffect target, final int value, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "A", setIntType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(5, null, linkageError);
            }
        }
        try {
            ((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, value, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * This helper uses cell 6 and is the last setter the constructor calls.
     */
    private static void setMaxDuration(final RuneEffect target, final int value, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "A", setIntType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            ((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, value, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * This type takes the target, an int value and the two longs, and returns void. It is shared
     * by cells 3 to 6.
     */
    private static MethodType setIntType() {
        final Class<?>[] parameters = { RuneEffect.class, Integer.TYPE, Long.TYPE, Long.TYPE };
        return MethodType.methodType(Void.TYPE, parameters);
    }
    
    /**
     * This helper has the same name and type as computeKey but its own cell 7, so its site is
     * bootstrapped separately.
     */
    private static int computeCheck(final long memberKey, final long key) {
        Object linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00c3", hashType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)((Linkage)linked).get()).getTarget().invokeExact(memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * This helper uses cell 8 and receives the incremented counter from the constructor together
     * with the same key.
     */
    private static void advance(final int value, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "x", advanceType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            ((CallSite)((Linkage)linked).get()).getTarget().invokeExact(value, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType advanceType() {
        final Class<?>[] parameters = { Integer.TYPE, Long.TYPE, Long.TYPE };
        return MethodType.methodType(Void.TYPE, parameters);
    }
    
    /**
     * This helper uses cell 9. The cast to PotionEffectType is needed because invokeExact must see
     * the exact return type of fetchEffectTypeType.
     */
    private static PotionEffectType fetchEffectType(final RuneEffect target, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fa", fetchEffectTypeType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            return (PotionEffectType)((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    private static MethodType fetchEffectTypeType() {
        final Class<?>[] parameters = { RuneEffect.class, Long.TYPE, Long.TYPE };
        return MethodType.methodType(PotionEffectType.class, parameters);
    }
    
    /**
     * This helper uses cell 10. The fetchers for minLevel, maxLevel, minDuration and maxDuration
     * (cells 10 to 13) share fetchIntType and otherwise differ only in their cell number.
     */
    private static int fetchMinLevel(final RuneEffect target, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fa", fetchIntType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * This type takes the target and two longs and returns int. It is shared by the four int
     * fetchers.
     */
    private static MethodType fetchIntType() {
        final Class<?>[] parameters = { RuneEffect.class, Long.TYPE, Long.TYPE };
        return MethodType.methodType(Integer.TYPE, parameters);
    }
    
    /**
     * This helper uses cell 11 and otherwise works like fetchMinLevel.
     */
    private static int fetchMaxLevel(final RuneEffect target, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fa", fetchIntType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(11, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * This helper uses cell 12 and otherwise works like fetchMinLevel.
     */
    private static int fetchMinDuration(final RuneEffect target, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fa", fetchIntType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(12, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    /**
     * This helper uses cell 13, the last slot of the fourteen-cell array.
     */
    private static int fetchMaxDuration(final RuneEffect target, final long memberKey, final long key) {
        Object linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fa", fetchIntType()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            return (int)((CallSite)((Linkage)linked).get()).getTarget().invokeExact(target, memberKey, key);
        }
        catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    
    // one cell per call site, holding either the linked value or the error from linking it
    private static final class Linkage
    {
        /**
         * There is one slot per helper, indexed 0 to 13. A slot stays null until its first link
         * attempt and is never cleared afterwards.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * This field holds the linked CallSite or, in cell 1, the bootstrap MethodHandle. It is
         * null when linking failed.
         */
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * compareAndSet lets only the first writer fill a cell. A thread that loses the race
         * discards its own result and gets the winner's, so every caller of a cell sees the same
         * site or the same error.
         */
        static Linkage keep(final int cell, final Object value, final LinkageError linkageError) {
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, linkageError));
            return Linkage.cells.get(cell);
        }
        
        /**
         * A stored error is thrown again on every call, so a site that failed once is never
         * relinked.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * The arguments are the lookup, the name and the MethodType, so arguments[2] is the type
         * the caller will use with invokeExact.
         */
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The type check makes a mismatch fail here, at link time, where it is stored in
                // the cell, instead of at each invocation.
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        /**
         * For example, a NoSuchMethodException without a cause becomes a NoSuchMethodError with
         * the same message and the exception as its cause. A cause that is already a LinkageError
         * is returned as it stands.
         */
        static LinkageError failure(final ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(thrown.getMessage());
            }
            // When there is a cause, it becomes the new error's cause, so the stack trace shows
            // the underlying problem.
            linkageError.initCause((thrown.getCause() != null) ? thrown.getCause() : thrown);
            return linkageError;
        }
        
        /**
         * The unchecked cast lets any throwable, checked or not, be thrown from methods that
         * declare none. The method never returns; its RuntimeException return type only lets
         * callers write throw before the call.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            throw (T)thrown;
        }
        
        static {
            // The array size must stay equal to the number of distinct cell indexes the helpers
            // use, which is fourteen.
            cells = new AtomicReferenceArray<Linkage>(14);
        }
    }
}
