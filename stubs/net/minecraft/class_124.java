package net.minecraft;

/** Plain stand-in for the game's text formatting (class_124): the colours the mod uses. */
public enum class_124 {
    field_1061,
    field_1075,
    field_1080
}
