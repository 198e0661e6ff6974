package net.minecraft;

/** Plain stand-in for the game's camera perspective (class_5498): field_26666 is the first-person view the mod asks for. */
public enum class_5498 {
    field_26666,
    THIRD_PERSON
}
