/*
 * Lets a player walk on a fluid when some stack in inventory list field_7547 holds a
 * HydroVisionItem, that stack's method_57825 check on class_9334.field_49641 is true, and the
 * fluid state matches class_3612.field_15910. The injection runs at the head of canWalkOnFluid and
 * only forces true; in every other case the original method decides.
 */
package quadadex.genshin.mixin;

import quadadex.genshin.item.custom.vision_items.HydroVisionItem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "canWalkOnFluid", at = @At("HEAD"), cancellable = true)
    private void genshin$walkOnWater(class_3610 state, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof class_1657 player) {
            // Scans the list slot by slot and stops at the first stack that passes every test.
            for (class_1799 stack : player.method_31548().field_7547) {
                if (stack.method_7909() instanceof HydroVisionItem && stack.method_57825(class_9334.field_49641, false) &&
                        state.method_39360(class_3612.field_15910)) {
                    // Setting a return value skips the rest of the original method, which is why
                    // the injection is declared cancellable.
                    cir.setReturnValue(true);
                    return;
                }
            }
        }
    }
}
