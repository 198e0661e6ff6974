/*
 * Registers the mod's server-side content and hooks when the mod initializes. A server tick hook
 * drives PlayerLockHandler. An after-damage hook lets a player carrying an equipped Anemo Vision
 * knock the damaged entity away, limited by a cooldown that all players share. A command callback
 * builds the mod's command tree. The other registrations run once, in the order written, while the
 * effect and packet identifiers are created when the class loads.
 */
package quadadex.genshin;

import quadadex.genshin.abilities.ModAbilities;
import quadadex.genshin.abilities.ParticleShapes;
import quadadex.genshin.block.ModBlocks;
import quadadex.genshin.command.ModCommands;
import quadadex.genshin.component.ModComponents;
import quadadex.genshin.effect.AnemoEffect;
import quadadex.genshin.event.ModEvents;
import quadadex.genshin.gamerule.ModGameRules;
import quadadex.genshin.item.ModItemGroups;
import quadadex.genshin.item.ModItems;
import quadadex.genshin.item.custom.vision_items.AnemoVisionItem;
import quadadex.genshin.particle.ModParticles;
import quadadex.genshin.util.DelayedTaskHandler;
import quadadex.genshin.util.PlayerLockHandler;
import quadadex.genshin.util.VisionCooldownManager;

import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Genshin implements ModInitializer {
	/**
	 * Namespace for the logger and for both identifiers built below.
	 */
	public static final String MOD_ID = "genshin";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Registered during class initialization, so it exists before onInitialize runs.
	 */
	public static final class_6880<class_1291> ANEMO_EFFECT = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655(Genshin.MOD_ID, "anemo"), new AnemoEffect());

	/**
	 * Only the identifier is built here; nothing in this class registers or sends the packet.
	 */
	public static final class_2960 PARTICLE_PACKET = class_2960.method_60655(MOD_ID, "particle_packet");

	@Override
	public void onInitialize() {

		ServerTickEvents.END_SERVER_TICK.register(minecraftServer -> {
            PlayerLockHandler.tick();
        });

		// One counter shared by every player and every damage event, so one knockback blocks all
		// others until it resets; it is held in an AtomicInteger so the lambda can change it.
		AtomicInteger cooldownTicks = new AtomicInteger();
		ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {

			// Check if damage was caused by a player
			if (source.method_5529() instanceof class_1657 player) {
				// While the counter is non-zero, damage passes through with no knockback.
				if (cooldownTicks.get() == 0){
					// Check if the player has an Anemo Vision
					for (class_1799 stack : player.method_31548().field_7547) {
						if (stack.method_7909() instanceof AnemoVisionItem &&

								// Check if the Anemo Vision equipped
								stack.method_57825(class_9334.field_49641, false)) {

							// Knock the target away from the player
							class_243 direction = entity.method_19538().method_1020(player.method_19538()).method_1029();
							double strength = 1.25;

							// The push is the direction times 1.25 on each horizontal axis plus a
							// fixed 0.2 upward, and the direction's vertical part is dropped; for
							// example, direction (0.6, 0, 0.8) gives (0.75, 0.2, 1.0).
							entity.method_5762(
									direction.field_1352 * strength,
									0.2,
									direction.field_1350 * strength
							);

							player.method_5783(class_3417.field_47195, 0.5f, 1.2f);
							ModAbilities.elementalAttackHit(player, entity, class_2398.field_11204);
							entity.field_6037 = true;
							// The same 30 is passed as the delay of the task that sets the counter
							// back to 0.
							cooldownTicks.set(30);
							DelayedTaskHandler.scheduleTask(cooldownTicks.get(), () -> cooldownTicks.set(0));
						}

					}
				}
			}
		});

		// registerModCommands runs before the command node is added to the dispatcher, each time
		// this callback fires.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			ModCommands.registerModCommands();

			// Register the commands
			ModCommands.GenshinCommandNode(dispatcher);
		});

		ModItemGroups.registerItemGroups();

		ModEvents.registerModEvents();

		ModItems.registerModItems();

		ModBlocks.registerModBlocks();

		ModGameRules.registerModGameRules();

		ParticleShapes.registerParticleShapes();

		ModParticles.registerParticles();

		ModComponents.registerDataComponentTypes();

		// Set up after all the registrations above.
		VisionCooldownManager.init();
	}
}
