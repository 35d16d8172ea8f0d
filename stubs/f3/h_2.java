// Stand-in for the Open Measurement SDK's Partner (no members are read).
package f3;

public final class h_2 {
}
