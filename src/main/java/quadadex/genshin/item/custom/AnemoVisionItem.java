/*
 * Vision item whose BaseVisionItem activation and deactivation hooks both pass one particle type
 * to ModAbilities, which produces the effect for the given user.
 */
package quadadex.genshin.item.custom;

import quadadex.genshin.abilities.ModAbilities;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;

public class AnemoVisionItem extends BaseVisionItem {
    public AnemoVisionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Public and not final, so other code can swap the particle used by both hooks after
     * construction.
     */
    public class_2394 particle = class_2398.field_50252;

    @Override
    protected void playActivationEffect(class_1937 world, class_1657 user) {
        ModAbilities.activateVision(user, particle);
    }

    @Override
    protected void playDeactivationEffect(class_1937 world, class_1657 user) {
        ModAbilities.deactivateVision(user, particle);
    }
}
