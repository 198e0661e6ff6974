package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Plain stand-in for the game's client player base (class_742); ClientPlayerEntityMixin hooks its constructor. */
public class class_742 extends class_1657 {
    public class_742(class_638 world, GameProfile profile) {
        super(world, profile);
    }
}
