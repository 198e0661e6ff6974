/*
 * Registers a HUD render callback at client init that draws an 81×5 cooldown bar 10 pixels right
 * of the screen's horizontal center and 48 pixels above the bottom whenever ChihayaburuCooldown
 * has ticks left. The bar widens as the count falls and is no longer drawn once it reaches 0.
 */
package quadadex.genshin.anemo_abilities.chihayaburu;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ChihayaburuHudOverlay implements ClientModInitializer {
    private static final class_2960 CHIHAYABURU_BACKGROUND =
            class_2960.method_60655("genshin", "textures/gui/sprites/hud/kuugoryoku_points_bar_background_2.png");
    private static final class_2960 CHIHAYABURU_FOREGROUND =
            class_2960.method_60655("genshin", "textures/gui/sprites/hud/kuugoryoku_points_bar_progress_2.png");
    private static final class_2960 CHIHAYABURU_COOLDOWN_FOREGROUND =
            class_2960.method_60655("genshin", "textures/gui/sprites/hud/windfavored_state_cooldown_bar_progress.png");

    @Override
    public void onInitializeClient() {
        // Chihayaburu Cooldown HUD overlay
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) {
                return;
            }
            if (ChihayaburuCooldown.getChihayaburuCooldownTicks() > 0) {
                int current = ChihayaburuCooldown.getChihayaburuCooldownTicks();
                // Assumes the countdown starts at no more than 160; for example, 160 left gives
                // ratio 1 and width 0, and 40 left gives ratio 0.25 and width (int) 60.75 = 60.
                int max = 160;
                float ratio = (float) current / max;
                int barWidth = (int) (81 - (ratio * 81)); // Fills up as the cooldown runs out
                // Position is recomputed from method_22683 on every frame rather than cached.
                int x = client.method_22683().method_4486() / 2 + 10;
                int y = client.method_22683().method_4502() - 48;
                // Draw background
                drawContext.method_25290(CHIHAYABURU_BACKGROUND, x, y, 0.0F, 0.0F, 81, 5, 81, 5);
                // Draw foreground
                drawContext.method_25290(CHIHAYABURU_COOLDOWN_FOREGROUND, x, y, 0.0F, 0.0F, barWidth, 5, 81, 5);
            }
        });
    }
}
