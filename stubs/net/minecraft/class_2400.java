package net.minecraft;

/** Plain stand-in for the game's simple particle type (class_2400): a type that is its own effect. */
public class class_2400 extends class_2396<class_2400> implements class_2394 {
    @Override
    public class_2400 method_10295() {
        return this;
    }
}
