/** Stand-in for Minecraft's EntityAttributes (class_5134). */
package net.minecraft;

public class class_5134 {
	/**
	 * These entries have no registry key here, unlike Minecraft's.
	 */
	public static final class_6880<class_1320> field_23716 = class_6880.of(null, new class_1320());
	public static final class_6880<class_1320> field_23717 = class_6880.of(null, new class_1320());
	public static final class_6880<class_1320> field_23718 = class_6880.of(null, new class_1320());
	public static final class_6880<class_1320> field_23719 = class_6880.of(null, new class_1320());
	public static final class_6880<class_1320> field_23721 = class_6880.of(null, new class_1320());
}
