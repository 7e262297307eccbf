/*
 * Shows the intro screen with two buttons and reports it to analytics as the "Intro" screen; both
 * buttons go through the one onClick handler, which switches on the clicked view's id.
 */
package com.brabenia.weirdwords.dialogs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.brabenia.weirdwords.HowToPlay;
import com.brabenia.weirdwords.MainActivity;
import com.brabenia.weirdwords.R;
import com.brabenia.weirdwords.utils.AppUtils;
import com.brabenia.weirdwords.utils.ScreenTracker;

public class IntroDialog extends AppCompatActivity implements View.OnClickListener {
    ScreenTracker tracker;

    Button skipButton;
    Button getStartedButton;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip_button:
                // NEW_TASK plus CLEAR_TASK make the main screen the root of a fresh task, so Back
                // cannot return to this intro.
                AppUtils.startActivityClearTop(this, MainActivity.class);
                break;
            case R.id.get_started_button:
                // A plain start keeps this intro under the how-to-play screen on the back stack.
                AppUtils.startActivity(this, HowToPlay.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_dialog);
        skipButton = (Button) findViewById(R.id.skip_button);
        getStartedButton = (Button) findViewById(R.id.get_started_button);
        skipButton.setOnClickListener(this);
        getStartedButton.setOnClickListener(this);
        tracker = new ScreenTracker(this);
        tracker.trackScreen("Intro");
    }
}
