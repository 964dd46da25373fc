package app.billing.dao

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.pager.w
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.sqlite.SQLiteConnection
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.jvmcore.restclient.AuthenticatedRestClient
import com.stripe.jvmcore.restclient.RestClient
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.qr.NonCardPaymentMethodSelectionLogger
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.internal.common.ActiveReaderSession
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import domain.UseCase
import domain.usecases.PrintImage
import app.billing.model.StatesEntity
import payments.ui.PaymentSuccessFragment
import unnamed.PrintResultFunction
import unnamed.PrinterManger

// Bundles several two-argument callbacks; kind selects which one runs.
class MultiCaseFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Each kind fixes the runtime types of first, second and input, and a mismatch throws at the
     * cast. Kinds 1, 2, 5 and the last branch accept nulls and pass them on unchanged.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = first as ExpenseDaoImpl
                val states = second as ArrayList<StatesEntity>
                val _connection = input as SQLiteConnection
                val _tmp = states
                // The whole states list is upserted through one connection, and the adapter's
                // result is returned.
                it.expenseStateUpsertAdapter.upsert(_connection, _tmp)
            }
            1 -> {
                val params = first as ConfirmPaymentIntentParams?
                val repository = second as StripeApiRepository?
                val result = input as Result<*>?
                StripeApiRepository.f(params, repository, result)
            }
            2 -> {
                val manager = first as TerminalStatusManager?
                val reason = second as DisconnectReason?
                val session = input as ActiveReaderSession?
                TerminalStatusManager.i(manager, reason, session)
            }
            3 -> {
                val it = first as ReportingTagDao
                val tags = second as List<ReportingTag?>
                val _connection = input as SQLiteConnection
                // Casting to a non-null element type is unchecked at runtime. It copies nothing
                // and removes no null elements.
                val _tmp = tags as List<ReportingTag>
                it.reportingTagInsertAdapter.insert(_connection, _tmp)
            }
            4 -> {
                val viewModel = first as TemplateCustomisationViewModel
                val savedStateHandle = second as SavedStateHandle
                // Both null and false skip the refresh, and only true triggers it.
                val isUpdated = input as Boolean?
                if (isUpdated == true) {
                    viewModel.updatePdfView()
                    // The "updatePdfView" entry is removed after the refresh, so a later read of
                    // the handle no longer sees the flag.
                    savedStateHandle.remove<Boolean>("updatePdfView")
                }
                Unit
            }
            5 -> {
                val it = first as PaymentCollectionData?
                val paymentCollectionState = second as PaymentCollectionState?
                val availablePaymentInstruments = input as Map<*, *>?
                NonCardPaymentMethodSelectionLogger.a(it,paymentCollectionState,availablePaymentInstruments)
            }
            6 -> {
                val fragment: Fragment = first as PaymentSuccessFragment
                val callBack = second as Function0<Unit>
                val bitmap = input as Bitmap
                // requireContext throws IllegalStateException when the fragment is detached, and
                // this happens before the printer is checked.
                val context: Context = fragment.requireContext()
                val printCallback = w(9, callBack, fragment)
                val connectedPrinter = PrinterManger.connectedPrinter
                // Printing only happens while a printer is connected.
                if (connectedPrinter != null) {
                    // The same bitmap goes to PrintImage as input and to PrintResultFunction with
                    // the context.
                    UseCase.execute(PrintImage(connectedPrinter.device), bitmap, null, PrintResultFunction(context, bitmap, 0, printCallback), 6)
                }
                Unit
            }
            else -> {
                val it = first as AuthenticatedRestClient?
                val httpMethod = second as String?
                val requestBuilder = input as RestClient.Builder?
                AuthenticatedRestClient.a(it,httpMethod,requestBuilder)
            }
        }
    }
}
