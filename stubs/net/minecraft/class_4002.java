package net.minecraft;

/** Plain stand-in for the game's sprite provider (class_4002): the textures a particle type can show. */
public interface class_4002 {
    class_2960 getSprite(int age, int maxAge);

    class_2960 getSprite(class_5819 random);
}
