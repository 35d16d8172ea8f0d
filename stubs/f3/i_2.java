// Stand-in for the Open Measurement SDK's VerificationScriptResource (no members are read).
package f3;

public final class i_2 {
}
