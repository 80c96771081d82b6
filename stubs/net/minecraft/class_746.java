// Stand-in for the game's LocalPlayer: it is also the host's player on the integrated server.
package net.minecraft;

public class class_746 extends class_3222 {
    public class_746(com.mojang.authlib.GameProfile profile) {
        super(null, profile);
    }
}
