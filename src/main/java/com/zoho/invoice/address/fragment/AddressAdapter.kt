/*
 * Adapts the address list into RecyclerView view holders. It does not create its own holder class:
 * for each holder it builds an AddressListAdapter from the fragment's current state and uses that
 * adapter's inner holder.
 */
package com.zoho.invoice.address.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.addresses.AddressListAdapter
import app.databinding.AddressItemBinding
import kotlinx.coroutines.flow.asStateFlow

internal class AddressAdapter(val fragment: NewAddressBottomSheetFragment):
    RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressListAdapter.AddressViewHolder {
    // Each call reads the current cached address list from the view model state. It passes the
    // selected address ID and two flags, one per address-type string, into a new
    // AddressListAdapter.
    return AddressListAdapter(fragment.mActivity, fragment.addressViewModel.uiState.asStateFlow().value.addressCacheList, fragment, fragment.selectedAddressId, fragment.addressType == "dispatcher_type", fragment.addressType == "ship_to_type")
        .AddressViewHolder(
        AddressItemBinding.inflate(LayoutInflater.from(fragment.context), parent)
    )
}

override fun onBindViewHolder(holder: AddressListAdapter.AddressViewHolder, position: Int) {
}

override fun getItemCount(): Int {
    return 0
}
}
