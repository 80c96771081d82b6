// Stand-in for the game's WorldDataConfiguration.
package net.minecraft;

public enum class_7712 {
	field_40260
}
