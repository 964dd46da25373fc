/*
 * Builds the help dialog's whole view in code rather than from a layout: a vertical column with
 * the message and, below it, the close text, whose click goes to CheckoutActionListener with this
 * dialog and kind 16.
 */
package app.authorize.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import checkout.ui.CheckoutActionListener
import com.zoho.erp.retail.R

/** The M-Pesa setup screen's help: what the form asks for, with a close link. */
class ChooserDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels, used for the column's padding and for the gap above the close text; at
        // density 2.0 it is 32.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.zb_mpesa_help_message) })
            addView(TextView(context).apply {
                setText(R.string.zb_close)
                setPadding(0, padding, 0, 0)
                setOnClickListener(CheckoutActionListener(this@ChooserDialog, 16))
            })
        }
    }
}
