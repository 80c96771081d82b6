// Game stand-in: GameRenderer: no shaders of its own.
package net.minecraft;

public class class_757 {
	public void method_34521() { }
}
