package einvoice

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import app.einvoice.EInvoiceHelper
import com.zoho.erp.retail.R

/**
 * The button of the "mark e-invoice as cancelled" dialog: a blank [reasonView] is flagged and the
 * dialog stays; otherwise the reason goes to [EInvoiceHelper.callback] and the dialog closes.
 */
class MarkCanceledClickListener(
    private val reasonView: EditText,
    private val activity: Activity,
    private val kind: Int,
    private val dialog: DialogInterface,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val reason = reasonView.text?.toString()?.trim().orEmpty()
        if (reason.isEmpty()) {
            reasonView.error = activity.getString(R.string.zohoinvoice_android_enter_reason)
            reasonView.requestFocus()
            return
        }
        EInvoiceHelper.callback?.onEInvoiceStatusChanged(reason)
        dialog.dismiss()
    }
}
