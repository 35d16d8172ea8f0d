// Stand-in for AppLovin's bundled ExoPlayer: the decoder reuse evaluation (no members are read).
package com.applovin.exoplayer2.c;

public final class h_2 {
}
