// Game stand-in: Entity, with no physics.
package net.minecraft;

public class class_1297 {
	final class_1299<?> type;
	class_243 pos = new class_243(0, 0, 0);
	float yRot;
	float xRot;

	public class_1297(class_1299<?> type) {
		this.type = type;
	}

	public void method_5808(double x, double y, double z, float yRot, float xRot) {
		pos = new class_243(x, y, z);
		method_36456(yRot);
		method_36457(xRot);
	}

	public class_238 method_5829() {
		double half = type.width() / 2;
		return new class_238(pos.x() - half, pos.y(), pos.z() - half, pos.x() + half, pos.y() + type.height(), pos.z() + half);
	}

	public class_243 method_33571() { return new class_243(pos.x(), pos.y() + type.height() * 0.9, pos.z()); }
	public class_1299<?> method_5864() { return type; }
	public class_2561 method_5477() { return type.method_5897(); }
	public void method_36456(float yRot) { this.yRot = yRot; }
	public void method_36457(float xRot) { this.xRot = xRot; }
	public void method_5875(boolean noGravity) { }
	public float method_5739(class_1297 other) { return (float) pos.method_1022(other.pos); }
	/**
	 * Always white here; the game returns the team's colour when the entity has one.
	 */
	public int method_22861() { return 0xFFFFFF; }
}
