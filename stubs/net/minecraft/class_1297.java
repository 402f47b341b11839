/** Stand-in for Minecraft's Entity (class_1297): position, motion, look, tracked data, save and load. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
	private static int nextId;
	public class_5819 field_5974 = class_5819.method_43047();
	protected final class_2945 field_6011;
	public int field_6012;
	private final class_1299<?> type;
	private final class_1937 world;
	private final int id = nextId++;
	private final UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yaw, pitch;
	private class_243 velocity = new class_243(0, 0, 0);
	private boolean removed;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		class_2945.class_9222 builder = new class_2945.class_9222(this);
		method_5693(builder);
		field_6011 = builder.build();
	}

	protected void method_5693(class_2945.class_9222 builder) {
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	protected double eyeHeight() {
		return type.height * 0.85;
	}

	public double method_23320() {
		return y + eyeHeight();
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public class_243 method_33571() {
		return new class_243(x, method_23320(), z);
	}

	public class_2338 method_24515() {
		return class_2338.method_49637(x, y, z);
	}

	public int method_5628() {
		return id;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_2561 method_5477() {
		// The name here is the Java class's simple name, while Minecraft gives a custom name if
		// set, else the entity type's name.
		return class_2561.method_43470(getClass().getSimpleName());
	}

	public float method_36454() {
		return yaw;
	}

	public void setRotation(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	/** Turns yaw and pitch so the eyes face the point. */
	public void lookAt(class_243 point) {
		double dx = point.field_1352 - x, dy = point.field_1351 - method_23320(), dz = point.field_1350 - z;
		setRotation((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
	}

	public class_243 method_5720() {
		return method_5828(1.0F);
	}

	/**
	 * tickDelta is ignored and the current pitch and yaw are used, while Minecraft blends the
	 * previous and current angles by tickDelta.
	 */
	public class_243 method_5828(float tickDelta) {
		double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
		return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}

	public float method_5739(class_1297 other) {
		double dx = other.x - x, dy = other.y - y, dz = other.z - z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_5859(double x, double y, double z) {
		method_5814(x, y, z);
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_18800(double x, double y, double z) {
		method_18799(new class_243(x, y, z));
	}

	/**
	 * The input is added as given, while Minecraft normalizes it and turns it by the entity's yaw
	 * first.
	 */
	public void method_5724(float speed, class_243 movementInput) {
		method_18799(velocity.method_1031(movementInput.field_1352 * speed, movementInput.field_1351 * speed, movementInput.field_1350 * speed));
	}

	/**
	 * The movement type is ignored and the entity moves the full amount through blocks, while
	 * Minecraft stops it at collisions.
	 */
	public void method_5784(class_1313 type, class_243 movement) {
		method_5814(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350);
	}

	/** The flat world holds no water. */
	public boolean method_5799() {
		return false;
	}

	public boolean method_6034() {
		return !world.method_8608();
	}

	public boolean method_5805() {
		return !removed;
	}

	public void method_31472() {
		removed = true;
	}

	public boolean method_31481() {
		return removed;
	}

	public boolean method_7325() {
		return false;
	}

	public class_1937 method_37908() {
		return world;
	}

	public MinecraftServer method_5682() {
		return world.method_8503();
	}

	public void method_5773() {
		field_6012++;
	}

	/** Nothing rides anything in this stand-in. */
	public boolean method_5873(class_1297 entity, boolean force) {
		return false;
	}

	protected void method_5652(class_11372 view) {
	}

	protected void method_5749(class_11368 view) {
	}

	public Map<String, Object> save() {
		Map<String, Object> data = new HashMap<>();
		method_5652(new class_11372() {
			@Override
			public void method_71472(String key, boolean value) {
				data.put(key, value);
			}

			@Override
			public void method_71469(String key, String value) {
				data.put(key, value);
			}
		});
		return data;
	}

	public void load(Map<String, Object> data) {
		method_5749(new class_11368() {
			@Override
			public boolean method_71433(String key, boolean fallback) {
				return (Boolean) data.getOrDefault(key, fallback);
			}

			@Override
			public String method_71428(String key, String fallback) {
				return (String) data.getOrDefault(key, fallback);
			}
		});
	}
}
