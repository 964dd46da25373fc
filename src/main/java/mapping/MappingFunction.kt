package mapping

import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.items.TransactionException
import app.expense.state.ExpenseCreationState
import item.ui.viewmodel.RetailItemUiState
import saleshistory.viewmodel.SalesHistoryDetailsUiState

/**
 * Single-argument function whose behaviour is selected by [kind]. Kind 15 was the Stripe Terminal
 * SDK's own SQLDelight query lambda (observability data) merged into this class; the SDK keeps its
 * own, the copy of that query class is left out of the build, and nothing in the app builds this
 * class with that kind. Kinds 0-5, 8-11 and 17 (Terminal structured-event logger, Compose
 * animation/insets/time-picker/text/font/semantics lambdas, Stripe Link, address-form, BBPOS
 * device-listener and custom-payment-method lambdas) were likewise those libraries' own; nothing
 * in the app builds this class with them, so they are dropped.
 */
class MappingFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts its argument to one fixed type, so a value of the wrong type throws
     * ClassCastException. Any kind outside 0 to 17 falls through to the last branch.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        6 -> {
            val connection = it as SQLiteConnection
            // There is no WHERE clause, so every row of expense_line_item is deleted.
            val statement = connection.prepare("DELETE FROM expense_line_item")
            // The finally block closes the statement even when step() throws, and the exception
            // still propagates to the caller.
            try {
                statement.step()
            } finally {
                statement.close()
            }
            // Unit is returned so that this side-effect branch still yields an Any? result.
            Unit
        }
        7 -> (it as RetailItemUiState).updateUI
        // This is true when the email is null, empty or only whitespace.
        12 -> (it as ContactPerson).email.isNullOrBlank()
        13 -> (it as ExpenseCreationState).updateState
        14 -> (it as Country).mobile_code
        // For example, exceptionCount 3 with entity "invoice" gives "3 (invoice)".
        16 -> (it as TransactionException).let { e -> "${e.exceptionCount} (${e.entity})" }
        else -> (it as SalesHistoryDetailsUiState).baseApiState.data
    }
}
