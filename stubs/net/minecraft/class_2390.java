package net.minecraft;

import org.joml.Vector3f;

/** Plain stand-in for the game's dust particle effect (class_2390): a colour and a scale. */
public record class_2390(Vector3f color, float scale) implements class_2394 {
    @Override
    public class_2396<?> method_10295() {
        return class_2398.DUST;
    }
}
