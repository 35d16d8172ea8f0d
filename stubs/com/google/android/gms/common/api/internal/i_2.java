// Stand-in for a Play services API client's connection-failed listener.
package com.google.android.gms.common.api.internal;

import status.ConnectionStatus;

public interface i_2 {
    void s(ConnectionStatus status);
}
