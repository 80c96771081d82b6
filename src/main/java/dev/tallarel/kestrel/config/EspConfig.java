/*
 * Root of the saved settings: entity settings keyed by type id in sorted order, player groups in
 * priority order, and a 64.0 distance limit.
 */
package dev.tallarel.kestrel.config;

import java.util.*;

import net.minecraft.class_1299;

public class EspConfig {
	public boolean masterEnabled = true;
	public double maxDistance = 64.0;
	public Map<String, EntityEspSettings> entities = new TreeMap<>();
	public List<PlayerGroup> playerGroups = new ArrayList<>();

	/**
	 * Adds default settings, disabled, for a type the first time it is asked for, and returns the
	 * same object afterwards.
	 */
	public EntityEspSettings getOrCreate(class_1299<?> type) {
		return entities.computeIfAbsent(class_1299.method_5890(type), id -> new EntityEspSettings());
	}
}
