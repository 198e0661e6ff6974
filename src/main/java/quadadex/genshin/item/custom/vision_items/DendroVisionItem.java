/*
 * Uses BaseVisionItem unchanged; its text selects the leaf particle when claimed.
 */
package quadadex.genshin.item.custom.vision_items;

import net.minecraft.class_1792;

public class DendroVisionItem extends BaseVisionItem {
    public DendroVisionItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
