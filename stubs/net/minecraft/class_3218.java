/** Stand-in for Minecraft's ServerWorld (class_3218): the tick, players, entities; particles are printed. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
	public final List<Particles> particles = new ArrayList<>();

	public class_3218(MinecraftServer server) {
		super(server);
	}

	public void method_29199(long timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	public Iterable<class_1297> method_27909() {
		return entities.stream().filter(entity -> !entity.method_31481()).toList();
	}

	public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
		return players().stream().filter(predicate).toList();
	}

	/**
	 * Records and prints the burst and returns count, where Minecraft sends it to nearby players
	 * and returns how many received it.
	 */
	public int method_65096(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
		particles.add(new Particles(particle, count, x, y, z));
		System.out.printf("[particles] %d x %s at (%.1f, %.1f, %.1f)%n", count, particle, x, y, z);
		return count;
	}

	@Override
	public class_3218 method_8410() {
		return this;
	}

	/** One tick: the clock, each entity that is not removed, then END_WORLD_TICK. */
	public void tick() {
		time++;
		timeOfDay++;
		for (class_1297 entity : List.copyOf(entities)) {
			if (!entity.method_31481())
				entity.method_5773();
		}
		entities.removeIf(class_1297::method_31481);
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
	}

	public record Particles(class_2394 particle, int count, double x, double y, double z) {
	}
}
