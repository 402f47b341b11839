package net.mcreator.the_only_one.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.the_only_one.client.renderer.TheOneRenderer;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * Humanoid model whose head pose follows the stalking flag in the render state.
 */
@Environment(EnvType.CLIENT)
public class TheOneModel extends class_572<TheOneRenderer.TheOneRenderState> {

	public TheOneModel(class_630 root) {
		super(root);
	}

	@Override
	public void method_17087(TheOneRenderer.TheOneRenderState state) {
		// The parent call runs first so the pose it sets up is then overridden by the roll below.
		super.method_17087(state);

		// Check the boolean flag copied over from the entity
		if (state.isStalking) {
			// Rotate the head by 90 degrees (1.5708F radians)
			this.field_3398.field_3674 = 1.5708F;
		} else {
			// Snap the head back to straight for the normal pose
			this.field_3398.field_3674 = 0.0F;
		}
	}
}
