/** Stand-in for Minecraft's MinecraftServer: one overworld, its players, a task queue and the commands. */
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer implements Executor {
	private final class_3218 overworld = new class_3218(this);
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public MinecraftServer() {
		// Unlike the game, the registry access and environment passed here are both null.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
	}

	public class_3218 method_30002() {
		return overworld;
	}

	/** The console's source, with operator permission level 4. */
	public class_2168 method_3739() {
		return new class_2168(overworld, 4);
	}

	public int method_3788() {
		return overworld.method_18766(player -> true).size();
	}

	/** Runs the task on the server thread at the start of the next tick. */
	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** A player joins at the world spawn. */
	public class_3222 addPlayer(String name) {
		class_3222 player = new class_3222(overworld, name);
		player.method_5814(0, 64, 0);
		overworld.method_8649(player);
		return player;
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
		overworld.tick();
	}

	/** Replaces the dead player with a new one at the world spawn. */
	public class_3222 respawn(class_3222 oldPlayer) {
		oldPlayer.method_31472();
		class_3222 newPlayer = addPlayer(oldPlayer.method_5477().getString());
		ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, newPlayer, false);
		return newPlayer;
	}
}
