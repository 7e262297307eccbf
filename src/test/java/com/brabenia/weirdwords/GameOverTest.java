/*
 * Robolectric tests of the game over screen, each started through start() with the score and
 * high-score extras that the game sends. They check the title and the reaction line for different
 * scores, the links to other screens, the quit confirmation and the two-press back exit. Linked
 * screens are not opened; their intents are taken from the shadow's queue of started activities.
 */
package com.brabenia.weirdwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    @Test
    public void gameOverShowsTheScoreAndLinksAndQuitsAfterConfirming() {
        GameOver over = start(3, false);
        assertEquals("Total Score: 3", text(over, R.id.total_score_tv));
        assertEquals("Game Over", text(over, R.id.game_over_title));
        // With a score of 3 and no high score, the reaction is one of the strings in
        // terrible_end_reactions.
        assertTrue(Arrays.asList(over.getResources().getStringArray(R.array.terrible_end_reactions))
                .contains(text(over, R.id.feedback_tv)));

        int[] links = {R.id.play_again_button, R.id.dictionary_tv, R.id.how_to_play_tv,
                R.id.achievements_tv};
        Class<?>[] screens = {MainActivity.class, Dictionary.class, HowToPlay.class,
                Achievements.class};
        // links and screens are parallel arrays, so the i-th link must start the i-th screen. Each
        // getNextStartedActivity call removes one intent from the queue, so clicks and checks must
        // stay in step.
        for (int link = 0; link < links.length; link++) {
            over.findViewById(links[link]).performClick();
            assertEquals(screens[link].getName(),
                    shadowOf(over).getNextStartedActivity().getComponent().getClassName());
        }

        // Quitting asks first. The screen finishes only after the dialog's positive button is
        // clicked and the main looper has been idled.
        over.findViewById(R.id.quit_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(over.isFinishing());
    }

    @Test
    public void titleAndReactionFollowTheScoreAndTheHighScore() {
        // A score of 5, or a score of 3 with a high score, leaves the reaction line empty. This is
        // unlike the plain score of 3 above.
        GameOver over = start(5, false);
        assertEquals("Game Over", text(over, R.id.game_over_title));
        assertEquals("", text(over, R.id.feedback_tv));

        over = start(3, true);
        assertEquals("New High Score!", text(over, R.id.game_over_title));
        assertEquals("", text(over, R.id.feedback_tv));
    }

    @Test
    public void backExitsOnTheSecondPressOnly() {
        GameOver over = start(3, false);
        // The first press only shows the toast, and the screen stays open.
        over.onBackPressed();
        assertFalse(over.isFinishing());
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        over.onBackPressed();
        assertTrue(over.isFinishing());
    }

    /**
     * The extras carry the same keys that MainActivityTest.assertGameOver reads from the game's
     * intent.
     */
    private static GameOver start(int score, boolean highScore) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOver.class)
                .putExtra("totalScore", score).putExtra("isHighScoreReached", highScore);
        return Robolectric.buildActivity(GameOver.class, intent).setup().get();
    }

    private static String text(GameOver over, int id) {
        return ((TextView) over.findViewById(id)).getText().toString();
    }
}
