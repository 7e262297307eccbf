// Stand-in for Google Play services' analytics tracker, which no registry here serves. Each hit is
// logged (android.util.Log) instead of being sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class i {

    private final String trackingId;
    private String screenName;

    i(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Exception reporting: nothing is sent, so there is nothing to turn on. */
    public void c(boolean enabled) {
    }

    /** Automatic activity tracking: nothing is sent, so there is nothing to turn on. */
    public void a(boolean enabled) {
    }

    /** Sets the screen name that the next hits carry. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Logs a hit. */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", trackingId + " " + screenName + " " + hit);
    }
}
