/*
 * Loads the four home-screen lists (latest, most viewed, most rated, today) from a JSON feed and
 * hands them to the hosting fragment. It holds either wallpapers or GIFs, depending on mode.
 * onPreExecute runs first on the UI thread: it notifies the host and, in wallpaper mode, empties
 * the local 'latest' table. doInBackground then passes the URL array to parseJson, which fetches
 * the text and fills the four shared lists. onPostExecute(Object) forwards the result to the
 * Boolean overload, which in GIF mode copies those lists into the fragment. AsyncTask makes the
 * lists filled on the worker thread visible to that UI-thread callback.
 */
package app.task;

import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.utils.AdHelper2;
import com.app.utils.DatabaseHelper;

import java.util.ArrayList;

import model.GifItem;
import model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.HomeFragment;
import app.ui.HomeCallbacks;

public final class HomeLoadTask extends AsyncTask {
    /**
     * Chosen once in the constructor and tested in every callback, so a task never switches
     * between the wallpaper and GIF paths partway through.
     */
    public final int mode;
    /**
     * Built from the activity for each task instance; only the wallpaper path touches it, clearing
     * the 'latest' table in onPreExecute and refilling it row by row in parseJson.
     */
    public final DatabaseHelper db;
    public final HomeCallbacks host;
    /**
     * The four lists are raw ArrayLists holding WallpaperItem objects in mode 0 and GifItem
     * objects otherwise. They are filled by parseJson off the UI thread and read in onPostExecute.
     */
    public final ArrayList latest;
    public final ArrayList mostRated;
    public final ArrayList mostViewed;
    public final ArrayList today;

    public HomeLoadTask(FragmentActivity activity, HomeCallbacks host, int i) {
        super();
        // 0 loads the home wallpapers, any other value the home GIFs.
        this.mode = i;
        db = new DatabaseHelper(activity);
        this.host = host;
        latest = new ArrayList<>();
        mostRated = new ArrayList<>();
        mostViewed = new ArrayList<>();
        today = new ArrayList<>();
    }

    @Override
    public final void onPreExecute() {
        // Both branches call host.onStart before the fetch begins. Only mode 0 deletes the
        // 'latest' rows first, so that insertLatest later writes into an empty table. If the fetch
        // then fails, that table stays empty.
        switch (mode) {
            case 0:
                db.execSql("delete from 'latest'");
                host.onStart();
                super.onPreExecute();
                return;
            default: {
                host.onStart();
                super.onPreExecute();
                return;
            }
        }
    }

    /**
     * Receives the value parseJson returned; TRUE means all four arrays were parsed without an
     * exception.
     */
    public final void onPostExecute(Boolean bool) {
        switch (mode) {
            case 0:
                if (this.host.owner.getActivity() != null) {
                    throw null;
                }
                super.onPostExecute(bool);
                return;

            default: {
                boolean success = bool;
                HomeFragment fragment = this.host.owner;
                // The progress view is hidden whether or not the load succeeded.
                fragment.homeProgress.setVisibility(View.GONE);
                // On FALSE nothing is copied and showContent is not called, so the fragment's
                // lists keep whatever they held before.
                if (success) {
                    // addAll appends rather than replaces: if the fragment list already holds 5
                    // items and this task parsed 10, it ends up with 15.
                    fragment.latestItems.addAll(this.latest);
                    fragment.mostViewItems.addAll(this.mostViewed);
                    fragment.ratedItems.addAll(this.mostRated);
                    fragment.todayItems.addAll(this.today);
                    fragment.showContent();
                }
                super.onPostExecute(bool);
                return;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0:
                onPostExecute((Boolean) obj);
                break;
            default:
                onPostExecute((Boolean) obj);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0:
                return parseJson((String[]) objArr);
            default:
                return parseJson((String[]) objArr);
        }
    }

    public final Boolean parseJson(String... strArr) {
        switch (mode) {
            case 0: {
                // A null response ends the task with FALSE before any JSON is parsed, so all lists
                // stay empty.
                String fetchText = AdHelper2.fetchText(strArr[0]);
                if (fetchText == null) {
                    return Boolean.FALSE;
                }
                try {
                    // All four arrays sit under the HD_WALLPAPER object. A missing key throws
                    // JSONException, which leads to FALSE. Lists filled before the failing key,
                    // and the 'latest' rows already inserted, are not rolled back.
                    JSONObject jSONObject = new JSONObject(fetchText).getJSONObject("HD_WALLPAPER");
                    JSONArray jSONArray = jSONObject.getJSONArray("latest_wallpaper");
                    int count = 0;
                    while (count < jSONArray.length()) {
                        JSONObject obj = jSONArray.getJSONObject(count);
                        // Spaces in image and thumbnail URLs become %20, so "a b.jpg" turns into
                        // "a%20b.jpg". The download-count argument is empty here. vip must be a
                        // decimal integer string, otherwise parseInt throws.
                        WallpaperItem item = new WallpaperItem(obj.getString("id"), obj.getString("cid"), obj.getString("category_name"), obj.getString("wallpaper_image").replace(" ", "%20"), obj.getString("wallpaper_image_thumb").replace(" ", "%20"), obj.getString("total_views"), obj.getString("total_rate"), obj.getString("rate_avg"), "", obj.getString("wall_tags"), Integer.parseInt(obj.getString("vip")));

                        ArrayList latest = this.latest;
                        latest.add(item);
                        // Latest wallpapers are also stored in the local database
                        this.db.insertLatest(item);
                        count++;
                    }
                    JSONArray jSONArray2 = jSONObject.getJSONArray("most_viewed_wallpaper");
                    count = 0;
                    while (count < jSONArray2.length()) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(count);
                        // Same field mapping as the latest section, but these items are kept in
                        // memory only.
                        WallpaperItem item2 = new WallpaperItem(jSONObject3.getString("id"), jSONObject3.getString("cid"), jSONObject3.getString("category_name"), jSONObject3.getString("wallpaper_image").replace(" ", "%20"), jSONObject3.getString("wallpaper_image_thumb").replace(" ", "%20"), jSONObject3.getString("total_views"), jSONObject3.getString("total_rate"), jSONObject3.getString("rate_avg"), "", jSONObject3.getString("wall_tags"), Integer.parseInt(jSONObject3.getString("vip")));
                        this.mostViewed.add(item2);
                        count++;
                    }
                    JSONArray jSONArray3 = jSONObject.getJSONArray("most_rated_wallpaper");
                    count = 0;
                    while (count < jSONArray3.length()) {
                        JSONObject jSONObject4 = jSONArray3.getJSONObject(count);
                        WallpaperItem item3 = new WallpaperItem(jSONObject4.getString("id"), jSONObject4.getString("cid"), jSONObject4.getString("category_name"), jSONObject4.getString("wallpaper_image").replace(" ", "%20"), jSONObject4.getString("wallpaper_image_thumb").replace(" ", "%20"), jSONObject4.getString("total_views"), jSONObject4.getString("total_rate"), jSONObject4.getString("rate_avg"), "", jSONObject4.getString("wall_tags"), Integer.parseInt(jSONObject4.getString("vip")));
                        this.mostRated.add(item3);
                        count++;
                    }

                    JSONArray jSONArray4 = jSONObject.getJSONArray("today_wallpaper");
                    count = 0;
                    while (count < jSONArray4.length()) {
                        JSONObject jSONObject5 = jSONArray4.getJSONObject(count);
                        // Only the today section reads total_download; the other three sections
                        // pass an empty string in that position.
                        WallpaperItem item4 = new WallpaperItem(jSONObject5.getString("id"), jSONObject5.getString("cid"), jSONObject5.getString("category_name"), jSONObject5.getString("wallpaper_image").replace(" ", "%20"), jSONObject5.getString("wallpaper_image_thumb").replace(" ", "%20"), jSONObject5.getString("total_views"), jSONObject5.getString("total_rate"), jSONObject5.getString("rate_avg"), jSONObject5.getString("total_download"), jSONObject5.getString("wall_tags"), Integer.parseInt(jSONObject5.getString("vip")));
                        this.today.add(item4);
                        count++;
                    }

                    return Boolean.TRUE;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return Boolean.FALSE;
                }
            }
            default: {
                // The GIF path has the same shape, reading the *_homegif arrays, but it never
                // writes to the database.
                String fetchText2 = AdHelper2.fetchText(strArr[0]);
                if (fetchText2 == null) {
                    return Boolean.FALSE;
                }
                try {
                    JSONObject jSONObject2 = new JSONObject(fetchText2).getJSONObject("HD_WALLPAPER");
                    JSONArray jSONArray5 = jSONObject2.getJSONArray("latest_homegif");
                    int count2 = 0;
                    while (count2 < jSONArray5.length()) {
                        JSONObject jSONObject6 = jSONArray5.getJSONObject(count2);
                        // GifItem takes no cid or category fields; tags come from gif_tags, and
                        // the download argument is empty in all four GIF sections.
                        this.latest.add(new GifItem(jSONObject6.getString("id"), jSONObject6.getString("gif_image").replace(" ", "%20"), jSONObject6.getString("gif_imagethumb").replace(" ", "%20"), jSONObject6.getString("total_views"), jSONObject6.getString("total_rate"), jSONObject6.getString("rate_avg"), "", jSONObject6.getString("gif_tags"), Integer.parseInt(jSONObject6.getString("vip"))));
                        count2++;
                    }

                    JSONArray jSONArray6 = jSONObject2.getJSONArray("most_viewed_homegif");
                    count2 = 0;
                    while (count2 < jSONArray6.length()) {
                        JSONObject jSONObject7 = jSONArray6.getJSONObject(count2);
                        this.mostViewed.add(new GifItem(jSONObject7.getString("id"), jSONObject7.getString("gif_image").replace(" ", "%20"), jSONObject7.getString("gif_imagethumb").replace(" ", "%20"), jSONObject7.getString("total_views"), jSONObject7.getString("total_rate"), jSONObject7.getString("rate_avg"), "", jSONObject7.getString("gif_tags"), Integer.parseInt(jSONObject7.getString("vip"))));
                        count2++;
                    }

                    JSONArray jSONArray7 = jSONObject2.getJSONArray("most_rated_homegif");
                    count2 = 0;
                    while (count2 < jSONArray7.length()) {
                        JSONObject jSONObject8 = jSONArray7.getJSONObject(count2);
                        this.mostRated.add(new GifItem(jSONObject8.getString("id"), jSONObject8.getString("gif_image").replace(" ", "%20"), jSONObject8.getString("gif_imagethumb").replace(" ", "%20"), jSONObject8.getString("total_views"), jSONObject8.getString("total_rate"), jSONObject8.getString("rate_avg"), "", jSONObject8.getString("gif_tags"), Integer.parseInt(jSONObject8.getString("vip"))));
                        count2++;
                    }

                    JSONArray jSONArray8 = jSONObject2.getJSONArray("today_homegif");
                    // Each section restarts its index at 0, so an empty array simply adds nothing
                    // to that list.
                    int count3 = 0;
                    while (count3 < jSONArray8.length()) {
                        JSONObject jSONObject9 = jSONArray8.getJSONObject(count3);
                        this.today.add(new GifItem(jSONObject9.getString("id"), jSONObject9.getString("gif_image").replace(" ", "%20"), jSONObject9.getString("gif_imagethumb").replace(" ", "%20"), jSONObject9.getString("total_views"), jSONObject9.getString("total_rate"), jSONObject9.getString("rate_avg"), "", jSONObject9.getString("gif_tags"), Integer.parseInt(jSONObject9.getString("vip"))));
                        count3++;
                    }
                    // TRUE is reached only after all four GIF arrays were read completely.
                    return Boolean.TRUE;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return Boolean.FALSE;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return Boolean.FALSE;
                }
            }
        }
    }
}
