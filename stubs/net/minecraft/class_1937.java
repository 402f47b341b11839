/** Stand-in for Minecraft's World (class_1937): flat ground, placed blocks, loaded chunks, biomes by area, entities, time; sounds are printed. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
	/** The top solid block of the flat ground. */
	public static final int GROUND = 63;
	/** The world's bottom, which the height lookup gives in a chunk that is not loaded. */
	public static final int BOTTOM = -64;
	/** Chunks within this many chunks of a player are loaded, as are those asked for with getChunk. */
	public static final int VIEW_DISTANCE = 10;
	private final Set<List<Integer>> loadedChunks = new HashSet<>();
	public final class_5819 field_9229 = class_5819.method_43047();
	private final MinecraftServer server;
	protected final List<class_1297> entities = new ArrayList<>();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<Sound> sounds = new ArrayList<>();
	protected long time, timeOfDay;

	protected class_1937(MinecraftServer server) {
		this.server = server;
	}

	public long method_8510() {
		return time;
	}

	public long method_8532() {
		return timeOfDay;
	}

	public boolean method_8608() {
		return false;
	}

	public MinecraftServer method_8503() {
		return server;
	}

	public boolean method_8649(class_1297 entity) {
		// The entity is appended without a check, while Minecraft's server world refuses one whose
		// UUID is already loaded.
		return entities.add(entity);
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
		return true;
	}

	public boolean isSolid(class_2338 pos) {
		return pos.method_10264() <= GROUND || blocks.containsKey(pos);
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, new class_2680(pos.method_10264() <= GROUND ? "grass" : "air"));
	}

	public boolean method_8311(class_2338 pos) {
		return method_8598(null, pos).method_10264() <= pos.method_10264();
	}

	public class_2791 method_22350(class_2338 pos) {
		loadedChunks.add(List.of(pos.method_10263() >> 4, pos.method_10260() >> 4));
		return new class_2791() {
		};
	}

	public boolean isChunkLoaded(int chunkX, int chunkZ) {
		return loadedChunks.contains(List.of(chunkX, chunkZ)) || players().stream().map(class_1297::method_24515)
				.anyMatch(at -> Math.max(Math.abs((at.method_10263() >> 4) - chunkX), Math.abs((at.method_10260() >> 4) - chunkZ)) <= VIEW_DISTANCE);
	}

	public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
		if (!isChunkLoaded(pos.method_10263() >> 4, pos.method_10260() >> 4))
			return new class_2338(pos.method_10263(), BOTTOM, pos.method_10260());
		int top = GROUND;
		for (class_2338 block : blocks.keySet()) {
			if (block.method_10263() == pos.method_10263() && block.method_10260() == pos.method_10260())
				top = Math.max(top, block.method_10264());
		}
		return new class_2338(pos.method_10263(), top + 1, pos.method_10260());
	}

	/** Plains, with a forest to the east, a dark forest to the south and a taiga far to the west. */
	public class_6880<class_1959> method_23753(class_2338 pos) {
		int x = pos.method_10263(), z = pos.method_10260();
		class_5321<class_1959> key = x >= 300 && x < 600 && Math.abs(z) < 300 ? class_1972.field_9409
				: Math.abs(x) < 300 && z >= 400 && z < 700 ? class_1972.field_9475
				: x <= -500 && x > -800 && Math.abs(z) < 300 ? class_1972.field_9420 : class_1972.PLAINS;
		return class_6880.of(key, new class_1959());
	}

	protected List<class_3222> players() {
		List<class_3222> players = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (entity instanceof class_3222 player && !player.method_31481())
				players.add(player);
		}
		return players;
	}

	public class_1657 method_18460(class_1297 entity, double maxDistance) {
		// A negative maxDistance finds no player here, while Minecraft treats it as no distance
		// limit.
		return players().stream().filter(player -> player.method_5805() && !player.method_7325() && player.method_5739(entity) <= maxDistance)
				.min(Comparator.comparingDouble(player -> player.method_5739(entity))).orElse(null);
	}

	public class_1657 method_18470(UUID uuid) {
		return players().stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		// The sound is only recorded and printed; except, volume and pitch are ignored, while
		// Minecraft sends it to nearby players other than except.
		sounds.add(new Sound(sound, x, y, z));
		System.out.printf("[sound] %s (%s) at (%.1f, %.1f, %.1f)%n", sound.id(), category, x, y, z);
	}

	public record Sound(class_3414 sound, double x, double y, double z) {
	}
}
