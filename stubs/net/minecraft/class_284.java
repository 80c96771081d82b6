// Game stand-in: Uniform.
package net.minecraft;

public class class_284 {
	public void method_1251(float value) { }
}
