// Stand-in: the base class of a plugin on the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
	static final ConfigurationProvider YAML = ConfigurationProvider.getProvider(YamlConfiguration.class);
	Server server;
	File configFile;
	Configuration config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getCommand(name);
	}

	/**
	 * Gives BungeeCord's Configuration rather than Bukkit's FileConfiguration.
	 */
	public Configuration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			config = YAML.load(configFile, YAML.load(getClass().getResourceAsStream("/config.yml")));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		try {
			YAML.save(getConfig(), configFile);
		} catch (Exception e) {
			// A failed save throws here, where Bukkit only logs the error.
			throw new RuntimeException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
