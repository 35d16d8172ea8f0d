// Stand-in for an R8-merged SDK class; as a VersionSource, a picks the platform value reported.
package com.applovin.exoplayer2.m;

import library.version.VersionSource;

public final class t_2 implements VersionSource {
    public final int a;

    public t_2(int a) {
        this.a = a;
    }
}
