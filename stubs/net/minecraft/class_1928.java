package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;

/** Plain stand-in for the game's game rules (class_1928): each world holds the value of every registered rule. */
public class class_1928 {
    /** Every rule key registered, in order. */
    public static final List<class_4313<?>> KEYS = new ArrayList<>();

    private final Map<class_4313<?>, Object> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.type.create());
    }

    public int method_8356(class_4313<class_4312> key) {
        return get(key).get();
    }

    /** A rule's key: its name, category and type. */
    public static final class class_4313<T> {
        private final String name;
        private final class_5198 category;
        private final class_4314<T> type;

        public class_4313(String name, class_5198 category, class_4314<T> type) {
            this.name = name;
            this.category = category;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** A rule's type: how to make a rule at its default. */
    public static final class class_4314<T> {
        private final java.util.function.Supplier<T> factory;

        public class_4314(java.util.function.Supplier<T> factory) {
            this.factory = factory;
        }

        T create() {
            return factory.get();
        }
    }

    /** An integer rule. */
    public static final class class_4312 {
        private int value;
        private final BiConsumer<MinecraftServer, class_4312> changedCallback;

        public class_4312(int value, BiConsumer<MinecraftServer, class_4312> changedCallback) {
            this.value = value;
            this.changedCallback = changedCallback;
        }

        public int get() {
            return value;
        }

        public void set(int value, MinecraftServer server) {
            this.value = value;
            changedCallback.accept(server, this);
        }
    }

    /** The category a rule is listed under. */
    public enum class_5198 {
        field_24094
    }
}
