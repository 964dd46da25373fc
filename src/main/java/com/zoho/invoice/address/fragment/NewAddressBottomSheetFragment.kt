/*
 * Shows a customer's addresses of one kind in a bottom sheet, loads them through AddressViewModel
 * and hands the picked one back to the parent fragment manager. The views are built in code: a
 * header row with a close icon, a progress bar and a RecyclerView. onViewCreated binds the view
 * model to the entity type and customer. It then collects the view model's state to toggle the
 * spinner, rebuild the list and show errors, and it starts the load only on first creation.
 * editAddress opens the address form activity, and deleteAddress confirms before calling the view
 * model's delete.
 */
package com.zoho.invoice.address.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addresses.AddressListAdapter
import com.zoho.erp.retail.R
import com.zoho.invoice.address.activity.AddOrEditAddressActivity
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.AddressPickerHelper
import com.zoho.invoice.util.DialogUtils
import kotlinx.coroutines.launch
import ui.listeners.DispatchClickListener2
import ui.listeners.FragmentResultCallback

/**
 * Picks one of the addresses of a customer ("customer_id") of one kind ("address_type":
 * dispatcher_type, ship_to_type, ...; "entity_type" names the address API's type) with the one
 * already chosen ("selected_address") marked. The pick goes back as "address_result"
 * ("address_action" address_selected, "selected_address").
 */
class NewAddressBottomSheetFragment : NewAddressBottomSheetBaseFragment(), AddressPickerHelper.Callback {

    /**
     * Scoped to this fragment, so it outlives view recreation and keeps its bound repository and
     * loaded list across configuration changes.
     */
    val addressViewModel: AddressViewModel by viewModels()

    /**
     * These three are read from the arguments on every access and are null when the key was not
     * passed.
     */
    val customerId: String?
        get() = arguments?.getString("customer_id")

    val addressType: String?
        get() = arguments?.getString("address_type")

    val selectedAddressId: String?
        get() = arguments?.getString("selected_address")

    /**
     * Nullable so that onDestroyView can drop the views while the fragment itself lives on.
     */
    private var list: RecyclerView? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // Zero width with weight 1 lets the title take all the room left of the close icon.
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
        // init builds the repository only while none is bound, so later calls after view
        // recreation change nothing.
        addressViewModel.init(arguments?.getString("entity_type").orEmpty(), customerId.orEmpty(), null)
        viewLifecycleOwner.lifecycleScope.launch {
            addressViewModel.uiState.collect { state ->
                progressBar?.visibility = if (state.apiState.isLoading) View.VISIBLE else View.GONE
                // A new adapter is set on every emitted state, including loading and error states;
                // the two flags tell it whether this is a dispatcher or a ship-to list.
                list?.adapter = AddressListAdapter(
                    mActivity, state.addressCacheList, this@NewAddressBottomSheetFragment, selectedAddressId,
                    addressType == "dispatcher_type", addressType == "ship_to_type",
                )
                // Any state carrying an error shows a dialog; the next setLoading replaces
                // apiState and clears the error.
                state.apiState.errorState?.let { error ->
                    AlertDialog.Builder(mActivity)
                        .setMessage(error.message)
                        .setPositiveButton(android.R.string.ok, DialogClickListener2(0, this@NewAddressBottomSheetFragment))
                        .show()
                }
            }
        }
        // After recreation the retained view model already holds the list, and the StateFlow
        // replays it to the new collector, so no second request is made.
        if (savedInstanceState == null) addressViewModel.loadAddresses(customerId)
    }

    override fun onAddressSelected(address: String?) {
        // addressType rides along so the receiver can tell which kind of address was picked; the
        // sheet closes right after the result is set.
        parentFragmentManager.setFragmentResult(
            "address_result",
            bundleOf("address_action" to "address_selected", "selected_address" to address, "address_type" to addressType),
        )
        dismiss()
    }

    /** The address form; what it saves or deletes is handed on by [FragmentResultCallback]. */
    private val addressFormLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        FragmentResultCallback(1, this).onActivityResult(it)
    }

    /** A row menu's "Edit": [address] opens in the address form of this customer. */
    fun editAddress(address: AddressCache?) {
        // A null row is ignored.
        address ?: return
        val intent = Intent(mActivity, AddOrEditAddressActivity::class.java)
            .putExtra("entity_type", arguments?.getString("entity_type"))
            .putExtra("entity_id", customerId)
            .putExtra("address", address)
        addressFormLauncher.launch(intent)
    }

    /** A row menu's "Delete": asks first, then deletes [address] of this customer. */
    fun deleteAddress(address: AddressCache?) {
        address ?: return
        DialogUtils.showAlertDialog(
            mActivity, "", getString(R.string.zb_delete_address_info),
            getString(R.string.zohoinvoice_android_common_items_msg), getString(R.string.zb_cancel),
            { _, _ -> addressViewModel.updateAddress(address.addressId, customerId) }, null,
        )
    }

    override fun onDestroyView() {
        // Cleared before super so that no view is held past the view's lifecycle.
        list = null
        progressBar = null
        super.onDestroyView()
    }
}
