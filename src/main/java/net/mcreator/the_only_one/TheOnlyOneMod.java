package net.mcreator.the_only_one;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.mcreator.the_only_one.init.TheOnlyOneModEntities;
import net.mcreator.the_only_one.init.TheOnlyOneModSounds;

/**
 * Main entry point: sounds first, since the entity plays them, then the entity with its events and
 * /theone, then /umbraday.
 */
public class TheOnlyOneMod implements ModInitializer {
	@Override
	public void onInitialize() {
		TheOnlyOneModSounds.load();
		TheOnlyOneModEntities.load();
		// UmbraCommand only gets the dispatcher once the callback fires, so /umbraday exists only
		// after the server builds its commands.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> UmbraCommand.register(dispatcher));
	}
}
