// Game stand-in: GlStateManager: GL ids, and each framebuffer's depth texture.
package com.mojang.blaze3d.platform;

import java.util.*;

public final class GlStateManager {
	public static final Map<Integer, Integer> DEPTH_ATTACHMENTS = new HashMap<>();
	static int lastId;
	static int boundFramebuffer;

	public static int glGenFramebuffers() { return ++lastId; }
	public static int _genTexture() { return ++lastId; }
	public static void _glBindFramebuffer(int target, int framebuffer) { boundFramebuffer = framebuffer; }
	public static void _glFramebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level) { DEPTH_ATTACHMENTS.put(boundFramebuffer, texture); }
	/**
	 * Ignores the function here, unlike the game, where this sets OpenGL's depth test.
	 */
	public static void _depthFunc(int function) { }
}
