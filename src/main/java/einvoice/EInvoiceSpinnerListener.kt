package einvoice

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.zoho.erp.retail.R

/**
 * The reason spinner of the mx e-invoice cancellation dialog ([view] is the dialog's layout): the
 * reissued-UUID remarks block shows only for the "error in relation" reason, whose replacement
 * invoice must be named.
 */
class EInvoiceSpinnerListener(private val view: View) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, selected: View?, position: Int, id: Long) {
        val reason = parent?.getItemAtPosition(position)?.toString()
        val needsReplacement = reason == view.context.getString(R.string.mx_error_in_relation)
        view.findViewById<LinearLayout>(R.id.remarks_layout)?.visibility =
            if (needsReplacement) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.reason_error_message)?.visibility = View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        view.findViewById<LinearLayout>(R.id.remarks_layout)?.visibility = View.GONE
    }
}
