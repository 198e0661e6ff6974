package net.minecraft;

/** Plain stand-in for the game's input utilities (class_3675): key types and key names. */
public class class_3675 {
    /** The kind of input a key code belongs to. */
    public enum class_307 {
        field_1668
    }

    /** The translation key of a keyboard key, such as key.keyboard.g. */
    public static String keyName(int code) {
        String name = switch (code) {
            case 32 -> "space";
            case 340 -> "left.shift";
            default -> String.valueOf(Character.toLowerCase((char) code));
        };
        return "key.keyboard." + name;
    }
}
