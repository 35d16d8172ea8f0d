package listeners;

import java.util.ArrayList;

/**
 * A list load: onStart before the request, onLoaded with whether it succeeded and the items parsed.
 */
public interface ListLoadListener {
    void onStart();

    /**
     * items is a raw ArrayList; its element type depends on the list loaded.
     */
    void onLoaded(boolean success, ArrayList items);
}
