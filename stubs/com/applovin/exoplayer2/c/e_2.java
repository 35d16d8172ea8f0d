// Stand-in for AppLovin's bundled ExoPlayer: the decoder counters (no members are read).
package com.applovin.exoplayer2.c;

public final class e_2 {
}
