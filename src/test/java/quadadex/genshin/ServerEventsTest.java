/*
 * Checks per-tick server behaviour through Host: charging while using with an empty main hand, a
 * cooldown int stored on an inventory stack counting down, and a test lock that freezes the client
 * player. Each test starts from Host.reset() and moves time only with tick lines, so every
 * asserted count depends on exact tick numbers.
 */
package quadadex.genshin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

class ServerEventsTest {
    @Test
    void usingWithAnEmptyMainHandChargesForFortyTicks() {
        Game g = Host.reset();
        // Nothing is printed for the first three ticks of using; the swirl first appears on the
        // fourth.
        assertEquals("", Host.run("set using true", "tick 3"));
        Host.run("tick");
        List<class_1937.Particle> swirl = g.serverWorld.particles;
        assertEquals(8, swirl.size());
        for (int i = 0; i < 8; i++) {
            // Both the angle offset and the radius come from the tick count 4: the angle is 2πi/8
            // + 0.8 and the radius is 0.5 + 0.08 = 0.58, at height 65.05. For i = 0 that gives
            // (0.58 cos 0.8, 65.05, 0.58 sin 0.8).
            double a = 2 * Math.PI * i / 8 + 4 / 5.0, r = 0.5 + 4 * 0.02;
            class_1937.Particle p = swirl.get(i);
            assertEquals(List.of("minecraft:field_27783", r * Math.cos(a), 64 + 1.05, r * Math.sin(a)), List.of(p.type(), p.x(), p.y(), p.z()));
        }
        assertEquals("particles (server): 64 minecraft:field_27783\n", Host.run("tick 35"));
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The completion message goes to standard output, not into the transcript, so System.out
        // is swapped for a buffer and put back in finally even if the assertion fails.
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals("action bar: §6Charged action completed!\nparticles (server): 8 minecraft:field_27783\n", Host.run("tick"));
        } finally {
            System.setOut(out);
        }
        assertTrue(log.toString().contains("Steve finished charging!"), log.toString());
        // Releasing and using again restarts the charge: after the restart, 39 ticks give 72
        // particles and the 40th completes it.
        Host.run("tick 20", "set using false", "tick", "set using true");
        assertEquals("particles (server): 72 minecraft:field_27783\n", Host.run("tick 39"));
        assertTrue(Host.run("tick").startsWith("action bar: §6Charged action completed!\n"));
        assertEquals("", Host.run("give genshin:cor_lapis", "tick 40", "set using false"));
        g.player.method_6122(class_1268.field_5808, class_1799.EMPTY);
    }

    @Test
    void visionCooldownCountsDownEachServerTick() {
        Game g = Host.reset();
        class_1799 stack = new class_1799(class_1802.field_8407);
        class_2487 tag = new class_2487();
        // Starting at 3, the value reads 2, 1, 0 after three ticks and stays at 0 on the fourth
        // rather than going negative.
        tag.method_10569("cooldown", 3);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        g.player.method_31548().field_7547.set(5, stack);
        List<Integer> left = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            Host.run("tick");
            left.add(stack.method_57824(class_9334.field_49628).method_57461().method_10550("cooldown"));
        }
        assertEquals(List.of(2, 1, 0, 0), left);
        g.player.method_31548().field_7547.set(5, class_1799.EMPTY);
    }

    @Test
    void frozenClientHasNoMovementInputAndKeepsLastTicksRotation() {
        Game g = Host.reset();
        g.player.yaw = 10;
        g.player.pitch = 5;
        Host.run("tick");
        // Only the server player's yaw changes to 30, so the frozen client keeping 10 shows it
        // holds its own last rotation, not the server's.
        g.serverPlayer.yaw = 30;
        Host.run("/genshin test locktest 3");
        for (int t = 0; t < 2; t++) {
            // Each tick the client asks for yaw 45, pitch 20 and nonzero field_3905 and
            // field_3907, and all are overridden while the lock lasts.
            g.player.yaw = 45;
            g.player.pitch = 20;
            g.player.field_3913.field_3905 = 1;
            g.player.field_3913.field_3907 = -1;
            Host.run("tick");
            assertEquals(List.of(10f, 5f, 0f, 0f), List.of(g.player.yaw, g.player.pitch, g.player.field_3913.field_3905, g.player.field_3913.field_3907));
        }
        Host.run("tick");
    }
}
