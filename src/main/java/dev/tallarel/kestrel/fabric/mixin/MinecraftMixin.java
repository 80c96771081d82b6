/*
 * Refreshes EspTargets at the end of every client tick, and also runs SelfTest then when the
 * KESTREL_SELFTEST variable is exactly "true". The glow hook forces method_27022 to return true
 * for outlined targets and otherwise leaves the game's answer alone.
 */
package dev.tallarel.kestrel.fabric.mixin;

import dev.tallarel.kestrel.client.EspTargets;
import dev.tallarel.kestrel.client.render.RenderHooks;
import dev.tallarel.kestrel.client.selftest.SelfTest;

import net.minecraft.*;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

@Mixin(class_310.class)
public class MinecraftMixin {
	@Inject(method = "method_1574", at = @At("TAIL"))
	private void kestrel$tick(CallbackInfo callback) {
		EspTargets.update((class_310) (Object) this);
		if ("true".equals(System.getenv("KESTREL_SELFTEST"))) {
			SelfTest.tick((class_310) (Object) this);
		}
	}

	@Inject(method = "method_27022", at = @At("HEAD"), cancellable = true)
	private void kestrel$glow(class_1297 entity, CallbackInfoReturnable<Boolean> callback) {
		if (RenderHooks.glows(entity)) {
			callback.setReturnValue(true);
		}
	}
}
