/*
 * Loads the single EspConfig lazily from config/kestrel.json in the game directory, or starts from
 * defaults when the file is absent, and writes it back pretty-printed. get() caches the first
 * load, while load() always reads afresh without touching that cache. IO failures surface as
 * UncheckedIOException.
 */
package dev.tallarel.kestrel.config;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;

import net.minecraft.class_310;

public final class ConfigManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static EspConfig config;

	private ConfigManager() {
	}

	public static EspConfig get() {
		if (config == null) {
			config = load();
		}
		return config;
	}

	public static EspConfig load() {
		try {
			return Files.exists(file()) ? GSON.fromJson(Files.readString(file()), EspConfig.class) : new EspConfig();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void save() {
		try {
			Files.createDirectories(file().getParent());
			Files.writeString(file(), GSON.toJson(get()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Resolved on every call from method_1551(), so a client instance must already exist before
	 * any load or save.
	 */
	private static Path file() { return class_310.method_1551().field_1697.toPath().resolve("config/kestrel.json"); }
}
