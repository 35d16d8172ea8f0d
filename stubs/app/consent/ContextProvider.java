// Stand-in for Google UMP internals: a provider of one dependency, as the consent classes are given it.
package app.consent;

public interface ContextProvider extends ProviderSupplier {
}
