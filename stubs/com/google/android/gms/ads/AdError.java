// Stand-in for Google Mobile Ads' AdError (no members are read).
package com.google.android.gms.ads;

public class AdError {
}
