// Stand-in for Google UMP internals: the consent service (no members are used).
package app.consent;

public final class ConsentService {
}
