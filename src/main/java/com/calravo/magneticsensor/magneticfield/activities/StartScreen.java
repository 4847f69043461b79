/*
 * Splash screen that runs a four-second progress animation while an app-open ad is fetched, then
 * reveals a button that opens HomeActivity. Either the animation ending or the ad closing calls
 * visibleViews, which swaps the waiting spinner for a short progress bar and after 1.5 s shows the
 * button; isAdShown, set there, stops later resumes from fetching the ad again. When launched with
 * an "application" extra, it instead opens a store page for that package and closes the task.
 */
package com.calravo.magneticsensor.magneticfield.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calravo.magneticsensor.magneticfield.App;
import com.calravo.magneticsensor.magneticfield.R;
import com.calravo.magneticsensor.magneticfield.ads.AppOpenManager;

public class StartScreen extends AppCompatActivity {

    ProgressBar progressBar;
    ProgressBar progress;
    TextView pleaseWait;
    Button getStarted;
    SpinKitView spinKitView;
    ObjectAnimator progressAnimator;
    boolean notification;
    boolean isAdShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        progressBar = findViewById(R.id.progress_bar);
        spinKitView = findViewById(R.id.spin_kit);
        pleaseWait = findViewById(R.id.prepare);

        getStarted = findViewById(R.id.started);
        getStarted.setOnClickListener(v -> openHome());

    }

    @Override
    protected void onPause() {
        super.onPause();
        // progressAnimator is created in onResume, which always runs before onPause, so it is
        // non-null here.
        progressAnimator.pause();
    }

    private void openHome() {
        startActivity(new Intent(StartScreen.this, HomeActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        progress = findViewById(R.id.progress);

        // A new animator is built on every resume, so the bar restarts from 0 and runs 4000 ms
        // linearly, and each one gets its own end listener below.
        progressAnimator = ObjectAnimator.ofInt(progress, "progress", 0, 100);
        progressAnimator.setDuration(4000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();

        if (!isAdShown) {
            App.mAppOpenManager.startScreenFetchAd(new AppOpenManager.OnCloseListener() {
                @Override
                public void onExit() {
                    visibleViews();
                }

                @Override
                public void onLoad() {
                    // Pausing while the ad loads keeps the bar from ending and revealing the
                    // button behind the ad; onExit reveals the views instead.
                    progressAnimator.pause();
                }
            });
        }

        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                visibleViews();
            }
        });

        // Example: extras with application set to a package name open that package's store listing
        // through ACTION_VIEW, and finishAffinity closes this activity and those below it in the
        // task.
        if (bundle != null && bundle.getString("application") != null) {
            notification = true;
            String name = bundle.getString("application");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + name)));
            finishAffinity();
        }
    }

    private void visibleViews() {
        isAdShown = true;
        spinKitView.setVisibility(View.GONE);
        pleaseWait.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getStarted.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }, 1500);
    }

}
