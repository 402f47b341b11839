/*
 * Registers the mod's one entity type under the_only_one:the_one, gives Fabric its default
 * attributes, then runs TheOneEntity.init; any reader of THE_ONE needs load to have run first.
 */
package net.mcreator.the_only_one.init;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.mcreator.the_only_one.entity.TheOneEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Holds entity types; THE_ONE stays null until load runs.
 */
public class TheOnlyOneModEntities {
	public static class_1299<TheOneEntity> THE_ONE;

	public static void load() {
		class_2960 id = class_2960.method_60655("the_only_one", "the_one");
		// One id serves as both registry name and the key given to the final builder call.
		THE_ONE = class_2378.method_10230(class_7923.field_41177, id, class_1299.class_1300.<TheOneEntity>method_5903(TheOneEntity::new, class_1311.field_6302).method_17687(0.6F, 1.8F).method_5905(class_5321.method_29179(class_7924.field_41266, id)));
		FabricDefaultAttributeRegistry.register(THE_ONE, TheOneEntity.createAttributes());
		TheOneEntity.init();
	}
}
