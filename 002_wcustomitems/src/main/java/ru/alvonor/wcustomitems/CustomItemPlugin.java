/*
 * A Bukkit plugin's entry class that starts the plugin and hands out its Economy, CommandManager,
 * CustomItemManager and static instance, with nearly all of its work going through lazily linked
 * method-handle call sites. Each private static helper owns one slot in Linkage.cells and builds
 * the MethodType it expects. On first use it asks the CallSites.bootstrap handle for a CallSite
 * and caches either the site or the LinkageError, then calls the site's target with invokeExact.
 * onEnable runs a fixed sequence of these helpers, and hookVault and the getters use others. Slots
 * are claimed with compareAndSet, so concurrent first calls agree on one stored result.
 */
package ru.alvonor.wcustomitems;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wcustomitems.artifact.ArtifactListener;
import ru.alvonor.wcustomitems.commands.CommandManager;
import ru.alvonor.wcustomitems.tools.Logger;

public class CustomItemPlugin extends JavaPlugin {

    private static CustomItemPlugin instance;
    private CustomItemManager customItemManager;
    private CommandManager commandManager;
    private Economy economy;

    public CustomItemPlugin() {
        super();
    }

    /**
     * The value comes from the call site in slot 0, whose type is (Object)Economy, with this
     * plugin as the argument. The closing return null runs only when assertionsOff is true.
     */
    public Economy getEconomy(){
        boolean off = assertionsOff;
        if (!off && !off) {
            return economyOf(this);
        }
        return null;
    }

    /**
     * Start-up runs in a fixed order behind guards that all pass while assertionsOff is false.
     * Slot 2 receives this plugin, slot 3 runs with it, a Logger is built, and slot 4 yields the
     * PluginManager. A new CustomItemManager then goes to slot 5, and also to slot 6 along with
     * that manager and this plugin. An ArtifactListener built on this plugin goes through slot 7.
     * A new CommandManager goes to slot 8 before the command wiring.
     */
    public void onEnable() {
        boolean off = assertionsOff;
        if (!off && !off) {
            setInstance(this);
            saveDefaults(this);
            if (!off && !off) {
                final Logger logger = new Logger();
                if (!off && !off) {
                    final PluginManager manager = pluginManager();
                    if (!off && !off) {
                        final CustomItemManager itemManager = new CustomItemManager();
                        attachItemManager(this, itemManager);
                        registerEvents(manager, itemManager, this);
                        if (!off && !off) {
                            registerListener(manager, new ArtifactListener(this), this);
                            if (!off && !off) {
                                attachCommandManager(this, new CommandManager());
                                if (!off && !off) {
                                    // The PluginCommand from slot 10 is looked up with a value
                                    // from CustomItemType$Title._____6. Slot 9, typed
                                    // (Object,Object)void, then receives it together with the
                                    // CommandManager that slot 11 returns for this plugin.
                                    setExecutor(findCommand(this, CustomItemType$Title._____6("", -603399901)), commandManagerOf(this));
                                    if (!off && !off) {
                                        // Same wiring through slots 13, 14 and 12, with a
                                        // different value passed to CustomItemType$Title._____6.
                                        setTabCompleter(findTabCommand(this, CustomItemType$Title._____6("", -1881617803)), tabCompleterOf(this));
                                        if (!off && !off) {
                                            // When slot 15 returns false for this plugin, the info
                                            // message is logged through slot 16. The following if
                                            // (off) does not return while the flag is false, so
                                            // control goes on into the block below.
                                            if (!vaultHooked(this) && !off) {
                                                if (off || off) {
                                                    return;
                                                }
                                                logInfo(logger, CustomItemType$Title._____6("", 1803959858));
                                                if (off) {
                                                    return;
                                                }
                                            }
                                            // While assertionsOff is false, this block runs
                                            // whatever slot 15 returned: the warning goes through
                                            // slot 17 and onEnable returns.
                                            if (!off) {
                                                logWarning(logger, CustomItemType$Title._____6("", 797977360));
                                                if (!off && !off) {
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when slot 18 reports false for the PluginManager from slot 19 and a value from
     * CustomItemType$Title._____6. Otherwise it asks the ServicesManager for the Economy
     * registration, unwraps it, stores it through slot 22 and returns true.
     */
    public boolean hookVault(){
        boolean off = assertionsOff;
        if (!off && !off) {
            if (!isPluginEnabled(serverPluginManager(), CustomItemType$Title._____6("", -1718288360)) && !off) {
                if (!off) {
                    return false;
                }
            }
            else if (!off) {
                // The raw RegisteredServiceProvider type matches the return type in
                // registrationType, which the invokeExact inside getRegistration needs.
                RegisteredServiceProvider provider = getRegistration(servicesManager(), Economy.class);
                if (!off && !off) {
                    // The cast to Economy is checked. A non-null value of another type throws
                    // ClassCastException before slot 22 runs, and a null passes through the cast.
                    setEconomy(this, (Economy) unwrapProvider(provider));
                    if (!off && !off) {
                        return true;
                    }
                }
            }
        }
        return true;
    }


    /**
     * Returns the CommandManager that the slot 24 call site yields for this plugin, or null only
     * if assertionsOff were true.
     */
    public CommandManager getCommandManager(){
        boolean off = assertionsOff;
        if (!off && !off) {
            return commandManagerFrom(this);
        }
        return null;
    }

    /**
     * Returns the CustomItemManager from the slot 25 call site, typed (Object)CustomItemManager,
     * with this plugin as the argument.
     */
    public CustomItemManager getCustomItemManager(){
        boolean off = assertionsOff;
        if (!off && !off) {
            return customItemManagerFrom(this);
        }
        return null;
    }

    /**
     * Static accessor backed by slot 26, whose type is ()CustomItemPlugin and takes no arguments.
     */
    public static CustomItemPlugin getInstance(){
        boolean off = assertionsOff;
        if (!off && !off) {
            return plugin();
        }
        return null;
    }

    // Each helper below links its call site once through the shared bootstrap and caches the result.
    private static Economy economyOf(Object target) {
        CallSite callSite;
        Linkage linked;
        // A null cell means slot 0 has not been linked yet. keep then stores either the CallSite
        // or the LinkageError, and later calls reuse that stored result without linking again.
        if ((linked = Linkage.cells.get(0)) == null) {
            try {
                // The bootstrap receives this class's lookup, a name argument and the expected
                // type. link rejects any site whose target type differs from that type.
                linked = Linkage.keep(0, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", economyType()), null);
            } catch (LinkageError error) {
                // A LinkageError is cached here, including one thrown out of bootstrapHandle, so
                // each later call through this slot fails with that same error.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // get throws the cached error, if there is one, before the cast to CallSite.
            callSite = (CallSite) linked.get();
            // invokeExact compares the static types at this call, an Object argument and the
            // Economy cast, with the site's type. Changing either declared type makes the call
            // throw WrongMethodTypeException.
            return (Economy) callSite.getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            // pass rethrows the Throwable unchanged, checked or not. Its RuntimeException return
            // type lets this throw statement end the method as far as the compiler is concerned.
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Must match exactly the static types used at the invokeExact in economyOf: one Object
     * argument and an Economy result.
     */
    private static MethodType economyType() {
        Class<?>[] parameters = {
            Object.class,
        };
        return MethodType.methodType(Economy.class, parameters);
    }

    /**
     * Resolves CallSites.bootstrap once as a static handle and caches it in slot 1. Every helper's
     * first link goes through here.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked;
        if ((linked = Linkage.cells.get(1)) == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", objectObjectObjectType()), null);
            } catch (ReflectiveOperationException error) {
                // failure turns the reflective exception into the matching LinkageError so it fits
                // the cache. For example, a NoSuchMethodException with no cause becomes a
                // NoSuchMethodError whose cause is that exception.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        // If slot 1 holds an error, get throws it here. The calling helper's LinkageError catch
        // then stores it in that helper's own slot.
        return (MethodHandle) linked.get();
    }


    /**
     * The bootstrap takes three arguments, matching the lookup, name and type that link passes
     * through invokeWithArguments.
     */
    private static MethodType objectObjectObjectType() {
        Class<?>[] parameters = {
            Object.class,
            Object.class,
            Object.class,
        };
        return MethodType.methodType(Object.class, parameters);
    }


    /**
     * The parameter is declared CustomItemPlugin rather than Object because setInstanceType
     * expects exactly that type, and invokeExact compares static types.
     */
    private static void setInstance(CustomItemPlugin target) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(2)) == null) {
            try {
                linked = Linkage.keep(2, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", setInstanceType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType setInstanceType() {
        Class<?>[] parameters = {
            CustomItemPlugin.class,
        };
        return MethodType.methodType(void.class, parameters);
    }


    /**
     * Slot 3, typed (Object)void. onEnable calls it once with this plugin, right after slot 2.
     */
    private static void saveDefaults(Object target) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(3)) == null) {
            try {
                linked = Linkage.keep(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType voidObjectType() {
        Class<?>[] parameters = {
            Object.class,
        };
        return MethodType.methodType(void.class, parameters);
    }


    /**
     * Slot 4, typed ()PluginManager with no arguments. onEnable uses its result as the first
     * argument to both slots 6 and 7.
     */
    private static PluginManager pluginManager() {
        Linkage linked;
        if ((linked = Linkage.cells.get(4)) == null) {
            try {
                linked = Linkage.keep(4, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", pluginManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Shared by slots 4 and 19, but each of those slots links and caches its own CallSite.
     */
    private static MethodType pluginManagerType() {
        Class<?>[] parameters = {
        };
        return MethodType.methodType(PluginManager.class, parameters);
    }

    /**
     * Slot 5. The second parameter keeps its CustomItemManager static type so it matches
     * attachItemManagerType.
     */
    private static void attachItemManager(Object target, CustomItemManager manager) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(5)) == null) {
            try {
                linked = Linkage.keep(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", attachItemManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(target, manager);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType attachItemManagerType() {
        Class<?>[] parameters = {
            Object.class,
            CustomItemManager.class,
        };
        return MethodType.methodType(void.class, parameters);
    }


    /**
     * Slot 6, typed (Object,Object,Object)void. onEnable passes the PluginManager, the new
     * CustomItemManager and this plugin, in that order.
     */
    private static void registerEvents(Object first, Object second, Object third) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(6)) == null) {
            try {
                linked = Linkage.keep(6, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectObjectObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(first, second, third);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Shared by slots 6 and 7.
     */
    private static MethodType voidObjectObjectObjectType() {
        Class<?>[] parameters = {
            Object.class,
            Object.class,
            Object.class,
        };
        return MethodType.methodType(void.class, parameters);
    }


    /**
     * Slot 7 has the same type as slot 6, but the bootstrap is asked for it separately, so it gets
     * its own CallSite.
     */
    private static void registerListener(Object first, Object second, Object third) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(7)) == null) {
            try {
                linked = Linkage.keep(7, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectObjectObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(first, second, third);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Slot 8. The CommandManager parameter type must stay as declared to match
     * attachCommandManagerType.
     */
    private static void attachCommandManager(Object target, CommandManager manager) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(8)) == null) {
            try {
                linked = Linkage.keep(8, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", attachCommandManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(target, manager);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType attachCommandManagerType() {
        Class<?>[] parameters = {
            Object.class,
            CommandManager.class,
        };
        return MethodType.methodType(void.class, parameters);
    }


    /**
     * Slot 9, typed (Object,Object)void. Slots 12, 16 and 17 use the same type.
     */
    private static void setExecutor(Object first, Object second) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(9)) == null) {
            try {
                linked = Linkage.keep(9, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Shared by slots 9, 12, 16 and 17.
     */
    private static MethodType voidObjectObjectType() {
        Class<?>[] parameters = {
            Object.class,
            Object.class,
        };
        return MethodType.methodType(void.class, parameters);
    }


    /**
     * Slot 10 returns a PluginCommand. In onEnable, its second argument is the value from
     * CustomItemType$Title._____6.
     */
    private static PluginCommand findCommand(Object first, Object second) {
        Linkage linked;
        if ((linked = Linkage.cells.get(10)) == null) {
            try {
                linked = Linkage.keep(10, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Shared by slots 10 and 13.
     */
    private static MethodType pluginCommandType() {
        Class<?>[] parameters = {
            Object.class,
            Object.class,
        };
        return MethodType.methodType(PluginCommand.class, parameters);
    }


    /**
     * Slot 11. This method's CommandManager return type is the cast that invokeExact checks
     * against commandManagerType.
     */
    private static CommandManager commandManagerOf(Object target) {
        Linkage linked;
        if ((linked = Linkage.cells.get(11)) == null) {
            try {
                linked = Linkage.keep(11, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", commandManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (CommandManager) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Shared by slots 11, 14 and 24.
     */
    private static MethodType commandManagerType() {
        Class<?>[] parameters = {
            Object.class,
        };
        return MethodType.methodType(CommandManager.class, parameters);
    }


    /**
     * Slot 12 takes the PluginCommand from slot 13 and the CommandManager from slot 14.
     */
    private static void setTabCompleter(Object first, Object second) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(12)) == null) {
            try {
                linked = Linkage.keep(12, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Slot 13, typed (Object,Object)PluginCommand and linked separately from slot 10.
     */
    private static PluginCommand findTabCommand(Object first, Object second) {
        Linkage linked;
        if ((linked = Linkage.cells.get(13)) == null) {
            try {
                linked = Linkage.keep(13, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", pluginCommandType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (PluginCommand) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Slot 14 returns a CommandManager for the given object. onEnable passes this plugin.
     */
    private static CommandManager tabCompleterOf(Object target) {
        Linkage linked;
        if ((linked = Linkage.cells.get(14)) == null) {
            try {
                linked = Linkage.keep(14, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", commandManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (CommandManager) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Slot 15, typed (Object)boolean. onEnable tests its result for this plugin.
     */
    private static boolean vaultHooked(Object target) {
        Linkage linked;
        if ((linked = Linkage.cells.get(15)) == null) {
            try {
                linked = Linkage.keep(15, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", booleanObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            // The primitive boolean cast sets the exact return type. A Boolean cast would not
            // match booleanObjectType and would throw WrongMethodTypeException.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType booleanObjectType() {
        Class<?>[] parameters = {
            Object.class,
        };
        return MethodType.methodType(boolean.class, parameters);
    }


    /**
     * Slot 16. onEnable passes the Logger first and the message value second.
     */
    private static void logInfo(Object first, Object second) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(16)) == null) {
            try {
                linked = Linkage.keep(16, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Slot 17, typed like slot 16 but with its own site. onEnable uses it for the warning.
     */
    private static void logWarning(Object first, Object second) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(17)) == null) {
            try {
                linked = Linkage.keep(17, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", voidObjectObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Slot 18, typed (Object,Object)boolean. hookVault returns false early when it yields false.
     */
    private static boolean isPluginEnabled(Object first, Object second) {
        Linkage linked;
        if ((linked = Linkage.cells.get(18)) == null) {
            try {
                linked = Linkage.keep(18, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", booleanObjectObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Used only by slot 18.
     */
    private static MethodType booleanObjectObjectType() {
        Class<?>[] parameters = {
            Object.class,
            Object.class,
        };
        return MethodType.methodType(boolean.class, parameters);
    }


    /**
     * Slot 19 has the same type as slot 4 but its own CallSite. It supplies the first argument to
     * slot 18.
     */
    private static PluginManager serverPluginManager() {
        Linkage linked;
        if ((linked = Linkage.cells.get(19)) == null) {
            try {
                linked = Linkage.keep(19, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", pluginManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (PluginManager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Slot 20. hookVault passes the ServicesManager and Economy.class and receives a raw
     * RegisteredServiceProvider.
     */
    private static RegisteredServiceProvider getRegistration(Object first, Object second) {
        Linkage linked;
        if ((linked = Linkage.cells.get(20)) == null) {
            try {
                linked = Linkage.keep(20, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", registrationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (RegisteredServiceProvider) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType registrationType() {
        Class<?>[] parameters = {
            Object.class,
            Object.class,
        };
        return MethodType.methodType(RegisteredServiceProvider.class, parameters);
    }


    /**
     * Slot 21, typed ()ServicesManager. It is called once per hookVault run that gets past the
     * slot 18 check.
     */
    private static ServicesManager servicesManager() {
        Linkage linked;
        if ((linked = Linkage.cells.get(21)) == null) {
            try {
                linked = Linkage.keep(21, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", servicesManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (ServicesManager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType servicesManagerType() {
        Class<?>[] parameters = {
        };
        return MethodType.methodType(ServicesManager.class, parameters);
    }


    /**
     * Slot 22. The Economy parameter type must match setEconomyType, which is why hookVault casts
     * before calling.
     */
    private static void setEconomy(Object target, Economy economy) {
        CallSite callSite;
        Linkage linked;
        if ((linked = Linkage.cells.get(22)) == null) {
            try {
                linked = Linkage.keep(22, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", setEconomyType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            callSite = (CallSite) linked.get();
            callSite.getTarget().invokeExact(target, economy);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType setEconomyType() {
        Class<?>[] parameters = {
            Object.class,
            Economy.class,
        };
        return MethodType.methodType(void.class, parameters);
    }


    /**
     * Slot 23 returns a plain Object. hookVault casts that result to Economy.
     */
    private static Object unwrapProvider(Object target) {
        Linkage linked;
        if ((linked = Linkage.cells.get(23)) == null) {
            try {
                linked = Linkage.keep(23, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", objectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType objectType() {
        Class<?>[] parameters = {
            Object.class,
        };
        return MethodType.methodType(Object.class, parameters);
    }


    /**
     * Slot 24 backs getCommandManager and shares commandManagerType with slots 11 and 14.
     */
    private static CommandManager commandManagerFrom(Object target) {
        Linkage linked;
        if ((linked = Linkage.cells.get(24)) == null) {
            try {
                linked = Linkage.keep(24, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", commandManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (CommandManager) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    /**
     * Slot 25 backs getCustomItemManager.
     */
    private static CustomItemManager customItemManagerFrom(Object target) {
        Linkage linked;
        if ((linked = Linkage.cells.get(25)) == null) {
            try {
                linked = Linkage.keep(25, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", customItemManagerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (CustomItemManager) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType customItemManagerType() {
        Class<?>[] parameters = {
            Object.class,
        };
        return MethodType.methodType(CustomItemManager.class, parameters);
    }


    /**
     * Slot 26 backs getInstance and takes no arguments.
     */
    private static CustomItemPlugin plugin() {
        Linkage linked;
        if ((linked = Linkage.cells.get(26)) == null) {
            try {
                linked = Linkage.keep(26, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (CustomItemPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }


    private static MethodType pluginType() {
        Class<?>[] parameters = {
        };
        return MethodType.methodType(CustomItemPlugin.class, parameters);
    }

    /**
     * Nothing in this class assigns it, so it keeps the default false, and every !off && !off
     * guard holds.
     */
    private static boolean assertionsOff;

    // Cached result of linking one call site: either the linked value or the error to rethrow.
    private static final class Linkage {
        /**
         * The linked result: a CallSite, or for slot 1 the bootstrap MethodHandle. It is null when
         * linking failed.
         */
        final Object value;
        /**
         * Non-null only when linking failed. get throws it on every use of the slot.
         */
        final LinkageError error;
        /**
         * One cell per slot, indices 0 through 26, each used by exactly one helper. A null cell
         * means that slot has not been linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(27);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int index, Object valueToKeep, LinkageError errorToKeep) {
            // compareAndSet from null lets only the first of several racing threads store a
            // result. A thread that loses discards its own result.
            cells.compareAndSet(index, null, new Linkage(valueToKeep, errorToKeep));
            // Reading the cell back returns the winning result, so every caller of a slot sees the
            // same CallSite or the same error.
            return cells.get(index);
        }

        /**
         * A stored error is thrown on each call, so a failed slot never retries linking.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with the lookup, name and type and checks the result. A non-CallSite
         * throws ClassCastException, and a site whose target type differs from args[2] throws
         * WrongMethodTypeException.
         */
        static Object link(final MethodHandle bootstrap, Object... args) {
            try {
                final Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                final CallSite callSite = ((CallSite) result);
                if (!callSite.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (final Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(final MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                final Object unboxed = bootstrap.invokeWithArguments(args);
                return MethodHandles.identity(((Class<?>) args[2])).invoke(unboxed);
            } catch (final Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError. If the exception already wraps a
         * LinkageError, that inner error is returned as it is.
         */
        static LinkageError failure(final ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return ((LinkageError) cause.getCause());
            }
            // IncompatibleClassChangeError is the default. The checks below replace it for the
            // three specific exception kinds, and at most one of them can match.
            LinkageError err = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                err = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                err = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                err = new NoSuchFieldError(cause.getMessage());
            }
            // The cause is the inner cause if there is one, otherwise the exception itself, so the
            // original message and stack stay reachable.
            err.initCause((cause.getCause() == null ? cause : cause.getCause()));
            return err;
        }

        /**
         * T is inferred as RuntimeException at each call site, so callers need no throws clause
         * even when the Throwable is checked.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original Throwable is thrown unchanged.
            throw ((T) thrown);
        }
    }
}
