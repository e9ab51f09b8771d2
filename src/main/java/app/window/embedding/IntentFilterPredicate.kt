/*
 * Matches an Intent when at least one ActivityFilter matches it; an empty filter set matches
 * nothing.
 */
package app.window.embedding

import android.content.Intent
import androidx.window.embedding.ActivityFilter
import java.util.function.Predicate

class IntentFilterPredicate(private val activityFilters: Set<ActivityFilter>) :
    Predicate<Intent> {

    override fun test(intent: Intent): Boolean {
        return activityFilters.any { filter -> filter.matchesIntent(intent) }
    }
}
