/*
 * Runs a repeating per-run effect around a player. Each run lowers a tick value by one and, while
 * a flag read at the start is zero, cancels the task once the remaining count is zero or less.
 * With that zero flag it then walks nearby entities and, for each one other than the player,
 * builds a vector pointing toward the player and hands it and a damage amount to helpers. In
 * run(), each read of the task's state and each outside call except the Vector constructor goes
 * through a private static helper. That helper links a call site on first use through
 * KeyedCallSites.bootstrap and keeps it in its own slot of Linkage.cells.
 */
package ru.alvonor.wcustomitems;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import ru.alvonor.wcustomitems.artifact.abilities.ArtifactHeavenly;

/**
 * Extends BukkitRunnable, so run() executes once each time the scheduler fires it. Building an
 * instance already links slots 1, 2 and 0, so a bootstrap failure shows up at construction, before
 * any run.
 */
class HeavenlyPullTask extends BukkitRunnable {

    /**
     * Holds {32, 48, 16, 1}. The first three are shift distances for packing and splitting long
     * keys, and the last is how much the tick value drops per run.
     */
    private static int[] shifts;

    static {
        // Runs during class initialization, before any constructor or run() can index shifts, so
        // the array is always filled when they read it.
        initShifts();
    }

    // Field names are resolved by name through the call sites below.
    int time;
    /**
     * Passed to readDuration in the constructor. run() never reads this field directly; it obtains
     * an ArtifactHeavenly for radiusOf and damageOf through ownerOf and ownerForDamage.
     */
    final ArtifactHeavenly artifact;
    /**
     * Set once in the constructor. run() obtains a Player through playerOf, playerFrom and
     * playerForPull instead of touching this field.
     */
    private final Player player;

    /**
     * Packs three key parts into one long, splits an XOR of it into three duration parts, and
     * passes readDuration's int result, with the packed key, to initTicks.
     */
    HeavenlyPullTask(ArtifactHeavenly owner, int keyHigh, Player player, int keyMid, short keyLow) {
        // Shift and >>> bind tighter than | and group left to right. keyHigh fills bits 32-63, the
        // low 16 bits of keyMid fill bits 16-31, and the low 16 bits of keyLow fill bits 0-15.
        // Example: keyHigh 1, keyMid 2, keyLow 3 gives 0x0000000100020003. A negative keyLow is
        // sign-extended by the long cast, but << 48 >>> 48 clears the copied sign bits.
        long key = (long) keyHigh << shifts[0] | (long) keyMid << shifts[1] >>> shifts[0] | (long) keyLow << shifts[1] >>> shifts[1];
        long durationKey = key ^ 0x6c1a4c0d7ad7L;
        // durationA is the top 32 bits of durationKey.
        int durationA = (int) (durationKey >>> shifts[0]);
        // Shifting left 32 and then right 48 leaves bits 16-31; the short cast at the call keeps
        // those 16 bits.
        int durationB = (int) (durationKey << shifts[0] >>> shifts[1]);
        // Shifting left 48 and then right 48 leaves the low 16 bits, which the char cast at the
        // call keeps unchanged.
        int durationC = (int) (durationKey << shifts[1] >>> shifts[1]);
        // Both final fields are assigned before this is handed to initTicks, so a target reading
        // them through this sees them set.
        this.artifact = owner;
        this.player = player;
        // readDuration is evaluated first, as an argument, so slots 1 and 2 link before slot 0.
        // Any cached LinkageError surfaces here and the task is never built.
        initTicks(this, readDuration(durationA, (short) durationB, (char) durationC, owner, -8403154450863745998L, key), -8396607177058640349L, key);
    }

    // Pulls nearby living entities towards the player and damages them.
    @Override
    public void run()
    {
        // Unlike the constructor's key this is a constant, so every run derives identical radius
        // and damage parts and passes the same key to every call site.
        long key = 8923715926890L;
        long radiusKey = key ^ 0x3a0048b86af2L;
        // radiusA is the top 16 bits. radiusB is the middle 32 bits (bits 16-47, via << 16 then
        // >>> 32). radiusC is the low 16 bits. The later char cast of radiusA keeps exactly those
        // 16 bits.
        int radiusA = (int) (radiusKey >>> shifts[1]);
        int radiusB = (int) (radiusKey << shifts[2] >>> shifts[0]);
        int radiusC = (int) (radiusKey << shifts[1] >>> shifts[1]);
        long damageKey = key ^ 0x538b181181acL;
        // The damage parts are split the same way, into top 16, middle 32 and low 16 bits. The
        // short cast of damageA keeps 16 bits, which may read as negative.
        int damageA = (int) (damageKey >>> shifts[1]);
        int damageB = (int) (damageKey << shifts[2] >>> shifts[0]);
        int damageC = (int) (damageKey << shifts[1] >>> shifts[1]);

        // The flag is read once per run. Every later test uses this local copy, so a value stored
        // by another call during the run is not seen until the next run.
        int index = controlFlag(-359609776420303394L, key);
        // Reads through slot 5 and writes through slot 4 with the same site key, lowering the
        // value by shifts[3], i.e. 1. This happens on every run, whatever the flag.
        setTicks(this, getTicks(this, -334350209515131386L, key) - shifts[3], -334350209515131386L, key);

        // Because && short-circuits, getTicksLeft is only called when the flag is zero. No return
        // follows cancelTask, so the rest of this run still executes after cancelling.
        if (isZero(index) && isNotPositive(getTicksLeft(this, -334350209515131386L, key))) {
            try {
                cancelTask(this, -354169343799582162L, key);
            }
            catch (SecurityException e) {
                throw e;
            }
        }

        // Evaluates inside out. playerOf yields a Player and locationOf its Location. ownerOf and
        // radiusOf yield an int radius that is widened to double for nearbyEntities. iteratorOf
        // turns the returned Collection into the Iterator walked below.
        Iterator iterator = iteratorOf(nearbyEntities(locationOf(playerOf(this, -353925493645562621L, key), -357211527913543890L, key),
                radiusOf((char) radiusA, radiusB, radiusC, ownerOf(this, -358591715428182172L, key), -344278433852051133L, key),
                -294547490923290746L, key), -335066976546085212L, key);

        // The control flag selects whether the next step checks hasNext() or takes the next entity.
        boolean checkNext = !isNonZero(index);

        // With a zero flag the loop alternates: check hasNext, take next, pull and damage the
        // entity unless it is the player, then check again. It leaves only through a return, once
        // hasNext is false.
        while (true) {
            boolean result;
            if (checkNext) {
                result = hasNext(iterator, -347625600684655942L, key);
            } else {
                // The cast expects every element to be a LivingEntity; any other element throws
                // ClassCastException out of run().
                LivingEntity entity = (LivingEntity) next(iterator, -342003463259572491L, key);
                // A true result means the element is the task's own player. That element is
                // skipped, so it is neither pulled nor damaged.
                result = sameEntity(entity, playerFrom(this, -353925493645562621L, key), -296887800297610701L, key);
                // With a nonzero flag this block is skipped and the comparison result goes
                // straight to the exit test below.
                if (isZero(index)) {
                    if (!result) {
                        Location from = entityLocation(entity, -352036425730195527L, key);
                        Location to = playerLocation(playerForPull(this, -353925493645562621L, key), -357211527913543890L, key);
                        // Each axis is player coordinate minus entity coordinate, divided by π, so
                        // the vector points from the entity toward the player and grows with
                        // distance. Example: an entity 5 blocks away along x gets dx = 5 / π ≈
                        // 1.59.
                        double dx = (targetX(to, -353444510403136852L, key) - sourceX(from, -353444510403136852L, key)) / Math.PI;
                        double dy = (targetY(to, -347120962788263365L, key) - sourceY(from, -347120962788263365L, key)) / Math.PI;
                        double dz = (targetZ(to, -359376959368733627L, key) - sourceZ(from, -359376959368733627L, key)) / Math.PI;
                        // The raw vector and the factor 0.8 go to scale, and scale's returned
                        // Vector, not the raw one, is what setVelocity receives along with the
                        // entity.
                        setVelocity(entity, scale(new Vector(dx, dy, dz), 0.8, -343731259928100621L, key),
                                -351647920712331474L, key);
                        // damageOf returns an int built from the three damage parts and an
                        // ArtifactHeavenly. It is widened to double for damage, so the amount
                        // passed is always a whole number.
                        damage(entity,
                                damageOf((short) damageA, ownerForDamage(this, -358591715428182172L, key), damageB, damageC,
                                -348305135553791433L, key), -337029772719137382L, key);
                    }
                    // Goes straight back to hasNext, so with a zero flag the sameEntity result
                    // never reaches the exit test below.
                    checkNext = true;
                    continue;
                }
            }

            // With a zero flag, result is false here only when hasNext returned false, meaning
            // every nearby entity has been visited.
            if (!result) {
                if (isZero(index)) {
                    // If controlFlagAtEnd returns zero, the run ends without storing anything.
                    if (!isNonZero(controlFlagAtEnd(-349987018602195404L, key))) {
                        return;
                    }
                    // The local flag was zero on this path, so storeFlag is always given 1 here.
                    index++;
                    storeFlag(index, -359609776420303394L, key);
                    return;
                }
                checkNext = true;
                continue;
            }
            // hasNext returned true, so the next pass takes an element with next().
            checkNext = false;
        }
    }

    /**
     * Called only from the static initializer. Calling it again would just rewrite the same four
     * values into a new array.
     */
    private static void initShifts() {
        shifts = new int[4];
        shifts[0] = 32;
        shifts[1] = 48;
        shifts[2] = 16;
        shifts[3] = 1;
    }

    private static boolean isZero(int paramInt)
    {
        return paramInt == 0;
    }

    private static boolean isNonZero(int paramInt)
    {
        return paramInt != 0;
    }

    /**
     * Zero counts as used up, so a count that lands exactly on 0 already cancels.
     */
    private static boolean isNotPositive(int paramInt)
    {
        return paramInt <= 0;
    }

    /**
     * Links slot 0 on first call and invokes its target with the task, the value and both keys. It
     * asks for the same name and setterType as setTicks but keeps its own slot, so each call site
     * is bootstrapped separately.
     */
    private static void initTicks(HeavenlyPullTask task, int ticks, long siteKey, long key) {
        // The null check is not locked, so two threads may both bootstrap. keep stores only the
        // first result, and both callers go on with that one.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrap(), MethodHandles.lookup(), "A", setterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(task, ticks, siteKey, key);
        } catch (Throwable thrown) {
            // invokeExact needs the call's static argument and result types to match the target
            // type exactly. pass rethrows whatever the target throws, checked or not, unchanged.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the bootstrap handle that every other slot links through, and it is resolved
     * only once. If looking up KeyedCallSites.bootstrap fails, that failure is cached, and every
     * call site that links afterwards fails with it.
     */
    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // findStatic demands the exact type from bootstrapType, so a bootstrap method with
                // any other parameter or return type is not found.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(KeyedCallSites.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The (Lookup, String, MethodType) to CallSite shape is also the argument order Linkage.site
     * passes, so the two must change together.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * Shared by slots 0 and 4. Their invokeExact calls must pass (task, int, long, long) with no
     * result.
     */
    private static MethodType setterType() {
        Class<?>[] parameters = {HeavenlyPullTask.class, int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Links slot 2 and returns its target's int. The short and char parameter types mean callers
     * pass only 16 bits for partB and partC.
     */
    private static int readDuration(int partA, short partB, char partC, ArtifactHeavenly owner, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00e3", readDurationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(partA, partB, partC, owner, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * invokeExact in readDuration checks its argument and cast types against this type at call
     * time, so the parameter order here and there must stay identical.
     */
    private static MethodType readDurationType() {
        Class<?>[] parameters = {int.class, short.class, char.class, ArtifactHeavenly.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Takes only the two keys, with no receiver, and returns an int flag. It shares flagType with
     * controlFlagAtEnd but has its own slot 3.
     */
    private static int controlFlag(long siteKey, long key) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00c3", flagType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType flagType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 4. It is linked separately from initTicks' slot 0 even though it asks for the same name
     * and type.
     */
    private static void setTicks(HeavenlyPullTask task, int ticks, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrap(), MethodHandles.lookup(), "A", setterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(task, ticks, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * getTicks (slot 5) and getTicksLeft (slot 6) request the same name and intGetterType, yet
     * each gets its call site from its own bootstrap call.
     */
    private static int getTicks(HeavenlyPullTask task, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00fa", intGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(task, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType intGetterType() {
        Class<?>[] parameters = {HeavenlyPullTask.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int getTicksLeft(HeavenlyPullTask task, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00fa", intGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(task, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7. taskActionType has the same parameters as intGetterType but returns void, so the two
     * types never compare equal in site.
     */
    private static void cancelTask(HeavenlyPullTask task, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", taskActionType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(task, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType taskActionType() {
        Class<?>[] parameters = {HeavenlyPullTask.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 8. Collection and Iterator are raw here, so element types stay unchecked until the cast
     * in run().
     */
    private static Iterator iteratorOf(Collection collection, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", iteratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(collection, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType iteratorType() {
        Class<?>[] parameters = {Collection.class, long.class, long.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    /**
     * Slot 9. The radius is a double here while radiusOf returns int, so run() widens it at the
     * call; nearbyType must keep double to match.
     */
    private static Collection nearbyEntities(Location location, double radius, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", nearbyType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Collection) ((CallSite) linked.get()).getTarget().invokeExact(location, radius, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType nearbyType() {
        Class<?>[] parameters = {Location.class, double.class, long.class, long.class};
        return MethodType.methodType(Collection.class, parameters);
    }

    /**
     * Slot 10. It shares playerLocationType with playerLocation in slot 19, but the two are linked
     * independently.
     */
    private static Location locationOf(Player player, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", playerLocationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(player, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType playerLocationType() {
        Class<?>[] parameters = {Player.class, long.class, long.class};
        return MethodType.methodType(Location.class, parameters);
    }

    /**
     * Slot 11. It is one of three Player getters (slots 11, 17, 20) that all use playerGetterType.
     */
    private static Player playerOf(HeavenlyPullTask task, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00fa", playerGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(task, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType playerGetterType() {
        Class<?>[] parameters = {HeavenlyPullTask.class, long.class, long.class};
        return MethodType.methodType(Player.class, parameters);
    }

    /**
     * Slot 12. The parameter order char, int, int, owner matches the char cast of radiusA in
     * run().
     */
    private static int radiusOf(char partA, int partB, int partC, ArtifactHeavenly owner, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00e3", radiusType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(partA, partB, partC, owner, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType radiusType() {
        Class<?>[] parameters = {char.class, int.class, int.class, ArtifactHeavenly.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 13. It uses the same name and ownerGetterType as ownerForDamage in slot 31.
     */
    private static ArtifactHeavenly ownerOf(HeavenlyPullTask task, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00fa", ownerGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (ArtifactHeavenly) ((CallSite) linked.get()).getTarget().invokeExact(task, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType ownerGetterType() {
        Class<?>[] parameters = {HeavenlyPullTask.class, long.class, long.class};
        return MethodType.methodType(ArtifactHeavenly.class, parameters);
    }

    /**
     * Slot 14. With a zero flag this is the only way the loop in run() learns it may stop.
     */
    private static boolean hasNext(Iterator iterator, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", hasNextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(iterator, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType hasNextType() {
        Class<?>[] parameters = {Iterator.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 15. The declared Object result makes run() cast each element.
     */
    private static Object next(Iterator iterator, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", nextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(iterator, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType nextType() {
        Class<?>[] parameters = {Iterator.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Slot 16. Taking two Objects lets any pair of references be compared; run() uses the result
     * to skip the player.
     */
    private static boolean sameEntity(Object first, Object second, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", equalsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType equalsType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    private static Player playerFrom(HeavenlyPullTask task, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00fa", playerGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(task, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Location entityLocation(LivingEntity entity, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", entityLocationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(entity, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType entityLocationType() {
        Class<?>[] parameters = {LivingEntity.class, long.class, long.class};
        return MethodType.methodType(Location.class, parameters);
    }

    private static Location playerLocation(Player player, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", playerLocationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linked.get()).getTarget().invokeExact(player, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Player playerForPull(HeavenlyPullTask task, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00fa", playerGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(task, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slots 21 to 26 hold the six coordinate readers, each linked separately with coordinateType,
     * taking a Location and returning a double.
     */
    private static double targetX(Location location, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", coordinateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType coordinateType() {
        Class<?>[] parameters = {Location.class, long.class, long.class};
        return MethodType.methodType(double.class, parameters);
    }

    private static double sourceX(Location location, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", coordinateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double targetY(Location location, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", coordinateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double sourceY(Location location, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", coordinateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double targetZ(Location location, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", coordinateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static double sourceZ(Location location, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", coordinateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact(location, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 27. It returns nothing, so run() ignores any outcome beyond exceptions.
     */
    private static void setVelocity(LivingEntity entity, Vector velocity, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", velocityType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(entity, velocity, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType velocityType() {
        Class<?>[] parameters = {LivingEntity.class, Vector.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 28. It returns a Vector, which run() passes on instead of the one it built.
     */
    private static Vector scale(Vector vector, double factor, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", scaleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (Vector) ((CallSite) linked.get()).getTarget().invokeExact(vector, factor, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType scaleType() {
        Class<?>[] parameters = {Vector.class, double.class, long.class, long.class};
        return MethodType.methodType(Vector.class, parameters);
    }

    /**
     * Slot 29. The amount is a double, so run() widens damageOf's int here.
     */
    private static void damage(LivingEntity entity, double amount, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00d5", damageType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(entity, amount, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType damageType() {
        Class<?>[] parameters = {LivingEntity.class, double.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 30. Its parameter order (short, owner, int, int) differs from radiusOf's, and the
     * invokeExact arguments must follow damageAmountType exactly.
     */
    private static int damageOf(short partA, ArtifactHeavenly owner, int partB, int partC, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00e3", damageAmountType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(partA, owner, partB, partC, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType damageAmountType() {
        Class<?>[] parameters = {short.class, ArtifactHeavenly.class, int.class, int.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static ArtifactHeavenly ownerForDamage(HeavenlyPullTask task, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00fa", ownerGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            return (ArtifactHeavenly) ((CallSite) linked.get()).getTarget().invokeExact(task, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 32. It shares flagType with controlFlag but is a separate call site.
     */
    private static int controlFlagAtEnd(long siteKey, long key) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(bootstrap(), MethodHandles.lookup(), "\u00c3", flagType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 33, the highest index the cells array allows.
     */
    private static void storeFlag(int value, long siteKey, long key) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(bootstrap(), MethodHandles.lookup(), "x", storeFlagType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value, siteKey, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType storeFlagType() {
        Class<?>[] parameters = {int.class, long.class, long.class};
        return MethodType.methodType(void.class, parameters);
    }

    // Lazily links each call site once and caches either the result or the linkage error.
    private static final class Linkage {
        /**
         * One slot per helper, indexes 0 through 33. Slot 1 holds the bootstrap MethodHandle and
         * the others hold CallSites. An index of 34 or more would make get throw
         * IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(34);
        /**
         * Each keep call passes either a non-null value with a null error or a null value with an
         * error, so get either returns or throws.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty slot, so the first Linkage stored wins and is never
         * replaced. The slot is read again so a thread that lost the race returns the winner's
         * entry, not its own.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the same cached error instance on every call, so every failure on a slot shows
         * the stack trace from the first link attempt.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments are the Lookup, the name and the MethodType, in that order; arguments[2] is
         * the type the caller will invoke with.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the Object array to the bootstrap's parameters, so no
                // exact typing applies to this call.
                Object made = bootstrap.invokeWithArguments(arguments);
                // instanceof is false for null, so a null result is rejected here too.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Requires an exact type match, so a target that would fail every later
                // invokeExact is rejected once at link time instead.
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

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflection failure to a LinkageError. A LinkageError cause is returned as is.
         * IllegalAccessException, NoSuchMethodException and NoSuchFieldException become the
         * matching Error, and any other type becomes IncompatibleClassChangeError, keeping the
         * message.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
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
            // The cause points at the underlying cause when there is one, else at the reflective
            // exception itself, so the first failure stays reachable.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The cast to T is unchecked and erased, so the original throwable is thrown unchanged
         * without callers declaring it. The method never returns; its RuntimeException return type
         * only lets callers write throw pass(...).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
