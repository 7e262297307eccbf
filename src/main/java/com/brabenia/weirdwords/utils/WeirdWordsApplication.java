/*
 * Application subclass that lazily creates and caches one analytics tracker per tracker type.
 * getTracker is synchronized, so two threads asking for a new type at the same time still build
 * only one tracker for it.
 */
package com.brabenia.weirdwords.utils;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.brabenia.weirdwords.R;

import java.util.HashMap;

public class WeirdWordsApplication extends Application {

    public enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Filled only by getTracker, so each type gets at most one tracker for the life of the
     * process.
     */
    HashMap<TrackerType, Tracker> trackers = new HashMap<>();

    synchronized Tracker getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;

            if (trackerType == TrackerType.APP_TRACKER) {
                // The app tracker is created from a property id string rather than from an XML
                // resource.
                t = analytics.newTracker("UA-XXXXXXXX-X");
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                // The global and ecommerce trackers are configured from XML resources.
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker);
            }

            trackers.put(trackerType, t);

        }
        return trackers.get(trackerType);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
