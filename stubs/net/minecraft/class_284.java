// Stand-in for the game's Uniform.
package net.minecraft;

public class class_284 {
    private float value;

    public void method_1251(float value) { this.value = value; }
}
