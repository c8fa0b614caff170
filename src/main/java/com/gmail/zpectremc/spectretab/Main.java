/*
 * On enable, writes config.yml if none exists, then registers the mtab command executor and the
 * event listener.
 */
package com.gmail.zpectremc.spectretab;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public void onEnable() {
		saveDefaultConfig();
		getCommand("mtab").setExecutor(new TCommandExecutor(this));
		getServer().getPluginManager().registerEvents(new TListener(this), this);
	}
}
