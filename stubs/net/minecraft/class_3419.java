package net.minecraft;

/** Plain stand-in for the game's sound category (class_3419). */
public enum class_3419 {
    field_15248
}
