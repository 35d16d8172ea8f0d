// Stand-in for AppLovin's bundled ExoPlayer: the listener set, with an event to send to each listener.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
