/** Stand-in for Minecraft's ReadView (class_11368): where an entity reads its saved data. */
package net.minecraft;

public interface class_11368 {
	boolean method_71433(String key, boolean fallback);

	String method_71428(String key, String fallback);
}
