/*
 * Applies each salesperson lookup result on the main thread. On success it stores the salesperson,
 * shows a success toast and runs scanCallback and then fallbackAction. On error it shows a failure
 * toast and runs only fallbackAction.
 */
package barcodeScan.util

import android.content.Context
import com.zoho.erp.retail.R
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import result.Result2

class StateCollector(
    private val app: RetailBarcodeProcessor,
    private val context: Context,
    private val salesPersonName: String,
) : FlowCollector<Result2<SalesPerson>> {

    override suspend fun emit(value: Result2<SalesPerson>) {
        // The view-model update, the toasts and the callbacks are all switched onto the main
        // dispatcher, whatever thread the repository emits from.
        withContext(Dispatchers.Main) {
            when (value) {
                is Result2.Success -> {
                    app.commonViewModel.setSalesPerson(value.data)
                    InvoiceUtil.showToast(context, app.fragment.getString(R.string.zb_salesperson_applied_success, salesPersonName))
                    // scanCallback runs only on success. Any result that is neither Success nor
                    // Error triggers no callback at all.
                    app.scanCallback?.invoke()
                    app.fallbackAction?.invoke()
                }

                is Result2.Error -> {
                    InvoiceUtil.showToast(context, app.fragment.getString(R.string.zb_salesperson_applied_failure))
                    app.fallbackAction?.invoke()
                }

                else -> Unit
            }
        }
    }
}
