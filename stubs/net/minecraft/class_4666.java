package net.minecraft;

import java.util.function.BooleanSupplier;

/** Plain stand-in for the game's toggle key binding (class_4666): while its supplier answers true, each press flips its pressed state. */
public class class_4666 extends class_304 {
    private final BooleanSupplier toggleGetter;

    public class_4666(String translationKey, int code, String category, BooleanSupplier toggleGetter) {
        super(translationKey, class_3675.class_307.field_1668, code, category);
        this.toggleGetter = toggleGetter;
    }

    @Override
    public void setPressed(boolean down) {
        if (!toggleGetter.getAsBoolean()) {
            super.setPressed(down);
        } else if (down && !this.down) {
            pressed = !pressed;
        }
    }
}
