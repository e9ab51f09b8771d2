/*
 * Tests a pair of Activities against the SplitPairFilter set, passing first as primary and second
 * as secondary to matchesActivityPair. It is true at the first accepting filter and false when the
 * set is empty.
 */
package app.window.embedding

import android.app.Activity
import android.util.Pair
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter
import java.util.function.Predicate

/**
 * The predicate which tests if a [Pair] of [Activity] matches with any [SplitPairFilter].
 */
class SplitPairPredicate(
    private val adapter: EmbeddingAdapter,
    private val filters: Set<SplitPairFilter>
) : Predicate<Pair<Activity, Activity>> {

    override fun test(obj: Pair<Activity, Activity>): Boolean {
        return filters.any { matches(it, obj.first, obj.second) }
    }

    private fun matches(filter: SplitPairFilter, primary: Activity, secondary: Activity): Boolean {
        return filter.matchesActivityPair(primary, secondary)
    }
}
