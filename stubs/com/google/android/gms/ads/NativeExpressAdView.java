// Stand-in for Google Play services' native express ad view, which no registry here serves. No ad
// network can be reached, so it is a plain view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is no ad to load, so the view stays empty. */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "no ad loaded for " + request);
    }

    public void setAdListener(AdListener listener) {
    }
}
