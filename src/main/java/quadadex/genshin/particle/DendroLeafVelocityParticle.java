package quadadex.genshin.particle;

import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_8253;

/**
 * Same as DendroLeafParticle except for the method_3070 override, which only ages it.
 */
public class DendroLeafVelocityParticle extends class_8253 {
    public DendroLeafVelocityParticle(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z, spriteProvider);
    }

    // Ages it and removes it at its max age, but never moves it, so the particle stays where it
    // was spawned
    @Override
    public void method_3070() {
        if (this.field_3866++ >= this.field_3847) this.method_3085();
    }
}
