// Game stand-in: EntityType.
package net.minecraft;

public record class_1299<T extends class_1297>(String id, String description, double width, double height) {
	public static final class_1299<class_1308> field_6085 = new class_1299<>("cow", "Cow", 0.9, 1.4);
	public static final class_1299<class_1308> field_6093 = new class_1299<>("pig", "Pig", 0.9, 0.9);
	public static final class_1299<class_1657> field_6097 = new class_1299<>("player", "Player", 0.6, 1.8);

	/**
	 * Always builds a class_1308 here; the game builds each type's own class.
	 */
	@SuppressWarnings("unchecked")
	public T method_5883(class_3218 level) { return (T) new class_1308(this); }
	public class_2561 method_5897() { return class_2561.method_43470(description); }
	public static String method_5890(class_1299<?> type) { return "minecraft:" + type.id; }
}
