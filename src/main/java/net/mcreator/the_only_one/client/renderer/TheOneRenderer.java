/*
 * Draws TheOne entities: the constructor sets up the model and two extra layers, method_62366
 * copies the entity's stalking flag into a per-entity state each frame, and TheOneModel reads that
 * flag to turn the head.
 */
package net.mcreator.the_only_one.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.the_only_one.client.TheOneModel;
import net.mcreator.the_only_one.entity.TheOneEntity;
import net.minecraft.class_10034;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;
import net.minecraft.class_970;

@Environment(EnvType.CLIENT)
public class TheOneRenderer extends class_909<TheOneEntity, TheOneRenderer.TheOneRenderState, class_572<TheOneRenderer.TheOneRenderState>> {

	public TheOneRenderer(class_5617.class_5618 context) {
		super(context, new TheOneModel(context.method_32167(class_5602.field_27577)), 0.5F);
		// Done once on the shared model instance, so this part stays off for every entity this
		// renderer draws.
		method_4038().field_3394.field_3665 = false;
		this.method_4046(new class_970(this, new class_572(context.method_32167(class_5602.field_27579)), new class_572(context.method_32167(class_5602.field_27580)), context.method_64072()));
		// Added after the layer above, so the glow draws over it.
		this.method_4046(new TheOneGlowLayer(this));
	}

	@Override
	public TheOneRenderState method_55269() {
		return new TheOneRenderState();
	}

	// Push the data from the living entity into our new state container every frame
	@Override
	public void method_62366(TheOneEntity entity, TheOneRenderState state, float partialTicks) {
		super.method_62366(entity, state, partialTicks);
		// Without this copy the state keeps its default false and the head never turns.
		state.isStalking = entity.isStalking();
	}

	@Override
	public class_2960 method_3885(TheOneRenderState state) {
		return class_2960.method_60654("the_only_one:textures/entities/the_one.png");
	}

	public static class TheOneRenderState extends class_10034 {
		// Our custom flag
		public boolean isStalking = false;
	}
}
