package net.minecraft;

/** Plain stand-in for the game's player abilities (class_1656): allow flying and flying. */
public class class_1656 {
    public boolean field_7478;
    public boolean field_7479;
}
