/*
 * On the side where world.field_9236 is true, using a stack whose item equals
 * class_1802.field_8407 plays the genshin:windfavored_hover animation on the user's mod layer with
 * its head part disabled. The layer comes from the interface that ClientPlayerEntityMixin adds,
 * and this injection never changes what use returns.
 */
package quadadex.genshin.mixin;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import quadadex.genshin.GenshinIExampleAnimatedPlayer;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class PlayerAnimationExample {

    @Inject(method = "use", at = @At("HEAD"))
    private void playAnimation(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
        // When field_9236 is false the hook does nothing and use continues unchanged.
        if (world.field_9236) {
            class_1799 itemStack = user.method_5998(hand);
            if (itemStack.method_7909().equals(class_1802.field_8407)) {
                // Here we pass our animation to the players as an example
                ModifierLayer<IAnimation> animationContainer = ((GenshinIExampleAnimatedPlayer)user).genshin_getModAnimation();
                var anim = PlayerAnimationRegistry.getAnimation(class_2960.method_60655("genshin", "windfavored_hover"));
                // An id with no registered animation ends the hook quietly and leaves the layer's
                // current animation in place.
                if (anim == null) return;

                KeyframeAnimation.AnimationBuilder builder = anim.mutableCopy();
                KeyframeAnimation.StateCollection part = builder.getPart("head");
                // The head part is turned off on the builder, so the animation built from it has
                // that part disabled.
                part.setEnabled(false);

                anim = builder.build();

                // Each use sets a new KeyframeAnimationPlayer, replacing whatever the layer held
                // before.
                animationContainer.setAnimation(new KeyframeAnimationPlayer(anim));
            }
        }
    }

}
