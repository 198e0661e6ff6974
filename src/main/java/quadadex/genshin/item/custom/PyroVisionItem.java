/*
 * Vision item that implements the BaseVisionItem activation and deactivation hooks by forwarding
 * the user and one stored particle type to ModAbilities.
 */
package quadadex.genshin.item.custom;

import quadadex.genshin.abilities.ModAbilities;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;

public class PyroVisionItem extends BaseVisionItem {
    public PyroVisionItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    /**
     * Public and not final, so any change to this field affects both hooks at once.
     */
    public class_2394 particle = class_2398.field_27783;
    
    @Override
    protected void playActivationEffect(class_1937 world, class_1657 user) {
        ModAbilities.activateVision(user, particle);
    }

    @Override
    protected void playDeactivationEffect(class_1937 world, class_1657 user) {
        ModAbilities.deactivateVision(user, particle);
    }
}
