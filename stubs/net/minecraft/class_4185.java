package net.minecraft;

/** Plain stand-in for the game's button (class_4185): a place, a size and a label; nothing presses it here. */
public class class_4185 {
    private final int x;
    private final int y;
    protected int field_22758;
    protected int field_22759;
    private final class_2561 message;

    /**
     * The press action and the narration are dropped, not stored; the game's button keeps both and
     * runs the action when clicked.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    /**
     * Records one button draw with its label text, where the game draws the button's sprite and
     * the centred label.
     */
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.drawButton(message.getString(), x, y, field_22758, field_22759);
    }

    /** What a press does. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** How the button is narrated. */
    public interface class_7841 {
        class_2561 narrate(class_2561 message);
    }

    /** Plain stand-in for the button builder (class_4185.class_7840). */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, text -> text);
        }
    }
}
