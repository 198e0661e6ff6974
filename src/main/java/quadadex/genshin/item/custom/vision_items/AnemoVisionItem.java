/*
 * Uses BaseVisionItem unchanged; its claim particle is chosen from this item's text.
 */
package quadadex.genshin.item.custom.vision_items;

import net.minecraft.class_1792;

public class AnemoVisionItem extends BaseVisionItem {
    public AnemoVisionItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
