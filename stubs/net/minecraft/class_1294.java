/** Stand-in for Minecraft's StatusEffects (class_1294). */
package net.minecraft;

public class class_1294 {
	public static final class_6880<class_1291> field_5919 = class_6880.of(null, new class_1291());
}
