package com.calravo.magneticsensor.magneticfield.ads;

/**
 * Stand-in for the ad network's app-open ad, which is not rebuilt here. No ad can load, so the ad
 * step ends at once.
 */
public class AppOpenManager {

    public interface OnCloseListener {
        /** The ad step is over: closed, or no ad to show. */
        void onExit();

        /** An ad has loaded and is about to show. */
        void onLoad();
    }

    /**
     * No ad loads here, so onExit is called at once and onLoad never is.
     */
    public void startScreenFetchAd(OnCloseListener listener) {
        listener.onExit();
    }
}
