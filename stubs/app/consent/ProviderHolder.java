// Stand-in for Play services measurement internals: holds the source a provider is built from.
package app.consent;

public final class ProviderHolder {
    public final Object source;

    public ProviderHolder(Object source) {
        this.source = source;
    }
}
