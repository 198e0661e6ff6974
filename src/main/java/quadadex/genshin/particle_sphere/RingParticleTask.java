/*
 * Draws timed rings of particles around a fixed point. schedule adds a task to a shared static
 * list. Each tickAll call advances every task and removes the ones that report completion. A task
 * spawns five flat rings of growing radius, one every six calls.
 */
package quadadex.genshin.particle_sphere;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_638;

public class RingParticleTask {
    /**
     * Shared by all tasks and not synchronized. SphereParticleHandler adds tasks through
     * client.execute, which keeps additions on the client thread.
     */
    private static final List<RingParticleTask> ACTIVE_TASKS = new ArrayList<>();

    private final class_1657 player;
    private final class_2394 particle;
    private final double x, y, z;

    private int tick = 0;
    private int ringsSpawned = 0;
    private static final int RING_COUNT = 5;
    private static final int TICK_DELAY = 6;

    public RingParticleTask(class_1657 player, class_2394 particle, double x, double y, double z) {
        this.player = player;
        this.particle = particle;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void schedule(class_1657 player, class_2394 particle, double x, double y, double z) {
        ACTIVE_TASKS.add(new RingParticleTask(player, particle, x, y, z));
    }

    public static void tickAll(class_638 world) {
        Iterator<RingParticleTask> iterator = ACTIVE_TASKS.iterator();
        while (iterator.hasNext()) {
            RingParticleTask task = iterator.next();
            if (task.tick(world)) {
                iterator.remove();
            }
        }
    }

    public boolean tick(class_638 world) {
        // Rings spawn on ticks 0, 6, 12, 18 and 24. After the fifth ring this returns true, and
        // tickAll drops the task.
        if (tick % TICK_DELAY == 0 && ringsSpawned < RING_COUNT) {
            spawnRing(world, ringsSpawned);
            ringsSpawned++;
        }

        tick++;
        return ringsSpawned >= RING_COUNT;
    }

    private void spawnRing(class_638 world, int index) {
        // Radii for indexes 0 to 4 are 1.2, 1.8, 2.4, 3.0 and 3.6.
        double radius = 1.2 + index * 0.6;
        int particlesPerRing = 64;

        for (int i = 0; i < particlesPerRing; i++) {
            double angle = 2 * Math.PI * i / particlesPerRing;
            double x1 = radius * Math.cos(angle);
            double z1 = radius * Math.sin(angle);

            // Centred on the position captured at scheduling, so the ring stays put if the player
            // moves. Each particle drifts upward with a y velocity of 0.01.
            world.method_8406(particle, this.x + x1, this.y, this.z + z1, 0, 0.01, 0);
        }
    }
}
