// Stand-in for the game's GameRenderer: its shader loading, where the game has none of its own.
package net.minecraft;

public class class_757 {
	public void method_34521() { }
}
