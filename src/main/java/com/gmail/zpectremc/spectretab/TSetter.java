/*
 * Replaces %player% with the player's name, turns '&' codes into colours, and sets both strings as
 * that player's tab-list header and footer.
 */
package com.gmail.zpectremc.spectretab;

import org.bukkit.entity.Player;

public class TSetter {
	public static void sendTabTitle(Player player, String header, String footer) {
		header = ChatEditor.ColourUtils.format(header.replaceAll("%player%", player.getName()));
		footer = ChatEditor.ColourUtils.format(footer.replaceAll("%player%", player.getName()));
		player.setPlayerListHeaderFooter(header, footer);
	}
}
