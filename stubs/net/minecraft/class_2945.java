/** Stand-in for Minecraft's DataTracker (class_2945): an entity's tracked values. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
	private final Map<class_2940<?>, Object> entries;

	private class_2945(Map<class_2940<?>, Object> entries) {
		this.entries = entries;
	}

	public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
		return new class_2940<>();
	}

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> data) {
		// A key never given to the builder reads as null here, while Minecraft's tracker fails for
		// such a key.
		return (T) entries.get(data);
	}

	public <T> void method_12778(class_2940<T> data, T value) {
		entries.put(data, value);
	}

	public static class class_9222 {
		private final Map<class_2940<?>, Object> entries = new HashMap<>();

		public class_9222(class_1297 entity) {
		}

		public <T> class_9222 method_56912(class_2940<T> data, T value) {
			entries.put(data, value);
			return this;
		}

		public class_2945 build() {
			return new class_2945(entries);
		}
	}
}
