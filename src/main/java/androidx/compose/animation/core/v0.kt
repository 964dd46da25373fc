/*
 * Chooses by the integer a among one-argument branches. One empties the employee table through a
 * SQLiteConnection. The others read data from an API state, a record id or formatted tax names,
 * test for a colon, or build a display label from an AccountListEntity. The argument must match
 * the branch's cast.
 */
package androidx.compose.animation.core

import entity.AccountListEntity
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.StringUtils
import customentity.CustomModuleRecord
import app.expense.state.ExpenseCreationState
import vellaTor.viewmodel.BaseApiState

/** Merged single-argument lambdas; [a] selects which one runs. */
class v0(@JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (a) {
            5 -> {
                val connection = o as SQLiteConnection
                // Deletes every employee row, and the statement is closed in finally even if step
                // throws.
                val statement = connection.prepare("DELETE FROM employee")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            6 -> (o as BaseApiState).data
            9 -> (o as CustomModuleRecord).moduleRecordId
            10 -> (o as ExpenseUIState).expenseData.taxNameFormatted
            11 -> (o as ExpenseCreationState).expenseLineItemData.taxNameFormatted
            // Returns a Boolean that is true only for a colon.
            12 -> (o as Char) == ':'
            else -> {
                // Any code not listed, such as 7 or 8, expects an AccountListEntity.
                val account = o as AccountListEntity
                // "[code] name" when the account has a code, else just the name.
                val accountCode = if (StringUtils.isNotEmpty(account.accountCode)) {
                    androidx.browser.browseractions.a_2.e("[", account.accountCode, "] ")
                } else {
                    ""
                }
                val name = account.accountName
                // A null account name is passed on as an empty string.
                androidx.compose.material.q1_2.e(accountCode, name ?: "")
            }
        }
    }
}
