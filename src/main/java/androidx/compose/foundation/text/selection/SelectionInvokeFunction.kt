/*
 * Wraps one database write as a function of a SQLiteConnection: the DAO and the list to write are
 * fixed at construction, and the connection arrives only when the function is invoked. Kind 2
 * upserts paid-through account entities through the expense DAO's upsert adapter, and every other
 * kind inserts reporting tags through the reporting tag DAO's insert adapter. Both branches return
 * Unit.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.material.BottomSheetState
import androidx.sqlite.SQLiteConnection
import app.billing.dao.ExpenseDaoImpl
import app.billing.model.PaidThroughAccountEntity
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import kotlinx.coroutines.CoroutineScope

class SelectionInvokeFunction(
    private val kind: Int,
    private val operand1: Any?,
    private val operand2: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds an instance with kind 1, keeping the scope as the first operand and the sheet state
     * as the second.
     */
    constructor(
        sheetState: BottomSheetState,
        scope: CoroutineScope,
    ) : this(
        kind = 1,
        operand1 = scope,
        operand2 = sheetState,
    )

    /**
     * In both branches p1 is cast to SQLiteConnection, so any other argument fails with
     * ClassCastException before the write starts.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 1 (library internals under obfuscated names: SelectionContainerKt,
        // BottomSheetScaffoldKt) only the libraries' own code could run; they were dropped.
        2 -> {
            val dao = operand1 as ExpenseDaoImpl
            @Suppress("UNCHECKED_CAST")
            val resultList = operand2 as ArrayList<Any?>
            val connection = p1 as SQLiteConnection
            @Suppress("UNCHECKED_CAST")
            dao.__paidThroughAccountUpsertAdapter.upsert(connection, resultList as ArrayList<PaidThroughAccountEntity>)
            Unit
        }

        else -> {
            val gateway = operand1 as ReportingTagDao
            @Suppress("UNCHECKED_CAST")
            val items = operand2 as ArrayList<ReportingTag>
            val connection = p1 as SQLiteConnection
            gateway.reportingTagInsertAdapter.insert(connection, items)
            Unit
        }
    }
}
