// Stand-in for AppLovin's bundled ExoPlayer: the playback parameters (no members are read).
package com.applovin.exoplayer2;

public final class am {
}
