/*
 * Each simple type is registered under its field name as the path, such as minecraft:field_11202,
 * not under the game's own particle id.
 */
package net.minecraft;

/** Plain stand-in for the game's particle types (class_2398), registered under ids made from their names. */
public class class_2398 {
    public static final class_2400 field_11202 = register("field_11202");
    public static final class_2400 field_11204 = register("field_11204");
    public static final class_2400 field_11231 = register("field_11231");
    public static final class_2400 field_11237 = register("field_11237");
    public static final class_2400 field_11245 = register("field_11245");
    public static final class_2400 field_11251 = register("field_11251");
    public static final class_2400 field_27783 = register("field_27783");
    public static final class_2400 field_28013 = register("field_28013");
    public static final class_2400 field_28803 = register("field_28803");
    public static final class_2400 field_29642 = register("field_29642");
    public static final class_2400 field_29644 = register("field_29644");
    public static final class_2400 field_43379 = register("field_43379");
    public static final class_2400 field_49139 = register("field_49139");
    public static final class_2400 field_50252 = register("field_50252");
    public static final class_2396<class_2390> DUST = class_2378.method_10230(class_7923.field_41180,
            class_2960.method_60655("minecraft", "dust"), new class_2396<>() {
            });

    private static class_2400 register(String name) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("minecraft", name), new class_2400());
    }
}
