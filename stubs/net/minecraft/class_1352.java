/** Stand-in for Minecraft's Goal (class_1352). */
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
	public abstract boolean method_6264();

	public boolean method_6266() {
		return method_6264();
	}

	public void method_6269() {
	}

	public void method_6270() {
	}

	public void method_6268() {
	}

	/** The stand-in's goal selector runs goals without sharing out controls. */
	public void method_6265(EnumSet<class_4134> controls) {
	}

	public enum class_4134 {
		field_18405, field_18406
	}
}
