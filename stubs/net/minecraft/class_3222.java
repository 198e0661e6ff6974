package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Plain stand-in for the game's server player (class_3222). */
public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, GameProfile profile) {
        super(world, profile);
    }

    /** Teleports; in a single-player game the client's player is moved with it. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        for (class_1657 player : new class_1657[]{this, class_310.method_1551().field_1724}) {
            if (player == null) continue;
            player.setPosition(x, y, z);
            player.yaw = yaw;
            player.pitch = pitch;
        }
    }
}
