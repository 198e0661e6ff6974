package net.minecraft;

/** Plain stand-in for the game's block base (class_4970), holding the block settings. */
public abstract class class_4970 {
    /** Plain stand-in for the game's block settings (class_4970.class_2251). */
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }
    }
}
