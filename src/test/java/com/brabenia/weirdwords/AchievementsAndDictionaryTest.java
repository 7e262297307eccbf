/*
 * Robolectric tests of the achievements and dictionary screens. Each test writes the shared
 * preferences through PreferenceStore before building the activity, then reads the activity's text
 * views. Expected counts come from the asset word list that MainActivityTest.wordList reads, so
 * the progress and dictionary checks follow that file rather than fixed numbers.
 */
package com.brabenia.weirdwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.brabenia.weirdwords.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AchievementsAndDictionaryTest {

    /**
     * JUnit builds a new instance for each test method, so both fields are made afresh per test.
     * The preferences must be written before buildActivity so that the screen's setup reads them.
     */
    private final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
    private final List<String> words = MainActivityTest.wordList(RuntimeEnvironment.getApplication());

    @Test
    public void achievementsShowUnlockedBadgesAndWordProgressAndCloseOnUp() {
        prefs.putBoolean("isFourLetterWordTyped", true);
        prefs.putBoolean("isBeastLevelReached", true);
        prefs.putStringList("unlockedWords", new ArrayList<>(Arrays.asList("CAT", "DOG")));
        Achievements achievements = Robolectric.buildActivity(Achievements.class).setup().get();

        TextView fourLetters = achievements.findViewById(R.id.achievement1);
        assertEquals("Yeah", fourLetters.getText().toString());
        assertEquals(achievements.getResources().getColor(R.color.green),
                fourLetters.getCurrentTextColor());
        assertEquals("Yeah", text(achievements.findViewById(R.id.achievement4)));
        assertEquals("Not yet", text(achievements.findViewById(R.id.achievement2)));
        // Two unlocked words out of the whole list, so a list of N lines shows "2/N".
        assertEquals("2/" + words.size(), text(achievements.findViewById(R.id.achievement8)));

        // The toolbar's up arrow arrives as android.R.id.home, and clicking it must finish the
        // screen.
        shadowOf(achievements).clickMenuItem(android.R.id.home);
        assertTrue(achievements.isFinishing());
    }

    @Test
    public void progressSaysHellYeahOnceEveryWordIsUnlocked() {
        // When every word of the list is unlocked, the count equals the total, and the screen
        // shows a phrase instead of a fraction.
        prefs.putStringList("unlockedWords", new ArrayList<>(words));
        Achievements achievements = Robolectric.buildActivity(Achievements.class).setup().get();
        assertEquals("Hell Yeah!", text(achievements.findViewById(R.id.achievement8)));
    }

    @Test
    public void dictionaryListsEveryWordOffTheMainThread() throws InterruptedException {
        Dictionary dictionary = Robolectric.buildActivity(Dictionary.class).setup().get();
        TextView shown = dictionary.findViewById(R.id.dictionary_words_tv);
        String loading = text(shown);
        // The words arrive from another thread, so this polls up to 100 times, 50 ms apart (about
        // five seconds). Idling the main looper lets the posted result reach the view. The loop
        // stops as soon as the text differs from what setup first showed.
        for (int waited = 0; waited < 100 && text(shown).equals(loading); waited++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every word, the last one included, is followed by a comma and a space.
        assertEquals(String.join(", ", words) + ", ", text(shown));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
