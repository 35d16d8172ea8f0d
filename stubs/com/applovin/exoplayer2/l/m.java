// Stand-in for AppLovin's bundled ExoPlayer: a set of int flags, read by index.
package com.applovin.exoplayer2.l;

public final class m {
    public final int[] flags;

    public m(int... flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.length;
    }

    public int fn(int index) {
        return flags[index];
    }
}
