/*
 * Draws a sphere around a player one horizontal ring per tick, moving bottom to top or top to
 * bottom, with each ring turned further than the last. Tasks wait in a shared static list after
 * schedule; tickAll does nothing while the client has no world, otherwise it ticks each task once
 * and removes those returning true. Unlike RingParticleTask, the rings follow the player's current
 * position every tick.
 */
package quadadex.genshin.particle_task;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class SphereParticleTask {
    private static final List<SphereParticleTask> ACTIVE_TASKS = new ArrayList<>();

    private final class_1657 player;
    private final class_2394 particle;
    private final boolean upward;
    private final boolean clockwise;
    private int tick;

    public SphereParticleTask(class_1657 player, class_2394 particle, boolean upward, boolean clockwise) {
        this.player = player;
        this.particle = particle;
        this.upward = upward;
        this.clockwise = clockwise;
        tick = 0;
    }

    /**
     * Overload that sets clockwise to true.
     */
    public static void schedule(class_1657 player, class_2394 particle, boolean upward) {
        ACTIVE_TASKS.add(new SphereParticleTask(player, particle, upward, true));
    }

    public static void schedule(class_1657 player, class_2394 particle, boolean upward, boolean clockwise) {
        ACTIVE_TASKS.add(new SphereParticleTask(player, particle, upward, clockwise));
    }

    public static void tickAll() {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        if (world == null) return;
        ACTIVE_TASKS.removeIf(task -> task.tick(world));
    }

    public boolean tick(class_638 world) {
        int totalTicks = 20;
        int particlesPerRing = 24;

        // After 20 drawn rings the next call returns true, so a task is removed on its 21st tick.
        if (tick >= totalTicks) return true;

        // Each tick turns the ring by 18°, so across 20 ticks the pattern turns a full circle.
        double angleOffset = Math.toRadians(tick * 18);
        // Centres each ring in its slice: tick 0 gives 0.025 and tick 19 gives 0.975; downward
        // tasks flip this so they start at the top.
        double percent = (tick + 0.5) / totalTicks;
        if (!upward) percent = 1.0 - percent;
        // Maps percent to −0.98..0.98 so end rings keep a non-zero radius; tick 0 upward gives
        // (0.05 − 1) × 0.98 = −0.931.
        double yNormalized = (percent * 2 - 1) * 0.98;
        // The sphere has radius 1.5 and is centred 1.0 above the player's method_23318 value, read
        // fresh each tick.
        double yOffset = player.method_23318() + yNormalized * 1.5 + 1.0;
        // cos(asin(y)) is the circle's radius at that height: for y = −0.931 it is about 0.365, so
        // radius ≈ 0.55.
        double radius = 1.5 * Math.cos(Math.asin(yNormalized));

        for (int i = 0; i < particlesPerRing; i++) {
            double angle;
            // Adding or subtracting the offset sets which way the rings turn from tick to tick.
            if (clockwise) {
                angle = Math.PI * 2 * i / particlesPerRing + angleOffset;
            } else {
                angle = Math.PI * 2 * i / particlesPerRing - angleOffset;
            }
            double x = radius * Math.cos(angle);
            double z = radius * Math.sin(angle);
            world.method_8406(particle, player.method_23317() + x, yOffset, player.method_23321() + z, 0, 0.01, 0);
        }

        tick++;
        return false;
    }
}
