/** Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod names, registered when loaded. */
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14982 = register("block.chest.open");
	public static final class_3414 field_14823 = register("block.chest.close");
	public static final class_3414 field_14664 = register("block.wooden_door.open");
	public static final class_3414 field_14541 = register("block.wooden_door.close");
	public static final class_3414 field_14559 = register("block.anvil.use");
	public static final class_3414 field_15215 = register("block.wood.break");
	public static final class_3414 field_14562 = register("entity.zombie.attack_wooden_door");
	/**
	 * Made with no key, so any key check on it fails here, unlike Minecraft's registered entry.
	 */
	public static final class_6880<class_3414> field_15075 = class_6880.of(null, register("entity.item.break"));

	static {
		register("entity.generic.hurt");
		register("entity.generic.death");
	}

	private static class_3414 register(String id) {
		return class_2378.method_10230(class_7923.field_41172, class_2960.method_60654(id), class_3414.method_47908(class_2960.method_60654(id)));
	}
}
