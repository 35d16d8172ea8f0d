// Stand-in for the ads SDK's view-tracking internals: describes a view and walks its children.
package viewwalk;

import android.view.View;

import org.json.JSONObject;

public interface NodeHandler {
    JSONObject getViewInfo(View view);

    void traverseViews(View view, JSONObject json, NodeVisitor visitor, boolean orderByZ, boolean deepScan);
}
