// Stand-in for a Play services API-client callback type (nothing is called through it).
package com.google.android.gms.common.api.internal;

public interface j_2 {
}
