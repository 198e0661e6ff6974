/*
 * Gives each class_742 instance its own animation layer. A ModifierLayer is created with the
 * object, added to the instance's player animation stack once construction finishes, and returned
 * through the GenshinIExampleAnimatedPlayer interface so other code can set animations on it.
 */
package quadadex.genshin.mixin;

import com.mojang.authlib.GameProfile;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import quadadex.genshin.GenshinIExampleAnimatedPlayer;

import net.minecraft.class_638;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_742.class)
public class ClientPlayerEntityMixin implements GenshinIExampleAnimatedPlayer {

    /**
     * Created once per instance, so the layer added in init is the same object that
     * genshin_getModAnimation hands out.
     */
    @Unique
    private final ModifierLayer<IAnimation> modAnimationContainer = new ModifierLayer<>();

    /**
     * Runs at RETURN so the layer is attached only after the constructor has finished.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void init(class_638 world, GameProfile profile, CallbackInfo ci) {
        // Add the mod's animation layer to the player at priority 1000
        PlayerAnimationAccess.getPlayerAnimLayer((class_742) (Object) this).addAnimLayer(1000, modAnimationContainer);
    }

    @Override
    public ModifierLayer<IAnimation> genshin_getModAnimation() {
        return modAnimationContainer;
    }
}
