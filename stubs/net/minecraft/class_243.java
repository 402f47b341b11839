/** Stand-in for Minecraft's Vec3d (class_243). */
package net.minecraft;

public class class_243 implements class_2374 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public class_243 method_1020(class_243 other) {
		return method_1023(other.field_1352, other.field_1351, other.field_1350);
	}

	public class_243 method_1023(double x, double y, double z) {
		return method_1031(-x, -y, -z);
	}

	public class_243 method_1031(double x, double y, double z) {
		return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
	}

	public class_243 method_1021(double factor) {
		return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
	}

	public double method_1026(class_243 other) {
		return field_1352 * other.field_1352 + field_1351 * other.field_1351 + field_1350 * other.field_1350;
	}

	public class_243 method_1029() {
		double length = Math.sqrt(method_1026(this));
		return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1.0 / length);
	}

	@Override
	public double x() {
		return field_1352;
	}

	@Override
	public double y() {
		return field_1351;
	}

	@Override
	public double z() {
		return field_1350;
	}
}
