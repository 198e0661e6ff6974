package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for the game's draw context (class_332): records each draw, texture or text, with its place and size. */
public class class_332 {
    /** One draw; found says whether a drawn texture is on the classpath. */
    public record Draw(String what, int x, int y, int width, int height, boolean found) {
    }

    public final List<Draw> draws = new ArrayList<>();

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawTexture(texture, x, y, width, height);
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        drawTexture(texture, x, y, width, height);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        draws.add(new Draw("text \"" + text + "\"", x, y, text.length() * 6, 9, true));
        return x + text.length() * 6;
    }

    public void drawButton(String label, int x, int y, int width, int height) {
        draws.add(new Draw("button \"" + label + "\"", x, y, width, height, true));
    }

    private void drawTexture(class_2960 texture, int x, int y, int width, int height) {
        boolean found = ClassLoader.getSystemResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
        draws.add(new Draw("texture " + texture, x, y, width, height, found));
    }
}
