// Part of the stand-in host: a plain stand-in for the game itself, one single-player game in one thread that takes player input as text.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * The client is made first, the mod is loaded into it, then the integrated server starts with its
 * world, the player and a mob 2 blocks east of the player, and the client joins with its own world
 * and player. There are no physics: things move only by input and by the mod's code.
 */
public final class Game {
    public final class_310 client = new class_310();
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 serverWorld = server.getOverworld();
    public final class_3222 serverPlayer;
    public final class_638 clientWorld = new class_638();
    public final class_746 player;
    public final class_1309 mob;
    private final Set<class_304> held = new HashSet<>();
    private final Map<Integer, IAnimation> shownAnimations = new HashMap<>();
    private class_437 shownScreen;
    private class_5498 shownPerspective;

    public Game() throws Exception {
        Loader.loadMods();
        ParticleFactoryRegistry.getInstance().loadPending();

        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
            callback.register(dispatcher, new RegistryAccess(), class_2170.class_5364.INTEGRATED);
        }
        server.setCommandDispatcher(dispatcher);

        // The UUID comes from the bare name "Steve", while offline-mode Minecraft hashes
        // "OfflinePlayer:" followed by the name.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Steve".getBytes(StandardCharsets.UTF_8)), "Steve");
        serverPlayer = new class_3222(serverWorld, profile);
        server.method_3760().method_14571().add(serverPlayer);
        mob = new class_1309(serverWorld, UUID.randomUUID(), "Mob");

        player = new class_746(clientWorld, profile);
        player.shareInventory(serverPlayer);
        client.field_1687 = clientWorld;
        client.field_1724 = player;
        client.integratedServerRunning = true;
        for (class_1657 p : new class_1657[]{serverPlayer, player}) {
            p.setPosition(0, 64, 0);
            p.onGround = true;
        }
        mob.setPosition(2, 64, 0);
        mob.onGround = true;
        shownPerspective = client.field_1690.getPerspective();
    }

    /** The command registry access handed to the command callbacks; the mod reads nothing from it. */
    private static final class RegistryAccess implements net.minecraft.class_7157 {
    }

    /** One game tick: the server's (not while paused), then the client's. */
    public void tick() {
        // Of the server's work only method_7357().tick() and the end-server-tick listeners run;
        // worlds and entities are never ticked, unlike in Minecraft.
        if (!client.paused) {
            serverPlayer.method_7357().tick();
            for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners()) {
                listener.onEndTick(server);
            }
        }
        client.runTasks();
        for (class_304 key : keys()) {
            key.setKeyDown(held.contains(key));
        }
        player.field_3913.field_3904 = held.contains(client.field_1690.field_1903);
        player.field_3913.field_3903 = held.contains(client.field_1690.field_1832);
        holdOnFluid(player);
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(client);
        }
        player.field_5982 = player.yaw;
        player.field_6004 = player.pitch;
        clientWorld.tickParticles();
    }

    /** The one rule the host applies: a player on a fluid it can walk on is held on it. */
    private void holdOnFluid(class_1657 p) {
        class_3610 fluid = p.method_37908().method_8316(feet(p));
        if (!fluid.method_39360(class_3612.EMPTY) && p.method_26319(fluid)) {
            p.onGround = true;
            if (p.method_18798().field_1351 < 0) {
                p.method_18800(p.method_18798().field_1352, 0, p.method_18798().field_1350);
            }
        }
    }

    private static class_2338 feet(class_1657 p) {
        return class_2338.method_49637(p.x, p.y - 0.1, p.z);
    }

    private List<class_304> keys() {
        List<class_304> keys = new ArrayList<>(KeyBindingHelper.bindings());
        keys.add(client.field_1690.field_1903);
        keys.add(client.field_1690.field_1832);
        return keys;
    }

    /** Right-click with the main-hand stack: on the client, then on the server; an item in use is held, then released. */
    public void use(int ticks) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        class_1792 item = stack.method_7909();
        item.method_7836(clientWorld, player, class_1268.field_5808);
        item.method_7836(serverWorld, serverPlayer, class_1268.field_5808);
        if (player.method_6115() || serverPlayer.method_6115()) {
            for (int i = 0; i < ticks; i++) tick();
            int remaining = item.method_7881(stack, serverPlayer) - ticks;
            item.method_7840(stack, clientWorld, player, remaining);
            item.method_7840(stack, serverWorld, serverPlayer, remaining);
            player.stopUsingItem();
            serverPlayer.stopUsingItem();
        }
    }

    public void command(String command) {
        try {
            server.getCommandDispatcher().execute(command, new class_2168(server, serverPlayer));
        } catch (CommandSyntaxException e) {
            // Minecraft sends a syntax error back to the command source as feedback; here it
            // becomes a recorded world message, and any other exception from the command reaches
            // the catch in main.
            serverWorld.recordMessage("error: " + e.getMessage());
        }
    }

    /** One frame: the HUD, then the open screen. */
    public class_332 render() {
        class_332 context = new class_332();
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) {
            callback.onHudRender(context, 0);
        }
        if (client.currentScreen != null) client.currentScreen.method_25394(context, 0, 0, 0);
        return context;
    }

    /** A group's entries in order: its own, then those added through the modify-entries event. */
    public List<class_1799> tab(class_2960 id) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        class_1761 group = class_7923.field_44687.get(id);
        if (group != null) group.collect(entries);
        for (ItemGroupEvents.ModifyEntries listener : ItemGroupEvents.modifyEntriesEvent(new class_5321<>(id)).listeners()) {
            listener.modifyEntries(entries);
        }
        return entries.stacks;
    }

    /** Handles one line of input and returns what the game recorded meanwhile. */
    public String handle(String line) {
        serverWorld.clearRecords();
        clientWorld.clearRecords();
        StringBuilder out = new StringBuilder();
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "" -> {
            }
            case "give" -> player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.get(class_2960.parse(w[1]))));
            case "use" -> use(w.length > 1 ? Integer.parseInt(w[1]) : 0);
            case "key" -> {
                List<class_304> keys = keysNamed(w[1]);
                held.addAll(keys);
                // Minecraft sees key presses whenever they arrive; here a key is down for whole
                // ticks: "key r 3" holds the matching keys for 3 ticks, releases them and runs a
                // fourth tick so the release is seen.
                for (int i = w.length > 2 ? Integer.parseInt(w[2]) : 1; i > 0; i--) tick();
                keys.forEach(held::remove);
                tick();
            }
            case "attack" -> mob.damage(new class_1282(serverPlayer), 1);
            case "set" -> set(w);
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
            }
            case "tooltip" -> {
                class_1799 stack = player.method_5998(class_1268.field_5808);
                List<class_2561> lines = new ArrayList<>();
                stack.method_7909().method_7851(stack, class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
                lines.forEach(text -> out.append("tooltip: ").append(text.getString()).append('\n'));
            }
            case "render" -> render().draws.forEach(d -> out.append(String.format("draw: %s at (%d, %d) size %d x %d%s%n",
                    d.what(), d.x(), d.y(), d.width(), d.height(), d.found() ? "" : " (texture not found)")));
            case "tab" -> tab(class_2960.parse(w[1])).forEach(stack -> out.append("entry: ").append(stack.method_7909()).append('\n'));
            case "state" -> state(out);
            default -> {
                if (line.startsWith("/")) command(line.trim().substring(1));
                else out.append("unknown input: ").append(line).append('\n');
            }
        }
        report(out);
        return out.toString();
    }

    private List<class_304> keysNamed(String name) {
        if (name.equals("jump")) return List.of(client.field_1690.field_1903);
        if (name.equals("sneak")) return List.of(client.field_1690.field_1832);
        // The first letter's uppercase character code is the key code looked for: "r" gives 82,
        // any later letters are ignored, and a name with no matching binding yields an empty list,
        // so the ticks still run with nothing held.
        int code = name.toUpperCase(Locale.ROOT).charAt(0);
        return KeyBindingHelper.bindings().stream().filter(key -> key.getCode() == code).toList();
    }

    private void set(String[] w) {
        boolean on = w.length > 2 && Boolean.parseBoolean(w[2]);
        for (class_1657 p : new class_1657[]{player, serverPlayer}) {
            switch (w[1]) {
                case "pos" -> p.setPosition(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                case "velocity" -> p.method_18800(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                case "ground" -> p.onGround = on;
                case "sneaking" -> p.sneaking = on;
                case "sprinting" -> p.sprinting = on;
                case "creative" -> p.creative = on;
                case "using" -> {
                    if (on) p.method_6019(class_1268.field_5810);
                    else p.stopUsingItem();
                }
                case "name" -> p.setName(w[2]);
                case "water" -> p.method_37908().setWater(feet(p), on);
                case "paused" -> client.paused = on;
                default -> throw new IllegalArgumentException("unknown setting " + w[1]);
            }
        }
    }

    private void state(StringBuilder out) {
        class_746 p = player;
        out.append(String.format("player: pos %s velocity %s on ground %b flying %b allow flying %b fall distance %.2f yaw %.1f pitch %.1f%n",
                p.method_19538(), p.method_18798(), p.onGround, p.method_31549().field_7479, p.method_31549().field_7478, p.field_6017, p.yaw, p.pitch));
        class_1799 stack = p.method_5998(class_1268.field_5808);
        out.append(String.format("main hand: %s glint %s owner %s%n", stack, stack.method_57824(class_9334.field_49641),
                stack.method_57824(quadadex.genshin.component.ModComponents.VISION_OWNER)));
        PlayerAnimationAccess.getPlayerAnimLayer(p).getLayers().forEach((priority, layer) ->
                out.append("layer ").append(priority).append(": ").append(describe(layer)).append('\n'));
        out.append("camera: ").append(client.field_1690.getPerspective()).append('\n');
        out.append("screen: ").append(client.currentScreen == null ? "none" : client.currentScreen.getClass().getSimpleName()).append('\n');
        out.append("mob: pos ").append(mob.method_19538()).append(" velocity ").append(mob.method_18798()).append('\n');
    }

    /** What a layer plays: a modifier layer's animation, or the layer itself. */
    private static IAnimation playing(IAnimation layer) {
        return layer instanceof ModifierLayer<?> modifier ? modifier.getAnimation() : layer;
    }

    private static String describe(IAnimation layer) {
        if (!(playing(layer) instanceof KeyframeAnimationPlayer keyframes)) return "no animation";
        KeyframeAnimation data = keyframes.getData();
        StringBuilder off = new StringBuilder();
        for (String part : KeyframeAnimation.PARTS) {
            if (!data.isEnabled(part)) off.append(' ').append(part);
        }
        return "animation " + data.getId() + " (" + data.getLength() + " ticks" + (off.length() > 0 ? ", off:" + off : "") + ")";
    }

    /** What the game recorded since the line began: messages, sounds, particles, animations, screen and camera. */
    private void report(StringBuilder out) {
        for (class_1937 world : new class_1937[]{serverWorld, clientWorld}) {
            String side = world.field_9236 ? "client" : "server";
            world.messages.forEach(m -> out.append(m).append('\n'));
            world.sounds.forEach(s -> out.append(String.format("sound (%s): %s at (%.2f, %.2f, %.2f) volume %.2f pitch %.2f%n",
                    side, s.id(), s.x(), s.y(), s.z(), s.volume(), s.pitch())));
            Map<String, int[]> counts = new LinkedHashMap<>();
            Map<String, String> built = new HashMap<>();
            for (class_1937.Particle particle : world.particles) {
                counts.computeIfAbsent(particle.type(), t -> new int[1])[0]++;
                if (particle.built() != null) built.put(particle.type(), particle.built());
            }
            counts.forEach((type, n) -> out.append(String.format("particles (%s): %d %s%s%n", side, n[0], type,
                    built.containsKey(type) ? ", built as " + built.get(type) : "")));
        }
        PlayerAnimationAccess.getPlayerAnimLayer(player).getLayers().forEach((priority, layer) -> {
            IAnimation playing = playing(layer);
            // Map.put returns the animation stored before for that priority, so a start is
            // reported only when a different object begins playing; the same object playing again
            // is not reported.
            if (playing != null && playing != shownAnimations.put(priority, playing)) {
                out.append("layer ").append(priority).append(" started ").append(describe(layer)).append('\n');
            }
        });
        if (client.currentScreen != shownScreen) {
            shownScreen = client.currentScreen;
            out.append("screen opened: ").append(shownScreen == null ? "none" : shownScreen.getClass().getSimpleName()).append('\n');
        }
        if (client.field_1690.getPerspective() != shownPerspective) {
            shownPerspective = client.field_1690.getPerspective();
            out.append("camera: ").append(shownPerspective).append('\n');
        }
    }

    /** The start: loads the mod, then reads one action a line from standard input. */
    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println("> " + line);
            try {
                System.out.print(game.handle(line));
            } catch (RuntimeException e) {
                System.out.println("failed: " + e);
                e.printStackTrace();
            }
            System.out.flush();
        }
    }
}
