/*
 * Scans the stacks in client.field_1724.method_31548().field_7547 and sets
 * GenshinClient.anemoActive to true at the first AnemoVisionItem found; it never sets the flag
 * back to false.
 */
package quadadex.genshin.anemo_abilities;

import quadadex.genshin.GenshinClient;
import quadadex.genshin.item.custom.vision_items.AnemoVisionItem;

import net.minecraft.class_310;

public class AnemoVisionCheck {
    public static void checkAnemo(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        for (var stack : client.field_1724.method_31548().field_7547) {
            if (stack.method_7909() instanceof AnemoVisionItem) {
                GenshinClient.anemoActive = true;
                break;
            }
        }
    }
}
