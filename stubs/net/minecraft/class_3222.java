// Game stand-in: ServerPlayer.
package net.minecraft;

public class class_3222 extends class_1657 {
	class_1934 gameMode = class_1934.field_9216;

	public class_3222(class_3218 level, com.mojang.authlib.GameProfile profile) {
		super(profile);
	}

	/**
	 * Ignores the level, unlike the game's cross-dimension teleport.
	 */
	public void method_14251(class_3218 level, double x, double y, double z, float yRot, float xRot) { method_5808(x, y, z, yRot, xRot); }
	public void method_7336(class_1934 gameMode) { this.gameMode = gameMode; }
}
