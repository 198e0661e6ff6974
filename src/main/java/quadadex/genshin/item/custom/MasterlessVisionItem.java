package quadadex.genshin.item.custom;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import quadadex.genshin.GenshinIExampleAnimatedPlayer;
import quadadex.genshin.abilities.ModAbilities;
import quadadex.genshin.util.DelayedRingTaskHandler;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A special item that allows a player to charge by holding right-click
 * and then unlock a random "vision".
 */
public class MasterlessVisionItem extends class_1792 {

    // The duration of the charging time in ticks. 20 ticks = 1 second.
    private static final int CHARGE_TIME = 0;

    public MasterlessVisionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Specifies the action (the animation) when using the item continuously.
     */
    @Override
    public class_1839 method_7853(class_1799 stack) {
        // This is the use action shown while the item is held in use.
        return class_1839.field_8949;
    }

    /**
     * Defines how long the player must hold the item use (right-click) to complete it.
     */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Release logic subtracts the remaining ticks from this value, so changing it changes when
        // a release counts as charged.
        return CHARGE_TIME;
    }

    /**
     * Logic executed when the player starts interacting (pressing the right mouse button).
     * The charge timer begins here.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Start the "use" action. Minecraft handles the charging/animation for us.
        user.method_6019(hand);

        // Consume the use and keep the stack
        return class_1271.method_22428(user.method_5998(hand));
    }

    /**
     * This is called when the player releases "right-click".
     */
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Non-player users are ignored, because giveRandomVision needs a player to read the active
        // hand.
        if (!(user instanceof class_1657 player)) return;

        // Example: with a charge time of 0 and 0 ticks remaining, usedTicks is 0 and the check
        // below passes. Any positive remaining count makes it negative.
        int usedTicks = this.method_7881(stack, user) - remainingUseTicks;

        // Only proceed on the server and if the charge time is sufficient (or any time if CHARGE_TIME is 0)
        if (!world.field_9236 && usedTicks >= 0) {

            // 1. Determine the tier based on the item
            int tier = getTier(stack.method_7909());

            // A tier of 0 or less leaves the stack whole and gives nothing.
            if (tier > 0) {
                // 2. Consume the stack (the pouch itself is consumed/destroyed)
                stack.method_7939(0);

                // 3. Give a random vision and update the hand
                giveRandomVision(player, player.method_6058(), tier);
            }
            // If tier is 0, the item fails
        }
    }

    /**
     * Placeholder: Retrieves the tier based on the item.
     * @param item The item being used.
     * @return The tier number; currently always 0 (invalid).
     */
    private int getTier(class_1792 item) {
        // Only a positive return value lets a release consume the stack and give a vision.
        return 0;
    }

    /**
     * Logic to select a random vision and replace the pouch stack.
     */
    private void giveRandomVision(class_1657 user, class_1268 hand, int tier) {
        // A new Random is made on each call.
        Random random = new Random();
        // Select a random number between 0 and 2 (for the three current visions)
        int visionType = random.nextInt(3);

        // Stays null unless a case sets it. The hand replacement and the animation block below run
        // only when it is set.
        class_1799 newStack = null;
        class_2394 particle = null;

        // Each case sets only the particle. That particle is used by activateVision, the delayed
        // ring and nothing else. Adding a vision needs a larger nextInt bound and a new case.
        switch (visionType) {
            case 0: // Pyro Vision
                particle = class_2398.field_27783;
                break;
            case 1: // Hydro Vision
                particle = class_2398.field_11202;
                break;
            case 2: // Anemo Vision
                particle = class_2398.field_50252;
                break;
            default:
                // Should not happen with nextInt(3) but included for safety
                throw new IllegalStateException("Unexpected value: " + visionType);
        }

        // Everything inside depends on a replacement stack.
        if (newStack != null) {
            class_1937 world = user.method_37908();

            // Replace the current stack in the player's hand with the new Vision item
            user.method_6122(hand, newStack);



            // Visual feedback for unlocking the vision
            if (world.field_9236){
                // The cast requires the player object to implement GenshinIExampleAnimatedPlayer.
                // Otherwise it throws ClassCastException.
                ModifierLayer<IAnimation> animationContainer = ((GenshinIExampleAnimatedPlayer) user).genshin_getModAnimation();
                class_2960 resonateRL = class_2960.method_60655("genshin", "resonate");
                KeyframeAnimation anim = PlayerAnimationRegistry.getAnimation(resonateRL);
                var builder = anim.mutableCopy();
                var part = builder.getPart("leftLeg");
                part.setEnabled(true);
                anim = builder.build();
                animationContainer.setAnimation(new KeyframeAnimationPlayer(anim));
            }
        }

        // This runs on whichever side calls it, outside the newStack check.
        ModAbilities.activateVision(user, particle);
        // Schedules a task that runs in 10 ticks (0.5 seconds)
        DelayedRingTaskHandler.schedule(user, particle, 10, user.method_23317(), user.method_23318(), user.method_23321());

        // The sound plays at the player's position at this moment, with pitch 1.5.
        user.method_37908().method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_50101, class_3419.field_15248, 1.0F, 1.5F);
    }
}
