package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.BiConsumer;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

/** Plain stand-in for Fabric API's game rule types. */
public final class GameRuleFactory {
    public static class_1928.class_4314<class_1928.class_4312> createIntRule(int defaultValue, BiConsumer<MinecraftServer, class_1928.class_4312> changedCallback) {
        return new class_1928.class_4314<>(() -> new class_1928.class_4312(defaultValue, changedCallback));
    }
}
