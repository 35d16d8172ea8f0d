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

import app.consent.Checks;
import app.consent.ConsentComponents;
import app.consent.ConsentParams;
import app.consent.ConsentRequestProvider;
import app.consent.ConsentService;
import app.consent.ConsentServiceProvider;
import app.consent.ConsentSettings;
import app.consent.ExecutorProvider;
import app.consent.ProviderSupplier;

import base.Source;

import bitmap.BitmapResource;
import bitmap.BufferedImageStream;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.internal.ads.gk1;
import com.google.android.gms.internal.measurement.m3_2;

import engine.Resource;

import events.EventTarget;

import gif.AnimatedDrawable;

import handler.ActionHandler;

import load.HeaderParser;
import load.LoadOptions;

import pool.ArrayPool;
import pool.BitmapPool;

import token.TokenResult;
import token.TokenStatus;

import transcode.ResourceTranscoder;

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

/**
 * One class serving several unrelated roles; variant picks which one, and the meaning and type of
 * primary, secondary and extra depend on the constructor used.
 */
public final class WallpaperClickListener implements ActionHandler, ResourceTranscoder, ExecutorProvider, ConsentRequestProvider {

    public final int variant;
    public Object primary;
    public Object secondary;
    public Object extra;

    public WallpaperClickListener(int i) {
        this.variant = i;
        // Only variant 11 starts with fresh b values and an empty list; every other variant leaves
        // the three fields null until a caller sets them.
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
        // The hash check is a fast path; equals still decides, so a colliding string cannot match
        // the wrong action.
        if (str.hashCode() == 94746189 && str.equals("clear")) {

            JSONArray jSONArray = jSONObject.optJSONArray("keys");
            // A missing or empty keys array clears nothing but still reports the action as
            // handled.
            if (jSONArray != null  &&  jSONArray.length() != 0) {

                HashSet hashSet = new HashSet();
                int length = jSONArray.length();
                while (true) {
                    // Removal runs once, after all keys are collected, so empty entries are logged
                    // and skipped rather than aborting the batch.
                    if (i >= length) {
                        gk1.M((Application) this.primary, hashSet);
                        break;
                    }
                    String optString = jSONArray.optString(i);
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

                // Keys that gk1.C cannot map to storage are logged as failed and never recorded as
                // written.
                m3_2 storageKey = gk1.C(application, next);
                boolean written = false;

                if (storageKey != null) {
                    String prefsName = (String) storageKey.b;

                    // One editor per preferences file, so several keys aimed at the same file are
                    // applied together.
                    if (!hashMap.containsKey(prefsName)) {
                        hashMap.put(prefsName, application.getSharedPreferences(prefsName, 0).edit());
                    }

                    SharedPreferences.Editor editor = (SharedPreferences.Editor) hashMap.get(prefsName);
                    String key = (String) storageKey.c;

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

                if (written) {
                    ((ConsentParams) this.secondary).writtenValues.add(next);
                } else {
                    Log.d("UserMessagingPlatform", "Failed writing key: ".concat(String.valueOf(next)));
                }
            }

            ConsentParams consentParams = (ConsentParams) this.secondary;
            // The written-keys set is saved before the value editors are applied.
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
        // Only the expiration timestamp is checked; a null primary or extra still builds a result.
        if (this.secondary == null) {
            str = " tokenExpirationTimestamp";
        }
        if (str.isEmpty()) {
            return new TokenResult((String) this.primary, (Long) this.secondary, (TokenStatus) this.extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.variant) {
            case 11:
                com.google.android.gms.internal.measurement.b original = (com.google.android.gms.internal.measurement.b) this.primary;
                // The copy starts from a clone of primary, and each list entry is cloned too, so
                // the copy shares no b instances with this one.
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

    public final ImageHeaderParser$ImageType readImageType() throws IOException {
        switch (this.variant) {
            case 3:
                List list = (List) this.extra;
                BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.n_2) this.primary).b;
                // Rewinds the shared buffered stream so each read begins at the start of the data.
                stream.reset();
                return com.bumptech.glide.d_2.j((ArrayPool) this.secondary, stream, list);
            default:
                List list2 = (List) this.secondary;
                com.bumptech.glide.load.data.n_2 rewinder = (com.bumptech.glide.load.data.n_2) this.extra;
                ArrayPool arrayPool = (ArrayPool) this.primary;

                int size = list2.size();
                for (int i = 0; i < size; i++) {
                    HeaderParser parser = (HeaderParser) list2.get(i);
                    BufferedImageStream imageStream = null;
                    ImageHeaderParser$ImageType type;
                    try {
                        // Each parser gets a fresh stream over the file descriptor, so one
                        // parser's reads cannot shift another's position.
                        imageStream = new BufferedImageStream(new FileInputStream(rewinder.a().getFileDescriptor()), arrayPool);
                        type = parser.getType(imageStream);
                    } catch (Throwable th) {
                        if (imageStream != null) {
                            try {
                                imageStream.close();
                            } catch (IOException ignored) {}
                        }
                        // rewinder.a() runs after every attempt, even a failed one, so the next
                        // parser or caller starts at the beginning.
                        rewinder.a();
                        throw th;
                    }
                    try {
                        imageStream.close();
                    } catch (IOException ignored) {}
                    rewinder.a();
                    // The first parser to return anything other than UNKNOWN wins; UNKNOWN comes
                    // back only when all fail or the list is empty.
                    if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser$ImageType.UNKNOWN;
        }
    }

    @Override
    public final Resource transformDrawable(Resource resource, LoadOptions options) {
        Drawable drawable = (Drawable) resource.get();
        // Bitmap drawables are wrapped as a pooled bitmap resource before transcoding; animated
        // drawables are passed through unchanged.
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.secondary).transformDrawable(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.primary), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            return ((ResourceTranscoder) this.extra).transformDrawable(resource, options);
        }
        // Any other drawable type yields null, not an exception.
        return null;
    }

    @Override
    public final Executor getExecutor() {
        return (Executor) this.extra;
    }

    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.variant) {
            case 3:
                BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.n_2) this.primary).b;
                // Reset is needed because an earlier header read has already moved the stream
                // forward.
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.n_2) this.extra).a().getFileDescriptor(), null, options);
        }
    }

    @Override
    public final Object buildResult() {
        ConsentParams consentParams = (ConsentParams) ((ProviderSupplier) this.primary).buildResult();
        ConsentService consentService = ((ConsentServiceProvider) this.secondary).buildResult();
        ConsentSettings consentSettings = (ConsentSettings) ((ProviderSupplier) this.extra).buildResult();
        return new ConsentComponents(consentParams, consentService, consentSettings);
    }

    public WallpaperClickListener(AppCompatActivity appCompatActivity, RatingBar ratingBar, TextView textView, int i) {
        this.variant = i;
        this.extra = appCompatActivity;
        this.primary = ratingBar;
        this.secondary = textView;
    }

    public WallpaperClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
        this.extra = obj3;
    }

    public WallpaperClickListener(String str, Source source, EventTarget eventTarget) {
        this.variant = 6;
        this.extra = str;
        this.primary = source;
        this.secondary = eventTarget;
    }

    public WallpaperClickListener(com.google.android.gms.internal.measurement.b original) {
        this.variant = 11;
        this.primary = original;
        this.secondary = original.clone();
        this.extra = new ArrayList();
    }

    public WallpaperClickListener(ArrayPool arrayPool, InputStream inputStream, List list) {
        this.variant = 3;
        Checks.checkNotNull(arrayPool);
        this.secondary = arrayPool;
        Checks.checkNotNull(list);
        this.extra = list;
        this.primary = new com.bumptech.glide.load.data.n_2(inputStream, arrayPool);
    }

    public WallpaperClickListener(ParcelFileDescriptor parcelFileDescriptor, List list, ArrayPool arrayPool) {
        this.variant = 4;
        Checks.checkNotNull(arrayPool);
        this.primary = arrayPool;
        Checks.checkNotNull(list);
        this.secondary = list;
        this.extra = new com.bumptech.glide.load.data.n_2(parcelFileDescriptor);
    }
}
