/*
 * Draws a rising or falling spiral of particle rings that traces a sphere around a player.
 * schedule queues a task in a shared static list. tickAll advances every task while a client world
 * exists. Each task draws one ring per call for twenty calls and then reports completion so it is
 * removed.
 */
package quadadex.genshin.particle_sphere;

import java.util.ArrayList;
import java.util.Iterator;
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

    private int tick;

    public SphereParticleTask(class_1657 player, class_2394 particle, boolean upward) {
        this.player = player;
        this.particle = particle;
        this.upward = upward;
        this.tick = 0;
    }

    public static void schedule(class_1657 player, class_2394 particle, boolean upward) {
        ACTIVE_TASKS.add(new SphereParticleTask(player, particle, upward));
    }

    public static void tickAll() {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        if (world == null) return;

        Iterator<SphereParticleTask> iterator = ACTIVE_TASKS.iterator();
        while (iterator.hasNext()) {
            SphereParticleTask task = iterator.next();
            if (task.tick(world)) {
                iterator.remove();
            }
        }
    }

    public boolean tick(class_638 world) {
        int totalTicks = 20;
        int particlesPerRing = 24;

        // Returns true only on the call after the twentieth ring, so removal happens one call
        // after the last ring is drawn.
        if (tick >= totalTicks) return true;

        // Each ring is turned 18 degrees more than the previous one, which adds up to one full
        // turn over 20 ticks.
        double angleOffset = Math.toRadians(tick * 18);
        // Takes the midpoint of this tick's slice: tick 0 gives 0.025 and tick 19 gives 0.975.
        // Downward tasks reverse this order.
        double percent = (tick + 0.5) / totalTicks;

        if (!upward) percent = 1.0 - percent;

        // Maps the value into -0.98..0.98. For example, tick 0 upward gives (0.05 - 1) * 0.98 =
        // -0.931.
        double yNormalized = (percent * 2.0 - 1.0) * 0.98;
        // sphere of radius 1.5 centred one block above the player's feet
        double yOffset = player.method_23318() + yNormalized * 1.5 + 1.0;
        // Horizontal circle radius at that height, 1.5 * sqrt(1 - y²). For y = -0.931 this is
        // about 0.55.
        double radius = 1.5 * Math.cos(Math.asin(yNormalized));

        for (int i = 0; i < particlesPerRing; i++) {
            double angle = 2 * Math.PI * i / particlesPerRing + angleOffset;
            double x = radius * Math.cos(angle);
            double z = radius * Math.sin(angle);

            // Unlike rings, the centre follows the player's current x and z on every tick.
            world.method_8406(particle, player.method_23317() + x, yOffset, player.method_23321() + z, 0, 0.01, 0);
        }

        tick++;
        return false;
    }
}
