// Stand-in for the Open Measurement SDK's ad session type.
package f3;

public enum c_2 {
    NATIVE
}
