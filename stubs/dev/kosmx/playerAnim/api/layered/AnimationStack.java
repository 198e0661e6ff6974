package dev.kosmx.playerAnim.api.layered;

import java.util.Map;
import java.util.TreeMap;

/** Plain stand-in for the player-animation library's stack of a player's layers, by priority. */
public class AnimationStack {
    private final Map<Integer, IAnimation> layers = new TreeMap<>();

    public void addAnimLayer(int priority, IAnimation layer) {
        layers.put(priority, layer);
    }

    public Map<Integer, IAnimation> getLayers() {
        return layers;
    }
}
