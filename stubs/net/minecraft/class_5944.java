// Stand-in for the game's ShaderInstance: a program compiles when its vertex and fragment sources
// are found; its uniforms hold what is set on them. It draws nothing.
package net.minecraft;

import java.io.*;
import java.util.*;

public class class_5944 {
    private final Map<String, class_284> uniforms = new HashMap<>();

    public class_5944(class_5912 resources, String name) throws IOException {
        String[] id = name.split(":");
        for (String stage : new String[] {".vsh", ".fsh"}) {
            try (InputStream source = resources.method_14486(new class_2960(id[0], "shaders/core/" + id[1] + stage))) {
                if (source == null) {
                    throw new FileNotFoundException(name + stage);
                }
            }
        }
    }

    public class_284 method_34582(String name) { return uniforms.computeIfAbsent(name, n -> new class_284()); }
    public void method_34586() { }
}
