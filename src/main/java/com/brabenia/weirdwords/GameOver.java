/*
 * End-of-game screen that reads the total score and a high-score flag from the launching Intent
 * and shows the score, a title or reaction, and an ad. A new high score changes the title to blue
 * "New High Score!"; a low score without one shows a random reaction instead. One click handler
 * routes five views: play again, a quit confirmation, and the dictionary, tutorial and achievement
 * screens. Back must be pressed twice to leave.
 */
package com.brabenia.weirdwords;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.brabenia.weirdwords.utils.AppUtils;
import com.brabenia.weirdwords.utils.ReactionMessages;
import com.brabenia.weirdwords.utils.ScreenTracker;

public class GameOver extends AppCompatActivity implements View.OnClickListener {
    Button playAgainButton, quitButton;
    TextView gameOverTitleView, totalScoreView, feedbackView, achievementsView, howToPlayView, dictionaryView;
    boolean isHighScoreReached;
    ScreenTracker tracker;
    int totalScore;
    /**
     * Counts back presses: the first only shows a hint toast, and the next one exits. It is never
     * reset, so after the hint any later single press exits.
     */
    private int backPressCount;

    @Override
    public void onBackPressed() {
        // Example: press one finds 0, raises it to 1 and toasts; press two finds 1 and performs
        // the normal back action.
        if(backPressCount == 1){
            super.onBackPressed();
        }else{
            backPressCount++;
            AppUtils.showToast(this, "Press again to exit");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.quit_button:
                // Quitting asks for confirmation: only OK finishes this activity, while Cancel has
                // a null listener and just dismisses the dialog.
                android.support.v7.app.AlertDialog.Builder builder = new
                        android.support.v7.app.AlertDialog.Builder(GameOver.this);
                builder.setTitle("Are you sure you want to quit?");
                builder.setMessage("We wouldn't blame you.");

                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.create().show();
                break;
            case R.id.play_again_button:
                // Goes back to the game through the clear-top helper, unlike the plain
                // startActivity calls used for the info screens below.
                AppUtils.startActivityClearTop(GameOver.this, MainActivity.class);
                break;
            case R.id.dictionary_tv:
                AppUtils.startActivity(this, Dictionary.class);
                break;
            case R.id.how_to_play_tv:
                AppUtils.startActivity(this, HowToPlay.class);
                break;
            case R.id.achievements_tv:
                AppUtils.startActivity(this, Achievements.class);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);
        tracker = new ScreenTracker(this);
        playAgainButton = (Button) findViewById(R.id.play_again_button);
        quitButton = (Button) findViewById(R.id.quit_button);

        totalScoreView = (TextView) findViewById(R.id.total_score_tv);
        gameOverTitleView = (TextView) findViewById(R.id.game_over_title);
        achievementsView = (TextView) findViewById(R.id.achievements_tv);
        howToPlayView = (TextView) findViewById(R.id.how_to_play_tv);
        dictionaryView = (TextView) findViewById(R.id.dictionary_tv);
        feedbackView = (TextView) findViewById(R.id.feedback_tv);


        // This activity is the single listener for all five clickable views, and onClick tells
        // them apart by view id.
        playAgainButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        dictionaryView.setOnClickListener(this);
        achievementsView.setOnClickListener(this);
        howToPlayView.setOnClickListener(this);

        // Both extras fall back to defaults when absent, no high score and a score of 0, and that
        // combination lands in the low-score reaction branch.
        isHighScoreReached = getIntent().getBooleanExtra("isHighScoreReached", false);
        totalScore = getIntent().getIntExtra("totalScore", 0);
        totalScoreView.setText("Total Score: "+totalScore);

        // The reaction stays empty unless there is no high score and the score is below 5, so the
        // feedback view is cleared in every other case. Example: a score of 4 gets a random
        // terrible-end reaction; a score of 5 gets an empty text.
        String reaction = "";
        ReactionMessages messages = new ReactionMessages(this);
        if(isHighScoreReached){
            gameOverTitleView.setText("New High Score!");
            gameOverTitleView.setTextColor(getResources().getColor(R.color.blue));
        }else{
            if(totalScore < 5){
                reaction = messages.randomTerribleEndReaction();
            }
        }

        feedbackView.setText(reaction);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AppUtils.loadAd((NativeExpressAdView) findViewById(R.id.adView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reuses the tracker built in onCreate and reports the screen on every resume.
        tracker.trackScreen("GameOver");
    }
}
