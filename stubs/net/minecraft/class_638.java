// Stand-in for the game's ClientLevel: it reads the server's world.
package net.minecraft;

public record class_638(class_3218 server) {
    public Iterable<class_1297> method_18112() { return server.entities; }
    public class_3965 method_17742(class_3959 clip) { return server.method_17742(clip); }
}
