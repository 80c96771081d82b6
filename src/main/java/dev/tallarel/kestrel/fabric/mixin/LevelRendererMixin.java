package dev.tallarel.kestrel.fabric.mixin;

import dev.tallarel.kestrel.client.render.*;

import net.minecraft.*;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** LevelRenderer#renderLevel: the depth snapshots, and Kestrel's drawing. */
@Mixin(class_761.class)
public class LevelRendererMixin {
	@Inject(method = "method_22710", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;method_3251()V", shift = At.Shift.AFTER))
	private void kestrel$afterTerrain(CallbackInfo callback) {
		DepthSnapshot.TERRAIN.capture(class_310.method_1551().method_1522());
	}

	@Inject(method = "method_22710", at = @At("TAIL"))
	private void kestrel$afterEntities(CallbackInfo callback) {
		DepthSnapshot.SCENE.capture(class_310.method_1551().method_1522());
		RenderHooks.afterEntities(class_310.method_1551());
	}

	@Inject(method = "method_22977", at = @At("HEAD"))
	private void kestrel$beforeEntity(class_1297 entity, CallbackInfo callback) {
		RenderHooks.aroundEntity(entity, ((class_761) (Object) this).field_4101, true);
	}

	@Inject(method = "method_22977", at = @At("TAIL"))
	private void kestrel$afterEntity(class_1297 entity, CallbackInfo callback) {
		RenderHooks.aroundEntity(entity, ((class_761) (Object) this).field_4101, false);
	}
}
