/*
 * Turns '&' colour codes into the section-sign codes chat uses, through BungeeCord's ChatColor.
 */
package com.gmail.zpectremc.spectretab;

import net.md_5.bungee.api.ChatColor;

public class ChatEditor {
	public static class ColourUtils {
		public static String format(String text) {
			return ChatColor.translateAlternateColorCodes('&', text);
		}
	}
}
