/*
 * Shows a bottom sheet that lists sales return items. For each item, it splits the item's received
 * and credit-only quantities across the item's invoice lines that still have quantity available
 * for credit. onCreateView inflates the layout and builds the binding by hand. onViewCreated reads
 * the item list from the saved state, or from the arguments on a first start, and inflates one
 * collapsible row per item with one nested row per eligible invoice line, prefilled with the
 * allocated quantities. The list is written back in onSaveInstanceState, so a recreated sheet
 * rebuilds the same rows. Companion helpers open or close an item's invoice list and append bullet
 * lines to a spannable.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.text.buildSpannedString
import androidx.viewbinding.ViewBindings

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.creditNote.SalesReturnItems
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.buildSkuTextLarge

import app.databinding.CloseSaveBinding
import databinding.DividerBinding
import databinding.QuantityMappingDropDownLayoutBinding
import databinding.QuantityMappingLineItemLayoutBinding
import databinding.SalesReturnItemMappingBinding

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class SalesReturnItemMappingFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a safe call, so
     * code that runs after the view is gone does nothing instead of touching stale views.
     */
    var binding: SalesReturnItemMappingBinding? = null
    /**
     * Source of all rows; loaded in onViewCreated and saved under the same key in
     * onSaveInstanceState.
     */
    var returnItems: ArrayList<SalesReturnItems>? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Looks up each required child and throws, naming the missing resource, if any lookup fails.
     * Only the items container and the title bar go into the binding; the mapping texts are
     * checked for presence only. The cast assumes the layout's root is a LinearLayout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sales_return_item_mapping_layout, container, false)
        val items = ViewBindings.findChildViewById<LinearLayout>(view, R.id.items)
            ?: throw missingViewException(view, R.id.items)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.mapping_info)
            ?: throw missingViewException(view, R.id.mapping_info)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.mapping_message)
            ?: throw missingViewException(view, R.id.mapping_message)
        ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.mapping_title)
            ?: throw missingViewException(view, R.id.mapping_title)
        val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
            ?: throw missingViewException(view, R.id.title_layout)
        val root = view as LinearLayout
        binding = SalesReturnItemMappingBinding(root, items, CloseSaveBinding.bind(titleLayout))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * A null list is stored as null; on restore the safe cast then yields null and no item rows
     * are built.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("sales_return_items", returnItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        returnItems =
            if (savedInstanceState == null) {
                // The safe cast gives null instead of throwing when the stored value is not an
                // ArrayList.
                arguments?.getSerializable("sales_return_items") as? ArrayList<SalesReturnItems>
            } else {
                savedInstanceState.getSerializable("sales_return_items") as? ArrayList<SalesReturnItems>
            }

        // The confirm text gets the go-ahead label, but both it and the close icon only dismiss
        // the sheet.
        binding?.closeSave?.saveText?.text = getString(R.string.gs_goahead)
        binding?.closeSave?.closeImage?.setOnClickListener { dismiss() }
        binding?.closeSave?.saveText?.setOnClickListener { dismiss() }
        // Clears old rows so that building the rows again on a recreated view does not duplicate
        // them.
        binding?.items?.removeAllViews()

        // Invoice row ids start after the last item index, so they cannot clash with item row ids.
        // With 3 items, items get ids 0 to 2 and the invoice rows get 3, 4, 5 and so on.
        var invoiceRowId = returnItems?.size ?: 0
        returnItems?.forEachIndexed { index, item ->
            var qtyReceivedToDistribute = item.quantity_received ?: 0.0
            var qtyNonReceivedToDistribute = item.non_receive_quantity ?: 0.0

            // Inflated against the items container without attaching, so the row gets that
            // parent's layout params and is added explicitly at its index further down.
            val itemView = LayoutInflater.from(mActivity).inflate(R.layout.quantity_mapping_line_item_layout, binding?.items, false)
            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.credit_only_quantity_layout)
                ?: throw missingViewException(itemView, R.id.credit_only_quantity_layout)
            val creditOnlyQuantityText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.credit_only_quantity_text)
                ?: throw missingViewException(itemView, R.id.credit_only_quantity_text)
            val creditOnlyQuantityUnit = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.credit_only_quantity_unit)
                ?: throw missingViewException(itemView, R.id.credit_only_quantity_unit)
            val divider = ViewBindings.findChildViewById<View>(itemView, R.id.divider)
                ?: throw missingViewException(itemView, R.id.divider)
            DividerBinding.bind(divider)
            val dropDownArrow = ViewBindings.findChildViewById<ImageView>(itemView, R.id.drop_down_arrow)
                ?: throw missingViewException(itemView, R.id.drop_down_arrow)
            ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.error)
                ?: throw missingViewException(itemView, R.id.error)
            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.error_layout)
                ?: throw missingViewException(itemView, R.id.error_layout)
            ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.error_title)
                ?: throw missingViewException(itemView, R.id.error_title)
            val headerView = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.header_view)
                ?: throw missingViewException(itemView, R.id.header_view)
            val itemName = ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.item_name)
                ?: throw missingViewException(itemView, R.id.item_name)
            val lineItemInvoices = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.line_item_invoices)
                ?: throw missingViewException(itemView, R.id.line_item_invoices)
            val lineItemInvoicesLayout = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.line_item_invoices_layout)
                ?: throw missingViewException(itemView, R.id.line_item_invoices_layout)
            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.receivable_quantity_layout)
                ?: throw missingViewException(itemView, R.id.receivable_quantity_layout)
            val receivableQuantityText = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.receivable_quantity_text)
                ?: throw missingViewException(itemView, R.id.receivable_quantity_text)
            val receivableQuantityUnit = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.receivable_quantity_unit)
                ?: throw missingViewException(itemView, R.id.receivable_quantity_unit)
            val returnCreditOnlyQuantity = ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.return_credit_only_quantity)
                ?: throw missingViewException(itemView, R.id.return_credit_only_quantity)
            val returnReceivableQuantity = ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.return_receivable_quantity)
                ?: throw missingViewException(itemView, R.id.return_receivable_quantity)
            val sku = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.sku)
                ?: throw missingViewException(itemView, R.id.sku)

            val itemLayout = itemView as LinearLayout
            val itemBinding = QuantityMappingLineItemLayoutBinding(
                itemLayout, creditOnlyQuantityText, creditOnlyQuantityUnit, dropDownArrow, headerView, itemName,
                lineItemInvoices, lineItemInvoicesLayout, receivableQuantityText, receivableQuantityUnit,
                returnCreditOnlyQuantity, returnReceivableQuantity, sku
            )

            itemName.text = item.name
            // The SKU line is hidden when the builder returns null or empty text.
            val res = buildSkuTextLarge(mActivity, item.sku)
            if (res.isNullOrEmpty()) {
                sku.visibility = View.GONE
            } else {
                sku.visibility = View.VISIBLE
                sku.text = res
            }

            // Without a unit, both unit labels keep whatever visibility the layout gives them.
            if (StringUtils.isNotEmpty(item.unit)) {
                receivableQuantityUnit.text = "(${item.unit})"
                receivableQuantityUnit.visibility = View.VISIBLE
                creditOnlyQuantityUnit.text = "(${item.unit})"
                creditOnlyQuantityUnit.visibility = View.VISIBLE
            }

            receivableQuantityText.text = buildSpannedString {
                append(getString(R.string.zb_receivable))
                append(": ")
            }
            // Shows the item's full received quantity, not what is left after distribution.
            returnReceivableQuantity.text = StringUtils.format(item.quantity_received)

            creditOnlyQuantityText.text = buildSpannedString {
                append(getString(R.string.zb_credit_only))
                append(": ")
            }

            returnCreditOnlyQuantity.text = StringUtils.format(item.non_receive_quantity)

            // Tapping an item's header opens or closes its invoice list and flips the arrow.
            headerView.setOnClickListener {
                FabAnimationUtil.toggleArrow(itemBinding.lineItemInvoicesLayout, itemBinding.dropDownArrow, mActivity)
            }
            // Lets the removal before insertion below find an earlier row for the same index.
            itemLayout.id = index

            lineItemInvoices.removeAllViews()

            // Invoice lines with nothing available for credit get no row. invoiceIndex counts only
            // the lines that pass the filter, so it matches the insert position in
            // lineItemInvoices.
            item.invoice_line_items?.filter { it.quantity_available_for_credit > 0 }?.forEachIndexed { invoiceIndex, invoiceLineItem ->
                val invoiceView = LayoutInflater.from(mActivity).inflate(R.layout.quantity_mapping_drop_down_layout, lineItemInvoices, false)
                val creditOnlyQuantity = ViewBindings.findChildViewById<RobotoRegularEditText>(invoiceView, R.id.credit_only_quantity)
                    ?: throw missingViewException(invoiceView, R.id.credit_only_quantity)
                ViewBindings.findChildViewById<RobotoRegularTextView>(invoiceView, R.id.credit_only_text)
                    ?: throw missingViewException(invoiceView, R.id.credit_only_text)
                val invoiceNumber = ViewBindings.findChildViewById<RobotoRegularTextView>(invoiceView, R.id.invoice_number)
                    ?: throw missingViewException(invoiceView, R.id.invoice_number)
                val previouslyCreditedLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(invoiceView, R.id.previously_credited_label)
                    ?: throw missingViewException(invoiceView, R.id.previously_credited_label)
                val previouslyCreditedQuantity = ViewBindings.findChildViewById<RobotoRegularTextView>(invoiceView, R.id.previously_credited_quantity)
                    ?: throw missingViewException(invoiceView, R.id.previously_credited_quantity)
                val previouslyCreditedQuantityLayout = ViewBindings.findChildViewById<LinearLayout>(invoiceView, R.id.previously_credited_quantity_layout)
                    ?: throw missingViewException(invoiceView, R.id.previously_credited_quantity_layout)
                val previouslyCreditedQuantityUnit = ViewBindings.findChildViewById<RobotoRegularTextView>(invoiceView, R.id.previously_credited_quantity_unit)
                    ?: throw missingViewException(invoiceView, R.id.previously_credited_quantity_unit)
                val rate = ViewBindings.findChildViewById<RobotoRegularTextView>(invoiceView, R.id.rate)
                    ?: throw missingViewException(invoiceView, R.id.rate)
                val receivableQuantity = ViewBindings.findChildViewById<RobotoRegularEditText>(invoiceView, R.id.receivable_quantity)
                    ?: throw missingViewException(invoiceView, R.id.receivable_quantity)
                ViewBindings.findChildViewById<RobotoRegularTextView>(invoiceView, R.id.receivable_text)
                    ?: throw missingViewException(invoiceView, R.id.receivable_text)

                val invoiceLineItemLayout = invoiceView as LinearLayout
                val invoiceBinding = QuantityMappingDropDownLayoutBinding(
                    invoiceLineItemLayout, creditOnlyQuantity, invoiceNumber, previouslyCreditedLabel,
                    previouslyCreditedQuantity, previouslyCreditedQuantityLayout, previouslyCreditedQuantityUnit,
                    rate, receivableQuantity
                )

                invoiceNumber.text = invoiceLineItem.invoice_number
                // Reads as quantity x rate = total; a missing quantity is shown as a formatted 0.
                rate.text = "${StringUtils.format(invoiceLineItem.quantity ?: 0.0)} x ${invoiceLineItem.rate_formatted} = ${invoiceLineItem.item_total_formatted}"

                // Capacity of this invoice line, filled first by received quantity and then by
                // credit-only quantity.
                var remainingQty = invoiceLineItem.quantity_available_for_credit.toDouble()

                // Received quantity is assigned to the invoices first, then the credit-only quantity fills what is left
                var quantityToAdd = 0.0
                // Example: received 5 and credit-only 4, with invoice A holding 3 and invoice B
                // holding 10. A gets received 3 and credit-only 0, leaving 2 received. B gets
                // received 2 and credit-only min(4, 8) = 4. Quantity that no invoice can take
                // appears in no row.
                if (qtyReceivedToDistribute > 0) {
                    quantityToAdd = minOf(qtyReceivedToDistribute, remainingQty)
                    qtyReceivedToDistribute -= quantityToAdd
                    remainingQty -= quantityToAdd
                }

                var nonQuantityToAdd = 0.0
                // remainingQty is not reduced here because nothing in this iteration reads it
                // afterwards.
                if (qtyNonReceivedToDistribute > 0) {
                    nonQuantityToAdd = minOf(qtyNonReceivedToDistribute, remainingQty)
                    qtyNonReceivedToDistribute -= nonQuantityToAdd
                }

                // Neither quantity changes after this point, so the posted setText calls, which
                // run later on the UI thread, show the allocated amounts.
                receivableQuantity.post { invoiceBinding.receivableQuantity.setText(StringUtils.format(quantityToAdd)) }

                creditOnlyQuantity.post { invoiceBinding.creditOnlyQuantity.setText(StringUtils.format(nonQuantityToAdd)) }

                // The previously credited block is shown only when something was already credited.
                // The empty click listener makes the block clickable, so its taps are consumed
                // there.
                if (invoiceLineItem.quantity_credited > 0) {
                    previouslyCreditedQuantityLayout.setOnClickListener { }

                    previouslyCreditedLabel.text = buildSpannedString {
                        append(getString(R.string.zb_previously_credited))
                        append(": ")
                    }

                    previouslyCreditedQuantity.text = StringUtils.format(invoiceLineItem.quantity_credited)
                    previouslyCreditedQuantityUnit.text = invoiceLineItem.unit
                    previouslyCreditedQuantityLayout.visibility = View.VISIBLE
                }

                // Row ids are numbered after the last item index, counting every shown invoice row
                // across all items.
                invoiceLineItemLayout.id = invoiceRowId++
                try {
                    // If insertion fails, the error is recorded as a non-fatal when Apptics is
                    // enabled and a toast is shown. The loop then continues with the next invoice
                    // line.
                    lineItemInvoices.addView(invoiceLineItemLayout, invoiceIndex)
                } catch (e: Exception) {
                    val app = BaseAppDelegate.instance
                    if (app != null && app.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                    Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
                }
            }

            try {
                // Removes any earlier row carrying this item's id before inserting. Invoice row
                // ids start at the item count, so this lookup cannot match an invoice row.
                binding?.items?.let { it.removeView(it.findViewById(index)) }
                binding?.items?.addView(itemLayout, index)
            } catch (e: Exception) {
                val app = BaseAppDelegate.instance
                if (app != null && app.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
                Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
            }
        }

        // The back press closes the sheet, the same as the close and confirm actions.
        registerDialogBackPressCallback {
            dismiss()
        }
    }

    /**
     * getResourceName itself throws if the id is not a known resource.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {

        /**
         * Called on an item row. With expand true it opens the invoice list if it is hidden; with
         * expand false it closes the list if it is shown. isCollapsed is only ever set to false
         * here, and hasScrolled makes the scroll happen only on the first expand for this pair of
         * flags.
         */
        @JvmStatic
        fun View.toggleInvoicesLayout(
            fragment: SalesReturnItemMappingFragment,
            isCollapsed: Ref.BooleanRef,
            hasScrolled: Ref.BooleanRef,
            container: LinearLayout,
            expand: Boolean
        ) {
            val childLayout = findViewById<LinearLayout>(R.id.line_item_invoices_layout)

            if (!expand && childLayout.visibility == View.VISIBLE) {
                // Hides the keyboard and clears focus from a field inside the list before it
                // closes, so no hidden field keeps the keyboard up.
                KeyboardUtils.hideKeyboardAndClearFocus(fragment.mActivity, childLayout.focusedChild)
            }

            // toggleArrow switches state, as the header click shows, so it is called only when the
            // current visibility differs from the requested one. Otherwise a repeated request
            // would undo the previous one.
            if ((expand && childLayout.visibility == View.GONE) || (!expand && childLayout.visibility == View.VISIBLE)) {
                val dropDown = findViewById<ImageView>(R.id.drop_down_arrow)
                FabAnimationUtil.toggleArrow(childLayout, dropDown, fragment.mActivity)
            }

            if (expand) {
                isCollapsed.element = false
                // Scroll the container into view only the first time it is expanded
                if (!hasScrolled.element) {
                    // Asks the parents to scroll so that a rectangle as tall as the container,
                    // from its top, comes on screen, without the immediate flag.
                    container.requestRectangleOnScreen(Rect(0, 0, 0, container.height), false)
                    hasScrolled.element = true
                }
            }
        }

        @JvmStatic
        fun SpannableStringBuilder.appendBulletItem(
            counter: Ref.IntRef,
            text: String
        ) {
            // Puts a blank line between entries but not before the first one. The counter rises by
            // one per call, so the caller can tell how many bullets were added.
            if (isNotEmpty()) append("\n\n")
            append("* ").append(text)
            counter.element++
        }
    }
}
