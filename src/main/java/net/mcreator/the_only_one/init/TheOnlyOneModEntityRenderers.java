/*
 * Links the mod's entity type to its renderer on the client.
 */
package net.mcreator.the_only_one.init;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.mcreator.the_only_one.client.renderer.TheOneRenderer;

@Environment(EnvType.CLIENT)
public class TheOnlyOneModEntityRenderers {
	public static void clientLoad() {
		// Runs from TheOnlyOneModClient.onInitializeClient at client start.
		EntityRendererRegistry.register(TheOnlyOneModEntities.THE_ONE, TheOneRenderer::new);
	}
}
