package einvoice

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import app.einvoice.EInvoiceHelper
import com.zoho.invoice.common.CustomHashMap

/**
 * The cancel button of the e-invoice cancellation dialog. Position 0 of [spinner] is the prompt,
 * so with no reason chosen the layout's error line shows and the dialog stays. Otherwise the
 * reason's code ([reasons] maps codes to the labels shown) and the remarks go to
 * [EInvoiceHelper.callback]; the remarks are the replacement invoice's UUID when their block is
 * shown (mx), and the dialog closes.
 */
class CancelEInvoiceClickListener(
    private val view: View,
    private val spinner: Spinner,
    private val activity: Activity,
    private val reasons: CustomHashMap<String, String>,
    private val dialog: DialogInterface,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val label = spinner.selectedItem?.toString()
        val reasonType = if (spinner.selectedItemPosition > 0) reasons.getKey(label) else null
        if (reasonType == null) {
            view.findViewById<View>(com.zoho.erp.retail.R.id.reason_error_message)?.visibility = View.VISIBLE
            return
        }
        val remarks = view.findViewById<EditText>(com.zoho.erp.retail.R.id.remarks)?.text?.toString()?.trim().orEmpty()
        val sendReplacement =
            view.findViewById<View>(com.zoho.erp.retail.R.id.remarks_layout)?.visibility == View.VISIBLE &&
                remarks.isNotEmpty()
        EInvoiceHelper.callback?.onEInvoiceDetailsUpdated(reasonType, remarks, sendReplacement)
        dialog.dismiss()
    }
}
