/*
 * Fetches download and rating counts for one item in the background, then writes them into the
 * shared list, the details screen and the local database. Mode 0 serves the GIF screen and mode 1
 * the wallpaper screen, and every lifecycle method branches on mode. The caller passes the request
 * URL and the item's list index as a string; doInBackground returns that index, and onPostExecute
 * parses it back. The string fields carry values from the worker thread to the main thread, and in
 * each mode one of rating or ratingAlt holds a marker that is compared against "download".
 */
package app.gallery.view;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;

import model.GifItem;
import model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GifStatsTask extends AsyncTask<String, Void, String> {
    public final AppCompatActivity activity;
    public String downloads;
    public String rating;
    public String ratingAlt;
    public final int mode;

    public GifStatsTask(GIFsDetailsActivity detailsActivity, String str) {
        this.mode = 0;
        this.activity = detailsActivity;
        // Mode 0 defaults: a failed fetch leaves downloads at 0 and the rating at 4, and both
        // still parse as numbers later.
        this.downloads = "0";
        this.rating = "4";
        this.ratingAlt = str;
    }

    public GifStatsTask(WallPaperDetailsActivity wallpaperActivity, String str) {
        this.mode = 1;
        this.activity = wallpaperActivity;
        // Mode 1 starts empty here; fetchStats fills downloads and ratingAlt from the stored
        // wallpaper before it fetches.
        this.downloads = "";
        this.ratingAlt = "";
        this.rating = str;
    }

    public final void onPreExecute() {
        switch (mode) {
            case 0: super.onPreExecute(); break;
            case 1: super.onPreExecute(); break;
        }
    }

    /**
     * Both modes do the same work, because fetchStats picks the mode branch itself.
     */
    public final String doInBackground(String... params) {
        switch (mode) {
            case 0: return fetchStats(params);
            case 1: return fetchStats(params);
        }
        return null;
    }

    public final String fetchStats(String... strArr) {
        if (mode == 0) {
            // Each element of the HD_WALLPAPER array overwrites the fields, so the last element
            // wins; an empty array or a parse failure keeps the defaults.
            String fetchText = AdHelper2.fetchText(strArr[0]);
            try {
                JSONArray jSONArray = new JSONObject(fetchText).getJSONArray("HD_WALLPAPER");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    downloads = jSONObject.getString("total_download");
                    rating = jSONObject.getString("rate_avg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The index string in strArr[1] passes through unchanged to onPostExecute.
            return strArr[1];
        } else {
            // Without an answer the wallpaper keeps the counts it has.
            WallpaperItem item = (WallpaperItem) AppConfig.wallpaperList.get(Integer.parseInt(strArr[1]));
            downloads = item.totalDownload;
            ratingAlt = item.avgRate;
            String fetchText = AdHelper2.fetchText(strArr[0]);
            try {
                JSONArray jSONArray = new JSONObject(fetchText).getJSONArray("HD_WALLPAPER");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    downloads = jSONObject.getString("total_download");
                    ratingAlt = jSONObject.getString("rate_avg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return strArr[1];
        }
    }

    public final void onPostExecute(String str) {
        switch (mode) {
            case 0: applyResult(str); break;
            case 1: applyResult(str); break;
        }
    }

    public final void applyResult(String str) {
        if (mode == 0) {
            super.onPostExecute(str);
            // The index string parses back to the gifItems position this fetch belongs to, and
            // gifItems.get fails if the list no longer holds that index.
            int parseInt = Integer.parseInt(str);
            ((GifItem) AppConfig.gifItems.get(parseInt)).totalDownload = downloads;
            ((GifItem) AppConfig.gifItems.get(parseInt)).avgRate = rating;

            GIFsDetailsActivity gifActivity = (GIFsDetailsActivity) activity;
            String value = downloads;
            // Double.parseDouble throws NumberFormatException on a non-numeric count, which ends
            // onPostExecute at this point.
            gifActivity.tv_wall_details_downloads.setText(AdHelper2.formatCompact(Double.parseDouble(value)));
            // Any marker other than "download" counts as a view: the view count rises by one, for
            // example from "41" to "42", and the bar shows the average.
            if (!ratingAlt.equals("download")) {
                int parseInt2 = Integer.parseInt(((GifItem) AppConfig.gifItems.get(parseInt)).views);
                ((GifItem) AppConfig.gifItems.get(parseInt)).views = "" + (parseInt2 + 1);
                gifActivity.ratingBar.setRating(Float.parseFloat(rating));
            }

            // The favourite row keeps the counts the list now holds.
            gifActivity.dbHelper.execSql("update gif set views = '" + Integer.parseInt(((GifItem) AppConfig.gifItems.get(parseInt)).views) + "', total_download = '" + escapeSql(((GifItem) AppConfig.gifItems.get(parseInt)).totalDownload) + "' where gid = '" + escapeSql(((GifItem) AppConfig.gifItems.get(parseInt)).id) + "'");
        } else {
            super.onPostExecute(str);
            // Mode 1 reads the wallpaper index back the same way and writes into wallpaperList
            // instead.
            int parseInt = Integer.parseInt(str);
            ((WallpaperItem) AppConfig.wallpaperList.get(parseInt)).totalDownload = downloads;
            ((WallpaperItem) AppConfig.wallpaperList.get(parseInt)).avgRate = ratingAlt;

            WallPaperDetailsActivity wallpaperActivity = (WallPaperDetailsActivity) activity;
            wallpaperActivity.downloadsText.setText(AdHelper2.formatCompact(Double.parseDouble(downloads)));
            wallpaperActivity.downloadsText.setText(downloads);

            // Here the marker sits in rating, and the average is read from ratingAlt.
            if (!rating.equals("download")) {
                int parseInt2 = Integer.parseInt(((WallpaperItem) AppConfig.wallpaperList.get(parseInt)).views);
                ((WallpaperItem) AppConfig.wallpaperList.get(parseInt)).views = "" + (parseInt2 + 1);
                wallpaperActivity.ratingBar.setRating(Float.parseFloat(ratingAlt));
            }
            DatabaseHelper dbHelper = wallpaperActivity.dbHelper;
            // Each value passes through escapeSql before it is placed inside quotes in the
            // statements.
            String id = escapeSql(((WallpaperItem) AppConfig.wallpaperList.get(parseInt)).id);
            String views = escapeSql(((WallpaperItem) AppConfig.wallpaperList.get(parseInt)).views);

            String totalDownload = escapeSql(((WallpaperItem) AppConfig.wallpaperList.get(parseInt)).totalDownload);
            // The same counts go to the catlist, fav and latest tables, matched on pid, so every
            // stored copy of the wallpaper shows them.
            dbHelper.execSql("update catlist set views = '" + views + "', total_download = '" + totalDownload + "'  where pid = '" + id + "'");
            dbHelper.execSql("update fav set views = '" + views + "', total_download = '" + totalDownload + "' where pid = '" + id + "'");
            dbHelper.execSql("update latest set views = '" + views + "', total_download = '" + totalDownload + "' where pid = '" + id + "'");
        }
    }

    // Doubles single quotes so a value cannot end the SQL string literal it is placed in
    private static String escapeSql(String value) {
        // Example: it's becomes it''s, and null stays null.
        return value == null ? null : value.replace("'", "''");
    }
}
