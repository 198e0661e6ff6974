package net.minecraft;

/** Plain stand-in for the game's server world (class_3218). */
public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    /**
     * Sends particles to the players: each of the count is recorded, spread over the given box; a
     * count of 0 sends one at the point, with the box's sizes times the speed as its velocity.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (count == 0) recordParticle(particle, x, y, z, dx * speed, dy * speed, dz * speed, null);
        for (int i = 0; i < count; i++) {
            recordParticle(particle, x + dx * (field_9229.method_43058() * 2 - 1), y + dy * (field_9229.method_43058() * 2 - 1),
                    z + dz * (field_9229.method_43058() * 2 - 1), 0, 0, 0, null);
        }
        return count;
    }
}
