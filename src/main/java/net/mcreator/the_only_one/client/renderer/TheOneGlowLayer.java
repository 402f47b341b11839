/*
 * Supplies the extra layer that TheOneRenderer adds on top of its model, giving it a render type
 * built from a separate glow texture.
 */
package net.mcreator.the_only_one.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4606;
import net.minecraft.class_572;

@Environment(EnvType.CLIENT)
public class TheOneGlowLayer extends class_4606<TheOneRenderer.TheOneRenderState, class_572<TheOneRenderer.TheOneRenderState>> {
	/**
	 * Built once as a static, so every layer instance returns the same render type object.
	 */
	private static final class_1921 GLOW_RENDER_TYPE = class_1921.method_23026(class_2960.method_60654("the_only_one:textures/entities/the_only_glow.png"));

	public TheOneGlowLayer(class_3883<TheOneRenderer.TheOneRenderState, class_572<TheOneRenderer.TheOneRenderState>> parent) {
		super(parent);
	}

	@Override
	public class_1921 method_23193() {
		return GLOW_RENDER_TYPE;
	}
}
