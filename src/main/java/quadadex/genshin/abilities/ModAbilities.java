/*
 * Static entry points that turn ability events into particle effects. Turning a vision on and
 * turning it off both call SphereParticleHandler.triggerSphere and differ only in its boolean
 * flag. An elemental hit draws a fixed-size cluster of particles at the target's coordinates
 * through ParticleShapes.
 */
package quadadex.genshin.abilities;

import quadadex.genshin.Genshin;
import quadadex.genshin.particle_task.SphereParticleHandler;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2394;

public class ModAbilities {
    public static void activateVision(class_1657 player, class_2394 particle) {
        SphereParticleHandler.triggerSphere(player, particle, true);
    }
    public static void deactivateVision(class_1657 player, class_2394 particle) {
        SphereParticleHandler.triggerSphere(player, particle, false);
    }

    public static void elementalAttackHit(class_1657 player, class_1309 target, class_2394 particleEffect) {
        assert player.method_6052() != null;
        double x = target.method_23317();
        double y = target.method_23318();
        double z = target.method_23321();
        // Fifty particles, which particleCluster scatters by less than one block on each axis.
        int particleAmount = 50;
        ParticleShapes.particleCluster(x, y, z, particleEffect, particleAmount);
    }

    public static void registerModAbilities() {
        Genshin.LOGGER.info("Registering Mod Abilities for genshin");
    }
}
