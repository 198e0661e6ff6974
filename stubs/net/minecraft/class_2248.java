/*
 * The settings are ignored, and the block's item stays air unless it is set directly.
 */
package net.minecraft;

/** Plain stand-in for the game's block (class_2248). */
public class class_2248 implements class_1935 {
    class_1792 item = class_1802.AIR;

    public class_2248(class_4970.class_2251 settings) {
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.getId(this);
        return id == null ? super.toString() : id.toString();
    }
}
