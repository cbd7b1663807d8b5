package com.pelrivio.strowman.new_.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelrivio.strowman.new_.wallpaper.ads.AdsManager;
import com.pelrivio.strowman.new_.wallpaper.task.CopyDataTask;
import com.pelrivio.strowman.new_.wallpaper.util.DrawerMenuUtil;
import com.pelrivio.strowman.new_.wallpaper.util.FileUtil;
import com.pelrivio.strowman.new_.wallpaper.util.ShuffleUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's singletons keep the first context they are given while Robolectric makes a new
 * application for each test, so each test clears them first; tasks then run on the calling thread.
 */
public final class TestSupport {

    public static void reset() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[]{AdsManager.class, FileUtil.class, ShuffleUtil.class, DrawerMenuUtil.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Unpacks the wallpapers as the splash screen does. */
    public static void unpack() {
        new CopyDataTask(RuntimeEnvironment.getApplication(), () -> { }).execute();
        idle();
    }

    /** Clicks and lets the main looper run a second on, past ButterKnife's debounce and animations. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
