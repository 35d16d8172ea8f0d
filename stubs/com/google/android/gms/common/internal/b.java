// Stand-in for Play services' BaseGmsClient connection callbacks: told when a client connects or is suspended.
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b {
    void g(Bundle connectionHint);

    void q(int cause);
}
