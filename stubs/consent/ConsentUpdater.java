// Stand-in for Google UMP internals: a consent information update that runs when posted.
package consent;

public interface ConsentUpdater {
    void update();
}
