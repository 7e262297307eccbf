// Stand-in for Google Play services' analytics tracker, which no registry here serves. Each hit is
// logged (android.util.Log) instead of being sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Nothing is sent, so there is nothing to turn on. */
    public void enableExceptionReporting(boolean enabled) {
    }

    /** Nothing is sent, so there is nothing to turn on. */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    /** Sets the screen name that the next hits carry. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Logs a hit. */
    public void send(Map<String, String> hit) {
        Log.i("Analytics", trackingId + " " + screenName + " " + hit);
    }
}
