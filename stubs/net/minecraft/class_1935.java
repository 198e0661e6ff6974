package net.minecraft;

/** Plain stand-in for the game's item convertible (class_1935): an item, or a block with an item. */
public interface class_1935 {
    class_1792 method_8389();
}
