/*
 * Robolectric tests of the sensor list screen. They set up the shadow SensorManager, open the
 * screen, and check the icon each row shows, the intent each row's button starts, and how back and
 * destroy end the screen. The last row's intent is then fed into DetailActivity, to check that the
 * detail screen shows the extras the list sends.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.magneticsensor.magneticfield.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorTestActivityTest {
    private static SensorTestActivity open() {
        // setup runs the whole start-up lifecycle, so the icons and sensor listeners are in place
        // when this returns.
        return Robolectric.buildActivity(SensorTestActivity.class).setup().get();
    }

    private static int icon(SensorTestActivity screen, int id) {
        // getCreatedFromResId gives the drawable resource the ImageView was set from, so icons are
        // compared by resource id rather than by pixels.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowWhetherTheDeviceHasEachSensor() {
        SensorManager sensors = (SensorManager) getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Only a magnetic field sensor is added, and only the magnet and compass rows are asserted
        // for this first screen.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        SensorTestActivity found = open();
        assertEquals(R.drawable.ic_correct, icon(found, R.id.not_magnet));
        assertEquals(R.drawable.ic_correct, icon(found, R.id.not_compass));

        // A device refuses the listener of a sensor it lacks.
        shadowOf(sensors).setForceListenersToFail(true);
        // The magnetic sensor is still listed, yet every row shows not_found, so the icon follows
        // whether the listener could be registered and not the sensor list alone.
        SensorTestActivity missing = open();
        for (int id : new int[] {R.id.not_magnet, R.id.not_acc, R.id.not_light, R.id.not_proximity, R.id.not_compass, R.id.not_gyroscope}) {
            assertEquals(R.drawable.not_found, icon(missing, id));
        }
    }

    @Test
    public void eachRowOpensItsDetail() {
        SensorTestActivity screen = open();
        // buttons, titles and details are parallel arrays indexed by row, from magnet to
        // gyroscope.
        int[] buttons = {R.id.magnet_btn, R.id.acc_btn, R.id.light_btn, R.id.prox_btn, R.id.compass_btn, R.id.gyroscope_btn};
        String[] titles = {"Magnetic Sensor", "Accelerometer Sensor", "Light Sensor", "Proximity Sensor", "Compass Sensor", "Gyroscope Sensor"};
        int[] details = {R.string.magnet, R.string.acc, R.string.light, R.string.proximity, R.string.compass, R.string.gyroscope};
        // This keeps the last started intent, the gyroscope row's, which is then used to open the
        // detail screen.
        Intent intent = null;
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("sensor"));
            assertEquals(screen.getString(details[i]), intent.getStringExtra("detail"));
        }

        // Building DetailActivity from that intent checks both ends: the title and text it shows
        // are the extras the list sent.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Gyroscope Sensor", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(screen.getString(R.string.gyroscope), ((TextView) detail.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void backFinishesAfterTheAdStep() {
        SensorTestActivity screen = open();
        // Finishing is checked straight after back with no looper idling, so the steps before
        // finish must run synchronously.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // The screen is destroyed right after setup; no listener may stay registered for it on the
        // sensor manager.
        SensorTestActivity left = Robolectric.buildActivity(SensorTestActivity.class).setup().destroy().get();
        assertFalse(shadowOf(left.getSystemService(SensorManager.class)).hasListener(left));
    }
}
