package androidx.compose.animation.core

import entity.ChartOfAccountType

/**
 * Selector over the account types listed in the account-type picker (androidx.compose.foundation.h0_2
 * kind 7); [kind] selects what it reads. Kind 13: the account type as shown (the row's text).
 */
class s0_2(@JvmField val kind: Int) : (Any?) -> String {
    override fun invoke(record: Any?): String =
        when (kind) {
            13 -> (record as ChartOfAccountType).accountTypeFormatted.orEmpty()
            else -> throw IllegalArgumentException("no selector of kind $kind")
        }
}
