// Stand-in for the game's Uniform.
package net.minecraft;

public class class_284 {
	public void method_1251(float value) { }
}
