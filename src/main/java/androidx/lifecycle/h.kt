package androidx.lifecycle

import com.zoho.invoice.modules.item.create.common.BaseItemFragment
import settings.RefreshIntervalFragment
import analytics.ModuleNavigator

/**
 * Merged no-argument lambdas over [b]; [a] selects the body. Kinds used by the item form
 * (BaseItemFragment) resolve one of its sections on the first read of a lazy value; a mismatched [b]
 * throws ClassCastException.
 */
class h(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            // The icon that clears the chosen tax category.
            14 -> (b as BaseItemFragment).taxCategoryBinding()?.clearCategoryIcon
            19 -> {
                // The refresh interval sheet dismissed: back to settings without saving (as the
                // fragment's back press).
                ModuleNavigator.navigateToModule(null, "settings", b as RefreshIntervalFragment)
                Unit
            }
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
}
