/** Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, effects, sight, sleep and attacks. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
	private final Map<class_6880<class_1320>, Double> attributes = new HashMap<>();
	private final List<class_1293> effects = new ArrayList<>();
	private float health;
	protected boolean sleeping;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		class_5132.class_5133 defaults = FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
		if (defaults != null)
			attributes.putAll(defaults.values);
		health = (float) method_45325(class_5134.field_23716);
	}

	public double method_45325(class_6880<class_1320> attribute) {
		return attributes.getOrDefault(attribute, 0.0);
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = health;
	}

	public boolean method_29504() {
		return health <= 0.0F;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && !method_29504();
	}

	protected class_3414 method_6011(class_1282 source) {
		return null;
	}

	protected class_3414 method_6002() {
		return null;
	}

	/** True unless a solid block lies on the line between the eyes. */
	public boolean method_6057(class_1297 entity) {
		class_243 from = method_33571(), step = entity.method_33571().method_1020(from);
		// Points a quarter block apart are tested, so an entity 2 blocks away gives 8 samples and
		// checks i from 1 to 7; Minecraft casts a ray against block shapes instead, and gives
		// false past 128 blocks.
		int samples = (int) Math.ceil(Math.sqrt(step.method_1026(step)) * 4);
		for (int i = 1; i < samples; i++) {
			if (method_37908().isSolid(class_2338.method_49638(from.method_1031(step.field_1352 * i / samples, step.field_1351 * i / samples, step.field_1350 * i / samples))))
				return false;
		}
		return true;
	}

	public void method_6091(class_243 movementInput) {
		method_5784(class_1313.field_6308, method_18798());
		method_18799(method_18798().method_1021(0.5));
	}

	public boolean method_6092(class_1293 effect) {
		// Each call appends, so an effect can be listed twice and never runs out, while Minecraft
		// merges a new instance into an existing one of the same effect.
		return effects.add(effect);
	}

	public boolean method_6059(class_6880<class_1291> effect) {
		return effects.stream().anyMatch(instance -> instance.effect == effect);
	}

	/** The flat world has no ladders or vines. */
	public boolean method_6101() {
		return false;
	}

	public boolean method_6113() {
		return sleeping;
	}

	public void method_18403(class_2338 pos) {
		sleeping = true;
	}

	public boolean method_6121(class_3218 world, class_1297 target) {
		if (!(target instanceof class_1309 living))
			return false;
		// Attack damage comes straight off the target's health, with no damage source, armor or
		// resistance as in Minecraft.
		living.method_6033(living.method_6032() - (float) method_45325(class_5134.field_23721));
		return true;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (method_6034())
			method_6091(new class_243(0, 0, 0));
	}
}
