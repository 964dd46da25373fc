package androidx.compose.foundation.pager

import com.zoho.invoice.modules.item.create.common.BaseItemFragment
import androidx.navigation.NavController

/**
 * Merged no-argument lambdas over [b]; [a] selects the body. Kinds used by the item form
 * (BaseItemFragment) resolve one of its sections on the first read of a lazy value; a mismatched [b]
 * throws ClassCastException.
 */
class z(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            14 -> {
                // The compare-plans screen's back action.
                (b as NavController).popBackStack()
            }
            // The attachments list's view; null until the child fragment has one.
            16 -> (b as BaseItemFragment).attachmentsFragment?.view
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
}
