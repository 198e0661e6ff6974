/*
 * Adds no behaviour of its own; it only forwards its settings to class_1792.
 */
package quadadex.genshin.item.custom;

import net.minecraft.class_1792;

public class BlankVisionItem extends class_1792 {

    public BlankVisionItem(class_1792.class_1793 settings) {super(settings);}

}
