// Stand-in for AppLovin's bundled ExoPlayer: the track groups (no members are read).
package com.applovin.exoplayer2.h;

public final class ad {
}
