// Stand-in for AdColony's AdColonyInterstitial; none is ever filled.
package com.adcolony.sdk;

public abstract class AdColonyInterstitial {
    public abstract void show();
}
