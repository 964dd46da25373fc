package mapping

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.b
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.h
import androidx.compose.material3.TimePickerStateImpl
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.A
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.sqlite.SQLiteConnection
import com.stripe.android.common.analytics.a
import com.stripe.android.link.LinkAccountUpdate
import com.stripe.android.link.RealLinkConfigurationCoordinator
import com.stripe.android.link.ui.signup.b
import com.stripe.android.paymentsheet.PaymentSheet.CustomPaymentMethod
import com.stripe.android.paymentsheet.addresselement.AddressFormController
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.loggingmodels.StructuredEventLogger
import com.stripe.proto.terminal.clientlogger.pub.SearchIndices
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
 * class with that kind.
 */
class MappingFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts its argument to one fixed type, so a value of the wrong type throws
     * ClassCastException. Any kind outside 0 to 17 falls through to the last branch.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> StructuredEventLogger.a(it as SearchIndices)
        1 -> b(it as AnimationVector)
        2 -> h(it as WindowInsetsHolder)
        3 -> TimePickerStateImpl.Companion.b(it as List<*>)
        4 -> A(it)
        5 -> FontListFontFamilyTypefaceAdapter.a(it as TypefaceRequest)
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
        8 -> RealLinkConfigurationCoordinator.c(it as LinkAccountUpdate.Value)
        9 -> b(it as SemanticsPropertyReceiver)
        10 -> AddressFormController.a(it as List<*>)
        11 -> DeviceListenerRegistryImpl.P(it as DeviceListenerWrapper)
        // This is true when the email is null, empty or only whitespace.
        12 -> (it as ContactPerson).email.isNullOrBlank()
        13 -> (it as ExpenseCreationState).updateState
        14 -> (it as Country).mobile_code
        // For example, exceptionCount 3 with entity "invoice" gives "3 (invoice)".
        16 -> (it as TransactionException).let { e -> "${e.exceptionCount} (${e.entity})" }
        17 -> a(it as CustomPaymentMethod)
        else -> (it as SalesHistoryDetailsUiState).baseApiState.data
    }
}
