/** Stand-in for Minecraft's DefaultAttributeContainer (class_5132) and its Builder. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
	public static class class_5133 {
		public final Map<class_6880<class_1320>, Double> values = new HashMap<>();

		public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
			values.put(attribute, value);
			return this;
		}
	}
}
