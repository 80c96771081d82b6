// Game stand-in: ServerLevel, the client's level too. Its time, drawing no sky, stands still.
package net.minecraft;

import java.util.*;

public class class_3218 {
	final Set<class_2338> blocks = new HashSet<>();
	final List<class_1297> entities = new ArrayList<>();

	public class_3965 method_17742(class_3959 clip) {
		// Samples sixteen points per block, unlike the game's exact cell walk, so corners can be
		// missed.
		double steps = Math.ceil(clip.from().method_1022(clip.to()) * 16);
		for (int i = 0; i <= steps; i++) {
			class_243 at = clip.from().method_35590(clip.to(), i / steps);
			if (blocks.contains(new class_2338((int) Math.floor(at.x()), (int) Math.floor(at.y()), (int) Math.floor(at.z())))) {
				return new class_3965(class_239.class_240.field_1332);
			}
		}
		return new class_3965(class_239.class_240.field_1333);
	}

	public Iterable<class_1297> method_18112() { return entities; }
	public void method_8501(class_2338 pos, class_2248 state) { blocks.add(pos); }
	public void method_8649(class_1297 entity) { entities.add(entity); }
	public void method_29199(long dayTime) { }
}
