package net.minecraft;

import com.mojang.serialization.Codec;

/** Plain stand-in for the game's data component type (class_9331). */
public class class_9331<T> {
    private class_9331() {
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_49658.getId(this);
        return id == null ? super.toString() : id.toString();
    }

    /** Builder of a component type (class_9331.class_9332). */
    public static class class_9332<T> {
        public class_9332<T> method_57881(Codec<T> codec) {
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>();
        }
    }
}
