/*
 * Shows a random splash message and waits five seconds on a background thread. It then opens the
 * intro on the first launch that completes its wait, and the game on later launches.
 */
package com.brabenia.weirdwords;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.brabenia.weirdwords.dialogs.IntroDialog;
import com.brabenia.weirdwords.utils.AppUtils;
import com.brabenia.weirdwords.utils.ReactionMessages;
import com.brabenia.weirdwords.utils.ScreenTracker;

public class Splash extends AppCompatActivity {

    TextView splashMessageTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        new ScreenTracker(this).trackScreen("Splash");

        // The message that will appear on the splash screen
        splashMessageTv = (TextView) findViewById(R.id.splash_message_tv);

        // A new message is picked on every creation, including after the screen is turned.
        splashMessageTv.setText(new ReactionMessages(this).randomSplashMessage());

        // Sleeps off the main thread so the splash screen stays responsive during the wait.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    // This runs even if the sleep is interrupted, so the app moves on, unless this
                    // screen was closed or turned meanwhile: a turned screen starts its own wait.
                    if (!isFinishing() && !isChangingConfigurations()) {
                        SharedPreferences preferences = PreferenceManager
                                .getDefaultSharedPreferences(getBaseContext());

                        // The flag is saved before the intro opens, so the intro appears only
                        // until one launch has finished its wait; apply writes the flag
                        // asynchronously.
                        if (!preferences.getBoolean(getString(R.string.pref_previously_started), false)) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean(getString(R.string.pref_previously_started), true);
                            editor.apply();
                            AppUtils.startActivityClearTop(Splash.this, IntroDialog.class);
                        } else {
                            AppUtils.startActivityClearTop(Splash.this, MainActivity.class);
                        }
                    }
                }
            }
        };
        timerThread.start();
    }
}
