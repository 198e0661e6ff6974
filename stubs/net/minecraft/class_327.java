package net.minecraft;

/** Plain stand-in for the game's text renderer (class_327); the draw context records the text itself. */
public class class_327 {
}
