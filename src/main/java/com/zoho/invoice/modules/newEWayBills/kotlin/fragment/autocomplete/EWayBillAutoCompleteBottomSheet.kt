/*
 * Shows a non-dismissable bottom sheet for picking a customer or a transaction number from a
 * searchable list. onViewCreated reads the entity, contact, location, contact name and query from
 * the arguments, sets the header text for that entity and gives the search field a
 * SetListenersCallback built from this sheet. A collector on AutoCompleteViewModel's state, active
 * only while the sheet is started, switches between a full loader and the search field's spinner,
 * then shows either the results list or an empty view. A picked row is sent to the parent fragment
 * manager under "auto_complete_results" and the sheet closes.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete

import adapters.ItemSelectionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel
import com.zoho.invoice.util.StringUtils
import app.databinding.AutoCompleteBottomSheetBinding
import kotlinx.coroutines.launch
import models.AutoCompleteItem

class EWayBillAutoCompleteBottomSheet : EWayBillAutoCompleteBottomSheetBase(), ItemSelectionListener {

    /**
     * Set to null in onDestroyView, so every use goes through safe calls, including the runnable
     * posted from the state collector.
     */
    private var binding: AutoCompleteBottomSheetBinding? = null
    private val viewModel: AutoCompleteViewModel by viewModels()
    /**
     * Set true once the header is ready; the next state emission uses it to show the full loader
     * instead of the search spinner, then clears it.
     */
    private var isInitialLoad = false
    private var searchQuery: String? = ""
    /**
     * These defaults are replaced in onViewCreated, so each field becomes null when its argument
     * key is absent.
     */
    private var contactId: String? = ""
    private var entity: String? = ""
    private var locationId: String? = null
    private var contactName: String? = ""

    /**
     * A null title still makes the value row visible, with empty text.
     */
    private fun showHeaderTitle(title: String?) {
        binding?.header?.contactNameValue?.text = title ?: ""
        binding?.header?.contactNameValue?.visibility = View.VISIBLE
        binding?.header?.contactLabel?.text = "${getString(R.string.zb_customer_name)}: "
    }

    /** Searches [text] for the sheet's entity, within its contact and location. */
    fun search(text: String) = viewModel.search(entity, text, contactId, locationId)

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AutoCompleteBottomSheetBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.header?.headerCard, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps no longer close the sheet; only the close button or a
        // selection dismisses it.
        setCancelable(false)

        searchQuery = arguments?.getString("search_query")
        entity = arguments?.getString("entity")
        contactId = arguments?.getString("contact_id")
        locationId = arguments?.getString("location_id")
        contactName = arguments?.getString("contact_name")

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)


        // Header title for the selected entity
        val headerText = when (entity) {
            "customer_name_field" -> getString(R.string.contacts_filter_customers)
            "invoice_number_field" -> {
                val invoiceNoText = getString(R.string.zohoinvoice_android_invoice_number)
                if (StringUtils.isNotEmpty(contactName)) {
                    showHeaderTitle(contactName)
                    binding?.header?.subtitle?.text = invoiceNoText
                    binding?.header?.title?.visibility = View.GONE
                    binding?.header?.contactLayout?.visibility = View.VISIBLE
                } else {
                    binding?.header?.title?.text = invoiceNoText
                }
                invoiceNoText
            }
            "credit_number_field" -> {
                val creditText = getString(R.string.zb_creditnotes_CNNo)
                // Credit and delivery numbers show the search query in the row labelled with the
                // customer name.
                showHeaderTitle(searchQuery)
                creditText
            }
            "delivery_number_field" -> {
                val deliveryText = getString(R.string.zohoinvoice_android_dc_number)
                showHeaderTitle(searchQuery)
                deliveryText
            }
            else -> getString(R.string.zb_customer_name)
        }

        binding?.header?.title?.text = headerText
        isInitialLoad = true

        binding?.header?.closeButton?.setOnClickListener { dismiss() }

        // onSearchTextChanged listener
        binding?.searchLayout?.setOnSearchTextChanged(SetListenersCallback(this), false)

        binding?.searchLayout?.hideBarcodeIcon()
        binding?.searchLayout?.setSearchText("", true)

        // Collect Flow State Changes
        lifecycleScope.launch {
            // Collection is cancelled when the sheet drops below STARTED and begins again on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState ->
                    val isProcessing = uiState.loadingState.isLoading() || isInitialLoad

                    // Trace: on the first emission isInitialLoad is true, so the loader shows and
                    // the flag clears; the next emission finds the loader still visible and hides
                    // it once loading ends; from then on only the search spinner reacts.
                    if (!isInitialLoad && binding?.loadingLayout?.root?.visibility != View.VISIBLE) {
                        binding?.searchLayout?.setSearchLoading(isProcessing)
                    } else {
                        if (isProcessing) {
                            binding?.loadingLayout?.root?.visibility = View.VISIBLE
                            binding?.contentLayout?.visibility = View.GONE
                        } else {
                            // Posting runs after the adapter below has been set in this same
                            // emission, so the loader disappears only once the list is in place.
                            binding?.recyclerView?.post {
                                binding?.loadingLayout?.root?.visibility = View.GONE
                                binding?.contentLayout?.visibility = View.VISIBLE
                            }
                        }
                        isInitialLoad = false
                    }

                    val data = uiState.autoCompleteData?.getDataList()
                    // Only a non-null empty list shows the empty view; null data goes to the else
                    // branch and sets a null adapter, clearing the list.
                    if (data != null && data.size == 0) {
                        binding?.recyclerView?.visibility = View.GONE
                        binding?.emptyView?.root?.visibility = View.VISIBLE
                        binding?.emptyView?.emptyImage?.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_common_empty_state))
                        binding?.emptyView?.emptyMessage?.text = getString(R.string.no_result_found)
                    } else {
                        binding?.apply {
                            // Each emission builds a fresh layout manager and adapter rather than
                            // updating the existing ones.
                            recyclerView.layoutManager = LinearLayoutManager(requireContext())
                            recyclerView.adapter = data?.let { AutoCompleteAdapter(mActivity, it, entity ?: "", searchQuery ?: "", contactId ?: "", locationId ?: "", this@EWayBillAutoCompleteBottomSheet) }
                            recyclerView.visibility = View.VISIBLE
                        }
                        binding?.emptyView?.root?.visibility = View.GONE
                    }
                }
            }
        }

        // Disable dragging
        (view.parent as? View)?.let {
            // Turning off dragging keeps the sheet from being swiped away, in line with
            // setCancelable(false).
            BottomSheetBehavior.from(it).isDraggable = false
            it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.zb_common_spinner_header_bg))
        }
    }

    override fun onItemSelected(item: AutoCompleteItem) {
        val args = Bundle().apply {
            // Customers return their contact id and name; every other entity returns only a
            // transaction_id. Entity is always included so the receiver can tell which field was
            // filled.
            if (entity == "customer_name_field") {
                putString("contact_id", item.id)
                putString("contact_name", item.name)
            } else {
                putString("transaction_id", item.id)
            }
            putString("entity", entity)
        }
        // The receiving listener must be registered on the same fragment manager under this exact
        // key, or the result is not delivered.
        parentFragmentManager.setFragmentResult("auto_complete_results", args)
        dismiss()
    }
}
