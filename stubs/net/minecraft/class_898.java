// Game stand-in: EntityRenderDispatcher: it draws nothing.
package net.minecraft;

public class class_898 {
	public void method_3954(class_1297 entity, int outlineColour) { }
}
