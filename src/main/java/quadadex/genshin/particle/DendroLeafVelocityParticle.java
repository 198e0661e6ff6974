package quadadex.genshin.particle;

import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_8253;

/**
 * Same as DendroLeafParticle except for the empty method_3070 override.
 */
public class DendroLeafVelocityParticle extends class_8253 {
    public DendroLeafVelocityParticle(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z, spriteProvider);
    }

    // Intentionally does nothing, so the particle stays where it was spawned
    @Override
    public void method_3070() {

    }
}
