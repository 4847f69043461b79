/*
 * Robolectric tests of the splash screen. The first test finds the launcher activity from the
 * manifest and runs its plain path on a timeline driven by main-looper idling, checking which
 * views are visible at each step and that Get Started opens Home. The second test passes an
 * "application" extra and checks that the splash opens that package's store page and finishes
 * instead.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calravo.magneticsensor.magneticfield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void launcherRunsSplashThenGetStartedOpensHome() throws Exception {
        // Frame callbacks are held, so the visibilities below reflect only what the activity set
        // and the timed step.
        ShadowChoreographer.setPaused(true);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(getApplication().getPackageName());
        // The launcher is resolved from a MAIN/LAUNCHER intent in this package, so the test
        // follows whichever activity the manifest declares.
        String launcher = getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Class<? extends Activity> screen = Class.forName(launcher).asSubclass(Activity.class);
        // Extras without "application" run the plain splash.
        Activity splash = Robolectric.buildActivity(screen, launch.putExtra("other", "x")).setup().get();

        // The ad step ends at once, so the views are revealed: the bar shows, the button not yet.
        assertEquals(GONE, splash.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(GONE, splash.findViewById(R.id.prepare).getVisibility());
        assertEquals(VISIBLE, splash.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(GONE, splash.findViewById(R.id.started).getVisibility());

        // 1500 ms of main-looper time lets the timed step run, swapping the progress bar for the
        // Get Started button.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(VISIBLE, splash.findViewById(R.id.started).getVisibility());
        assertEquals(GONE, splash.findViewById(R.id.progress_bar).getVisibility());

        // The button is clicked only after it has become visible, as a user would click it.
        splash.findViewById(R.id.started).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applicationExtraOpensItsStorePageAndCloses() {
        // The store link is built from the extra's value, so com.example.app gives the link ending
        // in details?id=com.example.app.
        Intent intent = new Intent(getApplication(), StartScreen.class).putExtra("application", "com.example.app");
        StartScreen splash = Robolectric.buildActivity(StartScreen.class, intent).setup().get();

        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.getDataString());
        // The splash is already finishing when setup returns, so it never waits for the timed
        // step.
        assertTrue(splash.isFinishing());
    }
}
