// Plain stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private ArgumentType<T> type;

    private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    public String getName() {
        return name;
    }

    public ArgumentType<T> getType() {
        return type;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    @Override
    String nodeName() {
        return name;
    }

    /** Re-registering an argument of the same name takes the newer type as well. */
    @Override
    @SuppressWarnings("unchecked")
    void mergeFrom(ArgumentBuilder<S, ?> other) {
        super.mergeFrom(other);
        // Brigadier keeps the existing node's type when merging same-named children; this stub
        // takes the newer one.
        type = ((RequiredArgumentBuilder<S, T>) other).type;
    }
}
