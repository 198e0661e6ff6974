/*
 * Exposes a ModifierLayer of IAnimation, the layered animation slot from the player animation
 * library.
 */
package quadadex.genshin;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;

public interface IExampleAnimatedPlayer {
    public ModifierLayer<IAnimation> genshin_getModAnimation();
}
