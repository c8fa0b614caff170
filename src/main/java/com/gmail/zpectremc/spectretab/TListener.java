/*
 * Applies the stored tab header, footer and name format to each joining player, matching what the
 * command pushes to players already online.
 */
package com.gmail.zpectremc.spectretab;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class TListener implements Listener {
	Main plugin;

	public TListener(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void setOnLogin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Header and footer are sent only when both keys exist; NameFormat is checked separately.
		if (plugin.getConfig().contains("Header") && plugin.getConfig().contains("Footer")) {
				TSetter.sendTabTitle(player, plugin.getConfig().getString("Header"), plugin.getConfig().getString("Footer"));
		}
		if (plugin.getConfig().contains("NameFormat")) {
			player.setPlayerListName(ChatEditor.ColourUtils.format(plugin.getConfig().getString("NameFormat").replaceAll("%player%", player.getDisplayName())));
		}
	}
}
