package dev.kosmx.playerAnim.api.layered;

/** Plain stand-in for the player-animation library's modifier layer: holds the animation it plays. */
public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private T animation;

    public void setAnimation(T animation) {
        this.animation = animation;
    }

    public T getAnimation() {
        return animation;
    }
}
