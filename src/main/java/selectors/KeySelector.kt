package selectors

import entity.ChartOfAccountType

/**
 * Selector over the account types listed in the account-type picker (androidx.compose.foundation.h0_2
 * kind 7); [kind] selects what it reads. Kind 14: the account type's id (what the row answers when picked).
 */
class KeySelector(@JvmField val kind: Int) : (Any?) -> String {
    override fun invoke(record: Any?): String =
        when (kind) {
            14 -> (record as ChartOfAccountType).id
            else -> throw IllegalArgumentException("no selector of kind $kind")
        }
}
