// Game stand-in: RenderTarget: GL ids, and an image for the GUI.
package net.minecraft;

import com.mojang.blaze3d.platform.GlStateManager;
import java.awt.image.BufferedImage;

public class class_276 {
	public final int field_1482;
	public final int field_1481;
	public final int field_1476 = GlStateManager.glGenFramebuffers();
	final int depthTexture = GlStateManager._genTexture();
	final BufferedImage image;

	public class_276(int width, int height) {
		field_1482 = width;
		field_1481 = height;
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		GlStateManager.DEPTH_ATTACHMENTS.put(field_1476, depthTexture);
	}

	public int method_30278() { return depthTexture; }
	/**
	 * Copies nothing here; the game copies the other target's depth buffer.
	 */
	public void method_29329(class_276 other) { }
}
