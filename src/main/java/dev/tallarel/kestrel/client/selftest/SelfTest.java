/*
 * Drives a scripted check as a state machine: tick must be called once per client tick, and each
 * call runs a single step of the current Phase through run. The only shared state is the static
 * phase, its tick counter and the FINDINGS list. Each phase either waits for a condition or a tick
 * count, or does one action and hands over with next, which resets the counter. Every outcome is
 * recorded as a prefixed line in FINDINGS, and finish turns that list into the report. A timeout,
 * an exception or the final phase ends the run.
 */
package dev.tallarel.kestrel.client.selftest;

import com.mojang.logging.LogUtils;

import dev.tallarel.kestrel.client.EspTargets;
import dev.tallarel.kestrel.client.render.DepthSnapshot;
import dev.tallarel.kestrel.client.render.KestrelShaders;
import dev.tallarel.kestrel.client.render.RenderHooks;
import dev.tallarel.kestrel.client.screen.EspScreen;
import dev.tallarel.kestrel.config.ConfigManager;
import dev.tallarel.kestrel.config.EntityEspSettings;
import dev.tallarel.kestrel.config.EspConfig;
import dev.tallarel.kestrel.config.PlayerFilterMode;
import dev.tallarel.kestrel.config.PlayerGroup;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1132;
import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1940;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_32;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_442;
import net.minecraft.class_5285;
import net.minecraft.class_5317;
import net.minecraft.class_7712;

import org.slf4j.Logger;

/**
 * Scripted end-to-end check run phase by phase from the client tick: it configures the ESP,
 * builds a small scene in a fresh world, opens it to LAN for a second player, takes screenshots
 * and writes a findings report to the run directory before stopping the client.
 */
public final class SelfTest {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The save under this name is handed to method_27015 and created again on each run, so every
     * run starts from the same world.
     */
    private static final String WORLD_NAME = "kestrel-selftest";

    /**
     * The player and every spawned entity are placed with their feet at EYE_Y - 1, which is 199,
     * just above the stone floor laid at y 198.
     */
    private static final double EYE_X = 0.5D;
    private static final double EYE_Y = 200.0D;
    private static final double EYE_Z = 0.5D;
    private static final float LOOK_PITCH = 8.0F;

    /**
     * Counted per phase, because next resets the counter, so a run can last far longer than this
     * in total.
     */
    private static final int PHASE_TIMEOUT_TICKS = 1200;
    private static final String BOT_NAME = "Steve";
    /**
     * Read once, when the class is first initialised.
     */
    private static final int LAN_PORT = lanPort();

    /** Port to publish on: KESTREL_SELFTEST_PORT if it parses, otherwise 25599. */
    private static int lanPort() {
        String fromEnv = System.getenv("KESTREL_SELFTEST_PORT");
        if (fromEnv != null && !fromEnv.isBlank()) {
            try {
                // Surrounding blanks are allowed: " 25601 " parses to 25601, while "abc" falls
                // back to 25599.
                return Integer.parseInt(fromEnv.trim());
            } catch (NumberFormatException ignored) {
                // fall through to the default
            }
        }
        return 25599;
    }

    /**
     * Shorter than PHASE_TIMEOUT_TICKS, so AWAIT_BOT gives up on its own at tick 600 and the run
     * goes on to the screenshots, instead of ending on the global timeout at tick 1201.
     */
    private static final int BOT_TIMEOUT_TICKS = 600;

    /**
     * Listed in run order, but run sets each transition itself, and AWAIT_BOT skips PLACE_BOT when
     * the second player never arrives.
     */
    private enum Phase {
        AWAIT_MENU, SHOW_GUI, CREATE_WORLD, AWAIT_WORLD, BUILD_SCENE, PUBLISH_LAN, AWAIT_BOT, PLACE_BOT, SETTLE, SHOOT_WORLD, SHOOT_WORLD_WHOLE, SHOOT_GUI, DONE
    }

    /**
     * Every line starts with PASS, FAIL, INFO or SHOT, and writeReport judges the whole run only
     * by the FAIL prefix.
     */
    private static final List<String> FINDINGS = new ArrayList<>();
    private static Phase phase = Phase.AWAIT_MENU;
    private static int ticksInPhase;

    private SelfTest() {
    }

    public static void tick(class_310 mc) {
        if (phase == Phase.DONE) {
            return;
        }
        // The counter is raised before run, so the first step in a new phase sees ticksInPhase as
        // 1, and the timeout fires on the 1201st tick of a single phase.
        if (++ticksInPhase > PHASE_TIMEOUT_TICKS) {
            fail("timed out waiting in phase " + phase);
            finish(mc);
            return;
        }
        try {
            run(mc);
        } catch (Exception e) {
            LOGGER.error("Kestrel self-test: {} threw", phase, e);
            fail(phase + " threw " + e);
            finish(mc);
        }
    }

    private static void run(class_310 mc) {
        switch (phase) {
            case AWAIT_MENU -> {
                mc.field_1690.field_1837 = false;
                // Checked on every tick until it holds, so the shader check and configureEsp run
                // once, at the first tick where both conditions are true.
                if (mc.field_1755 instanceof class_442 && mc.method_18506() == null) {
                    check("the see-through shader compiled", KestrelShaders.seeThroughLoaded());
                    configureEsp();
                    // Straight into Kestrel's own screen.
                    mc.method_1507(new EspScreen());
                    next(Phase.SHOW_GUI);
                }
            }
            case SHOW_GUI -> {
                // The screen gets ten ticks to draw before the capture.
                if (ticksInPhase >= 10) {
                    screenshot(mc, "01-gui-menu.png");
                    mc.method_1507(null);
                    next(Phase.CREATE_WORLD);
                }
            }
            case CREATE_WORLD -> {
                // createWorld is started once, and AWAIT_WORLD then polls until the world is
                // ready.
                createWorld(mc);
                next(Phase.AWAIT_WORLD);
            }
            case AWAIT_WORLD -> awaitWorld(mc);
            case BUILD_SCENE -> {
                buildScene(mc);
                next(Phase.PUBLISH_LAN);
            }
            case PUBLISH_LAN -> {
                openToLan(mc);
                next(Phase.AWAIT_BOT);
            }
            case AWAIT_BOT -> {
                class_1132 server = mc.method_1576();
                // The second player is detected only by looking up BOT_NAME in the server's player
                // list.
                if (server != null && server.method_3760().method_14566(BOT_NAME) != null) {
                    check("the second player joined (" + BOT_NAME + ")", true);
                    next(Phase.PLACE_BOT);
                } else if (ticksInPhase >= BOT_TIMEOUT_TICKS) {
                    fail("the second player never joined — the group scenario was not exercised");
                    next(Phase.SETTLE);
                }
            }
            case PLACE_BOT -> {
                placeBot(mc);
                next(Phase.SETTLE);
            }
            case SETTLE -> {
                // Look south, slightly down, towards the scene.
                if (mc.field_1724 != null) {
                    // The yaw and pitch are applied again on every tick of this phase, so anything
                    // that turns the player during the 60 ticks is overwritten.
                    mc.field_1724.method_36456(0.0F);
                    mc.field_1724.method_36457(LOOK_PITCH);
                }
                if (ticksInPhase >= 60) {
                    // Set before the two world shots and cleared again at SHOOT_WORLD_WHOLE.
                    mc.field_1690.field_1842 = true;
                    mc.method_1507(null);
                    next(Phase.SHOOT_WORLD);
                }
            }
            case SHOOT_WORLD -> {
                if (ticksInPhase >= 5) {
                    screenshot(mc, "02-world-per-pixel.png");
                    // Runs after the capture, so it reads the counts and snapshots left by the
                    // frames just rendered.
                    checkWorldFindings();
                    // The same scene again, but the whole model shows behind a wall, not just the
                    // part that is in fact hidden.
                    ConfigManager.get().getOrCreate(class_1299.field_6085).seeThroughOccludedPartOnly = false;
                    next(Phase.SHOOT_WORLD_WHOLE);
                }
            }
            case SHOOT_WORLD_WHOLE -> {
                if (ticksInPhase >= 5) {
                    screenshot(mc, "02b-world-whole-model.png");
                    mc.field_1690.field_1842 = false;
                    // Kestrel's screen again, this time over the world.
                    mc.method_1507(new EspScreen());
                    next(Phase.SHOOT_GUI);
                }
            }
            case SHOOT_GUI -> {
                if (ticksInPhase >= 10) {
                    screenshot(mc, "03-gui-in-world.png");
                    finish(mc);
                }
            }
            default -> {
            }
        }
    }

    private static void awaitWorld(class_310 mc) {
        class_1132 server = mc.method_1576();
        // Returns until the world, the player, the server and at least one server-side player all
        // exist; this phase fails only through the global timeout.
        if (mc.field_1687 == null || mc.field_1724 == null || server == null || !server.method_3820()
            || server.method_3760().method_14571().isEmpty()) {
            return;
        }
        next(Phase.BUILD_SCENE);
    }

    private static void configureEsp() {
        // The object from ConfigManager.get() is changed in place, and nothing here saves it.
        EspConfig cfg = ConfigManager.get();
        cfg.masterEnabled = true;
        cfg.maxDistance = 128.0;

        EntityEspSettings cow = cfg.getOrCreate(class_1299.field_6085);
        cow.enabled = true;
        cow.outline = true;
        cow.outlineColour = 0xFF3040;
        cow.hitbox = true;
        cow.nameTag = true;
        cow.seeThrough = true;
        cow.seeThroughBrightness = 1.0F;
        // Only the hidden part of the model gets the see-through at first.
        cow.seeThroughOccludedPartOnly = true;

        EntityEspSettings pig = cfg.getOrCreate(class_1299.field_6093);
        pig.enabled = true;
        pig.outline = true;
        pig.outlineColour = 0x40C0FF;
        pig.outlineOccludedPartOnly = true;
        pig.nameTag = true;

        PlayerGroup group = new PlayerGroup();
        group.name = "self-test";
        group.mode = PlayerFilterMode.EXCEPT_LISTED;
        group.enabled = true;
        group.settings.enabled = true;
        group.settings.outline = false;
        group.settings.outlineColour = 0x40FF80;
        group.settings.nameTag = true;
        // Players get a label only: no see-through copy and no hitbox.
        group.settings.seeThrough = false;
        group.settings.hitbox = false;
        // Any groups already configured are removed, so only this group can decide the settings
        // that checkWorldFindings checks for BOT_NAME.
        cfg.playerGroups.clear();
        cfg.playerGroups.add(group);
    }

    private static void createWorld(class_310 mc) {
        class_32 worldSource = mc.method_1586();
        if (worldSource.method_230(WORLD_NAME)) {
            // try-with-resources closes the handle even if method_27015 throws, and the
            // IOException turns into an UncheckedIOException, which tick records as a failure.
            try (class_32.class_5143 previous = worldSource.method_27002(WORLD_NAME)) {
                previous.method_27015();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        class_1928 rules = new class_1928();
        // Three game rules are set to false before the world settings are built.
        rules.method_20746(class_1928.field_19390).method_20758(false, null);
        rules.method_20746(class_1928.field_19396).method_20758(false, null);
        rules.method_20746(class_1928.field_19406).method_20758(false, null);
        class_1940 settings = new class_1940(WORLD_NAME, class_1934.field_9220, false, class_1267.field_5805, true, rules,
            class_7712.field_40260);
        mc.method_41735().method_41895(WORLD_NAME, settings, class_5285.method_45541(), class_5317::method_41598);
    }

    private static void buildScene(class_310 mc) {
        class_1132 server = mc.method_1576();
        if (server == null) {
            fail("the integrated server vanished before the scene could be built");
            return;
        }
        // The work is queued on the server with execute, and run moves on to PUBLISH_LAN straight
        // away, so the scene may not exist yet when the next phase starts.
        server.execute(() -> {
            class_3218 level = server.method_30002();
            level.method_29199(6000L);

            // The floor is x -6..6 by z -2..9, which is 13 × 12 = 156 stone blocks at y 198.
            for (int x = -6; x <= 6; x++) {
                for (int z = -2; z <= 9; z++) {
                    level.method_8501(new class_2338(x, 198, z), class_2246.field_10340.method_9564());
                }
            }
            // A stone wall between the player and the first cow and the pig.
            for (int x = -4; x <= 0; x++) {
                for (int y = 0; y <= 3; y++) {
                    level.method_8501(new class_2338(x, 199 + y, 4), class_2246.field_10340.method_9564());
                }
            }

            // The cow at x -0.5 and the pig at x -2.5 are inside the wall's x span, so they are
            // hidden from the player; the cow at x 2.5 is outside it and stays in view.
            spawn(level, class_1299.field_6085, -0.5, 6.5);
            spawn(level, class_1299.field_6093, -2.5, 6.5);
            spawn(level, class_1299.field_6085, 2.5, 6.5);

            for (class_3222 player : server.method_3760().method_14571()) {
                // Every player on the server is moved to the eye point, which lets the second
                // player be moved later by placeBot.
                player.method_14251(level, EYE_X, EYE_Y - 1.0D, EYE_Z, 0.0F, 0.0F);
                player.method_5875(true);
            }
        });
    }

    private static void openToLan(class_310 mc) {
        class_1132 server = mc.method_1576();
        if (server == null) {
            fail("no integrated server to publish");
            return;
        }
        // When method_3860 returns true, method_3763 is not called, and the check still passes.
        boolean published = server.method_3860() || server.method_3763(class_1934.field_9220, true, LAN_PORT);
        check("the world opened to the network on port " + LAN_PORT, published);
        if (!published) {
            return;
        }
        // Write the port to the run directory for the second player to read.
        try {
            // The port file is written only after a successful publish.
            Files.writeString(mc.field_1697.toPath().resolve("lan-port.txt"),
                Integer.toString(LAN_PORT), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void placeBot(class_310 mc) {
        class_1132 server = mc.method_1576();
        if (server == null) {
            return;
        }
        server.execute(() -> {
            class_3222 bot = server.method_3760().method_14566(BOT_NAME);
            if (bot == null) {
                return;
            }
            // Stand in front of the player, facing back towards him.
            bot.method_14251(server.method_30002(), EYE_X, EYE_Y - 1.0D, EYE_Z + 6.0D, 180.0F, 0.0F);
            bot.method_7336(class_1934.field_9216);
        });
    }

    private static void spawn(class_3218 level, class_1299<?> type, double x, double z) {
        var created = type.method_5883(level);
        // A type that cannot be created is recorded as a failure, and the scene is built without
        // that entity.
        if (created == null) {
            fail("could not create a " + type);
            return;
        }
        // Every entity gets yaw 180, so it faces the player's side of the wall.
        created.method_5808(x, EYE_Y - 1.0D, z, 180.0F, 0.0F);
        if (created instanceof class_1308 mob) {
            mob.method_5977(true);
            mob.method_5971();
        }
        level.method_8649(created);
    }

    private static void checkWorldFindings() {
        check("targets were picked up (" + EspTargets.active().size() + " in range)", !EspTargets.active().isEmpty());
        check("the glow hook ran (Minecraft#shouldEntityAppearGlowing mixin)", RenderHooks.glowHookHasRun());
        check("the terrain depth snapshot was taken (LevelRenderer#renderLevel mixin)",
            DepthSnapshot.TERRAIN.textureId() != -1);
        check("the scene depth snapshot was taken (per-pixel see-through)", DepthSnapshot.SCENE.textureId() != -1);
        FINDINGS.add("INFO  last frame drew: " + RenderHooks.lastSeeThroughDrawn() + " see-through, "
            + RenderHooks.lastHitboxesDrawn() + " hitboxes, " + RenderHooks.lastNameTagsDrawn() + " name tags");

        boolean botIsTarget = false;
        for (EspTargets.Target t : EspTargets.active()) {
            // When more than one target matches, the last match decides the result, and it needs a
            // name tag with no see-through copy, as set for the group in configureEsp.
            if (t.entity() instanceof class_1657 player && BOT_NAME.equals(player.method_7334().getName())) {
                var s = t.settings();
                botIsTarget = s.nameTag && !s.seeThrough;
            }
        }
        check("the group matched " + BOT_NAME + ", with a label and no see-through copy", botIsTarget);

        // One INFO line is written for each active target, so the report shows the settings that
        // were resolved for each one.
        for (EspTargets.Target t : EspTargets.active()) {
            var s = t.settings();
            FINDINGS.add("INFO  " + t.entity().method_5864().method_5897().getString()
                + " occluded=" + t.occluded()
                + " outline=" + s.outline + " hitbox=" + s.hitbox + " seeThrough=" + s.seeThrough
                + " onlyWhenOccluded=" + s.seeThroughOnlyWhenOccluded
                + " occludedPartOnly=" + s.seeThroughOccludedPartOnly + " nameTag=" + s.nameTag);
        }
    }

    private static void check(String what, boolean ok) {
        FINDINGS.add((ok ? "PASS  " : "FAIL  ") + what);
    }

    private static void fail(String what) {
        FINDINGS.add("FAIL  " + what);
    }

    private static void screenshot(class_310 mc, String name) {
        // The callback is left empty, so the SHOT line is the only record that a capture was
        // requested.
        class_318.method_22690(mc.field_1697, name, mc.method_1522(), component -> {
        });
        FINDINGS.add("SHOT  screenshots/" + name);
    }

    private static void finish(class_310 mc) {
        // The phase is set to DONE first, so any later tick returns at once and the report is
        // written only once from this path.
        phase = Phase.DONE;
        writeReport(mc);
        mc.method_1592();
    }

    /** Writes the findings to kestrel-selftest.txt in the run directory and logs them. */
    private static void writeReport(class_310 mc) {
        // An empty list counts as PASSED, because noneMatch is true when there are no lines.
        boolean passed = FINDINGS.stream().noneMatch(line -> line.startsWith("FAIL"));
        StringBuilder report = new StringBuilder();
        report.append("Kestrel self-test: ").append(passed ? "PASSED" : "FAILED").append('\n');
        for (String finding : FINDINGS) {
            report.append(finding).append('\n');
        }
        // Each run writes over the report file left by the previous one.
        Path out = mc.field_1697.toPath().resolve("kestrel-selftest.txt");
        try {
            Files.writeString(out, report, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LOGGER.info("Kestrel self-test finished:\n{}", report);
    }

    private static void next(Phase to) {
        phase = to;
        // Resetting the counter makes every wait, and the phase timeout, count from the moment of
        // the transition.
        ticksInPhase = 0;
    }
}
