// Stand-in for AppLovin's bundled ExoPlayer: the media format (no members are read).
package com.applovin.exoplayer2;

public final class v_2 {
}
