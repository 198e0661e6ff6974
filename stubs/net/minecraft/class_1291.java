package net.minecraft;

/** Plain stand-in for the game's status effect (class_1291): its per-tick update hooks. */
public class class_1291 {
    protected class_1291(class_4081 category, int color) {
    }

    /** Whether the update runs this tick; by default it never does. */
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    /** The per-tick update; true keeps the effect on the entity. */
    public boolean method_5572(class_1309 entity, int amplifier) {
        return true;
    }
}
