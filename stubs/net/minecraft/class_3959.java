// Game stand-in: ClipContext.
package net.minecraft;

public record class_3959(class_243 from, class_243 to) {
}
