/** Stand-in for Minecraft's EntityNavigation (class_1408): walks straight at the target until stopped. */
package net.minecraft;

public class class_1408 {
	private final class_1308 mob;
	private class_1297 target;
	private double speed;

	public class_1408(class_1308 mob) {
		this.mob = mob;
	}

	/**
	 * No path is searched and this always gives true, while Minecraft's gives false when no path
	 * is found.
	 */
	public boolean method_6335(class_1297 entity, double speed) {
		this.target = entity;
		this.speed = speed;
		return true;
	}

	public void method_6340() {
		target = null;
	}

	public void tick() {
		if (target == null)
			return;
		double dx = target.method_23317() - mob.method_23317(), dz = target.method_23321() - mob.method_23321();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = Math.min(distance, mob.method_45325(class_5134.field_23719) * speed);
		if (distance > 0)
			mob.method_5814(mob.method_23317() + dx / distance * step, mob.method_23318(), mob.method_23321() + dz / distance * step);
	}
}
