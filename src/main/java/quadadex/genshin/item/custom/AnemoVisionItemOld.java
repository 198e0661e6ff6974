/*
 * A BaseVisionItem that fills in both effect hooks, which the base class calls on the client as
 * its toggle turns on or off. Each hook passes the particle field to ModAbilities.activateVision
 * or deactivateVision.
 */
package quadadex.genshin.item.custom;

import quadadex.genshin.abilities.ModAbilities;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;

public class AnemoVisionItemOld extends BaseVisionItem {
    public AnemoVisionItemOld(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Public and not final, so whatever value it holds when a hook runs is the particle both calls
     * receive.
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
