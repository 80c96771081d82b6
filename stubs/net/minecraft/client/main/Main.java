// Stand-in for the game's client start: the client runs in the working directory.
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) {
        new class_310(new File(".")).method_1514();
    }
}
