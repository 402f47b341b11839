/** Stand-in for Fabric API's ServerTickEvents: END_WORLD_TICK fires after each tick of a world. */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents {
	public static final Event<EndWorldTick> END_WORLD_TICK = Event.create(listeners -> world -> listeners.forEach(listener -> listener.onEndTick(world)));

	@FunctionalInterface
	public interface EndWorldTick {
		void onEndTick(class_3218 world);
	}
}
