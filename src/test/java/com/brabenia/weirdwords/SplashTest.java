/*
 * Robolectric tests of the splash screen, which shows a message from splash_messages. About five
 * seconds later, on its own thread, it opens the intro on the first launch and the game
 * afterwards. That thread runs outside the main looper, so the tests wait with real sleeps instead
 * of idling. The first launch is remembered across splash instances within a test, and later
 * builds rely on this.
 */
package com.brabenia.weirdwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brabenia.weirdwords.dialogs.IntroDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensTheIntroOnTheFirstLaunchOnlyAndTheGameLater() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        String message = ((TextView) splash.findViewById(R.id.splash_message_tv)).getText().toString();
        assertTrue(Arrays.asList(splash.getResources().getStringArray(R.array.splash_messages))
                .contains(message));
        // Right after setup the timer has not run out, so nothing has started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(IntroDialog.class.getName(), nextScreen(splash));

        // A second splash in the same test counts as a later launch and opens the game.
        assertEquals(MainActivity.class.getName(),
                nextScreen(Robolectric.buildActivity(Splash.class).setup().get()));
    }

    @Test
    public void aClosedSplashOpensNothingAndATurnedOneOpensTheIntroOnce() throws Exception {
        Robolectric.buildActivity(Splash.class).setup().get().onBackPressed();
        // The closed splash from the line before must open nothing. recreate() rebuilds the
        // activity as a configuration change does, giving it a new instance.
        Splash turned = Robolectric.buildActivity(Splash.class).setup().recreate().get();
        // Sleeps past the five-second wait of every instance built above.
        Thread.sleep(6000);
        // Only the turned screen's new instance opens the intro, and only once.
        assertEquals(IntroDialog.class.getName(),
                shadowOf(turned).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(turned).getNextStartedActivity());
    }

    /** Waits for the splash screen's own five-second thread. */
    private static String nextScreen(Activity splash) throws InterruptedException {
        // Up to 100 polls, 100 ms apart (about ten seconds), which covers the five-second wait
        // with room to spare.
        for (int waited = 0; waited < 100; waited++) {
            Thread.sleep(100);
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
        }
        fail("no screen opened");
        return null;
    }
}
