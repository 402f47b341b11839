/** Stand-in for Minecraft's EquipmentRenderer (class_10197): nothing is drawn. */
package net.minecraft;

public class class_10197 {
}
