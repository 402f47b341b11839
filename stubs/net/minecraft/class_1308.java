/** Stand-in for Minecraft's MobEntity (class_1308): goals, navigation, look control, target. */
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	protected int field_6194;
	protected final class_1355 field_6201 = new class_1355();
	private final class_1408 navigation = new class_1408(this);
	private final class_1333 lookControl = new class_1333(this);
	private class_1309 target;
	private boolean persistent;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		method_5959();
	}

	public static class_5132.class_5133 method_26828() {
		return new class_5132.class_5133();
	}

	protected void method_5959() {
	}

	public class_1408 method_5942() {
		return navigation;
	}

	public class_1333 method_5988() {
		return lookControl;
	}

	public void method_5971() {
		persistent = true;
	}

	/**
	 * Here persistence decides the result and the distance is ignored, while Minecraft's version
	 * returns true and checks persistence elsewhere in its despawn logic.
	 */
	public boolean method_5974(double distanceSquared) {
		return !persistent;
	}

	public class_1309 method_5968() {
		return target;
	}

	public void method_5980(class_1309 target) {
		this.target = target;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		field_6201.tick();
		navigation.tick();
	}
}
