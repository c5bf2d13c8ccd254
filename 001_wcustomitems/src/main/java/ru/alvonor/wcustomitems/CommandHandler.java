/*
 * Abstract base for a command: subclasses give its name, permission, aliases and description, run
 * it through execute and offer tab completions; every method also takes key arguments beside its
 * real inputs.
 */
package ru.alvonor.wcustomitems;

import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class CommandHandler {
  public static boolean b;

  public abstract boolean execute(short keyHigh, int keyMiddle, CommandSender sender, String[] args, char keyLow);

  /**
   * The key arguments sit in a different order in each method, and List is raw.
   */
  public abstract List tab(int keyHigh, CommandSender sender, short keyMiddle, int keyLow, String[] args);

  public abstract String name(int keyHigh, int keyLow);

  public abstract String permission(short keyHigh, short keyMiddle, int keyLow);

  public abstract String[] aliases(int keyHigh, char keyMiddle, char keyLow);
  public abstract String description(int keyHigh, short keyMiddle, char keyLow);
}
