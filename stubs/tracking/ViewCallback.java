// Stand-in for the ads SDK's view-tracking internals: what a registered view is kept for.
package tracking;

public interface ViewCallback {
}
