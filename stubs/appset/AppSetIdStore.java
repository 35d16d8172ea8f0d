// Stand-in for Play services' App Set ID store: the context whose preferences hold the ID.
package appset;

import android.content.Context;

public final class AppSetIdStore {
    public Context context;
}
