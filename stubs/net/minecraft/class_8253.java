package net.minecraft;

/** Plain stand-in for the game's falling leaf particle (class_8253): a sprite picked at random, drifting down. */
public class class_8253 extends class_703 {
    protected class_8253(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z);
        this.field_3847 = 300;
        this.field_3869 = -0.03;
        this.sprite = spriteProvider.getSprite(field_3840);
    }
}
