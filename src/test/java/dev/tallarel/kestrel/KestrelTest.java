package dev.tallarel.kestrel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.GlStateManager;

import dev.tallarel.kestrel.client.EspTargets;
import dev.tallarel.kestrel.client.render.BorrowedDepth;
import dev.tallarel.kestrel.client.render.DepthSnapshot;
import dev.tallarel.kestrel.client.render.KestrelShaders;
import dev.tallarel.kestrel.client.render.RenderHooks;
import dev.tallarel.kestrel.client.screen.EspScreen;
import dev.tallarel.kestrel.config.ConfigManager;
import dev.tallarel.kestrel.config.EntityEspSettings;
import dev.tallarel.kestrel.config.EspConfig;
import dev.tallarel.kestrel.config.PlayerFilterMode;
import dev.tallarel.kestrel.config.PlayerGroup;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Kestrel's parts in the stand-in game, without its mixins. */
class KestrelTest {
    @TempDir
    Path dir;
    class_310 mc;
    class_3218 level;
    EspConfig cfg;

    @BeforeEach
    void world() {
        mc = new class_310(dir.toFile());
        mc.method_41735().method_41895("t", new class_1940("t", class_1934.field_9220, false, class_1267.field_5805, true, new class_1928(),
            class_7712.field_40260), class_5285.method_45541(), class_5317::method_41598);
        level = mc.method_1576().method_30002();
        mc.method_1574();
        cfg = ConfigManager.get();
        cfg.masterEnabled = true;
        cfg.maxDistance = 10;
        cfg.entities.clear();
        cfg.playerGroups.clear();
    }

    private <T extends class_1297> T add(T entity, double z) {
        entity.method_5808(0.5, 0, z, 0, 0);
        level.method_8649(entity);
        return entity;
    }

    private List<class_1297> targets() {
        EspTargets.update(mc);
        return EspTargets.active().stream().map(EspTargets.Target::entity).toList();
    }

    @Test
    void picksTargetsByTypeGroupAndDistance() {
        EntityEspSettings cows = cfg.getOrCreate(class_1299.field_6085);
        cows.enabled = true;
        cfg.getOrCreate(class_1299.field_6093).nameTag = true;
        PlayerGroup everyone = new PlayerGroup();
        everyone.mode = PlayerFilterMode.EXCEPT_LISTED;
        everyone.settings.enabled = true;
        cfg.playerGroups.add(everyone);
        class_1308 cow = add(class_1299.field_6085.method_5883(level), 3);
        add(class_1299.field_6085.method_5883(level), 20);
        add(class_1299.field_6093.method_5883(level), 3);
        class_3222 alex = add(new class_3222(level, new GameProfile("Alex")), 2);
        assertEquals(List.of(cow), targets());
        everyone.enabled = true;
        assertEquals(List.of(cow, alex), targets());
        cfg.masterEnabled = false;
        assertEquals(List.of(), targets());
    }

    @Test
    void groupsMatchByTheirList() {
        PlayerGroup group = new PlayerGroup();
        group.mode = PlayerFilterMode.EXCEPT_LISTED;
        assertTrue(group.matches("Anyone"));
        group.mode = PlayerFilterMode.ONLY_LISTED;
        group.players.add("Steve");
        assertTrue(group.matches("Steve"));
        assertFalse(group.matches("Alex"));
    }

    @Test
    void screenTogglesAreSavedOnClose() {
        assertEquals(new EspConfig().maxDistance, ConfigManager.load().maxDistance);
        cfg.getOrCreate(class_1299.field_6085).outlineColour = 0x123456;
        PlayerGroup group = new PlayerGroup();
        group.name = "friends";
        cfg.playerGroups.add(group);
        mc.method_1507(new EspScreen());
        class_4185 cows = mc.field_1755.method_25396().get(1);
        cows.method_25306();
        assertEquals("minecraft:cow: ON", cows.method_25369().getString());
        mc.method_1507(null);
        EspConfig saved = ConfigManager.load();
        assertTrue(saved.entities.get("minecraft:cow").enabled);
        assertEquals(0x123456, saved.entities.get("minecraft:cow").outlineColour);
        assertEquals("friends", saved.playerGroups.get(0).name);
    }

    @Test
    void drawsSeeThroughCopiesAgainstTheTerrainDepth() {
        KestrelShaders.load(id -> id.method_12832().endsWith(".fsh") ? null : getClass().getResourceAsStream("/assets/kestrel/" + id.method_12832()));
        assertFalse(KestrelShaders.seeThroughLoaded());
        KestrelShaders.load(id -> getClass().getResourceAsStream("/assets/kestrel/" + id.method_12832()));
        assertTrue(KestrelShaders.seeThroughLoaded());

        class_276 main = mc.method_1522();
        int own = main.method_30278();
        assertFalse(BorrowedDepth.borrow(null));
        assertFalse(BorrowedDepth.borrow(main));
        assertEquals(own, GlStateManager.DEPTH_ATTACHMENTS.get(main.field_1476));
        DepthSnapshot.TERRAIN.capture(main);

        EntityEspSettings cows = cfg.getOrCreate(class_1299.field_6085);
        cows.enabled = cows.outline = cows.seeThrough = cows.seeThroughOnlyWhenOccluded = cows.seeThroughOccludedPartOnly = true;
        cows.outlineColour = 0xFF3040;
        class_1308 hidden = add(class_1299.field_6085.method_5883(level), 4);
        level.method_8501(new class_2338(0, 1, 2), null);
        add(class_1299.field_6085.method_5883(level), -4);
        List<Integer> depthWhileDrawn = new ArrayList<>();
        mc.field_1731 = new class_898() {
            @Override
            public void method_3954(class_1297 entity, int outlineColour) {
                depthWhileDrawn.add(GlStateManager.DEPTH_ATTACHMENTS.get(main.field_1476));
            }
        };
        targets();
        RenderHooks.afterEntities(mc);
        assertEquals(List.of(DepthSnapshot.TERRAIN.textureId()), depthWhileDrawn);
        assertEquals(own, GlStateManager.DEPTH_ATTACHMENTS.get(main.field_1476));
        assertTrue(RenderHooks.glows(hidden));
        assertEquals(0xFF3040, RenderHooks.outlineColour(hidden, 0xFFFFFF));
    }
}
