// Stand-in for the game's GlStateManager: it hands out GL object ids and records which depth
// texture is attached to which framebuffer. It draws nothing, so it has no depth test to set.
package com.mojang.blaze3d.platform;

import java.util.*;

import org.lwjgl.opengl.GL30;

public final class GlStateManager {
    public static final Map<Integer, Integer> DEPTH_ATTACHMENTS = new HashMap<>();
    private static int lastId;
    private static int boundFramebuffer;

    public static void _glFramebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level) {
        if (attachment == GL30.GL_DEPTH_ATTACHMENT) {
            DEPTH_ATTACHMENTS.put(boundFramebuffer, texture);
        }
    }

    public static int glGenFramebuffers() { return ++lastId; }
    public static int _genTexture() { return ++lastId; }
    public static void _glBindFramebuffer(int target, int framebuffer) { boundFramebuffer = framebuffer; }
    public static void _depthFunc(int function) { }
}
