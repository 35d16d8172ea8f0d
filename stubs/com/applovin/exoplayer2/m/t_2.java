// Stand-in for an R8-merged class (R8's name in AppLovin's player package) that serves as Firebase's platform version source: a picks the value reported (2 target SDK, 3 min SDK, 4 device type, else installer).
package com.applovin.exoplayer2.m;

import library.version.VersionSource;

public final class t_2 implements VersionSource {
    public final int a;

    public t_2(int a) {
        this.a = a;
    }
}
