package net.minecraft;

/** Plain stand-in for the game's key binding (class_304): a name, a key, a category and whether it is pressed. */
public class class_304 {
    private final int code;
    protected boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /** The translation key of the bound key, such as key.keyboard.g. */
    public String method_1428() {
        return class_3675.keyName(code);
    }

    public int getCode() {
        return code;
    }
}
