package net.minecraft;

/** Plain stand-in for the game's key binding (class_304): a name, a key, a category and whether it is pressed. */
public class class_304 {
    private final int code;
    protected boolean pressed;
    /** Whether the key was down at the last key event. */
    protected boolean down;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /** The host's key event: the key is down or up; each time it goes down counts one press. */
    public void setKeyDown(boolean down) {
        if (down && !this.down) timesPressed++;
        setPressed(down);
        this.down = down;
    }

    /** Whether a press is left to take; each call that answers true takes one. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** The translation key of the bound key, such as key.keyboard.g. */
    public String method_1428() {
        return class_3675.keyName(code);
    }

    public int getCode() {
        return code;
    }
}
