package dev.tallarel.kestrel;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.GlStateManager;

import dev.tallarel.kestrel.client.EspTargets;
import dev.tallarel.kestrel.client.render.*;
import dev.tallarel.kestrel.client.screen.EspScreen;
import dev.tallarel.kestrel.config.*;

import java.io.File;
import java.util.*;

import net.minecraft.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Kestrel's parts in the stand-in game, without the mixins. */
class KestrelTest {
    class_310 mc;
    class_3218 level;
    EspConfig cfg;

    @BeforeEach
    void world(@TempDir File dir) {
        mc = new class_310(dir);
        mc.method_41735().method_41895("t", null, null, null);
        level = mc.method_1576().method_30002();
        mc.method_1574();
        cfg = ConfigManager.get();
        cfg.maxDistance = 10;
        cfg.entities.clear();
        cfg.playerGroups.clear();
    }

    private <T extends class_1297> T add(T entity, double z) {
        entity.method_5808(0, 0, z, 0, 0);
        level.method_8649(entity);
        return entity;
    }

    private List<class_1297> targets() {
        EspTargets.update(mc);
        return EspTargets.active().stream().map(EspTargets.Target::entity).toList();
    }

    @Test
    void targetsAreEnabledTypesAndGroupsInRangeButNeverThePlayer() {
        cfg.getOrCreate(class_1299.field_6085).enabled = true;
        cfg.getOrCreate(class_1299.field_6093);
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
        everyone.mode = PlayerFilterMode.ONLY_LISTED;
        everyone.players.add("Steve");
        assertEquals(List.of(cow), targets());
        cfg.masterEnabled = false;
        assertEquals(List.of(), targets());
        cfg.masterEnabled = true;
    }

    @Test
    void screenTogglesAreInTheFileAfterClosing() {
        assertEquals(64.0, ConfigManager.load().maxDistance);
        cfg.getOrCreate(class_1299.field_6085).outlineColour = 0x123456;
        cfg.playerGroups.add(new PlayerGroup());
        mc.method_1507(new EspScreen());
        class_4185 cows = mc.field_1755.method_25396().get(1);
        cows.method_25306();
        assertEquals("minecraft:cow: ON", cows.method_25369().getString());
        mc.method_1507(null);
        EspConfig saved = ConfigManager.load();
        assertTrue(saved.entities.get("minecraft:cow").enabled);
        assertEquals(0x123456, saved.entities.get("minecraft:cow").outlineColour);
        assertEquals(1, saved.playerGroups.size());
    }

    @Test
    void seeThroughCopiesDrawAgainstTheTerrainDepth() {
        KestrelShaders.load(id -> Optional.ofNullable(id.method_12832().endsWith(".vsh") ? id : null));
        assertFalse(KestrelShaders.seeThroughLoaded());
        KestrelShaders.load(id -> Optional.ofNullable(getClass().getResource("/assets/kestrel/" + id.method_12832())));
        assertTrue(KestrelShaders.seeThroughLoaded());
        class_276 main = mc.method_1522();
        int own = main.method_30278();
        assertFalse(BorrowedDepth.borrow(null));
        assertFalse(BorrowedDepth.borrow(main));
        DepthSnapshot.TERRAIN.capture(main);

        EntityEspSettings cows = cfg.getOrCreate(class_1299.field_6085);
        cows.enabled = cows.outline = cows.seeThrough = cows.seeThroughOnlyWhenOccluded = cows.seeThroughOccludedPartOnly = true;
        class_1308 hidden = add(class_1299.field_6085.method_5883(level), 4);
        add(class_1299.field_6085.method_5883(level), -4);
        level.method_8501(new class_2338(0, 1, 2), null);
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
        assertEquals(0xFFFFFF, RenderHooks.outlineColour(hidden, 0));
    }
}
