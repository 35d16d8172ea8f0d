// Stand-in for AppLovin's bundled ExoPlayer: the playback error (no members are read).
package com.applovin.exoplayer2;

public final class ak {
}
