/** Stand-in for Minecraft's BlockState (class_2680): the block it is of. */
package net.minecraft;

public class class_2680 {
	private final String block;

	public class_2680(String block) {
		this.block = block;
	}

	public class_2498 method_26231() {
		return new class_2498(block);
	}
}
