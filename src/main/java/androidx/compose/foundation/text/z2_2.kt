/*
 * Maps the argument by kind: 9 gives a custom module record's id, 10 gives an expense state's
 * capital-asset field, and any other kind throws NoWhenBranchMatchedException.
 */
package androidx.compose.foundation.text

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import customentity.CustomModuleRecord

/** One-argument callback: [a] selects how the argument is mapped. */
class z2_2(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (a) {
            9 -> (value as CustomModuleRecord).moduleRecordId
            10 -> (value as ExpenseUIState).expenseData.capitalAsset
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
