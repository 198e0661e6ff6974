package net.minecraft;

/** Plain stand-in for the game's use action (class_1839). */
public enum class_1839 {
    NONE,
    field_8949
}
