package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

/** Plain stand-in for the game's client world (class_638): builds particles through their registered factories and keeps them. */
public class class_638 extends class_1937 {
    public final List<class_703> liveParticles = new ArrayList<>();

    public class_638() {
        super(true);
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        class_703 built = ParticleFactoryRegistry.getInstance().create(particle, this, x, y, z, vx, vy, vz);
        if (built != null) liveParticles.add(built);
        recordParticle(particle, x, y, z, vx, vy, vz, built == null ? null : built.getClass().getSimpleName());
    }

    /** Ages and moves the kept particles, dropping those past their max age. */
    public void tickParticles() {
        for (class_703 particle : new ArrayList<>(liveParticles)) {
            particle.method_3070();
        }
        liveParticles.removeIf(particle -> !particle.isAlive());
    }
}
