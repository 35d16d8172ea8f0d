/*
 * A holder of eight untyped slots that each constructor fills differently: with background tasks
 * that fetch cached values, calendar day and year styles, a partner with its verification
 * resources, linked providers, or the sources of ad request signals. buildSignals and
 * buildBaseParams work only on an instance from the eight-argument constructor. Its executor slot
 * must point at an instance made by create, whose finished tasks they read, falling back to values
 * they compute on the spot. buildRequest reads the slots as a Uri, a list, a string id and a
 * context value. Each cast in a method matches one constructor's layout, so calling it on an
 * instance built another way fails with a ClassCastException.
 */
package com.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.c01;
import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.c20;
import com.google.android.gms.internal.ads.c51;
import com.google.android.gms.internal.ads.cb0;
import com.google.android.gms.internal.ads.d01;
import com.google.android.gms.internal.ads.da;
import com.google.android.gms.internal.ads.e01;
import com.google.android.gms.internal.ads.f01;
import com.google.android.gms.internal.ads.gk1;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.kf0;
import com.google.android.gms.internal.ads.l41;
import com.google.android.gms.internal.ads.ma;
import com.google.android.gms.internal.ads.om1;
import com.google.android.gms.internal.ads.p00;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.pu0;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.qm1;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.tq0;
import com.google.android.gms.internal.ads.wz0;
import com.google.android.gms.internal.ads.x9;
import com.google.android.gms.internal.ads.xs0;
import com.google.android.gms.internal.ads.xz0;
import com.google.android.gms.internal.ads.ym1;
import com.google.android.gms.internal.ads.yt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.CalendarItemStyles;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The fields are typed Object because each constructor stores different kinds of values in them;
 * read a field only through the cast that matches the constructor that built the instance.
 */
public final class AdSignalCollector {
    public Object networkState;
    public Object sessionTask;
    public Object volumeState;
    public Object ioTask;
    public Object executor;
    public Object context;
    public Object deviceInfo;
    public Object config;

    /**
     * sessionTask and ioTask stay null here; create fills them with running or finished tasks
     * after construction.
     */
    public AdSignalCollector(Context context, ExecutorService executor, wz0 config, xz0 deviceInfo, d01 networkState, e01 volumeState) {
        this.context = context;
        this.executor = executor;
        this.config = config;
        this.deviceInfo = deviceInfo;
        this.networkState = networkState;
        this.volumeState = volumeState;
    }

    /**
     * Builds the collector with fresh d01 and e01 state and starts up to two background tasks on
     * the given executor. When deviceInfo.b is true, the first task runs c01 in mode 0; otherwise
     * no work starts. The second task always runs c01 in mode 1. Both running tasks get a c10
     * failure listener on the same executor. The tasks may still be pending or may have failed
     * when their readers look at them, which is why the readers check isSuccessful first.
     */
    public static AdSignalCollector create(Context context, ExecutorService executorService, wz0 config, xz0 deviceInfo) {
        AdSignalCollector collector = new AdSignalCollector(context, executorService, config, deviceInfo, new d01(), new e01());

        if (((xz0) collector.deviceInfo).b) {
            c01 taskResultFutureCallback = new c01(collector, 0);
            Task taskResultTask = Tasks.call((Executor) collector.executor, taskResultFutureCallback);
            c10 failureListener = new c10(collector, 24);
            collector.sessionTask = taskResultTask.addOnFailureListener((Executor) collector.executor, failureListener);
        } else {
            // With b false, the fallback value from zza() is wrapped as an already finished task,
            // so readers handle both paths alike through isSuccessful and getResult.
            collector.sessionTask = Tasks.forResult(((f01) collector.networkState).zza());
        }

        c01 adInfoFutureCallback = new c01(collector, 1);
        Task adInfoTask = Tasks.call((Executor) collector.executor, adInfoFutureCallback);
        c10 failureListener = new c10(collector, 24);
        collector.ioTask = adInfoTask.addOnFailureListener((Executor) collector.executor, failureListener);

        return collector;
    }

    /**
     * Any mode other than 2 sets only context, to the charset name "UTF-8", and leaves every other
     * slot null. Mode 2 fills six slots with default objects and leaves context and executor null.
     */
    public AdSignalCollector(int mode) {
        if (mode != 2) {
            this.context = "UTF-8";
            this.ioTask = null;
            return;
        }
        this.config = new com.google.android.gms.internal.ads.s_2(10);
        this.deviceInfo = new cb0((Object) null);
        this.networkState = Collections.emptyList();
        this.volumeState = c51.e;
        this.sessionTask = new com.google.android.gms.internal.ads.s_2(22);
        this.ioTask = gn.a;
    }

    /**
     * Resolves the theme's materialCalendarStyle, throwing if it can't be resolved, and stores one
     * style per state: day, invalid day, selected day, today, year, selected year and current
     * year, in that order, in context, sessionTask, executor, config, deviceInfo, networkState and
     * volumeState. ioTask gets a Paint set to the range fill color's default.
     */
    public AdSignalCollector(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()),
                R.styleable.MaterialCalendar);
        this.context = CalendarItemStyles.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.sessionTask = CalendarItemStyles.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.executor = CalendarItemStyles.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.config = CalendarItemStyles.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.deviceInfo = CalendarItemStyles.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.networkState = CalendarItemStyles.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.volumeState = CalendarItemStyles.create(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        this.ioTask = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Recycling comes last because every attribute, the range fill color included, must be
        // read before the TypedArray is released.
        attributes.recycle();
    }

    /**
     * Keeps the verification resources in two forms: in their original order in networkState, and
     * keyed by a fresh random UUID in volumeState. A null list leaves both empty. The same
     * resource listed twice gets two map entries under different keys. executor stays null.
     */
    public AdSignalCollector(f3.h_2 partner, WebView webView, String scriptContent, List verificationScriptResources, String extraData, f3.c_2 sessionType) {
        this.networkState = new ArrayList();
        this.volumeState = new HashMap();
        this.config = partner;
        this.deviceInfo = webView;
        this.context = scriptContent;
        this.ioTask = sessionType;
        if (verificationScriptResources != null) {
            ((List) this.networkState).addAll(verificationScriptResources);
            // Each resource is stored under a random id
            for (f3.i_2 resource : (List<f3.i_2>) verificationScriptResources) {
                String uuid = UUID.randomUUID().toString();
                ((Map) this.volumeState).put(uuid, resource);
            }
        }
        this.sessionTask = extraData;
        this.executor = null;
    }

    /**
     * Links this instance's providers into the component's graph. config and deviceInfo wrap the
     * given context and value. networkState combines the context provider with two of the
     * component's providers. volumeState, sessionTask and ioTask are built through om1.b. The
     * steps must run in this order, because ioTask takes firstStage and cachedProvider as inputs.
     */
    public AdSignalCollector(p00 component, Context context, String value) {
        // executor refers back to this same instance.
        this.executor = this;
        this.context = component;
        this.config = qm1.a(context);
        this.deviceInfo = qm1.a(value);
        ym1 contextProvider = (ym1) this.config;
        ym1 sharedProvider = ((p00) this.context).i0;
        this.networkState = new pu0(contextProvider, sharedProvider, ((p00) this.context).j0);
        ym1 cachedProvider = om1.b(new tq0(sharedProvider, 11));
        this.volumeState = cachedProvider;
        ym1 appProvider = ((p00) this.context).h;
        qm1 configFactory = ((p00) this.context).z;
        ym1 requestProvider = (ym1) this.networkState;
        kf0 executorFactory = com.bumptech.glide.e_2.f;
        h00 commonProvider = ((p00) this.context).e;
        ym1 firstStage = om1.b(new c20(contextProvider, appProvider, configFactory, requestProvider, cachedProvider, executorFactory, commonProvider, 8));
        this.sessionTask = firstStage;
        ym1 valueProvider = (ym1) this.deviceInfo;
        ym1 extraProvider = ((p00) this.context).E;
        this.ioTask = om1.b(new c20(configFactory, contextProvider, valueProvider, firstStage, cachedProvider, commonProvider, extraProvider, 9));
    }

    /**
     * Holds the sources read by buildSignals and buildBaseParams. parent must come from create,
     * since both methods read its tasks and fallback state. networkInfo and mediaInfo may be null,
     * and then their keys are left out. A null pingStats leaves out its keys.
     */
    public AdSignalCollector(xz0 signalConfig, AdSignalCollector parent, ka clickInfo, da uptimeInfo,
            x9 networkInfo, ma mediaInfo, com.google.android.gms.internal.ads.t_2 pingStats, xs0 tracker) {
        this.context = signalConfig;
        this.executor = parent;
        this.config = clickInfo;
        this.deviceInfo = uptimeInfo;
        this.networkState = networkInfo;
        this.volumeState = mediaInfo;
        this.sessionTask = pingStats;
        this.ioTask = tracker;
    }

    /**
     * Starts from buildBaseParams and adds keys to that map. did, dst and doo come from the
     * parent's sessionTask if it has already succeeded, and otherwise from the parent's
     * networkState.zza(). The task is never waited on, so a call made before it finishes uses the
     * fallback.
     */
    public final HashMap buildSignals() {
        HashMap<String, Object> signals = buildBaseParams();
        f01 networkSignalsUtil = (f01) ((AdSignalCollector)this.executor).networkState;
        Task<p8> signalsTask = (Task<p8>) ((AdSignalCollector)this.executor).sessionTask;
        // zza() runs even when the task result ends up replacing it.
        p8 cachedSignals = networkSignalsUtil.zza();
        if (signalsTask.isSuccessful()) {
            cachedSignals = (p8) signalsTask.getResult();
        }
        signals.put("gai", ((xz0) this.context).b);
        signals.put("did", cachedSignals.t0());
        // dst is h0() minus one, so an h0() of 3 is reported as 2.
        signals.put("dst", cachedSignals.h0() - 1);
        signals.put("doo", cachedSignals.e0());

        x9 networkInfo = (x9) this.networkState;
        if (networkInfo != null) {
            // Network type code: the first transport found of 2, 1 and 0; -1 when none applies
            long networkType = -1L;
            // b is read under the monitor of x9.class, which any other code synchronized on that
            // class also holds.
            synchronized (x9.class) {
                NetworkCapabilities capabilities = (NetworkCapabilities) networkInfo.b;
                if (capabilities != null) {
                    // Android's transport constants are 0 for cellular, 1 for Wi-Fi and 2 for
                    // Bluetooth, checked here in the order 2, 1, 0, so a network that reports both
                    // Bluetooth and Wi-Fi yields 2.
                    if (capabilities.hasTransport(2)) {
                        networkType = 2L;
                    } else if (((NetworkCapabilities) networkInfo.b).hasTransport(1)) {
                        networkType = 1L;
                    } else if (((NetworkCapabilities) networkInfo.b).hasTransport(0)) {
                        networkType = 0L;
                    }
                }
            }
            // nt is always written when networkInfo exists, even when capabilities are null.
            signals.put("nt", networkType);
        }

        ma volumeInfo = (ma) this.volumeState;
        if (volumeInfo != null) {
            // vs is b minus a when d is set, and -1 otherwise; for example, a=100 and b=350 give
            // 250.
            long volumeStartTime = volumeInfo.d ? volumeInfo.b - volumeInfo.a : -1L;
            signals.put("vs", volumeStartTime);
            ma mediaInfo = (ma) this.volumeState;
            long volumeState2 = mediaInfo.c;
            // c is reported once and then reset to -1, so a second call with no new value reports
            // -1 for vf.
            mediaInfo.c = -1L;
            signals.put("vf", volumeState2);
        }

        return signals;
    }

    /**
     * Reads this instance as executor = Uri, networkState = List, volumeState = l41, context =
     * String id and ioTask = gn. The ql part is built only for a non-null Uri and is null
     * otherwise. Each call creates new he and ak objects, and the type is always yt.y.
     */
    public final tp buildRequest() {
        ql medium = null;
        Uri uri = (Uri) this.executor;
        if (uri != null) {
            List urls = (List) this.networkState;
            l41 info = (l41) this.volumeState;
            medium = new ql(uri, urls, info);
        }
        String imageId = (String) this.context;
        // A null id is replaced so tp never receives null for it.
        if (imageId == null) {
            imageId = "";
        }
        he sources = new he(0);
        ak perms = new ak();
        gn ctx = (gn) this.ioTask;
        yt type = yt.y;
        return new tp(imageId, sources, medium, perms, type, ctx);
    }

    /**
     * int comes from the parent's ioTask if it has already succeeded, and otherwise from the
     * parent's volumeState.zza(). v and gms come from settings fields a and c, and up comes from
     * da.a.
     */
    public final HashMap buildBaseParams() {
        HashMap<String, Object> params = new HashMap<>();
        xz0 settings = (xz0) this.context;
        AdSignalCollector sessionInfo = (AdSignalCollector) this.executor;
        f01 sdkState = (f01) sessionInfo.volumeState;
        Task<p8> sdkStateTask = (Task<p8>) sessionInfo.ioTask;
        p8 fallbackState = sdkState.zza();
        p8 state = sdkStateTask.isSuccessful() ? (p8) sdkStateTask.getResult() : fallbackState;

        params.put("v", settings.a);
        params.put("gms", ((xz0) this.context).c);
        params.put("int", state.u0());
        params.put("up", ((da) this.deviceInfo).a);
        // A Throwable records the stack trace at the moment it is built, so t captures the call
        // path that led into this method.
        params.put("t", new Throwable());

        com.google.android.gms.internal.ads.t_2 pingStats = (com.google.android.gms.internal.ads.t_2) this.sessionTask;
        // All eight t*q, t*v and t*c keys are written only when pingStats is non-null; otherwise
        // none of them appear.
        if (pingStats != null) {
            params.put("tcq", pingStats.b);
            params.put("tpq", ((com.google.android.gms.internal.ads.t_2) this.sessionTask).c);
            params.put("tcv", ((com.google.android.gms.internal.ads.t_2) this.sessionTask).d);
            params.put("tpv", ((com.google.android.gms.internal.ads.t_2) this.sessionTask).e);
            params.put("tchv", ((com.google.android.gms.internal.ads.t_2) this.sessionTask).f);
            params.put("tphv", ((com.google.android.gms.internal.ads.t_2) this.sessionTask).g);
            params.put("tcc", ((com.google.android.gms.internal.ads.t_2) this.sessionTask).h);
            params.put("tpc", ((com.google.android.gms.internal.ads.t_2) this.sessionTask).i);
        }
        return params;
    }

    /**
     * Checks the three required arguments with gk1.a, using the messages given, and then builds a
     * NATIVE session with no WebView and no extra data. The resource list is copied into
     * networkState, so later changes to the caller's list don't affect it.
     */
    public static AdSignalCollector createSession(f3.h_2 partner, String scriptContent, List verificationScriptResources) {
        gk1.a(partner, "Partner is null");
        gk1.a(scriptContent, "OM SDK JS script content is null");
        gk1.a(verificationScriptResources, "VerificationScriptResources is null");
        return new AdSignalCollector(partner, null, scriptContent, verificationScriptResources, null, f3.c_2.NATIVE);
    }
}
