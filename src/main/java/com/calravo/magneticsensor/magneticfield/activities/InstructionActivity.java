/*
 * Shows fixed measuring instructions, as a title and body from string resources, in the text
 * layout shared by the info screens; nothing is read from the intent.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calravo.magneticsensor.magneticfield.R;

/**
 * Opened by Home's Instructions button, after the ad step: how to measure.
 */
public class InstructionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view goes in before the views are looked up, because they are found in it.
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.title)).setText(R.string.instruction_title);
        ((TextView) findViewById(R.id.text)).setText(R.string.instruction_text);
    }
}
