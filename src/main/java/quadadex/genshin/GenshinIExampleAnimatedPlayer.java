/*
 * Gives access to one ModifierLayer of IAnimation from the player animation library.
 */
package quadadex.genshin;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;

public interface GenshinIExampleAnimatedPlayer {
    ModifierLayer<IAnimation> genshin_getModAnimation();
}
