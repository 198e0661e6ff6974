package net.minecraft;

/** Plain stand-in for the game's vanilla item groups (class_7706): keys under ids made from their names. */
public class class_7706 {
    public static final class_5321<class_1761> field_41062 = new class_5321<>(class_2960.method_60655("minecraft", "field_41062"));
}
