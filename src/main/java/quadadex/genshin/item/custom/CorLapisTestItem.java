/*
 * On use, this sets a client option on the client side and asks PlayerLockHandler to schedule a
 * task with 140 for the user. It then starts the vision resonate animation with a fixed particle
 * and sound, and returns whatever the inherited use method gives. Every step except the option
 * change runs on both sides.
 */
package quadadex.genshin.item.custom;

import quadadex.genshin.abilities.ModAnimations;
import quadadex.genshin.util.PlayerLockHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_5498;

public class CorLapisTestItem extends class_1792 {
    public CorLapisTestItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // This client option is set on the client side alone, before the lock task and the
        // animation start.
        if (world.field_9236) class_310.method_1551().field_1690.method_31043(class_5498.field_26666);

        PlayerLockHandler.scheduleTask(140, user);

        ModAnimations.visionResonateAnimation(world, user, hand, class_2398.field_11237, class_3417.field_15152);

        // The reported result comes from the superclass, so this item adds side effects without
        // changing how the use itself is reported.
        return super.method_7836(world, user, hand);
    }
}
