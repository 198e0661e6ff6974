/*
 * Registers an end-of-server-tick callback that visits every stack in field_7547 of each online
 * player. For each stack whose class_9334.field_49628 component holds an integer "cooldown" above
 * zero, it lowers that value by one and writes the component back.
 */
package quadadex.genshin.util;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class VisionCooldownManager {

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                for (class_1799 stack : player.method_31548().field_7547) {
                    class_9279 comp = stack.method_57824(class_9334.field_49628);
                    if (comp == null) continue;

                    class_2487 tag = comp.method_57461();
                    // Stacks without the key, or with a value of 0 or less, are left untouched, so
                    // the count stops at zero and never goes negative.
                    if (tag.method_10545("cooldown")) {
                        int current = tag.method_10550("cooldown");
                        if (current > 0) {
                            tag.method_10569("cooldown", current - 1);
                            // The edited compound is wrapped with method_57456 and stored back on
                            // the stack under the same component type.
                            stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
                        }
                    }
                }
            }
        });
    }
}
