/*
 * Rebuilds, on each call to update, the set of entities the ESP draws, each paired with the
 * settings that chose it and whether a ray from the local player to it was blocked. The map is
 * replaced whole rather than edited, so active() and of() always read one finished pass, and they
 * keep returning that pass until update runs again.
 */
package dev.tallarel.kestrel.client;

import dev.tallarel.kestrel.config.*;

import java.util.*;

import net.minecraft.*;

public final class EspTargets {
	/**
	 * Starts as an empty immutable map, so lookups before the first update give null and active()
	 * is empty.
	 */
	private static Map<class_1297, Target> targets = Map.of();

	public record Target(class_1297 entity, EntityEspSettings settings, boolean occluded) {
	}

	private EspTargets() {
	}

	public static void update(class_310 mc) {
		EspConfig cfg = ConfigManager.get();
		Map<class_1297, Target> found = new LinkedHashMap<>();
		if (cfg.masterEnabled && mc.field_1687 != null && mc.field_1724 != null) {
			for (class_1297 entity : mc.field_1687.method_18112()) {
				// A player takes the settings of the first enabled group whose matches() accepts
				// its name, in list order. Any other entity looks up its type id string in
				// cfg.entities. Null here means the entity is not tracked.
				EntityEspSettings s = entity instanceof class_1657 player
					? cfg.playerGroups.stream().filter(g -> g.enabled && g.matches(player.method_7334().getName())).map(g -> g.settings).findFirst().orElse(null)
					: cfg.entities.get(class_1299.method_5890(entity.method_5864()));
				// The local player is excluded by identity, and the distance limit is inclusive:
				// an entity exactly maxDistance away still counts.
				if (s != null && s.enabled && entity != mc.field_1724 && mc.field_1724.method_5739(entity) <= cfg.maxDistance) {
					class_3959 line = new class_3959(mc.field_1724.method_33571(), entity.method_5829().method_1005());
					// occluded is true when the ray from the player's method_33571 point to the
					// centre of the entity's box gives any result type but field_1333.
					found.put(entity, new Target(entity, s, mc.field_1687.method_17742(line).method_17783() != class_239.class_240.field_1333));
				}
			}
		}
		targets = found;
	}

	public static Collection<Target> active() { return targets.values(); }
	public static Target of(class_1297 entity) { return targets.get(entity); }
}
