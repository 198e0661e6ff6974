package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

/** Plain stand-in for the game's integrated server: one world, its players and the command dispatcher. */
public class MinecraftServer {
    private final class_3218 world = new class_3218();
    private final class_3324 playerManager = new class_3324();
    private CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_3218 getOverworld() {
        return world;
    }

    /** Whether this is a dedicated server; the integrated one is not. */
    public boolean method_3816() {
        return false;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public CommandDispatcher<class_2168> getCommandDispatcher() {
        return dispatcher;
    }

    public void setCommandDispatcher(CommandDispatcher<class_2168> dispatcher) {
        this.dispatcher = dispatcher;
    }
}
