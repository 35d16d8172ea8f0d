/*
 * Manages the SQLite file wallpaper.db, which ships as an app asset. copyDatabaseIfMissing copies
 * the asset into the app's database folder, and the insert, delete and query methods then use a
 * connection kept in db that is opened on first use. That file must be in place before the other
 * methods run, because onCreate creates no tables and the connection is opened without a create
 * flag. Most writes build SQL text with each value passed through quote, while insertCatList binds
 * its values instead. Reads turn cursor rows into WallpaperItem or GifItem lists and parse vip as
 * an int.
 */
package com.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import model.CategoryItem;
import model.GifItem;
import model.WallpaperItem;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final String dbPath;
    /**
     * A connection opened lazily by execSql, rawQuery and insertCatList with flags 0 (read-write).
     * It is separate from the connection returned by getWritableDatabase.
     */
    public SQLiteDatabase db;

    public final Context context;

    public DatabaseHelper(final Context context) {
        // Version 5: onUpgrade runs when the file on disk reports a lower version.
        super(context, "wallpaper.db", null, 5);
        this.context = context;
        // The folder where SQLiteOpenHelper keeps wallpaper.db, so the copied asset is the file it opens.
        this.dbPath = context.getDatabasePath("wallpaper.db").getParent() + "/";
    }

    /** Quotes a value as an SQL string literal, escaping embedded quotes. */
    private static String quote(final Object value) {
        // Example: O'Neil becomes 'O''Neil'. String.valueOf turns a null value into the text null,
        // so a null field is stored as the string 'null', not as SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public final void insertLatest(final WallpaperItem item) {
        // Failures are logged by execSql and not thrown, so the caller cannot tell whether the row
        // was written.
        execSql("insert into 'latest' (pid,cid,cname,img,img_thumb,views, total_rate, avg_rate, total_download, tags,vip)"
                + " values (" + quote(item.id) + ","
                + quote(item.catId) + ","
                + quote(item.catName) + ","
                + quote(item.image) + "," + quote(item.imageThumb)
                + "," + quote(item.views)
                + "," + quote(item.totalRate)
                + "," + quote(item.avgRate)
                + "," + quote(item.totalDownload)
                + "," + quote(item.tags)
                + "," + quote(item.vip) + ")");
    }

    /** Keeps a category's wallpaper for the offline list of WallpaperByCatActivity. */
    public final void insertCatList(final WallpaperItem item) {
        if (db == null)
            db = SQLiteDatabase.openDatabase(dbPath + "wallpaper.db", null, 0);
        // Bound arguments, so a null field is stored as SQL NULL. There is no try/catch here, so
        // an SQLException reaches the caller, unlike the quote-based inserts.
        db.execSQL("insert into catlist (pid,cid,cname,img,img_thumb,views,total_rate,avg_rate,total_download,tags,itemvip)"
                + " values (?,?,?,?,?,?,?,?,?,?,?)", new Object[]{item.id, item.catId, item.catName, item.image,
                item.imageThumb, item.views, item.totalRate, item.avgRate, item.totalDownload, item.tags, item.vip});
    }

    public final void insertCategory(final CategoryItem item) {
        execSql("insert into cat (cid,cname,img,tot_wall)"
                + " values (" + quote(item.catId) + ","
                + quote(item.catName) + ","
                + quote(item.image) + ","
                + quote(item.totalWallpapers) + ")");
    }

    public final void insertFav(final WallpaperItem item) {
        // Does not check whether the pid is already present; callers use isFav for that.
        execSql("insert into fav (pid,cid,cname,img,img_thumb,views, total_rate, avg_rate, total_download, tags,vip) values "
                + "(" + quote(item.id) + ","
                + quote(item.catId) + ","
                + quote(item.catName) + ","
                + quote(item.image) + ","
                + quote(item.imageThumb) + ","
                + quote(item.views) + ","
                + quote(item.totalRate) + ","
                + quote(item.avgRate) + ","
                + quote(item.totalDownload) + ","
                + quote(item.tags) + ","
                + quote(item.vip) + ")");
    }

    public final void insertGif(final GifItem item) {
        // Writes to the same gif table that getGifs, isGifFav and deleteGif read.
        execSql("insert into gif (gid,image, views, total_rate, avg_rate, total_download, tags, vip) values ("
                + quote(item.id) + ","
                + quote(item.image) + ","
                + quote(item.views) + ","
                + quote(item.totalRate) + ","
                + quote(item.avgRate) + ","
                + quote(item.totalDownload) + ","
                + quote(item.tags) + ","
                + quote(item.vip) + ")");
    }

    public final void copyDatabaseIfMissing() throws IOException {
        File db = new File(dbPath + "wallpaper.db");
        // When the file is missing, getWritableDatabase first creates the database folder and an
        // empty file, and the copy then overwrites that file with the asset's bytes.
        if (!db.exists()) {
            getWritableDatabase();
            InputStream myInput = context.getAssets().open("wallpaper.db");
            String outFileName = dbPath + "wallpaper.db";
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which stops the loop. The bytes are copied
            // in chunks of up to 1024.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } else {
            getWritableDatabase();
        }
    }

    public final void execSql(final String query) {
        String myPath = dbPath + "wallpaper.db";
        // The first call opens the file, and later calls reuse the same connection.
        if (db == null)
            db = SQLiteDatabase.openDatabase(myPath, null, 0);
        try {
            db.execSQL(query);
        } catch (final Exception ecc) {
            // Errors are only logged, so a bad statement or a missing table leaves the caller with
            // no signal.
            Log.e("Error", ecc.toString());
        }
    }

    /**
     * Opens the file once and reuses the connection, as execSql does. Returns null if opening or
     * the query fails. The caller owns the cursor.
     */
    public final Cursor rawQuery(String query) {
        String myPath = dbPath + "wallpaper.db";
        Cursor cursor = null;
        try {
            if (db == null)
                db = SQLiteDatabase.openDatabase(myPath, null, 0);
            cursor = db.rawQuery(query, null);
        } catch (Exception e) {
            Log.e("Err", e.toString());
        }
        return cursor;
    }

    public final ArrayList getGifs() {
        ArrayList gifs = new ArrayList<>();
        Cursor c = rawQuery("select * from gif");
        // A null cursor, from a failed query, or an empty table gives an empty list. Otherwise
        // every row is visited once by advancing after each item.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            for (int i = 0; i < c.getCount(); i++) {
                String id = c.getString(c.getColumnIndex("gid"));
                String image = c.getString(c.getColumnIndex("image"));
                String views = c.getString(c.getColumnIndex("views"));
                String totalRate = c.getString(c.getColumnIndex("total_rate"));
                String avgRate = c.getString(c.getColumnIndex("avg_rate"));
                String totalDownload = c.getString(c.getColumnIndex("total_download"));
                String tags = c.getString(c.getColumnIndex("tags"));
                // Integer.parseInt throws NumberFormatException on a null or non-numeric vip, and
                // nothing here catches it.
                int vip = Integer.parseInt(c.getString(c.getColumnIndex("vip")));
                // The image column is passed for both of the first two image arguments.
                gifs.add(new GifItem(id, image, image,
                        views, totalRate, avgRate, totalDownload, tags, vip));
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
        return gifs;
    }

    public final ArrayList getWallpapers(final String tablename, final String sortBy) {
        ArrayList wallpapers = new ArrayList<>();
        String orderByWall = "";

        // A null sortBy throws NullPointerException from the string switch. Any value other than
        // these three cases leaves the query text empty.
        switch (sortBy) {
            case "":
                orderByWall = "select * from '" + tablename + "'";
                break;
            case "rate":
                // "+ 0" makes SQLite compare the text columns as numbers, so "10" sorts above "9".
                // A plain text comparison would put "9" first.
                orderByWall = "select * from '" + tablename + "' order by avg_rate + 0 desc";
                break;
            case "views":
                orderByWall = "select * from '" + tablename + "' order by views + 0 desc";
                break;
        }

        Cursor c = rawQuery(orderByWall);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            for (int i = 0; i < c.getCount(); i++) {
                String id = c.getString(c.getColumnIndex("pid"));
                String catId = c.getString(c.getColumnIndex("cid"));
                String catName = c.getString(c.getColumnIndex("cname"));
                String image = c.getString(c.getColumnIndex("img"));
                String imageThumb = c.getString(c.getColumnIndex("img_thumb"));
                String views = c.getString(c.getColumnIndex("views"));
                String totalRate = c.getString(c.getColumnIndex("total_rate"));
                String avgRate = c.getString(c.getColumnIndex("avg_rate"));
                String totalDownload = c.getString(c.getColumnIndex("total_download"));
                String tags = c.getString(c.getColumnIndex("tags"));
                int vip = Integer.parseInt(c.getString(c.getColumnIndex("vip")));
                wallpapers.add(new WallpaperItem(id, catId, catName, image, imageThumb, views, totalRate,
                        avgRate, totalDownload, tags, vip));
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
        return wallpapers;
    }

    public final void deleteFav(final String favId) {
        // Deletes every fav row with this pid.
        execSql("delete from fav where pid = " + quote(favId));
    }

    public final Boolean isFav(String pid) {
        String selectQuery = "SELECT  * FROM fav WHERE pid=" + quote(pid);
        Cursor cursor = rawQuery(selectQuery);
        // A failed query, which returns a null cursor, is reported as not found.
        boolean found = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return found;
    }

    public final void deleteGif(final String pid) {
        // Matches on gid, the column insertGif fills from the item id.
        execSql("delete from gif where gid = " + quote(pid));
    }

    public final Boolean isGifFav(String pid) {
        String selectQuery = "SELECT * FROM gif WHERE gid=" + quote(pid);
        Cursor cursor = rawQuery(selectQuery);
        boolean found = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return found;
    }

    /**
     * Creates no tables; the schema on disk is the one in the copied asset file.
     */
    @Override
    public final void onCreate(final SQLiteDatabase db) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Log.e("aaa", "upgrade");
        Log.e("aaa -oldVersion", "" + oldVersion);
        Log.e("aaa -newVersion", "" + newVersion);
        try {
            if (db == null)
                db = SQLiteDatabase.openDatabase(dbPath + "wallpaper.db", null, 0);
            // Cases 1 and 2 fall through into case 3, and every path then reaches the statements
            // after the switch. An exception from any statement skips all the remaining ones and
            // is only printed.
            switch (oldVersion) {
                case 1:
                case 2:
                    Log.e("aaa", "Upgrade from V2");
                    db.execSQL("ALTER TABLE gif ADD 'total_rate' TEXT");
                    db.execSQL("ALTER TABLE gif ADD 'avg_rate' TEXT");
                    db.execSQL("ALTER TABLE gif ADD 'total_download' TEXT");
                    db.execSQL("ALTER TABLE gif ADD 'tags' TEXT");
                    db.execSQL("ALTER TABLE gif ADD 'vip' INTEGER DEFAULT 0");

                    db.execSQL("ALTER TABLE latest ADD 'total_rate' TEXT");
                    db.execSQL("ALTER TABLE latest ADD 'avg_rate' TEXT");
                    db.execSQL("ALTER TABLE latest ADD 'total_download' TEXT");
                    db.execSQL("ALTER TABLE latest ADD 'tags' TEXT");
                    db.execSQL("ALTER TABLE latest ADD 'vip' INTEGER DEFAULT 0");

                    db.execSQL("ALTER TABLE fav ADD 'total_rate' TEXT");
                    db.execSQL("ALTER TABLE fav ADD 'avg_rate' TEXT");
                    db.execSQL("ALTER TABLE fav ADD 'total_download' TEXT");
                    db.execSQL("ALTER TABLE fav ADD 'tags' TEXT");
                    db.execSQL("ALTER TABLE fav ADD 'vip' INTEGER DEFAULT 0");

                    db.execSQL("ALTER TABLE catlist ADD 'total_rate' TEXT");
                    db.execSQL("ALTER TABLE catlist ADD 'avg_rate' TEXT");
                    db.execSQL("ALTER TABLE catlist ADD 'total_download' TEXT");
                    db.execSQL("ALTER TABLE catlist ADD 'tags' TEXT");

                    db.execSQL("ALTER TABLE about ADD 'ad_pub' TEXT");
                    db.execSQL("ALTER TABLE about ADD 'ad_banner' TEXT");
                    db.execSQL("ALTER TABLE about ADD 'ad_inter' TEXT");
                    db.execSQL("ALTER TABLE about ADD 'isbanner' TEXT");
                    db.execSQL("ALTER TABLE about ADD 'isinter' TEXT");
                    db.execSQL("ALTER TABLE about ADD 'click' TEXT");
                case 3:
                    Log.e("aaa", "Upgrade From V3");
                    db.execSQL("ALTER TABLE gif ADD 'vip' INTEGER DEFAULT 0");

                    db.execSQL("ALTER TABLE latest ADD 'vip' INTEGER DEFAULT 0");

                    db.execSQL("ALTER TABLE fav ADD 'vip' INTEGER DEFAULT 0");
            }
            Log.e("aaa", "Upgrade From V0");
            db.execSQL("ALTER TABLE gif ADD 'vip' INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE latest ADD 'vip' INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE fav ADD 'vip' INTEGER DEFAULT 0");
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
