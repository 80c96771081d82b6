// Game stand-in: WorldOptions.
package net.minecraft;

public record class_5285(long seed) {
	public static class_5285 method_45541() { return new class_5285(System.nanoTime()); }
}
