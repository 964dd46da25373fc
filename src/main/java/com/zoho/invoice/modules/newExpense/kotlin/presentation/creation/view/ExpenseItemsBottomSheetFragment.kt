/*
 * Shows a bottom sheet that lists expense line items and their total. onCreateView binds the
 * layout by hand. onViewCreated sets up the recycler and collects the view model's UI state while
 * the view is started, then hands the fragment arguments to the view model and expands the parent
 * sheet. Each distinct non-null item list refreshes the total, the currency symbol and the rows
 * from the current state.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ExpenseItemsBinding
import app.databinding.TotalAmountBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseItemsViewModel
import expense.lineitem.ExpenseLineItemAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ExpenseItemsBottomSheetFragment : Hilt_ExpenseItemsBottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    @JvmField var binding: ExpenseItemsBinding? = null
    private var lineItemAdapter: ExpenseLineItemAdapter? = null
    private val viewModel: ExpenseItemsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here, because the fragment adds the returned root itself.
        val view = inflater.inflate(R.layout.expense_items_bottom_sheet, container, false)
        // Binds the layout by hand; the id of the first missing view is reported.
        var missingId = R.id.expense_items_label
        if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.expense_items_label) != null) {
            missingId = R.id.expense_items_recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.expense_items_recycler_view)
            if (recyclerView != null) {
                missingId = R.id.expense_total_amount_layout
                val totalAmountView = ViewBindings.findChildViewById<View>(view, R.id.expense_total_amount_layout)
                if (totalAmountView != null) {
                    val totalAmountBinding = TotalAmountBinding.bind(totalAmountView)
                    // The cast requires the layout root to be a LinearLayout, or it throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = ExpenseItemsBinding(root, recyclerView, totalAmountBinding)
                    return root
                }
            }
        }
        // missingId holds the id of the first lookup that returned null. For example, if the label
        // exists but the recycler does not, it names the recycler.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from keeping the destroyed view hierarchy
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            expenseItemsRecyclerView.layoutManager = LinearLayoutManager(mActivity)

            lineItemAdapter = ExpenseLineItemAdapter(
                {},
                { _, _ -> },
                viewModel.preferences.getNumberFormatPattern(),
                true
            )
            expenseItemsRecyclerView.adapter = lineItemAdapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // a stopped view receives no updates.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewModel.uiState) {
                    launch {
                        // distinctUntilChanged compares lists by equality, so a state change that
                        // leaves the items equal does not refresh the total. filterNotNull skips
                        // states whose items are still null.
                        map { it.expenseItems }
                            .distinctUntilChanged()
                            .filterNotNull()
                            .collectLatest(::onExpenseItemsChange)
                    }
                }
            }
        }

        arguments?.let { viewModel.loadArguments(it) }

        // The parent must carry a BottomSheetBehavior, or from() throws.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.addBottomSheetCallback(BottomSheetReopenCallback(behavior))

        // Posting waits until the view is laid out. The view is read again because it may already
        // be detached, and in that case the cast yields null and the sheet is left alone.
        view.post {
            (this@ExpenseItemsBottomSheetFragment.view?.parent as? View)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun onExpenseItemsChange(expenseItems: List<ExpenseLineItemData>) {
        // The total and the symbol come from the latest state, not from the emitted list.
        val uiState = viewModel.uiState.value

        binding?.expenseTotalAmountLayout?.totalAmount?.text = uiState.totalAmount

        lineItemAdapter?.apply {
            currencySymbol = uiState.currencySymbol
            notifyDataSetChanged()
        }
        lineItemAdapter?.apply {
            // The adapter gets its own copy of the list, and notifyDataSetChanged redraws every
            // row.
            lineItems = ArrayList(expenseItems)
            notifyDataSetChanged()
        }
    }
}
