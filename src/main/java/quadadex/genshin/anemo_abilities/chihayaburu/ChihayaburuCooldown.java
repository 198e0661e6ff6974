/*
 * Holds the Chihayaburu tick countdown, which callers set and which
 * chihayaburuCooldownTicksDecrease lowers by one per call, stopping at 0.
 */
package quadadex.genshin.anemo_abilities.chihayaburu;

import net.minecraft.class_310;

public class ChihayaburuCooldown {
    public static int getChihayaburuCooldownTicks() {
        return chihayaburuCooldownTicks;
    }

    public static void setChihayaburuCooldownTicks(int chihayaburuCooldownTicks) {
        ChihayaburuCooldown.chihayaburuCooldownTicks = chihayaburuCooldownTicks;
    }

    private static int chihayaburuCooldownTicks = 0;

    public static void chihayaburuCooldownTicksDecrease(class_310 client) {
        // When method_1493 and method_1542 are both true, no tick is taken, so the cooldown
        // freezes in that state.
        if (client.method_1493() && client.method_1542()) {
            return;
        }
        if (chihayaburuCooldownTicks > 0) {
            chihayaburuCooldownTicks -= 1;
        }
    }
}
