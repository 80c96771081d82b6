/*
 * Loads the see-through shader at the end of class_757.method_34521, so it is loaded again every
 * time that method runs.
 */
package dev.tallarel.kestrel.fabric.mixin;

import dev.tallarel.kestrel.client.render.KestrelShaders;

import net.minecraft.*;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {
	@Inject(method = "method_34521", at = @At("TAIL"))
	private void kestrel$loadShaders(CallbackInfo callback) {
		KestrelShaders.load();
	}
}
