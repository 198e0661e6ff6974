/*
 * Uses BaseVisionItem unchanged; its text selects snowflake particles at density 50.
 */
package quadadex.genshin.item.custom.vision_items;

import net.minecraft.class_1792;

public class CryoVisionItem extends BaseVisionItem {
    public CryoVisionItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
