/** Stand-in for Minecraft's ParticleTypes (class_2398). */
package net.minecraft;

public class class_2398 {
	public static final class_2400 field_17431 = new class_2400("minecraft:campfire_signal_smoke");
	public static final class_2400 field_11237 = new class_2400("minecraft:large_smoke");
	public static final class_2400 field_11251 = new class_2400("minecraft:smoke");
}
