// Game stand-in: Mob: no AI or despawning.
package net.minecraft;

public class class_1308 extends class_1297 {
	public class_1308(class_1299<?> type) {
		super(type);
	}

	public void method_5977(boolean noAi) { }
	public void method_5971() { }
}
