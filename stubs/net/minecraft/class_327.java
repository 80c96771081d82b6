// Game stand-in: Font: no text in the world.
package net.minecraft;

public class class_327 {
	final java.awt.Font awt = new java.awt.Font("SansSerif", 0, 12);

	public void method_27521(class_2561 text, class_243 at, int colour) { }
}
