package net.minecraft;

/** Plain stand-in for the game's status effect category (class_4081). */
public enum class_4081 {
    field_18271
}
