package androidx.compose.foundation.text.selection

import com.zoho.invoice.modules.item.create.common.BaseItemFragment
import components.BottomSheetState2

/**
 * Merged no-argument lambdas over [b]; [a] selects the body. Kinds used by the item form
 * (BaseItemFragment) resolve one of its sections on the first read of a lazy value; a mismatched [b]
 * throws ClassCastException.
 */
class i0_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            // The tax (product category) section.
            16 -> (b as BaseItemFragment).taxCategoryBinding()
            2 -> {
                // The attachment options sheet: closing the menu dismisses the sheet.
                (b as BottomSheetState2).dismiss()
                Unit
            }
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
}
