// Game stand-in: WorldDataConfiguration.
package net.minecraft;

public enum class_7712 {
	field_40260
}
