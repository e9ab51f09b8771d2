/*
 * Accepts WindowMetrics exactly when the wrapped SplitRule's checkParentMetrics returns true for
 * them.
 */
package app.window.embedding

import android.view.WindowMetrics
import androidx.window.embedding.SplitRule
import java.util.function.Predicate

class SplitRuleMetricsPredicate(private val splitRule: SplitRule) : Predicate<WindowMetrics> {

    override fun test(metrics: WindowMetrics): Boolean {
        return splitRule.checkParentMetrics(metrics)
    }
}
