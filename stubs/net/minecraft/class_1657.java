package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Plain stand-in for the game's player (class_1657): inventory, abilities, game mode and messages. */
public class class_1657 extends class_1309 {
    private class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    public boolean creative;

    public class_1657(class_1937 world, GameProfile profile) {
        super(world, profile.getId(), profile.getName());
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The host's two players share one inventory. */
    public void shareInventory(class_1657 other) {
        inventory = other.inventory;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /** Sends the abilities to the client; both sides are one game here, so there is nothing to send. */
    public void method_7355() {
    }

    public boolean method_56992() {
        return creative;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.field_7547.get(inventory.selectedSlot) : super.method_5998(hand);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.selectedSlot, stack);
        else super.method_6122(hand, stack);
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        world.recordMessage((actionBar ? "action bar: " : "chat: ") + message.getString());
    }

    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }
}
