// Game stand-in: GameType.
package net.minecraft;

public enum class_1934 {
	field_9216, field_9220
}
