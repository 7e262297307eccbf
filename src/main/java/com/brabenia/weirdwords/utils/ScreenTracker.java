package com.brabenia.weirdwords.utils;

import android.app.Activity;

import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.i;

public class ScreenTracker {

    /**
     * Static, so every ScreenTracker instance shares the most recently fetched app tracker.
     */
    private static i tracker = null;

    public ScreenTracker(Activity activity) {
        tracker = ((WeirdWordsApplication) activity.getApplication()).getTracker(
                WeirdWordsApplication.TrackerType.APP_TRACKER);
        tracker.c(true);
        tracker.a(true);
    }

    public void trackScreen(String screenName) {
        // Screen names get an "Activity~" prefix, e.g. "Intro" is sent as "Activity~Intro".
        tracker.a("Activity~" + screenName);
        tracker.a(new f.c().a());
    }

}
