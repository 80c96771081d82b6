// Game stand-in: WorldPresets: one world.
package net.minecraft;

public final class class_5317 {
	public static Object method_41598(Object registries) { return registries; }
}
