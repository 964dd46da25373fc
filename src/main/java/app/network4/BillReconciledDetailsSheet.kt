/*
 * Shows a bottom sheet that lists bill line items which failed reconciliation, reading the
 * violation type and the item list from fragment arguments. onCreateView inflates the binding, and
 * onViewCreated then resolves the violation type and builds the adapter with the sheet itself as
 * the row callback. It also expands the dialog and then shows either an empty state or a
 * type-specific banner with the filled list. openPurchaseOrder, the GatewayNameCallback method,
 * posts the purchase order id as a fragment result and closes the sheet. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.network4

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BillReconciledDetailsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.util.StringUtils

class BillReconciledDetailsSheet :
    BaseBottomSheetFragment(),
    GatewayNameCallback {

    /**
     * Nullable because onDestroyView clears it; every access uses safe calls, so code that runs
     * after the view is gone changes nothing.
     */
    private var binding: BillReconciledDetailsBottomSheetBinding? = null

    private lateinit var violationType: ViolationType
    /**
     * Created in onViewCreated before the list-filling step reads and replaces its items.
     */
    private lateinit var adapter: BillReconciledItemAdapter

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BillReconciledDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // stays alive.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // From Android 13 (TIRAMISU) the type-checked getSerializable overload is used; older
        // versions use the untyped call plus a safe cast. A missing or wrong-typed argument falls
        // back to PO_MISMATCH.
        violationType = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("violation_type", ViolationType::class.java)
            } else {
                args.getSerializable("violation_type") as? ViolationType
            }
        } ?: ViolationType.PO_MISMATCH

        binding?.closeBtn?.setOnClickListener { dismiss() }

        if (isAdded) {
            context?.let {
                adapter = BillReconciledItemAdapter(it, violationType, this)
                binding?.lineItemsRecyclerView?.apply {
                    layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                    adapter = this@BillReconciledDetailsSheet.adapter
                }
            }
        }

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With peekHeight 0 and skipCollapsed, the sheet opens fully expanded, and swiping
            // down hides it instead of stopping at a collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = 0
            isHideable = true
            skipCollapsed = true
        }

        if (isAdded) {
            // The cast checks only that the value is a List, not that its elements are LineItem. A
            // missing argument or a non-list value becomes an empty list, which leads to the empty
            // state below.
            @Suppress("UNCHECKED_CAST")
            val list: List<LineItem> = (arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("bill_reconciled_line_items", ArrayList::class.java)
                } else {
                    args.getSerializable("bill_reconciled_line_items") as? ArrayList<*>
                }
            } as? List<LineItem>)
                ?: emptyList()

            // PO and PR mismatches share one message, filled with the label for the matching
            // document; a rate mismatch uses its own fixed message.
            val bannerText = when (violationType) {
                ViolationType.PO_MISMATCH -> {
                    getString(
                        R.string.bill_reconciliation_po_pr_desc_message,
                        StringUtils.formatLabel(getString(R.string.zb_common_po))
                    )
                }
                ViolationType.PR_MISMATCH -> {
                    getString(
                        R.string.bill_reconciliation_po_pr_desc_message,
                        StringUtils.formatLabel(getString(R.string.zb_purchase_receive))
                    )
                }
                ViolationType.RATE_MISMATCH -> {
                    getString(R.string.bill_reconciliation_item_rate_desc_message)
                }
            }

            binding?.let {
                with(it) {
                    val bannerMessage = bannerDesc
                    val tableHeader = lineItemHeader.root
                    val recyclerView = lineItemsRecyclerView
                    val emptyMessage = it.emptyMessage
                    // With no items, only the empty message is visible, and the method returns
                    // before the adapter is filled, so the adapter stays empty.
                    if (list.isNullOrEmpty()) {
                        emptyMessage.isVisible = true
                        recyclerView.isVisible = false
                        tableHeader.isVisible = false
                        bannerMessage.isVisible = false
                        return
                    }
                    emptyMessage.isVisible = false
                    bannerMessage.isVisible = true
                    bannerMessage.text = bannerText
                    tableHeader.isVisible = true
                    recyclerView.isVisible = true

                    // The whole contents are replaced, so a full notifyDataSetChanged is used
                    // rather than ranged notifications.
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The id reaches any listener registered for "open_po_request" on the same FragmentManager
     * under the key "purchase_order_id"; the sheet dismisses itself right after posting.
     */
    override fun openPurchaseOrder(key: String) {
        val req = "open_po_request"
        setFragmentResult(req,  bundleOf (
            "purchase_order_id" to key,
        ))
        dismiss()
    }
}
