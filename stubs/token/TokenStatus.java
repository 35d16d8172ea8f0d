// Stand-in for Firebase installations' token response code (no members are used).
package token;

public final class TokenStatus {
}
