package handlers;

import com.app.utils.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the exit dialog's house ad (title, body, link) from the server's ad text.
 */
public final class FetchResultHandler {

    public final void handle(String json) {
        // A null body, as from a failed fetch, leaves the earlier exit ad as it was.
        if (json == null) {
            return;
        }
        try {
            // A missing field stops the update part way, and fields set before it keep their new
            // values.
            JSONObject ad = new JSONObject(json).getJSONArray("HD_WALLPAPER").getJSONObject(0);
            AppConfig.exitAdTitle = ad.getString("ad_title");
            AppConfig.exitAdBody = ad.getString("ad_body");
            AppConfig.exitAdUrl = ad.getString("ad_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
