package app;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-in server and image loader started, the main looper run until the app is quiet. */
public final class Screens {

    /** The API stand-in and the content provider a device would create for Picasso. */
    public static void start() {
        api.ApiServer.start();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * What a device has and Robolectric leaves to its host: the public Pictures folder under the
     * external-storage root, the manifest's FileProvider and a media provider.
     */
    public static void device() {
        start();
        // Points the external-storage root at the public-files directory, so Pictures paths the
        // app builds and paths the tests read agree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // GET_META_DATA is needed because FileProvider reads its paths from the provider's
        // meta-data, which is null without it.
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(RuntimeEnvironment.getApplication().getPackageName() + ".provider", PackageManager.GET_META_DATA));
        // Registered under "media", the authority MediaStore calls go to.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** The device's media provider as far as MediaStore.insertImage and the "_data" lookup use it: a file per row. */
    public static final class Media extends ContentProvider {
        /**
         * Static, so ids keep growing across instances and each insert gets its own file.
         */
        static int rows;

        public static File file(Uri uri) {
            // Row 3 maps to cacheDir/media3.jpg.
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media" + ContentUris.parseId(uri) + ".jpg");
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Pre-increment, so the first row id is 1.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, ++rows); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Selection and projection are ignored: any row URI gives exactly one "_data" row.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_data"});
            rows.addRow(new Object[]{file(uri).getPath()});
            return rows;
        }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
        /**
         * Reports 0 when the row's file is already gone.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return file(uri).delete() ? 1 : 0; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    /** Runs the main looper until no AsyncTask runs and nothing is queued. */
    public static void settle() throws InterruptedException {
        // Three quiet passes in a row are needed; any busy pass restarts the count, so a task that
        // posts late is still waited for. It takes at least 300 ms and never returns while work
        // keeps arriving.
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            // Gives background threads time to post their results to the main looper.
            Thread.sleep(100);
        }
    }

    /** Settles, then gives the next activity the app started (null if none). */
    public static Intent next() throws InterruptedException {
        settle();
        // Consumes the intent, so a second call gives the one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        // The intent must name a component; setup runs create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
