// Game stand-in: WorldOpenFlows.
package net.minecraft;

public record class_7196(class_310 mc) {
	/**
	 * Ignores its last three arguments, which shape the game's new world.
	 */
	public void method_41895(String name, class_1940 settings, class_5285 options, java.util.function.Function<Object, Object> dimensions) {
		mc.method_1586().method_27002(name);
		mc.server = new class_1132();
		mc.field_1687 = mc.server.method_30002();
		mc.field_1724 = new class_3222(mc.field_1687, new com.mojang.authlib.GameProfile("Player"));
		mc.server.method_3760().method_14571().add(mc.field_1724);
		mc.field_1687.method_8649(mc.field_1724);
		mc.method_1507(null);
	}
}
