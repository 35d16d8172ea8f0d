/*
 * Builds a new ConsentRequestFactory on every get call, reading the Application and the
 * ConsentParams from the two stored providers at that moment rather than at construction.
 */
package app.consent;

import android.app.Application;

public final class ConsentRequestFactoryProvider implements ConsentRequestProvider {
    public final ProviderSupplier applicationProvider;
    public final ProviderSupplier paramsProviderSupplier;

    public ConsentRequestFactoryProvider(ContextProvider applicationProvider, ContextProvider paramsProviderSupplier) {
        this.applicationProvider = applicationProvider;
        this.paramsProviderSupplier = paramsProviderSupplier;
    }

    @Override
    public final ConsentRequestFactory get() {
        // A provider that returns the wrong type fails here with ClassCastException.
        Application application = (Application) this.applicationProvider.get();
        ConsentParams params = (ConsentParams) this.paramsProviderSupplier.get();
        return new ConsentRequestFactory(application, params);
    }
}
