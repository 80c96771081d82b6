// Stand-in for the game's ShaderInstance: it compiles when its sources are found, and draws nothing.
package net.minecraft;

public class class_5944 {
    public class_5944(class_5912 resources, String name) throws java.io.IOException {
        String[] id = name.split(":");
        for (String stage : new String[] {".vsh", ".fsh"}) {
            if (resources.method_14486(new class_2960(id[0], "shaders/core/" + id[1] + stage)).isEmpty()) {
                throw new java.io.FileNotFoundException(name + stage);
            }
        }
    }

    public class_284 method_34582(String name) { return new class_284(); }
    public void method_34586() { }
}
