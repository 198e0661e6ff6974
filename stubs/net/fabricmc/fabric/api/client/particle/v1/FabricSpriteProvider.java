package net.fabricmc.fabric.api.client.particle.v1;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_4002;

/** Plain stand-in for Fabric API's sprite provider: the sprites a particle definition names. */
public interface FabricSpriteProvider extends class_4002 {
    List<class_2960> getSprites();
}
