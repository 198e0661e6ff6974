/*
 * Registers an end-of-client-tick callback. While FreezeManager's flag is on and field_1724 is not
 * null, it clears four input values on that object and resets its rotation to the previous tick's
 * values.
 */
package quadadex.genshin.util;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ClientEventHandler {

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The null check skips ticks where field_1724 is absent. The flag alone is not enough
            // to reach these fields.
            if (FreezeManager.isFrozen() && client.field_1724 != null) {
                client.field_1724.field_3913.field_3905 = 0;
                client.field_1724.field_3913.field_3907 = 0;
                client.field_1724.field_3913.field_3904 = false;
                client.field_1724.field_3913.field_3903 = false;
            }

            // Keep the camera at last tick's rotation while frozen
            if (FreezeManager.isFrozen() && client.field_1724 != null) {
                client.field_1724.method_36456(client.field_1724.field_5982);
                client.field_1724.method_36457(client.field_1724.field_6004);
            }
        });
    }


}
