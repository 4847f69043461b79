package com.calravo.magneticsensor.magneticfield;

import android.app.Application;

import com.calravo.magneticsensor.magneticfield.ads.AppOpenManager;

/**
 * The application. It creates the app-open ad manager that StartScreen asks for its ad step.
 */
public class App extends Application {
    public static AppOpenManager mAppOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppOpenManager = new AppOpenManager();
    }
}
