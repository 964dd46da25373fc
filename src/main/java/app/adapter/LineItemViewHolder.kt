package app.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of [LineItemAdapter]. Which views are set depends on the list: expenses, bills or
 * addresses (see onCreateViewHolder); the rest stay null, as does everything but
 * [footerLoadingSpinner] on the load-more footer.
 */
class LineItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var rootView: View? = null
    var checkBox: CheckBox? = null

    var accountName: TextView? = null
    var amount: TextView? = null
    var expenseDate: TextView? = null

    var vendorName: TextView? = null
    var billAmount: TextView? = null
    var billDate: TextView? = null
    var billReferenceNumber: TextView? = null
    var billTotal: TextView? = null

    var attention: TextView? = null
    var addressText: TextView? = null
    var addressButton: RadioButton? = null

    var footerLoadingSpinner: View? = null
}
