// Game stand-in: client: 20 ticks a second of server tasks, client tick and frame.
package net.minecraft;

import java.io.File;
import java.util.concurrent.locks.LockSupport;

public class class_310 {
	static class_310 instance;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	public final File field_1697;
	public class_898 field_1731 = new class_898();
	public class_437 field_1755;
	public class_3218 field_1687;
	public class_3222 field_1724;
	class_1132 server;
	final class_276 mainTarget = new class_276(854, 480);
	final class_761 levelRenderer = new class_761();
	boolean running = true;

	public class_310(File gameDirectory) {
		instance = this;
		field_1697 = gameDirectory;
		new class_757().method_34521();
		method_1507(new class_442());
	}

	public static void main(String[] args) {
		new class_310(new File(".")).method_1514();
		System.exit(0);
	}

	public void method_1514() {
		while (running) {
			long tickEnd = System.nanoTime() + 50_000_000;
			if (server != null) {
				server.method_3748();
			}
			method_1574();
			class_332 graphics = new class_332(mainTarget);
			graphics.method_25294(0, 0, 854, 480, 0);
			if (field_1687 != null) {
				levelRenderer.method_22710();
			}
			if (field_1755 != null) {
				field_1755.method_25394(graphics, 0, 0, 0);
			}
			LockSupport.parkNanos(tickEnd - System.nanoTime());
		}
	}

	public void method_1507(class_437 screen) {
		if (field_1755 != null) {
			field_1755.method_25432();
		}
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, 854);
		}
	}

	/**
	 * Empty here, so a tick does only what mixins add; the game's tick updates screens, world and
	 * input.
	 */
	public void method_1574() { }
	/**
	 * Always false here; the game answers true for glowing entities.
	 */
	public boolean method_27022(class_1297 entity) { return false; }
	public Object method_18506() { return null; }
	public static class_310 method_1551() { return instance; }
	public class_1132 method_1576() { return server; }
	public class_32 method_1586() { return new class_32(field_1697.toPath().resolve("saves")); }
	public class_7196 method_41735() { return new class_7196(this); }
	public class_276 method_1522() { return mainTarget; }
	public void method_1592() { running = false; }
}
