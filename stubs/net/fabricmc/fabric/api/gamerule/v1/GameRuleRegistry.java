package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_1928;

/** Plain stand-in for Fabric API's game rule registry. */
public final class GameRuleRegistry {
    public static <T> class_1928.class_4313<T> register(String name, class_1928.class_5198 category, class_1928.class_4314<T> type) {
        // No duplicate-name check here; the game throws when a rule name is registered twice.
        class_1928.class_4313<T> key = new class_1928.class_4313<>(name, category, type);
        class_1928.KEYS.add(key);
        return key;
    }
}
