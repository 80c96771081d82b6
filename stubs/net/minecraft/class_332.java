// Game stand-in: GuiGraphics.
package net.minecraft;

import java.awt.*;

public class class_332 {
	final Graphics2D graphics;

	public class_332(class_276 target) {
		graphics = target.image.createGraphics();
	}

	public void method_25294(int x1, int y1, int x2, int y2, int colour) {
		// Drops the alpha byte, which the game's ARGB fill honours.
		graphics.setColor(new Color(colour));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void method_27534(class_327 font, class_2561 text, int x, int y, int colour) {
		graphics.setFont(font.awt);
		graphics.setColor(new Color(colour));
		graphics.drawString(text.getString(), x - graphics.getFontMetrics().stringWidth(text.getString()) / 2, y + 12);
	}
}
