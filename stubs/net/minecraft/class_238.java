package net.minecraft;

/** Plain stand-in for the game's axis-aligned box (class_238). */
public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Bounds are stored as given; the game's box swaps reversed corners into order.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public class_238 method_989(double dx, double dy, double dz) {
        return new class_238(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
    }
}
