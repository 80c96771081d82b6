// Stand-in for the game's RegistryAccess.
package net.minecraft;

public class class_5455 {
}
