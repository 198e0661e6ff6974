/*
 * Creates four simple particle types and registers each in class_7923.field_41180 under the
 * genshin namespace while the static fields are initialized. Those initializers run once, on first
 * load of the class, so no particle type is registered before some code touches ModParticles.
 */
package quadadex.genshin.particle;

import quadadex.genshin.Genshin;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {
    /**
     * The name argument becomes the id path, giving genshin:cryo_snowflake_particle for this
     * field.
     */
    public static final class_2400 CRYO_SNOWFLAKE_PARTICLE = registerParticle("cryo_snowflake_particle", FabricParticleTypes.simple());

    public static final class_2400 PYRO_FLAME_PARTICLE = registerParticle("pyro_flame_particle", FabricParticleTypes.simple());

    public static final class_2400 DENDRO_LEAF_PARTICLE = registerParticle("dendro_leaf_particle", FabricParticleTypes.simple());
    public static final class_2400 DENDRO_LEAF_VELOCITY_PARTICLE = registerParticle("dendro_leaf_velocity_particle", FabricParticleTypes.simple());


    /**
     * Returns the type it registers, so each constant both holds the type and has it recorded in
     * the registry.
     */
    private static class_2400 registerParticle(String name, class_2400 particleType) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("genshin", name), particleType);
    }

    public static void registerParticles() {
        // Calling this loads the class, which runs the static registrations above
        Genshin.LOGGER.info("Registering Particles for genshin");
    }
}
