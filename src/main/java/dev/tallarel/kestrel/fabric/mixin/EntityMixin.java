/*
 * Injects at every return of class_1297.method_22861 and replaces the result with the target's
 * outline colour when RenderHooks has one, keeping the game's value otherwise.
 */
package dev.tallarel.kestrel.fabric.mixin;

import dev.tallarel.kestrel.client.render.RenderHooks;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class EntityMixin {
	@Inject(method = "method_22861", at = @At("RETURN"), cancellable = true)
	private void kestrel$outlineColour(CallbackInfoReturnable<Integer> callback) {
		callback.setReturnValue(RenderHooks.outlineColour((class_1297) (Object) this, callback.getReturnValue()));
	}
}
