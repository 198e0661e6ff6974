package quadadex.genshin.block;

import quadadex.genshin.Genshin;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    public static final class_2248 COR_LAPIS_BLOCK = registerBlock("cor_lapis_block",
            new class_2248(class_4970.class_2251.method_9637()));

    public static final class_2248 COR_LAPIS_CLUSTER = registerBlock("cor_lapis_cluster",
            new class_2248(class_4970.class_2251.method_9637()));

    /**
     * Registers the block and its block item under the same id in the genshin namespace.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        registerBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("genshin", name), block);
    }

    private static void registerBlockItem(String name, class_2248 block) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("genshin", name),
                new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * Only logs. The call loads the class, which registers both blocks.
     */
    public static void registerModBlocks() {
        Genshin.LOGGER.info("Registering Mod Blocks for genshin");
    }
}
