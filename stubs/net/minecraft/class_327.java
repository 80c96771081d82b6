// Stand-in for the game's Font: GUI text is painted in an AWT font; text in the world is not drawn.
package net.minecraft;

import java.awt.Font;

public class class_327 {
    final Font awt = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    public void method_27521(class_2561 text, class_243 at, int colour) { }
}
