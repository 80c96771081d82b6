// Game stand-in: Options.
package net.minecraft;

public class class_315 {
	public boolean field_1837 = true;
	public boolean field_1842;
}
