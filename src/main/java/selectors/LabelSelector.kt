package selectors

import entity.ChartOfAccountType

/**
 * Selector over the account types listed in the account-type picker (androidx.compose.foundation.h0_2
 * kind 7); [kind] selects what it reads. Kind 15: the account type's name (the row's text when no formatted name is given).
 */
class LabelSelector(@JvmField val kind: Int) : (Any?) -> String {
    override fun invoke(record: Any?): String =
        when (kind) {
            15 -> (record as ChartOfAccountType).accountType.orEmpty()
            else -> throw IllegalArgumentException("no selector of kind $kind")
        }
}
