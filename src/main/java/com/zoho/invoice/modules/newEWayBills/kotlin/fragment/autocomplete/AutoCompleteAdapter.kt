/*
 * Binds a read-only list of auto-complete suggestions to RecyclerView rows built from the
 * simple_auto_complete layout, each row showing the item's name. The adapter never changes its
 * list, so a new result set needs a new adapter. A selection leaves only through the listener,
 * with one call per tap.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemSelectionListener
import app.databinding.SimpleAutoCompleteBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import models.AutoCompleteItem

/**
 * Rows of the e-way bill auto-complete sheet, one per suggestion; a tap hands the row's item to
 * [listener]. [entity], [searchQuery], [contactId] and [locationId] are the search the rows came
 * from.
 */
class AutoCompleteAdapter(
    private val activity: Activity,
    private val items: List<AutoCompleteItem>,
    val entity: String,
    val searchQuery: String,
    val contactId: String,
    val locationId: String,
    private val listener: ItemSelectionListener,
) : RecyclerView.Adapter<AutoCompleteAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: SimpleAutoCompleteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflated against parent without attaching, so RecyclerView adds the row itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.simple_auto_complete, parent, false)
        val text = view.findViewById<RobotoRegularTextView>(R.id.auto_complete_text)
        // The binding is assembled by hand from the row and its text view; the cast throws if the
        // layout's root is not a RelativeLayout.
        return ItemViewHolder(SimpleAutoCompleteBinding(view as RelativeLayout, text))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.autoCompleteText.text = item.name
        // Set again on every bind, so a recycled row reports the item it now shows, not the one it
        // first held.
        holder.binding.root.setOnClickListener { listener.onItemSelected(item) }
    }
}
