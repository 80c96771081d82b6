// Stand-in for the game's WorldPresets.
package net.minecraft;

public final class class_5317 {
    public static class_7723 method_41598(class_5455 registries) { return new class_7723(); }
}
