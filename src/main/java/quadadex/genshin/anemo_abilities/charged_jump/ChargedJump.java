/*
 * Implements a two-stage charged jump through two per-call methods that share static state.
 * chargedJumpCharge adds 2 to a counter on each call while field_1832 is held and method_24828 is
 * true, plays rising-pitch cues at 10 and 20, and latches anemoJumpCharged at 30; losing either
 * condition early resets the counter. Once the flag is latched, chargedJump waits for field_1832
 * to be released while method_24828 still holds, applies an upward push of 1.5, clears both fields
 * and schedules a particle burst 15 ticks later. If method_24828 turns false while latched, the
 * charge is dropped instead.
 */
package quadadex.genshin.anemo_abilities.charged_jump;

import quadadex.genshin.GenshinClient;
import quadadex.genshin.util.ExtendedTaskHandler;

import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3417;

import org.joml.Vector3f;

public class ChargedJump {
    /**
     * Counts up from 0 in steps of 2, so only even values occur; the == 20 and == 10 cue checks
     * depend on that step landing exactly on them.
     */
    private static int anemoJumpCharge = 0;
    /**
     * While this is true, chargedJumpCharge returns at once, so the counter stays frozen until
     * chargedJump clears the flag.
     */
    private static boolean anemoJumpCharged = false;

    public static void chargedJumpCharge(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (anemoJumpCharged)
            return;
        if (!GenshinClient.chargeJumpEnabled) return;
        if (client.field_1690.field_1832.method_1434()) {
            if (client.field_1724.method_24828()) {
                // Trace: five calls give 10 (cue at pitch 1.25), ten give 20 (pitch 1.5), fifteen
                // give 30, which latches with pitch 1.75.
                anemoJumpCharge += 2;

                if (anemoJumpCharge >= 30) {
                    anemoJumpCharged = true;
                    client.field_1724.method_5783(class_3417.field_14703, 0.75f, 1.75f);
                } else if (anemoJumpCharge == 20) {
                    client.field_1724.method_5783(class_3417.field_14703, 0.75f, 1.5f);
                } else if (anemoJumpCharge == 10) {
                    client.field_1724.method_5783(class_3417.field_14703, 0.75f, 1.25f);
                }
            } else {
                // Leaving method_24828 with at least 10 charged plays the field_15081 cue before
                // the reset; below 10 the reset is silent.
                if (anemoJumpCharge >= 10) {
                    client.field_1724.method_5783(class_3417.field_15081, 0.5f, 0.75f);
                }
                anemoJumpCharge = 0;
            }
        } else {
            if (anemoJumpCharge >= 10) {
                client.field_1724.method_5783(class_3417.field_15081, 0.5f, 0.75f);
            }
            anemoJumpCharge = 0;
        }
    }

    public static void chargedJump(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        // Acts only after chargedJumpCharge has latched, so calling this every tick does nothing
        // until then.
        if (anemoJumpCharged) {
            if (client.field_1724.method_24828()) {
                // The jump fires on release of field_1832, not on press, and only while
                // method_24828 still holds; holding the key keeps the charge waiting.
                if (!client.field_1690.field_1832.method_1434()) {
                    client.field_1724.method_5783(class_3417.field_14869, 1f, 1.2f);
                    client.field_1724.method_5762(0, 1.5, 0);
                    client.field_1724.field_6037 = true;
                    anemoJumpCharge = 0;
                    anemoJumpCharged = false;
                    client.field_1687.method_8406(class_2398.field_49139, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), 0, 0, 0);
                    // The lambda reads the position when it runs 15 ticks later, so the burst
                    // appears where the jump has carried the player, not at the launch point.
                    ExtendedTaskHandler.scheduleTask(15, () -> {
                        for (int j = 0; j < 8; ++j) {
                            // For each random value r from method_43058, the offsets are (r − 0.5)
                            // × 0.5 on x and z and 0.5 + r × 0.5 above method_23318; the branch
                            // depends only on whether method_43048(2) returns 0.
                            if (client.field_1687.field_9229.method_43048(2) == 0) {
                                double offsetX = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                                double offsetY = (client.field_1687.field_9229.method_43058() * 0.5);
                                double offsetZ = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                                client.field_1687.method_8406(class_2398.field_28013, client.field_1724.method_23317() + offsetX, client.field_1724.method_23318() + 0.5 + offsetY, client.field_1724.method_23321() + offsetZ, 0, 0.2, 0);
                                client.field_1687.method_8406(new class_2390(new Vector3f(0.6f, 1.0f, 1.0f), 0.65f), client.field_1724.method_23317() + offsetX, client.field_1724.method_23318() + 0.5 + offsetY, client.field_1724.method_23321() + offsetZ, 0, 0.2, 0);
                            } else {
                                double offsetX = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                                double offsetY = (client.field_1687.field_9229.method_43058() * 0.5);
                                double offsetZ = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                                client.field_1687.method_8406(class_2398.field_11245, client.field_1724.method_23317() + offsetX, client.field_1724.method_23318() + 0.5 + offsetY, client.field_1724.method_23321() + offsetZ, 0, 0.2, 0);
                            }
                        }
                    });
                }
            } else {
                // Leaving method_24828 while charged cancels the latched jump with the field_15081
                // cue, so the charge cannot be carried into the air.
                anemoJumpCharge = 0;
                anemoJumpCharged = false;
                client.field_1724.method_5783(class_3417.field_15081, 0.5f, 0.75f);
            }
        }
    }
}
