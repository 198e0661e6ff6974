package net.minecraft;

/** Plain stand-in for the game's table of registries (class_7923). */
public class class_7923 {
    /**
     * Seven registries here; the game's Registries class holds many more.
     */
    public static final class_2378<class_1291> field_41174 = new class_2378<>("status_effect");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item");
    public static final class_2378<class_2248> field_41175 = new class_2378<>("block");
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>("particle_type");
    public static final class_2378<class_3414> field_41172 = new class_2378<>("sound_event");
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>("data_component_type");
    public static final class_2378<class_1761> field_44687 = new class_2378<>("item_group");
}
