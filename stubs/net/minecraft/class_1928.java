// Game stand-in: GameRules: no daylight, weather or spawns to rule.
package net.minecraft;

public class class_1928 {
	public static final class_4313 field_19390 = new class_4313();
	public static final class_4313 field_19396 = new class_4313();
	public static final class_4313 field_19406 = new class_4313();

	public class_4313 method_20746(class_4313 key) { return key; }

	public static class class_4313 {
		/**
		 * Sets nothing here, unlike the game's rule.
		 */
		public void method_20758(boolean value, class_1132 server) { }
	}
}
