package androidx.compose.animation.core

import entity.ChartOfAccountType

/**
 * Selector over the account types listed in the account-type picker (androidx.compose.foundation.h0_2
 * kind 7); [kind] selects what it reads. Kind 12: the account group as shown (the category row's title).
 */
class r0_2(@JvmField val kind: Int) : (Any?) -> String {
    override fun invoke(record: Any?): String =
        when (kind) {
            12 -> (record as ChartOfAccountType).accountGroupFormatted.orEmpty()
            else -> throw IllegalArgumentException("no selector of kind $kind")
        }
}
