package livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

import app.wallpaper.ui.DeferredTask;

/**
 * The engine of SetGIFAsWallpaperService: plays the GIF saved at prefs "status_app" path/gif_name,
 * scaled to fill the surface. While visible, drawTask (DeferredTask kind 3) draws a frame and
 * posts itself again on handler.
 */
public final class GifEngine extends WallpaperService.Engine {
    public final WallpaperService service;
    /**
     * Bound to the main looper, so every frame is drawn on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable drawTask = new DeferredTask(this, 3);
    public SurfaceHolder surfaceHolder;
    /** Null if the file could not be decoded. */
    public Movie movie;
    public boolean visible;
    public float scale = 1;
    /** Where the movie is drawn, in scaled canvas units. */
    public float offsetX;
    public float offsetY;

    public GifEngine(WallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public void onCreate(SurfaceHolder holder) {
        super.onCreate(holder);
        surfaceHolder = holder;
        SharedPreferences prefs = service.getSharedPreferences("status_app", Context.MODE_PRIVATE);
        // If the file cannot be decoded, movie stays null and onVisibilityChanged never starts
        // drawing.
        movie = Movie.decodeFile(new File(prefs.getString("path", ""), prefs.getString("gif_name", "")).getPath());
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // With no movie or a zero size, scale stays 1 and the offsets stay 0.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) return;
        // max makes the movie cover the surface and crops it evenly. A 480 × 270 GIF on 1080 ×
        // 1920 gives scale 7.11, offsetX (151.9 − 480) / 2 ≈ −164 and offsetY 0.
        scale = Math.max((float) width / movie.width(), (float) height / movie.height());
        offsetX = (width / scale - movie.width()) / 2;
        offsetY = (height / scale - movie.height()) / 2;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible && movie != null;
        // Removing first keeps a single draw loop when visibility is reported twice.
        handler.removeCallbacks(drawTask);
        if (this.visible) handler.post(drawTask);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // The draw loop stops before the surface goes away.
        onVisibilityChanged(false);
        super.onSurfaceDestroyed(holder);
    }
}
