/*
 * Registers one data component type, genshin:vision_owner, whose String value is serialized
 * through Codec.STRING. The static field registers it during class initialization, so calling
 * registerDataComponentTypes, which only logs, is what loads the class.
 */
package quadadex.genshin.component;

import com.mojang.serialization.Codec;

import quadadex.genshin.Genshin;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ModComponents {
    public static void registerDataComponentTypes() {
        Genshin.LOGGER.info("Registering ModComponents for genshin");
    }

    public static final class_9331<String> VISION_OWNER = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("genshin", "vision_owner"),
            class_9331.<String>method_57873().method_57881(Codec.STRING).method_57880()
    );
}
