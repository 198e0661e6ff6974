/*
 * Ties a vision stack to the player who first uses it by storing their name in the VISION_OWNER
 * component, along with a glint override. The use method branches on that component. An unclaimed
 * stack is claimed unless the user is sneaking. A claimed stack is released by any sneaking user
 * for whom method_56992 holds, and any other use sends a chat message from the client naming the
 * owner. A claim also draws ten particle rings up the body on the client through
 * ClaimVisionHandler, and the tooltip shows the stored name.
 */
package quadadex.genshin.item.custom.vision_items;

import quadadex.genshin.component.ModComponents;
import quadadex.genshin.particle.ModParticles;
import quadadex.genshin.vision_utilities.ClaimVisionHandler;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

public class BaseVisionItem extends class_1792 {

    private class_1657 player;

    public BaseVisionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Appends the owner's name to the tooltip once the vision has been claimed
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // An unclaimed stack adds no tooltip line; a claimed one adds the stored name as the
        // argument of the translatable text.
        if (stack.method_57824(ModComponents.VISION_OWNER) != null) {
            String playerName = stack.method_57824(ModComponents.VISION_OWNER);
            tooltip.add(class_2561.method_43469("item.genshin.basevision.tooltip", playerName).method_27692(class_124.field_1080));
        }

    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Both sides store a claim or its release, as the server's stack is the one kept; the rings
        // and messages are the client's alone.
        // Returning early on a null name keeps the getString calls below from failing.
        if (user.method_5476() == null) return class_1271.method_22431(stack);

        // Unclaimed branch: a sneaking user gets the stack back with nothing stored, so only a
        // plain use claims it.
        if (stack.method_57824(ModComponents.VISION_OWNER) == null) {
            if (user.method_5715()) return class_1271.method_22430(stack);

            // The owner is stored as the name's string at claim time. Later checks compare it with
            // Objects.equals against the current name string, so a player whose name changed would
            // no longer match.
            stack.method_57379(ModComponents.VISION_OWNER, user.method_5476().getString());
            stack.method_57379(class_9334.field_49641, true);
            // The server stops here after storing the claim; particle selection and the rings
            // below run only on the client.
            if (!world.method_8608()) return class_1271.method_22430(stack);

            // particle + density per item type
            class_2394 particle = class_2398.field_11231; // fallback
            // Passed unchanged to claimVisionParticleTrigger; only the cryo case raises it, from
            // 30 to 50.
            int density = 30; // default density

            // Matches the item's toString text. Five of the seven cases set field_43379, and only
            // dendro and cryo get their own particles. Text matching no case keeps field_11231 at
            // density 30.
            switch (stack.method_7909().toString()) {
                case "genshin:anemo_vision":
                    particle = class_2398.field_43379;
                    break;
                case "genshin:geo_vision":
                    particle = class_2398.field_43379;
                    break;
                case "genshin:electro_vision":
                    particle = class_2398.field_43379;
                    break;
                case "genshin:dendro_vision":
                    particle = ModParticles.DENDRO_LEAF_PARTICLE;
                    break;
                case "genshin:hydro_vision":
                    particle = class_2398.field_43379;
                    break;
                case "genshin:pyro_vision":
                    particle = class_2398.field_43379;
                    break;
                case "genshin:cryo_vision":
                    particle = ModParticles.CRYO_SNOWFLAKE_PARTICLE;
                    density = 50;
                    break;
                default:
                    particle = class_2398.field_11231;
                    break;
            }


            // method_23323(1.0) minus method_23318 is the span the rings cover. For a span of 1.8,
            // ring i sits at feet plus i × 0.18, so the rings run from 0 to 1.62 and none reaches
            // the top, since i stops at 9.
            double playerHeight = user.method_23323(1.0) - user.method_23318();
            for (int i = 0; i < 10; i++) {
                ClaimVisionHandler.claimVisionParticleTrigger(
                        user.method_23317(),
                        user.method_23318() + i * (playerHeight / 10),
                        user.method_23321(),
                        particle,
                        density
                );
            }
            return class_1271.method_22430(stack);

        } else if (user.method_5715() && user.method_56992()) {
            stack.method_57379(ModComponents.VISION_OWNER, null);
            stack.method_57379(class_9334.field_49641, false);

            return class_1271.method_22430(stack);
        } else if (!world.method_8608()) {
            return class_1271.method_22430(stack);
        } else if (Objects.equals(stack.method_57824(ModComponents.VISION_OWNER), user.method_5476().getString())) {

            user.method_43496(class_2561.method_43471("item.genshin.basevision.takenyou").method_27692(class_124.field_1075));
            if (user.method_56992()) {
                user.method_43496(class_2561.method_43471("item.genshin.basevision.takenyou.creative").method_27692(class_124.field_1075));
            }

            return class_1271.method_22430(stack);
        } else if (!Objects.equals(stack.method_57824(ModComponents.VISION_OWNER), user.method_5476().getString())) {
            // Any other user is told the stored owner's name through the taken message.
            String playerName = stack.method_57824(ModComponents.VISION_OWNER);
            user.method_43496(class_2561.method_43469("item.genshin.basevision.taken", playerName).method_27692(class_124.field_1061));
            return class_1271.method_22430(stack);
        }
        return class_1271.method_22430(stack);
    }
}
