/*
 * Sends the app's store link, built from its own package name, as plain text through the system
 * chooser, then closes without a layout.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shares the app's store link as text through a chooser, then closes.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser wraps the send intent, so tests read the send intent back from EXTRA_INTENT.
        startActivity(Intent.createChooser(share, "Share"));
        finish();
    }
}
