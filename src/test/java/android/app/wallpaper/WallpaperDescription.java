package android.app.wallpaper;

/**
 * Stands in for Android 16's WallpaperDescription, which Robolectric 4.18.1's ShadowWallpaperManager
 * names in a method signature; without it WallpaperManager cannot load on SDK 35.
 */
public final class WallpaperDescription {
}
