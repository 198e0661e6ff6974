/*
 * Checks the player animations the mod plays through the playerAnimator layer at priority 1000:
 * the Cor Lapis test item's resonate sequence with its particles, sound, camera switch and player
 * lock, the hover animation of the field_8407 item, and that each client player gets a layer of
 * its own. layer() fetches the player's layer and clears it before an action, and playing() reads
 * what the action started and clears it again, so each test sees only the animation it caused.
 */
package quadadex.genshin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1937;
import net.minecraft.class_5498;
import net.minecraft.class_742;
import quadadex.genshin.util.FreezeManager;

class AnimationsTest {
    private static ModifierLayer<IAnimation> layer(Game g) {
        @SuppressWarnings("unchecked")
        ModifierLayer<IAnimation> layer = (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAnimLayer(g.player).getLayers().get(1000);
        layer.setAnimation(null);
        return layer;
    }

    private static KeyframeAnimation playing(ModifierLayer<IAnimation> layer) {
        // Fails with a ClassCastException if the layer holds something other than a keyframe
        // player, such as nothing started.
        KeyframeAnimation data = ((KeyframeAnimationPlayer) layer.getAnimation()).getData();
        layer.setAnimation(null);
        return data;
    }

    @Test
    void corLapisTestItemPlaysTheResonateAnimationAndLocksThePlayer() {
        Game g = Host.reset();
        ModifierLayer<IAnimation> layer = layer(g);
        Host.run("give genshin:cor_lapis_test_item", "use");
        assertEquals(class_5498.field_26666, g.client.field_1690.getPerspective());
        assertEquals("genshin:resonate", playing(layer).getId());
        // Particle heights below are measured from this point, 64 plus the player's method_5751
        // value, and rounded to thousandths.
        double top = 64 + g.player.method_5751();
        List<class_1937.Particle> rest = new ArrayList<>();
        for (int t = 1; t <= 140; t++) {
            // Moving the player halfway through checks that the lock puts it back: the end
            // position is still (0, 64, 0).
            if (t == 70) Host.run("set pos 3 64 3");
            Host.run("tick");
            // The player stays frozen through tick 139 and is free on tick 140.
            assertEquals(t < 140, FreezeManager.isFrozen(), "tick " + t);
            // Ten field_29644 particles a tick for ticks 41 to 98: 0.6 above the top through tick
            // 55, then rising 0.02 a tick, as 0.88 on tick 70 (600 + 20 * 14), and holding at 1.08
            // from tick 80.
            List<Long> ys = new ArrayList<>(Collections.nCopies(t <= 40 || t > 98 ? 0 : 10, t <= 55 ? 600L : t <= 79 ? 600L + 20 * (t - 56) : 1080L));
            if (t == 80) ys.addAll(Collections.nCopies(10, 1100L));
            List<Long> got = g.clientWorld.particles.stream().filter(p -> p.type().equals("minecraft:field_29644"))
                    .map(p -> Math.round((p.y() - top) * 1000)).toList();
            assertEquals(ys.size(), got.size(), "tick " + t);
            // Ticks 1 to 55 check all ten against the scatter bound, tick 80 checks its first ten
            // exactly and its extra ten by the bound, and every other tick is exact.
            int from = t == 80 ? 10 : t <= 55 ? 0 : ys.size(); // the hand and end bursts scatter up to 0.25 around their point
            assertEquals(ys.subList(0, from), got.subList(0, from), "tick " + t);
            for (int i = from; i < ys.size(); i++) assertTrue(Math.abs(got.get(i) - ys.get(i)) <= 250, "tick " + t);
            // The scattered heights must not all be equal, so a burst placed at one fixed point
            // would fail.
            assertTrue(from == ys.size() || new HashSet<>(got.subList(from, ys.size())).size() > 1, "tick " + t);
            g.clientWorld.particles.stream().filter(p -> !p.type().equals("minecraft:field_29644")).forEach(p -> rest.add(p));
            if (t == 40) assertEquals(Collections.nCopies(20, "minecraft:field_11251"), g.serverWorld.particles.stream().map(p -> p.type()).toList());
            if (t == 103) assertEquals(List.of(new class_1937.Sound("minecraft:field_15152", 0, 64, 0, 1, 1)), g.serverWorld.sounds);
        }
        assertEquals(List.of(0.0, 64.0, 0.0), List.of(g.serverPlayer.x, g.serverPlayer.y, g.serverPlayer.z));
        assertEquals(Collections.nCopies(320, "minecraft:field_11237"), rest.stream().map(p -> p.type()).toList());
        g.client.field_1690.method_31043(class_5498.THIRD_PERSON); // the server's half of a use leaves the client's camera
        // Calls the item's use directly with the server world and player, so only the server side
        // runs and the camera set just above stays as it was.
        g.player.method_5998(class_1268.field_5808).method_7909().method_7836(g.serverWorld, g.serverPlayer, class_1268.field_5808);
        assertEquals(class_5498.THIRD_PERSON, g.client.field_1690.getPerspective());
    }

    @Test
    void usingField8407PlaysTheHoverAnimationWithoutItsHead() {
        Game g = Host.reset();
        ModifierLayer<IAnimation> layer = layer(g);
        Host.run("give minecraft:field_8407", "use");
        KeyframeAnimation hover = playing(layer);
        assertEquals("genshin:windfavored_hover", hover.getId());
        // Every entry of KeyframeAnimation.PARTS is enabled except the first.
        assertEquals(List.of(false, true, true, true, true, true), Arrays.stream(KeyframeAnimation.PARTS).map(hover::isEnabled).toList());
    }

    @Test
    void everyClientPlayerGetsItsOwnLayerAtPriority1000() {
        Game g = Host.reset();
        Map<Integer, IAnimation> layers = PlayerAnimationAccess.getPlayerAnimLayer(g.player).getLayers();
        assertEquals(Set.of(1000), layers.keySet());
        assertSame(((GenshinIExampleAnimatedPlayer) g.player).genshin_getModAnimation(), layers.get(1000));
        // A player built after the game started still gets a layer, and not the one shared with
        // the main client player.
        class_742 other = new class_742(g.clientWorld, new GameProfile(UUID.randomUUID(), "Alex"));
        IAnimation own = PlayerAnimationAccess.getPlayerAnimLayer(other).getLayers().get(1000);
        assertInstanceOf(ModifierLayer.class, own);
        assertNotSame(layers.get(1000), own);
    }
}
