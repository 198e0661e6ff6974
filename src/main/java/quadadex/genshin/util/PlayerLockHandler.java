/*
 * Pins players for a number of ticks, optionally after a delay. Each task takes a snapshot of the
 * player's position and rotation when it is scheduled. On each active tick, tick() sets the shared
 * freeze flag, moves a server player back to the snapshot, zeroes their velocity and copies
 * method_5791's value into method_5636. When a task ends, the flag stays on only if another task
 * in the list has already passed its delay.
 */
package quadadex.genshin.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class PlayerLockHandler {
    private static final List<LockTask> lockedTasks = new ArrayList<>();

    private static class LockTask {
        int ticksRemaining;
        int delayTicks;
        class_1657 player;
        double lockX;
        double lockY;
        double lockZ;
        float lockYaw;
        float lockPitch;

        /**
         * Coordinates and rotation are captured here, at scheduling time, not when the delay ends.
         * A delayed lock therefore pulls the player back to where they stood when it was
         * scheduled.
         */
        LockTask(int ticks, class_1657 player) {
            this.ticksRemaining = ticks;
            this.delayTicks = 0;
            this.player = player;
            this.lockX = player.method_23317();
            this.lockY = player.method_23318();
            this.lockZ = player.method_23321();
            lockYaw = player.method_36454();
            lockPitch = player.method_36455();
        }

        LockTask(int ticks, int delayTicks, class_1657 player) {
            this.ticksRemaining = ticks;
            this.delayTicks = delayTicks;
            this.player = player;
            this.lockX = player.method_23317();
            this.lockY = player.method_23318();
            this.lockZ = player.method_23321();
            lockYaw = player.method_36454();
            lockPitch = player.method_36455();
        }
    }

    public static void scheduleTask(int durationTicks, class_1657 player) {
        lockedTasks.add(new LockTask(durationTicks, player));
    }

    public static void scheduleTask(int durationTicks, int delayTicks, class_1657 player) {
        lockedTasks.add(new LockTask(durationTicks, delayTicks, player));
    }

    /**
     * Only a class_3222 player is moved; any other player just gets its velocity zeroed and
     * field_6007 set. Pitch is forced to 0 here, but tick() calls freezeCam right afterwards with
     * the saved pitch.
     */
    public static void freezePos(class_1657 player, double x, double y, double z) {
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_14251((class_3218) serverPlayer.method_37908(), x, y, z,
                    serverPlayer.method_36454(), 0.0f);
        }
        player.method_18800(0, 0, 0);
        player.field_6007 = true;
    }

    /**
     * Does nothing for a player that is not a class_3222. Otherwise it re-sends the player's
     * current position together with the given yaw and pitch.
     */
    public static void freezeCam(class_1657 player, float yaw, float pitch) {
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_14251((class_3218) serverPlayer.method_37908(), serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(),
                    yaw, pitch);
        }
    }

    public static void tick() {
        Iterator<LockTask> iterator = lockedTasks.iterator();
        while (iterator.hasNext()) {
            LockTask task = iterator.next();
            if (task.delayTicks <= 0) {
                // Set on every active tick. A task that finishes clears the flag only when no
                // other lock is active.
                FreezeManager.setFrozen(true);
                task.ticksRemaining--;
                freezePos(task.player, task.lockX, task.lockY, task.lockZ);
                freezeCam(task.player, task.lockYaw, task.lockPitch);
                task.player.method_5636(task.player.method_5791());
                if (task.ticksRemaining <= 0) {
                    iterator.remove();
                    // The flag is global, not per player. Tasks still waiting out a delay do not
                    // count: if this task ends while the only other task has 5 delay ticks left,
                    // the flag goes false until that delay runs out.
                    FreezeManager.setFrozen(lockedTasks.stream().anyMatch(other -> other.delayTicks <= 0));
                }
            } else {
                // Delay 2 waits two calls and the lock starts on the third. A duration of 0 or
                // less still locks for one tick.
                task.delayTicks--;
            }
        }
    }
}
