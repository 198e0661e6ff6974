/*
 * Particle that behaves as class_8253 except that field_17867 is multiplied by 1.5 after the
 * superclass constructor sets it.
 */
package quadadex.genshin.particle;

import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_8253;

public class CryoSnowflakeParticle extends class_8253 {
    public CryoSnowflakeParticle(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z, spriteProvider);
        this.field_17867 *= 1.5f;
    }
}
