/*
 * Checks, through the shared Host, that the mod's entrypoint registers its content and that the
 * scripted host reports what each input line did. The first test reads the load log and then looks
 * up each expected genshin id. The second checks the genshin_items tab's icon and its exact item
 * order. The third runs lines through Host.run and matches fragments of the transcript it returns.
 */
package quadadex.genshin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import quadadex.genshin.block.ModBlocks;
import quadadex.genshin.gamerule.ModGameRules;

class LoadingTest {
    /**
     * Fixes the namespace to genshin, so every lookup below varies only the path.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("genshin", path);
    }

    @Test
    void mainEntrypointRegistersTheModsContent() {
        Host.game();
        // The part name is the failure message, so a missing registration step is named in the
        // report.
        for (String part : List.of("Item Groups", "Mod Events", "Mod Items", "Mod Blocks", "GameRules", "Particle Shapes", "Particles", "ModComponents")) {
            assertTrue(Host.loadLog.contains("Registering " + part + " for genshin"), part);
        }
        assertNotNull(class_7923.field_41174.get(id("anemo")));
        for (String item : List.of("cor_lapis", "cor_lapis_test_item", "anemo_vision", "geo_vision", "electro_vision", "dendro_vision",
                "hydro_vision", "pyro_vision", "cryo_vision")) {
            // A missing item would print as "null" through String.valueOf, so the failure is a
            // readable mismatch rather than a NullPointerException.
            assertEquals("genshin:" + item, String.valueOf(class_7923.field_41178.get(id(item))));
        }
        for (String block : List.of("cor_lapis_block", "cor_lapis_cluster")) {
            // The item under each block id is cast to class_1747 and must return the very block
            // registered under that same id, which keeps each block paired with its item.
            assertEquals(class_7923.field_41175.get(id(block)), ((class_1747) class_7923.field_41178.get(id(block))).getBlock());
        }
        for (String particle : List.of("cryo_snowflake_particle", "pyro_flame_particle", "dendro_leaf_particle", "dendro_leaf_velocity_particle")) {
            assertNotNull(class_7923.field_41180.get(id(particle)), particle);
        }
        assertNotNull(class_7923.field_49658.get(id("vision_owner")));
        // The comparison is against a one-element list, so any other key added to class_1928.KEYS
        // breaks this check.
        assertEquals(List.of(ModGameRules.VISION_COOLDOWN), class_1928.KEYS);
        assertEquals("visionCooldownTicks", ModGameRules.VISION_COOLDOWN.getName());
        assertEquals(100, Host.game().serverWorld.method_8450().method_8356(ModGameRules.VISION_COOLDOWN));
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.getLayer(ModBlocks.COR_LAPIS_CLUSTER));
    }

    @Test
    void itemGroupsListTheModsItemsInCodeOrder() {
        assertEquals("genshin:cor_lapis", String.valueOf(class_7923.field_44687.get(id("genshin_items")).getIcon().method_7909()));
        // This is exact list equality: the same ids in another order fail, and
        // cor_lapis_test_item, which the first test finds registered, must not be in the tab.
        assertEquals(List.of("cor_lapis", "cor_lapis_block", "cor_lapis_cluster", "anemo_vision", "geo_vision", "electro_vision",
                "dendro_vision", "hydro_vision", "pyro_vision", "cryo_vision").stream().map(p -> "genshin:" + p).toList(),
                Host.game().tab(id("genshin_items")).stream().map(class_1799::method_7909).map(String::valueOf).toList());
        assertEquals("entry: genshin:cor_lapis\n", Host.run("tab minecraft:field_41062"));
    }

    @Test
    void theStartPrintsWhatEachLineDid() {
        Host.reset();
        String out = Host.run("give genshin:anemo_vision", "use", "state", "/genshin grantvision cryo", "tick 20");
        assertTrue(out.contains("main hand: 1 genshin:anemo_vision glint true owner Steve"), out);
        assertTrue(out.contains("feedback: Granting cryo vision"), out);
        assertTrue(out.contains("particles (client): 960 genshin:cryo_snowflake_particle, built as CryoSnowflakeParticle"), out);
        assertTrue(out.contains("minecraft:field_43379"), out);
        // A non-numeric argument fails while parsing, so no command runs and the output starts
        // with the integer reader's message.
        assertTrue(Host.run("/genshin test locktest abc").startsWith("error: Invalid integer 'abc'"));
        assertEquals("unknown input: jump\n", Host.run("jump"));
    }
}
