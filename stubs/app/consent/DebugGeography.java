// Stand-in for Google UMP internals: the debug entries a consent request can carry.
package app.consent;

public enum DebugGeography {
    GEO_OVERRIDE_EEA, GEO_OVERRIDE_NON_EEA, PREVIEWING_DEBUG_MESSAGES
}
