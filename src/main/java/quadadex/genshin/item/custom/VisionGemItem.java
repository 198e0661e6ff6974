package quadadex.genshin.item.custom;

import quadadex.genshin.Genshin;
import quadadex.genshin.item.ModItems;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class VisionGemItem extends class_1792 {

    public VisionGemItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        //the item in your hand when right clicked
        if (itemStack.method_7909() == ModItems.PYRO_VISION_GEM) {
            // The stack is emptied before the hand is overwritten, so a stacked gem is used up
            // whole, not one at a time.
            itemStack.method_7939(0);
            //now that you consumed the vision/item, give 1/6 chance to get one of the following:
            Random random = new Random();
            // nextInt(6) yields 0 to 5 and each branch takes exactly one value, so the hand is
            // always refilled. A seventh variant needs both a new branch and a larger bound.
            int selectionNumber = random.nextInt(6);
            if (selectionNumber == 0) {
               user.method_6122(hand, ModItems.PYRO_VISION_G1.method_7854());
            }
            else if (selectionNumber == 1) {
                user.method_6122(hand, ModItems.PYRO_VISION_S1.method_7854());
            }
            else if (selectionNumber == 2) {
                user.method_6122(hand, ModItems.PYRO_VISION_G2.method_7854());
            }
            else if (selectionNumber == 3) {
                user.method_6122(hand, ModItems.PYRO_VISION_S2.method_7854());
            }
            else if (selectionNumber == 4) {
                user.method_6122(hand, ModItems.PYRO_VISION_G3.method_7854());
            }
            else if (selectionNumber == 5) {
                user.method_6122(hand, ModItems.PYRO_VISION_S3.method_7854());
            }

        }
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_50100, class_3419.field_15248,
                1.0F, 1.0F);

        //Particles for something about to change
        if (world.field_9236) {
            // 32 angles times 11 heights gives 352 particles per use, from 0.1 up to 2.1 above the
            // feet.
            double radius = 1.5; // Radius of the circle
            int particleCount = 32; // Number of particles in the circle
            double centerY = user.method_23318() + 0.1; // Start the particles slightly above the player's feet

            // Loop to create the particles in a circular pattern
            for (int i = 0; i < particleCount; i++) {
                // Calculate the angle for each particle based on its position
                double angle = 2 * Math.PI * i / particleCount; // Angle in radians

                // Employ x = r cos(theta), z = r sin(theta)
                double xOffset = radius * Math.cos(angle);
                double zOffset = radius * Math.sin(angle);

                // Spawn particles at increasing heights
                for (int j = 0; j < 11; j++) { // Create 11 particles at varying heights
                    world.method_8406(class_2398.field_11240,
                            user.method_23317() + xOffset, centerY + j * 0.2, user.method_23321() + zOffset, // Increase Y per step
                            0, 0.02, 0); // Particle motion (slight upward movement)
                }
            }
        }

        // The result comes from the base item, not from the swap above.
        return super.method_7836(world, user, hand);
    }
    public static void registerVisionGemItems(){
        Genshin.LOGGER.info("Registering Vision Gem Items for genshin");
    }
}
