/*
 * Chooses by the integer a between returning Unit, reading the form state of an ExpenseUIState,
 * and running the batch-price migration check on SharedPreferences passed as the argument.
 */
package androidx.compose.animation.core

import android.content.SharedPreferences
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.util.AppUtils
import common.data.sync.migration.RetailSyncMigration

/** Merged single-argument lambdas; [a] selects which one runs. */
class u(@JvmField val a: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(o: Any?): Any? {
        return when (a) {
            // Codes 6 and 9 ignore the argument entirely.
            6 -> Unit
            7 -> (o as ExpenseUIState).formState
            9 -> Unit
            else -> {
                // Every code other than 6, 7 and 9 lands here and returns whatever
                // checkBatchPriceMigration returns.
                val preferences = o as SharedPreferences
                val migration = RetailSyncMigration.BATCH_PRICE
                AppUtils.checkBatchPriceMigration(preferences)
            }
        }
    }
}
