/*
 * Holds the see-through shader that load() creates. An IOException leaves it null, which
 * seeThroughLoaded reports and afterEntities treats as a reason to skip see-through drawing.
 */
package dev.tallarel.kestrel.client.render;

import net.minecraft.*;

public final class KestrelShaders {
	private static class_5944 seeThrough;

	private KestrelShaders() {
	}

	public static void load() {
		try {
			seeThrough = new class_5944("kestrel:see_through");
		} catch (java.io.IOException e) {
			seeThrough = null;
		}
	}

	public static boolean seeThroughLoaded() { return seeThrough != null; }
	public static class_5944 seeThrough() { return seeThrough; }
}
