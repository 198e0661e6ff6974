package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Plain stand-in for the game's options (class_315): the jump and sneak keys and the camera perspective. */
public class class_315 {
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, GLFW.GLFW_KEY_SPACE, "key.categories.movement");
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    private class_5498 perspective = class_5498.THIRD_PERSON;

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    public class_5498 getPerspective() {
        return perspective;
    }
}
