/*
 * Builds and registers the creative tab genshin:genshin_items. Its icon is a fresh COR_LAPIS
 * stack, and its title comes from the translation key itemgroup.genshin.genshin_items. The entries
 * lambda lists what the tab shows. Registration happens in the static field initializer, so the
 * registry entry exists once the class loads. registerItemGroups only logs, and calling it is what
 * forces that load. Because the icon and entries refer to ModItems and ModBlocks fields, those
 * classes are initialized when these lambdas first run.
 */
package quadadex.genshin.item;

import quadadex.genshin.Genshin;
import quadadex.genshin.block.ModBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {

    // Creative tab holding the mod's items
    public static final class_1761 GENSHIN_ITEMS_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655("genshin", "genshin_items"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(ModItems.COR_LAPIS)) // creates an ItemStack from the defined item
                    .method_47321(class_2561.method_43471("itemgroup.genshin.genshin_items")) // translatable display name
                    .method_47317((displayContext, entries) -> {
                        // register item in this group that will appear
                        entries.method_45421(ModItems.COR_LAPIS);
                        // Blocks go through the same add call as items. The order of these calls
                        // is the order shown in the tab: COR_LAPIS, its two blocks, then the seven
                        // visions from anemo to cryo.
                        entries.method_45421(ModBlocks.COR_LAPIS_BLOCK);
                        entries.method_45421(ModBlocks.COR_LAPIS_CLUSTER);
                        entries.method_45421(ModItems.ANEMO_VISION);
                        entries.method_45421(ModItems.GEO_VISION);
                        entries.method_45421(ModItems.ELECTRO_VISION);
                        entries.method_45421(ModItems.DENDRO_VISION);
                        entries.method_45421(ModItems.HYDRO_VISION);
                        entries.method_45421(ModItems.PYRO_VISION);
                        entries.method_45421(ModItems.CRYO_VISION);
                    })
                    .method_47324()
    );

    /**
     * Only logs; its effect is loading the class and so running the registration above.
     */
    public static void registerItemGroups(){
        Genshin.LOGGER.info("Registering Item Groups for genshin");
    }
}
