/*
 * Spawns five widening horizontal rings of particles at a fixed point, one ring every six ticks.
 * schedule adds a task to a shared static list, tickAll advances every task once per call and
 * drops those reporting completion, and a task's tick spawns the next ring whenever its counter is
 * a multiple of TICK_DELAY.
 */
package quadadex.genshin.particle_task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_638;

public class RingParticleTask {
    /**
     * Shared by all tasks; the iterator in tickAll is the only place entries are removed.
     */
    private static final List<RingParticleTask> ACTIVE_TASKS = new ArrayList<>();

    private final class_1657 player;
    private final class_2394 particle;
    private final double x, y, z;
    /**
     * tick counts calls to tick(); ringsSpawned counts rings drawn, and the task ends when it
     * reaches RING_COUNT.
     */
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
                iterator.remove(); // Remove finished tasks
            }
        }
    }

    public boolean tick(class_638 world) {
        // Rings appear on ticks 0, 6, 12, 18 and 24; the call at tick 24 draws the fifth ring and
        // returns true, so a task lasts 25 calls.
        if (tick % TICK_DELAY == 0 && ringsSpawned < RING_COUNT) {
            spawnRing(world, ringsSpawned);
            ringsSpawned++;
        }

        tick++;
        return ringsSpawned >= RING_COUNT;
    }

    private void spawnRing(class_638 world, int index) {
        // Index 0 gives radius 1.2 and index 4 gives 1.2 + 4 × 0.6 = 3.6.
        double radius = 1.2 + index * 0.6; // growing radius
        int particlesPerRing = 64;

        for (int i = 0; i < particlesPerRing; i++) {
            double angle = Math.PI * 2 * i / particlesPerRing;
            double x1 = radius * Math.cos(angle);
            double z1 = radius * Math.sin(angle);
            // Uses the stored x, y, z rather than the player's current position, so rings stay
            // where they were scheduled; each particle gets an upward velocity of 0.01.
            world.method_8406(particle, x + x1, y, z + z1, 0, 0.01, 0);
        }
    }
}
