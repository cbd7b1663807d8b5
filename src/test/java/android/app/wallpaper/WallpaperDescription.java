package android.app.wallpaper;

/**
 * Test stand-in: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its
 * methods, and the SDK 35 android-all jar lacks it, so WallpaperManager could not load at all.
 */
public final class WallpaperDescription {
}
