/*
 * Particle that adds nothing to class_8253; it passes world, position and sprite provider straight
 * to the superclass.
 */
package quadadex.genshin.particle;

import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_8253;

public class DendroLeafParticle extends class_8253 {
    public DendroLeafParticle(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z, spriteProvider);
    }
}
