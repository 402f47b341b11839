/** Stand-in for Minecraft's RegistryKeys (class_7924). */
package net.minecraft;

public class class_7924 {
	public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.ofRegistry(class_2960.method_60654("entity_type"));
}
