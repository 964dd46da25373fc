/*
 * Runs one of several one-argument bodies, chosen by the integer value given at construction. Each
 * body casts the captured data and the argument to the types it expects. It then either runs a
 * side effect and returns Unit, or returns a computed value such as a Boolean match, a label
 * string or a list of ids. A wrong data or argument type fails with a cast exception, and any
 * value outside 8 to 15 falls to the retainer invoice list check.
 */
package androidx.compose.foundation.text.contextmenu.modifier

import app.constants.AppConstants
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import addressformat.AddressFormatValue
import tax.TaxItem
import customModule.RetailCMFragment
import events.ChangeEvents
import java.util.ArrayList
import java.util.HashMap
import kotlin.Result

/**
 * One-argument lambda whose body is selected by [value]; [data] is the captured object.
 */
public class SwitchingUnaryLambda(@JvmField public val data: Any?, @JvmField public val value: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (value) {
            8 -> {
                (data as CustomModuleDetailViewModel).onMenuAction(input as Int?, "menu_preview_attachment")
                return Unit
            }
            9 -> {
                val fragment = data as AddOrEditAddressFragment
                val text = input as String
                val model: AddressViewModel = fragment.viewModel
                val event = ChangeEvents.FieldChanged()
                event.value = text
                // The typed text reaches the address view model only through this FieldChanged
                // event.
                model.onEvent(event)
                return Unit
            }
            10 -> {
                val tax = data as Tax
                val entry = input as Map.Entry<*, *>
                // This serves as a predicate on map entries and is true only when the entry key
                // equals the captured tax's tax_id.
                return entry.key == tax.tax_id
            }
            11 -> {
                val fragment = data as AddLineItemFragment
                val tax = input as TaxItem
                val taxId = tax.taxId
                val presenter = fragment.mPresenter
                return taxId == presenter.selectedTaxId
            }
            12 -> {
                // The input is an index into the captured list, so an out-of-range index throws,
                // and a null label becomes an empty string.
                val label = ((data as List<*>)[input as Int] as AddressFormatValue).label
                return label ?: ""
            }
            13 -> {
                val fieldValue = input as TextFieldValue
                val onValueChange = data as Function1<String, *>

                // The text is forwarded only when it reads as a number, when it
                // is empty, or when it is a lone ".". Any other edit is dropped and onValueChange
                // is not called.
                if (fieldValue.text.toDoubleOrNull() != null || fieldValue.text.length == 0 || fieldValue.text == ".") {
                    // For example, "1.5" is forwarded but "1a" is not.
                    onValueChange.invoke(fieldValue.text)
                }
                return Unit
            }
            14 -> {
                val fragment = data as RetailCMFragment
                val result = input as Result<*>
                // The loading state is reset before the result is checked, so it clears on both
                // success and failure.
                RetailCMFragment.resetLoadingState(fragment)
                val error = result.exceptionOrNull()
                if (error != null) {
                    val map = HashMap<String, String>()
                    // A failure without a message is tracked as "unknown".
                    map[AppConstants.ERROR_MSG] = error.message ?: "unknown"
                    TrackingUtils.trackEvent("thermal_print_failure", "thermal_printer_failure", map)
                    fragment.showToast(fragment.getString(R.string.zb_error_while_printing))
                }
                return Unit
            }
            15 -> {
                val query = data as String
                // The query is bound as the MATCH parameter rather than joined into the SQL, at
                // most 500 ids come back, and use closes the statement even if stepping throws.
                return (input as SQLiteConnection).prepare("SELECT contact_id FROM retail_contacts_fts WHERE contact_name MATCH ? LIMIT 500").use {
                    it.bindText(1, query)
                    val result = ArrayList<String>()
                    while (it.step()) {
                        // Column 0 is contact_id, and step returns false once the rows run out.
                        result.add(it.getText(0))
                    }
                    result
                }
            }
            else -> {
                // Every other value needs a RetainerInvoiceList as data and a Context as input,
                // and returns whatever its canShowRetainerDrawnStatus yields.
                return (data as RetainerInvoiceList).canShowRetainerDrawnStatus.invoke(input as Context)
            }
        }
    }
}
