package androidx.compose.animation.core

import entity.AccountListEntity
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.ui.unit.Velocity
import androidx.sqlite.SQLiteConnection
import coil.compose.AsyncImagePainter
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.StringUtils
import customentity.CustomModuleRecord
import app.expense.state.ExpenseCreationState
import vellaTor.viewmodel.BaseApiState

/** Merged single-argument lambdas; [a] selects which one runs. */
class v0(@JvmField val a: Int) : (Any?) -> Any? {

    /**
     * Branches 3 and 4 pass the argument on uncast, so null reaches those calls.
     */
    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> j(o as AnimationVector1D)
            1 -> androidx.compose.foundation.gestures.c(o as Velocity)
            2 -> androidx.compose.foundation.layout.g(o as WindowInsetsHolder)
            3 -> GlobalSnapshot.a(o)
            4 -> androidx.compose.ui.text.F(o)
            5 -> {
                val connection = o as SQLiteConnection
                val statement = connection.prepare("DELETE FROM employee")
                // The finally closes the statement even if step throws. Without WHERE, one step
                // deletes every employee row.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            6 -> (o as BaseApiState).data
            // Only checks the type and returns the same object, so any other type throws.
            7 -> o as AsyncImagePainter.a_2
            8 -> DeviceListenerRegistryImpl.S(o as DeviceListenerWrapper)
            9 -> (o as CustomModuleRecord).moduleRecordId
            10 -> (o as ExpenseUIState).expenseData.taxNameFormatted
            11 -> (o as ExpenseCreationState).displayValue
            // True only for a colon.
            12 -> (o as Char) == ':'
            else -> {
                val account = o as AccountListEntity
                // "[code] name" when the account has a code, else just the name.
                val accountCode = if (StringUtils.isNotEmpty(account.accountCode)) {
                    androidx.browser.browseractions.a_2.e("[", account.accountCode, "] ")
                } else {
                    ""
                }
                val name = account.accountName
                // A null name becomes an empty string. An account with no code and no name
                // therefore yields an empty label rather than null.
                androidx.compose.material.q1_2.e(accountCode, name ?: "")
            }
        }
    }
}
