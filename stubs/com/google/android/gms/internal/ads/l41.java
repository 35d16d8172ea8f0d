// Stand-in for a Google Mobile Ads internal class: information about a request's medium (no members are read).
package com.google.android.gms.internal.ads;

public final class l41 {
}
