// Stand-in for a Play services API client's connection callbacks: connected, or suspended with a cause.
package com.google.android.gms.common.api.internal;

public interface d_2 {
    void I0();

    void q(int cause);
}
