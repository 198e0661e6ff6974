package net.minecraft;

/** Plain stand-in for the game's typed action result (class_1271): how a use went, and its stack. */
public class class_1271<T> {
    private final String result;
    private final T value;

    private class_1271(String result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>("pass", value);
    }

    public static <T> class_1271<T> method_22431(T value) {
        return new class_1271<>("fail", value);
    }

    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>("consume", value);
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(swingHand ? "success" : "consume", value);
    }

    public String getResult() {
        return result;
    }

    public T getValue() {
        return value;
    }
}
