package quadadex.genshin.item.custom;

import quadadex.genshin.gamerule.ModGameRules;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9334;

/**
 * Each use flips a per-stack glint flag. The cooldown length comes from the VISION_COOLDOWN game
 * rule. Subclasses override the two effect hooks, which run only on the client side.
 */
public class BaseVisionItem extends class_1792 {
    // The duration of the cooldown in ticks
    private static final int COOLDOWN_TICKS = 100;

    public BaseVisionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Handles the right-click action
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Read the cooldown length from the game rule
        int cooldown = world.method_8450().method_8356(ModGameRules.VISION_COOLDOWN);

        // Check if the item is on cooldown for the user
        if (user.method_7357().method_7904(this)) {
            // While the cooldown is running, the glint flag is left as it is and no effect or
            // sound plays.
            return class_1271.method_22431(stack);
        }

        // Toggle the Glint state (true/false)
        boolean current = stack.method_57825(class_9334.field_49641, false); // Use default to avoid NPE if null
        boolean newState = !current;
        stack.method_57379(class_9334.field_49641, newState);

        // Play sound feedback
        if (!world.field_9236) {
            user.method_7357().method_7906(this, cooldown); // apply cooldown on server only
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_50100, class_3419.field_15248, 1.0F, 0.75F);
        } else {
            // newState is the flipped value, so turning the flag on plays activation and turning
            // it off plays deactivation.
            if (newState) {
                playActivationEffect(world, user); // Play activation effect
            } else {
                playDeactivationEffect(world, user); // Play deactivation effect
            }
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    protected void playActivationEffect(class_1937 world, class_1657 user) {
        // Default: no-op
    }

    protected void playDeactivationEffect(class_1937 world, class_1657 user) {
        // Default: no-op
    }

    // Appends tooltip text based on whether the item has the Glint effect
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // A stack without the component reads as false and shows Inactive.
        if (stack.method_57825(class_9334.field_49641, false)) {
            tooltip.add(class_2561.method_43470("§aActive"));
        } else {
            tooltip.add(class_2561.method_43470("§7Inactive"));
        }
    }
}
