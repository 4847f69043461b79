/*
 * Shows, for six sensor rows, whether the device could register a listener for that sensor type,
 * and opens a detail screen describing a sensor when its button is tapped. onCreate registers this
 * activity as listener for each type and sets each row's ImageView to a tick or a not-found image
 * from the boolean that registerListener returns; the readings themselves are ignored since both
 * sensor callbacks are empty. The listener stays registered until onDestroy unregisters it, and
 * back presses go through an interstitial ad before the activity finishes.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.calravo.magneticsensor.magneticfield.R;
import com.calravo.magneticsensor.magneticfield.ads.InterstitialHelper;

public class SensorTestActivity extends AppCompatActivity implements SensorEventListener, View.OnClickListener {
    private SensorManager sensorManager;
    Handler handler = new Handler();
    /**
     * Each flag holds the result of one registerListener call in onCreate and is read only there
     * to pick a row image.
     */
    private boolean isCompassSensor;
    private boolean isGyroscopeSensor;
    private boolean isSensorAcc;
    private boolean isLightSensor;
    private boolean isProximitySensor;
    private boolean isMagneticSensor;
    /**
     * Row status images, each set to ic_correct or not_found by onCreate.
     */
    ImageView checkMagnet;
    ImageView checkAcc;
    ImageView checkLight;
    ImageView checkProximity;
    ImageView checkCompass;
    ImageView checkBarometer;
    ImageView checkGyroscope;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_test);

        findViewById(R.id.light_btn).setOnClickListener(this);
        findViewById(R.id.magnet_btn).setOnClickListener(this);
        findViewById(R.id.acc_btn).setOnClickListener(this);
        findViewById(R.id.prox_btn).setOnClickListener(this);
        findViewById(R.id.compass_btn).setOnClickListener(this);
        findViewById(R.id.gyroscope_btn).setOnClickListener(this);

        checkMagnet = findViewById(R.id.not_magnet);
        checkAcc = findViewById(R.id.not_acc);
        checkLight = findViewById(R.id.not_light);
        checkProximity = findViewById(R.id.not_proximity);
        checkCompass = findViewById(R.id.not_compass);
        checkGyroscope = findViewById(R.id.not_gyroscope);


        // getDefaultSensor returns null for a type the device lacks, and registerListener returns
        // false for a null sensor, so each flag is false when that sensor is absent or
        // registration fails.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        isMagneticSensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
        isSensorAcc = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        isLightSensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
        isProximitySensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
        // The compass row is checked with TYPE_MAGNETIC_FIELD, the same sensor type as the
        // magnetic row above.
        isCompassSensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
        isGyroscopeSensor = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);

        if (isMagneticSensor) {
            checkMagnet.setImageResource(R.drawable.ic_correct);
        } else {
            checkMagnet.setImageResource(R.drawable.not_found);
        }

        if (isSensorAcc) {
            checkAcc.setImageResource(R.drawable.ic_correct);
        } else {
            checkAcc.setImageResource(R.drawable.not_found);
        }

        if (isLightSensor) {
            checkLight.setImageResource(R.drawable.ic_correct);
        } else {
            checkLight.setImageResource(R.drawable.not_found);
        }

        // Example: on a device without a proximity sensor, isProximitySensor is false and this row
        // shows not_found while the other rows can still show ic_correct.
        if (isProximitySensor) {
            checkProximity.setImageResource(R.drawable.ic_correct);
        } else {
            checkProximity.setImageResource(R.drawable.not_found);
        }

        if (isCompassSensor) {
            checkCompass.setImageResource(R.drawable.ic_correct);
        } else {
            checkCompass.setImageResource(R.drawable.not_found);
        }
        if (isGyroscopeSensor) {
            checkGyroscope.setImageResource(R.drawable.ic_correct);
        } else {
            checkGyroscope.setImageResource(R.drawable.not_found);
        }
    }


    /**
     * Registration serves only as an availability check; incoming readings are discarded.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onClick(View v) {
        // One Intent is built up front and started only by a matching case, so a click on any
        // other id starts nothing; the "sensor" extra carries a display title and "detail" the
        // text of a string resource, passed to DetailActivity under these keys.
        Intent intent = new Intent(SensorTestActivity.this, DetailActivity.class);
        switch (v.getId()) {
            case R.id.acc_btn:
                intent.putExtra("sensor", "Accelerometer Sensor");
                intent.putExtra("detail", getResources().getString(R.string.acc));
                startActivity(intent);
                break;
            case R.id.compass_btn:
                intent.putExtra("sensor", "Compass Sensor");
                intent.putExtra("detail", getResources().getString(R.string.compass));
                startActivity(intent);
                break;
            case R.id.gyroscope_btn:
                intent.putExtra("sensor", "Gyroscope Sensor");
                intent.putExtra("detail", getResources().getString(R.string.gyroscope));
                startActivity(intent);
                break;
            case R.id.light_btn:
                intent.putExtra("sensor", "Light Sensor");
                intent.putExtra("detail", getResources().getString(R.string.light));
                startActivity(intent);
                break;
            case R.id.magnet_btn:
                intent.putExtra("sensor", "Magnetic Sensor");
                intent.putExtra("detail", getResources().getString(R.string.magnet));
                startActivity(intent);
                break;
            case R.id.prox_btn:
                intent.putExtra("sensor", "Proximity Sensor");
                intent.putExtra("detail", getResources().getString(R.string.proximity));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly: finish is passed as the callback to
        // InterstitialHelper.showAd, so the activity closes when that helper runs it.
        InterstitialHelper.showAd(this, this::finish);
    }

    @Override
    protected void onDestroy() {
        // Unregistering removes this listener from every sensor it was registered for in onCreate
        // before the activity is torn down.
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
