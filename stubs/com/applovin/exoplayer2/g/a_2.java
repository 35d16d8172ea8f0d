// Stand-in for AppLovin's bundled ExoPlayer: the stream metadata (no members are read).
package com.applovin.exoplayer2.g;

public final class a_2 {
}
