package com.brabenia.weirdwords.utils;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.i;
import com.brabenia.weirdwords.R;

import java.util.HashMap;

public class WeirdWordsApplication extends Application {

    public enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    HashMap<TrackerType, i> trackers = new HashMap<>();

    /**
     * Creates each tracker type once and caches it; synchronized so concurrent first calls cannot
     * build two trackers of the same type.
     */
    synchronized i getTracker(TrackerType trackerType) {
        if (!trackers.containsKey(trackerType)) {
            e analytics = e.a((Context) this);
            i t;

            if (trackerType == TrackerType.APP_TRACKER) {
                t = analytics.a("UA-XXXXXXXX-X");
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                // Global and ecommerce trackers are configured from XML resources; every type
                // other than the app tracker falls to the ecommerce one.
                t = analytics.a(R.xml.global_tracker);
            } else {
                t = analytics.a(R.xml.ecommerce_tracker);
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
