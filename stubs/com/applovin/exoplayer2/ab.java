// Stand-in for AppLovin's bundled ExoPlayer: the media item (no members are read).
package com.applovin.exoplayer2;

public final class ab {
}
