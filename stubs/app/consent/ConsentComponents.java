// Stand-in for Google UMP internals: the parts a consent request is made with.
package app.consent;

public final class ConsentComponents {
    public final ConsentParams params;
    public final ConsentService service;
    public final ConsentSettings settings;

    public ConsentComponents(ConsentParams params, ConsentService service, ConsentSettings settings) {
        this.params = params;
        this.service = service;
        this.settings = settings;
    }
}
