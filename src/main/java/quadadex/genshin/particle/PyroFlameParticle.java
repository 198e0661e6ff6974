/*
 * Flame particle built on class_708 that takes its starting velocity from the spawn call, is
 * scaled to 0.75 of its size, gets a lifetime of 25 plus method_43048(25), a fixed color from
 * method_3092 and a sprite from the provider. The nested Factory is what builds one for each
 * spawn, passing on the spawn's position and velocity.
 */
package quadadex.genshin.particle;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;

public class PyroFlameParticle extends class_708 {

    PyroFlameParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        // The velocity fields set next replace any velocity the superclass constructor assigned.
        super(world, x, y, z, spriteProvider, 0.0125F);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_17867 *= 0.75f;
        this.field_3847 = 25 + this.field_3840.method_43048(25);
        this.method_3092(0xF2DEC9);
        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3069(double dx, double dy, double dz) {
        // The box from method_3064 is offset by the full dx, dy, dz before method_3072 is called,
        // with no shortening of the delta.
        this.method_3067(this.method_3064().method_989(dx, dy, dz));
        this.method_3072();
    }

    /**
     * Keeps the sprite provider it is built with and hands it to every particle it creates; the
     * particle type argument is not used.
     */
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 simpleParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new PyroFlameParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
