package net.minecraft;

/** Plain stand-in for the game's particle type (class_2396). */
public abstract class class_2396<T extends class_2394> {
    @Override
    public String toString() {
        class_2960 id = class_7923.field_41180.getId(this);
        return id == null ? super.toString() : id.toString();
    }
}
