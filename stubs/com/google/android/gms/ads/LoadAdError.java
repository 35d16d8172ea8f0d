// Stand-in for Google Mobile Ads' LoadAdError: here always "no fill".
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
