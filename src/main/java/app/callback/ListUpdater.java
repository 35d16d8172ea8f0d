package app.callback;

/**
 * The 4K list host that BackgroundTask kind 0 reports to (app.wallpaper.WallpaperFragment).
 */
public interface ListUpdater {
}
