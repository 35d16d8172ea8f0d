// Stand-in for AppLovin MAX's MaxReward; none is ever granted.
package com.applovin.mediation;

public interface MaxReward {
}
