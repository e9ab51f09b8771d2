/*
 * Checks the window-embedding predicate wrappers against an activity built by Robolectric and
 * component names built from it. Each predicate takes a set of filters, or an EmbeddingAdapter
 * plus a set of pair filters, and is asked whether an activity, an intent, an activity and intent
 * pair, an activity pair or a window's metrics match. The filters are built only from the running
 * activity's own component and from a made-up one in the same package, so the expected results
 * depend only on whether the components line up.
 */
package app.window.embedding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Pair;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WindowEmbeddingTest {

    @Test
    public void predicatesMatchAnyFilter() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ComponentName self = activity.getComponentName();
        ComponentName other = new ComponentName(self.getPackageName(), "other.Screen");
        ActivityFilter mine = new ActivityFilter(self, null);
        ActivityFilter theirs = new ActivityFilter(other, null);

        // A set matches as soon as any one filter matches, so adding the matching filter next to a
        // non-matching one turns the result true; an empty set never matches.
        assertTrue(new ActivityFilterPredicate(Set.of(theirs, mine)).test(activity));
        assertFalse(new ActivityFilterPredicate(Set.of(theirs)).test(activity));
        assertFalse(new ActivityFilterPredicate(Set.of()).test(activity));
        assertTrue(new IntentFilterPredicate(Set.of(theirs)).test(new Intent().setComponent(other)));
        // This filter has the same component as the intent but also names the VIEW action, and the
        // intent carries no action, so the test expects no match.
        assertFalse(new IntentFilterPredicate(Set.of(new ActivityFilter(other, Intent.ACTION_VIEW))).test(new Intent().setComponent(other)));

        EmbeddingAdapter adapter = new EmbeddingAdapter();
        Set<SplitPairFilter> pairs = Set.of(new SplitPairFilter(self, other, null));
        // The pair filter lists this activity first and the made-up component second, so the test
        // expects a match only when the intent points at the second component, not back at the
        // activity itself.
        assertTrue(new SplitPairIntentPredicate(adapter, pairs).test(new Pair<>(activity, new Intent().setComponent(other))));
        assertFalse(new SplitPairIntentPredicate(adapter, pairs).test(new Pair<>(activity, new Intent().setComponent(self))));
        // Starting the same activity twice needs a filter whose two sides are both this activity;
        // a filter naming the other component as the second side fails.
        assertFalse(new SplitPairPredicate(adapter, pairs).test(new Pair<>(activity, activity)));
        assertTrue(new SplitPairPredicate(adapter, Set.of(new SplitPairFilter(self, self, null))).test(new Pair<>(activity, activity)));

        // The test expects a window 800 wide to pass and one 500 wide to fail, and 600, the rule's
        // first argument, lies between those two widths.
        SplitRuleMetricsPredicate wide = new SplitRuleMetricsPredicate(new SplitRule(600, 0, 0.5f, 3));
        assertTrue(wide.test(new WindowMetrics(new Rect(0, 0, 800, 400), new WindowInsets.Builder().build())));
        assertFalse(wide.test(new WindowMetrics(new Rect(0, 0, 500, 900), new WindowInsets.Builder().build())));
    }
}
