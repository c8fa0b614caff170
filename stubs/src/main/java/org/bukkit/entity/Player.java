// Stand-in: a player; what it is shown is printed and kept in seen.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public static final List<String> seen = new ArrayList<>();
	final String name;
	final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Grants every permission to ops only; Bukkit also weighs each permission's default and any
	 * attachments.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		show(name + ": " + message);
	}

	public void setPlayerListName(String listName) {
		show(name + " is listed as " + listName);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		show(name + "'s tab list: " + header + " / " + footer);
	}

	void show(String line) {
		System.out.println(line);
		seen.add(line);
	}
}
