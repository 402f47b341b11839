/*
 * Creates four sound events and registers each under the same identifier it was built with,
 * storing them in static fields for other code to play.
 */
package net.mcreator.the_only_one.init;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class TheOnlyOneModSounds {
	/**
	 * All four fields stay null until load() has run.
	 */
	public static class_3414 I_SEE_YOU;
	public static class_3414 PSST;
	public static class_3414 YOU_CANNOT_SLEEP;
	public static class_3414 CHASE_LOOP;

	public static void load() {
		// For example "i_see_you" yields the identifier the_only_one:i_see_you for both the event
		// and its registry entry.
		I_SEE_YOU = register("i_see_you", class_3414.method_47908(class_2960.method_60655("the_only_one", "i_see_you")));
		PSST = register("psst", class_3414.method_47908(class_2960.method_60655("the_only_one", "psst")));
		YOU_CANNOT_SLEEP = register("you_cannot_sleep", class_3414.method_47908(class_2960.method_60655("the_only_one", "you_cannot_sleep")));
		CHASE_LOOP = register("chase_loop", class_3414.method_47908(class_2960.method_60655("the_only_one", "chase_loop")));
	}

	private static class_3414 register(String registryname, class_3414 element) {
		return class_2378.method_10230(class_7923.field_41172, class_2960.method_60655("the_only_one", registryname), element);
	}
}
