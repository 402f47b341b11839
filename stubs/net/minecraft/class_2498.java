/** Stand-in for Minecraft's BlockSoundGroup (class_2498): sounds named after the block. */
package net.minecraft;

public class class_2498 {
	private final String block;

	public class_2498(String block) {
		this.block = block;
	}

	public class_3414 method_10594() {
		return class_3414.method_47908(class_2960.method_60654("block." + block + ".step"));
	}
}
