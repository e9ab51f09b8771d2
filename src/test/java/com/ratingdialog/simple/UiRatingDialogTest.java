/*
 * Covers the simple rating dialog and its star bars: how partial stars fill, which stars animate,
 * and the two-phase submit-then-close animation. The tests set ratings directly on the bar and
 * then idle the main looper for a fixed time, long enough for posted fills and animations to run.
 * They then read each star's fill fraction and the animations that Robolectric recorded on each
 * star view. A last case starts HealthHome with a due rating timer and follows a high rating to
 * the store link.
 */
package com.ratingdialog.simple;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltetro.rateme.RateMeDialogTimer;
import com.selvirel.health.activity.HealthHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiRatingDialogTest {

    /**
     * Lists each star's fill fraction in order, for example "[1.0, 1.0, 0.5, 0.0, 0.0]" for 2.5 on
     * a five-star bar.
     */
    static String fills(BaseRatingBar bar) {
        List<Float> fills = new ArrayList<>();
        for (PartialView star : bar.partialViews) {
            fills.add(star.getFilled());
        }
        return fills.toString();
    }

    /**
     * Unlike the helper in the rate-me test, this one neither stops at the first match nor reports
     * a miss, so it clicks every view with the text and stays silent when none exists.
     */
    static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void starsFillAndTheDialogSpinsAway() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        UiRatingDialog dialog = new UiRatingDialog(activity, "Rate", new UiRatingDialog.RatingDialogListener() {
            public void onRatingSelected(float rating) {
                heard.add("rated " + rating);
            }

            public void onDismiss() {
                heard.add("dismissed");
            }
        });
        dialog.show();
        dialog.ratingBar.setRating(2.5f);
        // Rating updates are posted, so the looper runs for 100 ms before the fills are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[1.0, 1.0, 0.5, 0.0, 0.0]", fills(dialog.ratingBar));
        // The half-filled third star (index 2) gets no animation, because only the star of a whole
        // rating animates.
        assertEquals(0, shadowOf(dialog.ratingBar.partialViews.get(2)).getAnimations().size());
        dialog.ratingBar.setRating(3);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[1.0, 1.0, 1.0, 0.0, 0.0]", fills(dialog.ratingBar));
        // the star of a whole rating pulses (scale_up, then scale_down), the others don't
        assertEquals(2, shadowOf(dialog.ratingBar.partialViews.get(2)).getAnimations().size());
        assertEquals(0, shadowOf(dialog.ratingBar.partialViews.get(1)).getAnimations().size());

        View root = dialog.getWindow().getDecorView();
        click(root, "Submit");
        // 700 ms covers the submit animation; afterwards the content is gone, the hidden view
        // shows and the animated view is back at full scale.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(View.GONE, dialog.contentView.getVisibility());
        assertEquals(View.VISIBLE, dialog.hiddenView.getVisibility());
        assertEquals(1f, dialog.animatedView.getScaleX(), 0.01);
        assertEquals("[rated 3.0]", heard.toString());

        click(root, "Close");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(dialog.isShowing());
        // Close runs the reverse: the animated view shrinks to scale 0 and the hidden view becomes
        // invisible before the dismiss callback is heard.
        assertEquals(0f, dialog.animatedView.getScaleX(), 0.01);
        assertEquals(View.INVISIBLE, dialog.hiddenView.getVisibility());
        assertEquals("[rated 3.0, dismissed]", heard.toString());
    }

    @Test
    public void healthHomeAsksOnceAndAHighRatingGoesToTheStore() {
        // These timer values make the prompt due when HealthHome starts; the dialog already shows
        // right after setup.
        RateMeDialogTimer.preferences(RuntimeEnvironment.getApplication()).edit().putInt(RateMeDialogTimer.KEY_LAUNCH_TIMES, 4)
                .putLong(RateMeDialogTimer.KEY_INSTALL_DATE, System.currentTimeMillis() - 3 * RateMeDialogTimer.DAY_MS).apply();
        HealthHome home = Robolectric.buildActivity(HealthHome.class).setup().get();
        UiRatingDialog dialog = home.ratingDialog;
        assertTrue(dialog.isShowing());
        dialog.ratingBar.setRating(4.5f);
        click(dialog.getWindow().getDecorView(), "Submit");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("market://details?id=com.selvirel.pillfindel", shadowOf(home).getNextStartedActivity().getDataString());
        // A second HealthHome has no dialog, so the first prompt was recorded and the app asks
        // only once.
        assertNull(Robolectric.buildActivity(HealthHome.class).setup().get().ratingDialog);
        click(dialog.getWindow().getDecorView(), "Close");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rotationBarSpinsTheStarOfAWholeRating() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RotationRatingBar rotation = new RotationRatingBar(activity);
        rotation.setRating(2);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // On the rotation bar, a rating of 2 gives the second star (index 1) a RotateAnimation
        // instead of a pulse.
        assertEquals(RotateAnimation.class, shadowOf(rotation.partialViews.get(1)).getAnimations().get(0).getClass());
        assertEquals("[1.0, 1.0, 0.0, 0.0, 0.0]", fills(rotation));
    }
}
