// Stand-in for AppLovin's bundled ExoPlayer: the track selections (no members are read).
package com.applovin.exoplayer2.j;

public final class h_2 {
}
