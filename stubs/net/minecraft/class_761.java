// Game stand-in: LevelRenderer: it paints nothing.
package net.minecraft;

public class class_761 {
	public final class_276 field_4101 = new class_276(854, 480);

	public void method_22710() {
		method_3251();
		class_310.method_1551().field_1687.method_18112().forEach(this::method_22977);
	}

	void method_3251() { }

	void method_22977(class_1297 entity) {
		class_310 mc = class_310.method_1551();
		mc.field_1731.method_3954(entity, mc.method_27022(entity) ? entity.method_22861() : -1);
	}

	public static void method_22982(class_238 box, int colour) { }
}
