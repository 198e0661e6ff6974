/*
 * Holds only an id, a name, a length and an on/off flag for each body part, and its builder edits
 * only those flags; the library's animation also keeps each part's keyframed moves.
 */
package dev.kosmx.playerAnim.core.data;

import java.util.LinkedHashMap;
import java.util.Map;

/** Plain stand-in for the player-animation library's keyframe animation: an id, a name, a length and body parts that can be disabled. */
public class KeyframeAnimation {
    public static final String[] PARTS = {"head", "body", "rightArm", "leftArm", "rightLeg", "leftLeg"};

    private final String id;
    private final String name;
    private final int length;
    private final Map<String, Boolean> enabledParts;

    public KeyframeAnimation(String id, String name, int length) {
        this(id, name, length, new LinkedHashMap<>());
        for (String part : PARTS) enabledParts.put(part, true);
    }

    private KeyframeAnimation(String id, String name, int length, Map<String, Boolean> enabledParts) {
        this.id = id;
        this.name = name;
        this.length = length;
        this.enabledParts = enabledParts;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLength() {
        return length;
    }

    public boolean isEnabled(String part) {
        return enabledParts.get(part);
    }

    public AnimationBuilder mutableCopy() {
        return new AnimationBuilder(this);
    }

    /** A copy whose parts can be changed, then built into a new animation. */
    public static class AnimationBuilder {
        private final KeyframeAnimation source;
        private final Map<String, StateCollection> parts = new LinkedHashMap<>();

        AnimationBuilder(KeyframeAnimation source) {
            this.source = source;
            source.enabledParts.forEach((part, enabled) -> parts.put(part, new StateCollection(enabled)));
        }

        public StateCollection getPart(String name) {
            return parts.get(name);
        }

        public KeyframeAnimation build() {
            Map<String, Boolean> enabled = new LinkedHashMap<>();
            parts.forEach((part, state) -> enabled.put(part, state.enabled));
            return new KeyframeAnimation(source.id, source.name, source.length, enabled);
        }
    }

    /** One body part's state. */
    public static class StateCollection {
        private boolean enabled;

        StateCollection(boolean enabled) {
            this.enabled = enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
