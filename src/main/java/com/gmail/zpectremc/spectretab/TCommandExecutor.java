/*
 * Handles the mtab command: with no arguments it shows a delayed help screen, and the set,
 * nameformat, remove and reload subcommands write or reread the plugin config, then push the
 * header, footer or tab-list name to online players. Each config write is followed by save and
 * reload, and the values sent to players are read back from the config rather than taken straight
 * from the arguments.
 */
package com.gmail.zpectremc.spectretab;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TCommandExecutor implements CommandExecutor {
	/**
	 * Plugin instance whose config holds the Header, Footer and NameFormat keys and whose
	 * scheduler runs the delayed help text.
	 */
	private final Main plugin;

	public TCommandExecutor(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Returns false only when the command name is not mtab; every mtab call returns true, so a
	 * sender without mtab.command, or with an unmatched argument count or subcommand, gets no
	 * reply at all.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("mtab")) {
				if(sender.hasPermission("mtab.command")) {
					if(args.length == 0) {
						sender.sendMessage(ChatColor.BLUE + "SpectreTab " + ChatColor.GRAY + "Version 1.0.0 coded by SampleDev.");
						sender.sendMessage("Loading up help screen...");
						// The help lines come from a sync task delayed by 40 server ticks, about
						// two seconds at the usual 20 ticks per second, after the loading notice.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "/mtab set [tabheader] [tabfooter]");
								sender.sendMessage(ChatColor.GRAY + " - [tabheader] is what you wish to set Tab Header as.");
								sender.sendMessage(ChatColor.GRAY + " - [tabfooter] is what you wish to set Tab Footer as.");
								sender.sendMessage(ChatColor.GRAY + " - To insert the player's name in the header/footer, use '%player%'.");
								sender.sendMessage(ChatColor.GRAY + " - To insert spaces in the header or footer, use '_', ex. &6&lTab_&e&lHeader");
								sender.sendMessage("");
								sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "/mtab remove");
								sender.sendMessage(ChatColor.GRAY + " - Removes the current header, footer, and nameFormat.");
								sender.sendMessage("");
								sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "/mtab nameformat [format]");
								sender.sendMessage(ChatColor.GRAY + " - Sets how the player names will be displayed in the tab. **Make sure to include %player%!**");
								sender.sendMessage("");
								sender.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "/mtab reload");
								sender.sendMessage(ChatColor.GRAY + " - Reloads the SpectreTab config (use this to load changes made in the config file)");
							}
						}, 40L);
					} else if(args.length == 3) {
						if(args[0].equalsIgnoreCase("set")) {
							// Arguments are split on spaces, so underscores stand in for them: an
							// argument of &6&lTab_&e&lHeader is stored as &6&lTab &e&lHeader.
							plugin.getConfig().set("Header", args[1].replaceAll("_", " "));
							plugin.getConfig().set("Footer", args[2].replaceAll("_", " "));
							// Saving and then reloading means the getString calls below return the
							// value as stored, not the raw argument.
							plugin.saveConfig();
							plugin.reloadConfig();
							sender.sendMessage(ChatColor.GRAY + "Successfully changed header and footer to " + ChatEditor.ColourUtils.format(plugin.getConfig().getString("Header")) + ChatColor.GRAY + " and " + ChatEditor.ColourUtils.format(plugin.getConfig().getString("Footer")));
							// Players already online get the new header and footer here; players
							// who join later get them from TListener.
							for(Player player : Bukkit.getServer().getOnlinePlayers()) {
								TSetter.sendTabTitle(player, plugin.getConfig().getString("Header"), plugin.getConfig().getString("Footer"));
							}
							return true;
						}
					} else if(args.length == 1) {
						if(args[0].equalsIgnoreCase("reload")) {
							plugin.reloadConfig();
							for(Player player : Bukkit.getServer().getOnlinePlayers()) {
								TSetter.sendTabTitle(player, plugin.getConfig().getString("Header"), plugin.getConfig().getString("Footer"));
								// %player% is replaced with each player's display name before the
								// result goes through ChatEditor.ColourUtils.format and becomes
								// the tab-list name.
								player.setPlayerListName(ChatEditor.ColourUtils.format(plugin.getConfig().getString("NameFormat").replaceAll("%player%", player.getDisplayName())));
							}
							sender.sendMessage(ChatColor.GRAY + "Successfully reloaded SpectreTab config.");
							return true;
						} else if(args[0].equalsIgnoreCase("set")) {
							sender.sendMessage(ChatColor.RED + "Invalid amount of arguments. /mtab set [header] [footer]");
						} else if(args[0].equalsIgnoreCase("remove")) {
							sender.sendMessage(ChatColor.GRAY + "Succesfully removed the header, footer and name format.");
							// Header and Footer become empty strings and NameFormat just %player%,
							// so each listed name reverts to the bare player name.
							plugin.getConfig().set("Header", "");
							plugin.getConfig().set("Footer", "");
							plugin.getConfig().set("NameFormat", "%player%");
							plugin.saveConfig();
							plugin.reloadConfig();
							for(Player player : Bukkit.getServer().getOnlinePlayers()) {
								TSetter.sendTabTitle(player, plugin.getConfig().getString("Header"), plugin.getConfig().getString("Footer"));
								// Unlike reload and nameformat, this fills %player% with the
								// account name and does not pass the result through
								// ChatEditor.ColourUtils.format.
								player.setPlayerListName(plugin.getConfig().getString("NameFormat").replaceAll("%player%", player.getName()));
							}
							return true;
						}
					} else if(args.length == 2) {
						// With two arguments, set only gets the error message; control then
						// reaches the nameformat check, which cannot match, and ends at return
						// true.
						if(args[0].equalsIgnoreCase("set")) {
							sender.sendMessage(ChatColor.RED + "Invalid amount of arguments. /mtab set [header] [footer]");
						}
						if(args[0].equalsIgnoreCase("nameformat")) {
							plugin.getConfig().set("NameFormat", args[1].replaceAll("_", " "));
							plugin.saveConfig();
							plugin.reloadConfig();
							sender.sendMessage(ChatColor.GRAY + "Successfully changed the name format to " + ChatEditor.ColourUtils.format(plugin.getConfig().getString("NameFormat")));
							for(Player player : Bukkit.getOnlinePlayers()) {
								player.setPlayerListName(ChatEditor.ColourUtils.format(plugin.getConfig().getString("NameFormat").replaceAll("%player%", player.getDisplayName())));
							}
							return true;
						}
					}
				}
		return true;
	}
	return false;
}
}
