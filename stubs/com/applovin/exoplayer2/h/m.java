// Stand-in for AppLovin's bundled ExoPlayer: the media load data (no members are read).
package com.applovin.exoplayer2.h;

public final class m {
}
