/*
 * Particles, sounds and messages are only added to the public lists, never drawn, played or sent.
 * A fluid query finds water only at positions marked with setWater and no fluid anywhere else.
 * clearRecords empties all three lists.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Plain stand-in for the game's world (class_1937): water blocks, game rules, and a record of particles, sounds and messages. */
public abstract class class_1937 {
    /** A spawned particle; built names the particle class a factory built for it, or is null. */
    public record Particle(String type, double x, double y, double z, double vx, double vy, double vz, String built) {
    }

    public record Sound(String id, double x, double y, double z, float volume, float pitch) {
    }

    public final boolean field_9236;
    /**
     * Seeded with 0, unlike the game's world random, so random spreads repeat from run to run.
     */
    public final class_5819 field_9229 = new class_5819(0);
    private final class_1928 gameRules = new class_1928();
    private final Set<class_2338> water = new HashSet<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public void setWater(class_2338 pos, boolean isWater) {
        if (isWater) water.add(pos);
        else water.remove(pos);
    }

    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(water.contains(pos) ? class_3612.field_15910 : class_3612.EMPTY);
    }

    /** Adds a particle to be drawn; only a client world draws, so here it does nothing. */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    protected void recordParticle(class_2394 particle, double x, double y, double z, double vx, double vy, double vz, String built) {
        particles.add(new Particle(class_7923.field_41180.getId(particle.method_10295()).toString(), x, y, z, vx, vy, vz, built));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        recordSound(sound, x, y, z, volume, pitch);
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        recordSound(sound.comp_349(), x, y, z, volume, pitch);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        recordSound(sound, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, volume, pitch);
    }

    public void recordSound(class_3414 sound, double x, double y, double z, float volume, float pitch) {
        sounds.add(new Sound(sound.toString(), x, y, z, volume, pitch));
    }

    public void recordMessage(String message) {
        messages.add(message);
    }

    public void clearRecords() {
        particles.clear();
        sounds.clear();
        messages.clear();
    }
}
