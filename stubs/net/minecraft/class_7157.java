package net.minecraft;

/** Plain stand-in for the game's command registry access (class_7157); the mod reads nothing from it. */
public interface class_7157 {
}
