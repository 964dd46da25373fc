package com.zoho.invoice.modules.common.details.transactionList

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The transaction list's adapter until its first cursor is shown: no rows, so the list is empty
 * (and attached to an adapter) while the records load.
 */
class AttachmentItem(private val fragment: TransactionListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(fragment.mActivity)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
