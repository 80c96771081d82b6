// Stand-in for the game's ResourceProvider.
package net.minecraft;

public interface class_5912 {
    java.util.Optional<?> method_14486(class_2960 id);
}
