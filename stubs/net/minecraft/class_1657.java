/** Stand-in for Minecraft's PlayerEntity (class_1657): name, game mode flags, sleep. */
package net.minecraft;

public abstract class class_1657 extends class_1309 {
	private final String name;
	private boolean creative, spectator;
	private int sleepTimer;

	protected class_1657(class_1937 world, String name) {
		super(null, world);
		this.name = name;
		method_6033(20.0F);
	}

	@Override
	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	@Override
	protected double eyeHeight() {
		return 1.62;
	}

	public boolean method_68878() {
		return creative;
	}

	public void setCreative(boolean creative) {
		this.creative = creative;
	}

	@Override
	public boolean method_7325() {
		return spectator;
	}

	public void setSpectator(boolean spectator) {
		this.spectator = spectator;
	}

	public int method_7297() {
		return sleepTimer;
	}

	public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {
		sleeping = false;
		sleepTimer = skipSleepTimer ? 0 : 100;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// The timer grows without bound here, while Minecraft caps it at 100 while the player
		// sleeps.
		if (sleeping)
			sleepTimer++;
	}
}
