/*
 * Answers the game's per-entity glow and outline-colour questions from EspTargets, and after the
 * entity pass draws see-through copies, hitboxes and name tags for each active target. Everything
 * reads the set from the last EspTargets.update, so the hooks see the previous tick's targets
 * until it runs again. The counters hold what the most recent afterEntities call drew, and
 * glowHookRan only shows that glows was called at least once.
 */
package dev.tallarel.kestrel.client.render;

import com.mojang.blaze3d.platform.GlStateManager;

import dev.tallarel.kestrel.client.EspTargets;
import dev.tallarel.kestrel.config.EntityEspSettings;

import net.minecraft.*;

import org.lwjgl.opengl.GL11;

public final class RenderHooks {
	private static boolean glowHookRan;
	private static int lastSeeThroughDrawn;
	private static int lastHitboxesDrawn;
	private static int lastNameTagsDrawn;

	private RenderHooks() {
	}

	/**
	 * Returns a target's settings only when its outline flag is on, so the glow and colour hooks
	 * ignore targets that use only hitboxes, name tags or see-through.
	 */
	private static EntityEspSettings outlined(class_1297 entity) {
		EspTargets.Target target = EspTargets.of(entity);
		return target != null && target.settings().outline ? target.settings() : null;
	}

	public static boolean glows(class_1297 entity) {
		glowHookRan = true;
		return outlined(entity) != null;
	}

	/**
	 * Keeps the colour the game computed, passed in as colour, for anything that is not an
	 * outlined target.
	 */
	public static int outlineColour(class_1297 entity, int colour) {
		EntityEspSettings s = outlined(entity);
		return s != null ? s.outlineColour : colour;
	}

	// An outline of only the hidden part borrows the terrain's depth until the next entity or the end of them.
	public static void beforeEntity(class_1297 entity, class_276 outlineTarget) {
		EntityEspSettings s = outlined(entity);
		// This runs before the decision, so an entity that does not want the hidden-only outline
		// never draws against depth borrowed for the previous entity.
		BorrowedDepth.giveBack(outlineTarget);
		if (s != null && s.outlineOccludedPartOnly) {
			BorrowedDepth.borrow(outlineTarget);
		}
	}

	public static void afterEntities(class_310 mc) {
		lastSeeThroughDrawn = lastHitboxesDrawn = lastNameTagsDrawn = 0;
		class_5944 shader = KestrelShaders.seeThrough();
		for (EspTargets.Target target : EspTargets.active()) {
			EntityEspSettings s = target.settings();
			class_1297 entity = target.entity();
			if (s.seeThrough && shader != null && (target.occluded() || !s.seeThroughOnlyWhenOccluded)) {
				shader.method_34582("Brightness").method_1251(s.seeThroughBrightness);
				shader.method_34586();
				// With hidden-part-only, the copy draws with GL_GREATER against the borrowed
				// terrain depth, so only pixels behind terrain pass. If borrowing fails, it draws
				// with GL_ALWAYS and the whole model shows.
				boolean borrowed = s.seeThroughOccludedPartOnly && BorrowedDepth.borrow(mc.method_1522());
				GlStateManager._depthFunc(borrowed ? GL11.GL_GREATER : GL11.GL_ALWAYS);
				mc.field_1731.method_3954(entity, -1);
				// Set back to GL_LEQUAL so that later drawing is not left with GREATER or ALWAYS.
				GlStateManager._depthFunc(GL11.GL_LEQUAL);
				if (borrowed) {
					BorrowedDepth.giveBack(mc.method_1522());
				}
				lastSeeThroughDrawn++;
			}
			if (s.hitbox) {
				// Hitboxes and name tags both reuse outlineColour; neither has a colour setting of
				// its own.
				class_761.method_22982(entity.method_5829(), s.outlineColour);
				lastHitboxesDrawn++;
			}
			if (s.nameTag) {
				mc.field_1772.method_27521(entity.method_5477(), entity.method_33571(), s.outlineColour);
				lastNameTagsDrawn++;
			}
		}
	}

	public static boolean glowHookHasRun() { return glowHookRan; }
	public static int lastSeeThroughDrawn() { return lastSeeThroughDrawn; }
	public static int lastHitboxesDrawn() { return lastHitboxesDrawn; }
	public static int lastNameTagsDrawn() { return lastNameTagsDrawn; }
}
