/*
 * Keeps a static list of pending particle rings, each with a fixed centre, a particle type and a
 * density percentage. The schedule overloads append to the list, and tickAll hands each task the
 * current world through tick. A task draws one ring of up to 64 particles around its centre and
 * then reports itself finished, so every scheduled ring appears exactly once.
 */
package quadadex.genshin.vision_utilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class ClaimVisionTask {
    /**
     * Static, so it is shared across the whole program; it is filled by the schedule overloads and
     * emptied by tickAll.
     */
    private static final List<ClaimVisionTask> ACTIVE_TASKS = new ArrayList<>();
    private final double x, y, z;
    private final class_2394 particle;
    private final double densityPercent;
    private final int tick;

    public ClaimVisionTask(class_1657 player, class_2394 particle, double densityPercent) {
        // The position is copied when the task is built, so the ring stays where the player was at
        // that moment.
        this.x = player.method_23317();
        this.y = player.method_23318();
        this.z = player.method_23321();
        this.particle = particle;
        this.densityPercent = densityPercent;
        this.tick = 0;
    }

    public ClaimVisionTask(double x,double y, double z, class_2394 particle, double densityPercent) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.particle = particle;
        this.densityPercent = densityPercent;
        this.tick = 0;
    }

    public static void schedule(class_1657 player, class_2394 particle, double densityPercent) {
        ACTIVE_TASKS.add(new ClaimVisionTask(player, particle, densityPercent));
    }

    public static void schedule(double x,double y, double z, class_2394 particle, double densityPercent) {
        ACTIVE_TASKS.add(new ClaimVisionTask(x, y, z, particle, densityPercent));
    }

    public static void tickAll() {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        if (world == null) return;
        // tick always returns true, so removeIf drops every task right after its first ring.
        ACTIVE_TASKS.removeIf(task -> task.tick(world));
    }

    // Spawns a single ring of particles; returning true removes the task afterwards.
    public boolean tick(class_638 world) {
        double radius = 1.0;
        int particlesPerRing = 64;

        for (int i = 0; i < particlesPerRing; i++) {
            // The 64 points are evenly spaced: for example, i = 16 gives angle π/2, so x1 ≈ 0 and
            // z1 = 1.
            double angle = 2 * Math.PI * i / particlesPerRing;
            double x1 = radius * Math.cos(angle);
            double z1 = radius * Math.sin(angle);

            // The more densityPercent exceeds method_43048(100), the more of the 64 points produce
            // a particle.
            if (world.field_9229.method_43048(100) < densityPercent) {
                // Each position gets a jitter of (r - 10)/15.0 horizontally and (r - 10)/10.0
                // vertically, with r from method_43048(21). The velocity points outward: at angle
                // 0 it is 1/7.5 ≈ 0.133 along x.
                world.method_8406(
                        particle,
                        x + x1 + ((world.field_9229.method_43048(21)- 10)/15.0),
                        y + ((world.field_9229.method_43048(21)- 10)/10.0),
                        z + z1 + ((world.field_9229.method_43048(21)- 10)/15.0),
                        x1 / 7.5, 0, z1 / 7.5
                );
            }

        }
        return true;
    }
}
