package net.minecraft;

/** Plain stand-in for the game's tooltip type (class_1836). */
public enum class_1836 {
    BASIC,
    ADVANCED
}
