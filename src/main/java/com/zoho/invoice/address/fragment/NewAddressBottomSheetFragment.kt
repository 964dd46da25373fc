package com.zoho.invoice.address.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addresses.AddressListAdapter
import com.zoho.erp.retail.R
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.AddressPickerHelper
import kotlinx.coroutines.launch
import ui.listeners.DispatchClickListener2

/**
 * Picks one of the addresses of a customer ("customer_id") of one kind ("address_type":
 * dispatcher_type, ship_to_type, ...; "entity_type" names the address API's type) with the one
 * already chosen ("selected_address") marked. The pick goes back as "address_result"
 * ("address_action" address_selected, "selected_address").
 */
class NewAddressBottomSheetFragment : NewAddressBottomSheetBaseFragment(), AddressPickerHelper.Callback {

    val addressViewModel: AddressViewModel by viewModels()

    val customerId: String?
        get() = arguments?.getString("customer_id")

    val addressType: String?
        get() = arguments?.getString("address_type")

    val selectedAddressId: String?
        get() = arguments?.getString("selected_address")

    private var list: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(TextView(context).apply { setText(R.string.select) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                setOnClickListener(DispatchClickListener2(this@NewAddressBottomSheetFragment, 2))
            })
        }
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.zb_dimen_10dp)
            setPadding(padding, padding, padding, padding)
            addView(header)
            addView(progressBar)
            addView(list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressViewModel.init(arguments?.getString("entity_type").orEmpty(), customerId.orEmpty(), null)
        viewLifecycleOwner.lifecycleScope.launch {
            addressViewModel.uiState.collect { state ->
                progressBar?.visibility = if (state.apiState.isLoading) View.VISIBLE else View.GONE
                list?.adapter = AddressListAdapter(
                    mActivity, state.addressCacheList, this@NewAddressBottomSheetFragment, selectedAddressId,
                    addressType == "dispatcher_type", addressType == "ship_to_type",
                )
                state.apiState.errorState?.let { error ->
                    AlertDialog.Builder(mActivity)
                        .setMessage(error.message)
                        .setPositiveButton(android.R.string.ok, DialogClickListener2(0, this@NewAddressBottomSheetFragment))
                        .show()
                }
            }
        }
        if (savedInstanceState == null) addressViewModel.loadAddresses(customerId)
    }

    override fun onAddressSelected(address: String?) {
        parentFragmentManager.setFragmentResult(
            "address_result",
            bundleOf("address_action" to "address_selected", "selected_address" to address, "address_type" to addressType),
        )
        dismiss()
    }

    override fun onDestroyView() {
        list = null
        progressBar = null
        super.onDestroyView()
    }
}
