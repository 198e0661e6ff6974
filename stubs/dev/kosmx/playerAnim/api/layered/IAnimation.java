package dev.kosmx.playerAnim.api.layered;

/** Plain stand-in for the player-animation library's animation: anything a player's layer can play. */
public interface IAnimation {
}
