/*
 * Client-only entry point whose initializer hooks up the mod's entity renderers by calling
 * TheOnlyOneModEntityRenderers.clientLoad at client start.
 */
package net.mcreator.the_only_one;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.the_only_one.init.TheOnlyOneModEntityRenderers;

@Environment(EnvType.CLIENT)
public class TheOnlyOneModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		TheOnlyOneModEntityRenderers.clientLoad();
	}
}
