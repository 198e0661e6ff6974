/*
 * Each trigger overload queues a ring request with ClaimVisionTask by passing it to execute on the
 * class_310.method_1551() instance, not by scheduling it directly. tick runs every queued task
 * through ClaimVisionTask.tickAll, but only while field_1687 holds a world.
 */
package quadadex.genshin.vision_utilities;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class ClaimVisionHandler {
    public static void claimVisionParticleTrigger(class_1657 player, class_2394 particle, double densityPercent) {
        class_310.method_1551().execute(() -> ClaimVisionTask.schedule(player, particle, densityPercent));
    }

    public static void claimVisionParticleTrigger(double x, double y, double z, class_2394 particle, double densityPercent) {
        class_310.method_1551().execute(() -> ClaimVisionTask.schedule(x, y, z, particle, densityPercent));
    }
    public static void tick() {
        class_638 world = class_310.method_1551().field_1687;
        // Returns early when field_1687 is null, so queued tasks wait until a world is present.
        if (world == null) return;
        ClaimVisionTask.tickAll();
    }
}
