/*
 * Maps a value according to the selector a: 4 and 11 read an id from a UI state, 9 reads an
 * expense field, and 8 and 10 return Unit. Any other selector builds a CommentsAndHistoryState
 * from a list of strings.
 */
package androidx.compose.animation.core

import model.AttachmentsInput
import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.finance.attachments.ui.AttachmentDetailsListType
import state.CommentsAndHistoryState
import saleshistory.viewmodel.SalesHistoryDetailsUiState

class b_2(
    @JvmField val a: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (a) {
        4 -> (value as CashTransactionDetailsUiState).transaction?.cashTransactionId
        8 -> Unit
        9 -> (value as ExpenseUIState).expenseData.telriFen
        10 -> Unit
        11 -> (value as SalesHistoryDetailsUiState).sale?.invoice_id
        else -> {
            // At least seven entries are needed or indexing throws; index 2 is never read.
            val list = value as List<*>
            val json = list[0] as String
            val type = AttachmentDetailsListType().type
            val parsed = CommentsAndHistoryState.gson.fromJson<List<Any?>>(json, type)
            val attachments = AttachmentsInput(parsed ?: emptyList<Any?>())
            val s1 = list[1] as String?
            val areEqual = (list[5] as String?) == "true"
            val s2 = list[3] as String?
            val s3 = list[4] as String?
            val integer = s3?.toIntOrNull()
            val s4 = list[6] as String?
            CommentsAndHistoryState(attachments, s1, s2, integer, areEqual, s4)
        }
    }
}
