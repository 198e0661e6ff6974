/*
 * Pushes client.field_1724 upward by the given velocity through method_5762(0, velocity, 0), and
 * does nothing when field_1724 is null.
 */
package quadadex.genshin.anemo_abilities.chihayaburu;

import net.minecraft.class_310;

public class Chihayaburu {
    public static boolean chihayaburuEffectCalled = false;

    public static void chihayaburuJump(class_310 client, double velocity) {
        if (client.field_1724 == null) return;
        client.field_1724.method_5762(0, velocity, 0);
    }
}
