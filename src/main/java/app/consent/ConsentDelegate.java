/*
 * Serves as one shared implementation behind several unrelated callback interfaces. Each
 * constructor stores a kind number and a target object, and each method casts target to the type
 * its role expects, so calling a method on an instance built for another role throws
 * ClassCastException. The session methods read and update the SessionState held by the measurement
 * runtime: an expired session sets a pending flag, and startSessionInternal clears that flag after
 * recording the session id and logging the session-start event. Other methods pick a logger
 * channel by level, describe view geometry, walk view trees in drawing order, react to window
 * insets, forward consent form results, and supply values from a provider or a query cursor.
 */
package app.consent;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.collection.ArrayMap;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.measurement.f7;
import com.google.android.gms.internal.measurement.g7;
import com.google.android.gms.internal.measurement.j8;
import com.google.android.gms.internal.measurement.k3;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.squareup.picasso.LruCache;

import app.measurement.AppMeasurementHolder;
import app.measurement.ErrorEventListener;
import app.measurement.EventLogger;
import app.measurement.EventStore;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementHolder;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRuntime;
import app.measurement.ServiceConfig;
import app.measurement.SessionState;

import supply.ValueSupplier;
import tracking.TrackedSession;
import viewjson.ViewJson;
import viewtrack.ViewRegistry;
import viewwalk.NodeHandler;
import viewwalk.NodeVisitor;
import walker.TreeWalker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class ConsentDelegate implements ContextProvider, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, ErrorEventListener, OnApplyWindowInsetsListener,
        ValueSupplier, NodeHandler {
    /**
     * Selects the branch in getViewInfo, traverseViews, onApplyWindowInsets and get. The other
     * methods ignore it and depend only on the runtime type of target.
     */
    public int kind;
    /**
     * Holds the role-specific object, whose runtime type must match each method's cast: for
     * example an int[2] for getViewInfo's default branch or an AtomicReference for
     * onConsentFormLoadSuccess.
     */
    public Object target;

    /**
     * Kind 18. The array is overwritten by every getViewInfo call, so two threads measuring views
     * through one instance at the same time would share it.
     */
    public ConsentDelegate() {
        this.kind = 18;
        // Buffer for the on-screen location of a view
        this.target = new int[2];
    }

    /**
     * Kind 11, with the toggle group as target. Kind 11 lands in the default branch of every kind
     * switch.
     */
    public ConsentDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 11);
    }

    /**
     * General constructor. The caller chooses the kind and must pass a target that matches that
     * kind's casts.
     */
    public ConsentDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Must run on the worker thread. If the stored session has expired by the current wall-clock
     * time, this marks a new session pending and starts it at once, but only when this process is
     * in the foreground. Otherwise the flag stays set, and a later startSession call will act on
     * it.
     */
    public final void startNewSessionIfNeeded() {
        ((AppMeasurementHolder) target).checkOnWorkerThread();
        SessionState state = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
        MeasurementRuntime.verifyStorage(state);
        ((MeasurementRuntime) ((AppMeasurementHolder) target).host).clock.getClass();
        if (state.isSessionExpired(System.currentTimeMillis())) {
            SessionState expiredState = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
            MeasurementRuntime.verifyStorage(expiredState);
            expiredState.pendingSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // getMyMemoryState fills the info for this process. Importance 100 is
            // ActivityManager's IMPORTANCE_FOREGROUND, which matches the log message below.
            if (runningAppProcessInfo.importance == 100) {
                MeasurementLogger logger = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).logger;
                MeasurementRuntime.verifyLogger(logger);
                logger.verbose.log("Detected application was in foreground");
                ((MeasurementRuntime) ((AppMeasurementHolder) target).host).clock.getClass();
                // Passes false for autoInitiated, so the session-start event gets no _aib
                // parameter.
                startSessionInternal(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * Takes a timestamp in milliseconds. It tests expiry against that timestamp and records it as
     * the session start time on every call. It then starts a session only if one is pending,
     * whether the flag was set here or by an earlier call.
     */
    public final void startSession(long timestamp, boolean autoInitiated) {
        ((AppMeasurementHolder) target).checkOnWorkerThread();
        ((AppMeasurementHolder) target).checkInitialized();
        SessionState state = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
        MeasurementRuntime.verifyStorage(state);
        if (state.isSessionExpired(timestamp)) {
            SessionState expiredState = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
            MeasurementRuntime.verifyStorage(expiredState);
            expiredState.pendingSession.set(true);
            j8.a();
            // With the resetOnNewSession flag on, the session manager is told about the new
            // session before the start time is overwritten.
            if (((MeasurementRuntime) ((AppMeasurementHolder) target).host).config.isFlagEnabled(null, MeasurementFlags.resetOnNewSession)) {
                ((MeasurementRuntime) ((AppMeasurementHolder) target).host).getSessionManager().onNewSession();
            }
        }
        SessionState timeState = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
        MeasurementRuntime.verifyStorage(timeState);
        timeState.sessionStartTime.set(timestamp);
        SessionState flagState = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
        MeasurementRuntime.verifyStorage(flagState);
        if (flagState.pendingSession.get()) {
            startSessionInternal(timestamp, autoInitiated);
        }
    }

    /**
     * Does nothing unless the runtime is enabled. Otherwise it stamps the start time and sets the
     * _sid user property to the timestamp in whole seconds. It then clears the pending flag and
     * logs an _s event, followed by an _ssr event with the stored start reason when that flag is
     * on and a reason exists.
     */
    public final void startSessionInternal(long timestamp, boolean autoInitiated) {
        ((AppMeasurementHolder) target).checkOnWorkerThread();
        if (((MeasurementRuntime) ((AppMeasurementHolder) target).host).isEnabled()) {
            SessionState state = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
            MeasurementRuntime.verifyStorage(state);
            state.sessionStartTime.set(timestamp);
            ((MeasurementRuntime) ((AppMeasurementHolder) target).host).clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLogger logger = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).logger;
            MeasurementRuntime.verifyLogger(logger);
            logger.verbose.logWith(Long.valueOf(elapsedRealtime), "Session started, time");
            // Integer division truncates to seconds, e.g. 12345678 ms gives session id 12345,
            // which is used both in the user property and in the event bundle.
            Long sessionId = Long.valueOf(timestamp / 1000);
            EventStore propertyStore = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).eventStore;
            MeasurementRuntime.verifyEventStore(propertyStore);
            propertyStore.setUserProperty(timestamp, sessionId, "auto", "_sid");
            SessionState flagState = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
            MeasurementRuntime.verifyStorage(flagState);
            // The flag is cleared before logging, so a repeated startSession does not start a
            // second session unless an expiry sets the flag again.
            flagState.pendingSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId.longValue());
            // _aib is added only when both the sessionAutoInitParam flag and autoInitiated are
            // true, and its value is always 1.
            if (((MeasurementRuntime) ((AppMeasurementHolder) target).host).config.isFlagEnabled(null, MeasurementFlags.sessionAutoInitParam) && autoInitiated) {
                bundle.putLong("_aib", 1);
            }
            EventStore eventStore = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).eventStore;
            MeasurementRuntime.verifyEventStore(eventStore);
            eventStore.logEventAt(timestamp, bundle, "auto", "_s");
            ((g7) f7.b.a.zza()).getClass();
            if (((MeasurementRuntime) ((AppMeasurementHolder) target).host).config.isFlagEnabled(null, MeasurementFlags.sessionStartReason)) {
                SessionState reasonState = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).sessionState;
                MeasurementRuntime.verifyStorage(reasonState);
                String reason = reasonState.startReason.getValue();
                // TextUtils.isEmpty treats null and "" alike, and either one skips the _ssr event.
                if (!TextUtils.isEmpty(reason)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_ffr", reason);
                    EventStore reasonStore = ((MeasurementRuntime) ((AppMeasurementHolder) target).host).eventStore;
                    MeasurementRuntime.verifyEventStore(reasonStore);
                    reasonStore.logEventAt(timestamp, bundle2, "auto", "_ssr");
                }
            }
        }
    }

    /**
     * With an empty or null str, the bundle is logged as an _err event of origin auto, stamped
     * with the current wall-clock time.
     */
    @Override
    public final void logError(String str, Bundle bundle) {
        if (!TextUtils.isEmpty(str)) {
            ((EventStore) target).getClass();
            MeasurementRuntime.failUnsupported();
            throw null;
        }
        EventStore eventStore = (EventStore) target;
        ((MeasurementRuntime) eventStore.host).clock.getClass();
        eventStore.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Maps a 1-based level i to one of the runtime logger's channels and writes str with up to
     * three arguments taken from list, which must not be null. For errors (i=2) and warnings
     * (i=5), fromService picks the service channel first; otherwise uploaded chooses between the
     * plain channel and the not-uploaded one.
     */
    public final void logLevelEvent(int i, String str, List list, boolean fromService, boolean uploaded) {
        EventLogger eventLogger;
        switch (i - 1) {
            case 0:
                MeasurementLogger debugLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                MeasurementRuntime.verifyLogger(debugLogger);
                eventLogger = debugLogger.debug;
                break;
            case 1:
                if (fromService) {
                    MeasurementLogger errorLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                    MeasurementRuntime.verifyLogger(errorLogger);
                    eventLogger = errorLogger.serviceError;
                    break;
                } else if (!uploaded) {
                    MeasurementLogger errorLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                    MeasurementRuntime.verifyLogger(errorLogger);
                    eventLogger = errorLogger.errorNotUploaded;
                    break;
                } else {
                    MeasurementLogger errorLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                    MeasurementRuntime.verifyLogger(errorLogger);
                    eventLogger = errorLogger.error;
                    break;
                }
            // Level 3 and any unlisted value, including 0 or anything above 5, fall back to the
            // info channel.
            case 2:
            default:
                MeasurementLogger infoLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                MeasurementRuntime.verifyLogger(infoLogger);
                eventLogger = infoLogger.info;
                break;
            case 3:
                MeasurementLogger verboseLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                MeasurementRuntime.verifyLogger(verboseLogger);
                eventLogger = verboseLogger.verbose;
                break;
            case 4:
                if (fromService) {
                    MeasurementLogger warningLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                    MeasurementRuntime.verifyLogger(warningLogger);
                    eventLogger = warningLogger.serviceWarning;
                    break;
                } else if (!uploaded) {
                    MeasurementLogger warningLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                    MeasurementRuntime.verifyLogger(warningLogger);
                    eventLogger = warningLogger.warningNotUploaded;
                    break;
                } else {
                    MeasurementLogger warningLogger = ((MeasurementRuntime) ((MeasurementHolder) target).host).logger;
                    MeasurementRuntime.verifyLogger(warningLogger);
                    eventLogger = warningLogger.warning;
                    break;
                }
        }
        // The argument count picks the overload. A list of more than three items logs the message
        // alone, e.g. four items log just str.
        int size = list.size();
        if (size == 0) {
            eventLogger.log(str);
        } else if (size == 1) {
            eventLogger.logWith(list.get(0), str);
        } else if (size == 2) {
            eventLogger.logWithTwo(list.get(0), str, list.get(1));
        } else if (size != 3) {
            eventLogger.log(str);
        } else {
            eventLogger.logWithThree(list.get(0), str, list.get(1), list.get(2));
        }
    }

    /**
     * Kind 6. A null ServiceConfig throws NullPointerException here, not on a later use.
     */
    public ConsentDelegate(ServiceConfig serviceConfig) {
        this.kind = 6;
        Objects.requireNonNull(serviceConfig);
        this.target = serviceConfig;
    }

    /**
     * Kind 17 always returns zero geometry, and so does a null view in other kinds. Otherwise the
     * view reports its screen position and size: a 200x50 view at screen point (10, 300) yields
     * geometry(10, 300, 200, 50).
     */
    public final JSONObject getViewInfo(View view) {
        switch (this.kind) {
            case 17:
                return ViewJson.geometry(0, 0, 0, 0);
            default:
                if (view == null) {
                    return ViewJson.geometry(0, 0, 0, 0);
                }
                int width = view.getWidth();
                int height = view.getHeight();
                // Writes into the int[2] held in target, so this branch needs an instance built
                // with the no-argument constructor or another int[] target.
                view.getLocationOnScreen((int[]) target);
                return ViewJson.geometry(((int[]) target)[0], ((int[]) target)[1], width, height);
        }
    }

    /**
     * Delegates to the int constructor, so the result is kind 19. Mask 1048576 is
     * ApplicationInfo.FLAG_LARGE_HEAP, and multiplying by 1048576 turns megabytes into bytes. The
     * product is taken in long, so large memory classes do not overflow before the division. A 256
     * MB class gives 268435456 / 7 = 38347922.
     */
    public ConsentDelegate(Context context) {
        // Cache size: a seventh of the (large) memory class, in bytes
        this((int) (((long) (((context.getApplicationInfo().flags & 1048576) != 0 ? ((ActivityManager) context.getSystemService("activity")).getLargeMemoryClass() : ((ActivityManager) context.getSystemService("activity")).getMemoryClass())) * 1048576) / 7));
    }

    /**
     * Kind 17 ignores view and orderByZ. It collects the distinct root views of every tracked view
     * that is currently visible, sorts them by elevation, and passes each to the visitor with
     * target as the handler; a null registry visits nothing. Other kinds walk only the direct
     * children of a ViewGroup and pass this as the handler, while a non-group view has nothing to
     * walk.
     */
    public final void traverseViews(View view, JSONObject jSONObject, NodeVisitor visitor, boolean orderByZ, boolean deepScan) {
        switch (this.kind) {
            case 17:
                ArrayList arrayList = new ArrayList();
                ViewRegistry viewRegistry = ViewRegistry.INSTANCE;
                if (viewRegistry != null) {
                    Collection<TrackedSession> unmodifiableCollection = Collections.unmodifiableCollection(viewRegistry.secondaryEntries);
                    // Keyed by reference rather than equals, so several tracked views in one
                    // window contribute their root only once.
                    IdentityHashMap identityHashMap = new IdentityHashMap((unmodifiableCollection.size() * 2) + 3);
                    Iterator it = unmodifiableCollection.iterator();
                    while (it.hasNext()) {
                        View view2 = (View) ((TrackedSession) it.next()).viewRef.get();
                        if (view2 != null) {
                            // Visible when attached, shown and no ancestor is fully transparent
                            boolean visible = false;
                            if (view2.isAttachedToWindow() && view2.isShown()) {
                                View view3 = view2;
                                while (true) {
                                    // Reaching a null parent means the climb passed the top of the
                                    // hierarchy without finding a zero alpha.
                                    if (view3 == null) {
                                        visible = true;
                                        break;
                                    }
                                    if (view3.getAlpha() == 0.0f) {
                                        break;
                                    }
                                    ViewParent parent = view3.getParent();
                                    // A parent that is not a View ends the climb.
                                    view3 = parent instanceof View ? (View) parent : null;
                                }
                            }
                            if (!visible) {
                                continue;
                            } else {
                                View rootView = view2.getRootView();
                                if (rootView != null) {
                                    if (!identityHashMap.containsKey(rootView)) {
                                        identityHashMap.put(rootView, rootView);
                                        float f = Build.VERSION.SDK_INT >= 21 ? rootView.getZ() : 0.0f;
                                        // Keep the root views ordered by elevation
                                        int size = arrayList.size();
                                        // Insertion step that moves left past roots with strictly
                                        // greater Z, keeping roots in ascending Z and equal Z in
                                        // discovery order. Existing Zs [0, 4] with a new root at 2
                                        // give an insert at index 1. Below API 21 every Z is 0, so
                                        // discovery order stands.
                                        while (size > 0) {
                                            int i = size - 1;
                                            float f2 = Build.VERSION.SDK_INT >= 21 ? ((View) arrayList.get(i)).getZ() : 0.0f;
                                            if (!(f2 > f)) {
                                                break;
                                            }
                                            size = i;
                                        }
                                        arrayList.add(size, rootView);
                                    }
                                }
                            }
                        }
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ((TreeWalker) visitor).visitChild((View) it2.next(), (NodeHandler) target, jSONObject, deepScan);
                }
                return;
            default:
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    // getZ needs API 21, so without orderByZ, or on older devices, children are
                    // visited in index order.
                    if (!orderByZ || Build.VERSION.SDK_INT < 21) {
                        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                            ((TreeWalker) visitor).visitChild(viewGroup.getChildAt(i2), this, jSONObject, deepScan);
                        }
                        return;
                    }
                    // Buckets children by Z, then visits the buckets in ascending Z, with index
                    // order kept inside each bucket. Children with Z 2, 0, 2 are visited as child
                    // 1, then children 0 and 2.
                    HashMap hashMap = new HashMap();
                    for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
                        View childAt = viewGroup.getChildAt(i3);
                        ArrayList arrayList2 = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList();
                            hashMap.put(Float.valueOf(childAt.getZ()), arrayList2);
                        }
                        arrayList2.add(childAt);
                    }
                    ArrayList arrayList3 = new ArrayList(hashMap.keySet());
                    Collections.sort(arrayList3);
                    Iterator it3 = arrayList3.iterator();
                    while (it3.hasNext()) {
                        Iterator it4 = ((ArrayList) hashMap.get((Float) it3.next())).iterator();
                        while (it4.hasNext()) {
                            ((TreeWalker) visitor).visitChild((View) it4.next(), this, jSONObject, deepScan);
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Kind 10 lets the app bar draw only when it has a status-bar foreground and a positive top
     * inset, and it returns the insets unconsumed. Kind 13 lets the navigation view draw only when
     * system window insets exist, and it returns the insets with those consumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat windowInsetsCompat2 = windowInsetsCompat;
        boolean shouldDraw = true;
        switch (this.kind) {
            case 10:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                appBarLayout.getClass();
                WindowInsetsCompat windowInsetsCompat3 = ViewCompat.getFitsSystemWindows(appBarLayout) ? windowInsetsCompat2 : null;
                // Insets count only for a view that fits system windows. The layout keeps its own
                // copy of them private, so layout is requested on every call.
                int topInset = windowInsetsCompat3 == null ? 0 : windowInsetsCompat3.getSystemWindowInsetTop();
                // A fitting app bar with a foreground and a 24px top inset draws. With a 0 inset,
                // or when it does not fit system windows, it does not.
                if (appBarLayout.getStatusBarForeground() == null || topInset <= 0) {
                    shouldDraw = false;
                }
                appBarLayout.setWillNotDraw(!shouldDraw);
                appBarLayout.requestLayout();
                return windowInsetsCompat;
            case 13:
                NavigationView navigationView = (NavigationView) target;
                // The scrim's inset rect, the scrim itself and the menu's inset padding are private
                // to the navigation view, which sets them in its own inset listener. Drawing stays
                // on only when system insets exist to draw over.
                if (!windowInsetsCompat2.hasSystemWindowInsets()) {
                    shouldDraw = false;
                }
                navigationView.setWillNotDraw(!shouldDraw);
                // Invalidates on the next animation frame so the view redraws against the new
                // insets.
                ViewCompat.postInvalidateOnAnimation(navigationView);
                return windowInsetsCompat.consumeSystemWindowInsets();
            // Other kinds are a snackbar, whose inset margins are private to it and set in its own
            // inset listener; the insets pass on unchanged.
            default:
                return windowInsetsCompat2;
        }
    }

    /**
     * Kind 19. The Picasso LruCache is bounded by i, which the Context constructor derives from
     * the memory class.
     */
    public ConsentDelegate(int i) {
        this.kind = 19;
        this.target = new LruCache(i);
    }

    /**
     * A load failure is passed to the stored dismissed listener with the same FormError, so the
     * listener also receives load errors.
     */
    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) target).onConsentFormDismissed(formError);
    }

    /**
     * Publishes the loaded form through the shared AtomicReference, where another thread can read
     * it. A later success replaces an earlier form.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ((AtomicReference) target).set(consentForm);
    }

    /**
     * Kind 0 builds a new m3_2 from the holder's source on every call. Other kinds run the query
     * described by the k3 target and copy each row's first two columns into a key-to-value map.
     * The cursor is closed on every path once it exists.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new m3_2((ProviderHolder) ((ProviderHolder) this.target).source);
            default:
                k3 k3Var = (k3) this.target;
                Cursor query = k3Var.a.query(k3Var.b, k3.i, null, null, null);
                // A null cursor or zero rows yields the immutable empty map rather than a new
                // mutable one.
                if (query == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = query.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    // Up to 256 rows use a compact ArrayMap. Larger results use a HashMap with
                    // load factor 1.0, sized to the row count so that it never resizes while
                    // filling. A duplicate key keeps the last row's value.
                    Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
                    while (query.moveToNext()) {
                        map.put(query.getString(0), query.getString(1));
                    }
                    return map;
                } finally {
                    query.close();
                }
        }
    }
}
