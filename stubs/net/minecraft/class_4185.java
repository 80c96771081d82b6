// Game stand-in: Button.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
	final int x;
	final int y;
	final Consumer<class_4185> onPress;
	class_2561 message;

	public class_4185(int x, int y, class_2561 message, Consumer<class_4185> onPress) {
		this.x = x;
		this.y = y;
		this.message = message;
		this.onPress = onPress;
	}

	void render(class_332 graphics, class_327 font) {
		// Fixed at 200 by 20; game buttons carry their own size.
		graphics.method_25294(x, y, x + 200, y + 20, 0x606060);
		graphics.method_27534(font, message, x + 100, y + 3, 0xFFFFFF);
	}

	public class_2561 method_25369() { return message; }
	public void method_25355(class_2561 message) { this.message = message; }
	public void method_25306() { onPress.accept(this); }
}
