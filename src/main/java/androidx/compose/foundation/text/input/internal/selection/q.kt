package androidx.compose.foundation.text.input.internal.selection

import com.zoho.invoice.modules.item.create.common.BaseItemFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.modules.common.list.ListFragment
import analytics.ModuleNavigator

/**
 * Merged no-argument lambdas over [b]; [a] selects the body. Kinds used by the item form
 * (BaseItemFragment) resolve one of its sections on the first read of a lazy value; a mismatched [b]
 * throws ClassCastException.
 */
class q(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            8 -> {
                // The info sheet's button closes the sheet.
                (b as BottomSheetDialog).dismiss()
                Unit
            }
            // The item image row of the basic details.
            14 -> (b as BaseItemFragment).basicDetailsBinding()?.imageLayout
            9 -> {
                // The list's voice walkthrough sheet: its settings action opens the settings screen,
                // where the voice feature's card is.
                ModuleNavigator.navigateToModule(null, "settings", b as ListFragment)
                Unit
            }
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
}
