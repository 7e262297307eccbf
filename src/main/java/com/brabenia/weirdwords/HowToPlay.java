/*
 * Four-step tutorial. Three ViewFlippers cycle their children every two seconds while the Next
 * button hides the current step layout, shows the next one and updates the "n of 4" label. Each
 * step is reported to the screen tracker as it appears. The currentStep counter drives the Next
 * handler, and on the last step the button is restyled and given a new listener that starts the
 * game instead.
 */
package com.brabenia.weirdwords;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brabenia.weirdwords.utils.AppUtils;
import com.brabenia.weirdwords.utils.ScreenTracker;

public class HowToPlay extends AppCompatActivity {

    /**
     * Index of the visible step. It starts at 0 by field default and is advanced only in cases 0
     * and 1, because case 2 replaces the handler instead.
     */
    int currentStep;
    Button nextButton;
    TextView stepNumberView;
    LinearLayout step1Layout, step2Layout, step3Layout, step4Layout;
    ScreenTracker tracker;
    ViewFlipper tutorialFlipper1, tutorialFlipper2, tutorialFlipper3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);

        tracker = new ScreenTracker(this);
        // The first step is reported at creation, and later steps are reported as Next reveals
        // them.
        tracker.trackScreen("Tutorial1");
        tutorialFlipper1 = (ViewFlipper) findViewById(R.id.tut_fliper1);
        tutorialFlipper2 = (ViewFlipper) findViewById(R.id.tut_fliper2);
        tutorialFlipper3 = (ViewFlipper) findViewById(R.id.tut_flipper3);
        nextButton = (Button) findViewById(R.id.next_button);
        step1Layout = (LinearLayout) findViewById(R.id.layout_1);
        step2Layout = (LinearLayout) findViewById(R.id.layout_2);
        step3Layout = (LinearLayout) findViewById(R.id.layout_3);
        step4Layout = (LinearLayout) findViewById(R.id.layout_4);

        // Interval in milliseconds: each flipper shows its next child every 2000 ms and starts
        // flipping immediately below.
        tutorialFlipper1.setFlipInterval(2000);
        tutorialFlipper2.setFlipInterval(2000);
        tutorialFlipper3.setFlipInterval(2000);
        tutorialFlipper1.startFlipping();
        tutorialFlipper2.startFlipping();
        tutorialFlipper3.startFlipping();

        stepNumberView = (TextView) findViewById(R.id.step_number_tv);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Cases 0, 1 and 2 move from step 1 to 2, 2 to 3 and 3 to 4. Each hides the current
               // layout before showing the next, so only one step is visible at a time.
               switch(currentStep){
                   case 0:
                       step1Layout.setVisibility(View.GONE);
                       step2Layout.setVisibility(View.VISIBLE);currentStep++;
                       tracker.trackScreen("Tutorial2");
                       stepNumberView.setText("2 of 4");
                       break;
                   case 1:
                       step2Layout.setVisibility(View.GONE);
                       step3Layout.setVisibility(View.VISIBLE);
                       currentStep++;
                       tracker.trackScreen("Tutorial3");
                       stepNumberView.setText("3 of 4");
                       break;
                   // currentStep is not incremented here because the listener is replaced below,
                   // so this case runs at most once.
                   case 2:
                       step3Layout.setVisibility(View.GONE);
                       step4Layout.setVisibility(View.VISIBLE);
                       tracker.trackScreen("Tutorial4");
                       stepNumberView.setText("4 of 4");
                       nextButton.setBackgroundColor(getResources().getColor(R.color.green));
                       nextButton.setText("Let's Play");
                       // On the last step the button starts the game instead of advancing
                       nextButton.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               // Starts MainActivity through the clear-top helper; from this point
                               // every tap launches the game.
                               AppUtils.startActivityClearTop(HowToPlay.this, MainActivity.class);
                           }
                       });
                       break;
               }
            }
        });
    }
}
