package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the game's screen (class_437): a title, a size and its buttons. */
public class class_437 {
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected final class_327 field_22793 = new class_327();
    public final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Sizes the screen and builds its contents. */
    public void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
