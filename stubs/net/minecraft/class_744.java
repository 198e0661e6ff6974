package net.minecraft;

/** Plain stand-in for the game's movement input (class_744): forward, sideways, jumping, sneaking. */
public class class_744 {
    public float field_3905;
    public float field_3907;
    public boolean field_3904;
    public boolean field_3903;
}
