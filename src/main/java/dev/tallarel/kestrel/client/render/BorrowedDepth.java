package dev.tallarel.kestrel.client.render;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.class_276;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * Temporarily swaps a framebuffer's {@code GL_DEPTH_ATTACHMENT} to the terrain-only depth
 * snapshot texture, and puts the framebuffer's own depth texture back afterwards.
 */
public final class BorrowedDepth {

    private BorrowedDepth() {
    }

    /**
     * Attach the current terrain-only depth snapshot as {@code target}'s depth attachment.
     * Undo with {@link #giveBack}.
     *
     * @return false if {@code target} is null or the terrain snapshot isn't available yet;
     *         the attachment is left unchanged in that case.
     */
    public static boolean borrow(class_276 target) {
        if (target == null) {
            return false;
        }
        // A texture id of -1 means no terrain snapshot exists yet, so nothing is attached and the
        // current depth attachment stays in place.
        int terrainDepth = DepthSnapshot.TERRAIN.textureId();
        if (terrainDepth == -1) {
            return false;
        }
        attach(target, terrainDepth);
        return true;
    }

    /** Re-attach the framebuffer's own depth texture. Safe to call even if {@link #borrow} was never called. */
    public static void giveBack(class_276 target) {
        if (target == null) {
            return;
        }
        // The id comes from target itself rather than from a saved value, so no state is kept
        // between borrow and giveBack.
        attach(target, target.method_30278());
    }

    private static void attach(class_276 target, int depthTextureId) {
        GlStateManager._glBindFramebuffer(GL30.GL_FRAMEBUFFER, target.field_1476);
        // Only mip level 0 of the 2D depth texture is attached.
        GlStateManager._glFramebufferTexture2D(
                GL30.GL_FRAMEBUFFER,
                GL30.GL_DEPTH_ATTACHMENT,
                GL11.GL_TEXTURE_2D,
                depthTextureId,
                0
        );
    }
}
