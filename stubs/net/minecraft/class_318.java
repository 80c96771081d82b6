// Game stand-in: Screenshot.
package net.minecraft;

import java.io.*;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

public final class class_318 {
	public static void method_22690(File gameDirectory, String name, class_276 target, Consumer<class_2561> callback) {
		// Saves on this thread, unlike the game's background write.
		File file = new File(gameDirectory, "screenshots/" + name);
		file.getParentFile().mkdirs();
		try {
			ImageIO.write(target.image, "png", file);
			callback.accept(class_2561.method_43470(name));
		} catch (IOException e) {
			callback.accept(class_2561.method_43470(e.toString()));
		}
	}
}
