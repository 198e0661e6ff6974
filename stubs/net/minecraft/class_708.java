package net.minecraft;

/** Plain stand-in for the game's animated particle (class_708): a sprite by age, an upward pull and a fade colour. */
public class class_708 extends class_703 {
    protected final class_4002 spriteProvider;
    protected final float upwardsAcceleration;
    protected int targetColor;

    protected class_708(class_638 world, double x, double y, double z, class_4002 spriteProvider, float upwardsAcceleration) {
        super(world, x, y, z);
        this.spriteProvider = spriteProvider;
        this.upwardsAcceleration = upwardsAcceleration;
    }

    public void method_3092(int color) {
        targetColor = color;
    }

    @Override
    public void method_3070() {
        field_3869 += upwardsAcceleration;
        super.method_3070();
        method_18142(spriteProvider);
    }
}
