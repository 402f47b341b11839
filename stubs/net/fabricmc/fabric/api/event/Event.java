/** Stand-in for Fabric API's Event: keeps listeners in order; the invoker calls each. */
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class Event<T> {
	protected final List<T> listeners = new ArrayList<>();

	public abstract T invoker();

	public void register(T listener) {
		listeners.add(listener);
	}

	public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
		return new Event<>() {
			private final T invoker = invokerFactory.apply(listeners);

			@Override
			public T invoker() {
				return invoker;
			}
		};
	}
}
