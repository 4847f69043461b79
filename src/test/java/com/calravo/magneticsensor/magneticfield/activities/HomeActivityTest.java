/*
 * Robolectric tests of the Home screen. setUp builds a fresh HomeActivity through its full
 * lifecycle before each test. The tests then drive buttons, drawer items, the back key and
 * destruction. They check which screen's intent was started, which toasts showed, whether Home is
 * finishing, and what the default preferences hold. Started intents queue on the activity's
 * shadow, so each check takes exactly one queued intent in order.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calravo.magneticsensor.magneticfield.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the views and listeners exist before any test
        // acts.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /**
     * getNextStartedActivity removes the oldest queued intent, so each call must follow exactly
     * one click; an unread intent would be matched against the next expected screen.
     */
    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsAndDrawerItemsStartTheirScreensAndQuitFinishes() {
        // The buttons and screens arrays are parallel: entry i of one pairs with entry i of the
        // other, so both must change together.
        int[] buttons = {R.id.start, R.id.instructions, R.id.howToUse, R.id.testSensors};
        Class<?>[] screens = {SelectionActivity.class, InstructionActivity.class, HowToUseActivity.class, SensorTestActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertStarted(screens[i]);
        }
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.nav_share, R.id.rate, R.id.how_to_use, R.id.precaution, R.id.about, R.id.sensor_test};
        screens = new Class<?>[] {ShareActivity.class, RateActivity.class, HowToUseActivity.class, Precaution.class, InfoActivity.class,
                SensorTestActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction dispatches the item as a tap on it would, so Home's
            // navigation handling runs.
            menu.performIdentifierAction(items[i], 0);
            assertStarted(screens[i]);
        }
        // This is checked before quit, so the true value that follows can only come from the quit
        // item and not from an earlier one.
        assertFalse(home.isFinishing());
        menu.performIdentifierAction(R.id.quit, 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareAndRateSendTheStoreLink() {
        String link = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
        // The started intent is the chooser, so the action and the link are read from the inner
        // send intent it carries.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT));
        RateActivity rate = Robolectric.setupActivity(RateActivity.class);
        // Rate starts a view intent whose data is the same store link.
        assertEquals(link, shadowOf(rate).getNextStartedActivity().getDataString());
        assertTrue(share.isFinishing() && rate.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerAndHomeStays() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        List<Integer> states = new ArrayList<>();
        // The drawer opens without animation before the listener is attached, so only the state
        // change caused by back is recorded.
        drawer.openDrawer(GravityCompat.START, false);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });

        home.onBackPressed();
        // A single SETTLING entry means back began closing the drawer; no toast and no finish show
        // that the exit logic was skipped.
        assertEquals(List.of(DrawerLayout.STATE_SETTLING), states);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // The first press only shows a prompt, and Home keeps running.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // After 2 s the first press is forgotten and the prompt shows again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        // A second toast rather than an exit shows that the earlier press had expired after 2000
        // ms.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // After 1500 ms the second press is still inside the two-second window, so the third press
        // finishes Home.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void destroyClearsThePushFlag() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(home);
        // commit writes synchronously, so true is stored before destroy; because the read below
        // defaults to true, a false result can only come from a stored false.
        preferences.edit().putBoolean("push", true).commit();
        controller.destroy();
        assertFalse(preferences.getBoolean("push", true));
    }
}
