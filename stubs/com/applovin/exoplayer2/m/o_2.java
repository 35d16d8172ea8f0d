// Stand-in for AppLovin's bundled ExoPlayer: the video size (no members are read).
package com.applovin.exoplayer2.m;

public final class o_2 {
}
