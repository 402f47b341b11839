/** Stand-in for Minecraft's EntityModel (class_583): nothing is drawn. */
package net.minecraft;

public abstract class class_583<S extends class_10017> {
	public void method_17087(S state) {
	}
}
