package net.minecraft;

/** Plain stand-in for the game's particle effect (class_2394): what is spawned, of a particle type. */
public interface class_2394 {
    class_2396<?> method_10295();
}
