/*
 * Static list of countdowns. Each call to tick() lowers every entry by one and removes entries
 * that reach zero or below.
 */
package quadadex.genshin.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Cooldown {

    private static final List<CooldownTask> cooldown = new ArrayList<>();

    private static class CooldownTask {
        int cooldownDuration;

        CooldownTask(int cooldown) {
            cooldownDuration = cooldown;
        }
    }

    public static void cooldown(int cooldownDuration) {
        cooldown.add(new CooldownTask(cooldownDuration));
    }

    public static void tick() {
        Iterator<CooldownTask> iterator = cooldown.iterator();
        while (iterator.hasNext()) {
            CooldownTask task = iterator.next();
            task.cooldownDuration--;
            // A duration of 3 is removed on the third call. A duration of 0 or less is still
            // decremented once and removed on the first call.
            if (task.cooldownDuration <= 0) {
                iterator.remove();
            }
        }
    }
}
