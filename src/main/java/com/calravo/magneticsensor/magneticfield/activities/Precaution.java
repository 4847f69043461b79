/*
 * Shows the precaution title and text from string resources in the shared text layout, with no
 * input and no state of its own.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calravo.magneticsensor.magneticfield.R;

/**
 * Opened from Home's drawer: precautions near strong magnets and electronics.
 */
public class Precaution extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the lookups below, which would otherwise find no views.
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.title)).setText(R.string.precaution_title);
        ((TextView) findViewById(R.id.text)).setText(R.string.precaution_text);
    }
}
