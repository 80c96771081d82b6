// Game stand-in: LevelStorageSource.
package net.minecraft;

import java.io.IOException;
import java.nio.file.*;
import java.util.Comparator;

public record class_32(Path saves) {
	public boolean method_230(String name) { return Files.isDirectory(saves.resolve(name)); }

	public class_5143 method_27002(String name) {
		saves.resolve(name).toFile().mkdirs();
		return new class_5143(saves.resolve(name));
	}

	public record class_5143(Path folder) implements AutoCloseable {
		public void method_27015() throws IOException {
			for (Path file : Files.walk(folder).sorted(Comparator.reverseOrder()).toList()) {
				Files.delete(file);
			}
		}

		/**
		 * Releases no lock, unlike the game's session lock.
		 */
		public void close() { }
	}
}
