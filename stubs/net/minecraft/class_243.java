// Game stand-in: Vec3.
package net.minecraft;

public record class_243(double x, double y, double z) {
	public double method_1022(class_243 to) { return Math.hypot(Math.hypot(to.x - x, to.y - y), to.z - z); }
	public class_243 method_35590(class_243 to, double delta) { return new class_243(x + (to.x - x) * delta, y + (to.y - y) * delta, z + (to.z - z) * delta); }
}
