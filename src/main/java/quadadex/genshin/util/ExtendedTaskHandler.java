/*
 * Runs a callback once per tick for a set number of ticks, optionally after a waiting period. Both
 * scheduleTask overloads append to one static list. tick() walks that list: each task spends its
 * delay first, then runs its action on each call until its count is used up.
 */
package quadadex.genshin.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExtendedTaskHandler {
    private static final List<ExtendedTask> extendedTasks = new ArrayList<>();

    private static class ExtendedTask {
        int ticksRemaining;
        int delayTicks;
        Runnable action;

        ExtendedTask(int ticks, Runnable action) {
            this.ticksRemaining = ticks;
            this.delayTicks = 0;
            this.action = action;
        }

        ExtendedTask(int ticks, int delayTicks, Runnable action) {
            this.ticksRemaining = ticks;
            this.delayTicks = delayTicks;
            this.action = action;
        }

    }

    public static void scheduleTask(int durationTicks, Runnable action) {
        extendedTasks.add(new ExtendedTask(durationTicks, action));
    }

    public static void scheduleTask(int durationTicks, int delayTicks, Runnable action) {
        extendedTasks.add(new ExtendedTask(durationTicks, delayTicks, action));
    }

    public static void tick() {
        Iterator<ExtendedTask> iterator = extendedTasks.iterator();
        while (iterator.hasNext()) {
            ExtendedTask task = iterator.next();
            // A task either waits or runs on a given call, never both. Delay 2 waits two calls and
            // the action first runs on the third. Duration 3 runs the action three times, and 0 or
            // less still runs it once because the count is decremented before the check.
            if (task.delayTicks <= 0) {
                task.ticksRemaining--;
                // Actions must not call scheduleTask during tick(): adding to the list while it is
                // being iterated makes the next iterator call throw
                // ConcurrentModificationException.
                task.action.run();
                if (task.ticksRemaining <= 0) {
                    iterator.remove();
                }
            } else {
                task.delayTicks--;
            }
        }
    }
}
