package androidx.compose.foundation.text.input.internal.selection

import com.zoho.invoice.modules.item.create.common.BaseItemFragment
import androidx.compose.runtime.MutableIntState
import android.view.Window

/**
 * Merged no-argument lambdas over [b]; [a] selects the body. Kinds used by the item form
 * (BaseItemFragment) resolve one of its sections on the first read of a lazy value; a mismatched [b]
 * throws ClassCastException.
 */
class p(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            // The unit field of the basic details.
            14 -> (b as BaseItemFragment).basicDetailsBinding()?.unit
            11 -> {
                // The tooltip shown in a dialog window: the window behind it is not dimmed (the
                // tooltip's own tap layer covers it). No window: nothing to do.
                (b as Window?)?.setDimAmount(0f)
                Unit
            }
            13 -> {
                // A custom field row's menu: clears the selected row (-1: no row's menu open); the
                // row's own index is set through the index callbacks beside it.
                (b as MutableIntState).intValue = -1
                Unit
            }
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
}
