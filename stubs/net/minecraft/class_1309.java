package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/** Plain stand-in for the game's living entity (class_1309): hands, item use and damage. */
public class class_1309 extends class_1297 {
    private class_1799 mainHand = class_1799.EMPTY;
    private class_1799 offHand = class_1799.EMPTY;
    private class_1268 activeHand;
    public float health = 20;

    public class_1309(class_1937 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    /** Whether the entity can stand on the given fluid; a plain living entity cannot. */
    public boolean method_26319(class_3610 state) {
        return false;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public class_1268 method_6058() {
        return activeHand == null ? class_1268.field_5808 : activeHand;
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    public void stopUsingItem() {
        activeHand = null;
    }

    /** The entity this one last attacked; none is kept here. */
    public class_1309 method_6052() {
        return null;
    }

    /** Takes damage, then fires ServerLivingEntityEvents.AFTER_DAMAGE as the game does. */
    public void damage(class_1282 source, float amount) {
        health -= amount;
        for (ServerLivingEntityEvents.AfterDamage listener : ServerLivingEntityEvents.AFTER_DAMAGE.listeners()) {
            listener.afterDamage(this, source, amount, amount, false);
        }
    }
}
