package androidx.compose.foundation.text.input.internal.selection

import com.zoho.invoice.modules.item.create.common.BaseItemFragment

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
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
}
