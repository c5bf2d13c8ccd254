package ru.alvonor.wcustomitems;

import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class CommandHandler {
  /**
   * Public, static and not final, so every handler shares one value and any class can change it.
   */
  public static boolean b;

  public abstract boolean a(short port, int watchdog, CommandSender sender, String[] args, char separator);

  public abstract List b(int adjust, CommandSender sender, short port, int strategy, String[] args);

  public abstract String a(int command, int mode);

  public abstract String b(short gap, short radius, int level);

  public abstract String[] c(int corner, char left, char top);
  public abstract String d(int fuel, short base, char altitude);
}
