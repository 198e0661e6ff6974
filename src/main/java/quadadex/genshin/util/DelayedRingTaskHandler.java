/*
 * Holds ring-particle requests until their delay runs out, then hands each one to
 * RingParticleTask.schedule. schedule() appends a task carrying a player, particle, tick delay and
 * position. tick() must be called once per tick to count the delays down, and the list is static,
 * so all callers share it.
 */
package quadadex.genshin.util;

import quadadex.genshin.particle_task.RingParticleTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_638;

public class DelayedRingTaskHandler {

    private static class Task {
        final class_1657 player;
        final class_2394 particle;
        int delay;
        double x, y, z;

        Task(class_1657 player, class_2394 particle, int delay, double x, double y, double z) {
            this.player = player;
            this.particle = particle;
            this.delay = delay;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    private static final List<Task> TASKS = new ArrayList<>();

    public static void schedule(class_1657 player, class_2394 particle, int delayTicks, double x, double y, double z) {

        TASKS.add(new Task(player, particle, delayTicks, x, y, z));
    }

    public static void tick(class_638 world) {
        Iterator<Task> iterator = TASKS.iterator();
        while (iterator.hasNext()) {
            Task task = iterator.next();
            task.delay--;
            // The delay is decremented before the check. Delay 3 fires on the third call, and a
            // delay of 1, 0 or less fires on the first call. Removal goes through the iterator so
            // the list can shrink while it is being walked.
            if (task.delay <= 0) {
                RingParticleTask.schedule(task.player, task.particle, task.x, task.y, task.z);
                iterator.remove();
            }
        }
    }
}
