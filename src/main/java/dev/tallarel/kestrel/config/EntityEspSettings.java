/*
 * Per-target ESP switches read by EspTargets and RenderHooks. Every switch is off by default, the
 * outline colour is white and brightness is 1.
 */
package dev.tallarel.kestrel.config;

public class EntityEspSettings {
	public boolean enabled;
	public boolean outline;
	public int outlineColour = 0xFFFFFF;
	public boolean outlineOccludedPartOnly;
	public boolean hitbox;
	public boolean nameTag;
	public boolean seeThrough;
	public float seeThroughBrightness = 1.0F;
	public boolean seeThroughOnlyWhenOccluded;
	public boolean seeThroughOccludedPartOnly;
}
