package net.minecraft;

/** Plain stand-in for the game's typed action result (class_1271): the stack a use leaves. */
public class class_1271<T> {
    private final T value;

    private class_1271(T value) {
        this.value = value;
    }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(value);
    }

    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>(value);
    }

    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>(value);
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(value);
    }

    public T getValue() {
        return value;
    }
}
