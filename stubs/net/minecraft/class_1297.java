package net.minecraft;

import java.util.UUID;

/** Plain stand-in for the game's entity (class_1297): position, velocity, rotation and flags; nothing moves by itself. */
public class class_1297 {
    protected class_1937 world;
    protected final UUID uuid;
    protected String name;
    public double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    public boolean onGround, sneaking, sprinting;
    public float yaw, pitch, headYaw, bodyYaw;
    /** Last tick's yaw and pitch. */
    public float field_5982, field_6004;
    /** Fall distance. */
    public float field_6017;
    /** Set when the velocity was changed from outside, so it is sent on. */
    public boolean field_6037;
    /** A flag the mod sets on a player it holds in place. */
    public boolean field_6007;
    public float height = 1.8f;
    public float eyeHeight = 1.62f;

    public class_1297(class_1937 world, UUID uuid, String name) {
        this.world = world;
        this.uuid = uuid;
        this.name = name;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /**
     * Sets only the coordinates; the game also moves the bounding box and block position.
     */
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_5791() {
        return headYaw;
    }

    public void method_5636(float bodyYaw) {
        this.bodyYaw = bodyYaw;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    /**
     * Plain name only; the game adds team formatting and a hover event.
     */
    public class_2561 method_5476() {
        return method_5477();
    }

    public class_1937 method_37908() {
        return world;
    }

    public float method_5751() {
        return eyeHeight;
    }

    public double method_23323(double heightScale) {
        return y + height * heightScale;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /** The unit vector the entity looks along, from its pitch and yaw in degrees. */
    public class_243 method_5828(float tickDelta) {
        // Ignores tickDelta and reads the current pitch and yaw; the game interpolates from last
        // tick's values by tickDelta.
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.recordSound(sound, x, y, z, volume, pitch);
    }
}
