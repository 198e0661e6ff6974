package net.minecraft;

/** Plain stand-in for the game's fluids (class_3612): water, and none. */
public class class_3612 {
    public static final class_3611 EMPTY = new class_3611("empty");
    public static final class_3611 field_15910 = new class_3611("water");
}
