// Stand-in for Google UMP internals: the provider of consent request factories.
package app.consent;

public interface ConsentRequestProvider extends ProviderSupplier {
}
