/*
 * Registers the integer game rule visionCooldownTicks with a default of 100 in a class_5198
 * category during static initialization. Calling registerModGameRules loads the class and logs.
 */
package quadadex.genshin.gamerule;

import quadadex.genshin.Genshin;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

public class ModGameRules {

    /**
     * The change callback is empty, so a new value takes effect only where code reads the rule
     * through this key.
     */
    public static final class_1928.class_4313<class_1928.class_4312> VISION_COOLDOWN = GameRuleRegistry.register(
            "visionCooldownTicks",
            class_1928.class_5198.field_24094,
            GameRuleFactory.createIntRule(100, (server, rule) -> {
                // optional callback when value changes
            })
    );

    public static void registerModGameRules() {
        Genshin.LOGGER.info("Registering GameRules for genshin");
    }
}
