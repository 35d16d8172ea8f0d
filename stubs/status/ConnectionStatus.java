// Stand-in for Play services' ConnectionResult / Status: a status code, 0 for success.
package status;

public final class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
