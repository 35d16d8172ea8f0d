// Stand-in for AppLovin's bundled ExoPlayer: the player, with its available commands and playback position.
package com.applovin.exoplayer2;

public final class an {
    /** The commands the player can run (no members are read). */
    public static final class a_2 {
    }

    /** A playback position (no members are read). */
    public static final class e_2 {
    }
}
