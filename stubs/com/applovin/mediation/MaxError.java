// Stand-in for AppLovin MAX's MaxError (no members are read).
package com.applovin.mediation;

public final class MaxError {
}
