/*
 * Starts a view intent for the app's store page and closes itself at once, without ever showing a
 * layout.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the app's store page to rate it, then closes.
 */
public class RateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        // Finishing at once means that Back from the store page skips this empty screen.
        finish();
    }
}
