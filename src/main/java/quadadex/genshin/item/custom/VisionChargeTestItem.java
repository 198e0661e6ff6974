/*
 * Keeps all behaviour of class_1753 unchanged; the constructor only forwards the settings.
 */
package quadadex.genshin.item.custom;

import net.minecraft.class_1753;
import net.minecraft.class_1792;

public class VisionChargeTestItem extends class_1753 {

    public VisionChargeTestItem(class_1792.class_1793 settings) {
        super(settings);
    }

}
