package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

/** Plain stand-in for Fabric API's item group builder. */
public final class FabricItemGroup {
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913();
    }
}
