package net.minecraft;

/** Plain stand-in for the game's status effect (class_1291): a category, a colour and the per-tick update hooks. */
public class class_1291 {
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public class_4081 getCategory() {
        return category;
    }

    public int getColor() {
        return color;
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
