package app.window.embedding

import android.app.Activity
import androidx.window.embedding.ActivityFilter
import java.util.function.Predicate

/**
 * The predicate which tests if a [Activity] matches with any [ActivityFilter].
 */
class ActivityFilterPredicate(
    private val activityFilters: Set<ActivityFilter>
) : Predicate<Activity> {

    /**
     * Short-circuits on the first matching filter; returns false when activityFilters is empty.
     */
    override fun test(activity: Activity): Boolean {
        return activityFilters.any { filter ->
            filter.matchesActivity(activity)
        }
    }
}
