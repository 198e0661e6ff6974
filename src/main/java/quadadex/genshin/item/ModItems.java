/*
 * Creates the mod's items and registers them in the item registry under the genshin namespace: a
 * plain COR_LAPIS, a test item, and seven vision items, each with its own subclass. The static
 * fields register during class initialization in declaration order, so the first call to
 * registerModItems has them all in place before its body runs. That method then adds COR_LAPIS to
 * an existing vanilla tab as well.
 */
package quadadex.genshin.item;

import quadadex.genshin.Genshin;
import quadadex.genshin.item.custom.CorLapisTestItem;
import quadadex.genshin.item.custom.vision_items.AnemoVisionItem;
import quadadex.genshin.item.custom.vision_items.CryoVisionItem;
import quadadex.genshin.item.custom.vision_items.DendroVisionItem;
import quadadex.genshin.item.custom.vision_items.ElectroVisionItem;
import quadadex.genshin.item.custom.vision_items.GeoVisionItem;
import quadadex.genshin.item.custom.vision_items.HydroVisionItem;
import quadadex.genshin.item.custom.vision_items.PyroVisionItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * Registers the item under genshin:<name> and returns the registered object, so each field
     * below holds the very instance that sits in the registry.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("genshin", name), item);
    }

    /**
     * Plain item with default settings and no custom subclass.
     */
    public static final class_1792 COR_LAPIS = registerItem("cor_lapis",
            new class_1792(new class_1792.class_1793()));

    /**
     * Same settings chain as the visions, with argument 1 and a class_1814 constant, except that
     * it uses field_8904 where the visions use field_8903.
     */
    public static final class_1792 COR_LAPIS_TEST_ITEM = registerItem("cor_lapis_test_item",
            new CorLapisTestItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)));

    // Vision Items
    public static final class_1792 ANEMO_VISION = registerItem("anemo_vision",
            new AnemoVisionItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    /**
     * Each vision differs from the others only in its subclass and registry name; the settings are
     * identical.
     */
    public static final class_1792 GEO_VISION = registerItem("geo_vision",
            new GeoVisionItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 ELECTRO_VISION = registerItem("electro_vision",
            new ElectroVisionItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 DENDRO_VISION = registerItem("dendro_vision",
            new DendroVisionItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 HYDRO_VISION = registerItem("hydro_vision",
            new HydroVisionItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 PYRO_VISION = registerItem("pyro_vision",
            new PyroVisionItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));
    public static final class_1792 CRYO_VISION = registerItem("cryo_vision",
            new CryoVisionItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)));


    /**
     * Through this listener COR_LAPIS is also listed in the vanilla tab keyed by
     * class_7706.field_41062, so it appears in two tabs, this one and the genshin tab.
     */
    public static void registerModItems() {
        Genshin.LOGGER.info("Registering Mod Items for genshin");

        // Adds the item to a vanilla item group without declaring a custom group for it
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(fabricItemGroupEntries -> {
            // displays item at the end of the vanilla tab
            fabricItemGroupEntries.method_45421(COR_LAPIS);
        });
    }
}
