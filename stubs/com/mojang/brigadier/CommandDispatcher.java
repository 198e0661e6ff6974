// Plain stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public CommandDispatcher() {
    }

    /** Adds a top-level literal; one already registered under that name is merged with it. */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    /** Parses the whole input (no leading slash) and runs the command of the node it ends at. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = parse(root, reader, new LinkedHashMap<>(), source);
        // No redirects, forks or result consumers are handled here, unlike Brigadier's dispatcher.
        return context.getCommand().run(context);
    }

    private CommandContext<S> parse(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> args, S source)
            throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() != null) return new CommandContext<>(source, reader.getString(), args, node.getCommand());
            // Input ending at a node without a command throws with these messages, where
            // Brigadier's dispatcher reports Unknown command instead.
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (child instanceof RequiredArgumentBuilder<?, ?> required) {
                    throw CommandSyntaxException.at(reader, "Incomplete command, expected argument <" + required.getName() + ">");
                }
            }
            throw CommandSyntaxException.at(reader, node == root ? "Unknown command" : "Unknown or incomplete command");
        }
        if (node != root) {
            if (reader.peek() != ' ') {
                throw CommandSyntaxException.at(reader, "Expected whitespace to end one argument, but found trailing data");
            }
            reader.skip();
        }
        int start = reader.getCursor();
        String input = reader.getString();
        // Literals first: a matching literal is taken without trying arguments.
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (child instanceof LiteralArgumentBuilder<?> literal) {
                String name = literal.getLiteral();
                int end = start + name.length();
                if (input.startsWith(name, start) && (end == input.length() || input.charAt(end) == ' ')) {
                    reader.setCursor(end);
                    return parse(child, reader, args, source);
                }
            }
        }
        // Then arguments, in order; if none leads to a command, report the error that got furthest.
        CommandSyntaxException best = null;
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (child instanceof RequiredArgumentBuilder<?, ?> required) {
                reader.setCursor(start);
                Map<String, Object> branch = new LinkedHashMap<>(args);
                try {
                    branch.put(required.getName(), required.getType().parse(reader));
                    return parse(child, reader, branch, source);
                } catch (CommandSyntaxException e) {
                    if (best == null || e.getCursor() > best.getCursor()) best = e;
                }
            }
        }
        if (best != null) throw best;
        reader.setCursor(start);
        String message = node == root ? "Unknown command"
            : node.getCommand() != null ? "Incorrect argument for command" : "Unknown or incomplete command";
        throw CommandSyntaxException.at(reader, message);
    }
}
