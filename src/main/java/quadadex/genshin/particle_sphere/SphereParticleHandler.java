/*
 * Client-side entry points for particle effects. Both trigger methods queue their scheduling onto
 * the client thread through execute. tick advances the sphere and ring task lists, and it returns
 * early when no client world is loaded.
 */
package quadadex.genshin.particle_sphere;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class SphereParticleHandler {

    public static void triggerSwirl(class_1657 player, class_2394 particle, boolean upward) {
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            SphereParticleTask.schedule(player, particle, upward);
        });
    }
    
    public static void triggerRing(class_1657 player, class_2394 particle) {
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            // The player's position is read when the queued runnable runs, and that position
            // becomes the ring's fixed centre.
            RingParticleTask.schedule(player, particle, player.method_23317(), player.method_23318(), player.method_23321());
        });
    }

    public static void tick() {
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;
        
        SphereParticleTask.tickAll();
        RingParticleTask.tickAll(world);
    }
}
