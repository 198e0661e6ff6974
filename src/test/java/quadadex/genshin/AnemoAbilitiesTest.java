/*
 * Drives the shared test game through Host with key, tick, set and command lines and checks the
 * Anemo abilities: the Chihayaburu jump in its tap, hold and air forms, the sneak-charged jump,
 * and Windfavored flight with its Kuugoryoku points and cooldown. Most tests start from
 * withVision(), then read the player's velocity and ability flags, the static counters on the
 * cooldown and flight classes, and the sound, particle and HUD output of the last line run. A line
 * "key X n" holds the key for n ticks and adds one release tick, and a bare "key X" is a press
 * tick and a release tick; the expected cooldowns and points below are counted that way.
 */
package quadadex.genshin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1656;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import quadadex.genshin.anemo_abilities.chihayaburu.ChihayaburuCooldown;
import quadadex.genshin.anemo_abilities.windfavored.WindfavoredCooldown;
import quadadex.genshin.anemo_abilities.windfavored.WindfavoredFlight;
import quadadex.genshin.item.ModItems;

class AnemoAbilitiesTest {
    /**
     * Sound lines print their position, and reset() puts the player at (0, 64, 0), so every
     * expected sound line shares this middle part.
     */
    private static final String AT_FEET = " at (0.00, 64.00, 0.00) volume ";
    private static final String GUST = "sound (client): minecraft:field_49049" + AT_FEET + "0.75 pitch 1.25";
    /**
     * Left without a pitch value so each charge step can append its own, as 1.25, 1.50 and 1.75
     * below.
     */
    private static final String CHARGE = "sound (client): minecraft:field_14703" + AT_FEET + "0.75 pitch ";
    private static final String RELEASE = "sound (client): minecraft:field_15081" + AT_FEET + "0.50 pitch 0.75";
    private static final String BACK = "kuugoryoku_points_bar_background_2.png";
    private static final String COOLING = "windfavored_state_cooldown_bar_progress.png";
    private static final String POINTS = "kuugoryoku_points_bar_progress_2.png";

    /** The quiet game with an Anemo vision in the main hand, already seen by the vision check. */
    private static Game withVision() {
        Game g = Host.reset();
        // The extra tick is what lets the vision check run once, so the abilities are on before
        // the test's first key line.
        Host.run("give genshin:anemo_vision", "tick");
        return g;
    }

    private static double vy() {
        return Host.game().player.method_18798().field_1351;
    }

    private static class_1656 abilities() {
        return Host.game().player.method_31549();
    }

    private static int chihayaburuCooldown() {
        return ChihayaburuCooldown.getChihayaburuCooldownTicks();
    }

    private static int windfavoredCooldown() {
        return WindfavoredCooldown.getWindfavoredStateCooldownTicks();
    }

    private static int points() {
        return WindfavoredFlight.getKuugoryokuPoints();
    }

    private static List<String> sounds(String out) {
        // Drops every output line that is not a sound, so feedback, particle and HUD lines do not
        // disturb the list comparisons.
        return Arrays.stream(out.split("\n")).filter(l -> l.startsWith("sound")).toList();
    }

    /** The client particles of the last line, of one type. */
    private static List<class_1937.Particle> particles(String type) {
        // Particle types are compared with the "minecraft:" prefix added here, so callers pass
        // only the bare id.
        return Host.game().clientWorld.particles.stream().filter(p -> p.type().equals("minecraft:" + type)).toList();
    }

    /** A HUD draw at the bars' place: (480 / 2 + 10, 270 - 48). */
    private static String bar(String texture, int width) {
        // Built in the same shape as the strings from hud(), with the height fixed at 5 and the
        // found flag true, so a list of expected bars can be compared as plain strings.
        return "texture genshin:textures/gui/sprites/hud/" + texture + " (250, 222) " + width + "x5 true";
    }

    private static List<String> hud() {
        // Each call renders a frame and formats its draws as what (x, y) widthxheight found,
        // matching bar().
        return Host.game().render().draws.stream()
                .map(d -> d.what() + " (" + d.x() + ", " + d.y() + ") " + d.width() + "x" + d.height() + " " + d.found()).toList();
    }

    @Test
    void windfavoredCommandSetsThePointsThatStartTheFlight() {
        withVision();
        // The command sets the points directly, and the flight itself starts only on the next
        // tick, which then also drains one point: 50 to 49.
        assertEquals("feedback: Activated Windfavored state with a duration of 50 ticks\n", Host.run("/genshin test windfavored 50"));
        assertEquals(50, points());
        Host.run("tick");
        assertTrue(abilities().field_7479 && abilities().field_7478);
        assertEquals(0.5, vy(), 1e-9);
        assertEquals(49, points());
    }

    @Test
    void anemoVisionInAnyInventorySlotTurnsTheAbilitiesOn() {
        Game g = Host.reset();
        // Pressed before any vision is in the inventory, so nothing happens and the velocity stays
        // 0.
        Host.run("key C");
        assertFalse(GenshinClient.anemoActive);
        assertEquals(0, vy());
        // Slot 5 of the main inventory list, not the hand, is enough once a tick has run the
        // vision check.
        g.player.method_31548().field_7547.set(5, new class_1799(ModItems.ANEMO_VISION));
        Host.run("tick");
        assertTrue(GenshinClient.anemoActive);
        assertEquals(List.of(GUST), sounds(Host.run("key C")));
        assertEquals(0.75, vy(), 1e-9);
    }

    @Test
    void chihayaburuTapJumpsAndDrawsItsCooldownBar() {
        withVision();
        assertEquals(List.of(GUST), sounds(Host.run("key C 19"))); // released before the 20th tick
        assertEquals(0.75, vy(), 1e-9);
        assertEquals(99, chihayaburuCooldown()); // 100 set on the release tick, which then counts one down
        assertEquals(List.of(bar(BACK, 81), bar(COOLING, 30)), hud()); // 81 * (1 - 99 / 160) = 30.9
        // 99 ticks bring the cooldown from 99 to 0 so the next press is accepted, and the velocity
        // is zeroed so the next reading comes only from the new jump.
        Host.run("tick 99", "set velocity 0 0 0");
        assertEquals(List.of(GUST), sounds(Host.run("key C 20"))); // released on the 20th tick: still a tap
        assertEquals(0.75, vy(), 1e-9);
        assertEquals(99, chihayaburuCooldown());
        Host.run("tick 99", "set velocity 0 0 0", "key C"); // no count kept: a tap, not the strong jump
        assertEquals(0.75, vy(), 1e-9);
    }

    @Test
    void chihayaburuHoldAirJumpAndCooldownThatBlocksCharging() {
        withVision();
        assertEquals(List.of(GUST), sounds(Host.run("key C 25"))); // fires on the 21st held tick
        assertEquals(1.25, vy(), 1e-9);
        assertEquals(154, chihayaburuCooldown()); // 160 on that tick, counted down on it and the 5 after
        Host.run("set velocity 0 0 0");
        // 154 minus 10 held ticks and 1 release tick leaves 143.
        assertEquals(List.of(), sounds(Host.run("key C 10"))); // held during the cooldown: no charge, no tap on release
        assertEquals(0, vy());
        assertEquals(143, chihayaburuCooldown());
        // After the cooldown runs out the player is taken off the ground, so the next press is an
        // air jump.
        Host.run("tick 143", "set ground false");
        assertEquals(List.of(GUST), sounds(Host.run("key C")));
        // The air jump lifts 0.9, above the 0.75 tap, and is checked to 1e-6 rather than 1e-9.
        assertEquals(0.9, vy(), 1e-6);
        assertEquals(98, chihayaburuCooldown());
    }

    @Test
    void cooldownsAndPointsHoldWhileTheSinglePlayerGameIsPaused() {
        withVision();
        // Key R starts flight (150 to 148) and key C's two ticks drain two more while setting the
        // jump cooldown; the 30 paused ticks then change none of the three values.
        Host.run("key R", "key C", "set paused true", "tick 30");
        assertEquals(146, points());
        assertEquals(99, chihayaburuCooldown());
        // Unpaused, the second R ends flight and its two ticks count the jump cooldown from 99 to
        // 97 while the flight cooldown is set and counted to 98; pausing again freezes both.
        Host.run("set paused false", "key R", "set paused true", "tick 30");
        assertEquals(98, windfavoredCooldown());
        assertEquals(97, chihayaburuCooldown());
        Host.run("set paused false", "tick");
        assertEquals(97, windfavoredCooldown());
        assertEquals(96, chihayaburuCooldown());
    }

    @Test
    void chargedJumpChargesWhileSneakingOnTheGroundThenLaunches() {
        withVision();
        // The toggle is taken on one press only, so the two later ticks leave it on.
        Host.run("key C"); // C also presses the toggle key, which stays pressed: the press is taken once
        assertTrue(GenshinClient.chargeJumpEnabled);
        Host.run("tick 2", "set velocity 0 0 0");
        assertTrue(GenshinClient.chargeJumpEnabled);
        // 2 a tick: 15 held ticks make 30, and the release tick launches
        String launch = "sound (client): minecraft:field_14869" + AT_FEET + "1.00 pitch 1.20";
        assertEquals(List.of(CHARGE + "1.25", CHARGE + "1.50", CHARGE + "1.75", launch), sounds(Host.run("key sneak 15")));
        assertEquals(1.5, vy(), 1e-9);
        class_1937.Particle feet = particles("field_49139").get(0);
        assertEquals(List.of(0.0, 64.0, 0.0), List.of(feet.x(), feet.y(), feet.z()));
        assertEquals(1, particles("field_49139").size());
        // Index 0 checks the launch line's own output without running anything; the "tick 14" line
        // gathers 14 ticks of 8, and the following tick, 15 after the launch, has none.
        int[] bursts = {8, 112, 0}; // 8 a tick, 15 ticks from the launch
        String[] lines = {"", "tick 14", "tick"};
        for (int i = 0; i < 3; i++) {
            if (i > 0) Host.run(lines[i]);
            int wisps = particles("field_28013").size();
            // The burst count is the two particle types together, and each field_28013 particle is
            // matched by one dust particle.
            assertEquals(bursts[i], wisps + particles("field_11245").size(), lines[i]);
            assertEquals(wisps, particles("dust").size());
        }
        Host.run("key C"); // a second press turns it off
        assertFalse(GenshinClient.chargeJumpEnabled);
    }

    /** Takes the client player off the ground at the start of the n-th tick from now. */
    private static void leaveGroundOnTick(int n) {
        Game g = Host.game();
        // Each queued run queues the next with n - 1, so the flag is cleared on the n-th queued
        // run; n of 1 or less clears it on the first.
        g.client.execute(n <= 1 ? () -> g.player.onGround = false : () -> leaveGroundOnTick(n - 1));
    }

    @Test
    void chargedJumpResetsOnReleaseOrLeavingTheGroundAndCancelsInTheAir() {
        withVision();
        Host.run("key C", "set velocity 0 0 0");
        // Charge steps sound at 10, 20 and 30 points; a reset plays RELEASE only once at least the
        // first step has sounded, and is silent before it, as the 8 and 6 cases show.
        assertEquals(List.of(CHARGE + "1.25", CHARGE + "1.50", RELEASE), sounds(Host.run("key sneak 10"))); // let go at 20
        assertEquals(List.of(), sounds(Host.run("key sneak 4"))); // let go at 8: silent reset
        leaveGroundOnTick(6);
        assertEquals(List.of(CHARGE + "1.25", RELEASE), sounds(Host.run("key sneak 10"))); // off the ground at 10
        Host.run("set ground true");
        leaveGroundOnTick(4);
        assertEquals(List.of(), sounds(Host.run("key sneak 10"))); // off the ground at 6: silent reset
        Host.run("set ground true");
        leaveGroundOnTick(16);
        // charged in the air: cancelled
        assertEquals(List.of(CHARGE + "1.25", CHARGE + "1.50", CHARGE + "1.75", RELEASE), sounds(Host.run("key sneak 20")));
        // Two more ticks on the ground give no sound and no lift, so the cancelled charge does not
        // launch later.
        Host.run("set ground true");
        assertEquals(List.of(), sounds(Host.run("tick 2")));
        assertEquals(0, vy());
    }

    @Test
    void windfavoredFlightStartsWithRingsBehindAndItsBar() {
        withVision();
        assertEquals(List.of("sound (client): minecraft:field_47192" + AT_FEET + "1.00 pitch 0.50"), sounds(Host.run("key R")));
        assertTrue(abilities().field_7479 && abilities().field_7478);
        assertEquals(0.5, vy(), 1e-9);
        // 150 at the start; the press tick and the release tick each drain one.
        assertEquals(148, points()); // 150, drained on the press and release ticks
        assertEquals(List.of(bar(BACK, 81), bar(POINTS, 79)), hud()); // 81 * 148 / 150 = 79.9
        for (String sprinting : List.of("false", "true")) {
            Host.run("set sprinting " + sprinting, "tick");
            List<class_1937.Particle> rings = particles("dust");
            // 66 + 90 + 6 + 6 in the vertical rings, or 2 x 60 in the side rings; 0.5 behind the player facing +z
            assertEquals(sprinting.equals("true") ? 120 : 168, rings.size());
            assertTrue(rings.stream().allMatch(p -> Math.abs(p.z() + 0.5) < 1e-9));
            double near = sprinting.equals("true") ? 0.3 : 0; // side rings: 0.45 around x = -0.75 and 0.75
            double far = sprinting.equals("true") ? 1.2 : 0.75;
            // Not sprinting, the rings stay within 0.75 of x = 0; sprinting, they sit between 0.3
            // and 1.2 on either side, that is 0.75 plus or minus 0.45.
            assertTrue(rings.stream().allMatch(p -> Math.abs(p.x()) > near - 1e-9 && Math.abs(p.x()) < far + 1e-9));
        }
        assertEquals(0.5, vy(), 1e-9);
    }

    @Test
    void windfavoredDrainsOneATickTwoMoreSprintingThreeMoreJumping() {
        withVision();
        Host.run("key R", "tick");
        // A plain flying tick costs 1.
        assertEquals(147, points());
        Host.run("set sprinting true", "tick");
        // 1 plus 2 for sprinting: 147 to 144.
        assertEquals(144, points());
        Host.run("set sprinting false", "key jump"); // a jumping tick, then a plain one
        // The jump tick costs 1 + 3 and the plain tick 1, 5 in all: 144 to 139.
        assertEquals(139, points());
        Host.run("set sprinting true", "key jump");
        // Sprinting, the jump tick costs 1 + 2 + 3 and the plain tick 3, 9 in all: 139 to 130.
        assertEquals(130, points());
    }

    @Test
    void windfavoredEndsOnASecondPressOrAtZeroPoints() {
        withVision();
        // The second press ends the flight and sets the points to 0.
        Host.run("key R", "key R");
        assertFalse(abilities().field_7479 || abilities().field_7478);
        assertEquals(0, points());
        assertEquals(98, windfavoredCooldown()); // 100 set on the press tick, counted down on it and on the release tick
        // 48 more ticks take the cooldown from 98 to 50, half of 100, which sets the bar width.
        Host.run("tick 48");
        assertEquals(List.of(bar(BACK, 81), bar(COOLING, 40)), hud()); // 81 * (1 - 50 / 100) = 40.5
        // After the cooldown runs out R starts flight again, the command then sets 2 points, and
        // two ticks drain them to 0 while flight goes on.
        Host.run("tick 50", "key R", "/genshin test windfavored 2", "tick 2");
        assertTrue(abilities().field_7479 && abilities().field_7478);
        assertEquals(0, points());
        Host.run("tick");
        assertFalse(abilities().field_7479 || abilities().field_7478);
        // Flight ends on the tick that finds 0 points, and that tick sets 100 and counts it down
        // to 99.
        assertEquals(99, windfavoredCooldown());
    }

    @Test
    void windfavoredKeyIsIgnoredDuringTheCooldownEvenWhenHeldPastIt() {
        withVision();
        Host.run("key R", "key R");
        // The bare press and the 110-tick hold both start while the cooldown is running, and the
        // hold lasts past its end, yet neither turns flight on.
        for (String press : List.of("key R", "key R 110")) {
            assertEquals(List.of(), sounds(Host.run(press)));
            assertEquals(0, points());
            assertFalse(abilities().field_7479);
        }
        // The two presses use up the 98 left on the cooldown.
        assertEquals(0, windfavoredCooldown());
        Host.run("key R");
        assertEquals(148, points());
    }

    @Test
    void configKeyIsTheBindingsLastCharacterUpperCased() {
        Host.reset();
        // A wrong value is overwritten on the next tick, so the key is taken from the binding each
        // tick rather than kept.
        GenshinClient.configKey = '?';
        Host.run("tick");
        assertEquals('G', GenshinClient.configKey);
    }
}
