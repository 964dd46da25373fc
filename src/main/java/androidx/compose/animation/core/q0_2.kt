package androidx.compose.animation.core

import entity.ChartOfAccountType

/**
 * Selector over the account types listed in the account-type picker (androidx.compose.foundation.h0_2
 * kind 7); [kind] selects what it reads. Kind 14: the account group the type is listed under (its category row's key).
 */
class q0_2(@JvmField val kind: Int) : (Any?) -> String {
    override fun invoke(record: Any?): String =
        when (kind) {
            14 -> (record as ChartOfAccountType).accountGroup.orEmpty()
            else -> throw IllegalArgumentException("no selector of kind $kind")
        }
}
