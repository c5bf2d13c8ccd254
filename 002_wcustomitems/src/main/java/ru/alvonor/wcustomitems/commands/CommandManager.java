/*
 * Handles a Bukkit command and its tab completion by dispatching to subcommand objects of type Sub
 * that sit in one list field filled by the constructor. Almost every operation on that list, on a
 * Sub or on the sender goes through a private static helper. Each helper links an
 * invokedynamic-style call site through CallSites.bootstrap on its first use and stores it in a
 * shared 46-slot atomic array, then calls it with invokeExact. What each call site does is decided
 * by CallSites.bootstrap, so the public methods only fix the order of calls and the branching.
 * Linkage holds the cached results, including failed linkages, and rethrows target exceptions
 * unchanged.
 */
package ru.alvonor.wcustomitems.commands;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Stream;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

/**
 * One object serves as both the command executor and the tab completer, so execution and
 * completion read the same subcommand list.
 */
public class CommandManager implements CommandExecutor, TabCompleter 
{
  /**
   * Assigned only in the constructor. Most helpers receive the manager itself rather than this
   * field, so they reach the list through their linked call sites.
   */
  private List<Sub> commands;

  /**
   * Builds a new list on every call and keeps the iteration order. A Sub goes in either when its
   * first permission lookup gives null or when the sender check on its second permission lookup
   * passes. Each test uses its own call-site slot, slots 5 and 8 for the lookups and 6 and 9 for
   * the adds, even where the shapes match.
   */
  public List<Sub> getAllowedCommands(CommandSender sender) 
  {
    // A fresh list means callers can change the result without touching the stored command list.
    List<Sub> allowed = new ArrayList<>();
    // The iterator and its hasNext and next calls go through slots 0, 2, 3 and 4, so the loop
    // depends on those four linkages succeeding.
    Iterator iterator = iteratorOf(commandsOf(this));
    while (hasNext(iterator)) 
    {
      // The next-element call site is typed to return Object, so this cast is where an element of
      // the wrong type fails with ClassCastException.
      Sub sub = (Sub) nextElement(iterator);
      // Commands without a permission are open to everyone
      if (getPermission(sub) == null) 
        addToList(allowed, sub);
      else if (hasPermission(sender, permissionOf(sub))) 
        addSub(allowed, sub);
    }
    // An empty list is a valid result, and onCommand tests for it to choose its no-argument reply.
    return allowed;
  }

  /**
   * Picks a branch by argument count only. Exactly one argument gives the Sub name list. Two or
   * more look up the Sub named by args[0] and delegate to it. Zero arguments, or an unknown first
   * word, give null, which lets Bukkit fall back to its default completion.
   */
  public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) 
  {
    // Maps each Sub through subNameOf and collects through the collector from slot 14. The text
    // typed so far in args[0] is not read on this branch, so the same list comes back whatever has
    // been typed.
    if (args.length == 1)
      return (List) collect(map(stream(commandsOfAll(this)), (Function<Sub, String>) entry -> subNameOf(entry)), toListCollector());
    if (args.length >= 2)
    {
      // Only args[0] chooses the Sub. The full args array, first word included, is handed on to
      // completeSub.
      Sub sub = findSub(this, args[0]);
      if (sub != null)
        return completeSub(sub, sender, args);
    }
    // Also reached when findSub returns null for a word that matches nothing.
    return null;
  }

  /**
   * Walks the list in order and returns the first Sub whose name or any alias matches, so an
   * earlier entry hides a later one that has the same name or alias. Gives null when nothing
   * matches or the list is empty.
   */
  public Sub getCommand(String name) 
  {
    Iterator iterator = iterateCommands(commandList(this));
    while (hasNextCommand(iterator)) 
    {
      Sub c = (Sub) nextSub(iterator);
      // The name comparison runs before any alias, so a name match wins over an alias match on the
      // same Sub.
      if (namesMatch(nameOf(c), name))
        return c; 
      // The alias array is fetched twice through two separate slots, 25 and 26. The first fetch
      // only guards against null, and the loop uses the second.
      if (aliasesOf(c) != null)
      {
        for (String alias : aliasesArray(c))
          if (aliasMatches(alias, name))
            return c; 
      }
    } 
    // Callers must handle null. No exception is thrown for an unknown name.
    return null;
  }

  /**
   * Creates the list before anything else uses it. A CommandGive and then a CommandReload are each
   * passed to their own helper, slot 28 and slot 29, together with that list.
   */
  public CommandManager() 
  {
    // The field must be set before the two helper calls, because they receive this list as their
    // first argument.
    this.commands = new ArrayList<>();
    addCommand(this.commands, new CommandGive());
    addCommandEntry(this.commands, new CommandReload());
  }

  /**
   * Every path returns true. In Bukkit this means the server never prints the command's usage
   * text, so all replies come from the branches here. The no-argument case replies with either a
   * single fixed message or one line per allowed Sub. An unknown subcommand gets an error message.
   * A denied permission returns with no message sent here. Otherwise the Sub runs.
   */
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) 
  {
    if (args.length == 0) 
    {
      // The allowed list is computed here for the emptiness test and computed again, through slot
      // 36, for the listing below. Each call rebuilds it from the permission checks.
      if (isEmpty(allowedCommandsOf(this,sender))) 
        sendText(sender, translate(CustomItemType$Title._____6("",-1237100316))); 
      else
        forEachSub(allowedCommandsList(this,sender), (Consumer<Sub>)allowedSub -> sendMessage(sender, descriptionOf(allowedSub)));
      // The expression 1 != 0 is simply true.
      return (1 != 0);
    } 
    // This lookup uses slot 37, which is separate from slot 15 used by tab completion, so the two
    // paths link independently.
    Sub sub = findSubCommand(this, args[0]);
    if (sub == null) 
    {
      // The message text comes from CustomItemType$Title._____6 and then passes through the helper
      // in slot 39 before being sent.
      sendError(sender, translateText(CustomItemType$Title._____6("",1452069930)));
      return (1 != 0);
    } 
    // The sender check takes whatever permissionNodeOf returns for this Sub. When the check fails,
    // control returns without any message at this point.
    if (!senderCanUse(sender, permissionNodeOf(sub))) 
      return (1 != 0);
    // The catch covers only Exception. A LinkageError from a helper that failed to link, or any
    // other Error, passes through to the caller. Checked exceptions that Linkage.pass rethrows
    // unchanged are still caught here at run time.
    try 
    {
      // A failed run reports back to the sender
      if (!runSub(sub, sender, args))
        sendResult(sender, subDescription(sub)); 
    } 
    catch (Exception e) 
    {
      // The exception is handed to the logging helper and not rethrown, so the sender gets no
      // reply for a run that threw.
      logException(e);
    } 
    // Returns true after success, after a false result and after a logged exception alike.
    return (1 != 0);
  }
  
  /**
   * Every call-site helper follows the same pattern. On its first call it reads its slot, and if
   * the slot is empty it bootstraps a call site with the lookup, an empty name and its method
   * type, then stores the site. If linking throws a LinkageError, that error is stored instead. It
   * then calls invokeExact on the site's target. The cast and the argument types must match the
   * method type exactly, here (Object)Iterator, or the call fails with WrongMethodTypeException.
   */
  private static Iterator iteratorOf(Object list){Linkage linked = Linkage.cells.get(0);if(linked == null){try{linked = Linkage.keep(0,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type1()),null);}catch(LinkageError e){linked = Linkage.keep(0,null,e);}}try{return(Iterator)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(list);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  /**
   * Slot 1 holds the MethodHandle of CallSites.bootstrap rather than a call site. A failed
   * findStatic is turned into a LinkageError by Linkage.failure and cached, so every helper that
   * needs a bootstrap keeps failing with that same error object.
   */
  private static MethodHandle bootstrapHandle(){Linkage linked = Linkage.cells.get(1);if(linked == null){try{linked = Linkage.keep(1,MethodHandles.lookup().findStatic(CallSites.class,"bootstrap",type0()),null);}catch(java.lang.ReflectiveOperationException e){linked = Linkage.keep(1,null,Linkage.failure(e));}catch(LinkageError e){linked = Linkage.keep(1,null,e);}}return(MethodHandle)linked.get();}
  
  /**
   * Three Object parameters match the three values that Linkage.site passes: lookup, name and
   * method type.
   */
  private static MethodType type0(){return MethodType.methodType(Object.class,new Class<?>[]{Object.class,Object.class,Object.class});}
  
  /**
   * The type for a call site that takes one Object and returns an Iterator. iteratorOf and
   * iterateCommands both use it.
   */
  private static MethodType type1(){return MethodType.methodType(Iterator.class,new Class<?>[]{Object.class});}
  
  /**
   * Same linking pattern as iteratorOf, in slot 2, returning a List for one Object argument.
   */
  private static List commandsOf(Object manager){Linkage linked = Linkage.cells.get(2);if(linked == null){try{linked = Linkage.keep(2,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type2()),null);}catch(LinkageError e){linked = Linkage.keep(2,null,e);}}try{return(List)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type2(){return MethodType.methodType(List.class,new Class<?>[]{Object.class});}
  
  /**
   * Slot 3, returning a primitive boolean. The (boolean) cast has to match type3 exactly, because
   * invokeExact does not box.
   */
  private static boolean hasNext(Object it){Linkage linked = Linkage.cells.get(3);if(linked == null){try{linked = Linkage.keep(3,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type3()),null);}catch(LinkageError e){linked = Linkage.keep(3,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(it);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type3(){return MethodType.methodType(boolean.class,new Class<?>[]{Object.class});}
  
  private static Object nextElement(Object it){Linkage linked = Linkage.cells.get(4);if(linked == null){try{linked = Linkage.keep(4,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type4()),null);}catch(LinkageError e){linked = Linkage.keep(4,null,e);}}try{return(Object)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(it);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type4(){return MethodType.methodType(Object.class,new Class<?>[]{Object.class});}
  
  /**
   * Slot 5 uses type5, (Object)String, which nine helpers share. Each of them still links its own
   * site in its own slot.
   */
  private static String getPermission(Object sub){Linkage linked = Linkage.cells.get(5);if(linked == null){try{linked = Linkage.keep(5,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(5,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type5(){return MethodType.methodType(String.class,new Class<?>[]{Object.class});}
  
  /**
   * Slot 6 uses type6, (Object,Object)boolean, which is shared by the add, permission and
   * comparison helpers in slots 6, 7, 9, 23, 27, 28, 29 and 40.
   */
  private static boolean addToList(Object list,Object element){Linkage linked = Linkage.cells.get(6);if(linked == null){try{linked = Linkage.keep(6,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type6()),null);}catch(LinkageError e){linked = Linkage.keep(6,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(list,element);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type6(){return MethodType.methodType(boolean.class,new Class<?>[]{Object.class,Object.class});}
  
  private static boolean hasPermission(Object sender,Object permission){Linkage linked = Linkage.cells.get(7);if(linked == null){try{linked = Linkage.keep(7,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type6()),null);}catch(LinkageError e){linked = Linkage.keep(7,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sender,permission);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static String permissionOf(Object sub){Linkage linked = Linkage.cells.get(8);if(linked == null){try{linked = Linkage.keep(8,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(8,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static boolean addSub(Object list,Object sub){Linkage linked = Linkage.cells.get(9);if(linked == null){try{linked = Linkage.keep(9,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type6()),null);}catch(LinkageError e){linked = Linkage.keep(9,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(list,sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  /**
   * Slot 10 returns Object, so onTabComplete must cast the collected result to List.
   */
  private static Object collect(Object stream,Object collector){Linkage linked = Linkage.cells.get(10);if(linked == null){try{linked = Linkage.keep(10,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type7()),null);}catch(LinkageError e){linked = Linkage.keep(10,null,e);}}try{return(Object)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(stream,collector);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type7(){return MethodType.methodType(Object.class,new Class<?>[]{Object.class,Object.class});}
  
  private static Stream map(Object stream,Object function){Linkage linked = Linkage.cells.get(11);if(linked == null){try{linked = Linkage.keep(11,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type8()),null);}catch(LinkageError e){linked = Linkage.keep(11,null,e);}}try{return(Stream)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(stream,function);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type8(){return MethodType.methodType(Stream.class,new Class<?>[]{Object.class,Object.class});}
  
  private static Stream stream(Object list){Linkage linked = Linkage.cells.get(12);if(linked == null){try{linked = Linkage.keep(12,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type9()),null);}catch(LinkageError e){linked = Linkage.keep(12,null,e);}}try{return(Stream)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(list);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type9(){return MethodType.methodType(Stream.class,new Class<?>[]{Object.class});}
  
  private static List commandsOfAll(Object manager){Linkage linked = Linkage.cells.get(13);if(linked == null){try{linked = Linkage.keep(13,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type2()),null);}catch(LinkageError e){linked = Linkage.keep(13,null,e);}}try{return(List)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  /**
   * Calls invokeExact with no arguments, which matches type10, ()Collector.
   */
  private static Collector toListCollector(){Linkage linked = Linkage.cells.get(14);if(linked == null){try{linked = Linkage.keep(14,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type10()),null);}catch(LinkageError e){linked = Linkage.keep(14,null,e);}}try{return(Collector)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact();}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type10(){return MethodType.methodType(Collector.class,new Class<?>[]{});}
  
  /**
   * Slot 15 returns the Sub type itself, so type11 names Sub.class. The cast and the method type
   * must change together.
   */
  private static Sub findSub(Object manager,Object name){Linkage linked = Linkage.cells.get(15);if(linked == null){try{linked = Linkage.keep(15,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type11()),null);}catch(LinkageError e){linked = Linkage.keep(15,null,e);}}try{return(Sub)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager,name);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type11(){return MethodType.methodType(Sub.class,new Class<?>[]{Object.class,Object.class});}
  
  /**
   * The third parameter is String[] both in the signature and in type12, so args passes through
   * with its exact array type.
   */
  private static List completeSub(Object sub,Object sender,String[] args){Linkage linked = Linkage.cells.get(16);if(linked == null){try{linked = Linkage.keep(16,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type12()),null);}catch(LinkageError e){linked = Linkage.keep(16,null,e);}}try{return(List)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub,sender,args);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type12(){return MethodType.methodType(List.class,new Class<?>[]{Object.class,Object.class,String[].class});}
  
  /**
   * Slot 17 is a void call site. The invokeExact result is discarded and matches void.class in
   * type13.
   */
  private static void sendMessage(Object sender,Object text){Linkage linked = Linkage.cells.get(17);if(linked == null){try{linked = Linkage.keep(17,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type13()),null);}catch(LinkageError e){linked = Linkage.keep(17,null,e);}}try{((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sender,text);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type13(){return MethodType.methodType(void.class,new Class<?>[]{Object.class,Object.class});}
  
  private static String descriptionOf(Object sub){Linkage linked = Linkage.cells.get(18);if(linked == null){try{linked = Linkage.keep(18,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(18,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static Iterator iterateCommands(Object manager){Linkage linked = Linkage.cells.get(19);if(linked == null){try{linked = Linkage.keep(19,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type1()),null);}catch(LinkageError e){linked = Linkage.keep(19,null,e);}}try{return(Iterator)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static List commandList(Object manager){Linkage linked = Linkage.cells.get(20);if(linked == null){try{linked = Linkage.keep(20,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type2()),null);}catch(LinkageError e){linked = Linkage.keep(20,null,e);}}try{return(List)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static boolean hasNextCommand(Object it){Linkage linked = Linkage.cells.get(21);if(linked == null){try{linked = Linkage.keep(21,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type3()),null);}catch(LinkageError e){linked = Linkage.keep(21,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(it);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static Object nextSub(Object it){Linkage linked = Linkage.cells.get(22);if(linked == null){try{linked = Linkage.keep(22,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type4()),null);}catch(LinkageError e){linked = Linkage.keep(22,null,e);}}try{return(Object)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(it);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static boolean namesMatch(Object left,Object right){Linkage linked = Linkage.cells.get(23);if(linked == null){try{linked = Linkage.keep(23,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type6()),null);}catch(LinkageError e){linked = Linkage.keep(23,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(left,right);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static String nameOf(Object sub){Linkage linked = Linkage.cells.get(24);if(linked == null){try{linked = Linkage.keep(24,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(24,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  /**
   * Slots 25 and 26 link the same (Object)String[] shape, type14, separately. Each can fail or
   * succeed on its own.
   */
  private static String[] aliasesOf(Object sub){Linkage linked = Linkage.cells.get(25);if(linked == null){try{linked = Linkage.keep(25,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type14()),null);}catch(LinkageError e){linked = Linkage.keep(25,null,e);}}try{return(String[])((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type14(){return MethodType.methodType(String[].class,new Class<?>[]{Object.class});}
  
  private static String[] aliasesArray(Object sub){Linkage linked = Linkage.cells.get(26);if(linked == null){try{linked = Linkage.keep(26,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type14()),null);}catch(LinkageError e){linked = Linkage.keep(26,null,e);}}try{return(String[])((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static boolean aliasMatches(Object alias,Object name){Linkage linked = Linkage.cells.get(27);if(linked == null){try{linked = Linkage.keep(27,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type6()),null);}catch(LinkageError e){linked = Linkage.keep(27,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(alias,name);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static boolean addCommand(Object list,Object command){Linkage linked = Linkage.cells.get(28);if(linked == null){try{linked = Linkage.keep(28,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type6()),null);}catch(LinkageError e){linked = Linkage.keep(28,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(list,command);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static boolean addCommandEntry(Object list,Object command){Linkage linked = Linkage.cells.get(29);if(linked == null){try{linked = Linkage.keep(29,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type6()),null);}catch(LinkageError e){linked = Linkage.keep(29,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(list,command);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static String subNameOf(Object sub){Linkage linked = Linkage.cells.get(30);if(linked == null){try{linked = Linkage.keep(30,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(30,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  /**
   * Uses type3, (Object)boolean, the same shape as the hasNext helpers, but links in its own slot
   * 31.
   */
  private static boolean isEmpty(Object list){Linkage linked = Linkage.cells.get(31);if(linked == null){try{linked = Linkage.keep(31,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type3()),null);}catch(LinkageError e){linked = Linkage.keep(31,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(list);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  /**
   * Slots 32 and 36 both give a List for a manager and a sender. onCommand calls both, so they
   * link as two independent sites.
   */
  private static List allowedCommandsOf(Object manager,Object sender){Linkage linked = Linkage.cells.get(32);if(linked == null){try{linked = Linkage.keep(32,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type15()),null);}catch(LinkageError e){linked = Linkage.keep(32,null,e);}}try{return(List)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager,sender);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type15(){return MethodType.methodType(List.class,new Class<?>[]{Object.class,Object.class});}
  
  private static void sendText(Object sender,Object text){Linkage linked = Linkage.cells.get(33);if(linked == null){try{linked = Linkage.keep(33,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type13()),null);}catch(LinkageError e){linked = Linkage.keep(33,null,e);}}try{((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sender,text);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static String translate(Object text){Linkage linked = Linkage.cells.get(34);if(linked == null){try{linked = Linkage.keep(34,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(34,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(text);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static void forEachSub(Object list,Object consumer){Linkage linked = Linkage.cells.get(35);if(linked == null){try{linked = Linkage.keep(35,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type13()),null);}catch(LinkageError e){linked = Linkage.keep(35,null,e);}}try{((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(list,consumer);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static List allowedCommandsList(Object manager,Object sender){Linkage linked = Linkage.cells.get(36);if(linked == null){try{linked = Linkage.keep(36,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type15()),null);}catch(LinkageError e){linked = Linkage.keep(36,null,e);}}try{return(List)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager,sender);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static Sub findSubCommand(Object manager,Object name){Linkage linked = Linkage.cells.get(37);if(linked == null){try{linked = Linkage.keep(37,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type11()),null);}catch(LinkageError e){linked = Linkage.keep(37,null,e);}}try{return(Sub)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager,name);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static void sendError(Object sender,Object text){Linkage linked = Linkage.cells.get(38);if(linked == null){try{linked = Linkage.keep(38,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type13()),null);}catch(LinkageError e){linked = Linkage.keep(38,null,e);}}try{((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sender,text);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static String translateText(Object text){Linkage linked = Linkage.cells.get(39);if(linked == null){try{linked = Linkage.keep(39,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(39,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(text);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static boolean senderCanUse(Object sender,Object permission){Linkage linked = Linkage.cells.get(40);if(linked == null){try{linked = Linkage.keep(40,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type6()),null);}catch(LinkageError e){linked = Linkage.keep(40,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sender,permission);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static String permissionNodeOf(Object sub){Linkage linked = Linkage.cells.get(41);if(linked == null){try{linked = Linkage.keep(41,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(41,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  /**
   * The boolean result decides whether onCommand follows up with the description text. Exceptions
   * from the target reach the try block in onCommand through Linkage.pass.
   */
  private static boolean runSub(Object sub,Object sender,String[] args){Linkage linked = Linkage.cells.get(42);if(linked == null){try{linked = Linkage.keep(42,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type16()),null);}catch(LinkageError e){linked = Linkage.keep(42,null,e);}}try{return(boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub,sender,args);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type16(){return MethodType.methodType(boolean.class,new Class<?>[]{Object.class,Object.class,String[].class});}
  
  private static void sendResult(Object sender,Object name){Linkage linked = Linkage.cells.get(43);if(linked == null){try{linked = Linkage.keep(43,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type13()),null);}catch(LinkageError e){linked = Linkage.keep(43,null,e);}}try{((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sender,name);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static String subDescription(Object sub){Linkage linked = Linkage.cells.get(44);if(linked == null){try{linked = Linkage.keep(44,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type5()),null);}catch(LinkageError e){linked = Linkage.keep(44,null,e);}}try{return(String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(sub);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  /**
   * Slot 45 is the last index. Together with slots 0 to 44 it fills all 46 places in
   * Linkage.cells.
   */
  private static void logException(Object exception){Linkage linked = Linkage.cells.get(45);if(linked == null){try{linked = Linkage.keep(45,Linkage.site(bootstrapHandle(),MethodHandles.lookup(),"",type17()),null);}catch(LinkageError e){linked = Linkage.keep(45,null,e);}}try{((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(exception);}catch(Throwable thrown){throw Linkage.pass(thrown);}}
  
  private static MethodType type17(){return MethodType.methodType(void.class,new Class<?>[]{Object.class});}
  
  /**
   * An immutable pair of a linked value and a LinkageError, where only one of the two is non-null.
   * Slots are filled at most once, so a linkage is never retried after either outcome is stored.
   */
  private static final class Linkage 
  { 
    /**
     * The size 46 covers indices 0 through 45. A new helper needs a new index and a larger array,
     * because a reused index would return a site of the wrong type.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(46); 
    final Object value; 
    final LinkageError error; 
    
    Linkage(Object value, LinkageError error) 
    { 
      this.value = value; 
      this.error = error; 
    } 
    
    /**
     * First writer wins. If two threads both find slot 5 empty and both bootstrap, only the first
     * compareAndSet stores its result. The second thread reads that stored Linkage back and drops
     * its own, so every caller uses one site.
     */
    static Linkage keep(int index, Object value, LinkageError error) 
    { 
      cells.compareAndSet(index, null, new Linkage(value, error)); 
      return cells.get(index); 
    } 
    
    /**
     * A stored error is thrown again on every call, the same object each time, instead of linking
     * again.
     */
    Object get() 
    { 
      if (this.error != null) 
        throw this.error; 
      
      return this.value; 
    } 
    
    /**
     * Expects args to be lookup, name and method type, in that order. The bootstrap result must be
     * a CallSite whose target type equals args[2] exactly.
     */
    static Object site(MethodHandle bootstrap, Object ... args) 
    { 
      try 
      { 
        Object value = bootstrap.invokeWithArguments(args); 
        // This ClassCastException is thrown inside the try, so the catch below wraps it in
        // BootstrapMethodError.
        if (!(value instanceof java.lang.invoke.CallSite)) 
          throw new ClassCastException(); 
        
        java.lang.invoke.CallSite site = (java.lang.invoke.CallSite)value; 
        // For iteratorOf, a target of type (Object)Object would not equal (Object)Iterator. The
        // resulting WrongMethodTypeException ends up wrapped as a BootstrapMethodError, which is a
        // LinkageError, and the calling helper caches it.
        if (!site.getTarget().type().equals(args[2])) 
          throw new WrongMethodTypeException(); 
        
        return site; 
      } 
      catch (Error error) 
      { 
        // Errors pass through unwrapped. A LinkageError is then cached by the helper. Any other
        // Error escapes that helper's catch, leaves the slot empty and lets the next call try
        // again.
        throw error; 
      } 
      catch (Throwable thrown) 
      { 
        // Wrapping turns every non-Error failure into a LinkageError, which the helpers' catch
        // clauses can store.
        throw new BootstrapMethodError(thrown); 
      } 
    } 

    /**
     * Rejects a bootstrap handle with fewer than two parameters or one whose first parameter is
     * not Lookup. It then runs the bootstrap and passes the result through an identity handle for
     * the Class in args[2], which checks the result against that class.
     */
    static Object constant(MethodHandle bootstrap, Object ... args) 
    { 
      try 
      { 
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError(); 
        
        // invoke, not invokeExact, is used on the identity handle, so the bootstrap's Object
        // result is cast to the requested class or fails with ClassCastException, which then
        // becomes a BootstrapMethodError.
        return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args)); 
      } 
      catch (Error error) 
      { 
        throw error; 
      } 
      catch (Throwable thrown) 
      { 
        throw new BootstrapMethodError(thrown); 
      } 
    } 
    
    /**
     * Turns a reflective failure into the matching LinkageError. A cause that is already a
     * LinkageError is returned as it is. Otherwise IllegalAccessException becomes
     * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException
     * becomes NoSuchFieldError, and anything else becomes IncompatibleClassChangeError.
     */
    static LinkageError failure(java.lang.ReflectiveOperationException failure) 
    { 
      if (failure.getCause() instanceof LinkageError) 
        return (LinkageError)failure.getCause(); 
      
      // The default applies to any other ReflectiveOperationException. For example, a
      // ClassNotFoundException with no cause becomes an IncompatibleClassChangeError whose cause
      // is that exception.
      LinkageError error = new IncompatibleClassChangeError(failure.getMessage()); 
      
      if (failure instanceof IllegalAccessException) 
        error = new IllegalAccessError(failure.getMessage()); 
      
      if (failure instanceof NoSuchMethodException) 
        error = new NoSuchMethodError(failure.getMessage()); 
      
      if (failure instanceof NoSuchFieldException) 
        error = new NoSuchFieldError(failure.getMessage()); 
      
      // The cause is the original exception's own cause when it has one, otherwise the exception
      // itself. An IllegalAccessException with a null cause therefore becomes the cause of the new
      // IllegalAccessError.
      error.initCause(failure.getCause() == null ? failure : failure.getCause()); 
      return error; 
    } 
    
    /**
     * Rethrows any Throwable, checked or not, without wrapping, because T is erased and the cast
     * has no effect at run time. It never returns normally. The RuntimeException return type only
     * lets callers write throw pass(...).
     */
    @SuppressWarnings("unchecked") 
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T 
    { 
      throw (T)thrown; 
    } 
  } 
}
