// Stand-in for the game's GameRenderer: its shader loading; no shaders of its own.
package net.minecraft;

public class class_757 {
    public void method_34521(class_5912 resources) { }
}
