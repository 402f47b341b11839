/** The start: stands in for the game and Fabric Loader, doing the host's part and no more. */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class Main {
	/** The renderers the client part created, by entity type. */
	public static final Map<class_1299<?>, class_897<?, ?>> RENDERERS = new LinkedHashMap<>();
	private static boolean loaded;

	/** Loads the mod once, as the game does at launch, then starts a server with one player. */
	public static synchronized MinecraftServer boot(String playerName) throws Exception {
		if (!loaded) {
			loaded = true;
			// The game's bootstrap fills the vanilla registries before any mod loads.
			Class.forName("net.minecraft.class_3417");
			JsonObject mod;
			try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
				mod = JsonParser.parseReader(reader).getAsJsonObject();
			}
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			System.out.println("[Fabric Loader] Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString() + ", entrypoints " + entrypoints);
			// Each entrypoint must be a plain class name. Fabric Loader also accepts object
			// entries and field or method references, which fail here.
			for (JsonElement entrypoint : entrypoints.getAsJsonArray("main"))
				((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
			// A single-player game runs the client side too.
			for (JsonElement entrypoint : entrypoints.getAsJsonArray("client"))
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
			EntityRendererRegistry.FACTORIES.forEach((type, factory) -> RENDERERS.put(type, factory.create(new class_5617.class_5618())));
		}
		MinecraftServer server = new MinecraftServer();
		server.addPlayer(playerName);
		return server;
	}

	/** One tick of the server; a dead player respawns at once, as the client's respawn button would. */
	public static void tick(MinecraftServer server) {
		server.tick();
		for (class_3222 player : server.method_30002().method_18766(class_1657::method_29504))
			server.respawn(player);
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = boot(args.length > 0 ? args[0] : "Player");
		BlockingQueue<Optional<String>> input = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;)
					input.add(Optional.of(line));
			} catch (Exception ignored) {
			}
			input.add(Optional.empty());
		});
		reader.setDaemon(true);
		reader.start();
		class_2168 console = server.method_3739();
		while (true) {
			long nextTick = System.currentTimeMillis() + 50;
			for (Optional<String> line; (line = input.poll()) != null;) {
				if (line.isEmpty())
					return;
				String command = line.get().startsWith("/") ? line.get().substring(1) : line.get();
				try {
					server.dispatcher.execute(command, console);
				} catch (CommandSyntaxException e) {
					System.out.println(e.getMessage());
				}
			}
			tick(server);
			Thread.sleep(Math.max(0, nextTick - System.currentTimeMillis()));
		}
	}
}
