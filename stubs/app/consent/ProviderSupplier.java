// Stand-in for Google UMP internals: a provider of one dependency.
package app.consent;

public interface ProviderSupplier {
    Object get();
}
