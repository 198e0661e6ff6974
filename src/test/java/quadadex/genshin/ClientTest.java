/*
 * Checks client-side pieces outside the abilities: key M opens the element config screen with
 * seven element buttons laid out in equal columns and a title, the mod's three particle types are
 * built through their factories with their sizes, life span, velocity and sprite, and the
 * registered Anemo effect answers its update checks.
 */
package quadadex.genshin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1291;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_703;
import net.minecraft.class_7923;
import quadadex.genshin.particle.CryoSnowflakeParticle;
import quadadex.genshin.particle.DendroLeafParticle;
import quadadex.genshin.particle.ModParticles;
import quadadex.genshin.particle.PyroFlameParticle;
import quadadex.genshin.screen.ElementalConfigScreen;

class ClientTest {
    @Test
    void keyMOpensTheElementConfigScreen() {
        Game g = Host.reset();
        // The key line's output names the opened screen, and the same screen is then the client's
        // current one.
        assertTrue(Host.run("key M").contains("screen opened: ElementalConfigScreen"));
        assertInstanceOf(ElementalConfigScreen.class, g.client.currentScreen);
        List<class_332.Draw> draws = g.render().draws;
        List<String> names = List.of("Anemo", "Geo", "Electro", "Dendro", "Hydro", "Pyro", "Cryo");
        // Integer division makes each column 68 wide, so button n is 60 wide and centred on column
        // n: the first at x = 68 - 34 - 30 = 4.
        int w = 480 / 7;
        for (int n = 1; n <= 7; n++) {
            assertEquals(new class_332.Draw("button \"" + names.get(n - 1) + "\"", w * n - w / 2 - 30, 40, 60, 20, true), draws.get(n - 1));
        }
        class_332.Draw title = draws.get(7);
        assertEquals(List.of("text \"Element Config\"", 40, 21), List.of(title.what(), title.x(), title.y()));
        // Closes the screen again so it does not stay open in the shared game.
        g.client.currentScreen = null;
    }

    @Test
    void modParticlesAreBuiltThroughTheirFactories() {
        Game g = Host.reset();
        g.clientWorld.method_8406(ModParticles.PYRO_FLAME_PARTICLE, 1, 2, 3, 0.1, 0.2, 0.3);
        g.clientWorld.method_8406(ModParticles.CRYO_SNOWFLAKE_PARTICLE, 1, 2, 3, 0, 0, 0);
        g.clientWorld.method_8406(ModParticles.DENDRO_LEAF_PARTICLE, 1, 2, 3, 0, 0, 0);
        // The three spawns add the last three live particles, in spawn order.
        List<class_703> built = g.clientWorld.liveParticles.subList(g.clientWorld.liveParticles.size() - 3, g.clientWorld.liveParticles.size());
        class_703 pyro = assertInstanceOf(PyroFlameParticle.class, built.get(0));
        class_703 cryo = assertInstanceOf(CryoSnowflakeParticle.class, built.get(1));
        class_703 leaf = assertInstanceOf(DendroLeafParticle.class, built.get(2));
        // Sizes are checked relative to the leaf: pyro at 0.75 and cryo at 1.5 times its scale.
        assertEquals(0.75f, pyro.getScale() / leaf.getScale(), 1e-6);
        assertEquals(1.5f, cryo.getScale() / leaf.getScale(), 1e-6);
        assertTrue(pyro.getMaxAge() >= 25 && pyro.getMaxAge() <= 49, "age " + pyro.getMaxAge());
        assertEquals(List.of(0.1, 0.2, 0.3), List.of(pyro.getVelocity().field_1352, pyro.getVelocity().field_1351, pyro.getVelocity().field_1350));
        assertEquals(class_2960.method_60655("genshin", "pyro_flame"), pyro.getSprite());
        g.tick();
        // One tick moves the flame by its velocity: x from 1 to 1.1 and z from 3 to 3.3.
        assertEquals(1.1, pyro.x, 1e-9);
        assertEquals(3.3, pyro.z, 1e-9);
    }

    @Test
    void theAnemoEffectAppliesItsUpdateEveryTick() {
        class_1291 effect = class_7923.field_41174.get(class_2960.method_60655("genshin", "anemo"));
        assertEquals(effect, Genshin.ANEMO_EFFECT.comp_349());
        for (int duration : new int[]{1, 7, 600}) {
            // Durations 1, 7 and 600 with amplifiers 1, 1 and 0 all report true.
            assertTrue(effect.method_5552(duration, duration % 3));
        }
        assertTrue(effect.method_5572(Host.game().player, 0));
    }
}
