/*
 * Bottom sheet that lists transaction types from the view model's repository and returns the one
 * the user picks. onViewCreated reads the previous selection from the arguments, loads the list in
 * a coroutine and binds it to an adapter, with this sheet as the select listener. A selection then
 * posts a fragment result to the parent manager and dismisses the sheet.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.spinner.transactionTypes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TransactionTypeSheetBinding
import handlers.DispatchingClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.model.ewaybills.TransactionTypesDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransactionTypeViewModel
import kotlinx.coroutines.launch
import adapter.TransactionTypeAdapter
import adapter.TransactionTypeSelectListener

class TransactionTypeSpinnerBottomSheet :
    Hilt_TransactionTypeSpinnerBottomSheet(), TransactionTypeSelectListener {
    private val viewModel: TransactionTypeViewModel by viewModels()
    private var binding: TransactionTypeSheetBinding? = null
    private var transactionTypes: ArrayList<TransactionTypesDetails>? = null

    /**
     * Starts as the value passed in the arguments and is overwritten with the picked value just
     * before the result is sent.
     */
    private var selectedFilter: String? = null

    override fun onTransactionTypeSelected(selectedTransactionType: String) {
        selectedFilter = selectedTransactionType

        // The parent receives this under the request key transaction_type_result. "entity" carries
        // the same key that was used to load the list.
        val result = Bundle()
        result.putString("selectedFilter", selectedFilter)
        result.putString("entity", "transaction_type")

        parentFragmentManager.setFragmentResult("transaction_type_result", result)
        dismiss()
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TransactionTypeSheetBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedFilter = arguments?.getString("selectedFilter")

        binding?.header?.title?.text = mActivity.getString(R.string.zb_transaction_type)

        // The coroutine runs in the fragment's lifecycle scope. If the view is destroyed before
        // the list returns, binding is null and the ?. calls skip the adapter setup.
        lifecycleScope.launch {
            transactionTypes =
                viewModel.repository.getEntityList("transaction_type") as ArrayList<TransactionTypesDetails>?

            binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            // A null list gives the adapter an empty list, so the sheet shows no rows.
            binding?.recyclerView?.adapter = TransactionTypeAdapter(
                mActivity,
                transactionTypes ?: arrayListOf(),
                selectedFilter ?: "",
                this@TransactionTypeSpinnerBottomSheet
            )
        }

        binding?.header?.closeButton?.setOnClickListener(
            DispatchingClickListener(
                this@TransactionTypeSpinnerBottomSheet,
                6
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding drops the view references once the view is gone, so later code must
        // check it for null.
        binding = null
    }
}
