/*
 * Builds the /genshin command tree with Brigadier: a grantvision branch that takes an element
 * word, and a test branch with locktest, resonatetest and windfavored, each of which takes an
 * integer. Every executor reads its argument from the context, sends a feedback line to the
 * command source, passes the source's player or the number to a helper in another package, and
 * returns 1. None of this exists until GenshinCommandNode is called with a dispatcher, since
 * registerModCommands only writes a log line.
 */
package quadadex.genshin.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import quadadex.genshin.Genshin;
import quadadex.genshin.abilities.ModAnimations;
import quadadex.genshin.anemo_abilities.windfavored.WindfavoredFlight;
import quadadex.genshin.particle.ModParticles;
import quadadex.genshin.particle_task.SphereParticleHandler;
import quadadex.genshin.util.PlayerLockHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_5498;

public class ModCommands {
    /**
     * Identifier with namespace genshin and path vision_resonate, created once when the class
     * loads and read by other classes through this constant.
     */
    public static final class_2960 VISION_RESONATE_PACKET_ID =
            class_2960.method_60655("genshin", "vision_resonate");

    // Registers the /genshin command tree on the given dispatcher
    public static void GenshinCommandNode(CommandDispatcher<class_2168> dispatcher) {
        // Only the argument nodes carry executes, so typing just /genshin, /genshin grantvision or
        // /genshin test stops at a node with no command and fails; every runnable form ends with
        // its argument.
        dispatcher.register(
                class_2170.method_9247("genshin")
                        // Sub Literal args and execution to do action for command
                        .then(
                                class_2170.method_9247("grantvision")
                                        .then(
                                                class_2170.method_9244("element", StringArgumentType.string())
                                                        .executes(context -> {
                                                            // string() accepts one word or a quoted phrase, and
                                                            // the switch below matches it case-sensitively, so
                                                            // Anemo or "pyro " match no case.
                                                            String element = StringArgumentType.getString(context, "element");
                                                            // Fallback particle for any element the switch does
                                                            // not name: /genshin grantvision wind still prints
                                                            // Granting wind vision and still draws both spheres
                                                            // with this particle.
                                                            class_2394 elementParticle = class_2398.field_49139;
                                                            // Arrow cases never fall through and there is no
                                                            // default branch, so an unmatched string just leaves
                                                            // the fallback in place.
                                                            switch (element) {
                                                                case "anemo" -> elementParticle = class_2398.field_50252;
                                                                case "geo" -> elementParticle = class_2398.field_29642;
                                                                case "electro" -> elementParticle = class_2398.field_29644;
                                                                case "dendro" -> elementParticle = class_2398.field_28803;
                                                                case "hydro" -> elementParticle = class_2398.field_11202;
                                                                case "pyro" -> elementParticle = class_2398.field_27783;
                                                                // Cryo is the one element whose particle comes from
                                                                // ModParticles instead of a class_2398 field.
                                                                case "cryo" -> elementParticle = ModParticles.CRYO_SNOWFLAKE_PARTICLE;
                                                            }
                                                            // The feedback is sent before any sphere is
                                                            // triggered, so it is already out even if a later
                                                            // call throws.
                                                            context.getSource().method_9226(() -> class_2561.method_43470("Granting " + element + " vision"), false);
                                                            // Both calls use the same player and particle; the
                                                            // second is the four-argument overload with an extra
                                                            // false, and both run for every element, matched or
                                                            // not.
                                                            SphereParticleHandler.triggerSphere(context.getSource().method_9207(), elementParticle, true);
                                                            SphereParticleHandler.triggerSphere(context.getSource().method_9207(), elementParticle, true, false);
                                                            return 1;
                                                        })
                                        )
                        ).then(
                                class_2170.method_9247("test")
                                        .then(
                                                class_2170.method_9247("locktest").then(
                                                        class_2170.method_9244("duration", IntegerArgumentType.integer())
                                                                .executes(context -> {
                                                                    // get variables from registering command, ie above compositions
                                                                    int duration = IntegerArgumentType.getInteger(context, "duration");

                                                                    // send the feedback text to the command source
                                                                    context.getSource().method_9226(() -> class_2561.method_43470("Locking movement and camera for " + duration + " ticks"), false);

                                                                    // switch the client camera perspective before locking,
                                                                    // on the client's thread; a dedicated server has no
                                                                    // client
                                                                    if (!context.getSource().method_9211().method_3816()) {
                                                                        // The lambda looks up the client again when it runs
                                                                        // on the client thread and sets the perspective held
                                                                        // by field_1690 to class_5498.field_26666, the same
                                                                        // value whatever the duration.
                                                                        class_310.method_1551().execute(() -> class_310.method_1551().field_1690.method_31043(class_5498.field_26666));
                                                                    }

                                                                    // integer() has no bounds, so a zero or negative
                                                                    // duration reaches scheduleTask unchanged. The
                                                                    // camera switch is queued by the time the lock is
                                                                    // scheduled.
                                                                    PlayerLockHandler.scheduleTask(duration,context.getSource().method_9207());

                                                                    // return 1 to signal command complete
                                                                    return 1;
                                                                })
                                                )
                                        ).then(class_2170.method_9247("resonatetest").then(
                                                class_2170.method_9244("value",IntegerArgumentType.integer())
                                                .executes(context -> {
                                                    // value only appears in the feedback text below; the
                                                    // animation call receives no part of it, so 5 and -5
                                                    // play the same animation.
                                                    int value = IntegerArgumentType.getInteger(context,"value");
                                                    context.getSource().method_9226(() -> class_2561.method_43470("Executing resonatetest " + value), false);
                                                    // World, player and hand are all read from the
                                                    // command source when the command runs, so the
                                                    // animation plays for whoever ran it.
                                                    class_1937 world = context.getSource().method_9225();
                                                    class_1657 player = context.getSource().method_9207();
                                                    class_1268 hand = player.method_6058();
                                                    // Particle and sound are fixed constants here and
                                                    // are not chosen by the value argument.
                                                    ModAnimations.visionResonateAnimation(world,player,hand, class_2398.field_11204,class_3417.field_15152);
                                                    return 1;

                                                })
                                        )).then(
                                                class_2170.method_9247("windfavored")
                                                        .then(
                                                                class_2170.method_9244("kuugoryoku points",IntegerArgumentType.integer())
                                                                        .executes(context -> {
                                                                            // The argument is read twice, here and in the
                                                                            // message, and gives the same number both times; the
                                                                            // static setter receives only that number and no
                                                                            // player, and integer() lets zero or negatives
                                                                            // through.
                                                                            WindfavoredFlight.setKuugoryokuPoints(IntegerArgumentType.getInteger(context,"kuugoryoku points"));
                                                                            // Send feedback for command
                                                                            context.getSource().method_9226(() -> class_2561.method_43470("Activated Windfavored state with a duration of " +
                                                                                    IntegerArgumentType.getInteger(context,"kuugoryoku points") + " ticks"), false);
                                                                            return 1;
                                                                        })
                                                        )
                                        )
                        )
        );
    }

    /**
     * Only logs and never touches a dispatcher, so the command tree exists only after
     * GenshinCommandNode has been called with one.
     */
    public static void registerModCommands() {
        Genshin.LOGGER.info("Registering Mod Commands for genshin");
    }

}
