// Stand-in for Play services' BaseGmsClient progress callbacks: told how binding to the service went.
package com.google.android.gms.common.internal;

import status.ConnectionStatus;

public interface d_2 {
    void c(ConnectionStatus status);
}
