/*
 * Global freeze flag that PlayerLockHandler writes and ClientEventHandler reads each tick.
 */
package quadadex.genshin.util;

public class FreezeManager {

    private static boolean frozen = false;

    public static void setFrozen(boolean freeze) {
        frozen = freeze;
    }

    public static boolean isFrozen() {
        return frozen;
    }
}
