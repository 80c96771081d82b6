// Game stand-in: Player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1297 {
	final GameProfile profile;

	public class_1657(GameProfile profile) {
		super(class_1299.field_6097);
		this.profile = profile;
	}

	public GameProfile method_7334() { return profile; }
	public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }
}
