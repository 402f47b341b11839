/** Stand-in for Minecraft's BiomeKeys (class_1972). */
package net.minecraft;

public class class_1972 {
	public static final class_5321<class_1959> PLAINS = key("plains");
	public static final class_5321<class_1959> field_9409 = key("forest");
	public static final class_5321<class_1959> field_9475 = key("dark_forest");
	public static final class_5321<class_1959> field_9420 = key("taiga");

	private static class_5321<class_1959> key(String name) {
		return class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60654("worldgen/biome")), class_2960.method_60654(name));
	}
}
