/*
 * Answers whether a player-and-ability key has a pending entry, how much of it is left, and
 * records a new one, all through wrapper methods that link dynamic call sites on first use. Every
 * map fetch, key-building step, lookup, store, long read and double-to-Double step in the three
 * public methods goes through such a wrapper. On first use, each wrapper asks CallSites.bootstrap,
 * found once through a lookup, for a CallSite matching a fixed MethodType. It caches the site, or
 * the linkage error, in one cell of a shared 44-slot atomic array. The static initializer passes a
 * new HashMap to the first wrapper before any public method can run, and a private flag read at
 * the top of each public method picks between the working path and fixed fallback results.
 */
package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;

import ru.alvonor.wcustomitems.CallSites;

/**
 * All members used by the public methods are static, so the class keeps no per-instance state.
 */
public class Cooldown {

    private static Map<String, Double> cooldowns;
    /**
     * This class holds no assignment to it, so it keeps the default false, and each guard on it
     * then resolves to the path that does the map work.
     */
    private static boolean $assertionsOff;

    /**
     * Returns true only when dynamicCall1 finds a non-null value for the key and the double that
     * dynamicCall7 reads from the second lookup's result is strictly greater than the long from
     * dynamicCall14. Otherwise it returns false; when an entry exists but fails the comparison, it
     * first calls dynamicCall15 with the map and the key. Each step rebuilds the key from player
     * and ability through its own wrappers, so the key work runs up to three times per call.
     */
    public static boolean hasCooldown(Player player, String ability) {
        // Copied once so every guard below sees one value; with the default false each guard takes
        // its working branch.
        boolean assertionsOff = $assertionsOff;
        if(!assertionsOff && !assertionsOff) {
            // The key is built inside out: dynamicCall6 turns the player into a String,
            // dynamicCall5 maps that to the String that seeds a new StringBuilder, dynamicCall4
            // combines that builder with ability, and dynamicCall3 reduces the result to the
            // String key. dynamicCall1 then receives the map from dynamicCall2 and that key, and a
            // null result skips to the false return below.
            if(dynamicCall1(dynamicCall2(), dynamicCall3(dynamicCall4(new StringBuilder(dynamicCall5(dynamicCall6(player))), ability))) != null) {
                // With the flag false this returns nothing, and control moves on to the
                // comparison.
                if(assertionsOff || assertionsOff) {
                    return true;
                }
                // The long from dynamicCall14 is widened to double before the comparison. For
                // example, 12500.0 against 12000 gives true, while 12000.0 against 12000 gives
                // false because the test is strictly greater.
                if(dynamicCall7(dynamicCall8(dynamicCall9(), dynamicCall10(dynamicCall11(new StringBuilder(dynamicCall12(dynamicCall13(player))), ability))))
                        > dynamicCall14() && !assertionsOff) {
                    // Both branches here return true, so the flag does not change the answer once
                    // the comparison holds.
                    if(!assertionsOff) {
                        return true;
                    }
                    return true;
                }
                // With the flag false, control falls through to the dynamicCall15 step.
                if(assertionsOff) {
                    return true;
                }
                // Reached when an entry exists but the comparison failed. dynamicCall15 receives
                // the map from dynamicCall16 and a freshly rebuilt key, and its Object result is
                // discarded before the method returns false.
                dynamicCall15(dynamicCall16(), dynamicCall17(dynamicCall18(new StringBuilder(dynamicCall19(dynamicCall20(player))), ability)));
                if(assertionsOff) {
                    return true;
                }
            }
            // Covers both the null-lookup case and the path after dynamicCall15; with the flag
            // false the answer is false.
            if(!assertionsOff) {
                return false;
            }
        }
        // Reached only when the flag is true, because with false every path above has already
        // returned.
        return true;
    }

    public Cooldown() {
    }

    /**
     * Returns 0 when dynamicCall21 finds nothing for the player-and-ability key. Otherwise it
     * takes the double from dynamicCall27 minus the long from dynamicCall34, casts the difference
     * to int and integer-divides it by 1000. The presence test and the value lookup each rebuild
     * the key through separate wrappers.
     */
    public static int getCooldown(Player player, String ability) {
        boolean assertionsOff = $assertionsOff;
        if(!assertionsOff && !assertionsOff) {
            // Same inside-out key chain as in hasCooldown, this time through dynamicCall22 to
            // dynamicCall26, with a null result choosing the zero branch.
            if(dynamicCall21(dynamicCall22(), dynamicCall23(dynamicCall24(new StringBuilder(dynamicCall25(dynamicCall26(player))), ability))) == null) {
                if(!assertionsOff) {
                    // A missing entry reports 0 rather than a negative value.
                    return 0;
                }
            } else if(!assertionsOff) {
                // The cast binds before the division. With 15600.0 and 10000, the difference
                // 5600.0 becomes int 5600, and 5600 / 1000 gives 5. A difference of -1500.0 gives
                // -1, and -500.0 gives 0, because integer division truncates toward zero. A
                // difference above Integer.MAX_VALUE saturates at that value before dividing.
                return (int) (dynamicCall27(dynamicCall28(dynamicCall29(),
                        dynamicCall30(dynamicCall31(new StringBuilder(dynamicCall32(dynamicCall33(player))), ability)))) - dynamicCall34())
                        / 1000;
            }
        }
        // Reached only when the flag is true; with false, both branches above return first.
        return -1429044187;
    }

    /**
     * Stores, under the same player-and-ability key shape the other methods build, a value equal
     * to dynamicCall35's long plus seconds times 1000. No range check is made on seconds, so
     * fractional and negative values go straight into the sum, and dynamicCall36's result is
     * ignored.
     */
    public static void addCooldown(Player player, String ability, double seconds) {
        boolean assertionsOff = $assertionsOff;
        if(!assertionsOff && !assertionsOff) {
            // The long is widened to double before the sum. For example, 10000 plus 2.5 seconds
            // gives 10000.0 + 2500.0 = 12500.0, while -1 second gives 9000.0.
            double expiresAt = dynamicCall35() + seconds * 1000.0;
            if(!assertionsOff && !assertionsOff) {
                // dynamicCall42 turns the primitive value into a Double so it fits dynamicCall36's
                // Object parameter. The map comes from dynamicCall37, and the key comes from the
                // dynamicCall38 to dynamicCall41 chain.
                dynamicCall36(dynamicCall37(), dynamicCall38(dynamicCall39(new StringBuilder(dynamicCall40(dynamicCall41(player))), ability)), dynamicCall42(expiresAt));
                // This return and falling out of the block both end the method the same way.
                if(!assertionsOff && !assertionsOff) {
                    return;
                }
            }
        }
    }

    static  {
        // Runs before any public method can execute. With the flag false it passes a new, empty
        // HashMap to dynamicCall0, which links slot 0 on this first call. An error thrown here
        // fails class initialization, and later uses of Cooldown then fail as well.
        boolean assertionsOff = $assertionsOff;
        if(!assertionsOff && !assertionsOff) {
            dynamicCall0(new HashMap<>());
        }
    }

    // Lazily links each dynamic call site once and caches the result or the linkage failure per cell.
    private static final class Linkage {

        /**
         * Runs one bootstrap call and checks its result before anything is cached. Every wrapper
         * passes lookup, name string and MethodType in that order, which is why index 2 holds the
         * expected type. Errors pass through unchanged, while any other Throwable becomes a
         * BootstrapMethodError, which the wrapper then caches as a LinkageError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // Rejects a bootstrap result that is not a CallSite; the ClassCastException thrown
                // here is caught below and reaches the caller wrapped in BootstrapMethodError.
                if(!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Requires the site's target type to equal the requested MethodType exactly, so
                // the wrapper's later invokeExact with its own static signature matches. A target
                // of (Object)Object offered for an (Object)String request is rejected here rather
                // than at call time.
                if(!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Non-null only for a failed link; get rethrows this same instance on every later call, so
         * a failed slot is never retried.
         */
        final LinkageError error;
        /**
         * Holds one cell per linked item: index 0 for dynamicCall0, index 1 for the bootstrap
         * handle, and index n + 1 for dynamicCallN, up to 43 for dynamicCall42. A cell goes from
         * null to a Linkage once and is never cleared.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * The linked CallSite, or the bootstrap MethodHandle in cell 1; null whenever error is
         * set.
         */
        final Object value;

        static  {
            // The length must cover the highest index used, 43; an index past the end makes the
            // array throw IndexOutOfBoundsException.
            cells = new AtomicReferenceArray<>(44);
        }

        /**
         * Every caller passes either a value with a null error or a null value with an error, so
         * one outcome is held at a time.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Publishes the first outcome for a cell and returns whatever the cell holds afterwards.
         * When two threads link the same cell at once, both may run the bootstrap, but only the
         * first compareAndSet wins. The loser drops its own result and returns the winner's, so
         * every caller shares one Linkage, success or failure.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            Linkage linkage = new Linkage(value, error);
            if(cells.compareAndSet(cell, null, linkage))
                return linkage;
            else
                return cells.get(cell);
        }

        /**
         * Runs a bootstrap that must take a Lookup first and at least two parameters, then passes
         * the result through an identity handle for the class in arguments[2]. A result that
         * cannot convert to that class fails with an exception that becomes a
         * BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if(bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // invoke on the identity handle adapts the Object result to the handle's type,
                // casting it, or unboxing and reboxing it for a primitive class.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Either returns the cached value or throws the cached error. The wrappers cast the value
         * to CallSite, and bootstrapHandle casts it to MethodHandle.
         */
        Object get() {
            if(error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Maps a reflective lookup failure to a LinkageError. A LinkageError cause is returned as
         * is; IllegalAccessException becomes IllegalAccessError, NoSuchMethodException becomes
         * NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything else
         * becomes IncompatibleClassChangeError, each keeping the message.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if(thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // The default is set first so the tests below only replace it; the three exception
            // types are unrelated classes, so at most one replacement applies.
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if(thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if(thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if(thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the exception's own cause when it has one, else the exception itself;
            // initCause succeeds because each error was just built without a cause.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any Throwable without declaring it: T is inferred as RuntimeException at each
         * call site and the cast is erased, so checked exceptions from invokeExact leave the
         * wrappers unchanged. It never returns normally; the return type lets callers write throw
         * Linkage.pass(t) so the compiler sees the path end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Links slot 0 with a (Map)void site and invokes it with the map from the static initializer.
     * Like every wrapper below, it reads its cell, links on a miss, and caches a LinkageError from
     * either bootstrapHandle or site in that same cell. It then calls the target with invokeExact,
     * whose argument and return types must match the requested MethodType exactly.
     */
    private static void dynamicCall0(Map argument) {
        Linkage linked = Linkage.cells.get(0);
        if(linked == null) {
            try {
                // The bootstrap receives this class's own lookup, a fixed name string and the
                // expected type, and site verifies the returned CallSite before keep stores it.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u373c\u32b5\u3710\u3506\u371b\u32b5\u3708\u3504\u3743\u32e4\u371c\u3505\u3710\u32b6\u371b\u3505\u3708\u32b4\u370c\u3556\u3741\u32ef",
                        mapVoidType()), null);
            } catch(LinkageError error) {
                // Caching the error means the next call rethrows it from get without another
                // bootstrap attempt.
                linked = Linkage.keep(0, null, error);
            }
        }
        // The cast of linked.get() relies on site having stored only a CallSite in this cell.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            // Any Throwable from the target, checked or not, leaves through pass unchanged.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up the static method "bootstrap" on CallSites with type
     * (Object,Object,Object)Object and caches it in slot 1. Every other slot uses it as its
     * bootstrap. A failure here is cached, then rethrown into each wrapper on its first link, and
     * each wrapper caches that same error in its own slot.
     */
    private static MethodHandle bootstrapHandle() {
        // Cell 1 holds a MethodHandle rather than a CallSite, which is why the result below is
        // cast to MethodHandle.
        Linkage linked = Linkage.cells.get(1);
        if(linked == null) {
            try {
                // findStatic needs the exact signature (Object,Object,Object)Object, and a method
                // with a different declared type fails the lookup with NoSuchMethodException.
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", threeObjectType()),
                        null);
            } catch(ReflectiveOperationException error) {
                // Reflective lookup failures are converted to LinkageError, so the wrappers, which
                // catch only LinkageError, can cache them.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch(LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // After a failed lookup this throws the cached error on every call.
        return (MethodHandle) linked.get();
    }

    /**
     * Shared by the bootstrap lookup in bootstrapHandle and by dynamicCall36's three-argument
     * site.
     */
    private static MethodType threeObjectType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * The (Map)void type for slot 0; dynamicCall0's Map parameter and void return must stay in
     * step with it, since invokeExact checks them.
     */
    private static MethodType mapVoidType() {
        Class<?>[] parameters = {Map.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 2, (Object,Object)Object: called by hasCooldown with the map from dynamicCall2 and the
     * built key, and only tested against null there. Its name string and type match those of
     * dynamicCall8, 21 and 28, yet it links and caches its own site.
     */
    private static Object dynamicCall1(Object first, Object second) {
        Linkage linked = Linkage.cells.get(2);
        if(linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3732\u350b\u370f\u32e6\u3741\u350d\u371a\u32ae\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1\u3756\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744",
                        twoObjectType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // The Object cast on the invokeExact result matches the declared return type of
            // twoObjectType, as invokeExact requires.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object,Object)Object, used by dynamicCall1, 8, 15, 21 and 28, whose first argument is a Map
     * from a supplier wrapper and whose second is a String key.
     */
    private static MethodType twoObjectType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Slot 3, no arguments: returns the Map that dynamicCall1 searches in hasCooldown. Its name
     * string differs from dynamicCall0's only in the final character, and the same string recurs
     * in each later Map-returning wrapper.
     */
    private static Map dynamicCall2() {
        Linkage linked = Linkage.cells.get(3);
        if(linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u373c\u32b5\u3710\u3506\u371b\u32b5\u3708\u3504\u3743\u32e4\u371c\u3505\u3710\u32b6\u371b\u3505\u3708\u32b4\u370c\u3556\u3741\u32e9",
                        mapSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * ()Map for the six no-argument wrappers dynamicCall2, 9, 16, 22, 29 and 37, each of which
     * returns a Map handed straight to a lookup or store wrapper.
     */
    private static MethodType mapSupplierType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(Map.class, parameters);
    }

    /**
     * Slot 4, (Object)String: receives the StringBuilder from dynamicCall4 and yields the String
     * key passed to dynamicCall1, the last step of the first key chain in hasCooldown.
     */
    private static String dynamicCall3(Object argument) {
        Linkage linked = Linkage.cells.get(4);
        if(linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object)String, shared by the wrappers that turn the player into a String, transform that
     * String, and reduce a StringBuilder to the key.
     */
    private static MethodType objectStringType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 5, (Object,Object)StringBuilder: takes the builder seeded from the player's String and
     * the ability argument. A null ability is passed through as it is, and the linked target
     * decides what happens with it.
     */
    private static StringBuilder dynamicCall4(Object first, Object second) {
        Linkage linked = Linkage.cells.get(5);
        if(linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                        twoObjectBuilderType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object,Object)StringBuilder for the wrappers that take a seeded builder and ability:
     * dynamicCall4, 11, 18, 24, 31 and 39.
     */
    private static MethodType twoObjectBuilderType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Slot 6, (Object)String: transforms dynamicCall6's String into the text that seeds the new
     * StringBuilder; new StringBuilder(String) throws NullPointerException if this returns null.
     */
    private static String dynamicCall5(Object argument) {
        Linkage linked = Linkage.cells.get(6);
        if(linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u3709\u350b\u3713\u32af\u371a\u3525\u3719\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3289\u370b\u3518\u3716\u32b4\u3718\u3551",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7, (Object)String: the first step of hasCooldown's lookup key, applied directly to the
     * player argument.
     */
    private static String dynamicCall6(Object argument) {
        Linkage linked = Linkage.cells.get(7);
        if(linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u372f\u3506\u371e\u32a3\u371a\u3518\u3743\u32e4\u3718\u350f\u370b\u3294\u371e\u3507\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8, (Object)double: turns the Object from dynamicCall8 into the primitive double that
     * hasCooldown compares. The (double) cast on invokeExact's result matches the declared return
     * type exactly.
     */
    private static double dynamicCall7(Object argument) {
        Linkage linked = Linkage.cells.get(8);
        if(linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373b\u3505\u370a\u32b8\u3713\u350f\u3743\u32e4\u371b\u3505\u370a\u32b8\u3713\u350f\u3729\u32bb\u3713\u351f\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u373b",
                        objectDoubleType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (Object)double for dynamicCall7 and dynamicCall27, which read a primitive double from a
     * lookup result so it can be compared or subtracted.
     */
    private static MethodType objectDoubleType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * Slot 9: hasCooldown's second lookup, repeating dynamicCall1's map-and-key call with a
     * freshly built key; its result feeds dynamicCall7 rather than a null test.
     */
    private static Object dynamicCall8(Object first, Object second) {
        Linkage linked = Linkage.cells.get(9);
        if(linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3732\u350b\u370f\u32e6\u3741\u350d\u371a\u32ae\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1\u3756\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744",
                        twoObjectType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 10: supplies the map for dynamicCall8.
     */
    private static Map dynamicCall9() {
        Linkage linked = Linkage.cells.get(10);
        if(linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u373c\u32b5\u3710\u3506\u371b\u32b5\u3708\u3504\u3743\u32e4\u371c\u3505\u3710\u32b6\u371b\u3505\u3708\u32b4\u370c\u3556\u3741\u32e9",
                        mapSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 11: final key step for dynamicCall8, reducing the builder from dynamicCall11 to a
     * String.
     */
    private static String dynamicCall10(Object argument) {
        Linkage linked = Linkage.cells.get(11);
        if(linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 12: joins the builder seeded from dynamicCall12's String with ability for the
     * comparison step of hasCooldown.
     */
    private static StringBuilder dynamicCall11(Object first, Object second) {
        Linkage linked = Linkage.cells.get(12);
        if(linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                        twoObjectBuilderType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 13: maps dynamicCall13's String to the builder seed for the comparison step.
     */
    private static String dynamicCall12(Object argument) {
        Linkage linked = Linkage.cells.get(13);
        if(linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u3709\u350b\u3713\u32af\u371a\u3525\u3719\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3289\u370b\u3518\u3716\u32b4\u3718\u3551",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 14: player-to-String step of the comparison key in hasCooldown.
     */
    private static String dynamicCall13(Object argument) {
        Linkage linked = Linkage.cells.get(14);
        if(linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u372f\u3506\u371e\u32a3\u371a\u3518\u3743\u32e4\u3718\u350f\u370b\u3294\u371e\u3507\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 15, ()long: the value that hasCooldown's looked-up double must strictly exceed; it is
     * read once per comparison and widened to double.
     */
    private static long dynamicCall14() {
        Linkage linked = Linkage.cells.get(15);
        if(linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u3513\u370c\u32ae\u371a\u3507\u3743\u32e4\u371c\u351f\u370d\u32a8\u371a\u3504\u370b\u328e\u3716\u3507\u371a\u3297\u3716\u3506\u3713\u32b3\u370c\u3556\u3741\u32ea\u3743\u3554\u3757\u32f3\u3735",
                        longSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * ()long for dynamicCall14, 34 and 35; the long they return is widened to double wherever it
     * meets a double.
     */
    private static MethodType longSupplierType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Slot 16, (Object,Object)Object with its own name string: called only on hasCooldown's path
     * where an entry exists but fails the comparison. It receives the map from dynamicCall16 and a
     * third rebuild of the key, and its return value is ignored.
     */
    private static Object dynamicCall15(Object first, Object second) {
        Linkage linked = Linkage.cells.get(16);
        if(linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3732\u350b\u370f\u32e6\u3741\u3518\u371a\u32b7\u3710\u351c\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                        twoObjectType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 17: supplies the map passed to dynamicCall15.
     */
    private static Map dynamicCall16() {
        Linkage linked = Linkage.cells.get(17);
        if(linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u373c\u32b5\u3710\u3506\u371b\u32b5\u3708\u3504\u3743\u32e4\u371c\u3505\u3710\u32b6\u371b\u3505\u3708\u32b4\u370c\u3556\u3741\u32e9",
                        mapSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 18: reduces dynamicCall18's builder to the key for dynamicCall15.
     */
    private static String dynamicCall17(Object argument) {
        Linkage linked = Linkage.cells.get(18);
        if(linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 19: combines the seed from dynamicCall19 with ability for dynamicCall15's key.
     */
    private static StringBuilder dynamicCall18(Object first, Object second) {
        Linkage linked = Linkage.cells.get(19);
        if(linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                        twoObjectBuilderType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 20: turns dynamicCall20's String into the seed of dynamicCall15's key.
     */
    private static String dynamicCall19(Object argument) {
        Linkage linked = Linkage.cells.get(20);
        if(linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u3709\u350b\u3713\u32af\u371a\u3525\u3719\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3289\u370b\u3518\u3716\u32b4\u3718\u3551",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 21: player-to-String step for dynamicCall15's key.
     */
    private static String dynamicCall20(Object argument) {
        Linkage linked = Linkage.cells.get(21);
        if(linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u372f\u3506\u371e\u32a3\u371a\u3518\u3743\u32e4\u3718\u350f\u370b\u3294\u371e\u3507\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 22: getCooldown's presence test; a null result makes getCooldown return 0 without
     * running the second chain.
     */
    private static Object dynamicCall21(Object first, Object second) {
        Linkage linked = Linkage.cells.get(22);
        if(linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3732\u350b\u370f\u32e6\u3741\u350d\u371a\u32ae\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1\u3756\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744",
                        twoObjectType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 23: supplies the map for getCooldown's presence test.
     */
    private static Map dynamicCall22() {
        Linkage linked = Linkage.cells.get(23);
        if(linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u373c\u32b5\u3710\u3506\u371b\u32b5\u3708\u3504\u3743\u32e4\u371c\u3505\u3710\u32b6\u371b\u3505\u3708\u32b4\u370c\u3556\u3741\u32e9",
                        mapSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 24: reduces dynamicCall24's builder to the key for the presence test.
     */
    private static String dynamicCall23(Object argument) {
        Linkage linked = Linkage.cells.get(24);
        if(linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 25: joins dynamicCall25's seed with ability for the presence-test key.
     */
    private static StringBuilder dynamicCall24(Object first, Object second) {
        Linkage linked = Linkage.cells.get(25);
        if(linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                        twoObjectBuilderType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 26: transforms dynamicCall26's String into the builder seed for the presence test.
     */
    private static String dynamicCall25(Object argument) {
        Linkage linked = Linkage.cells.get(26);
        if(linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u3709\u350b\u3713\u32af\u371a\u3525\u3719\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3289\u370b\u3518\u3716\u32b4\u3718\u3551",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 27: player-to-String step that starts getCooldown's first key chain.
     */
    private static String dynamicCall26(Object argument) {
        Linkage linked = Linkage.cells.get(27);
        if(linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u372f\u3506\u371e\u32a3\u371a\u3518\u3743\u32e4\u3718\u350f\u370b\u3294\u371e\u3507\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 28, (Object)double: the value getCooldown subtracts from, read from the result of
     * dynamicCall28.
     */
    private static double dynamicCall27(Object argument) {
        Linkage linked = Linkage.cells.get(28);
        if(linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373b\u3505\u370a\u32b8\u3713\u350f\u3743\u32e4\u371b\u3505\u370a\u32b8\u3713\u350f\u3729\u32bb\u3713\u351f\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u373b",
                        objectDoubleType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 29: getCooldown's second lookup, made with the map from dynamicCall29 and a key rebuilt
     * by dynamicCall30 to dynamicCall33.
     */
    private static Object dynamicCall28(Object first, Object second) {
        Linkage linked = Linkage.cells.get(29);
        if(linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3732\u350b\u370f\u32e6\u3741\u350d\u371a\u32ae\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1\u3756\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744",
                        twoObjectType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 30: supplies the map for dynamicCall28.
     */
    private static Map dynamicCall29() {
        Linkage linked = Linkage.cells.get(30);
        if(linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u373c\u32b5\u3710\u3506\u371b\u32b5\u3708\u3504\u3743\u32e4\u371c\u3505\u3710\u32b6\u371b\u3505\u3708\u32b4\u370c\u3556\u3741\u32e9",
                        mapSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 31: reduces dynamicCall31's builder to the key for dynamicCall28.
     */
    private static String dynamicCall30(Object argument) {
        Linkage linked = Linkage.cells.get(31);
        if(linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 32: joins dynamicCall32's seed with ability for the second getCooldown key.
     */
    private static StringBuilder dynamicCall31(Object first, Object second) {
        Linkage linked = Linkage.cells.get(32);
        if(linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                        twoObjectBuilderType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 33: transforms dynamicCall33's String into the seed of the second getCooldown key.
     */
    private static String dynamicCall32(Object argument) {
        Linkage linked = Linkage.cells.get(33);
        if(linked == null) {
            try {
                linked = Linkage.keep(33,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u3709\u350b\u3713\u32af\u371a\u3525\u3719\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3289\u370b\u3518\u3716\u32b4\u3718\u3551",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 34: player-to-String step that starts getCooldown's second key chain.
     */
    private static String dynamicCall33(Object argument) {
        Linkage linked = Linkage.cells.get(34);
        if(linked == null) {
            try {
                linked = Linkage.keep(34,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u372f\u3506\u371e\u32a3\u371a\u3518\u3743\u32e4\u3718\u350f\u370b\u3294\u371e\u3507\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 35, ()long: subtracted, after widening, from dynamicCall27's double in getCooldown; it
     * has the same name string and type as dynamicCall14 and dynamicCall35.
     */
    private static long dynamicCall34() {
        Linkage linked = Linkage.cells.get(35);
        if(linked == null) {
            try {
                linked = Linkage.keep(35,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u3513\u370c\u32ae\u371a\u3507\u3743\u32e4\u371c\u351f\u370d\u32a8\u371a\u3504\u370b\u328e\u3716\u3507\u371a\u3297\u3716\u3506\u3713\u32b3\u370c\u3556\u3741\u32ea\u3743\u3554\u3757\u32f3\u3735",
                        longSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            // The (long) cast must match longSupplierType's return type, or invokeExact throws
            // WrongMethodTypeException.
            return (long) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 36, ()long: the base that addCooldown adds seconds times 1000 to.
     */
    private static long dynamicCall35() {
        Linkage linked = Linkage.cells.get(36);
        if(linked == null) {
            try {
                linked = Linkage.keep(36,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u3513\u370c\u32ae\u371a\u3507\u3743\u32e4\u371c\u351f\u370d\u32a8\u371a\u3504\u370b\u328e\u3716\u3507\u371a\u3297\u3716\u3506\u3713\u32b3\u370c\u3556\u3741\u32ea\u3743\u3554\u3757\u32f3\u3735",
                        longSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 37, (Object,Object,Object)Object: addCooldown's store step, receiving the map, the key
     * and the boxed value in that order, with its result discarded. Its MethodType is the same one
     * bootstrapHandle uses to find the bootstrap.
     */
    private static Object dynamicCall36(Object first, Object second, Object third) {
        Linkage linked = Linkage.cells.get(37);
        if(linked == null) {
            try {
                linked = Linkage.keep(37,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3732\u350b\u370f\u32e6\u3741\u351a\u370a\u32ae\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744",
                        threeObjectType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(first, second, third);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 38: supplies the map given to dynamicCall36.
     */
    private static Map dynamicCall37() {
        Linkage linked = Linkage.cells.get(38);
        if(linked == null) {
            try {
                linked = Linkage.keep(38,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u373c\u32b5\u3710\u3506\u371b\u32b5\u3708\u3504\u3743\u32e4\u371c\u3505\u3710\u32b6\u371b\u3505\u3708\u32b4\u370c\u3556\u3741\u32e9",
                        mapSupplierType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (Map) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 39: reduces dynamicCall39's builder to the key for dynamicCall36.
     */
    private static String dynamicCall38(Object argument) {
        Linkage linked = Linkage.cells.get(39);
        if(linked == null) {
            try {
                linked = Linkage.keep(39,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 40: joins dynamicCall40's seed with ability for addCooldown's key.
     */
    private static StringBuilder dynamicCall39(Object first, Object second) {
        Linkage linked = Linkage.cells.get(40);
        if(linked == null) {
            try {
                linked = Linkage.keep(40,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                        twoObjectBuilderType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 41: transforms dynamicCall41's String into the seed of addCooldown's key.
     */
    private static String dynamicCall40(Object argument) {
        Linkage linked = Linkage.cells.get(41);
        if(linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u3709\u350b\u3713\u32af\u371a\u3525\u3719\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3289\u370b\u3518\u3716\u32b4\u3718\u3551",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 42: player-to-String step that starts addCooldown's key chain.
     */
    private static String dynamicCall41(Object argument) {
        Linkage linked = Linkage.cells.get(42);
        if(linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u372f\u3506\u371e\u32a3\u371a\u3518\u3743\u32e4\u3718\u350f\u370b\u3294\u371e\u3507\u371a\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                        objectStringType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 43, the highest index in the cells array, (double)Double: wraps addCooldown's computed
     * value so it can be passed as an Object. The primitive parameter must stay double for
     * invokeExact to match.
     */
    private static Double dynamicCall42(double argument) {
        Linkage linked = Linkage.cells.get(43);
        if(linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373b\u3505\u370a\u32b8\u3713\u350f\u3743\u32e4\u3709\u350b\u3713\u32af\u371a\u3525\u3719\u32e6\u3741\u355a\u3743\u32e4\u3757\u352e\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373b\u32b5\u370a\u3508\u3713\u32bf\u3744",
                        doubleBoxType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            // Casting the result to Double rather than double keeps the call's type equal to
            // doubleBoxType.
            return (Double) ((CallSite) linked.get()).getTarget().invokeExact(argument);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (double)Double, used only by dynamicCall42, so the primitive value can travel through an
     * Object parameter.
     */
    private static MethodType doubleBoxType() {
        Class<?>[] parameters = {double.class};
        return MethodType.methodType(Double.class, parameters);
    }
}
