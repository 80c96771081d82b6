/*
 * Builds a column of ON/OFF buttons, one for the master switch, one per configured entity type and
 * one per player group, each writing straight into the shared EspConfig. Closing the screen saves
 * it. Buttons follow config order: the master switch first, then entity ids in TreeMap order, then
 * groups, then Done.
 */
package dev.tallarel.kestrel.client.screen;

import dev.tallarel.kestrel.config.*;

import java.util.function.*;

import net.minecraft.*;

public class EspScreen extends class_437 {
	public EspScreen() {
		super(class_2561.method_43470("Kestrel"));
	}

	protected void method_25426() {
		EspConfig cfg = ConfigManager.get();
		toggle("Master switch", () -> cfg.masterEnabled, on -> cfg.masterEnabled = on);
		cfg.entities.forEach((id, s) -> toggle(id, () -> s.enabled, on -> s.enabled = on));
		cfg.playerGroups.forEach(group -> toggle("Group " + group.name, () -> group.enabled, on -> group.enabled = on));
		button(class_2561.method_43470("Done"), 12, button -> method_25419());
	}

	private void toggle(String name, BooleanSupplier state, Consumer<Boolean> set) {
		button(label(name, state), 0, button -> {
			set.accept(!state.getAsBoolean());
			// The label is rebuilt from state after the change, so it shows the new value.
			button.method_25355(label(name, state));
		});
	}

	private void button(class_2561 message, int gap, Consumer<class_4185> onPress) {
		// Each button sits 24 below the one before, counted from how many entries method_25396()
		// already holds, and gap shifts only that button. For example, the third button lands at
		// 40 + 2 × 24 = 88, and Done after three buttons lands at 40 + 12 + 72 = 124.
		method_37063(new class_4185(field_22789 / 2 - 100, 40 + gap + 24 * method_25396().size(), message, onPress));
	}

	private static class_2561 label(String name, BooleanSupplier state) {
		return class_2561.method_43470(name + ": " + (state.getAsBoolean() ? "ON" : "OFF"));
	}

	public void method_25432() {
		ConfigManager.save();
	}
}
