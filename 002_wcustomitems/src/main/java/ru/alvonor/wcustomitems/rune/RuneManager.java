/*
 * Loads a Rune from configuration. loadRune builds each configuration path from a StringBuilder
 * chain, reads the values, and feeds them into a new Rune and its list of RuneEffect objects.
 * Apart from constructors and the CustomItemType$Title._____6 strings, every call goes through a
 * private static wrapper. The wrapper links a java.lang.invoke CallSite through
 * CallSites.bootstrap on first use, then calls its target with invokeExact. Each wrapper owns one
 * slot of the static Linkage.cells array, so a site is linked once per class and shared by all
 * instances and threads. A link failure is cached in its slot, while exceptions thrown by a target
 * propagate unchanged on each call.
 */
package ru.alvonor.wcustomitems.rune;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;
import ru.alvonor.wcustomitems.item.ItemBuilder;
import ru.alvonor.wcustomitems.tools.Logger;

/**
 * Instances hold only a logger; the linked sites live in static slots, so a second manager reuses
 * every site the first one already linked.
 */
public class RuneManager {

    /**
     * Set once in the constructor from className(classOf(this)); getLogger returns what the
     * fieldLogger site yields for this instance rather than reading the field directly.
     */
    private Logger logger;

    /**
     * Reads one rune definition addressed by path and returns it populated, in a fixed order:
     * item, power, key, unique id, power fallback, construction, three string options, flag,
     * optional effects, then the completion log. Any exception from a linked call leaves the
     * method unchanged and no Rune is returned, although calls made before the failure, such as
     * saveUniqueId, have already run.
     */
    public Rune loadRune(FileConfiguration fileConfiguration, String path) {

        // Built inside out: itemPathPrefix(path) seeds a StringBuilder, itemPathAppend combines it
        // with a _____6 string, and itemPath yields a String. loadItem takes the itemConfig result
        // and that String, and buildItem turns the ItemBuilder it returns into the ItemStack.
        ItemStack itemStack = buildItem(loadItem(itemConfig(),
                itemPath(itemPathAppend(new StringBuilder(itemPathPrefix(path)),
                CustomItemType$Title._____6("", 935204604)))));

        // Same prefix, append and finish chain as the item, through slots 10, 9 and 8. readPower
        // returns a primitive int, so no null can arrive here; only values of zero or below are
        // replaced further down.
        int power = readPower(powerPath(powerPathAppend(new StringBuilder(powerPathPrefix(path)),
                CustomItemType$Title._____6("", -1843102939))));

        // split is linked as (Object,Object)String[] and receives the raw path first and a _____6
        // string second; the array must be at least as long as the offset subtracted on the next
        // line.
        String[] keys = split(path, CustomItemType$Title._____6("", 1463465705));
        // Takes one element counted back from the end of keys. If keys is shorter than that
        // offset, the index goes negative and an ArrayIndexOutOfBoundsException ends the load
        // before anything is logged.
        String runeKey = keys[keys.length - (int) ((long) -1393014152 ^ -1393014151)];
        // The message is a StringBuilder seeded with a _____6 string, then runeKey, then a second
        // _____6 string, finished by loadingMessage. loadingLogger(this) supplies the first
        // argument of the (Object,Object)void logLoading site.
        logLoading(loadingLogger(this),
                loadingMessage(loadingMessageAppendSuffix(loadingMessageAppendName(new StringBuilder(CustomItemType$Title._____6("",
                2124779307)), runeKey), CustomItemType$Title._____6("", -1823955156))));
        // Assigned on exactly one of the two branches below, so it is definitely set before the
        // Rune constructor runs.
        UUID uuid;
        // Only a null result takes the generating branch; any non-null text, even empty, goes to
        // parsing. The path is a _____6 prefix plus runeKey, so runes whose keys end up equal read
        // the same entry.
        if (readUniqueId(uniqueIdConfig(),
                uniqueIdPath(uniqueIdPathAppend(new StringBuilder(CustomItemType$Title._____6("",
                736169099)), runeKey))) != null) {

            // The text tested above and the text parsed here come from two separately linked
            // lookups with separately built paths. The test and the parse agree only while both
            // chains resolve to the same entry, and anything parseUniqueId throws on unparsable
            // text leaves loadRune.
            uuid = parseUniqueId(readStoredUniqueId(storedUniqueIdConfig(),
                    storedUniqueIdPath(storedUniqueIdPathAppend(new StringBuilder(CustomItemType$Title._____6("",
                    -297101430)), runeKey))));

        } else {

            // Reached only when the lookup returned null; the ()UUID site takes no arguments.
            uuid = randomUniqueId();
            // Stores the new id as text under its own _____6 prefix plus runeKey. saveUniqueId
            // receives only the path and the text, so the place it writes to is fixed by how that
            // site is linked.
            saveUniqueId(savePath(savePathAppend(new StringBuilder(CustomItemType$Title._____6("",
                    1831521818)), runeKey)), uniqueIdText(uuid));

        }

        // Non-positive power falls back to the default value
        if (power <= 0) {

            // Applied after the id step and before construction, so the Rune receives this value
            // instead of the read one; positive values of any size pass through untouched.
            power = (int) ((long) 130680941 ^ 130680913);

        }

        // Created before its options and effects, which are then applied through linked setters
        // and the effects list, so the constructor only needs key, id, item and power.
        Rune newRune = new Rune(runeKey, uuid, itemStack, power);
        // Each option follows the prefix, append, finish, read chain with its own sites.
        // setFirstOption takes the Rune and the String as (Object,Object)void, and a null read is
        // handed to it as is.
        setFirstOption(newRune,
                readFirstOption(firstOptionPath(firstOptionPathAppend(new StringBuilder(firstOptionPathPrefix(path)),
                CustomItemType$Title._____6("", -280298214)))));
        // Same shape as the first option, through slots 40, 39, 38, 37 and 36.
        setSecondOption(newRune,
                readSecondOption(secondOptionPath(secondOptionPathAppend(new StringBuilder(secondOptionPathPrefix(path)),
                CustomItemType$Title._____6("", -749539888)))));
        // Same shape again, through slots 45, 44, 43, 42 and 41.
        setThirdOption(newRune,
                readThirdOption(thirdOptionPath(thirdOptionPathAppend(new StringBuilder(thirdOptionPathPrefix(path)),
                CustomItemType$Title._____6("", 1470792638)))));
        // readFlag returns a primitive boolean and setFlag is linked as (Object,boolean)void, so
        // the value travels unboxed. These call expressions and both MethodTypes must change
        // together for invokeExact to keep matching.
        setFlag(newRune,
                readFlag(flagPath(flagPathAppend(new StringBuilder(flagPathPrefix(path)),
                CustomItemType$Title._____6("", 272004863)))));
        // Only the nullness of this List is used. When it is null the rune is returned without
        // effects, and the list itself is never iterated.
        if (readEffectSection(effectSectionPath(effectSectionPathAppend(new StringBuilder(effectSectionPathPrefix(path)),
                CustomItemType$Title._____6("", 898993080)))) != null) {

            // The keys come from a second chain, independent of the section test above, and are
            // wrapped by effectIterator; an empty list skips the loop entirely.
            Iterator potionEffectElements = effectIterator(readEffectKeys(effectKeysPath(effectKeysPathAppend(new StringBuilder(effectKeysPathPrefix(path)),
                    CustomItemType$Title._____6("", -2083031522)))));

            // hasNext and next are linked sites too, typed (Object)boolean and (Object)Object.
            while (hasNext(potionEffectElements)) {

                // The cast throws ClassCastException if the key list yields anything but strings,
                // which aborts the whole load.
                String potionEffectElement = (String) next(potionEffectElements);
                // Receives the raw key string; the result goes into the RuneEffect with no null
                // check.
                PotionEffectType potionEffectType = potionEffectType(potionEffectElement);
                // Each bound uses a four-part path: a prefix from path, a section string, the
                // current key, and a suffix string, finished into a String and read as int. For
                // key k the builder holds prefix, section, k, suffix in that order, so each
                // effect's values sit under its own key.
                int minLevel = readMinLevel(minLevelPath(minLevelPathAppendSuffix(minLevelPathAppendKey(minLevelPathAppendSection(new StringBuilder(minLevelPathPrefix(path)),
                        CustomItemType$Title._____6("", -2007953059)), potionEffectElement),
                        CustomItemType$Title._____6("", 1346390256))));
                // Same shape as the minimum level, with its own slots 74 down to 69 and its own
                // section and suffix strings.
                int maxLevel = readMaxLevel(maxLevelPath(maxLevelPathAppendSuffix(maxLevelPathAppendKey(maxLevelPathAppendSection(new StringBuilder(maxLevelPathPrefix(path)),
                        CustomItemType$Title._____6("", -1964324724)), potionEffectElement),
                        CustomItemType$Title._____6("", -1204658106))));
                // Duration bounds repeat the shape through slots 80 to 75 and 86 to 81. Minimum
                // and maximum are read independently and passed on exactly as read.
                int minDuration = readMinDuration(minDurationPath(minDurationPathAppendSuffix(minDurationPathAppendKey(minDurationPathAppendSection(new StringBuilder(minDurationPathPrefix(path)),
                        CustomItemType$Title._____6("", 1129287861)), potionEffectElement),
                        CustomItemType$Title._____6("", 840014868))));
                int maxDuration = readMaxDuration(maxDurationPath(maxDurationPathAppendSuffix(maxDurationPathAppendKey(maxDurationPathAppendSection(new StringBuilder(maxDurationPathPrefix(path)),
                        CustomItemType$Title._____6("", -355854039)), potionEffectElement),
                        CustomItemType$Title._____6("", 2002686984))));
                // Arguments are type, minLevel, maxLevel, minDuration, maxDuration in that order;
                // four are int, so swapping any two of them still compiles.
                RuneEffect runeEffect = new RuneEffect(potionEffectType, minLevel, maxLevel, minDuration, maxDuration);
                // effects(newRune) is fetched again on every pass, and the boolean from addEffect
                // is discarded.
                addEffect(effects(newRune), runeEffect);

            }

        }

        // Runs only after every effect has been added, so a loading entry with no matching
        // completion entry marks a load that threw partway.
        logLoaded(loadedLogger(this),
                loadedMessage(loadedMessageAppendSuffix(loadedMessageAppendName(new StringBuilder(CustomItemType$Title._____6("",
                69474434)), runeKey),
                CustomItemType$Title._____6("", -588168621))));

        // The instance built above, now carrying its options, flag and effects.
        return newRune;

    }

    /**
     * Links only the classOf and className sites; every site used by loadRune stays unlinked until
     * the first load.
     */
    public RuneManager() {

        // classOf receives this, and its Class result feeds className; the String from className
        // names the Logger.
        this.logger = new Logger(className(classOf(this)));

    }

    /**
     * Passes this to the (Object)Logger site in slot 94.
     */
    public Logger getLogger() {

        return fieldLogger(this);

    }

    /**
     * Pattern shared by every wrapper below: read the slot, link on a miss, then invoke the
     * target. Slot 0 is linked as (Object)ItemStack, and its result is passed to the Rune
     * constructor.
     */
    private static ItemStack buildItem(Object value) {
        // A volatile read through AtomicReferenceArray; once the slot is filled, this read is the
        // whole linking cost of a call.
        Linkage linked = Linkage.cells.get(0);
        // Two threads can both see null and both bootstrap. keep stores only the first result and
        // returns the stored entry to every racer, so all callers share one CallSite.
        if (linked == null) {
            try {
                // bootstrapHandle is called inside this try, so its cached LinkageError, and any
                // BootstrapMethodError from Linkage.site, is caught below and recorded for this
                // slot too.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        itemStackSignature()), null);
            } catch (LinkageError error) {
                // Storing the error makes the failure permanent for this slot: later calls find a
                // non-null entry and get rethrows the same error. Errors that are not
                // LinkageErrors escape without being stored, so those cases are retried on the
                // next call.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // The (ItemStack) cast and single Object argument give the exact call type
            // (Object)ItemStack, which must equal itemStackSignature. Editing only one of them
            // throws WrongMethodTypeException here on every call, and that exception is not
            // cached.
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            // Whatever get or the target throws, checked or not, propagates unchanged; the throw
            // keyword only tells the compiler that this path ends.
            throw Linkage.pass(thrown);
        }
    }

    // Bootstrap method shared by every call site of this class
    private static MethodHandle bootstrapHandle() {
        // Slot 1 caches the bootstrap handle itself, so the reflective lookup runs once however
        // many other slots get linked.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static CallSites.bootstrap typed (Object,Object,Object)Object.
                // Linkage.site later calls it with a Lookup, an empty name and a MethodType, which
                // invokeWithArguments adapts to that generic type.
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", bootstrapSignature()),
                        null);
            } catch (ReflectiveOperationException error) {
                // Linkage.failure turns reflective failures into the matching LinkageError, so
                // they fit the cache and are caught by the callers' LinkageError handlers.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // Throws the cached error if the lookup failed. Callers reach this line inside their own
        // try, so the same failure is then cached in their slot as well.
        return (MethodHandle) linked.get();
    }

    /**
     * Used only for the reflective lookup of the bootstrap method: three Object parameters and an
     * Object result.
     */
    private static MethodType bootstrapSignature() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Must match the cast and single argument in buildItem's invokeExact; Linkage.site compares
     * the bootstrapped target type with this value using equals.
     */
    private static MethodType itemStackSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * Slot 2, typed (Object,Object)ItemBuilder. loadRune passes the itemConfig result first and
     * the item path second, then hands the ItemBuilder to buildItem.
     */
    private static ItemBuilder loadItem(Object first, Object second) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        itemBuilderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (ItemBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Used only by loadItem; the bootstrapped target must have exactly this type or linking fails.
     */
    private static MethodType itemBuilderSignature() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(ItemBuilder.class, parameters);
    }

    /**
     * Slot 3, typed ()FileConfiguration and called with no arguments; its result is the first
     * argument to loadItem.
     */
    private static FileConfiguration itemConfig() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        configSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * No parameters and a FileConfiguration result; shared by the three configuration sites in
     * slots 3, 18 and 23.
     */
    private static MethodType configSignature() {
        Class<?>[] parameters = {};
        return MethodType.methodType(FileConfiguration.class, parameters);
    }

    /**
     * Slot 4, typed (Object)String; takes the StringBuilder from itemPathAppend and yields the
     * String passed to loadItem.
     */
    private static String itemPath(Object value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * One Object in, String out. Every prefix and path-finishing site uses it, as do the three
     * option readers, uniqueIdText, loadingMessage, loadedMessage and className.
     */
    private static MethodType stringSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 5; takes the builder seeded from itemPathPrefix and a _____6 string, and its
     * StringBuilder result feeds itemPath.
     */
    private static StringBuilder itemPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by every append site. Because Linkage.site demands an exact type, a target returning
     * void or Object would fail to link in any of these slots.
     */
    private static MethodType builderSignature() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Slot 6; called with loadRune's path, and its String seeds the StringBuilder for the item
     * path.
     */
    private static String itemPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7, typed (Object)int. The primitive return means loadRune can only test the value
     * numerically, never for null.
     */
    private static int readPower(Object value) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        intSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Primitive int result; shared by readPower and the four effect readers in slots 63, 69, 75
     * and 81.
     */
    private static MethodType intSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 8; yields the String handed to readPower.
     */
    private static String powerPath(Object value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 9; takes the power builder and the second _____6 string of loadRune, matching slot 5's
     * role for the item.
     */
    private static StringBuilder powerPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 10; called with loadRune's path to seed the power builder.
     */
    private static String powerPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 11; receives the path first and a _____6 string second, and loadRune indexes the
     * returned array from its end.
     */
    private static String[] split(Object first, Object second) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        splitSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * String[] result over two Object arguments; used only by split.
     */
    private static MethodType splitSignature() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(String[].class, parameters);
    }

    /**
     * Slot 12, typed (Object,Object)void; receives the logger from loadingLogger first and the
     * finished message second.
     */
    private static void logLoading(Object first, Object second) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        voidSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Two Object parameters and no result; shared by both log sites, saveUniqueId and the three
     * option setters.
     */
    private static MethodType voidSignature() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 13, typed (Object)Logger; receives this and supplies the first argument of logLoading.
     */
    private static Logger loadingLogger(Object value) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        loggerSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Logger result over one Object; shared by loadingLogger, loadedLogger and fieldLogger.
     */
    private static MethodType loggerSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Logger.class, parameters);
    }

    /**
     * Slot 14; yields the finished loading message from the builder.
     */
    private static String loadingMessage(Object value) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 15; applied last in the loading chain, after runeKey, so its string ends the message.
     */
    private static StringBuilder loadingMessageAppendSuffix(Object first, Object second) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 16; applied first to the builder seeded with the message prefix, and receives runeKey.
     */
    private static StringBuilder loadingMessageAppendName(Object first, Object second) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 17, typed (Object,Object)String; receives the uniqueIdConfig result and a path, and
     * loadRune only compares the result with null.
     */
    private static String readUniqueId(Object first, Object second) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        pairStringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same parameters as builderSignature but a String result; it has to be a separate MethodType
     * because Linkage.site compares types with equals.
     */
    private static MethodType pairStringSignature() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 18; its result is the first argument of readUniqueId.
     */
    private static FileConfiguration uniqueIdConfig() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        configSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 19; yields the path String for the existence check.
     */
    private static String uniqueIdPath(Object value) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 20; combines the id prefix builder with runeKey.
     */
    private static StringBuilder uniqueIdPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 21, typed (Object)UUID; anything it throws for text it cannot handle leaves loadRune
     * unchanged through Linkage.pass.
     */
    private static UUID parseUniqueId(Object value) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        uuidSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (UUID) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * UUID result over one Object; used only by parseUniqueId.
     */
    private static MethodType uuidSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(UUID.class, parameters);
    }

    /**
     * Slot 22; the same type as slot 17 but linked and cached separately, and its result goes to
     * parseUniqueId.
     */
    private static String readStoredUniqueId(Object first, Object second) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        pairStringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 23; supplies the first argument of readStoredUniqueId.
     */
    private static FileConfiguration storedUniqueIdConfig() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        configSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 24; yields the path for the second id read.
     */
    private static String storedUniqueIdPath(Object value) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 25; joins the second id prefix builder with runeKey.
     */
    private static StringBuilder storedUniqueIdPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 26, typed ()UUID; called only after the existence check returned null.
     */
    private static UUID randomUniqueId() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        newUuidSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (UUID) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * UUID result with no parameters; kept separate from uuidSignature because the arity differs.
     */
    private static MethodType newUuidSignature() {
        Class<?>[] parameters = {};
        return MethodType.methodType(UUID.class, parameters);
    }

    /**
     * Slot 27, typed (Object,Object)void; receives the save path first and the id text second, and
     * returns nothing to check.
     */
    private static void saveUniqueId(Object first, Object second) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        voidSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 28; yields the save path String.
     */
    private static String savePath(Object value) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 29; joins the save prefix builder with runeKey.
     */
    private static StringBuilder savePathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 30, typed (Object)String; receives the newly generated UUID, and its String is the
     * second argument of saveUniqueId.
     */
    private static String uniqueIdText(Object value) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 31; takes the Rune first and the option String second.
     */
    private static void setFirstOption(Object first, Object second) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        voidSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 32, typed (Object)String; its result, null or not, goes straight to setFirstOption.
     */
    private static String readFirstOption(Object value) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 33; yields the path passed to readFirstOption.
     */
    private static String firstOptionPath(Object value) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 34; combines the first option builder with its _____6 string.
     */
    private static StringBuilder firstOptionPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 35; seeds the first option builder from loadRune's path.
     */
    private static String firstOptionPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 36; takes the Rune and the second option String.
     */
    private static void setSecondOption(Object first, Object second) {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        voidSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 37; its String goes to setSecondOption without checks.
     */
    private static String readSecondOption(Object value) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 38; yields the path for readSecondOption.
     */
    private static String secondOptionPath(Object value) {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 39; combines the second option builder with its own _____6 string.
     */
    private static StringBuilder secondOptionPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 40; seeds the second option builder from path.
     */
    private static String secondOptionPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 41; takes the Rune and the third option String.
     */
    private static void setThirdOption(Object first, Object second) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        voidSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 42; its String goes to setThirdOption without checks.
     */
    private static String readThirdOption(Object value) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 43; yields the path for readThirdOption.
     */
    private static String thirdOptionPath(Object value) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 44; combines the third option builder with its own _____6 string.
     */
    private static StringBuilder thirdOptionPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 45; seeds the third option builder from path.
     */
    private static String thirdOptionPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 46; the boolean stays primitive in both the Java parameter and the linked type, so the
     * call is exact without boxing.
     */
    private static void setFlag(Object first, boolean flag) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        flagSetterSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, flag);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object plus primitive boolean, no result; the only signature here with a primitive
     * parameter.
     */
    private static MethodType flagSetterSignature() {
        Class<?>[] parameters = {Object.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 47, typed (Object)boolean; its value goes straight into setFlag.
     */
    private static boolean readFlag(Object value) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        booleanSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Boolean result over one Object; shared by readFlag and hasNext.
     */
    private static MethodType booleanSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 48; yields the path for readFlag.
     */
    private static String flagPath(Object value) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 49; combines the flag builder with its _____6 string.
     */
    private static StringBuilder flagPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 50; seeds the flag builder from path.
     */
    private static String flagPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 51, typed (Object)List; loadRune tests only this result for null, to decide whether
     * effects are read at all.
     */
    private static List readEffectSection(Object value) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        listSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * List result over one Object; shared by readEffectSection, readEffectKeys and effects.
     */
    private static MethodType listSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Slot 52; yields the path for the section test.
     */
    private static String effectSectionPath(Object value) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 53; combines the section builder with its _____6 string.
     */
    private static StringBuilder effectSectionPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 54; seeds the section builder from path.
     */
    private static String effectSectionPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 55, typed (Object)Iterator; receives the key list, and the returned iterator drives the
     * effect loop.
     */
    private static Iterator effectIterator(Object value) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        iteratorSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Iterator result over one Object; used only by effectIterator.
     */
    private static MethodType iteratorSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    /**
     * Slot 56; a separate read from slot 51, so the loop iterates whatever this site returns for
     * its own path.
     */
    private static List readEffectKeys(Object value) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        listSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 57; yields the path for the key list.
     */
    private static String effectKeysPath(Object value) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 58; combines the key list builder with its _____6 string.
     */
    private static StringBuilder effectKeysPathAppend(Object first, Object second) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 59; seeds the key list builder from path.
     */
    private static String effectKeysPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 60; polled before each next call, and the loop ends when it returns false.
     */
    private static boolean hasNext(Object value) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        booleanSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 61, typed (Object)Object; loadRune casts its result to String.
     */
    private static Object next(Object value) {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        objectSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Object to Object; used only by next.
     */
    private static MethodType objectSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Slot 62, typed (Object)PotionEffectType; receives each key string from the loop.
     */
    private static PotionEffectType potionEffectType(Object value) {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        potionSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }
        try {
            return (PotionEffectType) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * PotionEffectType result over one Object; used only by potionEffectType.
     */
    private static MethodType potionSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(PotionEffectType.class, parameters);
    }

    /**
     * Slot 63, typed (Object)int; the value becomes minLevel of the current RuneEffect.
     */
    private static int readMinLevel(Object value) {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        intSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 64; finishes the minimum level path into a String.
     */
    private static String minLevelPath(Object value) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 65; the last append, adding the suffix after the key.
     */
    private static StringBuilder minLevelPathAppendSuffix(Object first, Object second) {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 66; inserts the current effect key between section and suffix.
     */
    private static StringBuilder minLevelPathAppendKey(Object first, Object second) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 67; the first append, adding the section string to the prefix builder.
     */
    private static StringBuilder minLevelPathAppendSection(Object first, Object second) {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 68; seeds the minimum level builder from path, once per effect.
     */
    private static String minLevelPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 69; the value becomes maxLevel of the current RuneEffect.
     */
    private static int readMaxLevel(Object value) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        intSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(69, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 70; finishes the maximum level path.
     */
    private static String maxLevelPath(Object value) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 71; adds the maximum level suffix after the key.
     */
    private static StringBuilder maxLevelPathAppendSuffix(Object first, Object second) {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 72; inserts the key for the maximum level.
     */
    private static StringBuilder maxLevelPathAppendKey(Object first, Object second) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage.keep(72,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 73; adds the maximum level section string.
     */
    private static StringBuilder maxLevelPathAppendSection(Object first, Object second) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage.keep(73,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 74; seeds the maximum level builder from path.
     */
    private static String maxLevelPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 75; the value becomes minDuration of the current RuneEffect.
     */
    private static int readMinDuration(Object value) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        intSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 76; finishes the minimum duration path.
     */
    private static String minDurationPath(Object value) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 77; adds the minimum duration suffix after the key.
     */
    private static StringBuilder minDurationPathAppendSuffix(Object first, Object second) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 78; inserts the key for the minimum duration.
     */
    private static StringBuilder minDurationPathAppendKey(Object first, Object second) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 79; adds the minimum duration section string.
     */
    private static StringBuilder minDurationPathAppendSection(Object first, Object second) {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 80; seeds the minimum duration builder from path.
     */
    private static String minDurationPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 81; the value becomes maxDuration of the current RuneEffect.
     */
    private static int readMaxDuration(Object value) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        intSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 82; finishes the maximum duration path.
     */
    private static String maxDurationPath(Object value) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 83; adds the maximum duration suffix after the key.
     */
    private static StringBuilder maxDurationPathAppendSuffix(Object first, Object second) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 84; inserts the key for the maximum duration.
     */
    private static StringBuilder maxDurationPathAppendKey(Object first, Object second) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 85; adds the maximum duration section string.
     */
    private static StringBuilder maxDurationPathAppendSection(Object first, Object second) {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 86; seeds the maximum duration builder from path.
     */
    private static String maxDurationPathPrefix(Object value) {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 87, typed (Object,Object)boolean; receives the list from effects first and the new
     * RuneEffect second.
     */
    private static boolean addEffect(Object first, Object second) {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage.keep(87,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        addSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(87, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Boolean result over two Objects; used only by addEffect.
     */
    private static MethodType addSignature() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Slot 88, typed (Object)List; receives the Rune and is called once per effect.
     */
    private static List effects(Object value) {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage.keep(88,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        listSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(88, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 89; the completion counterpart of logLoading, with the same type and argument order.
     */
    private static void logLoaded(Object first, Object second) {
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage.keep(89,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        voidSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(89, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 90; receives this and supplies the first argument of logLoaded.
     */
    private static Logger loadedLogger(Object value) {
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage.keep(90,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        loggerSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(90, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 91; yields the completion message.
     */
    private static String loadedMessage(Object value) {
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage.keep(91,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(91, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 92; the last step of the completion chain, adding its _____6 string after runeKey.
     */
    private static StringBuilder loadedMessageAppendSuffix(Object first, Object second) {
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage.keep(92,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(92, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 93; receives runeKey after the builder is seeded with the completion prefix.
     */
    private static StringBuilder loadedMessageAppendName(Object first, Object second) {
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage.keep(93,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        builderSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(93, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 94; receives this from getLogger.
     */
    private static Logger fieldLogger(Object value) {
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage.keep(94,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        loggerSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(94, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 95; called in the constructor with the result of classOf.
     */
    private static String className(Object value) {
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage.keep(95,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        stringSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(95, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 96, the highest index of the 97 slots; returns a raw Class.
     */
    private static Class classOf(Object value) {
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage.keep(96,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "",
                        classSignature()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(96, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Class result over one Object; used only by classOf.
     */
    private static MethodType classSignature() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Class.class, parameters);
    }

    // Lazily linked call sites; a link failure is remembered and rethrown on every later use
    private static final class Linkage {
        /**
         * Index 1 holds the bootstrap handle and every other index from 0 to 96 belongs to one
         * wrapper, so adding a wrapper needs a fresh index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(97);
        /**
         * The linked CallSite, or for slot 1 the bootstrap MethodHandle; null when error is set.
         */
        final Object value;
        /**
         * Set when linking failed; get throws it on every access.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet writes only into an empty slot, and the re-read returns whichever entry
         * won. A losing thread therefore drops its own result, success or error, in favour of the
         * first stored entry.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Callers cast the returned value to CallSite or MethodHandle according to their slot.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments holds the lookup, the name and the requested MethodType in that order, and
         * arguments[2] is read back below as the expected target type.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the three arguments to the bootstrap handle's generic
                // (Object,Object,Object)Object type.
                Object made = bootstrap.invokeWithArguments(arguments);
                // Any result that is not a CallSite is rejected here; the ClassCastException is
                // turned into a BootstrapMethodError by the catch below.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Requires an exact type match. For example, a target of (Object)Object fails for
                // a slot requesting (Object)String, so a successfully linked slot always carries
                // the requested type.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Errors, including LinkageErrors thrown by the bootstrap method itself, pass
                // through unchanged, and the wrappers cache only those that are LinkageErrors.
                throw error;
            } catch (Throwable thrown) {
                // Other throwables, including the two thrown above, are wrapped. Because
                // BootstrapMethodError is a LinkageError, the calling wrapper caches it.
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
         * Maps a reflective lookup failure onto a LinkageError so that slot 1 can cache it like
         * any other link failure.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A cause that is already a LinkageError is returned as is, with no new cause
            // attached.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // Default for other reflective failures, replaced by the checks below according to the
            // exception type. The three checked classes do not extend one another, so at most one
            // replacement applies; for example, a NoSuchMethodException becomes a
            // NoSuchMethodError with the same message.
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
            // Chains the underlying cause when there is one, otherwise the reflective exception
            // itself, so the original lookup failure stays in the stack trace.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchanged without declaring it
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // T is inferred as RuntimeException at each throw Linkage.pass(...) site, and the cast
            // is erased, so checked throwables from invokeExact leave the wrappers without a
            // throws clause.
            throw (T) thrown;
        }
    }

}
