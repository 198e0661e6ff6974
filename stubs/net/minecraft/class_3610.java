package net.minecraft;

/** Plain stand-in for the game's fluid state (class_3610): which fluid a block holds. */
public record class_3610(class_3611 fluid) {
    public boolean method_39360(class_3611 other) {
        return fluid == other;
    }
}
