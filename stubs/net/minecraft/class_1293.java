/** Stand-in for Minecraft's StatusEffectInstance (class_1293). */
package net.minecraft;

public class class_1293 {
	public final class_6880<class_1291> effect;
	public final int duration;

	/**
	 * Amplifier, ambient and visible are dropped here; Minecraft's instance keeps them.
	 */
	public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
	}
}
