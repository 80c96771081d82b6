// Game stand-in: Screen.
package net.minecraft;

import java.util.*;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected int field_22789;
	final List<class_4185> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	public void method_25423(class_310 mc, int width) {
		field_22787 = mc;
		field_22789 = width;
		children.clear();
		method_25426();
	}

	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		children.forEach(b -> b.render(graphics, field_22787.field_1772));
		// Draws the title, which the game's Screen leaves to each subclass.
		graphics.method_27534(field_22787.field_1772, field_22785, field_22789 / 2, 15, 0xFFFFFF);
	}

	protected void method_25426() { }
	protected void method_37063(class_4185 button) { children.add(button); }
	public List<class_4185> method_25396() { return children; }
	public void method_25419() { field_22787.method_1507(null); }
	public void method_25432() { }
}
