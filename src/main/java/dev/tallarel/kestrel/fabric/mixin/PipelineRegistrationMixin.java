/*
 * Appends every pipeline in KestrelPipelines.ALL to the list that
 * RenderPipelines.requiredPipelines returns, so callers of that method receive the vanilla
 * pipelines followed by these.
 */
package dev.tallarel.kestrel.fabric.mixin;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import dev.tallarel.kestrel.client.render.KestrelPipelines;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderPipelines;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RenderPipelines.class)
public class PipelineRegistrationMixin {
    /**
     * Runs at each return; cancellable allows replacing the result, and require = 1 fails mixin
     * application if no injection point matches.
     */
    @Inject(method = "requiredPipelines", at = @At("RETURN"), cancellable = true, require = 1)
    private static void kestrel$withOurPipelines(CallbackInfoReturnable<List<RenderPipeline>> callback) {
        // Copying lets entries be added without mutating the original returned list, whatever its
        // implementation.
        List<RenderPipeline> all = new ArrayList<>(callback.getReturnValue());
        all.addAll(KestrelPipelines.ALL);
        callback.setReturnValue(all);
    }
}
