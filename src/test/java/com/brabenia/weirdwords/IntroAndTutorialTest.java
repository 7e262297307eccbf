/*
 * Robolectric tests of the intro dialog, which leads either straight to the game or into the
 * tutorial, and of the four-step tutorial screen. Each check reads the class of the next activity
 * the screen started from its shadow instead of opening it.
 */
package com.brabenia.weirdwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brabenia.weirdwords.dialogs.IntroDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroAndTutorialTest {

    @Test
    public void introSkipsToTheGameOrStartsTheTutorial() {
        IntroDialog intro = Robolectric.buildActivity(IntroDialog.class).setup().get();
        // Both buttons are clicked on the same intro. Each nextScreen call takes the oldest queued
        // intent, so the checks follow the click order.
        intro.findViewById(R.id.skip_button).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(intro));
        intro.findViewById(R.id.get_started_button).performClick();
        assertEquals(HowToPlay.class.getName(), nextScreen(intro));
    }

    @Test
    public void tutorialWalksFourStepsThenStartsTheGame() {
        HowToPlay tutorial = Robolectric.buildActivity(HowToPlay.class).setup().get();
        // All three flippers must already be cycling by themselves, every 2000 ms.
        for (int id : new int[] {R.id.tut_fliper1, R.id.tut_fliper2, R.id.tut_flipper3}) {
            ViewFlipper flipper = tutorial.findViewById(id);
            assertTrue(flipper.isFlipping());
            assertEquals(2000, flipper.getFlipInterval());
        }

        Button next = tutorial.findViewById(R.id.next_button);
        TextView step = tutorial.findViewById(R.id.step_number_tv);
        int[] layouts = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4};
        // Each click hides the current layout and shows the next. After the first click the step
        // reads "2 of 4", layout_1 is gone and layout_2 is visible; three clicks reach step 4.
        for (int shown = 1; shown < 4; shown++) {
            next.performClick();
            assertEquals((shown + 1) + " of 4", step.getText().toString());
            assertEquals(View.GONE, tutorial.findViewById(layouts[shown - 1]).getVisibility());
            assertEquals(View.VISIBLE, tutorial.findViewById(layouts[shown]).getVisibility());
        }
        // On the last step the button's label changes, and one more click starts the game.
        assertEquals("Let's Play", next.getText().toString());
        next.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(tutorial));
    }

    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
