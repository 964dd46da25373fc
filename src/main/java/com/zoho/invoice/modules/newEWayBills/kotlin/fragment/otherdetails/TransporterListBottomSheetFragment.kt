/*
 * Lists the organization's transporters from the local Room database in the shared auto-complete
 * bottom sheet and returns the one picked. Each change of the search text calls loadTransporters.
 * That call cancels the previous query job, reads on the IO dispatcher, then swaps in a new
 * LocationAdapter or the empty state. selectedTransporterId is read from the arguments when the
 * view is created; it sets both the order of the unfiltered list and the row that is marked.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AutoCompleteBottomSheetBinding
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.util.PreferenceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.LocationItem

/**
 * The e-way bill's transporter picker: the organization's stored transporters, the one under
 * "selected_transporter_id" first and marked, filtered by name or registration ID as the user
 * types. Picking one sends its id and name to the activity under "transporter_results".
 */
class TransporterListBottomSheetFragment : TransporterListBottomSheetBase(), LocationSelectListener {
    /**
     * Null outside onCreateView to onDestroyView. Every use is a safe call, so a result that
     * arrives after the view is gone changes nothing.
     */
    private var binding: AutoCompleteBottomSheetBinding? = null
    var selectedTransporterId: String? = null
    /**
     * The running query, kept so a newer search can cancel it and an older, slower result can't
     * overwrite the newer list.
     */
    private var loadJob: Job? = null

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
        updateToolBarStyle(binding, binding?.titleLayout?.cardView, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the first load below, which sorts on it.
        selectedTransporterId = arguments?.getString("selected_transporter_id")
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.titleLayout?.titleView?.text = getString(R.string.zb_transporter_name)
        binding?.titleLayout?.closeButton?.setOnClickListener(app.listeners.ClickDispatcher4(this, 7))
        binding?.searchView?.setOnSearchTextChanged({ query: String -> loadTransporters(query) }, true)
        binding?.searchView?.hideBarcodeIcon()
        // Initial load with an empty query, which gives the full sorted list.
        loadTransporters("")
    }

    /** Shows the stored transporters matching [query]; all of them, the selected one first, for an empty query. */
    private fun loadTransporters(query: String) {
        // Without a context, while the fragment is detached, nothing is loaded.
        val context = context ?: return
        loadJob?.cancel()
        // lifecycleScope belongs to the fragment, not its view, so the job can finish after the
        // view is destroyed; the null binding then absorbs the updates.
        loadJob = lifecycleScope.launch {
            val transporters: List<TransportersDetails> = withContext(Dispatchers.IO) {
                val dao = CommonRoomDatabase.getInstance(context).getTransporterDao()
                val orgId = PreferenceUtil.getOrgId(context)
                // A blank query (empty or only spaces) gives the full list with the selected
                // transporter first. Otherwise the trimmed text is searched, so "  abc " looks for
                // "abc".
                if (query.isBlank()) dao.getTransportersSorted(orgId, selectedTransporterId)
                else dao.searchTransporters(query.trim(), orgId)
            }
            val items = transporters.mapTo(ArrayList()) { transporter ->
                LocationItem().apply {
                    id = transporter.transporterID
                    // A transporter with no name is listed under its registration ID.
                    name = transporter.transporterName ?: transporter.transporterRegistrationID
                }
            }
            if (items.isEmpty()) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.emptyState?.root?.visibility = View.VISIBLE
                binding?.emptyState?.image?.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_common_empty_state))
                binding?.emptyState?.messageText?.text = getString(R.string.no_result_found)
            } else {
                // A fresh adapter for each result; "" stands for no selection.
                binding?.recyclerView?.adapter = LocationAdapter(mActivity, items, selectedTransporterId ?: "", this@TransporterListBottomSheetFragment)
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.emptyState?.root?.visibility = View.GONE
            }
        }
    }

    override fun onLocationSelected(location: LocationItem?) {
        // Posted on the parent fragment manager. A null location sends a null id and a null name.
        parentFragmentManager.setFragmentResult(
            "transporter_results",
            bundleOf("selected_transporter_id" to location?.id, "selected_transporter_name" to location?.name)
        )
        dismiss()
    }
}
