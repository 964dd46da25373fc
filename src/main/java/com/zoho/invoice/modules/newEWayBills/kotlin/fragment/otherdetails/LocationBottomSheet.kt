/*
 * Shows a searchable list of locations in a bottom sheet and returns the picked one to the parent
 * fragment manager. The id passed in the "location_id" argument goes to every adapter the list
 * builds. onViewCreated runs an empty search, then collects the view model's uiState while the
 * sheet is at least STARTED, switching between the list and an empty-state view. Picking a row
 * posts a "location_details" fragment result and dismisses the sheet.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import adapter.LocationAdapter
import adapter.LocationSelectListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.LocationViewModel
import app.databinding.AutoCompleteBottomSheetBinding
import kotlinx.coroutines.launch
import model.LocationItem

class LocationBottomSheet : LocationBottomSheetBase(), LocationSelectListener {
    /**
     * Valid only between onCreateView and onDestroyView, so each use goes through a safe call.
     */
    private var binding: AutoCompleteBottomSheetBinding? = null
    private val viewModel: LocationViewModel by viewModels()
    /**
     * Read from the arguments in onViewCreated; when absent, the adapter gets an empty string
     * instead.
     */
    var locationId: String? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AutoCompleteBottomSheetBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.titleLayout?.cardView, true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        locationId = arguments?.getString("location_id")
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.titleLayout?.titleView?.text = getString(R.string.zohoinvoice_bank_branch)
        binding?.titleLayout?.closeButton?.setOnClickListener { dismiss() }
        // Each text change sends the current query to the view model, which publishes the filtered
        // list through uiState.
        binding?.searchView?.setOnSearchTextChanged({ query: String -> viewModel.search(query) }, true)
        binding?.searchView?.hideBarcodeIcon()

        // Starts with an empty query so the list is filled before the user types.
        viewModel.search("")

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts with the latest state, so emissions are
            // not applied while the sheet is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    val locations: ArrayList<LocationItem>? = uiState.locations
                    // Only an empty, non-null list shows the empty state: for a null list, null ==
                    // 0 is false, so the else branch builds an adapter with null.
                    if (locations?.size == 0) {
                        binding?.recyclerView?.visibility = View.GONE
                        binding?.emptyState?.root?.visibility = View.VISIBLE
                        binding?.emptyState?.image?.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_common_empty_state))
                        binding?.emptyState?.messageText?.text = getString(R.string.no_result_found)
                    } else {
                        binding?.recyclerView?.let {
                            it.layoutManager = LinearLayoutManager(requireContext())
                            // A new layout manager and adapter are built on every emission instead
                            // of updating the existing ones.
                            it.adapter = LocationAdapter(mActivity, locations, locationId ?: "", this@LocationBottomSheet)
                            it.visibility = View.VISIBLE
                        }
                        binding?.emptyState?.root?.visibility = View.GONE
                    }
                }
            }
        }

        val parent = view.parent
        val parentView = parent as? View
        if (parentView != null) {
            // Turns off dragging on the sheet's container and then colours that same container.
            BottomSheetBehavior.from(parentView).setDraggable(false)
            view.parent.let {
                if (it is View) {
                    it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zb_common_spinner_header_bg))
                }
            }
        }
    }

    /**
     * With a null location, both keys are stored as null; the parent must listen on
     * "location_details" to receive them.
     */
    override fun onLocationSelected(location: LocationItem?) {
        val bundle = bundleOf()
        bundle.putString("location_id", location?.id)
        bundle.putString("location_name", location?.name)
        parentFragmentManager.setFragmentResult("location_details", bundle)
        dismiss()
    }
}
