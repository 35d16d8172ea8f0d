// Stand-in for Play services' ApiException: a failed call and its status.
package errors;

import status.ConnectionStatus;

public final class ApiFailure extends Exception {
    public final ConnectionStatus status;

    public ApiFailure(ConnectionStatus status) {
        super(String.valueOf(status.statusCode));
        this.status = status;
    }
}
