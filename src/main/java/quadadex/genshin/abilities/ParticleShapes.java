/*
 * Draws timed particle shapes in the client world: a sphere built up ring by ring over several
 * ticks, and a one-shot random cluster. Starting a sphere stores a SphereParticleTask keyed by the
 * player's UUID, so a new start replaces that player's running sphere. Each call to tick advances
 * every stored task one step and drops the finished ones, so nothing is drawn unless tick is
 * called regularly.
 */
package quadadex.genshin.abilities;

import quadadex.genshin.Genshin;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class ParticleShapes {
    /**
     * Entries are removed only by tick, once a task reports that it has finished.
     */
    private static final HashMap<UUID, SphereParticleTask> activeTasks = new HashMap<>();

    public static void startParticleSphere(class_1657 player, double blockRadius, class_2394 particle, double x, double y, double z, int totalTicks, int ringsPerTick, boolean upward) {
        activeTasks.put(player.method_5667(), new SphereParticleTask(player, blockRadius, particle, x, y, z, totalTicks, ringsPerTick, upward));
    }

    public static void particleCluster(double x, double y, double z, class_2394 particle, int particleAmount) {

        for (int i = 0; i < particleAmount; i++) {
            class_310 client = class_310.method_1551();
            class_638 world = client.field_1687;

            assert world != null;
            // Each coordinate is offset by the difference of two random doubles in [0,1), giving a
            // spread in (-1,1) that gathers toward the centre; for example 0.8 - 0.3 moves x by
            // +0.5.
            world.method_8406(
                    particle,
                    x + world.field_9229.method_43058() - world.field_9229.method_43058(), // Adjust X position
                    y + world.field_9229.method_43058() - world.field_9229.method_43058(), // Adjust Y position
                    z + world.field_9229.method_43058() - world.field_9229.method_43058(), // Adjust Z position
                    0,                                                         // No X-axis movement
                    0,                                                         // No Y-axis movement
                    0);
        }
    }

    /**
     * A 1.5-block sphere centred on the player, drawn over 10 ticks at 2 rings per tick, so 20
     * rings of 24 particles.
     */
    public static void startParticleSphere(class_1657 player, class_2394 particle, boolean upward) {
        double blockRadius = 1.5;
        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();
        int totalTicks = 10;
        int ringsPerTick = 2;
        activeTasks.put(player.method_5667(), new SphereParticleTask(player, blockRadius, particle, x, y, z, totalTicks, ringsPerTick, upward));
    }

    public static void tick() {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        if (world == null) return;
        // Each task is ticked once and removed in the same pass if that tick finished it, so its
        // last rings are still drawn.
        activeTasks.values().removeIf(task -> {
            task.tick(world);
            return task.isFinished();
        });
    }

    private static class SphereParticleTask {
        private final class_1657 player;
        private final double blockRadius;
        private final class_2394 particle;
        private final boolean upward;
        private int tick = 0;
        private final int totalTicks;
        private final int ringsPerTick;
        private final double startX;
        private final double startY;
        private final double startZ;

        public SphereParticleTask(class_1657 player,
                                  double blockRadius,
                                  class_2394 particle,
                                  double x,
                                  double y,
                                  double z,
                                  int totalTicks,
                                  int ringsPerTick, boolean upward) {
            this.player = player;
            this.blockRadius = blockRadius;
            this.particle = particle;
            this.upward = upward;
            this.startX = x;
            this.startY = y;
            this.startZ = z;
            this.totalTicks = totalTicks;
            this.ringsPerTick = ringsPerTick;
        }

        public void tick(class_638 world) {
            if (tick >= totalTicks) return;

            for (int r = 0; r < ringsPerTick; r++) {
                // Rings within one tick fall on fractional progress; with 2 rings per tick at tick
                // 3 they get 3.0 and 3.5, and each is turned 18 degrees per unit so the particles
                // spiral.
                double progressTick = tick + (double) r / ringsPerTick;

                double angleOffset = Math.toRadians(progressTick * 18);

                // The 0.5 centres each ring in its slot: with 10 total ticks, progress 0 gives
                // 0.05 and 9.5 gives 1.0, and downward mode mirrors this so the sphere fills from
                // the top.
                double percent = (progressTick + 0.5) / totalTicks;

                if (!upward) {
                    percent = 1.0 - percent;
                }
                // A percent in [0,1] maps to [-0.98, 0.98], and the ring radius follows a sphere's
                // profile; for example yNormalized 0.6 gives radius 1.5 × 0.8 = 1.2.
                double yNormalized = (percent * 2 - 1) * 0.98;

                // The vertical scale stays at 1.5 whatever blockRadius is, and the centre sits 1
                // above startY.
                double yOffset = startY + yNormalized * 1.5 + 1;

                double radius = blockRadius * Math.cos(Math.asin(yNormalized));

                int particlesPerRing = 24;
                for (int i = 0; i < particlesPerRing; i++) {
                    double angle = 2 * Math.PI * i / particlesPerRing + angleOffset;

                    double xOffset = radius * Math.cos(angle);
                    double zOffset = radius * Math.sin(angle);

                    world.method_8406(particle,
                            startX + xOffset, yOffset, startZ + zOffset,
                            0, 0.01, 0);
                }
            }

            tick++;
        }
        public boolean isFinished() {
            return tick >= totalTicks;
        }
    }

    public static void registerParticleShapes() {
        Genshin.LOGGER.info("Registering Particle Shapes for genshin");
    }

}
