// Stand-in for the game's WorldDimensions: the stand-in has one world.
package net.minecraft;

public class class_7723 {
}
