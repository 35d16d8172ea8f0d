package com.app.Wallpaper4K.Utils;

import android.service.wallpaper.WallpaperService;

import livewallpaper.GifEngine;

/**
 * The GIF live wallpaper that AdHelper2.saveGifToGallery asks the system for.
 */
public final class SetGIFAsWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        // The system may ask for several engines, for example preview and active, and each gets
        // its own GifEngine.
        return new GifEngine(this);
    }
}
