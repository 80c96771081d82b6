package dev.tallarel.kestrel.client.render;

import com.mojang.logging.LogUtils;

import java.io.IOException;

import net.minecraft.*;

/** Kestrel's see-through shader, loaded with the game's shaders. */
public final class KestrelShaders {
    private static class_5944 seeThrough;

    private KestrelShaders() {
    }

    public static void load(class_5912 resources) {
        try {
            seeThrough = new class_5944(resources, "kestrel:see_through");
        } catch (IOException e) {
            seeThrough = null;
            LogUtils.getLogger().error("Kestrel: the see-through shader did not load", e);
        }
    }

    public static boolean seeThroughLoaded() { return seeThrough != null; }
    public static class_5944 seeThrough() { return seeThrough; }
}
