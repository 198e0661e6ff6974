package net.minecraft;

/** Plain stand-in for the game's data component types (class_9334): the glint flag and custom data. */
public class class_9334 {
    public static final class_9331<Boolean> field_49641 = register("field_49641");
    public static final class_9331<class_9279> field_49628 = register("field_49628");

    private static <T> class_9331<T> register(String name) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("minecraft", name), class_9331.<T>method_57873().method_57880());
    }
}
