// Stand-in for Google Play services' analytics entry point, which no registry here serves. It
// hands out trackers that log their hits instead of sending them.
package com.google.android.gms.analytics;

import android.content.Context;

public class e {

    private final Context context;

    private e(Context context) {
        this.context = context;
    }

    /** The analytics of the app that the context belongs to. */
    public static e a(Context context) {
        return new e(context.getApplicationContext());
    }

    /** A tracker for a tracking id. */
    public i a(String trackingId) {
        return new i(trackingId);
    }

    /** A tracker configured by an XML resource, named after it. */
    public i a(int configResId) {
        return new i(context.getResources().getResourceEntryName(configResId));
    }
}
