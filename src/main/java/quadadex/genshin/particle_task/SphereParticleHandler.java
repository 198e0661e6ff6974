package quadadex.genshin.particle_task;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class SphereParticleHandler {
    /**
     * Overload with the clockwise argument fixed to true.
     */
    public static void triggerSphere(class_1657 player, class_2394 particle, boolean upward) {
        // schedule it on the client thread
        class_310.method_1551().execute(() ->
                SphereParticleTask.schedule(player, particle, upward)
        );
    }

    public static void triggerSphere(class_1657 player, class_2394 particle, boolean upward, boolean clockwise) {
        // schedule it on the client thread
        class_310.method_1551().execute(() ->
                SphereParticleTask.schedule(player, particle, upward, clockwise)
        );
    }

    public static void triggerRing(class_1657 player, class_2394 particle) {
        class_310.method_1551().execute(() ->
                RingParticleTask.schedule(player, particle, player.method_23317(), player.method_23318(), player.method_23321())
        );
    }

    // Advances all active sphere and ring tasks while a client world is loaded
    public static void tick() {
        class_638 world = class_310.method_1551().field_1687;
        // No client world (e.g. not in a game): tasks stay queued and do not advance.
        if (world == null) return;

        SphereParticleTask.tickAll();
        RingParticleTask.tickAll(world);
    }
}
