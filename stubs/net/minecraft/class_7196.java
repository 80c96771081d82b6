// Stand-in for the game's WorldOpenFlows: a fresh world is saved, its server started and joined.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.function.Function;

public record class_7196(class_310 minecraft) {
    public void method_41895(String name, class_1940 settings, class_5285 options, Function<class_5455, class_7723> dimensions) {
        try {
            minecraft.method_1586().method_27002(name);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        class_1132 server = new class_1132();
        GameProfile profile = new GameProfile("Player");
        server.method_3760().method_14571().add(new class_3222(server.method_30002(), profile));
        minecraft.server = server;
        minecraft.field_1687 = new class_638(server.method_30002());
        minecraft.field_1724 = new class_746(minecraft.field_1687, profile);
        server.method_30002().method_8649(minecraft.field_1724);
        minecraft.method_1507(null);
    }
}
