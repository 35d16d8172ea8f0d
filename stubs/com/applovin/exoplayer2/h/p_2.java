// Stand-in for AppLovin's bundled ExoPlayer: the media source, with the id of its media periods.
package com.applovin.exoplayer2.h;

public final class p_2 {
    /** The id of a media period (no members are read). */
    public static final class a_2 {
    }
}
