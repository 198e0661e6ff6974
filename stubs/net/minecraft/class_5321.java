package net.minecraft;

/** Plain stand-in for the game's registry key (class_5321): the id of an entry not held here. */
public record class_5321<T>(class_2960 id) {
}
