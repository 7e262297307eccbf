/*
 * Robolectric tests of the main game screen: the ready countdown, letter rounds, the clock,
 * scoring, game over, high scores and badges stored through PreferenceStore, the pause menu and
 * the sound toggle. Time moves only by idling the main looper for fixed spans, so each expected
 * clock reading follows from the sum of those spans. Words go in through type(). fittingWord()
 * picks a list word that the six shown letters spell, waiting through rounds until one fits. The
 * game field holds the activity under test, and startGame replaces it.
 */
package com.brabenia.weirdwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabenia.weirdwords.dialogs.PauseDialog;
import com.brabenia.weirdwords.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The activity that the helpers act on; each test sets it before calling them.
     */
    private MainActivity game;

    @Test
    public void playShowsLettersAfterReadyAndScoresWordsByLength() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .setup();
        game = controller.get();
        assertEquals(View.VISIBLE, game.findViewById(R.id.ready_tv).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.letters_layout).getVisibility());

        // After three seconds of ready time the ready text is gone, six letters show, and the
        // clock reads 0:00:01.
        idle(3000);
        assertEquals(View.GONE, game.findViewById(R.id.ready_tv).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.letters_layout).getVisibility());
        assertEquals(6, shownLetters().length());
        assertEquals("Time 0:00:01", text(R.id.timer_tv));

        String word = fittingWord(0);
        // A correct word scores its length, so a three-letter word gives "Total Score: 3", and it
        // is echoed in green.
        type(word);
        assertEquals("Total Score: " + word.length(), text(R.id.total_score_tv));
        assertEquals(word, text(R.id.feedback_tv));
        assertEquals(game.getResources().getColor(R.color.green),
                ((TextView) game.findViewById(R.id.feedback_tv)).getCurrentTextColor());

        EditText input = game.findViewById(R.id.main_et);
        // Enter in the field, down then up, submits like the button, so the same word scores a
        // second time.
        input.setText(word);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("Total Score: " + 2 * word.length(), text(R.id.total_score_tv));

        String letters = shownLetters();
        idle(1000);
        assertEquals("Time 0:00:02", text(R.id.timer_tv));
        // After 6.2 more seconds a new round has replaced the letters.
        idle(6200);
        assertNotEquals(letters, shownLetters());

        // Coming back from the background starts the clock and the rounds again.
        controller.pause().stop();
        // The two seconds spent stopped and the 1.5 s after resuming, added to the earlier spans,
        // must bring the clock to 0:00:10. One wordDelay after resuming, the letters change.
        idle(2000);
        controller.restart().resume();
        letters = shownLetters();
        idle(1500);
        assertEquals("Time 0:00:10", text(R.id.timer_tv));
        idle((long) game.wordDelay);
        assertNotEquals(letters, shownLetters());
    }

    @Test
    public void guessesNeedShownLettersAndListWordsAndTwoWrongInARowEndTheGame() {
        startGame();
        String letters = shownLetters();
        String word = fittingWord(0);
        String unshown = null;
        // Keeps the last three-letter list word that uses a letter not shown. Typing it is a wrong
        // guess, even though the word is listed.
        for (String listed : wordList(game)) {
            if (listed.length() == 3 && !fits(listed, letters)) {
                unshown = listed.toUpperCase();
            }
        }
        // A single shown letter serves as a guess that is not in the list.
        String notListed = letters.substring(0, 1);

        // Blank input is ignored; nothing is recorded as last typed.
        type("  ");
        assertEquals("", text(R.id.last_typed));
        type(word);
        type(unshown);
        assertEquals(game.getResources().getColor(R.color.red),
                ((TextView) game.findViewById(R.id.feedback_tv)).getCurrentTextColor());
        // The valid word between the two wrong ones resets the streak.
        type(word);
        type(notListed);
        assertNull(shadowOf(game).getNextStartedActivity());
        type(notListed);
        // Wrong guesses subtract their length. Two valid words, minus 3 for the unshown word and 1
        // for each single letter, so a five-letter word gives 10 - 3 - 2 = 5.
        int score = 2 * word.length() - 3 - 2;
        assertEquals("Total Score: " + score, text(R.id.total_score_tv));
        assertGameOver(score);

        // A score of -1 goes on, -2 ends the game.
        startGame();
        letters = shownLetters();
        word = fittingWord(0);
        // A one-letter wrong guess gives -1 and play goes on. A valid word follows, and it resets
        // the streak.
        type(letters.substring(0, 1));
        assertNull(shadowOf(game).getNextStartedActivity());
        type(word);
        // The first shown letter repeated word.length() + 1 times, e.g. six letters after a
        // five-letter word, so -1 + 5 - 6 = -2. That score, not a streak, ends the game.
        type(new String(new char[word.length() + 1]).replace('\0', letters.charAt(0)));
        assertGameOver(-2);
    }

    @Test
    public void recordsHighScoresBadgesAndUnlockedWords() {
        // startGame returns the activity, which serves as the Context for the store.
        PreferenceStore prefs = new PreferenceStore(startGame());
        String word = fittingWord(4);
        type(word);
        // The first four-letter word shows the badge banner and stores its flag, while the stored
        // high score is still 0.
        assertBanner("Smartass");
        assertTrue(prefs.getBoolean("isFourLetterWordTyped"));
        assertEquals(0, prefs.getInt("highScore"));
        // The banner is gone 1.1 s later.
        idle(1100);
        assertBanner(null);

        // The second word brings the score to 8, which is stored and shown with the high-score
        // banner.
        type(word);
        assertBanner(game.getString(R.string.high_score));
        assertEquals(8, prefs.getInt("highScore"));
        assertEquals("High Score: 8", text(R.id.high_score_tv));
        idle(1100);
        // A further record in the same game updates the stored value without showing the banner
        // again.
        type(word);
        assertBanner(null);
        assertEquals(12, prefs.getInt("highScore"));
        // Scoring 4 per word until the record passes 50 brings the Beast Level banner and flag.
        while (prefs.getInt("highScore") <= 50) {
            type(word);
        }
        assertBanner("Beast Level!");
        assertTrue(prefs.getBoolean("isBeastLevelReached"));
        // The same word typed many times is stored in the unlocked list only once.
        assertEquals(Arrays.asList(word), prefs.getStringList("unlockedWords"));

        // In a new game the badge stays unlocked, and the banner waits for the stored record.
        int record = prefs.getInt("highScore");
        startGame();
        String other = fittingWord(4);
        // Scores run 4, 8, … up to the old record, a multiple of 4. With a record of 52, thirteen
        // words reach 52 without a banner or a stored change, and the next one, 56, beats it.
        for (int score = 4; score <= record; score += 4) {
            type(other);
            assertBanner(null);
            assertEquals(record, prefs.getInt("highScore"));
        }
        type(other);
        assertBanner(game.getString(R.string.high_score));
        assertEquals(record + 4, prefs.getInt("highScore"));
        // Unlocked words keep the order first typed, with no duplicate if both games used the same
        // word.
        List<String> unlocked = word.equals(other) ? Arrays.asList(word) : Arrays.asList(word, other);
        assertEquals(unlocked, prefs.getStringList("unlockedWords"));
    }

    @Test
    public void pauseMenuStopsTheGameAndOffersItsLinks() {
        // Closing the menu during the ready time leaves one clock running, as does closing it
        // within a second later on.
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(R.id.action_pause).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.resume_tv).performClick();
        // 4.5 s after the ready-time pause and resume, the clock reads 0:00:05.
        idle(4500);
        assertEquals("Time 0:00:05", text(R.id.timer_tv));

        startGame();
        game.findViewById(R.id.action_pause).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause instanceof PauseDialog && pause.isShowing());
        String time = text(R.id.timer_tv);
        // With the menu open, the clock stays put for three seconds.
        idle(3000);
        assertEquals(time, text(R.id.timer_tv));

        // Share starts a chooser around a plain-text intent whose text is share_link_url.
        pause.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(game.getString(R.string.share_link_url), share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate first tries the market URI.
        pause.findViewById(R.id.rate_button).performClick();
        assertEquals(Uri.parse("market://details?id=com.brabenia.weirdwords"),
                shadowOf(game).getNextStartedActivity().getData());
        // Without a store the web page opens.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.brabenia.weirdwords"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for the web URL. checkActivities(true) makes Robolectric reject
        // intents that nothing resolves, so the market intent cannot start. It is turned off again
        // below so that the following links are not checked.
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(game.getApplication()).checkActivities(true);
        pause.findViewById(R.id.rate_button).performClick();
        assertEquals(web.getData(), shadowOf(game).getNextStartedActivity().getData());
        shadowOf(game.getApplication()).checkActivities(false);

        pause.findViewById(R.id.achievements_tv).performClick();
        assertEquals(Achievements.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        pause.findViewById(R.id.dictionary_tv).performClick();
        assertEquals(Dictionary.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // Resume closes the menu, and the clock moves again within a second.
        pause.findViewById(R.id.resume_tv).performClick();
        assertFalse(pause.isShowing());
        idle(1000);
        assertNotEquals(time, text(R.id.timer_tv));
        idle(500);
        game.findViewById(R.id.action_pause).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.resume_tv).performClick();
        idle(2500);
        assertEquals("Time 0:00:06", text(R.id.timer_tv));

        game.findViewById(R.id.action_pause).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.quit_tv).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void soundItemTogglesTheStoredFlagTheIconAndTheSounds() throws Exception {
        startGame();
        // Reads the player's private soundPool by reflection, so the shadow can report which
        // sounds were played.
        Field poolField = game.soundPlayer.getClass().getDeclaredField("soundPool");
        poolField.setAccessible(true);
        SoundPool pool = (SoundPool) poolField.get(game.soundPlayer);
        String word = fittingWord(0);

        // A stored flag of true goes with the volume-off icon and no sound for a correct word. The
        // second click reverses all three.
        game.findViewById(R.id.action_sound).performClick();
        assertTrue(new PreferenceStore(game).getBoolean("isSoundEnabled"));
        assertSoundIcon(R.drawable.ic_volume_off_white_24dp);
        type(word);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.correct_1));

        game.findViewById(R.id.action_sound).performClick();
        assertFalse(new PreferenceStore(game).getBoolean("isSoundEnabled"));
        assertSoundIcon(R.drawable.ic_volume_up_white_24dp);
        type(word);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.correct_1));
    }

    private MainActivity startGame() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        return game;
    }

    private void assertGameOver(int score) {
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameOver.class.getName(), next.getComponent().getClassName());
        // Reads totalScore from the started intent; a missing extra reads as 0.
        assertEquals(score, next.getIntExtra("totalScore", 0));
    }

    private void assertBanner(String message) {
        TextView banner = game.findViewById(R.id.achievement_reached_tv);
        // A null message means the banner must be gone, and its text is not checked.
        assertEquals(message == null ? View.GONE : View.VISIBLE, banner.getVisibility());
        if (message != null) {
            assertEquals(message, banner.getText().toString());
        }
    }

    private void assertSoundIcon(int icon) {
        ActionMenuItemView item = game.findViewById(R.id.action_sound);
        // Compares the resource id that the menu icon's drawable was created from.
        assertEquals(icon, shadowOf(item.getItemData().getIcon()).getCreatedFromResId());
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs everything that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private String shownLetters() {
        // Joins the six letter cells in upper case, to match the upper-case words that the helpers
        // build.
        return (text(R.id.tv1) + text(R.id.tv2) + text(R.id.tv3) + text(R.id.tv4) + text(R.id.tv5)
                + text(R.id.tv6)).toUpperCase();
    }

    private void type(String word) {
        ((EditText) game.findViewById(R.id.main_et)).setText(word);
        game.findViewById(R.id.word_button).performClick();
    }

    private static boolean fits(String word, String letters) {
        // Checks only that each letter is among the shown ones, not how often. A word with a
        // repeated letter fits if that letter shows once.
        for (char letter : word.toUpperCase().toCharArray()) {
            if (letters.indexOf(letter) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * A word of the app's list, in capitals, that the shown letters spell and that has the given
     * length, or any length for 0; waits for new letters until there is one.
     */
    private String fittingWord(int length) {
        List<String> words = wordList(game);
        // Up to 100 rounds. Each idle of wordDelay brings new letters, and the test fails if no
        // list word of the asked length fits by then.
        for (int round = 0; round < 100; round++) {
            for (String word : words) {
                if ((length == 0 || word.length() == length) && fits(word, shownLetters())) {
                    return word.toUpperCase();
                }
            }
            idle((long) game.wordDelay);
        }
        fail("no word of " + length + " letters fits");
        return null;
    }

    /** The app's own word list, as its asset holds it. */
    static List<String> wordList(Context context) {
        List<String> words = new ArrayList<>();
        // One word per line from the asset. An IOException becomes an AssertionError, so callers
        // and field initializers need no throws clause.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("words_from_old_game.txt")))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                words.add(line);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return words;
    }
}
