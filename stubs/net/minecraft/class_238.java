// Game stand-in: AABB.
package net.minecraft;

/**
 * Corners are kept as given, whereas the game's AABB sorts them into min and max.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public class_243 method_1005() { return new class_243((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }
}
