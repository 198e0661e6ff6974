package quadadex.genshin.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs each action once, when its delay runs out.
 */
public class DelayedTaskHandler {

    private static class Task {
        int delay;
        final Runnable action;

        Task(int delay, Runnable action) {
            this.delay = delay;
            this.action = action;
        }
    }

    private static final List<Task> TASKS = new ArrayList<>();

    public static void scheduleTask(int delayTicks, Runnable action) {
        TASKS.add(new Task(delayTicks, action));
    }

    public static void tick() {
        // Due actions run after the loop, so an action may schedule another task.
        List<Runnable> due = new ArrayList<>();
        Iterator<Task> iterator = TASKS.iterator();
        while (iterator.hasNext()) {
            Task task = iterator.next();
            // Decremented before the check, as in DelayedRingTaskHandler: a delay of n runs on the
            // n-th tick().
            task.delay--;
            if (task.delay <= 0) {
                due.add(task.action);
                iterator.remove();
            }
        }
        due.forEach(Runnable::run);
    }
}
