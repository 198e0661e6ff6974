/*
 * Registers two HUD render callbacks that share one 81×5 slot, 10 pixels right of the horizontal
 * center and 48 above the bottom. The first shows the remaining kuugoryoku points from
 * WindfavoredFlight while the windfavored state is active. The second shows the
 * WindfavoredCooldown countdown while the state is inactive and ticks remain. Their conditions
 * exclude each other on the active flag, so they take turns using the slot.
 */
package quadadex.genshin.anemo_abilities.windfavored;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class KuugoryokuHudOverlay implements ClientModInitializer {
    private static final class_2960 WINDFAVORED_BACKGROUND =
            class_2960.method_60655("genshin", "textures/gui/sprites/hud/kuugoryoku_points_bar_background_2.png");
    private static final class_2960 WINDFAVORED_FOREGROUND =
            class_2960.method_60655("genshin", "textures/gui/sprites/hud/kuugoryoku_points_bar_progress_2.png");
    private static final class_2960 WINDFAVORED_COOLDOWN_FOREGROUND =
            class_2960.method_60655("genshin", "textures/gui/sprites/hud/windfavored_state_cooldown_bar_progress.png");

    @Override
    public void onInitializeClient() {
        // Flight Time HUD overlay
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) {
                return;
            }
            if (WindfavoredFlight.isWindfavoredStateActive()) {
                int current = WindfavoredFlight.getKuugoryokuPoints();
                // 150 matches the value beginWindfavoredFlight sets, so a fresh flight shows the
                // full 81 pixels; 75 points give ratio 0.5 and a width of 40 after 40.5 is
                // truncated.
                int max = 150;
                float ratio = (float) current / max;
                // Width shrinks as points drain, unlike the cooldown bar below, which grows.
                int barWidth = (int) (ratio * 81);
                int x = client.method_22683().method_4486() / 2 + 10;
                int y = client.method_22683().method_4502() - 48;
                // Draw background
                drawContext.method_25290(WINDFAVORED_BACKGROUND, x, y, 0.0F, 0.0F, 81, 5, 81, 5);
                // Draw foreground
                drawContext.method_25290(WINDFAVORED_FOREGROUND, x, y, 0.0F, 0.0F, barWidth, 5, 81, 5);
            }
        });

        // Windfavored Cooldown HUD overlay
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null) {
                return;
            }
            // The active check keeps this bar hidden during flight even if cooldown ticks were
            // left over.
            if (!WindfavoredFlight.isWindfavoredStateActive() && WindfavoredCooldown.getWindfavoredStateCooldownTicks() > 0) {
                int current = WindfavoredCooldown.getWindfavoredStateCooldownTicks();
                // 100 matches the cooldown endWindfavoredFlight sets; 25 ticks left give width
                // (int) 60.75 = 60, and the last visible tick (1) gives 80, since 0 fails the
                // guard.
                int max = 100;
                float ratio = (float) current / max;
                int barWidth = (int) (81 - (ratio * 81)); // Fills up as the cooldown runs out
                int x = client.method_22683().method_4486() / 2 + 10;
                int y = client.method_22683().method_4502() - 48;
                // Draw background
                drawContext.method_25290(WINDFAVORED_BACKGROUND, x, y, 0.0F, 0.0F, 81, 5, 81, 5);
                // Draw foreground
                drawContext.method_25290(WINDFAVORED_COOLDOWN_FOREGROUND, x, y, 0.0F, 0.0F, barWidth, 5, 81, 5);
            }
        });
    }
}
