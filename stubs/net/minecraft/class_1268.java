package net.minecraft;

/** Plain stand-in for the game's hand (class_1268): main hand and off hand. */
public enum class_1268 {
    field_5808,
    field_5810
}
