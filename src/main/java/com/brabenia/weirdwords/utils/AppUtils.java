/*
 * Static helpers shared by the screens: a random letter shuffle, two ways to start an activity, a
 * long toast, a native ad request and an alert with only an OK button.
 */
package com.brabenia.weirdwords.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Holds the intent most recently built by either start method; each call overwrites it.
     */
    private static Intent intent;

    /**
     * Returns a random permutation of the characters of in, with the same length and the same
     * letters; empty input gives an empty string.
     */
    public static String shuffle(String in) {
        List<Character> temp = new ArrayList<>();
        for (char s : in.toCharArray()) temp.add(s);
        StringBuilder out = new StringBuilder(in.length());
        while (temp.size() != 0) {
            // Math.random() is in [0,1), so picker is always a valid index: with three letters
            // left it yields 0, 1 or 2. Removing the picked letter stops it from being used twice.
            int picker = (int) (Math.random() * temp.size());
            out.append(temp.remove(picker));
        }

        return out.toString();
    }

    public static void startActivity(Context context, Class c) {
        intent = new Intent(context, c);
        context.startActivity(intent);
    }
    public static void startActivityClearTop(Context context, Class c) {
        intent = new Intent(context, c);
        // Together these flags clear the existing task and make the target its new root, so Back
        // leaves the app instead of returning to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }



    public static void showToast(Context context, String s) {
        Toast toast = Toast.makeText(context, s, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void loadAd(NativeExpressAdView adView) {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);

        // Set an AdListener for the AdView.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    public static void showAlert(String title, String message, Context context) {
        try{
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.create().show();
        } catch (Exception e) {}

    }
}
