/*
 * Launches the app's launcher activity, waits for it to start the next screen, then builds that
 * screen and prints its grid count, image names, version text and drawer row labels. The launcher
 * class is read from the manifest's launch intent rather than named. Each step depends on the one
 * before, so if the splash never starts anything, the assertion fails before the main screen is
 * built.
 */
package com.pelrivio.strowman.new_.wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrivio.strowman.new_.wallpaper.util.ShuffleUtil;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as the launcher does and prints what its screens show; the
 * README's start command runs it (mvn test -Dtest=AppStart). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher: " + splash.getClass().getSimpleName() + ", copying wallpapers.zip");
        Intent next = null;
        // Polls at most 100 times. Each round sleeps 50 ms of real time so work off the main
        // thread can progress, then runs the main looper 50 ms on, giving up to about 5 s in all.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen opened nothing", next);
        System.out.println("Splash finishing: " + splash.isFinishing() + ", next: " + next.getComponent().getShortClassName());

        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        RecyclerView grid = main.findViewById(R.id.lv_image);
        System.out.println("Main screen: " + grid.getAdapter().getItemCount() + " wallpapers in the grid:");
        // The names come from the ShuffleUtil built on the main activity, not from the grid's
        // adapter.
        for (File image : ShuffleUtil.getInstance(main).getListFiles()) {
            System.out.println("  " + image.getName());
        }
        System.out.println("Drawer: " + ((TextView) main.findViewById(R.id.tv_version)).getText());
        for (int id : new int[]{R.id.menu_action_share, R.id.menu_action_rate, R.id.menu_action_privacy_policy, R.id.menu_action_disclaimer}) {
            System.out.println("  " + ((TextView) main.findViewById(id)).getText());
        }
    }
}
