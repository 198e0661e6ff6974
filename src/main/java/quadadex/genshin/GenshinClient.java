/*
 * Sets up the client: particle factories, five key bindings, a render layer for one block, and
 * several end-of-client-tick handlers that share the static fields below. One handler turns key
 * presses into a charged-jump toggle, starting or ending Windfavored flight, and Chihayaburu
 * jumps. Another runs the Anemo abilities and cooldown countdowns, then calls AnemoVisionCheck.
 * Others tick the task and particle handlers, give a double jump to a player with an equipped
 * Anemo Vision, and hold a player with an equipped Hydro Vision at the water surface. Handlers run
 * in the order they are registered, so the key handler reads anemoActive before that tick's
 * AnemoVisionCheck call.
 */
package quadadex.genshin;

import quadadex.genshin.abilities.ParticleShapes;
import quadadex.genshin.anemo_abilities.AnemoVisionCheck;
import quadadex.genshin.anemo_abilities.charged_jump.ChargedJump;
import quadadex.genshin.anemo_abilities.chihayaburu.Chihayaburu;
import quadadex.genshin.anemo_abilities.chihayaburu.ChihayaburuCooldown;
import quadadex.genshin.anemo_abilities.windfavored.WindfavoredCooldown;
import quadadex.genshin.anemo_abilities.windfavored.WindfavoredFlight;
import quadadex.genshin.block.ModBlocks;
import quadadex.genshin.item.custom.vision_items.AnemoVisionItem;
import quadadex.genshin.item.custom.vision_items.HydroVisionItem;
import quadadex.genshin.particle.CryoSnowflakeParticle;
import quadadex.genshin.particle.DendroLeafParticle;
import quadadex.genshin.particle.ModParticles;
import quadadex.genshin.particle.PyroFlameParticle;
import quadadex.genshin.particle_task.SphereParticleHandler;
import quadadex.genshin.screen.ElementalConfigScreen;
import quadadex.genshin.util.ClientEventHandler;
import quadadex.genshin.util.DelayedRingTaskHandler;
import quadadex.genshin.util.DelayedTaskHandler;
import quadadex.genshin.util.ExtendedTaskHandler;
import quadadex.genshin.vision_utilities.ClaimVisionHandler;

import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3612;
import net.minecraft.class_3675;
import net.minecraft.class_4666;
import net.minecraft.class_9334;

import org.lwjgl.glfw.GLFW;

public class GenshinClient implements ClientModInitializer {

    /**
     * Cleared on the ground and set after an air jump, so the player gets at most one air jump
     * before landing.
     */
    private static boolean hasDoubleJumped = false;
    /**
     * Jump key state from the previous tick, so only a fresh press counts. A jump held from the
     * ground past the top of the arc reads pressed on both ticks and does not fire.
     */
    private static boolean wasJumpingLastTick = false;

    /**
     * Gates both the key handling and the per-tick Anemo abilities.
     */
    public static boolean anemoActive = false;

    private static class_304 enableChargedJump;

    private static class_304 activateWindfavoredState;

    private static class_304 chihayaburu;

    private static class_304 elementConfig;

    private static class_304 config;
    /**
     * Refreshed every tick as the upper-cased last character of the config key's bound name; for
     * example, "g" gives 'G'.
     */
    public static char configKey;

    /**
     * Flipped by each press of enableChargedJump; while true, the charged jump calls run every
     * tick.
     */
    public static boolean chargeJumpEnabled = false;

    /**
     * Counts consecutive ticks the Chihayaburu key is held, and is set back to 0 after every jump
     * it triggers.
     */
    private static int chihayaburuCharge = 0;
    /**
     * True from the tick a Windfavored press is handled until the key is released, so one press
     * toggles at most once.
     */
    private static boolean windfavoredPressHandled = false;

    @Override
    public void onInitializeClient() {

        ParticleFactoryRegistry.getInstance().register(ModParticles.PYRO_FLAME_PARTICLE, PyroFlameParticle.Factory::new);
        // Both factories ignore the particle parameters and velocities and build the particle from
        // its position and sprite provider only.
        ParticleFactoryRegistry.getInstance().register(ModParticles.CRYO_SNOWFLAKE_PARTICLE,
                (spriteProvider) -> (parameters, world, x, y, z, velocityX, velocityY, velocityZ) ->
                        new CryoSnowflakeParticle(world, x, y, z, spriteProvider));
        ParticleFactoryRegistry.getInstance().register(ModParticles.DENDRO_LEAF_PARTICLE,
                (spriteProvider) -> (parameters, world, x, y, z, velocityX, velocityY, velocityZ) ->
                        new DendroLeafParticle(world, x, y, z, spriteProvider));

        config = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.genshin.config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "key.category.genshin"
        ));

        elementConfig = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.genshin.elementconfig",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_M,
                "key.category.genshin"
        ));

        // Defaults to C, the same key as chihayaburu below, so by default one press reaches both
        // bindings.
        enableChargedJump = KeyBindingHelper.registerKeyBinding(new class_4666(
                "key.genshin.enablechargedjump",
                GLFW.GLFW_KEY_C,
                "key.category.genshin.anemo",
                () -> true
        ));

        activateWindfavoredState = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.genshin.activateanemoflight",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "key.category.genshin.anemo"
        ));

        chihayaburu = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.genshin.anemojump",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                "key.category.genshin.anemo"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
            String boundKey = config.method_1428();
            configKey = boundKey.toUpperCase().charAt(boundKey.length()-1);
        });

        ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
            // Without a player, nothing in this handler runs.
            if (minecraftClient.field_1724 == null){
                return;
            }

            if (elementConfig.method_1434()){
                class_310.method_1551().method_1507(new ElementalConfigScreen(class_2561.method_43473()));
            }

            if (anemoActive) {
                // The toggle key stays pressed between presses, so each press is taken once.
                if (enableChargedJump.method_1436()){
                    chargeJumpEnabled = !chargeJumpEnabled;
                }

                // Windfavored State
                if (activateWindfavoredState.method_1434()) {
                    // This press has already been handled, so nothing happens until the key is
                    // released. The return leaves the whole handler, so Chihayaburu input is not
                    // read while the key stays held.
                    if (windfavoredPressHandled){
                        return;
                    }

                    // A press during cooldown is used up, so after the cooldown ends the key must
                    // be released and pressed again.
                    if (WindfavoredCooldown.getWindfavoredStateCooldownTicks() > 0) {
                        windfavoredPressHandled = true;
                        return;
                    }

                    // Points above zero are read as flight in progress, so the same key both ends
                    // and begins flight.
                    if (WindfavoredFlight.getKuugoryokuPoints() > 0) {
                        WindfavoredFlight.endWindfavoredFlight(minecraftClient.field_1724);
                    } else {
                        WindfavoredFlight.beginWindfavoredFlight(minecraftClient.field_1724);
                    }

                    windfavoredPressHandled = true;
                } else {
                    windfavoredPressHandled = false;
                }

                // On the ground, holding for more than 20 ticks fires a 1.25 jump on the 21st tick
                // with a 160-tick cooldown. Releasing earlier gives the tap jump below. In the
                // air, the first held tick fires a 0.9 jump with a 100-tick cooldown.
                if (chihayaburu.method_1434()){
                    if (ChihayaburuCooldown.getChihayaburuCooldownTicks() > 0) {
                        // The charge does not grow while the cooldown runs, and the release branch
                        // below is not reached either.
                        return;
                    }

                    chihayaburuCharge++;
                    if (!minecraftClient.field_1724.method_24828() && chihayaburuCharge == 1) {
                        minecraftClient.field_1724.method_5783(class_3417.field_49049.comp_349(), 0.75f, 1.25f);
                        Chihayaburu.chihayaburuJump(minecraftClient, 0.9f);
                        ChihayaburuCooldown.setChihayaburuCooldownTicks(100);
                        chihayaburuCharge = 0;
                    }

                    if (chihayaburuCharge > 20) {
                        minecraftClient.field_1724.method_5783(class_3417.field_49049.comp_349(), 0.75f, 1.25f);
                        Chihayaburu.chihayaburuJump(minecraftClient, 1.25);
                        ChihayaburuCooldown.setChihayaburuCooldownTicks(160);
                        chihayaburuCharge = 0;
                    }
                } else {
                    // Release after 1 to 20 ticks gives a 0.75 tap jump.
                    if (chihayaburuCharge <= 20 && chihayaburuCharge > 0) {
                        minecraftClient.field_1724.method_5783(class_3417.field_49049.comp_349(), 0.75f, 1.25f);
                        Chihayaburu.chihayaburuJump(minecraftClient, 0.75);
                        ChihayaburuCooldown.setChihayaburuCooldownTicks(100);
                        chihayaburuCharge = 0;
                    }
                }
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(minecraftClient -> {
            if (anemoActive) {
                if (chargeJumpEnabled) {
                    ChargedJump.chargedJumpCharge(minecraftClient);
                    ChargedJump.chargedJump(minecraftClient);
                }

                // Windfavored State
                WindfavoredFlight.windfavoredRing(minecraftClient);
                WindfavoredFlight.windfavoredFlight(minecraftClient);
                WindfavoredFlight.kuugoryokuPointTick(minecraftClient);
            }

            // Cooldowns count down every tick, even when anemoActive is false.
            WindfavoredCooldown.windfavoredStateCooldownTicksDecrease(minecraftClient);
            ChihayaburuCooldown.chihayaburuCooldownTicksDecrease(minecraftClient);

            AnemoVisionCheck.checkAnemo(minecraftClient);
        });

        BlockRenderLayerMap.INSTANCE.putBlocks(
                class_1921.method_23581(), ModBlocks.COR_LAPIS_CLUSTER);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each of these handlers advances one step per client tick, and the ring handler is
            // given the current client world.
            SphereParticleHandler.tick();
            DelayedRingTaskHandler.tick(class_310.method_1551().field_1687);
            DelayedTaskHandler.tick();
            ExtendedTaskHandler.tick();
            ClaimVisionHandler.tick();
        });

        ClientEventHandler.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> ParticleShapes.tick());

        // Double jump for a player with an equipped Anemo Vision
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 != null && client.field_1687 != null) {
                class_1657 player = client.field_1724;

                // The jump key is read before the Vision check, but it is only stored at the end
                // if the check passes.
                boolean isJumpPressed = client.field_1690.field_1903.method_1434();

                boolean hasAnemo = false;
                for (class_1799 stack : player.method_31548().field_7547) {
                    if (stack.method_7909() instanceof AnemoVisionItem &&
                            stack.method_57825(class_9334.field_49641, false)) {
                        hasAnemo = true;
                        break;
                    }
                }
                // Without an equipped Anemo Vision the handler stops here, and wasJumpingLastTick
                // keeps its old value.
                if (!hasAnemo) return;

                if (player.method_24828()) {
                    hasDoubleJumped = false;
                }
                else if (!hasDoubleJumped && player.method_18798().field_1351 < 0 && isJumpPressed && !wasJumpingLastTick) {
                    player.method_5762(0, 0.8, 0);
                    player.field_6037 = true;

                    player.method_5783(class_3417.field_14869, 0.5f, 1.2f);

                    // Ten particles: x and z offsets in [-0.25, 0.25) and y in [0, 0.5), with
                    // horizontal speeds half the offset and vertical speed from 0.2 to 0.35.
                    for (int i = 0; i < 10; i++) {
                        double offsetX = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                        double offsetY = client.field_1687.field_9229.method_43058() * 0.5;
                        double offsetZ = (client.field_1687.field_9229.method_43058() - 0.5) * 0.5;
                        double velX = offsetX * 0.5;
                        double velY = 0.2 + offsetY * 0.3;
                        double velZ = offsetZ * 0.5;

                        client.field_1687.method_8406(
                                class_2398.field_11204,
                                player.method_23317() + offsetX,
                                player.method_23318() + 0.5 + offsetY,  // Start particles slightly above feet
                                player.method_23321() + offsetZ,
                                velX, velY, velZ
                        );
                    }

                    hasDoubleJumped = true;
                }

                wasJumpingLastTick = isJumpPressed;
            }
        });

        // Enhanced movement for hydro player in water
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 != null && client.field_1687 != null) {
                class_1657 player = client.field_1724;

                // Get block at player's feet level
                class_2338 feetPos = class_2338.method_49637(
                        player.method_23317(),
                        player.method_23318() - 0.1,  // Slightly below feet
                        player.method_23321()
                );

                // Only run if player is actually in water
                if (!client.field_1687.method_8316(feetPos).method_39360(class_3612.field_15910)) {
                    return;
                }

                boolean hasHydro = false;
                for (class_1799 stack : player.method_31548().field_7547) {
                    if (stack.method_7909() instanceof HydroVisionItem &&
                            stack.method_57825(class_9334.field_49641, false)) {
                        hasHydro = true;
                        break;
                    }
                }
                if (!hasHydro) return;

                // A sneaking player is left alone, including the fall-distance and ground resets
                // at the end.
                if(player.method_5715()) {
                    return;
                }

                // The target height is 0.9 above the bottom of the water block; for block 62 it is
                // 62.9.
                double targetY = feetPos.method_10264() + 0.9;

                double heightDiff = targetY - player.method_23318();

                // A player more than 0.01 below the target rises at a fixed 0.075 per tick,
                // horizontal speed unchanged. For example, feet at 62.5 give a gap of 0.4, so the
                // player rises and a ring of particles appears.
                if (heightDiff > 0.01) {
                    player.method_18800(player.method_18798().field_1352, 0.075, player.method_18798().field_1350);

                    double radius = 0.75;
                    int particleCount = 32;

                    for (int i = 0; i < particleCount; i++) {
                        // Equal steps of 2π/32 radians, 11.25 degrees, put the 32 particles on a
                        // circle of radius 0.75 just above the target height.
                        double angle = (2 * Math.PI * i) / particleCount; // Distribute particles evenly in a circle

                        double offsetX = radius * Math.cos(angle);
                        double offsetZ = radius * Math.sin(angle);

                        client.field_1687.method_8406(class_2398.field_11202,
                                player.method_23317() + offsetX,
                                targetY + 0.1,
                                player.method_23321() + offsetZ,
                                0.0, 0.05, 0.0);
                    }
                } else if (!(heightDiff < -0.01)) {
                    player.method_18800(player.method_18798().field_1352, 0, player.method_18798().field_1350);
                    // Splash particles need both horizontal components non-zero, so moving exactly
                    // along one axis gives none.
                    if (player.method_18798().field_1352 != 0 && player.method_18798().field_1350 != 0) {
                        Random random = new Random();

                        boolean isSprinting = player.method_5624();
                        // Sprinting makes 10 particles and walking 5, each within 0.6 of the
                        // player on x and z, with x and z speeds in [0, 0.8).
                        if (isSprinting) {          // Check if the player is sprinting
                            for (int i = 0; i < 10; i++) {

                                client.field_1687.method_8406(class_2398.field_11202,
                                        player.method_23317() + random.nextDouble(0.6) - random.nextDouble(0.6),
                                        targetY + 0.1,
                                        player.method_23321() + random.nextDouble(0.6) - random.nextDouble(0.6),
                                        random.nextDouble(0.8), 0.1, random.nextDouble(0.8));
                            }
                        } else {
                            for (int i = 0; i < 5; i++) {

                                client.field_1687.method_8406(class_2398.field_11202,
                                        player.method_23317() + random.nextDouble(0.6) - random.nextDouble(0.6),
                                        targetY + 0.1,
                                        player.method_23321() + random.nextDouble(0.6) - random.nextDouble(0.6),
                                        random.nextDouble(0.8), 0.1, random.nextDouble(0.8));
                            }
                        }
                    }
                }

                // Reached in every non-sneaking case above, so fall distance never builds up and
                // the player counts as on the ground while held at the surface.
                player.field_6017 = 0;
                player.method_24830(true);
            }
        });
    }
}
