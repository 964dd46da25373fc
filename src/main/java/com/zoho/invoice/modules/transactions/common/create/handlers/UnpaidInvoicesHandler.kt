package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import com.zoho.invoice.model.list.transaction.InvoiceList

/**
 * The unpaid invoices sheet of a customer on the transaction form (ClickDispatcher7 kind 8 builds
 * the sheet into [_view]; the rows come from the presenter's invoice list once it has loaded).
 */
class UnpaidInvoicesHandler(val context: Context, val customerName: String?) {

    var _view: View? = null

    /** One row per unpaid invoice: its number and date, and the balance due. */
    fun showInvoices(invoices: List<InvoiceList>?) {
        val list = _view?.findViewById<RecyclerView>(R.id.unpaid_invoices_list) ?: return
        list.adapter = InvoicesAdapter(invoices ?: emptyList())
    }

    private class InvoicesAdapter(val invoices: List<InvoiceList>) : RecyclerView.Adapter<InvoicesAdapter.Row>() {

        class Row(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val detail: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount(): Int = invoices.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val invoice = invoices[position]
            holder.title.text = invoice.invoice_number
            holder.detail.text = listOfNotNull(invoice.date_formatted, invoice.balance_formatted).joinToString("  ")
        }
    }
}
