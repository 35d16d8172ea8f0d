// Stand-in for Firebase installations' TokenResult: a token, when it expires, and the response code.
package token;

public final class TokenResult {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenStatus status;

    public TokenResult(String token, Long tokenExpirationTimestamp, TokenStatus status) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.status = status;
    }
}
