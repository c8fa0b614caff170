// Stand-in: a plain console server in place of a Minecraft server running Bukkit.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, Command> commands = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long ticks;

	public Server() {
		Bukkit.server = this;
	}

	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Configuration yml = ConfigurationProvider.getProvider(YamlConfiguration.class).load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, yml.getString("name")));
		plugin.onEnable();
	}

	public Player join(String name, boolean op) throws Exception {
		Player player = new Player(name, op);
		players.put(name, player);
		for (Listener listener : listeners) {
			// Unlike Bukkit, which passes each handler only events of its declared type, every
			// public @EventHandler method here gets a PlayerJoinEvent.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, new PlayerJoinEvent(player));
				}
			}
		}
		return player;
	}

	public void dispatch(Player player, String line) {
		String[] words = line.substring(1).split(" ");
		Command command = commands.get(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command.");
		} else {
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void tick() {
		ticks++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= ticks) {
				tasks.remove(task);
				task.run();
			}
		}
	}

	public Command getCommand(String name) {
		return commands.computeIfAbsent(name, Command::new);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Returns the server itself, where Bukkit gives a separate scheduler.
	 */
	public Server getScheduler() {
		return this;
	}

	/**
	 * Returns the server itself, where Bukkit gives a separate plugin manager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, ticks + delay);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File plugins = new File("plugins");
		for (File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while (true) {
			while (!in.ready()) {
				Thread.sleep(50);
				server.tick();
			}
			String[] line = in.readLine().split(" ", 2);
			if (line[0].equals("stop")) {
				return;
			} else if (line[0].matches("op|join")) {
				server.join(line[1], line[0].equals("op"));
			} else {
				server.dispatch(server.players.get(line[0]), line[1]);
			}
		}
	}
}
