/*
 * Runs a timed word game in which each round shows six shuffled letters and the player types words
 * built from them, checked against a dictionary loaded from an asset file. startRound binds the
 * input field and button to that round's letters and schedules the next round after wordDelay
 * milliseconds. tickTimer and decayWordDelay run their own self-rescheduling chains, and all three
 * keep going only while running is true. submitWord scores each entry, updates the stored high
 * score and achievements through PreferenceStore, and opens GameOver on a low score or two misses
 * in a row. Pausing, from the menu or the lifecycle, clears running, and resuming drops pending
 * callbacks before restarting.
 */
package com.brabenia.weirdwords;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenia.weirdwords.dialogs.PauseDialog;
import com.brabenia.weirdwords.utils.AppUtils;
import com.brabenia.weirdwords.utils.PreferenceStore;
import com.brabenia.weirdwords.utils.ReactionMessages;
import com.brabenia.weirdwords.utils.ScreenTracker;
import com.brabenia.weirdwords.utils.SoundPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Elapsed play time shown by tickTimer; all three start at zero as int fields, and hours is
     * neither reset nor zero-padded.
     */
    private int seconds, minutes, hours = 0;
    /**
     * Carries the timer and round callbacks; the resume paths clear it with
     * removeCallbacksAndMessages(null), so a restart does not add a second timer or round chain to
     * ones still pending.
     */
    Handler handler;
    private Menu menu;

    /**
     * Checked by each self-rescheduling callback before it acts or posts again. It starts true, so
     * the first onResume skips its restart and the delayed start in onCreate begins play.
     */
    boolean running = true;
    /**
     * Milliseconds a round lasts before new letters appear; onCreate sets it to 8000 and only
     * decayWordDelay changes it afterwards.
     */
    double wordDelay;
    /**
     * Number of invalid submissions in a row; a valid word resets it to zero, and reaching two
     * ends the game.
     */
    int wrongStreak;
    /**
     * Copy of the stored high score, refreshed by loadHighScore after each new record so later
     * comparisons use the new value.
     */
    int highScore;

    private TextView timerTv, achievementTv;


    TextView readyTv, letterTv1, letterTv2, letterTv3, letterTv4, letterTv5, letterTv6, feedbackTv, lastTypedTv,
            totalScoreTv, highScoreTv;

    LinearLayout lettersLayout, rootLayout;


    Button wordButton;

    EditText inputField;


    PreferenceStore prefs;

    /**
     * Running total for this game: valid words add their length and invalid ones subtract it, so
     * it can go negative.
     */
    int score;

    SoundPlayer soundPlayer;

    ReactionMessages textProvider;

    /**
     * Makes the high score banner appear only once per game; it is also passed to GameOver.
     */
    private boolean highScoreReached;

    private ArrayList <String> words;

    /**
     * Letters of the last round that ran out of time; empty until the first timeout, and read by
     * pickFeedbackWord.
     */
    private String currentWord = "";
    /**
     * True while the pause dialog is open, which keeps onResume from restarting play and a second
     * pause from opening another dialog.
     */
    private boolean paused;


    /**
     * Appends random letters until the word has six characters, so showLetters has six to show;
     * words already six or longer come back unchanged. Each vowel appears twice in the pool, so it
     * is drawn twice as often as a consonant. For example, "CAT" becomes "CAT" plus three drawn
     * letters.
     */
    private String padWord(String word) {
        if (word.length() < 6) {
            Random random = new Random();
            String shuffleLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZAEIOU";
            while (word.length() < 6) {

                word = word + shuffleLetters.charAt((int) (random.nextFloat() *
                        shuffleLetters.length()));
            }
        }

        return word;
    }


    /**
     * When the stored isSoundEnabled flag is true, the volume-off icon is shown.
     * onOptionsItemSelected passes that same flag to setMuted, so the icon and the player follow
     * one value.
     */
    private void updateSoundIcon(Menu menu) {
        // Update the icon if sound is enabled or not
        PreferenceStore prefs = new PreferenceStore
                (this);

        if (prefs.getBoolean("isSoundEnabled")) {
            menu.findItem(R.id.action_sound).setIcon(R.drawable
                    .ic_volume_off_white_24dp);

        } else {
            menu.findItem(R.id.action_sound).setIcon(R.drawable
                    .ic_volume_up_white_24dp);
        }
    }


    /**
     * Picks one of ten colours uniformly, one for each value nextInt(10) can return.
     */
    private void randomizeTextColor(TextView tv) {
        Random random = new Random();
        switch (random.nextInt(10)) {
            case 0:
                tv.setTextColor(getResources().getColor(R.color.col1));
                break;
            case 1:
                tv.setTextColor(getResources().getColor(R.color.col2));
                break;
            case 2:
                tv.setTextColor(getResources().getColor(R.color.col3));
                break;
            case 3:
                tv.setTextColor(getResources().getColor(R.color.col4));
                break;
            case 4:
                tv.setTextColor(getResources().getColor(R.color.col5));
                break;
            case 5:
                tv.setTextColor(getResources().getColor(R.color.col6));
                break;
            case 6:
                tv.setTextColor(getResources().getColor(R.color.col7));
                break;
            case 7:
                tv.setTextColor(getResources().getColor(R.color.col8));
                break;
            case 8:
                tv.setTextColor(getResources().getColor(R.color.col9));
                break;
            case 9:
                tv.setTextColor(getResources().getColor(R.color.col10));
                break;
        }
    }


    /**
     * Plays sound 2, shows the message in the given colour resource and slides it 400 pixels up
     * over one second. The end listener hides it and resets the translation, so the next banner
     * starts from the layout position.
     */
    private void showBanner(String message, int textColor) {
        soundPlayer.playSound(2);
        achievementTv.setTextColor(getResources().getColor(textColor));
        achievementTv.setText(message);
        achievementTv.setVisibility(View.VISIBLE);
        achievementTv.animate().setDuration(1000).translationYBy(-400).setListener(new
                Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                achievementTv.setVisibility(View.GONE);
                achievementTv.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    /**
     * Accepts newWord when every character is one of the upper-cased original letters and its
     * lowercase form is in the dictionary. The regex is a character class with a star, so a letter
     * may repeat: with letters "TCAXEB", both "CAT" and "TACT" pass the pattern. Dictionary lines
     * are compared as stored, so only lowercase entries can match.
     */
    private boolean isValidWord(String original, String newWord) {
        // Regex checking for valid letters
        return newWord.matches("[" + original.toUpperCase() + "]*") && words.contains(newWord
                .toLowerCase());
    }


    /**
     * Gives the view fresh wrap-content parameters with start, centre or end gravity, replacing
     * whatever parameters it had.
     */
    private void randomizeGravity(TextView tv) {
        Random random = new Random();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        switch (random.nextInt(3)) {
            case 0:
                params.gravity = Gravity.START;
                break;
            case 1:
                params.gravity = Gravity.CENTER;
                break;
            case 2:
                params.gravity = Gravity.END;
                break;
        }
        tv.setLayoutParams(params);
    }


    /**
     * Needs a word of at least six characters and shows only the first six, one per view, each
     * with a random position and colour.
     */
    private void showLetters(String word) {
        letterTv1.setText(String.valueOf(word.charAt(0)));
        letterTv2.setText(String.valueOf(word.charAt(1)));
        letterTv3.setText(String.valueOf(word.charAt(2)));
        letterTv4.setText(String.valueOf(word.charAt(3)));
        letterTv5.setText(String.valueOf(word.charAt(4)));
        letterTv6.setText(String.valueOf(word.charAt(5)));
        randomizeGravity(letterTv1);
        randomizeGravity(letterTv2);
        randomizeGravity(letterTv3);
        randomizeGravity(letterTv4);
        randomizeGravity(letterTv5);
        randomizeGravity(letterTv6);
        randomizeTextColor(letterTv1);
        randomizeTextColor(letterTv2);
        randomizeTextColor(letterTv3);
        randomizeTextColor(letterTv4);
        randomizeTextColor(letterTv5);
        randomizeTextColor(letterTv6);
    }


    /**
     * Checks the typed text against the round's letters passed in by startRound's listeners. The
     * text is upper-cased and trimmed first, and blank input is ignored entirely, so it neither
     * scores nor counts as a miss. Non-blank input clears the field whether or not it is valid.
     */
    private void submitWord(String word) {
        String userInput = inputField.getText().toString().toUpperCase().trim();

        if (!userInput.isEmpty()) {
            lastTypedTv.setText(userInput);

            inputField.setText("");

            if (isValidWord(word, userInput)) {
                feedbackTv.setText(userInput);
                feedbackTv.setTextColor(getResources().getColor(R.color.green));

                score += userInput.length();
                wrongStreak = 0;

                // A record needs more than five points and must beat the stored score. The banner
                // shows once per game, but the score is saved on every higher value.
                if (score > 5 && score > highScore) {
                    if (!highScoreReached) {
                        highScoreReached = true;
                        showBanner(getString(R.string.high_score), R
                                .color.blue);
                        highScoreTv.setTextColor(getResources().getColor(R.color
                                .blue));
                    }
                    // Update the high score if it's higher than the previous
                    prefs.putInt("highScore", score);
                    // Reloading keeps highScore equal to the saved value, so the next word is
                    // compared against the new record rather than the old one.
                    loadHighScore();
                }

                // Check if achievements have been reached
                checkAchievements(userInput);

                // Play the sound for a correct guess
                soundPlayer.playSound(0);

            } else {
                feedbackTv.setText(pickFeedbackWord(userInput));
                // display feedback (text and sound) for bad guess
                feedbackTv.setTextColor(getResources().getColor(R.color.red));

                // A miss costs as many points as letters typed: a wrong three-letter entry from a
                // score of 1 leaves -2, which ends the game below.
                score -= userInput.length();

                wrongStreak++;
                soundPlayer.playSound(1);
            }

            totalScoreTv.setText("Total Score: " + score);

            // Fade out the feedback text
            final Animation animation = new AlphaAnimation(1, 0); // Change alpha from visible to invisible
            animation.setDuration(1000); // duration - one second
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Fill-after keeps the text faded out once the animation ends; the next startAnimation
            // begins again at full opacity.
            animation.setFillAfter(true);
            feedbackTv.startAnimation(animation);

            // End the game on a negative score or after two wrong guesses in a row
            if (score <= -2 || wrongStreak == 2) {
                // A score of -1 keeps the game going; only -2 or lower, or a second miss in a row,
                // ends it. The new-task and clear-task flags together replace the whole task with
                // GameOver, which receives the final score and whether a record was set.
                Intent i = new Intent(this, GameOver.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("isHighScoreReached", highScoreReached);
                i.putExtra("totalScore", score);
                startActivity(i);
            }
        }
    }


    /**
     * Each word-length and score-level achievement is guarded by a stored flag that is set as soon
     * as its banner shows, so it appears only while that flag is unset. Words of other lengths
     * only reach the score checks.
     */
    private void checkAchievements(String newWord) {

        switch (newWord.length()) {
            case 4:
                if (!prefs.getBoolean("isFourLetterWordTyped")) {
                    showBanner("Smartass", R
                            .color.col4);
                    prefs.putBoolean("isFourLetterWordTyped",
                            true);

                }
                break;
            case 5:
                if (!prefs.getBoolean("isFiveLetterWordTyped")) {
                    showBanner("WordSmith", R.color
                            .colorAccent);
                    prefs.putBoolean("isFiveLetterWordTyped",
                            true);
                }
                break;
            case 6:
                if (!prefs.getBoolean("isSixLetterWordTyped")) {
                    showBanner("Shakespeare", R
                            .color.col3);
                    prefs.putBoolean("isSixLetterWordTyped",
                            true);
                }
                break;
        }

        // The level checks are independent, so a score that passes several thresholds at once
        // triggers each unreached one in the same call, and later banners overwrite the text of
        // earlier ones.
        if (score > 50 && !prefs.getBoolean("isBeastLevelReached")) {
            showBanner("Beast Level!", R.color
                    .col9);
            prefs.putBoolean("isBeastLevelReached", true);
        }
        if (score > 100 && !prefs.getBoolean("isRockstarLevelReached")) {
            showBanner("Rockstar Level!", R.color
                    .col2);
            prefs.putBoolean("isRockstarLevelReached", true);
        }
        if (score > 500 && !prefs.getBoolean("isLegendLevelReached")) {
            showBanner("Legend Level!", R.color
                    .col8);
            prefs.putBoolean("isLegendLevelReached", true);
        }
        if (score > 1000 && !prefs.getBoolean("isVirtuosoLevelReached")) {
            showBanner("Virtuoso Level!", R.color
                    .col11);
            prefs.putBoolean("isVirtuosoLevelReached", true);
        }

        // Adds each new valid word to the stored unlocked list, in the upper case that submitWord
        // produced.
        if (!prefs.getStringList("unlockedWords").contains(newWord)) {
            ArrayList<String> unlockedList = prefs.getStringList("unlockedWords");
            unlockedList.add(newWord);
            prefs.putStringList("unlockedWords", unlockedList);
        }
    }

    /**
     * Picks a gentler reaction when the wrong entry would have been valid for the letters of the
     * last timed-out round, meaning the player typed for letters that had already changed.
     */
    private String pickFeedbackWord(String newWord) {
        if (!currentWord.isEmpty() && isValidWord(currentWord, newWord)) {
            // word fits the previous round's letters
            return textProvider.randomCloseReaction();
        } else {
            // random feedback word for wrong guess
            return textProvider.randomWrongReaction();
        }
    }


    /**
     * Advances the clock one second per call and reposts itself every 1000 ms while running, so
     * 0:59:59 rolls over to 1:00:00. Each call ticks at once, so every restart adds one second
     * immediately.
     */
    private void tickTimer() {
        seconds++;
        if (seconds == 60) {
            seconds = 0;
            minutes++;
        }
        if (minutes == 60) {
            minutes = 0;
            hours++;
        }

        String secondsStr = seconds < 10 ? "0" + seconds : String.valueOf(seconds);

        String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);

        timerTv.setText("Time " + hours + ":" + minutesStr + ":" + secondsStr);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    tickTimer();
                }
            }
        }, 1000);
    }


    /**
     * Reads the stored record into highScore and shows it; it is called at start and after each
     * new record.
     */
    private void loadHighScore() {
        highScore = prefs.getInt("highScore");
        highScoreTv.setText("High Score: " + highScore);
    }


    /**
     * Multiplies the delay by 0.9 every 30 seconds while running. The first call in onCreate
     * applies at once, so the first round already gets 7200 ms, and ten decays later the delay is
     * about 2510 ms. Once the chain stops, neither showPauseDialog's dismiss handler nor onResume
     * restarts it, so the delay stays where it was.
     */
    private void decayWordDelay() {
        wordDelay *= .90;
        // Uses its own Handler, so the removeCallbacksAndMessages calls on handler in the pause
        // and resume paths do not cancel this chain.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    decayWordDelay();
                }
            }
        }, 30000);
    }

    /**
     * Each round replaces the key and click listeners, so submissions check against the letters on
     * screen. It also posts the next round itself, forming one chain that ends when running is
     * false. Submitting does not advance the round; the letters stay until wordDelay passes. The
     * delay is read when posted and truncated to whole milliseconds, so a decay during a round
     * affects only the next one.
     */
    private void startRound() {
        // presents the user with a word, a text area and a button
        final String word = pickWord();  // pick a random word

        showLetters(word);

        inputField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events submit, so one Enter press is not handled again on release;
                // other keys return false so the field still receives them.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            submitWord(word);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        wordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitWord(word);
            }
        }); // enter word

        // no answer? demand another after N millis
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (running) {
                    currentWord = word;
                    startRound();  // playing, begin new round
                }
            }
        }, (long) wordDelay); // N millis to type
    }


    /**
     * Clearing running lets pending timer and round callbacks end their chains. Dismissing the
     * dialog drops the callbacks still pending, then resumes with fresh letters rather than the
     * interrupted round, and restarts the timer.
     */
    private void showPauseDialog() {
        running = false;
        final PauseDialog pauseDialog = new PauseDialog(this,
                false, null);

        pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pauseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pauseDialog.show();

        pauseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                running = true;
                paused = false;
                handler.removeCallbacksAndMessages(null);
                if (words != null && !words.isEmpty()) {
                    startRound();
                } else {
                    AppUtils.showAlert("File", "Dictionary not found please try " +
                            "reinstalling the app", MainActivity.this);
                }

                // The clock restarts even without a dictionary, so it keeps running behind the
                // alert.
                tickTimer();
            }
        });
    }


    /**
     * Reads the asset file into a new list, one entry per line, kept exactly as read with no
     * trimming or case change. Read errors are printed and shown as a toast, and the list keeps
     * whatever lines were read before the error.
     */
    public final void loadWords(Context context) {
        // loads the list of words
        words = new ArrayList<>();

        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader
                    (context.getAssets().open("words_from_old_game.txt")));
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showToast(context, e.getMessage());
        }

        String line;

        try {
            line = br.readLine();
            while (line != null) {
                words.add(line);
                line = br.readLine();
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            AppUtils.showToast(context, e.getMessage());
        }
    }


    /**
     * @return a random word from the loaded list, padded to six letters and shuffled
     */
    protected String pickWord() {
        // Requires a non-empty list, since nextInt(0) throws; both callers check for this first.
        Random generator = new Random();
        int index = generator.nextInt(words.size());

        String word = words.get(index);  // the word

        return AppUtils.shuffle(padWord(word));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        readyTv = (TextView) findViewById(R.id.ready_tv);
        achievementTv = (TextView) findViewById(R.id.achievement_reached_tv);
        lettersLayout = (LinearLayout) findViewById(R.id.letters_layout);
        rootLayout = (LinearLayout) findViewById(R.id.activity_main);
        inputField = (EditText) findViewById(R.id.main_et);
        wordButton = (Button) findViewById(R.id.word_button);
        wordDelay = 8000;
        prefs = new PreferenceStore(this);
        letterTv1 = (TextView) findViewById(R.id.tv1);
        letterTv2 = (TextView) findViewById(R.id.tv2);
        letterTv3 = (TextView) findViewById(R.id.tv3);
        letterTv4 = (TextView) findViewById(R.id.tv4);
        letterTv5 = (TextView) findViewById(R.id.tv5);
        letterTv6 = (TextView) findViewById(R.id.tv6);
        feedbackTv = (TextView) findViewById(R.id.feedback_tv);
        lastTypedTv = (TextView) findViewById(R.id.last_typed);
        totalScoreTv = (TextView) findViewById(R.id.total_score_tv);
        highScoreTv = (TextView) findViewById(R.id.high_score_tv);
        timerTv = (TextView) findViewById(R.id.timer_tv);

        loadHighScore();

        handler = new Handler();
        loadWords(this);
        soundPlayer = new SoundPlayer(this);
        textProvider = new ReactionMessages(this);

        lettersLayout.setVisibility(View.GONE);
        readyTv.setVisibility(View.VISIBLE);

        // Posted on a separate Handler, so the removeCallbacksAndMessages call inside it cannot
        // cancel this start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputField.setHint(getString(R.string.start_typing_quick));
                lettersLayout.setVisibility(View.VISIBLE);
                readyTv.setVisibility(View.GONE);
                // Drops a timer and round already started by a pause or a return during the wait.
                handler.removeCallbacksAndMessages(null);
                tickTimer();
                if (words != null && !words.isEmpty()) {
                    startRound();
                } else {
                    AppUtils.showAlert("File", "Dictionary not found please " +
                            "try " +
                            "reinstalling the app", MainActivity.this);
                }
            }
        }, 3000);

        decayWordDelay();

        // Sound ids 0, 1 and 2 are the correct, wrong and banner sounds that submitWord and
        // showBanner play by number.
        soundPlayer.loadSound(0, R.raw.correct_1);
        soundPlayer.loadSound(1, R.raw.wrong_1);
        soundPlayer.loadSound(2, R.raw.cheer_2);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        this.menu = menu;

        updateSoundIcon(menu);

        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPlayer.release();
    }


    /**
     * Pause opens the dialog only when none is open. The sound item flips the stored flag, applies
     * it to the player and updates the icon.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_pause:
                if (!paused) {
                    paused = true;
                    showPauseDialog();
                }
                break;
            case R.id.action_sound:
                if (!prefs.getBoolean("isSoundEnabled")) {
                    prefs.putBoolean("isSoundEnabled", true);
                } else {
                    prefs.putBoolean("isSoundEnabled", false);
                }

                soundPlayer.setMuted(prefs.getBoolean("isSoundEnabled"));

                updateSoundIcon(menu);

                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Clearing running makes pending timer, round and delay callbacks return without acting, which
     * ends each chain.
     */
    @Override
    protected void onPause() {
        super.onPause();
        running = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        new ScreenTracker(this).trackScreen("MainActivity");
        // Starts the timer and the rounds again that onPause stopped, unless the pause dialog is
        // still showing: its dismiss handler starts them then.
        if (!running && !paused) {
            running = true;
            handler.removeCallbacksAndMessages(null);
            if (words != null && !words.isEmpty()) {
                startRound();
            }
            tickTimer();
        }
    }
}
