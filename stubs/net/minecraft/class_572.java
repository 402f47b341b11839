/** Stand-in for Minecraft's BipedEntityModel (class_572): head and hat parts. */
package net.minecraft;

public class class_572<S extends class_10034> extends class_583<S> {
	public final class_630 field_3398;
	public final class_630 field_3394;

	public class_572(class_630 root) {
		field_3398 = root.getChild("head");
		field_3394 = field_3398.getChild("hat");
	}
}
