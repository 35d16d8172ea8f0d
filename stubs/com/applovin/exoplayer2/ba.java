// Stand-in for AppLovin's bundled ExoPlayer: the timeline (no members are read).
package com.applovin.exoplayer2;

public final class ba {
}
