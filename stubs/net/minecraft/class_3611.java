package net.minecraft;

/** Plain stand-in for the game's fluid (class_3611). */
public class class_3611 {
    private final String name;

    public class_3611(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
