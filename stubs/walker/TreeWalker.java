// Stand-in for the ads SDK's view-tracking internals: builds the JSON tree of the tracked views.
package walker;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewwalk.NodeHandler;
import viewwalk.NodeVisitor;

public final class TreeWalker implements NodeVisitor {
    /** Adds the child's JSON to the parent's "childViews", then walks the child's own children. */
    public void visitChild(View child, NodeHandler handler, JSONObject parent, boolean deepScan) {
        JSONObject childJson = handler.getViewInfo(child);
        try {
            JSONArray children = parent.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                parent.put("childViews", children);
            }
            children.put(childJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.traverseViews(child, childJson, this, true, deepScan);
    }
}
