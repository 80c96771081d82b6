/*
 * Hooks class_761.method_22710 to copy depth twice: TERRAIN right after the method_3251 call and
 * SCENE at the end. Before each entity, through method_22977, RenderHooks may borrow depth for
 * field_4101. At the end, any borrow left from the last entity is given back before the
 * see-through, hitbox and name tag extras are drawn.
 */
package dev.tallarel.kestrel.fabric.mixin;

import dev.tallarel.kestrel.client.render.*;

import net.minecraft.*;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class LevelRendererMixin {
	@Inject(method = "method_22710", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;method_3251()V", shift = At.Shift.AFTER))
	private void kestrel$afterTerrain(CallbackInfo callback) {
		DepthSnapshot.TERRAIN.capture(class_310.method_1551().method_1522());
	}

	@Inject(method = "method_22710", at = @At("TAIL"))
	private void kestrel$afterEntities(CallbackInfo callback) {
		class_310 mc = class_310.method_1551();
		DepthSnapshot.SCENE.capture(mc.method_1522());
		BorrowedDepth.giveBack(((class_761) (Object) this).field_4101);
		RenderHooks.afterEntities(mc);
	}

	@Inject(method = "method_22977", at = @At("HEAD"))
	private void kestrel$beforeEntity(class_1297 entity, CallbackInfo callback) {
		RenderHooks.beforeEntity(entity, ((class_761) (Object) this).field_4101);
	}
}
