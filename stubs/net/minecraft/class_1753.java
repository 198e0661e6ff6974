package net.minecraft;

/** Plain stand-in for the game's bow item (class_1753); no shooting here. */
public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }
}
