package net.minecraft;

/** Plain stand-in for the game's vanilla items (class_1802): plain items under ids made from their names. */
public class class_1802 {
    public static final class_1792 AIR = register("air");
    public static final class_1792 field_8407 = register("field_8407");

    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), new class_1792(new class_1792.class_1793()));
    }
}
