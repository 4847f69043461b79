package com.calravo.magneticsensor.magneticfield.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calravo.magneticsensor.magneticfield.R;

/**
 * Shows one sensor: the "sensor" extra as the heading and the "detail" extra as the text.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("sensor"));
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("detail"));
    }
}
