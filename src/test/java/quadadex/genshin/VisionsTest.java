/*
 * Tests the element visions: claiming and releasing ownership through use, and the particle rings
 * shown on a claim. It also covers what a claimed anemo or hydro vision grants (an air jump,
 * knockback on attack, rising to and standing on water) and checks that an unclaimed vision grants
 * none of it. Each test resets Host, gives the item and scripts the player's state with set lines.
 * The helpers filter a world's particles by exact type string and read the main-hand stack.
 */
package quadadex.genshin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_9334;
import quadadex.genshin.component.ModComponents;

class VisionsTest {
    private static long count(class_1937 world, String type) {
        return of(world, type).size();
    }

    private static List<class_1937.Particle> of(class_1937 world, String type) {
        return world.particles.stream().filter(p -> p.type().equals(type)).toList();
    }

    private static class_1799 hand(Game g) {
        return g.player.method_5998(class_1268.field_5808);
    }

    @Test
    void claimingAVisionMakesThePlayerItsOwner() {
        Game g = Host.reset();
        // Using while sneaking does not claim, so no owner, no particles and no tooltip line
        // follow.
        Host.run("give genshin:anemo_vision", "set sneaking true", "use", "tick");
        assertNull(hand(g).method_57824(ModComponents.VISION_OWNER));
        assertTrue(g.clientWorld.particles.isEmpty());
        assertEquals("", Host.run("tooltip"));

        Host.run("set sneaking false", "use", "tick");
        assertEquals("Steve", hand(g).method_57824(ModComponents.VISION_OWNER));
        assertEquals(true, hand(g).method_57824(class_9334.field_49641));
        // Only a range of 151 to 249 is asserted, and the failure message carries the density
        // figures the count is sized for.
        long anemo = count(g.clientWorld, "minecraft:field_43379");
        assertTrue(anemo > 150 && anemo < 250, "density 30 of 10 rings of 64: " + anemo);
        // Every client particle must be of that one type, so the claim spawns nothing else.
        assertEquals(anemo, g.clientWorld.particles.size());
        assertEquals("tooltip: Owner: Steve\n", Host.run("tooltip"));

        Host.run("give genshin:cryo_vision", "use", "tick");
        long cryo = count(g.clientWorld, "genshin:cryo_snowflake_particle");
        // Cryo uses density 50, so its bounds are higher, 271 to 379.
        assertTrue(cryo > 270 && cryo < 380, "density 50: " + cryo);
        Host.run("give genshin:dendro_vision", "use", "tick");
        assertTrue(g.clientWorld.particles.stream().allMatch(p -> p.type().equals("genshin:dendro_leaf_particle")));

        Host.run("give genshin:pyro_vision"); // the server's half of a use stores the claim too, with no rings
        // Calling method_7836 directly with the server world runs no client half of the use, which
        // is why the tick below finds no particles.
        hand(g).method_7909().method_7836(g.serverWorld, g.serverPlayer, class_1268.field_5808);
        assertEquals("Steve", hand(g).method_57824(ModComponents.VISION_OWNER));
        assertEquals(true, hand(g).method_57824(class_9334.field_49641));
        Host.run("tick");
        assertTrue(g.clientWorld.particles.isEmpty());
    }

    @Test
    void aClaimedVisionAnswersItsOwnerAndOthers() {
        Game g = Host.reset();
        Host.run("give genshin:hydro_vision", "use");
        // A second use by the owner changes nothing and only sends a chat line.
        assertEquals("chat: This vision is already yours\n", Host.run("use"));
        // After renaming the player to Alex, the same stack answers with the stored name, which
        // still reads Steve below.
        assertEquals("chat: This vision belongs to Steve\n", Host.run("set name Alex", "use"));
        assertEquals("Steve", hand(g).method_57824(ModComponents.VISION_OWNER));
        // In creative mode the owner gets an extra hint line, and only sneaking as well then
        // releases the vision.
        assertEquals("chat: This vision is already yours\nchat: Sneak while using it in creative mode to release it\n",
                Host.run("set name Steve", "set creative true", "use"));
        Host.run("set sneaking true", "use");
        assertNull(hand(g).method_57824(ModComponents.VISION_OWNER));
        // After release, field_49641 reads false rather than being absent like the owner.
        assertEquals(false, hand(g).method_57824(class_9334.field_49641));
    }

    @Test
    void aClaimedAnemoVisionGivesOneDoubleJumpUntilLanding() {
        Game g = Host.reset();
        Host.run("give genshin:anemo_vision", "use", "set ground false", "set velocity 0 -0.1 0");
        // Airborne and falling at -0.1, the jump key sets the vertical velocity to 0.7 and spawns
        // 10 particles just under 65, moving up.
        String out = Host.run("key jump");
        assertEquals(0.7, g.player.method_18798().field_1351, 1e-9);
        assertTrue(out.contains("sound (client): minecraft:field_14869"), out);
        assertEquals(10, count(g.clientWorld, "minecraft:field_11204"));
        for (class_1937.Particle p : of(g.clientWorld, "minecraft:field_11204")) {
            assertTrue(Math.abs(p.x()) <= 0.25 && p.y() >= 64.5 && p.y() < 65 && p.vy() >= 0.2, p.toString());
        }

        // A second air jump leaves the -0.1 just set, so only one is granted per flight.
        Host.run("set velocity 0 -0.1 0", "key jump");
        assertEquals(-0.1, g.player.method_18798().field_1351, 1e-9);
        // A tick on the ground lifts the limit, and the next air jump again gives 0.7.
        Host.run("set ground true", "tick", "set ground false", "key jump");
        assertEquals(0.7, g.player.method_18798().field_1351, 1e-9);
    }

    @Test
    void aClaimedAnemoVisionKnocksAHitEntityAway() {
        Game g = Host.reset();
        Host.run("give genshin:anemo_vision", "use");
        String out = Host.run("attack");
        // The hit mob gets velocity (1.25, 0.2, 0), and the 50 particles below sit within 1 of (2,
        // 64, 0).
        assertEquals(1.25, g.mob.method_18798().field_1352, 1e-9);
        assertEquals(0.2, g.mob.method_18798().field_1351, 1e-9);
        assertEquals(0, g.mob.method_18798().field_1350, 1e-9);
        assertTrue(out.contains("sound (server): minecraft:field_47195"), out);
        assertEquals(50, count(g.clientWorld, "minecraft:field_11204"));
        for (class_1937.Particle p : g.clientWorld.particles) {
            assertTrue(Math.abs(p.x() - 2) < 1 && Math.abs(p.y() - 64) < 1 && Math.abs(p.z()) < 1, p.toString());
        }
        out = Host.run("tick 5", "attack"); // within the 30-tick cooldown: no push, sound or particles
        assertEquals(1.25, g.mob.method_18798().field_1352, 1e-9);
        assertFalse(out.contains("sound"), out);
        assertEquals(List.of(), g.clientWorld.particles);
        // The second hit comes 35 ticks after the first, and the x velocity of 2.5 shows the new
        // 1.25 added to what the first push left.
        Host.run("tick 30", "attack");
        assertEquals(2.5, g.mob.method_18798().field_1352, 1e-9);
    }

    @Test
    void aClaimedHydroVisionFloatsThePlayerUpToTheSurface() {
        Game g = Host.reset();
        Host.run("give genshin:hydro_vision", "use", "set pos 0 62.5 0", "set water true", "set ground false");
        // The fall distance is set to 3 so the float can be seen resetting it to 0.
        g.player.field_6017 = 3;
        Host.run("tick");
        // From y 62.5 in water the player rises at 0.075 and counts as on the ground.
        assertEquals(0.075, g.player.method_18798().field_1351, 1e-9);
        assertEquals(0, g.player.field_6017);
        assertTrue(g.player.method_24828());
        assertEquals(32, count(g.clientWorld, "minecraft:field_11202"));
        for (class_1937.Particle p : of(g.clientWorld, "minecraft:field_11202")) {
            // The 32 ring particles lie at y 63.0 on a circle of radius 0.75 around x 0, z 0.
            assertEquals(63.0, p.y(), 1e-9);
            assertEquals(0.75, Math.hypot(p.x(), p.z()), 1e-9);
        }

        // At 62.9 the upward velocity is cut to 0, and no ring particles appear on that tick.
        Host.run("set pos 0 62.9 0", "set velocity 0.1 0.3 0", "tick");
        assertEquals(0, g.player.method_18798().field_1351);
        assertEquals(0, count(g.clientWorld, "minecraft:field_11202"));
        // With velocity (0.1, 0.3, 0.1), 5 particles appear, and sprinting doubles that to 10.
        Host.run("set velocity 0.1 0.3 0.1", "tick");
        assertEquals(5, count(g.clientWorld, "minecraft:field_11202"));
        Host.run("set sprinting true", "tick");
        assertEquals(10, count(g.clientWorld, "minecraft:field_11202"));

        // Sneaking turns the float off, so the 0.3 set here is left unchanged.
        Host.run("set sneaking true", "set pos 0 62.5 0", "set velocity 0 0.3 0", "tick");
        assertEquals(0.3, g.player.method_18798().field_1351, 1e-9);
    }

    @Test
    void aClaimedHydroVisionLetsThePlayerWalkOnWater() {
        Game g = Host.reset();
        // Sneaking on water while falling at -0.5 ends the tick on the ground with vertical
        // velocity 0.
        Host.run("give genshin:hydro_vision", "use", "set sneaking true", "set water true", "set ground false", "set velocity 0 -0.5 0", "tick");
        assertTrue(g.player.method_24828());
        assertEquals(0, g.player.method_18798().field_1351);
    }

    @Test
    void unclaimedVisionsGiveNoneOfTheirAbilities() {
        Game g = Host.reset();
        // The inputs that gave the jump and the push in the tests above change neither velocity
        // when the vision was never used.
        Host.run("give genshin:anemo_vision", "set ground false", "set velocity 0 -0.1 0", "key jump", "attack");
        assertEquals(-0.1, g.player.method_18798().field_1351, 1e-9);
        assertEquals(0, g.mob.method_18798().field_1352);
        // Without a claim the hydro vision neither floats nor grounds the player: the -0.5 fall
        // stays and no particles appear.
        Host.run("give genshin:hydro_vision", "set pos 0 62.5 0", "set water true", "set velocity 0 -0.5 0", "tick");
        assertFalse(g.player.method_24828());
        assertEquals(-0.5, g.player.method_18798().field_1351, 1e-9);
        assertEquals(List.of(), g.clientWorld.particles);
    }
}
