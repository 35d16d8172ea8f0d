// Stand-in for Google UMP internals: a provider of the consent service.
package app.consent;

public interface ConsentServiceProvider extends ProviderSupplier {
    @Override
    ConsentService get();
}
