package net.minecraft;

/** Plain stand-in for the game's item rarity (class_1814). */
public enum class_1814 {
    COMMON,
    field_8903,
    field_8904
}
