/*
 * Home screen of the app: onCreate wires four buttons and the navigation drawer to this activity
 * as listener, and onClick and onNavigationItemSelected map view and menu ids to the screens they
 * start. Back presses first close an open drawer, then need a second press within two seconds to
 * leave. The instructions button alone goes through an interstitial ad callback before its screen
 * starts. onDestroy resets a push flag held in SharedPref.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.calravo.magneticsensor.magneticfield.R;
import com.calravo.magneticsensor.magneticfield.ads.InterstitialHelper;
import com.calravo.magneticsensor.magneticfield.utils.SharedPref;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private DrawerLayout drawer;
    private SharedPref sharedPref;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; only while it is
     * true does a back press reach super.onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FirebaseApp.initializeApp(this);
        sharedPref = new SharedPref(this);

        findViewById(R.id.start).setOnClickListener(this);
        findViewById(R.id.instructions).setOnClickListener(this);
        findViewById(R.id.howToUse).setOnClickListener(this);
        findViewById(R.id.testSensors).setOnClickListener(this);


        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle links the toolbar's drawer icon to the drawer; it must be added as a drawer
        // listener and have syncState called so the icon matches the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press, so the exit check only runs with the drawer
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Example: a press at 0 s shows the toast, a press at 1.5 s exits, but a press at 2.5
            // s finds the flag reset and shows the toast again.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sharedPref.setPush(false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.howToUse:
                startActivity(new Intent(this, HowToUseActivity.class));
                break;
            case R.id.instructions:
                // InstructionActivity starts only from the callback passed to
                // InterstitialHelper.showAd, so this screen opens when that helper runs it.
                InterstitialHelper.showAd(this, () -> startActivity(new Intent(this, InstructionActivity.class)));
                break;
            case R.id.start:
                startActivity(new Intent(this, SelectionActivity.class));
                break;
            case R.id.testSensors:
                startActivity(new Intent(this, SensorTestActivity.class));
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.nav_share) {
            startActivity(new Intent(this, ShareActivity.class));
        } else if (itemId == R.id.rate) {
            startActivity(new Intent(this, RateActivity.class));
        } else if (itemId == R.id.how_to_use) {
            startActivity(new Intent(this, HowToUseActivity.class));
        } else if (itemId == R.id.precaution) {
            startActivity(new Intent(this, Precaution.class));
        } else if (itemId == R.id.quit) {
            // Quit finishes only this activity; the drawer close below still runs afterwards.
            finish();
        } else if (itemId == R.id.about) {
            startActivity(new Intent(this, InfoActivity.class));
        } else if (itemId == R.id.sensor_test) {
            startActivity(new Intent(this, SensorTestActivity.class));
        }
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled so it is shown as selected; an id matched by no
        // branch above just closes the drawer.
        return true;

    }
}
