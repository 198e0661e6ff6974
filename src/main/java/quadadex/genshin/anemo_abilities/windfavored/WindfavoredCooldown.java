/*
 * Holds the windfavored cooldown, which endWindfavoredFlight sets to 100 and
 * windfavoredStateCooldownTicksDecrease lowers by one per call, stopping at 0;
 * KuugoryokuHudOverlay reads it to draw the cooldown bar.
 */
package quadadex.genshin.anemo_abilities.windfavored;

import net.minecraft.class_310;

public class WindfavoredCooldown {

    public static int getWindfavoredStateCooldownTicks() {
        return windfavoredStateCooldownTicks;
    }

    public static void setWindfavoredStateCooldownTicks(int windfavoredStateCooldownTicks) {
        WindfavoredCooldown.windfavoredStateCooldownTicks = windfavoredStateCooldownTicks;
    }

    private static int windfavoredStateCooldownTicks = 0;

    public static void windfavoredStateCooldownTicksDecrease(class_310 client) {
        // When method_1493 and method_1542 are both true, no tick is taken, so the cooldown
        // freezes in that state.
        if (client.method_1493() && client.method_1542()) {
            return;
        }
        if (windfavoredStateCooldownTicks > 0) {
            windfavoredStateCooldownTicks -= 1;
        }
    }
}
