// Stand-in for Google Play services' mobile ads entry point, which no registry here serves. There
// is no ad network to start, so it only logs the app id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.i("Ads", "ads started for " + appId);
    }
}
