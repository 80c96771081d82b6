// Game stand-in: Blocks: stone only.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10340 = new class_2248();
}
