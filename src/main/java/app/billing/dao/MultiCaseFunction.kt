package app.billing.dao

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.pager.w
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.sqlite.SQLiteConnection
import com.zoho.invoice.modules.telriFen.kotlin.data.database.dao.ReportingTagDao
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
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
     * cast. Kind 6 is the last branch: kinds 1, 2 and 5 and the former last branch (the payment
     * SDKs' own callbacks) are not kept.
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
                it.__expenseStateUpsertAdapter.upsert(_connection, _tmp)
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
            else -> {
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
                    PrintImage(connectedPrinter.printManager)(bitmap, onResult = PrintResultFunction(context, bitmap, 0, printCallback))
                }
                Unit
            }
        }
    }
}
