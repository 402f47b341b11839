/** Stand-in for Minecraft's ServerPlayerEntity (class_3222). */
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3244 field_13987 = new class_3244(this);

	public class_3222(class_3218 world, String name) {
		super(world, name);
	}

	public class_2168 method_64396() {
		// Always permission level 0 here; Minecraft uses the player's operator level.
		return new class_2168((class_3218) method_37908(), 0);
	}
}
