// Game stand-in: ShaderInstance: it compiles when its sources are found.
package net.minecraft;

public class class_5944 {
	public class_5944(String name) throws java.io.IOException {
		// Only looks the sources up; the game compiles them too.
		for (String stage : new String[] {".vsh", ".fsh"}) {
			if (Thread.currentThread().getContextClassLoader().getResource("assets/" + name.replace(":", "/shaders/core/") + stage) == null) {
				throw new java.io.FileNotFoundException(name + stage);
			}
		}
	}

	public class_284 method_34582(String name) { return new class_284(); }
	public void method_34586() { }
}
