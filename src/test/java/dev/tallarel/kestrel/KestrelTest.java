/*
 * Tests the mod against the stub game. One test runs the game in a child process and checks the
 * self-test report and screenshots; the others drive EspTargets, EspScreen and RenderHooks
 * in-process. ConfigManager keeps one static config across tests, so @BeforeEach resets it to a
 * distance limit of 10 with no types or groups after opening world "t" in a fresh client.
 */
package dev.tallarel.kestrel;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.GlStateManager;

import dev.tallarel.kestrel.client.EspTargets;
import dev.tallarel.kestrel.client.render.*;
import dev.tallarel.kestrel.client.screen.EspScreen;
import dev.tallarel.kestrel.config.*;

import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import javax.imageio.ImageIO;

import net.minecraft.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class KestrelTest {
	@TempDir
	File dir;
	class_310 mc;
	EspConfig cfg;

	@Test
	void selfTestPassesWithSteve() throws Exception {
		int port;
		// Port 0 lets the OS choose a free port; the socket is closed so that the child can bind
		// it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		ProcessBuilder game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher");
		game.environment().put("KESTREL_SELFTEST", "true");
		game.environment().put("KESTREL_SELFTEST_PORT", "" + port);
		Process process = game.directory(dir).inheritIO().start();
		// Polls every 100 ms until lan-port.txt appears in the game directory or the process ends.
		while (process.isAlive() && !new File(dir, "lan-port.txt").exists()) {
			Thread.sleep(100);
		}
		// The stub server's LAN thread reads this line as the name of a joining player.
		new Socket(InetAddress.getLoopbackAddress(), port).getOutputStream().write("Steve\n".getBytes());
		process.waitFor();
		List<String> report = Files.readAllLines(new File(dir, "kestrel-selftest.txt").toPath());
		assertEquals("Kestrel self-test: PASSED", report.get(0));
		assertTrue(report.contains("INFO  last frame drew: 2 see-through, 2 hitboxes, 4 name tags"));
		for (String shot : List.of("01-gui-menu", "02-world-per-pixel", "02b-world-whole-model", "03-gui-in-world")) {
			// The pixel at (330, 50) must differ from -16777216 exactly when the shot's name
			// contains gui.
			assertEquals(shot.contains("gui"), ImageIO.read(new File(dir, "screenshots/" + shot + ".png")).getRGB(330, 50) != -16777216);
		}
	}

	@BeforeEach
	void world() {
		mc = new class_310(dir);
		// The tests rely on this world giving the client both field_1687 and field_1724, without
		// which update finds no targets.
		mc.method_41735().method_41895("t", null, null, null);
		cfg = ConfigManager.get();
		cfg.maxDistance = 10;
		cfg.entities.clear();
		cfg.playerGroups.clear();
	}

	/**
	 * Places the entity at x 0, y 0 and the given z, then adds it to the client level.
	 */
	class_1297 add(class_1297 entity, double z) {
		entity.method_5808(0, 0, z, 0, 0);
		mc.field_1687.method_8649(entity);
		return entity;
	}

	/**
	 * Runs one update and lists the targets in insertion order, which follows the level's entity
	 * iteration.
	 */
	List<class_1297> targets() {
		EspTargets.update(mc);
		return EspTargets.active().stream().map(EspTargets.Target::entity).toList();
	}

	@Test
	void targetsAreEnabledTypesAndGroupsInRangeButNeverThePlayer() {
		// Cows are enabled and pigs are registered but left disabled. The group is EXCEPT_LISTED
		// with an empty list, so it matches every player, but it starts disabled. The cow at z 20
		// is beyond the limit of 10. Alex appears only once the group is on, and drops out again
		// under ONLY_LISTED with only Steve listed.
		cfg.getOrCreate(class_1299.field_6085).enabled = true;
		cfg.getOrCreate(class_1299.field_6093);
		PlayerGroup group = new PlayerGroup();
		group.mode = PlayerFilterMode.EXCEPT_LISTED;
		group.settings.enabled = true;
		cfg.playerGroups.add(group);
		class_1297 cow = add(class_1299.field_6085.method_5883(null), 3);
		add(class_1299.field_6085.method_5883(null), 20);
		add(class_1299.field_6093.method_5883(null), 3);
		class_1297 alex = add(new class_3222(null, new GameProfile("Alex")), 2);
		assertEquals(List.of(cow), targets());
		group.enabled = true;
		assertEquals(List.of(cow, alex), targets());
		group.mode = PlayerFilterMode.ONLY_LISTED;
		group.players.add("Steve");
		assertEquals(List.of(cow), targets());
		cfg.masterEnabled = false;
		assertEquals(List.of(), targets());
		// Restored because the config object outlives this test.
		cfg.masterEnabled = true;
	}

	@Test
	void screenTogglesAreInTheFileAfterClosing() {
		// A fresh temp directory has no config file, so load gives the default 64.0.
		assertEquals(64.0, ConfigManager.load().maxDistance);
		cfg.getOrCreate(class_1299.field_6085);
		cfg.playerGroups.add(new PlayerGroup());
		mc.method_1507(new EspScreen());
		// Child 1 is the cow toggle, because the master switch is added first.
		class_4185 cows = mc.field_1755.method_25396().get(1);
		cows.method_25306();
		assertEquals("minecraft:cow: ON", cows.method_25369().getString());
		// Closing the screen runs method_25432, which saves, so load reads the toggled value back
		// from the file.
		mc.method_1507(null);
		EspConfig saved = ConfigManager.load();
		assertTrue(saved.entities.get("minecraft:cow").enabled);
		assertEquals(1, saved.playerGroups.size());
	}

	@Test
	void seeThroughCopiesDrawAgainstTheTerrainDepth() {
		// The shader load is expected to fail under a context class loader with no parent, and to
		// succeed once the test's own loader is back.
		Thread.currentThread().setContextClassLoader(new ClassLoader(null) { });
		KestrelShaders.load();
		assertFalse(KestrelShaders.seeThroughLoaded());
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
		KestrelShaders.load();
		assertTrue(KestrelShaders.seeThroughLoaded());
		class_276 main = mc.method_1522();
		int own = main.method_30278();
		// Borrowing fails for null and also before any TERRAIN capture.
		assertFalse(BorrowedDepth.borrow(null));
		assertFalse(BorrowedDepth.borrow(main));
		DepthSnapshot.TERRAIN.capture(main);
		EntityEspSettings cows = cfg.getOrCreate(class_1299.field_6085);
		// Cows get outline and see-through limited to hidden parts when occluded. The cow named
		// hidden is at z 4, past the block set at (0, 1, 2); the other is at z -4. Exactly one
		// see-through draw is expected.
		cows.enabled = cows.outline = cows.seeThrough = cows.seeThroughOnlyWhenOccluded = cows.seeThroughOccludedPartOnly = true;
		class_1297 hidden = add(class_1299.field_6085.method_5883(null), 4);
		add(class_1299.field_6085.method_5883(null), -4);
		mc.field_1687.method_8501(new class_2338(0, 1, 2), null);
		List<Integer> depthWhileDrawn = new ArrayList<>();
		// This renderer records which depth texture the main target's framebuffer has attached at
		// the moment each copy draws.
		mc.field_1731 = new class_898() {
			public void method_3954(class_1297 entity, int outlineColour) {
				depthWhileDrawn.add(GlStateManager.DEPTH_ATTACHMENTS.get(main.field_1476));
			}
		};
		targets();
		RenderHooks.afterEntities(mc);
		// During the draw the main framebuffer must carry the TERRAIN copy's depth, and afterwards
		// its own texture again.
		assertEquals(List.of(DepthSnapshot.TERRAIN.textureId()), depthWhileDrawn);
		assertEquals(own, GlStateManager.DEPTH_ATTACHMENTS.get(main.field_1476));
		assertTrue(RenderHooks.glows(hidden));
	}
}
