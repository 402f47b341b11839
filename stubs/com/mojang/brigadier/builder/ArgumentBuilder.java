/** Stand-in for Brigadier's ArgumentBuilder: a node of a command tree with its children. */
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;

	protected abstract T getThis();

	/** A literal named like an existing child is merged into it. */
	public T then(ArgumentBuilder<S, ?> argument) {
		// Only literal names merge here; Brigadier's addChild also merges a child argument of the
		// same name.
		ArgumentBuilder<S, ?> same = argument instanceof LiteralArgumentBuilder<?> literal ? literal(literal.getLiteral()) : null;
		if (same == null) {
			arguments.add(argument);
		} else {
			argument.arguments.forEach(same::then);
			if (argument.command != null)
				same.command = argument.command;
		}
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public Command<S> getCommand() {
		return command;
	}

	private ArgumentBuilder<S, ?> literal(String word) {
		for (ArgumentBuilder<S, ?> argument : arguments) {
			if (argument instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word))
				return argument;
		}
		return null;
	}

	/** The child that takes this word, literals first; an argument's parsed value goes into the context. */
	public ArgumentBuilder<S, ?> child(String word, CommandContext<S> context) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> literal = literal(word);
		// Here a literal that fails its requirement falls back to the arguments; Brigadier stops
		// at a matching literal.
		if (literal != null && literal.requirement.test(context.getSource()))
			return literal;
		for (ArgumentBuilder<S, ?> argument : arguments) {
			if (argument instanceof RequiredArgumentBuilder<?, ?> required && argument.requirement.test(context.getSource())) {
				context.put(required.getName(), required.getType().parse(word));
				return argument;
			}
		}
		throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
	}
}
