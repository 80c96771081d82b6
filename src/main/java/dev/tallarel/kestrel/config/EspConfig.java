package dev.tallarel.kestrel.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1299;

/** All that Kestrel keeps in config/kestrel.json. */
public class EspConfig {
    public boolean masterEnabled = true;
    public double maxDistance = 64.0;
    /** Keyed by the entity type's id. */
    public Map<String, EntityEspSettings> entities = new TreeMap<>();
    public List<PlayerGroup> playerGroups = new ArrayList<>();

    public EntityEspSettings getOrCreate(class_1299<?> type) {
        return entities.computeIfAbsent(class_1299.method_5890(type).toString(), id -> new EntityEspSettings());
    }
}
