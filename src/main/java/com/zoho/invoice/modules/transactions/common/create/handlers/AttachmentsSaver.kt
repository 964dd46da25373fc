/*
 * Supplies a RecyclerView adapter that shows a list of invoices, one row each, with number,
 * formatted total, formatted date and status text. The adapter is an inner class, so it can use
 * the outer activity to resolve the status text color.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.list.transaction.InvoiceList
import app.entity.mapping.EntityConfig

@StabilityInferred(parameters = 0)
class AttachmentsSaver(
    val activity: BaseActivity,
    entityId: String?,
) {
    var view: View? = null

    /**
     * Shows the given list as it is, with no filtering or sorting. Its item count is the size of
     * the list at the time RecyclerView asks.
     */
    inner class InvoiceListAdapter(private val invoicesList: ArrayList<InvoiceList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return invoicesList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates InvoiceViewHolder, so
            // every holder passed in is of that type.
            val invoiceHolder = holder as InvoiceViewHolder
            val invoice = invoicesList[position]
            invoiceHolder.invoiceNumber.text = invoice.invoice_number
            invoiceHolder.amount.text = invoice.total_formatted
            invoiceHolder.invoiceDate.text = invoice.date_formatted
            invoiceHolder.invoiceStatus.text = invoice.status_formatted
            // The status lookup gives a color resource id. ContextCompat.getColor turns it into a
            // color int through the outer activity.
            val color = EntityConfig.getStatusColor(invoice.status, null)
            invoiceHolder.invoiceStatus.setTextColor(
                ContextCompat.getColor(activity, color)
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.unpaid_invoice_line_item, parent, false)
            return InvoiceViewHolder(view)
        }

        /**
         * Looks up the four text views once per holder, so binding a row only sets text and color.
         */
        inner class InvoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val invoiceNumber: TextView = view.findViewById(R.id.invoice_number)
            val amount: TextView = view.findViewById(R.id.amount)
            val invoiceDate: TextView = view.findViewById(R.id.invoice_date)
            val invoiceStatus: TextView = view.findViewById(R.id.invoice_status)
        }
    }
}
