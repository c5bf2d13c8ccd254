/*
 * Implements a give subcommand on top of Sub: execute resolves a player from args[1] and a custom
 * item from args[2], sends one message to the sender and one to that player, and then adds the
 * item's ItemStack to the player's inventory. tab offers candidates built from the items the
 * plugin's manager lists, once exactly three arguments are present. Apart from
 * CustomItemType$Title._____6, each call these methods make into the plugin, the server API or the
 * stream library goes through a private static helper. On first use, that helper links a CallSite
 * and then invokes its target with invokeExact. The helpers share the nested Linkage table, which
 * holds one linked result or one stored LinkageError per call point; cell 1 holds the bootstrap
 * handle that every other cell is linked through.
 */
package ru.alvonor.wcustomitems.commands;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Stream;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItem;
import ru.alvonor.wcustomitems.CustomItemManager;
import ru.alvonor.wcustomitems.CustomItemPlugin;
import ru.alvonor.wcustomitems.CustomItemType;
import ru.alvonor.wcustomitems.CustomItemType$Title;

/**
 * Every member besides the public overrides is static, so all instances share one Linkage table
 * and link each call point at most once per class load.
 */
public class CommandGive
        extends Sub {
    /**
     * Public, static and not final, so code outside this class can change it. When it is true,
     * each method below returns at its first check before any call site is linked: null from the
     * String and List methods, and true from execute.
     */
    public static boolean assertionsDisabled;

    public CommandGive() {
        super();
        boolean disabled = CommandGive.assertionsDisabled;
        // With the flag false this returns at once, and with it true the body ends here anyway, so
        // construction does the same work either way.
        if (!disabled) return;
    }

    @Override
    public String name() {
        boolean disabled = CommandGive.assertionsDisabled;
        // Both checks read the same local copy, so a change to the static flag after it was copied
        // is not seen during this call.
        if (disabled) return null;
        if (disabled) return null;
        // Returns whatever CustomItemType$Title._____6 gives for an empty string and this number;
        // the result is not cached, so _____6 runs on every call.
        return CustomItemType$Title._____6("", -672123654);
    }

    @Override
    public String[] aliases() {
        boolean disabled = CommandGive.assertionsDisabled;
        if (disabled) return null;
        if (disabled) return null;
        // Null is returned on both paths, flag set or not.
        return null;
    }

    @Override
    public String permission() {
        boolean disabled = CommandGive.assertionsDisabled;
        if (disabled) return null;
        if (disabled) return null;
        // Built the same way as name, with a different number passed to _____6.
        return CustomItemType$Title._____6("", -241577893);
    }

    @Override
    public String description() {
        boolean disabled = CommandGive.assertionsDisabled;
        if (disabled) return null;
        if (disabled) return null;
        // The _____6 result is passed through describe, which is linked in cell 30 with type
        // (Object)String.
        return CommandGive.describe(CustomItemType$Title._____6("", 2099997058));
    }

    @Override
    public List<String> tab(CommandSender sender, String[] args) {
        boolean disabled = CommandGive.assertionsDisabled;
        if (disabled) return null;
        if (disabled) return null;
        // Candidates come only at exactly three arguments; for a length of 2 or 4 the method falls
        // through and returns null.
        if (args.length == 3) {
            if (disabled) return null;
            if (disabled) return null;
            // Evaluated inside out: plugin (cell 7) feeds itemManager (cell 6), whose List from
            // items (cell 5) goes to toStream (cell 4), then to mapStream (cell 3) with the
            // lambda, then to combine (cell 2) with collector (cell 8), and finally to
            // tabCandidates (cell 0) together with args. The cast gives the lambda a target type,
            // since mapStream takes Object. Each mapped item calls itemName once; for example,
            // five items make five invocations of cell 31, and only the first one links it.
            return CommandGive.tabCandidates(CommandGive.combine(CommandGive.mapStream(CommandGive.toStream(CommandGive.items(CommandGive.itemManager(CommandGive.plugin()))), (Function<CustomItem, String>) item -> CommandGive.itemName(item)), CommandGive.collector()), args);
        }
        if (disabled) return null;
        return null;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        boolean disabled = CommandGive.assertionsDisabled;
        if (disabled) return true;
        // args[1] and args[2] are read below, so fewer than three entries returns false. For
        // example, a length of 2 returns false, while a length of 3 or more goes on; args[0] is
        // never read here.
        if (args.length < 3) {
            if (disabled) return true;
            return false;
        }
        // The String in args[1] reaches player as an Object, which matches type9. A null result
        // selects the last branch.
        Player player = CommandGive.player(args[1]);
        if (disabled) return true;
        // Without a player, the item lookup is skipped and only the sender gets a message.
        if (player != null) {
            if (disabled) return true;
            // This path uses pluginInstance (cell 14) and itemManagerOf (cell 13) rather than
            // cells 7 and 6 from tab, so each call point is linked and fails on its own.
            CustomItem customItem = CommandGive.findItem(CommandGive.itemManagerOf(CommandGive.pluginInstance()), args[2]);
            if (disabled) return true;
            // An unknown item sends only the notice to the sender; nothing reaches the player.
            if (customItem != null) {
                if (disabled) return true;
                // The sender's line comes from formatLine (cell 18), given a titleText result, a
                // second _____6 string and the item's type name from itemType then typeName (cells
                // 21 and 20).
                CommandGive.sendReport(sender, formatLine(titleText(CustomItemType$Title._____6("", 1315066892)), CustomItemType$Title._____6("", -1184332836), CommandGive.typeName(CommandGive.itemType(customItem))));
                if (disabled) return true;
                // Same shape as the sender's line, but with cells 24, 23, 26 and 25 and different
                // numbers passed to _____6, and it goes to the target player.
                CommandGive.tellPlayer(player, format(typeTitle(CustomItemType$Title._____6("", 1166014687)), CustomItemType$Title._____6("", 390328769), CommandGive.typeNameOf(CommandGive.itemTypeOf(customItem))));
                if (disabled) return true;
                // Both messages are sent before the item is added, so an exception from addItems
                // still leaves them delivered. The array always holds exactly one stack.
                CommandGive.addItems(CommandGive.inventory(player), new ItemStack[]{CommandGive.itemStack(customItem)});
                if (disabled) return true;
                // Every branch past the argument check returns true, so only a too-short args
                // array returns false.
                return true;
            }
            if (disabled) return true;
            // Reached only when a player was found but findItem gave null.
            CommandGive.sendNotice(sender, noticeText(CustomItemType$Title._____6("", 930273532)));
            if (disabled) return true;
            return true;
        }
        if (disabled) return true;
        // Reached only when player gave null for args[1].
        CommandGive.sendMessage(sender, text(CustomItemType$Title._____6("", -845837950)));
        if (disabled) return true;
        return true;
    }

    /**
     * Each helper below follows this shape. It reads its cell, and if the cell is empty it links
     * through site with the bootstrap handle, this class's Lookup, an empty name and its
     * MethodType, storing the result with keep. invokeExact requires the static call shape to
     * equal the linked type exactly; here that is Object and String[] in, with List out through
     * the cast. Changing a parameter type or the cast throws WrongMethodTypeException at run time.
     */
    private static List tabCandidates(Object first, String[] args) {
        Linkage linked = Linkage.cells.get(0);
        // Two threads may both find the cell empty and both link; keep lets only the first stored
        // Linkage win, and both then use it.
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type1()), null);
            }
            catch (LinkageError linkageError) {
                // The LinkageError is stored rather than thrown here, so this call and every later
                // one rethrow it from get without linking again.
                linked = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            return (List)((CallSite)linked.get()).getTarget().invokeExact(first, args);
        }
        catch (Throwable e) {
            // pass rethrows the throwable unchanged, checked ones included, so target exceptions
            // reach the caller unwrapped.
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 1 holds the MethodHandle for the static CallSites.bootstrap method. If this fails, get
     * throws the stored error inside the calling helper's try, that helper's LinkageError catch
     * stores it in its own cell too, and so the call point that asked for linking fails
     * permanently as well.
     */
    private static MethodHandle bootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", CommandGive.type0()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                // A ReflectiveOperationException is not a LinkageError, so failure converts it to
                // one that keep can store.
                linked = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(1, null, linkageError);
            }
        }
        // Throws the stored error instead of returning when linking failed.
        return (MethodHandle)linked.get();
    }

    /**
     * Three Object parameters match the three arguments each site call passes (lookup, name and
     * MethodType); invokeWithArguments needs that count to agree.
     */
    private static MethodType type0() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        parameters[2] = Object.class;
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Must match the call in tabCandidates exactly: (Object, String[]) returning List.
     */
    private static MethodType type1() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = String[].class;
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Links in cell 2 with (Object, Object)Object; tab passes a Stream and a Collector.
     */
    private static Object combine(Object first, Object second) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type2()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Used only by combine.
     */
    private static MethodType type2() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Takes a Stream and a Function, both as Object, and returns a Stream.
     */
    private static Stream mapStream(Object first, Object second) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type3()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(3, null, linkageError);
            }
        }
        try {
            return (Stream)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Used only by mapStream.
     */
    private static MethodType type3() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        return MethodType.methodType(Stream.class, parameters);
    }

    /**
     * Takes the List from items and returns a Stream.
     */
    private static Stream toStream(Object first) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type4()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            return (Stream)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Used only by toStream.
     */
    private static MethodType type4() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(Stream.class, parameters);
    }

    /**
     * Receives the manager as Object and returns a List, which tab feeds into toStream.
     */
    private static List items(Object first) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type5()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(5, null, linkageError);
            }
        }
        try {
            return (List)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type5() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Shares type6 with itemManagerOf but keeps its own cell 6, so the two call points link
     * separately.
     */
    private static CustomItemManager itemManager(Object first) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type6()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            return (CustomItemManager)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type6() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(CustomItemManager.class, parameters);
    }

    /**
     * invokeExact is called with no arguments, which must match the empty parameter array of
     * type7.
     */
    private static CustomItemPlugin plugin() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type7()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            return (CustomItemPlugin)((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type7() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(CustomItemPlugin.class, parameters);
    }

    /**
     * Zero-argument call point like plugin; its Collector is handed to combine.
     */
    private static Collector collector() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type8()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            return (Collector)((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type8() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(Collector.class, parameters);
    }

    /**
     * A null result here is what execute treats as an unknown player.
     */
    private static Player player(Object first) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type9()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            return (Player)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type9() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(Player.class, parameters);
    }

    /**
     * The call result is not assigned, so invokeExact's expected return type is void; this matches
     * Void.TYPE in type10.
     */
    private static void sendMessage(Object first, Object second) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type10()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Shared by the four void helpers in cells 10, 15, 17 and 22.
     */
    private static MethodType type10() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Wraps the _____6 string for the unknown-player message before it is sent.
     */
    private static String text(Object first) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(11, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Shared by eight one-argument String helpers: text, noticeText, titleText, typeName,
     * typeTitle, typeNameOf, describe and itemName.
     */
    private static MethodType type11() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Given the manager and args[2], it returns a CustomItem; a null result selects the notice
     * branch in execute.
     */
    private static CustomItem findItem(Object first, Object second) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type12()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(12, null, linkageError);
            }
        }
        try {
            return (CustomItem)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type12() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        return MethodType.methodType(CustomItem.class, parameters);
    }

    private static CustomItemManager itemManagerOf(Object first) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type6()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            return (CustomItemManager)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Same type as plugin but linked in its own cell 14.
     */
    private static CustomItemPlugin pluginInstance() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type7()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(14, null, linkageError);
            }
        }
        try {
            return (CustomItemPlugin)((CallSite)linked.get()).getTarget().invokeExact();
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Void call point in cell 15, used only on the unknown-item path.
     */
    private static void sendNotice(Object first, Object second) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type10()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(15, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String noticeText(Object first) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(16, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Void call point in cell 17, which sends the success line to the command sender.
     */
    private static void sendReport(Object first, Object second) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type10()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(17, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Three Object inputs returning String through type13, which format also uses.
     */
    private static String formatLine(Object first, Object second, Object third) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type13()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(18, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first, second, third);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type13() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = Object.class;
        parameters[2] = Object.class;
        return MethodType.methodType(String.class, parameters);
    }

    private static String titleText(Object first) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(19, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String typeName(Object first) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(20, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Shares type14 with itemTypeOf in cell 26.
     */
    private static CustomItemType itemType(Object first) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type14()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(21, null, linkageError);
            }
        }
        try {
            return (CustomItemType)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type14() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(CustomItemType.class, parameters);
    }

    /**
     * Void call point in cell 22, whose first argument is the target Player.
     */
    private static void tellPlayer(Object first, Object second) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type10()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(22, null, linkageError);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String format(Object first, Object second, Object third) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type13()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(23, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first, second, third);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String typeTitle(Object first) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(24, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static String typeNameOf(Object first) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(25, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static CustomItemType itemTypeOf(Object first) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type14()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(26, null, linkageError);
            }
        }
        try {
            return (CustomItemType)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Gets the PlayerInventory that addItems receives as its first argument.
     */
    private static PlayerInventory inventory(Object first) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type15()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(27, null, linkageError);
            }
        }
        try {
            return (PlayerInventory)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type15() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(PlayerInventory.class, parameters);
    }

    /**
     * Converts the CustomItem into the single ItemStack placed in the array.
     */
    private static ItemStack itemStack(Object first) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type16()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(28, null, linkageError);
            }
        }
        try {
            return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type16() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * The second parameter is declared ItemStack[] rather than Object because type17 expects that
     * exact type; widening it would break invokeExact.
     */
    private static HashMap addItems(Object first, ItemStack[] stacks) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type17()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(29, null, linkageError);
            }
        }
        try {
            return (HashMap)((CallSite)linked.get()).getTarget().invokeExact(first, stacks);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static MethodType type17() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Object.class;
        parameters[1] = ItemStack[].class;
        return MethodType.methodType(HashMap.class, parameters);
    }

    private static String describe(Object first) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(30, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Runs once per element from the lambda in tab, given a CustomItem and returning its String
     * candidate.
     */
    private static String itemName(Object first) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(CommandGive.bootstrap(), MethodHandles.lookup(), "", CommandGive.type11()), null);
            }
            catch (LinkageError linkageError) {
                linked = Linkage.keep(31, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    // Lazily linked call sites and handles, one cell each; a link failure is kept and rethrown on use.
    private static final class Linkage {
        /**
         * Holds 32 slots, indexed 0 to 31 and all in use; a null slot means not yet linked. A new
         * call point needs a free index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(32);
        /**
         * A CallSite in every cell except 1, which holds a MethodHandle; it is null when linking
         * failed.
         */
        final Object value;
        /**
         * Non-null only when linking failed; get then throws it.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet succeeds only while the slot is null. The losing thread's Linkage is
         * dropped, and the slot's current occupant is returned, so all callers agree on one
         * outcome.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A stored error is rethrown on every call, so one failure is never retried while the
            // class stays loaded.
            if (this.error == null) return this.value;
            throw this.error;
        }

        /**
         * arguments is (Lookup, name, MethodType), and arguments[2] is the type the caller will
         * use with invokeExact.
         */
        static Object site(MethodHandle bootstrap, Object ... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) throw new ClassCastException();
                // The target must have exactly the requested type. A mismatch throws
                // WrongMethodTypeException, which the Throwable catch wraps in
                // BootstrapMethodError; that is a LinkageError, so the caller stores it.
                if (((CallSite)made).getTarget().type().equals(arguments[2])) return made;
                throw new WrongMethodTypeException();
            }
            catch (Error error) {
                // Errors pass through as they are. A LinkageError gets stored by the caller, but
                // any other Error escapes the helper with nothing stored, so the next call links
                // again.
                throw error;
            }
            catch (Throwable throwable) {
                // ClassCastException from a non-CallSite result takes this path as well.
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object ... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2)
                    throw new BootstrapMethodError();
                if (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * If the cause is already a LinkageError, it is returned as is. Otherwise the exception
         * type is mapped: for example, a NoSuchMethodException with no cause becomes a
         * NoSuchMethodError with the same message and that exception as its cause.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            // Default for any reflective exception not matched below.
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
            // The new error was built with only a message, so it has no cause yet and initCause
            // succeeds.
            linkageError.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return linkageError;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // The unchecked cast is erased, so any Throwable leaves without wrapping. The
            // RuntimeException return type lets callers write throw, so the compiler sees the
            // helper end there.
            throw (T) throwable;
        }
    }
}
