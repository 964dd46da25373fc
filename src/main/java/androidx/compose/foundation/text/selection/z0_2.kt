package androidx.compose.foundation.text.selection

import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Merged no-argument lambdas over [b]; [a] selects the body. Kinds used by the item form
 * (BaseItemFragment) resolve one of its sections on the first read of a lazy value; a mismatched [b]
 * throws ClassCastException.
 */
class z0_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            // The warehouse rows' container.
            16 -> (b as BaseItemFragment).warehouseSectionBinding()?.warehousesLayout
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
}
