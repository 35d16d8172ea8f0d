/*
 * Runs one of several background jobs chosen by kind, following the AsyncTask lifecycle.
 * onPreExecute prepares the UI or storage on the main thread. doInBackground either fetches and
 * parses a JSON feed (kinds 0 to 3) or downloads an image (any other kind). onPostExecute then
 * passes the Boolean or String result to handleResult or handleDownloadResult. The same three
 * Object fields hold different things for each kind, set by the constructor and filled in by later
 * steps, so every cast in a later step must match what was stored before it.
 */
package app.task;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.app.utils.AdHelper2;
import com.google.android.gms.internal.measurement.m3_2;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import app.gallery.view.ImageLoadCallback;
import app.gallery.view.GifStatsTask;

import app.ui.CategoryListener;
import app.ui.CategoriesFragment;
import app.ui.GalleryCallbacks;

import listeners.ListLoadListener;
import app.callback.ListUpdater;
import app.callback.RatingHost;

import model.CategoryItem;
import model.FourKItem;
import model.GifItem;
import model.GifCategory;
import model.WallpaperItem;

import app.wallpaper.WallpaperFragment;
import app.wallpaper.WallpaperViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each narrow constructor fixes kind and fills target, param and state with the objects that kind
 * expects. The general constructor suits the download kinds, whose onPreExecute casts target to a
 * details activity and param to the action string.
 */
public final class BackgroundTask extends AsyncTask {
    // 0-3 parse JSON feeds, 4 downloads a GIF, any other kind handles a wallpaper
    public final int kind;
    /**
     * Holds something different per kind: the result list for kinds 0 to 2, the rating request for
     * kind 3, and the details activity for the download kinds. Because it is final, a list is
     * filled in place rather than replaced.
     */
    public final Object target;
    /**
     * Holds something different per kind: null for kind 0 until parsing writes each item's "no"
     * value, the DatabaseHelper for kinds 1 and 2, the reply message for kind 3, and for downloads
     * the action string, such as "save", "set" or "share".
     */
    public Object param;
    /**
     * Holds something different per kind: the fragment or callback for kinds 0 to 2, the average
     * rating text for kind 3 (starting at "0"), and for downloads the ProgressDialog created in
     * onPreExecute.
     */
    public Object state;

    /**
     * Stores the activity as target and the action string as param. state stays null until
     * onPreExecute creates the progress dialog, so onPreExecute must run before onPostExecute;
     * AsyncTask.execute ensures this order.
     */
    public BackgroundTask(AppCompatActivity activity, String param, int kind) {
        this.kind = kind;
        this.target = activity;
        this.param = param;
    }

    /**
     * Runs on the worker thread for kinds 0 to 3. It fetches the text at urls[0], parses it, and
     * returns true only when both steps succeed; a null fetch or any thrown exception gives false.
     * Items are appended to the list in target as they are parsed, so a failure midway can leave
     * the earlier items in it.
     */
    public final Boolean parseJson(String... urls) {
        switch (this.kind) {
            // Kind 0 reads the 4K_WALLPAPER array. Every listed key must be present with the right
            // type, or getString or getInt throws and the whole load returns false.
            case 0:
                Boolean success;
                String jsonString = AdHelper2.fetchText(urls[0]);
                if (jsonString == null) {
                    success = false;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONArray array = jsonObject.getJSONArray("4K_WALLPAPER");

                        for(int i = 0; i < array.length(); ++i) {
                            JSONObject item = array.getJSONObject(i);
                            this.param = item.getString("no");
                            String id = item.getString("image_id");
                            String url = item.getString("image_url");
                            String thumb = item.getString("image_thumb_url");
                            String name = item.getString("image_name");
                            String type = item.getString("type");
                            int viewCount = item.getInt("view_count");
                            int downloadCount = item.getInt("download_count");
                            int setCount = item.getInt("set_count");
                            int shareCount = item.getInt("share_count");
                            String catId = item.getString("cat_id");
                            String catName = item.getString("cat_name");
                            String tags = item.getString("tags");
                            String categoryId = item.getString("clid");
                            String category = item.getString("clname");
                            int vip = item.getInt("vip");
                            FourKItem wallpaper = new FourKItem(id, name, url, thumb, type, viewCount, downloadCount, setCount, shareCount, vip);
                            ((ArrayList)this.target).add(wallpaper);
                        }

                        success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        success = false;
                    }
                }

                return success;
            // Kind 1 reads categories from the HD_WALLPAPER array, adds each one to the list and
            // inserts it through the DatabaseHelper in param. onPreExecute runs the delete on the
            // cat table before any of these inserts.
            case 1:
                Boolean success2;
                String jsonString2 = AdHelper2.fetchText(urls[0]);
                if (jsonString2 == null) {
                    success2 = false;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString2);
                        JSONArray array = jsonObject.getJSONArray("HD_WALLPAPER");

                        for(int i = 0; i < array.length(); ++i) {
                            JSONObject item = array.getJSONObject(i);
                            String id = item.getString("cid");
                            String name = item.getString("category_name");
                            // Spaces are encoded as %20 so the text can be used as a URL; for
                            // example "img/sun set.jpg" becomes "img/sun%20set.jpg".
                            String thumb = item.getString("category_image_thumb").replace(" ", "%20");
                            String imageUrl = item.getString("category_image_thumb").replace(" ", "%20");
                            String total = item.getString("category_total_wall");
                            CategoryItem category = new CategoryItem(id, name, thumb, total);
                            ((ArrayList)this.target).add(category);
                            ((DatabaseHelper)this.param).insertCategory(category);
                        }

                        success2 = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        success2 = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        success2 = false;
                    }
                }

                return success2;
            // Kind 2 builds GifCategory items from the same HD_WALLPAPER key but with the GIF
            // category field names, and writes nothing to the database.
            case 2:
                Boolean success3;
                String jsonString3 = AdHelper2.fetchText(urls[0]);
                if (jsonString3 == null) {
                    success3 = false;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString3);
                        JSONArray array = jsonObject.getJSONArray("HD_WALLPAPER");

                        for(int i = 0; i < array.length(); ++i) {
                            JSONObject item = array.getJSONObject(i);
                            String id = item.getString("gcat_id");
                            String name = item.getString("category_name");
                            String thumb = item.getString("category_image").replace(" ", "%20");
                            String keyword = item.getString("search_keyword");
                            GifCategory category = new GifCategory(id, name, thumb, keyword);
                            ((ArrayList)this.target).add(category);
                        }

                        success3 = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        success3 = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        success3 = false;
                    }
                }

                return success3;
            // The default case serves kind 3 and reads the rating reply. Each array entry
            // overwrites param, so the last entry's MSG is the text handleResult shows.
            default:
                Boolean success4;
                String jsonString4 = AdHelper2.fetchText(urls[0]);
                if (jsonString4 == null) {
                    success4 = false;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString4);
                        JSONArray array = jsonObject.getJSONArray("HD_WALLPAPER");

                        for(int i = 0; i < array.length(); ++i) {
                            JSONObject item = array.getJSONObject(i);
                            this.param = item.getString("MSG");
                            // rate_avg is read only when the message does not report an earlier
                            // rating. For example, MSG "already rated" leaves state at its initial
                            // "0", which handleResult parses to 0.0.
                            if (!((String)this.param).contains("already rated")) {
                                this.state = item.getString("rate_avg");
                            }
                        }

                        success4 = true;
                        return success4;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        success4 = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        success4 = false;
                    }
                }

                return success4;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The result type depends on kind: Boolean for parsing and String for downloads.
        // onPostExecute splits the kinds the same way, so its casts match.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return parseJson((String[]) params);
            default:
                return downloadImage((String[]) params);
        }
    }

    /**
     * Runs on the main thread after parsing and hands the Boolean result to the UI that each kind
     * belongs to. Every branch ends by calling the base onPostExecute.
     */
    public final void handleResult(Boolean result) {
        switch (this.kind) {
            // Kind 0 reaches the views through the fragment stored in state. On success with items
            // it appends them to the shared AppConfig.fourKItems and refreshes the adapter; on
            // failure or an empty feed it shows the empty text instead.
            case 0:
                ArrayList<FourKItem> wallpapers = (ArrayList<FourKItem>)this.target;
                ListUpdater listener = (ListUpdater) this.state;
                WallpaperViewHolder dialogHolder = ((WallpaperFragment)listener).holder;


                dialogHolder.progressBar.setVisibility(View.GONE);
                if (result) {
                    dialogHolder.progressBar.setVisibility(View.GONE);
                    // The data counts as loaded after any successful parse, even one that yields
                    // no items.
                    AppConfig.isDataLoaded = true;
                    if (wallpapers.size() > 0) {
                        AppConfig.fourKItems.addAll(wallpapers);
                        dialogHolder.adapter.notifyDataSetChanged();
                        dialogHolder.recyclerView.setAdapter(dialogHolder.adapter);
                    } else {
                        dialogHolder.emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    dialogHolder.emptyText.setVisibility(View.VISIBLE);
                }
                super.onPostExecute(result);
                break;

            // Kind 1 updates the fragment only while it is still attached to an activity, so a
            // fragment closed during loading gets no update.
            case 1:
                ArrayList<CategoryItem> categoryItems =
                        (ArrayList<CategoryItem>)this.target;
                CategoryListener callback = (CategoryListener) this.state;
                CategoriesFragment fragment = callback.fragment;
                if (fragment.getActivity() != null) {
                    fragment.categories.addAll(categoryItems);
                    fragment.progressBar.setVisibility(View.INVISIBLE);
                    fragment.populateCategories();
                }

                super.onPostExecute(result);
                break;

            case 2:
                // Kind 2 leaves the handling to the callback and passes it both the success flag
                // and the list, which may be partial after a failure.
                ListLoadListener callback2 = (ListLoadListener) this.state;
                ArrayList<GifCategory> categories =
                        (ArrayList<GifCategory>)this.target;

                callback2.onLoaded(result, categories);
                super.onPostExecute(result);
                break;

            // The default case handles kind 3's rating reply. The switch on the request below
            // picks the screen: value 1 leads to the GIF details activity, and any other value to
            // the wallpaper details activity.
            default:
                RatingHost host = (RatingHost) this.target;
                String resultText = String.valueOf(result);
                String resultMessage = (String) this.param;
                // state holds the rate_avg text or the initial "0"; a non-numeric rate_avg would
                // make parseFloat throw here.
                float ratingValue = Float.parseFloat((String) this.state);

                m3_2 request = (m3_2)host;

                // On a true result the reply message is shown. Unless that message mentions
                // "already", the current item's average takes the new rating and its count rises
                // by one, so totalRate "12" becomes "13". A false result shows the thanks text
                // instead. Either way, both dialogs are closed.
                switch (request.a) {
                    case 1:
                        if (resultText.equals("true")){
                            GIFsDetailsActivity activity =
                                    (GIFsDetailsActivity)request.c;
                            activity.adHelper.showSnackbar(activity.bgLayout, resultMessage);

                            if (!resultMessage.contains("already")){
                                ArrayList<GifItem> gifItems =
                                        AppConfig.gifItems;

                                gifItems.get(
                                        ((GIFsDetailsActivity)request.c).vpWallpaper.getCurrentItem()
                                ).avgRate = String.valueOf(ratingValue);

                                String ratingCount = gifItems.get((
                                                (GIFsDetailsActivity)request.c).vpWallpaper.getCurrentItem()
                                        ).totalRate;

                                // totalRate must hold an integer string, or parseInt throws here.
                                int nRatingCount = Integer.parseInt(ratingCount) + 1;
                                gifItems.get(
                                        ((GIFsDetailsActivity)request.c).vpWallpaper.getCurrentItem()
                                ).totalRate = String.valueOf(nRatingCount);

                                ((GIFsDetailsActivity)request.c).ratingBar.setRating(ratingValue);
                            }

                        } else {
                            GIFsDetailsActivity activity =
                                    (GIFsDetailsActivity)request.c;
                            String message = activity.getResources().getString(R.string.thanks_for_rating);

                            activity.adHelper.showSnackbar(activity.bgLayout, message);
                        }

                        ((GIFsDetailsActivity)request.c).dialog.dismiss();
                        // The progress dialog shown in onPreExecute is dismissed only if it is
                        // still showing.
                        if (((ProgressDialog)request.b).isShowing()){
                            ((ProgressDialog)request.b).dismiss();
                        }
                        break;
                    // Follows the same steps as the GIF branch, but works on
                    // AppConfig.wallpaperList and the wallpaper activity's views.
                    default:
                        if (resultText.equals("true")){
                            WallPaperDetailsActivity activity =
                                    (WallPaperDetailsActivity)request.c;
                            activity.appUtils.showSnackbar(activity.rootLayout,
                                    resultMessage);

                            if (!resultMessage.contains("already")){
                                ArrayList<WallpaperItem> wallpaperItems =
                                        AppConfig.wallpaperList;

                                // viewPager.getCurrentItem() indexes AppConfig.wallpaperList. The
                                // pager and the list must stay aligned.
                                wallpaperItems.get(
                                        ((WallPaperDetailsActivity)request.c).viewPager.getCurrentItem()
                                ).avgRate = String.valueOf(ratingValue);

                                String ratingCount = wallpaperItems.get((
                                                (WallPaperDetailsActivity)request.c).viewPager.getCurrentItem()
                                        ).totalRate;

                                int nRatingCount = Integer.parseInt(ratingCount) + 1;
                                wallpaperItems.get(
                                        ((WallPaperDetailsActivity)request.c).viewPager.getCurrentItem()
                                ).totalRate = String.valueOf(nRatingCount);

                                ((WallPaperDetailsActivity)request.c).ratingBar.setRating(ratingValue);
                            }

                        } else {
                            WallPaperDetailsActivity activity =
                                    (WallPaperDetailsActivity)request.c;
                            String message = activity.getResources().getString(R.string.thanks_for_rating);

                            activity.appUtils.showSnackbar(activity.rootLayout, message);
                        }

                        ((WallPaperDetailsActivity)request.c).ratingDialog.dismiss();
                        if (((ProgressDialog)request.b).isShowing()){
                            ((ProgressDialog)request.b).dismiss();
                        }
                        break;
                }

                super.onPostExecute(result);
                break;
        }

    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.handleResult((Boolean)result);
                break;
            default:
                this.handleDownloadResult((String)result);
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                super.onPreExecute();
                break;
            case 1:
                ((DatabaseHelper) this.param).execSql("delete from cat");
                ((CategoryListener) this.state).onStart();
                super.onPreExecute();
                break;
            case 2:
                ((ListLoadListener) this.state).onStart();
                super.onPreExecute();
                break;
            case 3:
                m3_2 pendingRequest = (m3_2) this.target;
                ((ProgressDialog) pendingRequest.b).show();
                super.onPreExecute();
                break;
            case 4:
                super.onPreExecute();
                // The dialog is kept in state because handleDownloadResult dismisses it. A "save"
                // action gets the downloading message; any other action gets a generic wait
                // message.
                this.state = new ProgressDialog((GIFsDetailsActivity) this.target, 3);
                if (((String) this.param).equals("save")) {
                    ((ProgressDialog) this.state).setMessage(((GIFsDetailsActivity) this.target).getResources().getString(R.string.downloading_gif));
                } else {
                    ((ProgressDialog) this.state).setMessage(((GIFsDetailsActivity) this.target).getResources().getString(R.string.please_wait));
                }

                ((ProgressDialog) this.state).setIndeterminate(false);
                ((ProgressDialog) this.state).show();
                break;
            default:
                super.onPreExecute();
                // Matches the GIF setup, but uses the wallpaper activity and the wallpaper
                // downloading text.
                this.state = new ProgressDialog((WallPaperDetailsActivity) this.target, 3);
                if (((String) this.param).equals("save")) {
                    ((ProgressDialog) this.state).setMessage(((WallPaperDetailsActivity) this.target).getResources().getString(R.string.downloading_wallpaper));
                } else {
                    ((ProgressDialog) this.state).setMessage(((WallPaperDetailsActivity) this.target).getResources().getString(R.string.please_wait));
                }

                ((ProgressDialog) this.state).setIndeterminate(false);
                ((ProgressDialog) this.state).show();
                break;
        }

    }

    /**
     * Runs on the worker thread for the download kinds and returns a result code. "0" means
     * failure and "1" a new save. "2" means a GIF that was already on disk or, for wallpapers, the
     * "set" action.
     */
    public final String downloadImage(String... urls) {
        switch(this.kind) {
            case 4:
                GIFsDetailsActivity activity = (GIFsDetailsActivity)this.target;
                String url = urls[0];
                String action = (String)this.param;

                try {
                    URL myFileUrl = new URL(url);
                    String name = myFileUrl.getPath();
                    // The file name is the last path segment; for example the path
                    // "/gifs/dance.gif" gives "dance.gif".
                    name = name.substring(name.lastIndexOf('/') + 1);
                    String path = android.os.Environment.getExternalStoragePublicDirectory(
                                    android.os.Environment.DIRECTORY_PICTURES)
                                    .getAbsolutePath();
                    int storageMode = AppConfig.storageMode;
                    // Files go to a GalleryImages folder under the public Pictures directory,
                    // which is created when missing.
                    String outDirPath = path + "/GalleryImages";
                    File outDir = new File(outDirPath);
                    if (!outDir.exists()){
                        //noinspection ResultOfMethodCallIgnored
                        outDir.mkdirs();
                    }
                    activity.imageFile = new File(outDir, name);
                    // An existing file with the same name counts as already saved and is not
                    // downloaded again. For "set" the file is decoded, but the resulting bitmap is
                    // not kept.
                    if (activity.imageFile.exists()) {
                        if (action.equals("set")) {
                            BitmapFactory.decodeFile(activity.imageFile.getAbsolutePath());
                        }

                        return "2";
                    } else {
                        try {
                            HttpURLConnection conn = (HttpURLConnection)myFileUrl.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            File output = activity.imageFile;
                            FileOutputStream fos = new FileOutputStream(output);
                            // Copies the response body into the file 4096 bytes at a time until
                            // read returns -1.
                            byte[] buffer = new byte[4096];
                            try {
                                int length;
                                while((length = is.read(buffer)) != -1) {
                                    fos.write(buffer, 0, length);
                                }
                            } catch (Throwable t) {
                                // close both streams and drop the partial file before passing the
                                // failure on, so that a later save does not find it as saved
                                is.close();
                                fos.close();
                                output.delete();
                                throw t;
                            }

                            is.close();
                            fos.flush();
                            fos.close();
                            Uri aUri = Uri.fromFile(activity.imageFile);
                            // Asks the media scanner to index the new file so that gallery apps
                            // can list it.
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", aUri);
                            activity.sendBroadcast(intent);
                            return "1";
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "0";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }

            default:
                // The wallpaper kinds decode the image into a bitmap and let MediaStore store it,
                // rather than writing a file themselves.
                int storageMode2 = AppConfig.storageMode;
                WallPaperDetailsActivity activity2 = (WallPaperDetailsActivity)this.target;
                String sdownload = urls[0];
                String action2 = (String)this.param;
                try {
                    URL url1 = new URL(sdownload);
                    String path2 = url1.getPath();
                    path2 = path2.substring(path2.lastIndexOf('/') + 1);
                    // The title is the file name without its extension, so "sunset.jpg" gives
                    // "sunset"; the segment is expected to contain a dot.
                    String name2 = path2.substring(0, path2.lastIndexOf("."));

                    HttpURLConnection connection= (HttpURLConnection)
                            url1.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream inputStream= connection.getInputStream();

                    // The bitmap is kept on the activity. For the set action, handleDownloadResult
                    // reloads it from the content URI before applying it.
                    activity2.wallpaperBitmap= BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    connection.disconnect();
                    // insertImage returns the new content URI as text, or null when the image could
                    // not be decoded or stored. handleDownloadResult later queries that URI to
                    // confirm that the file exists.
                    String imagePath = MediaStore.Images.Media.insertImage(
                            activity2.getContentResolver(),
                            activity2.wallpaperBitmap,
                            name2, "");
                    if (imagePath == null)
                        return "0";
                    activity2.imageUri= Uri.parse(imagePath);

                    // A stored image returns "2" for the set action and "1" for save or share;
                    // handleDownloadResult reads this code together with param.
                    if (action2.equals("set"))
                        return "2";
                    else
                        return "1";

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Reached only after a malformed URL or an I/O failure.
                return "0";
        }
    }

    /**
     * Runs on the main thread with downloadImage's result code, shows the outcome for the current
     * pager item, and dismisses the dialog that onPreExecute stored in state.
     */
    public final void handleDownloadResult(String result) {
        switch (this.kind) {
            case 4:
                ArrayList<GifItem> gifItems = AppConfig.gifItems;
                GIFsDetailsActivity activity = (GIFsDetailsActivity)this.target;
                // The GIF pager's current position indexes AppConfig.gifItems, so that pager and
                // list must stay aligned.
                String imageUrl = ((GifItem)gifItems.get(activity.vpWallpaper.getCurrentItem())).image;

                // Any code other than "1" or "2" is treated as a failure.
                if (!result.equals("1") && !result.equals("2")) {
                    activity.adHelper.showSnackbar(activity.bgLayout,
                            activity.getResources().getString(R.string.please_try_again));
                } else {
                    // "2" means the file was already there. Only "1" starts a GifStatsTask with
                    // the download query for the item's id and position, when the network is
                    // available, and reports the save.
                    if ("save".equals(this.param)) {

                        if (result.equals("2")){
                            activity.adHelper.showSnackbar(activity.bgLayout,
                                    activity.getResources().getString(R.string.gif_already_saved));
                        } else {
                            if (activity.adHelper.isNetworkAvailable()){
                                new GifStatsTask(activity, "download").execute(new String[]{AppConfig.primaryBaseUrl
                                                + AppConfig.gifDownloadQuery
                                                + ((GifItem)gifItems.get(
                                                        activity.vpWallpaper.getCurrentItem())).id,
                                        String.valueOf(activity.vpWallpaper.getCurrentItem())});
                            }
                            activity.adHelper.showSnackbar(activity.bgLayout,
                                    activity.getResources().getString(R.string.gif_saved) + " to GalleryImages");
                        }

                    } else {
                        // Actions other than save pass the image URL, with spaces encoded, to
                        // Glide for download, with an ImageLoadCallback as its listener.
                        com.bumptech.glide.Glide.with(activity).download(imageUrl
                                .replace(" ", "%20")).listener(new ImageLoadCallback(1, activity, imageUrl)).submit();
                        ((ProgressDialog)this.state).dismiss();
                    }
                }

                ((ProgressDialog)this.state).dismiss();
                break;

            default:
                int storageMode = AppConfig.storageMode;
                WallPaperDetailsActivity wallpaperActivity = (WallPaperDetailsActivity)this.target;
                Uri imageUri = wallpaperActivity.imageUri;
                ContentResolver contentResolver = wallpaperActivity.getContentResolver();
                String[] projection = {"_data"};
                // The "_data" column holds the file path behind the MediaStore URI. A failed
                // download ("0") has no image of its own, whatever an earlier one left in imageUri.
                Cursor cursor = result.equals("0") ? null
                        : contentResolver.query(Uri.parse(imageUri.toString()), projection, null, null, null);
                // the saved image only counts if its file is still on disk
                boolean exists;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String filePath = cursor.getString(0);
                        exists = new File(filePath).exists();
                    } else {
                        exists = false;
                    }
                    cursor.close();
                } else {
                    exists = false;
                }

                String wallpaperAction = (String)this.param;
                // When the image exists, share opens an ACTION_SEND chooser with read permission
                // on the URI, save reports either already saved or saved (and counts the
                // download), and set applies the image as the wallpaper. When it does not exist,
                // save and share show an error and set only closes the dialog.
                if (exists) {
                    if (!wallpaperAction.equals("set")) {
                        if (!wallpaperAction.equals("save")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(wallpaperActivity.imageUri, "image/jpeg");
                            if (intent.resolveActivity(wallpaperActivity.getPackageManager()) != null) {
                                intent.putExtra(Intent.EXTRA_STREAM, wallpaperActivity.imageUri);
                            }
                            startActivitySafely(wallpaperActivity,
                                    Intent.createChooser(intent, "Share Image"));
                            ((ProgressDialog)this.state).dismiss();
                        } else if (result.equals("2")) {
                            wallpaperActivity.appUtils.showSnackbar(wallpaperActivity.rootLayout,
                                    wallpaperActivity.getResources().getString(R.string.wallpaper_already_saved));
                        } else {
                            if (wallpaperActivity.appUtils.isNetworkAvailable()) {
                                new GifStatsTask(wallpaperActivity, "download").execute(new String[]{AppConfig.primaryBaseUrl
                                                + AppConfig.wallpaperDownloadQuery
                                                + ((WallpaperItem)AppConfig.wallpaperList.get(
                                                        wallpaperActivity.viewPager.getCurrentItem())).id,
                                        String.valueOf(wallpaperActivity.viewPager.getCurrentItem())});
                            }
                            wallpaperActivity.appUtils.showSnackbar(wallpaperActivity.rootLayout,
                                    "Image Saved Successful");
                        }
                    } else {
                        try {
                            // Reloads the bitmap from the content URI; if that fails, the bitmap
                            // decoded in downloadImage is still used.
                            wallpaperActivity.wallpaperBitmap = MediaStore.Images.Media.getBitmap(
                                    wallpaperActivity.getContentResolver(), wallpaperActivity.imageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperActivity.getApplicationContext());
                        try {
                            wallpaperManager.setWallpaperOffsetSteps(1.0F, 1.0F);
                            DisplayMetrics metrics = new DisplayMetrics();
                            wallpaperActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int heightPixels = metrics.heightPixels;
                            int widthPixels = metrics.widthPixels;
                            // The bitmap is scaled to the display's exact pixel size, which may
                            // change its aspect ratio; for example 1920x1080 is stretched to
                            // 1080x2340 on such a screen.
                            wallpaperManager.setBitmap(Bitmap.createScaledBitmap(wallpaperActivity.wallpaperBitmap,
                                    widthPixels, heightPixels, true));
                            wallpaperActivity.appUtils.showSnackbar(wallpaperActivity.rootLayout,
                                    wallpaperActivity.getResources().getString(R.string.wallpaper_set));
                        } catch (IOException e) {
                            e.printStackTrace();
                            wallpaperActivity.appUtils.showSnackbar(wallpaperActivity.rootLayout,
                                    wallpaperActivity.getResources().getString(R.string.please_try_again));
                        }
                    }
                } else {
                    if (!wallpaperAction.equals("save")) {
                        if (wallpaperAction.equals("share")) {
                            wallpaperActivity.appUtils.showSnackbar(wallpaperActivity.rootLayout,
                                    "Hi Dear, No image to share.");
                        }
                    } else {
                        wallpaperActivity.appUtils.showSnackbar(wallpaperActivity.rootLayout,
                                "Hi Dear, Image can not save.");
                    }
                }

                ((ProgressDialog)this.state).dismiss();
                break;
        }

    }

    /**
     * Starts the activity unless the intent is null; the log line is written before that check.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Kind 0 loader: the fragment goes in state so handleResult can reach its views, and target
     * gets the empty list that parsing fills.
     */
    public BackgroundTask(WallpaperFragment fragment) {
        this.kind = 0;
        this.state = fragment;
        this.target = new ArrayList<FourKItem>();
    }

    /**
     * Kind 1 loader: the DatabaseHelper in param clears the cat table before the load and inserts
     * each category during it.
     */
    public BackgroundTask(FragmentActivity activity, CategoryListener callback) {
        this.kind = 1;
        this.state = callback;
        this.target = new ArrayList<CategoryItem>();
        this.param = new DatabaseHelper(activity);
    }

    /**
     * Kind 2 loader: the callback in state receives onStart before the load and the parsed list
     * after it.
     */
    public BackgroundTask(FragmentActivity activity, GalleryCallbacks callback) {
        this.kind = 2;
        this.state = callback;
        this.target = new ArrayList<GifCategory>();
        this.param = new DatabaseHelper(activity);
    }

    /**
     * Kind 3 rating request: param and state start as "" and "0", so handleResult has a message
     * and a parseable rating even when the reply array is empty.
     */
    public BackgroundTask(m3_2 request) {
        this.kind = 3;
        this.param = "";
        this.state = "0";
        this.target = request;
    }
}
