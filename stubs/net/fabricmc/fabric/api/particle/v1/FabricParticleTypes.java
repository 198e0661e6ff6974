package net.fabricmc.fabric.api.particle.v1;

import net.minecraft.class_2400;

/** Plain stand-in for Fabric API's particle type factory. */
public final class FabricParticleTypes {
    public static class_2400 simple() {
        return new class_2400();
    }
}
