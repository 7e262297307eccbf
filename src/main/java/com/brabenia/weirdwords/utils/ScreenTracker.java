/*
 * Sends named screen views to analytics through the application's app tracker, prefixing each name
 * with "Activity~".
 */
package com.brabenia.weirdwords.utils;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ScreenTracker {

    /**
     * The field is static, so every instance shares it and each constructor replaces it.
     */
    private static Tracker tracker = null;

    public ScreenTracker(Activity activity) {
        // The cast requires the activity's application to be WeirdWordsApplication.
        tracker = ((WeirdWordsApplication) activity.getApplication()).getTracker(
                WeirdWordsApplication.TrackerType.APP_TRACKER);
        tracker.enableExceptionReporting(true);
        tracker.enableAutoActivityTracking(true);
    }

    public void trackScreen(String screenName) {
        tracker.setScreenName("Activity~" + screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
