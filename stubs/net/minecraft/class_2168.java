/** Stand-in for Minecraft's ServerCommandSource (class_2168): its world and permission level; feedback is printed. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
	private final class_3218 world;
	private final int level;
	public final List<String> feedback = new ArrayList<>();

	public class_2168(class_3218 world, int level) {
		this.world = world;
		this.level = level;
	}

	public class_3218 method_9225() {
		return world;
	}

	/**
	 * broadcastToOps is ignored here, while Minecraft also relays the line to operators when it is
	 * true.
	 */
	public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
		String line = text.get().getString();
		feedback.add(line);
		System.out.println(line);
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}
}
