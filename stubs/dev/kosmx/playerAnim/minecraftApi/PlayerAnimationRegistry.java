/*
 * Loads a file when first asked, reading only name and endTick; the library loads all files, with
 * keyframes, on resource reload.
 */
package dev.kosmx.playerAnim.minecraftApi;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.class_2960;

/** Plain stand-in for the player-animation library's registry: loads assets/NAMESPACE/player_animation/PATH.json for an id. */
public final class PlayerAnimationRegistry {
    private static final Map<class_2960, KeyframeAnimation> LOADED = new HashMap<>();

    /** The animation with that id, or null when there is none. */
    public static KeyframeAnimation getAnimation(class_2960 id) {
        return LOADED.computeIfAbsent(id, PlayerAnimationRegistry::load);
    }

    private static KeyframeAnimation load(class_2960 id) {
        InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id.getNamespace() + "/player_animation/" + id.getPath() + ".json");
        if (in == null) return null;
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        return new KeyframeAnimation(id.toString(), json.get("name").getAsString(), json.getAsJsonObject("emote").get("endTick").getAsInt());
    }
}
