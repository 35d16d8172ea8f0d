/*
 * A single Runnable that carries out one of many unrelated deferred jobs, chosen by the int kind
 * fixed at construction. run casts the payload to the type that kind expects and acts on it. The
 * jobs are dismissing progress and showing wallpaper success alerts, drawing a GIF frame, consent
 * and measurement callbacks, expiring a stored app set ID, finishing bottom sheet settling and
 * clicking a text field's end icon. Callers post it to a handler, as WallpaperSaveCallback does
 * two seconds after setting a wallpaper.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import appset.AppSetIdStore;

import com.app.utils.InterstitialRetryCallback;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestManagerLifecycle;
import com.google.android.gms.internal.measurement.b9;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetSettling;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.consent.ConsentFormException;
import consent.ConsentFormLoader;
import consent.ConsentUpdater;

import engine.ReferenceCleaner;
import engine.ResourceReference;

import livewallpaper.GifEngine;

import app.measurement.AppMeasurement;
import app.measurement.BackgroundEvent;
import app.measurement.EventStore;
import app.measurement.LifecycleTracker;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRuntime;
import app.measurement.PreferencesStore;
import app.measurement.ScheduledTask;

import tasks.PendingAction;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 13 each have a case, and every other value runs
     * the payload as a PendingAction.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in run fails with ClassCastException.
     */
    public final Object payload;

    /**
     * The payload comes first and the kind second, as in new DeferredTask(this, 0).
     */
    public DeferredTask(Object obj, int i) {
        kind = i;
        payload = obj;
    }

    @Override
    public final void run() {
        int i = kind;
        Object obj = payload;
        switch (i) {
            // Kinds 0, 1 and 2 differ only in their message. Each dismisses the progress dialog if
            // it is showing, then shows the success alert.
            case 0:
                WallpaperSaveCallback setCallback = (WallpaperSaveCallback) obj;
                if (setCallback.activity.progressDialog.isShowing()) {
                    setCallback.activity.progressDialog.dismiss();
                }
                setCallback.activity.helper.showAlertDialog("Congratulation!", "Wallpaper was Set Successfully", false);
                return;
            case 1:
                WallpaperSaveCallback homeCallback = (WallpaperSaveCallback) obj;
                if (homeCallback.activity.progressDialog.isShowing()) {
                    homeCallback.activity.progressDialog.dismiss();
                }
                homeCallback.activity.helper.showAlertDialog("Congratulation!", "Wallpaper was Set to Home Screen Successfully", false);
                return;
            case 2:
                WallpaperSaveCallback lockCallback = (WallpaperSaveCallback) obj;
                if (lockCallback.activity.progressDialog.isShowing()) {
                    lockCallback.activity.progressDialog.dismiss();
                }
                lockCallback.activity.helper.showAlertDialog("Congratulation!", "Wallpaper was set to Lock Screen Successfully", false);
                return;
            case 3:
                GifEngine gifEngine = (GifEngine) obj;
                // Nothing is drawn or reposted while the engine is hidden, so the repeating draw
                // cycle ends on this path.
                if (gifEngine.visible) {
                    Canvas canvas = gifEngine.surfaceHolder.lockCanvas();
                    // The scale is applied between save and restore, so the canvas matrix is back
                    // to its prior state before the canvas is posted.
                    canvas.save();
                    float f = gifEngine.scale;
                    canvas.scale(f, f);
                    gifEngine.movie.draw(canvas, gifEngine.offsetX, gifEngine.offsetY);
                    canvas.restore();
                    gifEngine.surfaceHolder.unlockCanvasAndPost(canvas);
                    // The frame time is the wall clock modulo the movie duration; for example a
                    // duration of 1500 ms at a clock of 10,000,700 ms gives frame time 200 ms. A
                    // GIF of one frame has duration 0 and stays at time 0.
                    int duration = gifEngine.movie.duration();
                    gifEngine.movie.setTime(duration > 0 ? (int) (System.currentTimeMillis() % duration) : 0);
                    // Removing queued copies before reposting keeps a single drawTask pending. The
                    // zero delay asks for the next frame as soon as the handler is free.
                    gifEngine.handler.removeCallbacks(gifEngine.drawTask);
                    gifEngine.handler.postDelayed(gifEngine.drawTask, 0);
                    return;
                }
                return;
            // Asks the owner to load the next interstitial ad again.
            case 4:
                ((InterstitialRetryCallback) obj).owner.preloadInterstitialAd();
                return;
            case 5:
                RequestManager manager = (RequestManager) obj;
                // Registers the manager as a listener of the lifecycle found for it, so it
                // receives that lifecycle's callbacks.
                RequestManagerLifecycle.of(manager).addListener(manager);
                return;
            case 6:
                ReferenceCleaner cleaner = (ReferenceCleaner) obj;
                // The loop has no exit, so running this kind occupies its thread for good. remove
                // blocks until a reference is enqueued, then the reference is passed to
                // cleanupReference.
                while (true) {
                    try {
                        cleaner.cleanupReference((ResourceReference) cleaner.referenceQueue.remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 7:
                AppSetIdStore store = (AppSetIdStore) obj;
                // -1 marks that no last use was recorded, and in that case the stored ID never
                // expires here.
                long lastUsed = store.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1);
                // the stored ID expires 390 days after its last use
                long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1;
                // For example, a last use at 1,000 ms gives an expiry of 33,696,001,000 ms, and
                // the keys are cleared only once the clock passes that.
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    Context context = store.context;
                    // Each key is removed in its own commit, so if one removal fails it is logged
                    // and the other is still attempted.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        // With an empty package name the bare message is logged, and otherwise the
                        // name is appended to it.
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                    }
                    return;
                }
                return;
            case 8:
                ConsentFormException error = new ConsentFormException(4, "Web view timed out.");
                // getAndSet(null) takes the listener only once, so a timeout that arrives after
                // the form has already reported, or a second timeout, delivers nothing.
                UserMessagingPlatform.OnConsentFormLoadFailureListener listener = ((ConsentFormLoader) obj).pendingListener.getAndSet(null);
                if (listener != null) {
                    listener.onConsentFormLoadFailure(error.toFormError());
                    return;
                }
                return;
            case 9:
                ((ConsentUpdater) obj).update();
                return;
            case 10:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) obj).onConsentInfoUpdateSuccess();
                return;
            case 11:
                BackgroundEvent event = (BackgroundEvent) obj;
                b9 holder = event.owner;
                long timestamp = event.timestamp;
                ((LifecycleTracker) holder.b).verifyThread();
                // The thread is checked first. The order is then: log, mark the preferences as in
                // background, record engagement, log the event.
                MeasurementLogger logger = ((MeasurementRuntime) ((LifecycleTracker) holder.b).service).logger;
                MeasurementRuntime.verifyLogger(logger);
                logger.verbose.log("Application going to the background");
                PreferencesStore preferences = ((MeasurementRuntime) ((LifecycleTracker) holder.b).service).preferences;
                AppMeasurement.checkStore(preferences);
                preferences.inBackground.set(true);
                Bundle bundle = new Bundle();
                // Unless the config says to skip engagement, the pending engagement task is
                // cancelled and the elapsed time from the event is recorded with both flags false.
                if (!((MeasurementRuntime) ((LifecycleTracker) holder.b).service).config.shouldSkipEngagement()) {
                    ((ScheduledTask) ((LifecycleTracker) holder.b).engagement.pendingTask).cancel();
                    ((LifecycleTracker) holder.b).engagement.record(event.elapsed, false, false);
                }
                EventStore eventLogger = ((MeasurementRuntime) ((LifecycleTracker) holder.b).service).eventStore;
                MeasurementRuntime.verifyEventStore(eventLogger);
                // The event is logged at the timestamp captured in the event, not at the time this
                // task runs. It carries an empty bundle and origin "auto".
                eventLogger.logEventAt(timestamp, bundle, "auto", "_ab");
                return;
            case 12:
                com.google.android.gms.common.api.internal.k_2 settleTask = (com.google.android.gms.common.api.internal.k_2) obj;
                // Marks the task as no longer posted before deciding whether to continue.
                settleTask.isPosted = false;
                // With no drag helper, or one that has finished settling, the sheet is moved to
                // the target state, but only if it is still in state 2 (settling). Otherwise
                // settling continues toward the target.
                if (BottomSheetSettling.dragHelper(settleTask.behavior) == null || !BottomSheetSettling.dragHelper(settleTask.behavior).continueSettling(true)) {
                    BottomSheetBehavior bottomSheetBehavior = settleTask.behavior;
                    if (bottomSheetBehavior.getState() == 2) {
                        BottomSheetSettling.setStateInternal(bottomSheetBehavior, settleTask.targetState);
                        return;
                    }
                    return;
                }
                settleTask.continueSettlingToState(settleTask.targetState);
                return;
            case 13:
                // Performs a click on the end icon, then jumps its drawables so the pressed state
                // appears without an animated transition.
                View view = ((TextInputLayout) obj).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            // Any kind without its own case, including negative values and 14 or more, invokes the
            // pending action's callback.
            default:
                ((PendingAction) obj).callback.invoke();
                return;
        }
    }

    /**
     * Builds the app set ID expiry check, which is the same as new DeferredTask(store, 7).
     */
    public DeferredTask(AppSetIdStore store) {
        kind = 7;
        payload = store;
    }
}
