/** Stand-in for Minecraft's RegistryEntry (class_6880): a value and, where it has one, its key. */
package net.minecraft;

public interface class_6880<T> {
	T comp_349();

	boolean method_40225(class_5321<T> key);

	static <T> class_6880<T> of(class_5321<T> key, T value) {
		return new class_6880<>() {
			@Override
			public T comp_349() {
				return value;
			}

			@Override
			public boolean method_40225(class_5321<T> other) {
				return other.equals(key);
			}
		};
	}
}
