// Stand-in for Play services' BaseGmsClient connection-failed listener.
package com.google.android.gms.common.internal;

import status.ConnectionStatus;

public interface c_2 {
    void s(ConnectionStatus status);
}
