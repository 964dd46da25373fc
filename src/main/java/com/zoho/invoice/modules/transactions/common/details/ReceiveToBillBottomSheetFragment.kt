/*
 * A bottom sheet offering an order option and a receive option, where the receive option lists the
 * receives as checkable rows. The receives and a fromBill flag come from arguments, and option,
 * close, proceed and select-all clicks go to listener classes keyed by small ints. updateViewState
 * switches between the two options, and each call first empties selectedIds. selectAll fills or
 * clears selectedIds, then renderReceiveRows rebuilds the rows from receives, each with its own
 * ReceiveCheckChangeListener.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cart.ui.CartActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.list.ReceiveBaseList
import com.zoho.invoice.util.FabAnimationUtil
import app.constants.AppConstants
import app.databinding.PurchaseReceiveToBillLineItemBinding
import app.databinding.ReceiveDetailsBinding
import app.listeners.ActionClickListener3
import app.listeners.ClickActionHandler
import app.listeners.ClickActionListener2
import app.listeners.DispatchClickListener2

class ReceiveToBillBottomSheetFragment : BaseBottomSheetFragment() {

    var binding: ReceiveDetailsBinding? = null
    var receives: ArrayList<ReceiveBaseList>? = null
    var fromBill = false

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.purchase_order_to_bill_bottom_sheet_layout,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key or a non-ArrayList value leaves receives null. That renders no rows and
        // counts as size 0 below.
        receives = arguments?.getSerializable(AppConstants.purchaseReceiveListKey) as? ArrayList<ReceiveBaseList>
        // Missing arguments default to false, which opens straight on the receive list.
        fromBill = arguments?.getBoolean(AppConstants.showConvertToBillKey) ?: false

        // This is ui.listeners.DispatchClickListener2, a different class from the imported
        // app.listeners one used for select-all.
        binding?.orderOption?.root?.setOnClickListener(ui.listeners.DispatchClickListener2(this, 10))
        binding?.receiveOption?.root?.setOnClickListener(ClickActionHandler(this, 8))
        binding?.closeButton?.setOnClickListener(CartActionClickListener(this, 11))
        binding?.proceedButton?.setOnClickListener(ClickActionListener2(this, 6))
        binding?.receiveSection?.selectAllText?.setOnClickListener(DispatchClickListener2(this, 8))

        // With fromBill set, the order option starts selected and the list collapsed. Otherwise
        // the option chooser is hidden, the title changes and the receive list opens.
        if (fromBill) {
            updateViewState(true)
        } else {
            binding?.optionsLayout?.visibility = View.GONE
            binding?.titleText?.text = getString(R.string.zb_purchase_receive_bill_creation)
            updateViewState(false)
        }
    }

    /**
     * Holds the receive_id values currently chosen. It is replaced with a new list, not cleared,
     * whenever the selection resets.
     */
    var selectedIds = ArrayList<String>()
    /**
     * When true, the label becomes unselect-all, every receive_id is collected and rows are
     * rebuilt checked. When false, the selection is emptied and rows are rebuilt unchecked.
     */
    fun selectAll(isClicked: Boolean) {
        binding?.receiveSection?.selectAllText?.text = if (isClicked) getText(R.string.zb_un_select_all) else getText(R.string.zb_select_all)
        if (isClicked) {
            selectedIds = ArrayList()
            selectedIds.addAll(
                receives?.map {
                    it.receive_id
                } as ArrayList<String>? ?: ArrayList()
            )
        } else {
            selectedIds = ArrayList()
        }
        renderReceiveRows(isClicked)
    }

    /**
     * Clears the container, then inflates one line item per receive in list order, binds the
     * receive, sets its checkbox and inserts it at its index.
     */
    fun renderReceiveRows(selectAll: Boolean) {
        binding?.receiveSection?.receiveListLayout?.removeAllViews()
        receives?.forEachIndexed { index, receive ->
            val itemLayout = DataBindingUtil.inflate<PurchaseReceiveToBillLineItemBinding>(
                LayoutInflater.from(mActivity),
                R.layout.purchase_receive_to_bill_line_item_layout,
                null,
                false
            )
            val checkBox = itemLayout.receiveCheckBox
            itemLayout.setReceive(receive)
            // The checked state is set before the change listener is attached, so this initial
            // value is not reported to ReceiveCheckChangeListener.
            checkBox.isChecked = selectAll
            itemLayout.root.setOnClickListener(ActionClickListener3(itemLayout, 6))
            checkBox.setOnCheckedChangeListener(ReceiveCheckChangeListener(this, receive))
            // If addView fails, the row is skipped. The exception is recorded as an Apptics
            // non-fatal only when the app delegate exists and has Apptics enabled.
            try {
                binding?.receiveSection?.receiveListLayout?.addView(itemLayout.root, index)
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    /**
     * True marks the order option selected and collapses the receive list. False marks the receive
     * option, renders rows and expands both the list and the whole sheet.
     */
    fun updateViewState(expandReceiveSection: Boolean) {
        selectedIds = ArrayList()
        binding?.orderOption?.selectedIcon?.visibility = if (expandReceiveSection) View.VISIBLE else View.GONE
        binding?.receiveOption?.selectedIcon?.visibility = if (!expandReceiveSection) View.VISIBLE else View.GONE

        binding?.orderOption?.root?.setBackgroundResource(
            if (expandReceiveSection) R.drawable.zb_curved_selected_border
            else R.drawable.zb_curved_corner_5_ripple_grey_border
        )
        binding?.receiveOption?.root?.setBackgroundResource(
            if (!expandReceiveSection) R.drawable.zb_curved_selected_border
            else R.drawable.zb_curved_corner_5_ripple_grey_border
        )

        with(FabAnimationUtil) {
            if (expandReceiveSection) {
                collapse(binding?.receiveSection?.receiveListLayout)
            } else {
                // Example: with one receive, selectAll(true) checks it and selectedIds holds its
                // single id. With 0 or 3 receives, rows render unchecked and selectedIds stays
                // empty.
                if ((receives?.size ?: 0) == 1) {
                    selectAll(true)
                } else {
                    renderReceiveRows(false)
                }
                expand(binding?.receiveSection?.receiveListLayout)
                // The view's parent must carry a BottomSheetBehavior, since
                // BottomSheetBehavior.from throws otherwise.
                BottomSheetBehavior.from(view?.parent as View).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        binding?.receiveSection?.receiveListHeader?.visibility = if (!expandReceiveSection) View.VISIBLE else View.GONE
        binding?.receiveSection?.receiveListFooter?.visibility = if (!expandReceiveSection) View.VISIBLE else View.GONE
    }
}
