// Plain stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A node of the command tree: child nodes in insertion order plus an optional command. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;

    protected abstract T getThis();

    /** The literal text or the argument name; children of the same kind and name are merged. */
    abstract String nodeName();

    /** Adds a child; a child of the same kind and name is merged into the existing one. */
    public T then(ArgumentBuilder<S, ?> argument) {
        for (ArgumentBuilder<S, ?> old : arguments) {
            if (old.getClass() == argument.getClass() && old.nodeName().equals(argument.nodeName())) {
                old.mergeFrom(argument);
                return getThis();
            }
        }
        arguments.add(argument);
        return getThis();
    }

    void mergeFrom(ArgumentBuilder<S, ?> other) {
        if (other.command != null) command = other.command;
        for (ArgumentBuilder<S, ?> child : other.arguments) then(child);
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getArguments() {
        return Collections.unmodifiableList(arguments);
    }

    public Command<S> getCommand() {
        return command;
    }
}
