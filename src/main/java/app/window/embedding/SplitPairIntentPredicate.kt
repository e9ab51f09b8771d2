/*
 * Tests an Activity and Intent pair against the SplitPairFilter set. It is true once any filter's
 * matchesActivityIntentPair accepts first and second, stops at the first match, and yields false
 * for an empty set.
 */
package app.window.embedding

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter
import java.util.function.Predicate

class SplitPairIntentPredicate(
    private val adapter: EmbeddingAdapter,
    private val filters: Set<SplitPairFilter>
) : Predicate<Pair<Activity, Intent>> {

    override fun test(obj: Pair<Activity, Intent>): Boolean {
        return filters.any { matches(it, obj.first, obj.second) }
    }

    private fun matches(filter: SplitPairFilter, activity: Activity, intent: Intent): Boolean {
        return filter.matchesActivityIntentPair(activity, intent)
    }
}
