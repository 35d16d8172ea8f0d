// Stand-in for Google UMP internals: the consent settings (no members are used).
package app.consent;

public final class ConsentSettings {
}
