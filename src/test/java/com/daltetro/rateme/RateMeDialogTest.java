/*
 * Drives the rating dialog, its follow-up feedback dialog and the timer that decides when to ask,
 * all inside a Robolectric activity. Each test shows the dialog with a chosen star count, clicks
 * buttons found by their visible text, and then checks the intents that were started, the actions
 * and ratings the listener heard, and the rated flag in shared preferences. The timer's
 * preferences live in the shared test application, so one test can seed a launch count and an
 * install date and then start activities that read them. Every click idles the main looper, so
 * posted work such as dismissals and fragment transactions has run before the next assertion.
 */
package com.daltetro.rateme;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.selvirel.jalsavex.activity.MainActivity;
import com.selvirel.ui.observer.RateAppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RateMeDialogTest {
    /**
     * Store path shared by the market link and the web fallback link; the tests build the expected
     * URIs by putting a scheme and host in front of it.
     */
    static final String STORE = "details?id=com.selvirel.pillfindel";

    AppCompatActivity activity;
    FragmentManager fm;
    RateMeDialog dialog;
    final List<String> heard = new ArrayList<>();

    /**
     * The looper has to idle after show so that the fragment's views exist before the rating bar
     * is touched; setting the rating afterwards is what picks the high, low or neutral view.
     */
    void show(float stars) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
        dialog = new RateMeDialog();
        // The listener logs each action with its rating, so every test can compare the whole
        // sequence as one string.
        dialog.onRatingListener = (action, rating) -> heard.add(action + " " + rating);
        dialog.show(fm, "rate");
        shadowOf(getMainLooper()).idle();
        dialog.ratingBar.setRating(stars);
    }

    /**
     * Fails the test with the button text when no view with that text is found, and then lets
     * posted work run.
     */
    static void click(DialogFragment shown, String text) {
        assertTrue(text, click(shown.getDialog().getWindow().getDecorView(), text));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Searches depth first and stops at the first TextView whose text equals the target exactly,
     * returning whatever performClick returns; for example, "No" does not match "No, thanks".
     */
    static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mode 0 is the private mode; the flag counts as false until something stores it.
     */
    boolean rated() {
        return activity.getSharedPreferences(RateAppModule.PREFS_NAME, 0).getBoolean(RateAppModule.KEY_APP_RATED, false);
    }

    @Test
    public void highRatingGoesToTheStore() {
        show(5);
        assertEquals(View.VISIBLE, dialog.highRatingView.getVisibility());
        assertEquals(View.GONE, dialog.lowRatingView.getVisibility());
        assertEquals("Rate Pill Finder", ((TextView) dialog.getDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        click(dialog, "Rate in the store");
        assertEquals("market://" + STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("[HIGH_RATING_WENT_TO_GOOGLE_PLAY 5.0]", heard.toString());
        assertTrue(rated());
        // Thresholds of zero days and zero launches would let any eligible state ask again, so a
        // false result here shows the rated flag alone stops the dialog.
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(activity, 0, 0));
        assertNull(fm.findFragmentByTag("rate"));
    }

    @Test
    public void withoutAStoreAppTheStoreWebPageOpens() {
        show(4);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, an intent that nothing resolves fails to start. Only the web
        // URI has a resolver, so the store link fails and the dialog is expected to fall back to
        // the browser page.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(dialog, "Rate in the store");
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void lowRatingGivesFeedbackByEmail() {
        show(2);
        assertEquals(View.GONE, dialog.highRatingView.getVisibility());
        assertEquals(View.VISIBLE, dialog.lowRatingView.getVisibility());
        click(dialog, "No, thanks");
        FeedbackDialog feedback = (FeedbackDialog) fm.findFragmentByTag("feedbackByEmailEnabled");
        // The feedback dialog is looked up by its tag and should carry over the two stars under
        // the "get-rating" argument.
        assertEquals(2f, feedback.requireArguments().getFloat("get-rating"), 0);
        click(feedback, "Send feedback");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@app-docs.example", mail.getDataString());
        assertEquals("Pill Finder", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("[LOW_RATING_GAVE_FEEDBACK 2.0]", heard.toString());
        assertTrue(rated());
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(activity, 0, 0));
    }

    @Test
    public void lowRatingWithoutFeedbackOrRefusingIt() {
        show(1);
        dialog.feedbackByEmailEnabled = false;
        click(dialog, "No, thanks");
        assertNull(fm.findFragmentByTag("feedbackByEmailEnabled"));

        // Built directly with a rating of 3 while the bar shows 1; the refusal heard below reports
        // 3.0, so the feedback dialog reports the rating it was given, not the bar's.
        FeedbackDialog feedback = FeedbackDialog.newInstance("a@b.example", "App", 0, 0, 0, 0, 0, 0, 0, 0, 3f, dialog.onRatingListener);
        feedback.show(fm, "feedback");
        shadowOf(getMainLooper()).idle();
        click(feedback, "No");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With email feedback turned off, "No, thanks" reports only LOW_RATING and opens no second
        // dialog.
        assertEquals("[LOW_RATING 1.0, LOW_RATING_REFUSED_TO_GIVE_FEEDBACK 3.0]", heard.toString());
    }

    @Test
    public void shareSendsTheLinkAndTheCrossDismissesForGood() {
        show(0);
        // At zero stars neither the high nor the low view shows, and the Share and cross buttons
        // remain usable.
        assertEquals(View.GONE, dialog.highRatingView.getVisibility());
        assertEquals(View.GONE, dialog.lowRatingView.getVisibility());
        dialog.ratingBar.setRating(4);
        click(dialog, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("market://" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        click(dialog, "✕");
        assertEquals("[SHARED_APP 4.0, DISMISSED_WITH_CROSS 4.0]", heard.toString());
        // Dismissing with the cross leaves the rated flag false and still blocks future prompts,
        // so it acts as a lasting opt-out.
        assertFalse(rated());
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(activity, 0, 0));
        assertNull(fm.findFragmentByTag("rate"));
    }

    @Test
    public void mainScreenAsksWhenDueAndNotAfterTheCross() {
        // Four launches and an install date three days back make the prompt due when MainActivity
        // starts.
        RateMeDialogTimer.preferences(RuntimeEnvironment.getApplication()).edit().putInt(RateMeDialogTimer.KEY_LAUNCH_TIMES, 4)
                .putLong(RateMeDialogTimer.KEY_INSTALL_DATE, System.currentTimeMillis() - 3 * RateMeDialogTimer.DAY_MS).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RateMeDialog shown = (RateMeDialog) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_RATE);
        assertSame(main, shown.onRatingListener);
        click(shown, "✕");
        // A fresh MainActivity reads the same application preferences, and after the cross it
        // should not add the dialog again.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_RATE));
    }

    @Test
    public void dueAfterEnoughStartsAndDaysUnlessOptedOut() {
        Context activity = RuntimeEnvironment.getApplication();
        // Each onStart counts one launch; the third argument of shouldShowRateDialog is met at two
        // launches, since one start fails and two pass.
        RateMeDialogTimer.onStart(activity);
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(activity, 0, 2));
        RateMeDialogTimer.onStart(activity);
        assertTrue(RateMeDialogTimer.shouldShowRateDialog(activity, 0, 2));
        // The second argument is a day count: three days fail while the install date is now and
        // pass once it lies three days back. The opt-out then overrides both counts.
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(activity, 3, 2));
        RateMeDialogTimer.preferences(activity).edit().putLong(RateMeDialogTimer.KEY_INSTALL_DATE,
                System.currentTimeMillis() - 3 * RateMeDialogTimer.DAY_MS).apply();
        assertTrue(RateMeDialogTimer.shouldShowRateDialog(activity, 3, 2));
        RateMeDialogTimer.setOptOut(activity, true);
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(activity, 3, 2));
    }
}
