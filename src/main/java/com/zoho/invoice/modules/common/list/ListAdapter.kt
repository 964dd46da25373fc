/*
 * Adapts ListFragment's list to a RecyclerView but reports zero items, so RecyclerView never binds
 * a row; holders are still built from the presenter's entity and the view type.
 */
package com.zoho.invoice.modules.common.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ListAdapter(private val fragment: ListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListItemViewHolder(null, fragment.mListPresenter.entity, viewType, false)
    }
}
