// Stand-in for AppLovin's bundled ExoPlayer: the load event information (no members are read).
package com.applovin.exoplayer2.h;

public final class j_2 {
}
