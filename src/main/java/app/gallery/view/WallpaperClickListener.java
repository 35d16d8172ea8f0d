/*
 * Packs several unrelated roles into one class, chosen by variant and by the constructor used,
 * with primary, secondary and extra holding whatever objects that role needs. Roles include
 * handling clear and write storage actions, building a TokenResult, reading image types and
 * decoding bitmaps from a rewindable stream (variant 3) or file descriptor (variant 4),
 * transcoding drawables, assembling ConsentComponents from three suppliers and showing an earlier
 * rating. Callers must use only the methods that match how an instance was built, since each
 * method casts the slots to the types it expects.
 */
package app.gallery.view;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.consent.ConsentComponents;
import app.consent.ConsentParams;
import app.consent.ConsentRequestProvider;
import app.consent.ConsentService;
import app.consent.ConsentServiceProvider;
import app.consent.ConsentSettings;
import app.consent.ExecutorProvider;
import app.consent.ProviderSupplier;

import base.Source;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.internal.ads.gk1;
import com.google.android.gms.internal.measurement.m3_2;

import events.EventTarget;

import handler.ActionHandler;

import token.TokenResult;
import token.TokenStatus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WallpaperClickListener implements ActionHandler, ResourceTranscoder, ExecutorProvider, ConsentRequestProvider {

    /**
     * Selects the behaviour of clone, readImageType and decodeBitmap; the other methods ignore it.
     */
    public final int variant;
    public Object primary;
    public Object secondary;
    public Object extra;

    public WallpaperClickListener(int i) {
        this.variant = i;
        // Only variant 11 gets new objects in primary and secondary and an empty list in extra;
        // other variants leave all three slots null.
        if (i != 11) {
            return;
        }
        this.primary = new com.google.android.gms.internal.measurement.b("", 0L, null);
        this.secondary = new com.google.android.gms.internal.measurement.b("", 0L, null);
        this.extra = new ArrayList();
    }

    @Override
    public final boolean handleAction(String str, JSONObject jSONObject) {
        int i = 0;
        // The hash test runs before equals; an action named neither clear nor write returns false.
        if (str.hashCode() == 94746189 && str.equals("clear")) {

            JSONArray jSONArray = jSONObject.optJSONArray("keys");
            // A missing or empty keys array is only logged, yet clear still returns true.
            if (jSONArray != null  &&  jSONArray.length() != 0) {

                HashSet hashSet = new HashSet();
                int length = jSONArray.length();
                while (true) {
                    // Once every index has been read, the collected keys go to gk1.M together with
                    // the application held in primary.
                    if (i >= length) {
                        gk1.M((Application) this.primary, hashSet);
                        break;
                    }
                    String optString = jSONArray.optString(i);
                    // Empty entries are skipped with a log line, and duplicates collapse in the
                    // set, so each key is passed once.
                    if (TextUtils.isEmpty(optString)) {
                        Log.d("UserMessagingPlatform", "Action[clear]: empty key at index: " + i);
                    } else {
                        hashSet.add(optString);
                    }
                    i++;
                }
            } else {
                Log.d("UserMessagingPlatform", "Action[clear]: wrong args.".concat(String.valueOf(jSONObject.toString())));
            }

            return true;

        } else if (str.hashCode() == 113399775 && str.equals("write")) {

            Application application = (Application) this.primary;

            Iterator<String> keys = jSONObject.keys();
            HashMap hashMap = new HashMap();

            while (keys.hasNext()) {
                String next = keys.next();
                Object obj = jSONObject.opt(next);
                Log.d("UserMessagingPlatform", "Writing to storage: [" + next + "] " + obj);

                // When gk1.C returns null the value is not written and the key is logged as
                // failed; otherwise its b field names the preferences file and its c field the key
                // inside it.
                m3_2 storageKey = gk1.C(application, next);
                boolean written = false;

                if (storageKey != null) {
                    String prefsName = (String) storageKey.b;

                    // One editor per preferences file is kept in the map, so several keys for the
                    // same file are batched and applied once at the end.
                    if (!hashMap.containsKey(prefsName)) {
                        hashMap.put(prefsName, application.getSharedPreferences(prefsName, 0).edit());
                    }

                    SharedPreferences.Editor editor = (SharedPreferences.Editor) hashMap.get(prefsName);
                    String key = (String) storageKey.c;

                    // Doubles are stored as floats and lose precision; JSON null, arrays and
                    // objects match no type and count as failed.
                    if (obj instanceof Integer) {
                        editor.putInt(key, ((Integer) obj).intValue());
                        written = true;
                    } else if (obj instanceof Long) {
                        editor.putLong(key, ((Long) obj).longValue());
                        written = true;
                    } else if (obj instanceof Double) {
                        editor.putFloat(key, ((Double) obj).floatValue());
                        written = true;
                    } else if (obj instanceof Float) {
                        editor.putFloat(key, ((Float) obj).floatValue());
                        written = true;
                    } else if (obj instanceof Boolean) {
                        editor.putBoolean(key, ((Boolean) obj).booleanValue());
                        written = true;
                    } else if (obj instanceof String) {
                        editor.putString(key, (String) obj);
                        written = true;
                    }
                }

                // Only keys whose value was put into an editor are added to writtenValues.
                if (written) {
                    ((ConsentParams) this.secondary).writtenValues.add(next);
                } else {
                    Log.d("UserMessagingPlatform", "Failed writing key: ".concat(String.valueOf(next)));
                }
            }

            ConsentParams consentParams = (ConsentParams) this.secondary;
            // The written-key set is saved under written_values before the per-file editors are
            // applied; all of these use apply, so the disk writes happen asynchronously.
            consentParams.preferences.edit().putStringSet("written_values", consentParams.writtenValues).apply();

            Iterator it = hashMap.values().iterator();
            while (it.hasNext()) {
                ((SharedPreferences.Editor) it.next()).apply();
            }

            return true;
        }
        return false;
    }

    public final TokenResult build() {
        String str = "";
        // Only a null secondary, the expiration timestamp, fails the check; a null primary or
        // extra passes through into the TokenResult.
        if (this.secondary == null) {
            str = " tokenExpirationTimestamp";
        }
        if (str.isEmpty()) {
            return new TokenResult((String) this.primary, (Long) this.secondary, (TokenStatus) this.extra);
        }
        // The message then reads Missing required properties: tokenExpirationTimestamp.
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Variant 11 copies deeply: the new instance is built from a clone of primary and receives
        // a clone of every element in extra, so the copy's secondary is a clone of primary, not of
        // this secondary. Other variants use Object.clone.
        switch (this.variant) {
            case 11:
                com.google.android.gms.internal.measurement.b original = (com.google.android.gms.internal.measurement.b) this.primary;
                WallpaperClickListener wallpaperClickListener = new WallpaperClickListener(original.clone());
                Iterator it = ((List) this.extra).iterator();
                while (it.hasNext()) {
                    ((List) wallpaperClickListener.extra).add(((com.google.android.gms.internal.measurement.b) it.next()).clone());
                }
                return wallpaperClickListener;
            default:
                return super.clone();
        }
    }

    public final ImageHeaderParser.ImageType readImageType() throws IOException {
        switch (this.variant) {
            case 3:
                // Variant 3 rewinds the buffered stream, resets it to its mark and lets
                // ImageHeaderParserUtils try the parser list with the array pool in secondary.
                List list = (List) this.extra;
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.primary).rewindAndGet();
                stream.reset();
                return ImageHeaderParserUtils.getType(list, stream, (ArrayPool) this.secondary);
            default:
                // Other variants read the slots as the file-descriptor constructor set them:
                // secondary holds the parsers, extra the rewinder and primary the pool.
                List list2 = (List) this.secondary;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.extra;
                ArrayPool arrayPool = (ArrayPool) this.primary;

                int size = list2.size();
                // Each parser gets a new stream over the rewound descriptor; the first answer
                // other than UNKNOWN wins, and UNKNOWN returns only when no parser identifies the
                // image or the list is empty.
                for (int i = 0; i < size; i++) {
                    ImageHeaderParser parser = (ImageHeaderParser) list2.get(i);
                    RecyclableBufferedInputStream imageStream = null;
                    ImageHeaderParser.ImageType type;
                    try {
                        imageStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                        type = parser.getType(imageStream);
                    } catch (Throwable th) {
                        // imageStream is still null when opening the stream itself threw, so there
                        // is nothing to close.
                        if (imageStream != null) {
                            try {
                                imageStream.close();
                            } catch (IOException ignored) {}
                        }
                        // rewinder.rewindAndGet() runs after every attempt, even a failed one, so the
                        // next parser or caller starts at the beginning.
                        rewinder.rewindAndGet();
                        throw th;
                    }
                    try {
                        imageStream.close();
                    } catch (IOException ignored) {}
                    rewinder.rewindAndGet();
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        // A bitmap drawable is wrapped in a BitmapResource from the pool in primary and passed to
        // the transcoder in secondary; a GifDrawable resource goes to the transcoder in extra; any
        // other drawable gives null.
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.secondary).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.primary), options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.extra).transcode(resource, options);
        }
        return null;
    }

    @Override
    public final Executor getExecutor() {
        // Returns whatever extra holds, cast to Executor, so the instance must have been built
        // with an executor there.
        return (Executor) this.extra;
    }

    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (this.variant) {
            case 3:
                // The stream is rewound and reset so decoding reads from the marked start rather
                // than from where an earlier read stopped.
                RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) ((InputStreamRewinder) this.primary).rewindAndGet();
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            default:
                // The descriptor is rewound first, so each decode reads the file from its
                // beginning.
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.extra).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    @Override
    public final Object get() {
        // Each call builds a new ConsentComponents from whatever the three suppliers return at
        // that moment.
        ConsentParams consentParams = (ConsentParams) ((ProviderSupplier) this.primary).get();
        ConsentService consentService = ((ConsentServiceProvider) this.secondary).get();
        ConsentSettings consentSettings = (ConsentSettings) ((ProviderSupplier) this.extra).get();
        return new ConsentComponents(consentParams, consentService, consentSettings);
    }

    /**
     * In the rating-dialog form, extra holds the activity used for string lookup, primary the
     * rating bar and secondary the label.
     */
    public WallpaperClickListener(AppCompatActivity appCompatActivity, RatingBar ratingBar, TextView textView, int i) {
        this.variant = i;
        this.extra = appCompatActivity;
        this.primary = ratingBar;
        this.secondary = textView;
    }

    /**
     * Variants 0 (GIF) and 1 (wallpaper), the rating dialog's lookup: shows this device's earlier
     * rating, if it gave one.
     */
    public final void showRating(String rate) {
        // A null rating, or one of zero or below, shows nothing, and a non-numeric string throws
        // NumberFormatException; a rate of 3.5 sets the bar to 3.5 and puts 3.5 into the
        // rated_before text.
        if (rate != null && Float.parseFloat(rate) > 0) {
            ((RatingBar) this.primary).setRating(Float.parseFloat(rate));
            ((TextView) this.secondary).setText(((AppCompatActivity) this.extra).getString(R.string.rated_before, rate));
        }
    }

    /**
     * In the general form the three slots take the arguments in order, and the caller must pass
     * the types its chosen methods will cast to.
     */
    public WallpaperClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
        this.extra = obj3;
    }

    /**
     * Variant 6 keeps the string in extra, the Source in primary and the EventTarget in secondary.
     */
    public WallpaperClickListener(String str, Source source, EventTarget eventTarget) {
        this.variant = 6;
        this.extra = str;
        this.primary = source;
        this.secondary = eventTarget;
    }

    /**
     * Variant 11 keeps the original in primary and a clone of it in secondary, with an empty list
     * in extra for clone to fill.
     */
    public WallpaperClickListener(com.google.android.gms.internal.measurement.b original) {
        this.variant = 11;
        this.primary = original;
        this.secondary = original.clone();
        this.extra = new ArrayList();
    }

    public WallpaperClickListener(ArrayPool arrayPool, InputStream inputStream, List list) {
        this.variant = 3;
        // Variant 3 rejects a null pool or parser list up front and wraps the input stream so it
        // can be rewound before each read.
        Preconditions.checkNotNull(arrayPool);
        this.secondary = arrayPool;
        Preconditions.checkNotNull(list);
        this.extra = list;
        this.primary = new InputStreamRewinder(inputStream, arrayPool);
    }

    public WallpaperClickListener(ParcelFileDescriptor parcelFileDescriptor, List list, ArrayPool arrayPool) {
        this.variant = 4;
        // Variant 4 checks the same way and wraps the descriptor in a rewinder that readImageType
        // and decodeBitmap reuse.
        Preconditions.checkNotNull(arrayPool);
        this.primary = arrayPool;
        Preconditions.checkNotNull(list);
        this.secondary = list;
        this.extra = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }
}
