/*
 * Declares the contract of a subcommand: name, aliases, permission, description, execution and tab
 * completion, each supplied by the implementation.
 */
package ru.alvonor.wcustomitems.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class Sub {

	public abstract String name();

	public abstract String permission();

	public abstract boolean execute(CommandSender sender, String[] args);

	public abstract List<String> tab(CommandSender sender, String[] args);

	public abstract String description();

	public abstract String[] aliases();
}
