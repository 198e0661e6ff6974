package net.minecraft;

/** Plain stand-in for the game's client particle (class_703): position, velocity, age, scale and sprite; it moves by its velocity each tick. */
public abstract class class_703 {
    protected final class_638 world;
    public double x, y, z;
    protected double field_3852, field_3869, field_3850;
    protected int field_3866;
    protected int field_3847 = 20;
    protected float field_17867 = 0.2f;
    protected final class_5819 field_3840;
    protected class_2960 sprite;
    private class_238 box;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        this.field_3840 = world.field_9229;
        this.x = x;
        this.y = y;
        this.z = z;
        this.box = new class_238(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1);
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        // Moves by velocity alone, unlike the game's particle tick, which also applies gravity and
        // drag and whose move stops at blocks.
        method_3069(field_3852, field_3869, field_3850);
    }

    public void method_3069(double dx, double dy, double dz) {
        method_3067(method_3064().method_989(dx, dy, dz));
        method_3072();
    }

    public class_238 method_3064() {
        return box;
    }

    public void method_3067(class_238 box) {
        this.box = box;
    }

    /** Puts the position at the bottom centre of the box. */
    protected void method_3072() {
        x = (box.minX + box.maxX) / 2;
        y = box.minY;
        z = (box.minZ + box.maxZ) / 2;
    }

    public void method_18142(class_4002 spriteProvider) {
        sprite = spriteProvider.getSprite(field_3866, field_3847);
    }

    public void method_3085() {
        dead = true;
    }

    public boolean isAlive() {
        return !dead;
    }

    public int getMaxAge() {
        return field_3847;
    }

    public float getScale() {
        return field_17867;
    }

    public class_2960 getSprite() {
        return sprite;
    }

    public class_243 getVelocity() {
        return new class_243(field_3852, field_3869, field_3850);
    }
}
