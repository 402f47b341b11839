/** Stand-in for Minecraft's EntityRendererFactory (class_5617) and its Context, which hands out model parts. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T, ?> create(class_5618 context);

	class class_5618 {
		private final Map<class_5601, class_630> parts = new HashMap<>();

		/**
		 * Any layer gives a new part here; the game throws for a layer it has no model for.
		 */
		public class_630 method_32167(class_5601 layer) {
			return parts.computeIfAbsent(layer, key -> new class_630());
		}

		public class_10197 method_64072() {
			return new class_10197();
		}
	}
}
