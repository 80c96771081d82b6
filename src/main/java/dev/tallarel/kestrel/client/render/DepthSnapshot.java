/*
 * Keeps one lazily made copy of the main target's depth per constant; textureId gives -1 until
 * capture has run once.
 */
package dev.tallarel.kestrel.client.render;

import net.minecraft.class_276;

public enum DepthSnapshot {
	TERRAIN, SCENE;

	private class_276 copy;

	public void capture(class_276 main) {
		if (copy == null) {
			copy = new class_276(main.field_1482, main.field_1481);
		}
		copy.method_29329(main);
	}

	public int textureId() { return copy == null ? -1 : copy.method_30278(); }
}
