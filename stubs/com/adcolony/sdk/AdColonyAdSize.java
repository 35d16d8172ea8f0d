// Stand-in for AdColony's AdColonyAdSize.
package com.adcolony.sdk;

public final class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize();
}
