/*
 * Runs the plugin end to end on the console server: each test loads it into a temporary plugins
 * folder, joins op Op and non-op Bob, sends /mtab commands, then checks the lines players were
 * shown in Player.seen and the saved config.yml.
 */
package com.gmail.zpectremc.spectretab;

import static org.bukkit.entity.Player.seen;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpectreTabTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	static final String DEFAULTS = "Header: ''\nFooter: ''\nNameFormat: '%player%'\n";
	Server server = new Server();
	Player op, bob;
	Path config;

	@Before
	public void enable() throws Exception {
		// seen is static and shared by every test, so it is emptied before loading; after that,
		// only the two joins add lines.
		seen.clear();
		server.load(getClass().getClassLoader(), folder.getRoot());
		config = folder.getRoot().toPath().resolve("SpectreTab/config.yml");
		assertEquals(DEFAULTS, Files.readString(config));
		op = server.join("Op", true);
		bob = server.join("Bob", false);
	}

	@Test
	public void setChangesEveryTabListAndSaves() throws Exception {
		server.dispatch(op, "/mtab set &6&lTab_%player% &eFooter");
		// Underscores become spaces, so Tab_%player% reaches Bob as Tab Bob, while the file keeps
		// the '&' codes and an unreplaced %player%.
		assertTrue(seen.contains("Bob's tab list: \u00a76\u00a7lTab Bob / \u00a7eFooter"));
		assertTrue(Files.readString(config).contains("Header: '&6&lTab %player%'"));
		seen.clear();
		// Both one word and no words after set give Op only the usage error.
		server.dispatch(op, "/mtab set x");
		server.dispatch(op, "/mtab set");
		String invalid = "Op: \u00a7cInvalid amount of arguments. /mtab set [header] [footer]";
		assertEquals(List.of(invalid, invalid), seen);
	}

	@Test
	public void nameFormatReachesOnlineAndJoiningPlayers() throws Exception {
		server.dispatch(op, "/mtab nameformat &c[VIP]_%player%");
		assertTrue(seen.contains("Bob is listed as \u00a7c[VIP] Bob"));
		server.join("Eve", false);
		assertEquals("Eve is listed as \u00a7c[VIP] Eve", seen.get(seen.size() - 1));
		assertTrue(Files.readString(config).contains("NameFormat: '&c[VIP] %player%'"));
	}

	@Test
	public void removeAndReloadPushTheFileToEveryone() throws Exception {
		server.dispatch(op, "/mtab set a b");
		server.dispatch(op, "/mtab nameformat x%player%");
		server.dispatch(op, "/mtab remove");
		assertEquals(DEFAULTS, Files.readString(config));
		// After remove, the last four lines must repeat the first four, which are the default tab
		// lists and list names Op and Bob got on joining.
		assertEquals(seen.subList(0, 4), seen.subList(seen.size() - 4, seen.size()));
		Files.writeString(config, "Header: '&aHi %player%'\nFooter: F\nNameFormat: '&b%player%'\n");
		server.dispatch(op, "/mtab reload");
		assertTrue(seen.contains("Bob's tab list: \u00a7aHi Bob / F"));
		assertTrue(seen.contains("Bob is listed as \u00a7bBob"));
	}

	@Test
	public void helpArrivesAfterFortyTicks() {
		server.dispatch(op, "/mtab");
		assertEquals("Op: Loading up help screen...", seen.get(seen.size() - 1));
		// Ticks 1 to 39 add no lines; the help is scheduled 40 ticks ahead and runs on the 40th
		// tick.
		for (int i = 1; i < 40; i++) {
			server.tick();
		}
		assertEquals(6, seen.size());
		server.tick();
		assertEquals("Op: \u00a79\u00a7l/mtab reload", seen.get(seen.size() - 2));
	}

	@Test
	public void playerWithoutPermissionGetsNothing() {
		server.dispatch(bob, "/mtab set a b");
		server.dispatch(bob, "/mtab");
		server.tick();
		// Four lines are only what the two joins produced, so Bob got no reply, not even a
		// refusal.
		assertEquals(4, seen.size());
	}
}
