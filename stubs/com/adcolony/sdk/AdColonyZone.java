// Stand-in for AdColony's AdColonyZone (no members are read).
package com.adcolony.sdk;

public final class AdColonyZone {
}
