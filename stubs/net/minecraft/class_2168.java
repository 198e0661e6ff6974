package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

/** Plain stand-in for the game's command source (class_2168): a player on the server. */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        method_9225().recordMessage("feedback: " + feedback.get().getString());
    }

    /** The player, or a command error when no player is the source. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return server.getOverworld();
    }
}
