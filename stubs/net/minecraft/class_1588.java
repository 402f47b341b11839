/** Stand-in for Minecraft's HostileEntity (class_1588). */
package net.minecraft;

public abstract class class_1588 extends class_1308 {
	protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
		super(type, world);
	}

	/** Dark enough for a monster: no open sky above, or the sky has darkened for the night. */
	public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
		class_3218 level = world.method_8410();
		return !level.method_8311(pos) || level.method_8532() % 24000L >= 13000L;
	}
}
