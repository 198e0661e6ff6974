package quadadex.genshin.event;

import quadadex.genshin.Genshin;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ModEvents {

    private static final int CHARGE_TIME_TICKS = 40; // 2 seconds at 20 ticks per second
    /**
     * Charge per player in ticks, keyed by UUID. It is read and written only from the server tick
     * handler below.
     */
    private static final HashMap<UUID, Integer> chargingPlayers = new HashMap<>();

    public static void registerModEvents() {
        Genshin.LOGGER.info("Registering Mod Events for genshin");
        registerTickHandler();
    }

    private static void registerTickHandler() {
        // Runs once at the end of every server tick and checks each online player.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID uuid = player.method_5667();

                boolean rightClicking = player.method_6115(); // true while the player is using an item
                boolean emptyHand = player.method_5998(class_1268.field_5808).method_7960();

                if (rightClicking && emptyHand) {
                    // Increase charge
                    int ticks = chargingPlayers.getOrDefault(uuid, 0) + 1;
                    chargingPlayers.put(uuid, ticks);

                    // Spawn particles around player every 4 ticks
                    if (ticks % 4 == 0) {
                        spawnChargingParticles(player, ticks);
                    }

                    // Trigger action once fully charged
                    if (ticks == CHARGE_TIME_TICKS) {
                        player.method_7353(class_2561.method_30163("\u00a76Charged action completed!"), true);
                        Genshin.LOGGER.info(player.method_5477().getString() + " finished charging!");
                        chargingPlayers.remove(uuid); // reset charge
                    }
                } else {
                    // Reset charge if player stops using or main hand is not empty
                    if (chargingPlayers.containsKey(uuid)) {
                        chargingPlayers.remove(uuid);
                    }
                }
            }
        });
    }

    private static void spawnChargingParticles(class_3222 player, int ticks) {
        class_3218 world = (class_3218) player.method_37908();

        // particles swirl in a growing circle
        double radius = 0.5 + ticks * 0.02; // grows slightly over time
        int particleCount = 8; // number of particles per swirl
        double height = 1.0 + ticks / 80.0; // subtle upward movement

        for (int i = 0; i < particleCount; i++) {
            // Eight points are spaced 2π/8 apart. Between bursts, ticks grows by 4, so the ring
            // turns by 0.8 radians.
            double angle = 2 * Math.PI * i / particleCount + ticks / 5.0; // rotate over time
            double xOffset = radius * Math.cos(angle);
            double zOffset = radius * Math.sin(angle);

            class_243 particlePos = player.method_19538().method_1031(xOffset, height, zOffset);
            // A count of 1 with zero spread and speed puts each particle exactly at the computed
            // point.
            world.method_14199(class_2398.field_27783, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 1, 0, 0, 0, 0);
        }
    }

}
