package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Plain stand-in for the game's client player (class_746): the player's movement input. */
public class class_746 extends class_742 {
    public final class_744 field_3913 = new class_744();

    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }
}
