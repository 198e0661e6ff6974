/*
 * Runs the mod's /genshin commands through the shared game and checks their feedback and effects:
 * grantvision's two counter-rotating spheres of the element's particle, the fallback for an
 * unknown element, locktest holding position, rotation and velocity and switching the camera,
 * resonatetest's timed server events and expanding client rings, and error messages for malformed
 * input. ticks() steps the game one tick at a time so each output line can be tied to the tick
 * that printed it.
 */
package quadadex.genshin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_5498;
import quadadex.genshin.util.FreezeManager;

class CommandsTest {
    /** Runs n ticks one at a time and lists what each printed, as "tick: output". */
    static List<String> ticks(int n, List<class_1937.Particle> client) {
        List<String> seen = new ArrayList<>();
        for (int t = 1; t <= n; t++) {
            // Output is stripped and empty ticks are skipped, so only ticks that printed something
            // appear, as "tick: output".
            String out = Host.run("tick").strip();
            if (!out.isEmpty()) seen.add(t + ": " + out);
            // Each tick's client particles are added to the caller's list, which then holds them
            // across all n ticks in order.
            client.addAll(Host.game().clientWorld.particles);
        }
        return seen;
    }

    @Test
    void grantvisionDrawsTwoCounterRotatingSpheresOfTheElementsParticle() {
        Game g = Host.reset();
        assertEquals("feedback: Granting cryo vision\n", Host.run("/genshin grantvision cryo"));
        for (int k = 0; k < 21; k++) {
            Host.run("tick");
            List<class_1937.Particle> ps = g.clientWorld.particles;
            // 48 particles, 24 per sphere, on each of the first 20 ticks and none on the 21st.
            assertEquals(k < 20 ? 48 : 0, ps.size(), "tick " + (k + 1));
            // yn sweeps from -0.931 on the first tick ((0.025 * 2 - 1) * 0.98) up to 0.931, and r
            // is the circle radius at that height on a sphere of radius 1.5 centred 1 above the
            // feet.
            double yn = ((k + 0.5) / 20 * 2 - 1) * 0.98, r = 1.5 * Math.cos(Math.asin(yn));
            for (int i = 0; i < ps.size(); i++) {
                class_1937.Particle p = ps.get(i);
                // The first 24 turn 18 degrees a tick one way and the last 24 the other way, so
                // the two spheres counter-rotate.
                double a = Math.PI * 2 * (i % 24) / 24 + (i < 24 ? 1 : -1) * Math.toRadians(k * 18);
                assertEquals("genshin:cryo_snowflake_particle", p.type());
                // Positions are compared exactly, so the spheres centre on x = 0 and z = 0.
                assertEquals(List.of(r * Math.cos(a), 64 + yn * 1.5 + 1, r * Math.sin(a)), List.of(p.x(), p.y(), p.z()));
            }
        }
    }

    @Test
    void unknownElementKeepsTheDefaultParticleAndSucceeds() throws Exception {
        Game g = Host.reset();
        // Running through the dispatcher gives the result code, 1, which the test's own line
        // handling would not show.
        assertEquals(1, g.server.getCommandDispatcher().execute("genshin grantvision water", new class_2168(g.server, g.serverPlayer)));
        assertEquals(List.of("feedback: Granting water vision"), g.serverWorld.messages);
        // 48 particles a tick over 20 ticks make 960.
        assertEquals("particles (client): 960 minecraft:field_49139\n", Host.run("tick 20"));
    }

    @Test
    void locktestHoldsThePlayerInFirstPerson() {
        Game g = Host.reset();
        Host.run("set pos 1 64 2");
        g.serverPlayer.yaw = 30;
        assertEquals("feedback: Locking movement and camera for 5 ticks\n", Host.run("/genshin test locktest 5"));
        // The command alone does not switch the camera; the client's next tick does.
        assertEquals(class_5498.THIRD_PERSON, g.client.field_1690.getPerspective()); // switched on the client's next tick
        for (int t = 1; t <= 4; t++) {
            // Position, velocity and yaw are disturbed before each tick, and the lock puts all of
            // them back to the values at the command.
            Host.run("set pos 4 70 4", "set velocity 1 1 1");
            g.serverPlayer.yaw = 90;
            Host.run("tick");
            class_243 v = g.serverPlayer.method_18798();
            assertEquals(List.of(1.0, 64.0, 2.0, 30f, 0.0, 0.0, 0.0),
                    List.of(g.serverPlayer.x, g.serverPlayer.y, g.serverPlayer.z, g.serverPlayer.yaw, v.field_1352, v.field_1351, v.field_1350));
            assertTrue(FreezeManager.isFrozen());
        }
        assertEquals(class_5498.field_26666, g.client.field_1690.getPerspective());
        // A fifth tick runs out the 5-tick lock.
        Host.run("tick");
    }

    @Test
    void lockReleasesAfterItsDuration() {
        Game g = Host.reset();
        Host.run("/genshin test locktest 3", "tick 2", "set pos 4 70 4", "tick");
        // On the third tick the lock still puts the player back, and it ends with that tick.
        assertEquals(List.of(0.0, 64.0, 0.0), List.of(g.serverPlayer.x, g.serverPlayer.y, g.serverPlayer.z));
        assertFalse(FreezeManager.isFrozen());
        Host.run("set pos 4 70 4", "set velocity 1 0 0", "tick");
        // Once the lock is gone the new position and velocity are kept.
        assertEquals(List.of(4.0, 70.0, 4.0, 1.0), List.of(g.serverPlayer.x, g.serverPlayer.y, g.serverPlayer.z, g.serverPlayer.method_18798().field_1352));
    }

    @Test
    void resonatetestRunsTheServerSideOfTheResonateAnimation() {
        Game g = Host.reset();
        assertEquals("feedback: Executing resonatetest 7\n", Host.run("/genshin test resonatetest 7"));
        List<class_1937.Particle> rings = new ArrayList<>();
        List<String> seen = ticks(140, rings);
        // Server particles come on tick 40 and the sound on tick 103, then five rings of 64 client
        // particles every 6 ticks from 105 to 129.
        assertEquals(List.of("40: particles (server): 20 minecraft:field_11251",
                "103: sound (server): minecraft:field_15152 at (0.00, 64.00, 0.00) volume 1.00 pitch 1.00",
                "105: particles (client): 64 minecraft:field_11204", "111: particles (client): 64 minecraft:field_11204",
                "117: particles (client): 64 minecraft:field_11204", "123: particles (client): 64 minecraft:field_11204",
                "129: particles (client): 64 minecraft:field_11204"), seen);
        for (int i = 0; i < 320; i++) {
            // Ring i / 64 has radius 1.2 + 0.6 per ring, from 1.2 to 3.6, and each ring's 64
            // particles are spread evenly around the feet.
            double r = 1.2 + 0.6 * (i / 64), a = Math.PI * 2 * (i % 64) / 64;
            class_1937.Particle p = rings.get(i);
            assertEquals(List.of(r * Math.cos(a), 64.0, r * Math.sin(a), 0.01), List.of(p.x(), p.y(), p.z(), p.vy()));
        }
    }

    @Test
    void malformedCommandsAreErrorsWithoutEffect() {
        Game g = Host.reset();
        assertLinesMatch(List.of("error: Unknown or incomplete command.*"), Host.run("/genshin foo").lines().toList());
        assertLinesMatch(List.of("error: Incomplete command, expected argument <element>.*"), Host.run("/genshin grantvision").lines().toList());
        assertLinesMatch(List.of("error: Invalid integer 'x'.*"), Host.run("/genshin test resonatetest x").lines().toList());
        assertLinesMatch(List.of("error: Invalid integer 'abc'.*"), Host.run("/genshin test locktest abc").lines().toList());
        // 120 quiet ticks afterwards show that none of the failed commands left a task, a lock or
        // a camera change.
        assertEquals("", Host.run("tick 120"));
        assertFalse(FreezeManager.isFrozen());
        assertEquals(class_5498.THIRD_PERSON, g.client.field_1690.getPerspective());
    }
}
