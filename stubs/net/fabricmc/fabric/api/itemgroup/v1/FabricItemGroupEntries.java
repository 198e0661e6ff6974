package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

/** Plain stand-in for Fabric API's item group entries, kept in a list. */
public class FabricItemGroupEntries extends class_1761.ListEntries {
}
