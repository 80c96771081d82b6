// Stand-in for the game's ClipContext.
package net.minecraft;

public record class_3959(class_243 from, class_243 to) {
}
