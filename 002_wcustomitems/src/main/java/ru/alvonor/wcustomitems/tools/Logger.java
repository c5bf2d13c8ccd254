/*
 * Formats and sends log lines to the server console at three levels, and builds each logger's name
 * when it is constructed. Each of error, warn and info fetches a ConsoleCommandSender, then grows
 * a StringBuilder seeded with a text from CustomItemType$Title._____6 through four two-argument
 * steps. Those steps add a String derived from a JavaPlugin, a second fetched text, a String
 * derived from this logger, and the caller's message. The text is read out twice and sent with the
 * sender. Every step is a private static method that links a CallSite through CallSites.bootstrap
 * on first use, caches it or its LinkageError in a fixed cell of Linkage.cells, then invokes its
 * target exactly.
 */
package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

public class Logger
{

	/**
	 * Arguments evaluate left to right, so the sender is fetched (cell 2) before the text is
	 * built. The line is then the seed text, the String cell 9 derives from the JavaPlugin of cell
	 * 10 (appended by cell 8), a second fetched text (cell 7), the String cell 11 derives from
	 * this logger (cell 6), and the message (cell 5). Cells 4 and 3 read it out and cell 0 sends
	 * it. A failure in any step, including a cached link error, leaves error unchanged.
	 */
	public void error(String message)
	{
		sendError(errorConsoleSender(), errorText(
				errorBuilderText(appendErrorMessage(appendErrorLoggerName(appendErrorPrefix(appendErrorPluginName(new StringBuilder(
								(CustomItemType$Title._____6("",
										-547057761))), errorPluginName(errorPlugin())), CustomItemType$Title._____6("",
												1674066024)), errorLoggerName(this)), message))));
	}

	/**
	 * Same pipeline as error, with its own cells: sender 13, plugin 21 named by 20 and appended by
	 * 19, second text 18, logger name 22 appended by 17, message 16, read-outs 15 then 14, and
	 * send 12. A link error cached in one of error's cells does not affect warn, though all levels
	 * share the bootstrap handle in cell 1.
	 */
	public void warn(String message)
	{
		sendWarning(warnConsoleSender(), warnText(
				warnBuilderText(appendWarnMessage(appendWarnLoggerName(appendWarnPrefix(appendWarnPluginName(new StringBuilder(
								(CustomItemType$Title._____6("",
										-2129233883))), warnPluginName(warnPlugin())), CustomItemType$Title._____6("",
												1408555390)), warnLoggerName(this)), message))));
	}

	/**
	 * Same pipeline again: sender 24, plugin 32 named by 31 and appended by 30, second text 29,
	 * logger name 33 appended by 28, message 27, read-outs 26 then 25, and send 23.
	 */
	public void info(String message)
	{
		sendInfo(infoConsoleSender(), infoText(
				infoBuilderText(appendInfoMessage(appendInfoLoggerName(appendInfoPrefix(appendInfoPluginName(new StringBuilder(
								(CustomItemType$Title._____6("",
										-312297806))), infoPluginName(infoPlugin())), CustomItemType$Title._____6("",
												-1048222187)), infoLoggerName(this)), message))));
	}

	/**
	 * Stores a fetched text as the name directly, so constructing without an argument touches no
	 * cell of Linkage.cells.
	 */
	public Logger()
	{
		this.name = CustomItemType$Title._____6("", -1000386335);
	}

	/**
	 * Set once by a constructor. The log methods hand the whole Logger to the cell 11, 22 or 33
	 * step rather than this field, so what is read from it depends on the linked target.
	 */
	private String name;

	/**
	 * Builds the name as prefix text, then the argument, then suffix text, through cells 36, 35
	 * and 34 in that order. The argument travels as Object, so a null name reaches the cell 36
	 * target unchanged.
	 */
	public Logger(String name)
	{
		this.name = nameText(
				appendNameSuffix(appendNameValue(new StringBuilder(
						(CustomItemType$Title._____6("",
								595982367))), name), CustomItemType$Title._____6("",
										1169508730)));
	}

	/**
	 * Cell 0 links a site of type (Object,Object)void once and calls it with the sender and the
	 * text. The parameters are declared Object because invokeExact needs the static argument types
	 * to match the site type exactly. Declaring the sender as ConsoleCommandSender here would make
	 * the call throw WrongMethodTypeException.
	 */
	private static void sendError(Object consoleSender, Object message)
	{
		Linkage linkage = Linkage.cells.get(0);
		// An empty cell means this step is not linked yet. Several threads may link at once, and
		// keep lets only the first stored result stay.
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(0,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectsType()), null);
			}
			catch (LinkageError error)
			{
				// A LinkageError from bootstrapHandle or site is cached, so each later call
				// rethrows that same error without retrying. Other Error types are not caught and
				// leave the cell empty, so a later call tries again.
				linkage = Linkage.keep(0, null, error);
			}
		}
		try
		{
			((CallSite) linkage.get()).getTarget().invokeExact(consoleSender, message);
		}
		catch (Throwable thrown)
		{
			// pass rethrows whatever the target threw, checked or not, without wrapping it. The
			// throw keyword is only there for the compiler, since pass never returns.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 1 holds the handle to the static CallSites.bootstrap, which every other cell uses while
	 * linking. Unlike the other cells it stores a MethodHandle, not a CallSite. Once it fails,
	 * every cell linked afterwards caches that same error.
	 */
	private static MethodHandle bootstrapHandle()
	{
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(1,
						MethodHandles.lookup().findStatic(CallSites.class, "bootstrap",
								threeObjectsType()),
						null);
			}
			catch (ReflectiveOperationException error)
			{
				// Reflective failures are mapped to a matching LinkageError, so get can cache and
				// rethrow them like any other link error.
				linkage = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(1, null, error);
			}
		}
		// Throws the cached error if the lookup failed. The callers' LinkageError catch blocks
		// then store that error in their own cells.
		return (MethodHandle) linkage.get();
	}

	/**
	 * findStatic needs CallSites.bootstrap to have exactly this type. Its three Object slots take
	 * the lookup, name and type that site passes.
	 */
	private static MethodType threeObjectsType()
	{
		return MethodType.methodType(Object.class,
				new Class[]
				{
			Object.class, Object.class, Object.class,
				});
	}

	/**
	 * Site type of the three send steps (cells 0, 12 and 23): two Object inputs and no result.
	 */
	private static MethodType voidTwoObjectsType()
	{
		return MethodType.methodType(void.class,
				new Class[]
				{
			Object.class, Object.class,
				});
	}

	private static ConsoleCommandSender errorConsoleSender()
	{
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(2,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", consoleSenderType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(2, null, error);
			}
		}
		try
		{
			// The cast is part of the exact call type ()ConsoleCommandSender. site has already
			// rejected any target whose type differs.
			return (ConsoleCommandSender) ((CallSite) linkage.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Site type of the sender steps (cells 2, 13 and 24). It is the reason their result cast must
	 * name ConsoleCommandSender.
	 */
	private static MethodType consoleSenderType()
	{
		return MethodType.methodType(
				ConsoleCommandSender.class, new Class[0]);
	}

	/**
	 * Cell 3 receives the String made by cell 4, and its result is what cell 0 sends.
	 */
	private static String errorText(Object object)
	{
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(3,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(3, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Site type of every one-argument String step: the read-outs, the plugin and logger names, and
	 * cell 34.
	 */
	private static MethodType objectToStringType()
	{
		return MethodType.methodType(String.class,
				new Class[]
				{
			Object.class,
				});
	}

	/**
	 * Cell 4 turns the finished StringBuilder into a String. It has the same type as cell 3 but
	 * its own cell, because each call site is linked and cached separately.
	 */
	private static String errorBuilderText(Object object)
	{
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(4,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(4, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 5 is the last append and takes the caller's message. It returns the builder for cell 4.
	 */
	private static StringBuilder appendErrorMessage(Object object,
			Object object2)
	{
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(5,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(5, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Site type of every builder step: the builder and the value to add, both as Object, returning
	 * the builder for the next step.
	 */
	private static MethodType appendType()
	{
		return MethodType.methodType(StringBuilder.class,
				new Class[]
				{
			Object.class, Object.class,
				});
	}

	/**
	 * Cell 6 adds the String that cell 11 derives from the Logger instance.
	 */
	private static StringBuilder appendErrorLoggerName(Object object,
			Object object2)
	{
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(6,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(6, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 7 adds the second fetched text, between the plugin-derived String and the
	 * logger-derived one.
	 */
	private static StringBuilder appendErrorPrefix(Object object,
			Object object2)
	{
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(7,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(7, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 8 is the first append, onto the builder seeded in error.
	 */
	private static StringBuilder appendErrorPluginName(Object object,
			Object object2)
	{
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(8,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(8, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 9 maps the JavaPlugin from cell 10 to the String that cell 8 appends.
	 */
	private static String errorPluginName(Object object)
	{
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(9,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(9, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 10 supplies the JavaPlugin. The Logger holds no plugin reference, so each error call
	 * invokes this target again.
	 */
	private static JavaPlugin errorPlugin()
	{
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(10,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(10, null, error);
			}
		}
		try
		{
			return (JavaPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Site type of the plugin steps (cells 10, 21 and 32): no inputs, returning a JavaPlugin.
	 */
	private static MethodType pluginType()
	{
		return MethodType.methodType(JavaPlugin.class,
				new Class[0]);
	}

	/**
	 * Cell 11 receives the Logger itself, because error passes this.
	 */
	private static String errorLoggerName(Object object)
	{
		Linkage linkage = Linkage.cells.get(11);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(11,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(11, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 12 sends warn's text and is linked independently of cell 0.
	 */
	private static void sendWarning(Object consoleSender, Object message)
	{
		Linkage linkage = Linkage.cells.get(12);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(12,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectsType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(12, null, error);
			}
		}
		try
		{
			((CallSite) linkage.get()).getTarget().invokeExact(consoleSender, message);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static ConsoleCommandSender warnConsoleSender()
	{
		Linkage linkage = Linkage.cells.get(13);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(13,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", consoleSenderType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(13, null, error);
			}
		}
		try
		{
			return (ConsoleCommandSender) ((CallSite) linkage.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 14 is warn's final read-out, and its result goes to cell 12.
	 */
	private static String warnText(Object object)
	{
		Linkage linkage = Linkage.cells.get(14);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(14,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(14, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static String warnBuilderText(Object object)
	{
		Linkage linkage = Linkage.cells.get(15);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(15,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(15, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 16 appends warn's message.
	 */
	private static StringBuilder appendWarnMessage(Object object, Object object2)
	{
		Linkage linkage = Linkage.cells.get(16);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(16,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(16, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendWarnLoggerName(Object object,
			Object object2)
	{
		Linkage linkage = Linkage.cells.get(17);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(17,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(17, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendWarnPrefix(Object object, Object object2)
	{
		Linkage linkage = Linkage.cells.get(18);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(18,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(18, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendWarnPluginName(Object object,
			Object object2)
	{
		Linkage linkage = Linkage.cells.get(19);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(19,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(19, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 20 maps the JavaPlugin from cell 21 to a String.
	 */
	private static String warnPluginName(Object object)
	{
		Linkage linkage = Linkage.cells.get(20);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(20,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(20, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static JavaPlugin warnPlugin()
	{
		Linkage linkage = Linkage.cells.get(21);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(21,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(21, null, error);
			}
		}
		try
		{
			return (JavaPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 22 receives the Logger passed by warn.
	 */
	private static String warnLoggerName(Object object)
	{
		Linkage linkage = Linkage.cells.get(22);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(22,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(22, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 23 sends info's text.
	 */
	private static void sendInfo(Object consoleSender, Object message)
	{
		Linkage linkage = Linkage.cells.get(23);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(23,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", voidTwoObjectsType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(23, null, error);
			}
		}
		try
		{
			((CallSite) linkage.get()).getTarget().invokeExact(consoleSender, message);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static ConsoleCommandSender infoConsoleSender()
	{
		Linkage linkage = Linkage.cells.get(24);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(24,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", consoleSenderType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(24, null, error);
			}
		}
		try
		{
			return (ConsoleCommandSender) ((CallSite) linkage.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static String infoText(Object object)
	{
		Linkage linkage = Linkage.cells.get(25);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(25,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(25, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 26 reads out info's builder before cell 25.
	 */
	private static String infoBuilderText(Object object)
	{
		Linkage linkage = Linkage.cells.get(26);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(26,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(26, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendInfoMessage(Object object, Object object2)
	{
		Linkage linkage = Linkage.cells.get(27);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(27,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(27, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendInfoLoggerName(Object object,
			Object object2)
	{
		Linkage linkage = Linkage.cells.get(28);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(28,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(28, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendInfoPrefix(Object object, Object object2)
	{
		Linkage linkage = Linkage.cells.get(29);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(29,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(29, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendInfoPluginName(Object object,
			Object object2)
	{
		Linkage linkage = Linkage.cells.get(30);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(30,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(30, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static String infoPluginName(Object object)
	{
		Linkage linkage = Linkage.cells.get(31);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(31,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(31, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	private static JavaPlugin infoPlugin()
	{
		Linkage linkage = Linkage.cells.get(32);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(32,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pluginType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(32, null, error);
			}
		}
		try
		{
			return (JavaPlugin) ((CallSite) linkage.get()).getTarget().invokeExact();
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 33 receives the Logger passed by info.
	 */
	private static String infoLoggerName(Object object)
	{
		Linkage linkage = Linkage.cells.get(33);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(33,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(33, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 34 reads out the builder made by the named constructor, and its result becomes the name
	 * field.
	 */
	private static String nameText(Object object)
	{
		Linkage linkage = Linkage.cells.get(34);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(34,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(34, null, error);
			}
		}
		try
		{
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(object);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 35 appends the suffix text after the given name.
	 */
	private static StringBuilder appendNameSuffix(Object object, Object object2)
	{
		Linkage linkage = Linkage.cells.get(35);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(35,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(35, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 36 is the named constructor's first append, adding the caller's name after the prefix
	 * text.
	 */
	private static StringBuilder appendNameValue(Object object, Object object2)
	{
		Linkage linkage = Linkage.cells.get(36);
		if (linkage == null)
		{
			try
			{
				linkage = Linkage.keep(36,
						Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
			}
			catch (LinkageError error)
			{
				linkage = Linkage.keep(36, null, error);
			}
		}
		try
		{
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(object, object2);
		}
		catch (Throwable thrown)
		{
			throw Linkage.pass(thrown);
		}
	}

	// Caches each lazily linked call site, or the error its linking raised, per cell.
	private final static class Linkage
	{
		/**
		 * There are 37 cells, one for each index 0 to 36 used above. A new linked step needs a new
		 * index and a larger array, or cells.get throws IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(
				37);
		/**
		 * Holds the linked CallSite, or for cell 1 the bootstrap MethodHandle. It is null when
		 * error is set.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object object, LinkageError failure)
		{
			value = object;
			error = failure;
		}

		/**
		 * compareAndSet only fills an empty cell, and the cell is then read again. If thread A
		 * stores site S1 and thread B then tries S2, B gets S1 back and drops S2. A cached error
		 * wins over a later success in the same way.
		 */
		static Linkage keep(int index, Object object, LinkageError failure)
		{
			cells.compareAndSet(index, null, new Linkage(object, failure));
			return cells.get(index);
		}

		/**
		 * Throws the same error instance on every call, so each failure reports the first failed
		 * link.
		 */
		Object get()
		{
			if (error != null)
			{
				throw error;
			}
			return value;
		}

		/**
		 * Invokes the bootstrap with the lookup, name and type, then checks that the result is a
		 * CallSite whose target type equals the requested type, which is the third argument.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
				{
					// This is thrown inside the try, so it reaches the caller wrapped in a
					// BootstrapMethodError, which the calling step caches as a LinkageError.
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
				{
					// The same wrapping applies. This check lets the step's later invokeExact,
					// with its fixed static types, match the target.
					throw new WrongMethodTypeException();
				}

				return made;
			}
			catch (Error error)
			{
				// Errors, including LinkageErrors raised by the bootstrap, pass through unwrapped.
				throw error;
			}
			catch (Throwable thrown)
			{
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Links a value rather than a call site. The bootstrap must take at least two parameters
		 * with a Lookup first. Its result goes through an identity handle on the class given as
		 * the third argument, which casts or unboxes it to that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments)
		{
			try
			{
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
				{
					// This is an Error, so the Error catch rethrows it without wrapping.
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2])
						.invoke(bootstrap.invokeWithArguments(arguments));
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
		 * A NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
		 * exception. One whose cause is already a LinkageError returns that cause. Other kinds
		 * stay IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException thrown)
		{
			if (thrown.getCause() instanceof LinkageError)
			{
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException)
			{
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException)
			{
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException)
			{
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// When the reflective exception has a cause, that cause is attached rather than the
			// exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
		{
			// The cast is erased, so nothing is checked at run time and the original throwable
			// leaves as it is. Callers infer T as RuntimeException, so they need no throws clause.
			throw (T) thrown;
		}
	}
}
