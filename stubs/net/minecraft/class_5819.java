package net.minecraft;

import java.util.Random;

/** Plain stand-in for the game's random source (class_5819), over java.util.Random. */
public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        random = new Random(seed);
    }

    public double method_43058() {
        return random.nextDouble();
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}
