package com.calravo.magneticsensor.magneticfield.ads;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial ad, which is not rebuilt here. No ad shows, so the
 * step that follows the ad runs at once.
 */
public class InterstitialHelper {

    public static void showAd(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
