/** Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): disconnecting removes the player. */
package net.minecraft;

public class class_3244 {
	private final class_3222 player;
	public class_2561 disconnectReason;

	public class_3244(class_3222 player) {
		this.player = player;
	}

	public void method_52396(class_2561 reason) {
		disconnectReason = reason;
		System.out.println(player.method_5477().getString() + " lost connection: " + reason.getString());
		// Removes the player at once; Minecraft waits for the connection to close.
		player.method_31472();
	}
}
