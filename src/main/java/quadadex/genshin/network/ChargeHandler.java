/*
 * Counts, on the server, how many consecutive ticks each online player keeps a charge condition
 * true, and reacts to it. The end-of-tick callback registered by init keeps the counts in a shared
 * map keyed by UUID, spawns a particle circle every fourth tick, and at CHARGE_TIME_TICKS plays a
 * sound and resets the count. Each call to init registers one more callback.
 */
package quadadex.genshin.network;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ChargeHandler {
    private static final int CHARGE_TIME_TICKS = 40; // 2 seconds

    /**
     * An entry exists only while a player is charging; it is removed on release and on completion,
     * so counts stay consecutive.
     */
    private static final HashMap<UUID, Integer> holdingTicks = new HashMap<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID uuid = player.method_5667();
                // The condition is method_6115 together with the stack in the hand from
                // method_6058 passing method_7960.
                boolean isHolding = player.method_6115() && player.method_5998(player.method_6058()).method_7960(); // change "empty" to your condition

                if (isHolding) {
                    // getOrDefault supplies 0, so the first holding tick stores 1.
                    int ticks = holdingTicks.getOrDefault(uuid, 0) + 1;
                    holdingTicks.put(uuid, ticks);

                    // Spawn charging particles every 4 ticks (about 5 times per second)
                    if (ticks % 4 == 0) {
                        // With 40 ticks needed this fires at ticks 4, 8, …, 40, ten times per
                        // charge, including the tick that completes it.
                        spawnChargingParticles(player);
                    }

                    if (ticks >= CHARGE_TIME_TICKS) {
                        // trigger your final “fully charged” action here
                        fullyChargedAction(player);
                        // Removing the entry means that if the condition still holds next tick the
                        // count restarts at 1, so a held charge completes again every 40 ticks.
                        holdingTicks.remove(uuid);
                    }
                } else {
                    holdingTicks.remove(uuid);
                }
            }
        });
    }

    /**
     * Places 8 particles evenly on a horizontal circle of radius 0.5 around the player, 1.0 above
     * method_19538.
     */
    private static void spawnChargingParticles(class_3222 player) {
        class_3218 world = (class_3218) player.method_37908();
        class_243 pos = player.method_19538();

        double radius = 0.5;
        int particleCount = 8;
        for (int i = 0; i < particleCount; i++) {
            // Steps are 2π/8, i.e. 45°; for i = 2 the angle is π/2, giving offsets x = 0 and z =
            // 0.5.
            double angle = 2 * Math.PI * i / particleCount;
            double xOffset = radius * Math.cos(angle);
            double zOffset = radius * Math.sin(angle);

            double x = pos.field_1352 + xOffset;
            double y = pos.field_1351 + 1.0;
            double z = pos.field_1350 + zOffset;


            world.method_14199(class_2398.field_27783, x, y, z, 1, 0, 0, 0, 0);
        }
    }

    private static void fullyChargedAction(class_3222 player) {
        // example: play a sound
        class_3218 world = (class_3218) player.method_37908();
        // Plays class_3417.field_14703 at the player's method_24515 position with volume and pitch
        // 1.0.
        world.method_8396(null, player.method_24515(), class_3417.field_14703, class_3419.field_15248, 1.0f, 1.0f);
    }
}
