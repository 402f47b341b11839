/** Stand-in for Minecraft's Chunk (class_2791): empty; only getChunk's signature needs it. */
package net.minecraft;

public abstract class class_2791 {
}
