/*
 * Each event is registered under its field name as the path, such as minecraft:field_14703, not
 * under the game's own sound id.
 */
package net.minecraft;

/** Plain stand-in for the game's sound events (class_3417), registered under ids made from their names. */
public class class_3417 {
    public static final class_3414 field_14703 = register("field_14703");
    public static final class_3414 field_14869 = register("field_14869");
    public static final class_3414 field_15081 = register("field_15081");
    public static final class_3414 field_47192 = register("field_47192");
    public static final class_3414 field_47195 = register("field_47195");
    public static final class_3414 field_50100 = register("field_50100");
    public static final class_3414 field_50101 = register("field_50101");
    public static final class_6880.class_6883<class_3414> field_15152 = reference("field_15152");
    public static final class_6880.class_6883<class_3414> field_49049 = reference("field_49049");

    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        return class_2378.method_10230(class_7923.field_41172, id, new class_3414(id));
    }

    private static class_6880.class_6883<class_3414> reference(String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        return class_2378.method_47985(class_7923.field_41172, id, new class_3414(id));
    }
}
