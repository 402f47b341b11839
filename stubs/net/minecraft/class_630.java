/** Stand-in for Minecraft's ModelPart (class_630): roll, visibility and named children. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_630 {
	public float field_3674;
	public boolean field_3665 = true;
	private final Map<String, class_630> children = new HashMap<>();

	/**
	 * A missing child is created here; Minecraft's ModelPart throws for an unknown name instead.
	 */
	public class_630 getChild(String name) {
		return children.computeIfAbsent(name, key -> new class_630());
	}
}
