/*
 * Owns the single game shared by every test in the JVM and gives tests two entry points: run()
 * feeds command lines through the game's line handling and returns what they printed, and reset()
 * brings players, mob, keys and the mod's static client state back to a fixed starting point.
 * game() creates the game lazily on the first call, keeping what construction printed in loadLog
 * instead of standard output. Tests call reset() first so results do not depend on which tests ran
 * before.
 */
package quadadex.genshin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import host.Game;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_5498;
import quadadex.genshin.anemo_abilities.chihayaburu.ChihayaburuCooldown;
import quadadex.genshin.anemo_abilities.windfavored.WindfavoredCooldown;
import quadadex.genshin.anemo_abilities.windfavored.WindfavoredFlight;

/** The one game of the test JVM, started by the host as the README's start does, and a way back to a quiet state. */
final class Host {
    /**
     * Created at most once; synchronized game() guards the lazy creation.
     */
    private static Game game;
    static String loadLog;

    static synchronized Game game() {
        if (game == null) {
            PrintStream out = System.out;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            // Standard output goes to a buffer only while the game is built, and finally restores
            // it even when construction throws.
            System.setOut(new PrintStream(log, true));
            try {
                game = new Game();
            } catch (Exception e) {
                // The checked exception is wrapped so callers of game() need not declare it.
                throw new IllegalStateException(e);
            } finally {
                System.setOut(out);
            }
            loadLog = log.toString();
        }
        return game;
    }

    /** Feeds the lines through the start's line handling and returns what they printed. */
    static String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) out.append(game().handle(line));
        return out.toString();
    }

    /** Drains pending tasks and puts the players, the mob and the mod's client state back as the game started. */
    static Game reset() {
        Game g = game();
        GenshinClient.anemoActive = false;
        GenshinClient.chargeJumpEnabled = false;
        WindfavoredFlight.setKuugoryokuPoints(0);
        // A binding still held is pressed and released, then queued presses are drained until
        // method_1436 returns false, so no key from an earlier test reaches the next line.
        for (class_304 key : KeyBindingHelper.bindings()) {
            if (key.method_1434()) {
                key.setPressed(true);
                key.setPressed(false);
            }
            while (key.method_1436()) {
            }
        }
        Collections.fill(g.player.method_31548().field_7547, class_1799.EMPTY);
        // The 200 ticks run with the player standing still, unpaused and on the ground, and the
        // position is set only after them.
        run("set sneaking false", "set sprinting false", "set creative false", "set using false", "set name Steve",
                "set water false", "set paused false", "set velocity 0 0 0", "set ground true", "tick 200", "set pos 0 64 0");
        // Both the client and the server player get the same clearing, since tests read one or the
        // other.
        for (class_1657 p : new class_1657[]{g.player, g.serverPlayer}) {
            p.method_6122(class_1268.field_5810, class_1799.EMPTY);
            p.method_18800(0, 0, 0);
            p.yaw = p.pitch = p.field_5982 = p.field_6004 = 0;
            p.field_6017 = 0;
            p.method_31549().field_7478 = p.method_31549().field_7479 = false;
        }
        g.mob.setPosition(2, 64, 0);
        g.mob.method_18800(0, 0, 0);
        // The cooldowns are zeroed after the 200 ticks so both start every test at 0.
        WindfavoredCooldown.setWindfavoredStateCooldownTicks(0);
        ChihayaburuCooldown.setChihayaburuCooldownTicks(0);
        g.client.currentScreen = null;
        // THIRD_PERSON is the camera the tests compare against when a line should leave the camera
        // alone.
        g.client.field_1690.method_31043(class_5498.THIRD_PERSON);
        run("");
        return g;
    }
}
