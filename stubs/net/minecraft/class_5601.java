/** Stand-in for Minecraft's EntityModelLayer (class_5601). */
package net.minecraft;

public class class_5601 {
}
