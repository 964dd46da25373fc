package androidx.compose.foundation.pager

import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Merged no-argument lambdas over [b]; [a] selects the body. Kinds used by the item form
 * (BaseItemFragment) resolve one of its sections on the first read of a lazy value; a mismatched [b]
 * throws ClassCastException.
 */
class y(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            // The custom fields container.
            15 -> (b as BaseItemFragment).containerLayout
            else -> throw IllegalArgumentException("No lambda of kind $a")
        }
}
