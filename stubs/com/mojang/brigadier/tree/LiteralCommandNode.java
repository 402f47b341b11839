/** Stand-in for Brigadier's LiteralCommandNode: only the return type of register. */
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {
}
