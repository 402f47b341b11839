/** Stand-in for Minecraft's Registry (class_2378): a map from identifiers to entries. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_2378<T> {
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		registry.add(id, entry);
		return entry;
	}

	T method_63535(class_2960 id);

	void add(class_2960 id, T entry);

	static <T> class_7922<T> create() {
		Map<class_2960, T> entries = new LinkedHashMap<>();
		return new class_7922<>() {
			@Override
			public T method_63535(class_2960 id) {
				return entries.get(id);
			}

			@Override
			public void add(class_2960 id, T entry) {
				if (entries.putIfAbsent(id, entry) != null)
					throw new IllegalStateException("Duplicate registration: " + id);
			}
		};
	}
}
