// Stand-in for the ads SDK's view-tracking internals: a view's state as JSON.
package viewjson;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewJson {
    /** Position and size in pixels. */
    public static JSONObject geometry(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
