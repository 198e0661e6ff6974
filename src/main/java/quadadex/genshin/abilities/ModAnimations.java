package quadadex.genshin.abilities;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import quadadex.genshin.GenshinIExampleAnimatedPlayer;
import quadadex.genshin.util.DelayedRingTaskHandler;
import quadadex.genshin.util.DelayedTaskHandler;
import quadadex.genshin.util.ExtendedTaskHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5498;
import net.minecraft.class_5819;
import net.minecraft.class_6880;

/**
 * Every effect is scheduled up front, and each task reads the attacker's position and look vector
 * only when it runs, so the effects follow the attacker after this call returns.
 */
public class ModAnimations {
    public static void visionResonateAnimation(class_1937 world, class_1657 attacker, class_1268 hand, class_2394 particle, class_6880.class_6883<class_3414> soundEvent) {
        // Camera and animation setup run only when world.field_9236 is true; the block at the end
        // covers the false case, so a given world runs just one of them.
        if (world.field_9236) {
                // Switch to first-person view
                class_310.method_1551().field_1690.method_31043(class_5498.field_26666);
                // attacker must implement GenshinIExampleAnimatedPlayer, or this cast throws
                // ClassCastException.
                ModifierLayer<IAnimation> animationContainer = ((GenshinIExampleAnimatedPlayer) attacker).genshin_getModAnimation();

                // If nothing is registered under genshin:resonate, anim is null and the
                // mutableCopy call below throws.
                KeyframeAnimation anim = PlayerAnimationRegistry.getAnimation(class_2960.method_60655("genshin", "resonate"));
                // The left-leg change is made on a copy and rebuilt into a new animation, leaving
                // the registered one as it was.
                KeyframeAnimation.AnimationBuilder builder = anim.mutableCopy();

                KeyframeAnimation.StateCollection part = builder.getPart("leftLeg");
                part.setEnabled(true);
                anim = builder.build();

                animationContainer.setAnimation(new KeyframeAnimationPlayer(anim));
        }

        // hand particles
        ExtendedTaskHandler.scheduleTask(15, 40, () -> {
            // Scheduling happens whatever field_9236 is, so each task checks it again on the
            // captured world.
            if (world.field_9236) {
                class_5819 random = world.field_9229;

                // Get the player's look direction
                class_243 lookVec = attacker.method_5828(1.0f);

                // Adjust particle spawn position to be closer or farther
                double distanceAhead = 0.25; // Reduce this value if particles are too far away
                // The point sits 0.25 along two of the look vector's components; its height comes
                // from fixed offsets above method_5751, not from the look vector.
                double handX = attacker.method_23317() + lookVec.field_1352 * distanceAhead;
                double handY = attacker.method_23318() + attacker.method_5751() + 0.6; // Adjusted height
                double handZ = attacker.method_23321() + lookVec.field_1350 * distanceAhead;

                // Spawn multiple particles at the hand
                for (int i = 0; i < 10; i++) {
                    double offsetX = (random.method_43058() - 0.5) * 0.5;
                    double offsetY = (random.method_43058() - 0.5) * 0.5;
                    double offsetZ = (random.method_43058() - 0.5) * 0.5;

                    world.method_8406(class_2398.field_29644,
                            handX + offsetX, handY + offsetY, handZ + offsetZ,
                            0, 0.01, 0);
                }
            }
        });

        // hand forcefield start
        for(int i = 0; i < 24; i++) {
            // Copied because the lambda can only capture an effectively final variable.
            int finalI = i;
            // The 24 tasks carry 55 through 78 as their second argument, one apart, and each
            // raises the column by 1/50 of a block.
            ExtendedTaskHandler.scheduleTask(1, 55 + i, () -> {
                if (world.field_9236) {
                    // Get the player's look direction
                    class_243 lookVec = attacker.method_5828(1.0f);

                    double distanceAhead = 0.25; // Reduce this value if particles are too far away
                    double handX = attacker.method_23317() + lookVec.field_1352 * distanceAhead;
                    // The column climbs from +0.6 at i = 0 to 0.6 + 23/50 = 1.06 at i = 23.
                    double handY = attacker.method_23318() + attacker.method_5751() + 0.6 + ((double) finalI / 50); // Adjusted height
                    double handZ = attacker.method_23321() + lookVec.field_1350 * distanceAhead;

                    for (int j = 0; j < 10; j++) {

                        world.method_8406(class_2398.field_29644,
                                handX, handY, handZ,
                                0, 0.1, 0);
                    }
                }
            });
        }

        // hand forcefield stop
        ExtendedTaskHandler.scheduleTask(19, 79, () -> {
            if (world.field_9236) {
                // Get the player's look direction
                class_243 lookVec = attacker.method_5828(1.0f);

                double distanceAhead = 0.25; // Reduce this value if particles are too far away
                double handX = attacker.method_23317() + lookVec.field_1352 * distanceAhead;
                double handY = attacker.method_23318() + attacker.method_5751() + 0.6 + 0.48; // Adjusted height
                double handZ = attacker.method_23321() + lookVec.field_1350 * distanceAhead;

                for (int i = 0; i < 10; i++) {
                    world.method_8406(class_2398.field_29644,
                            handX, handY, handZ,
                            0, 0, 0);
                }
            }
        });

        // hand circle end
        ExtendedTaskHandler.scheduleTask(1, 79, () -> {
            if (world.field_9236) {
                class_5819 random = world.field_9229;
                // Get the player's look direction
                class_243 lookVec = attacker.method_5828(1.0f);

                double distanceAhead = 0.25; // Reduce this value if particles are too far away
                double handX = attacker.method_23317() + lookVec.field_1352 * distanceAhead;
                // +1.1 puts this burst 0.02 above the stop point at 1.08.
                double handY = attacker.method_23318() + attacker.method_5751() + 1.1; // Adjusted height
                double handZ = attacker.method_23321() + lookVec.field_1350 * distanceAhead;

                for (int i = 0; i < 10; i++) {
                    double offsetX = (random.method_43058() - 0.5) * 0.5;
                    double offsetY = (random.method_43058() - 0.5) * 0.5;
                    double offsetZ = (random.method_43058() - 0.5) * 0.5;

                    world.method_8406(class_2398.field_29644,
                            handX + offsetX, handY + offsetY, handZ + offsetZ,
                            0, 0.01, 0);
                }
            }
        });

        // This block runs only when field_9236 is false, so these delayed tasks are scheduled from
        // that side alone.
        if(!world.field_9236) {
            // attack initiation
            DelayedTaskHandler.scheduleTask(40, () -> {
                class_5819 random = world.field_9229;
                // Get the player's look direction
                class_243 lookVec = attacker.method_5828(1.0f);

                // Adjust particle spawn position to be closer or farther
                double distanceAhead = 1.5; // Reduce this value if particles are too far away
                double handX = attacker.method_23317() + lookVec.field_1352 * distanceAhead;
                // 1.5 ahead and 0.2 below the method_5751 height, farther out and lower than the
                // 0.25-ahead hand point above.
                double handY = attacker.method_23318() + attacker.method_5751() - 0.2; // Adjusted height
                double handZ = attacker.method_23321() + lookVec.field_1350 * distanceAhead;


                // Spawn multiple particles in front of the player
                for (int i = 0; i < 20; i++) {
                    double offsetX = (random.method_43058() - 0.5) * 0.5;
                    double offsetY = (random.method_43058() - 0.5) * 0.5;
                    double offsetZ = (random.method_43058() - 0.5) * 0.5;

                    // Sent by the server world, as a particle added on the server is never drawn; a
                    // count of 0 sends one with the velocity (0, 0.05, 0).
                    ((class_3218) world).method_14199(class_2398.field_11251,
                            handX + offsetX, handY + offsetY, handZ + offsetZ,
                            0, 0, 0.05, 0, 1);
                }
            });
            // ring attack
            DelayedTaskHandler.scheduleTask(103, () -> {
                // The ring starts from the attacker's position when this task runs, and the sound
                // plays at that same point.
                DelayedRingTaskHandler.schedule(attacker, particle, 0, attacker.method_23317(), attacker.method_23318(), attacker.method_23321()); // ring attack
                world.method_60511(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), soundEvent, class_3419.field_15248, 1.0F, 1.0F);
            });
        }
    }
}
