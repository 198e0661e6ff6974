package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for the game's item cooldowns (class_1796): the tick each item's cooldown ends. */
public class class_1796 {
    private final Map<class_1792, Long> ends = new HashMap<>();
    private long tick;

    public boolean method_7904(class_1792 item) {
        return ends.getOrDefault(item, 0L) > tick;
    }

    public void method_7906(class_1792 item, int duration) {
        ends.put(item, tick + duration);
    }

    public void tick() {
        tick++;
    }
}
