/*
 * Renders a nullable list of cached addresses as selectable cards in a RecyclerView. Each row
 * hides any address line whose text is empty and merges city/state and country/zip into one line
 * each. The card whose addressId equals selectedAddressId gets the selected background and icon.
 * Tapping a card sends that row's addressId to the AddressPickerHelper.Callback. The more-options
 * button is wired to a MultiActionClickListener with the adapter and holder, and only rows with an
 * id show it, when editing or deleting is allowed.
 */
package app.addresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressItemBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.modules.transactions.common.create.handlers.AddressPickerHelper
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.transactions.common.create.MultiActionClickListener
import com.zoho.invoice.util.hasValue

class AddressListAdapter(private val context: BaseActivity, val addresses: List<AddressCache>?, val listener: AddressPickerHelper.Callback, private val selectedAddressId: String?, @JvmField val editable: Boolean, @JvmField val deletable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return this.addresses?.size ?: 0
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AddressViewHolder instances.
        val viewHolder = holder as AddressViewHolder
        val binding = viewHolder.binding
        val address = this.addresses?.get(position)
        binding?.attentionText?.text = address?.attention
        binding?.attentionText?.visibility = if (address?.attention.hasValue()) View.VISIBLE else View.GONE
        binding?.addressText?.text = address?.address
        binding?.addressText?.visibility = if (address?.address.hasValue()) View.VISIBLE else View.GONE
        binding?.street2Text?.text = address?.street2
        binding?.street2Text?.visibility = if (address?.street2.hasValue()) View.VISIBLE else View.GONE
        // "city, state" when both are present, otherwise whichever one exists
        val city = address?.city.takeIf { address != null && it != null && it.hasValue() && address.state.hasValue() }?.let {
            "${address?.city}, ${address?.state}"
        } ?: address?.city.takeIf { address != null && it != null && it.hasValue() } ?: address?.state

        // Example: city "A" with state "B" gives "A, B". A city with a blank state gives "A". A
        // blank city gives the state, which may itself be null, and then the line below is hidden.
        binding?.cityStateText?.text = city
        binding?.cityStateText?.visibility = if (city.hasValue()) View.VISIBLE else View.GONE
        // "country, zip" when both are present, otherwise whichever one exists
        val country = address?.country.takeIf { address != null && it != null && it.hasValue() && address.zip.hasValue() }?.let {
            "${address?.country}, ${address?.zip}"
        } ?: address?.country.takeIf { address != null && it != null && it.hasValue() } ?: address?.zip

        binding?.countryZipText?.text = country
        binding?.countryZipText?.visibility = if (country.hasValue()) View.VISIBLE else View.GONE
        // Two null ids compare equal, so an address without an id is drawn as selected when no
        // selectedAddressId was passed in.
        if (address?.addressId != selectedAddressId) {
            binding?.addressContainer?.background = ContextCompat.getDrawable(context, R.drawable.ic_zb_unselected_rounded_background)
            binding?.selectedIcon?.visibility = View.GONE
        } else {
            binding?.addressContainer?.background = ContextCompat.getDrawable(context, R.drawable.ic_zb_selected_rounded_background)
            binding?.selectedIcon?.visibility = View.VISIBLE
        }
        // Rows without an addressId never show the menu, even when editable or deletable is set.
        binding?.moreOptions?.visibility = if (address?.addressId.hasValue() && (this.editable || this.deletable)) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AddressItemBinding.inflate(LayoutInflater.from(this.context), parent)
        return AddressViewHolder(binding)
    }
    inner class AddressViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        override fun onClick(view: View?) {
            // absoluteAdapterPosition is read at click time, so a recycled holder reports the
            // address it currently shows, not the one it was bound to first.
            listener.onAddressSelected(addresses?.get(absoluteAdapterPosition)?.addressId)
        }
        init {
            // Listeners are attached once per holder, not on every bind, and onClick looks the
            // address up by position instead of capturing it.
            this.binding.addressContainer.setOnClickListener(this)
            this.binding.moreOptions.setOnClickListener(MultiActionClickListener(2, this@AddressListAdapter, this))
        }
    }
}
