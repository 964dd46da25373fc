/*
 * Binds detail rows to a RecyclerView from either a Cursor or an ArrayList, choosing by the mType
 * string which model to build or cast and hand to the shared DetailsRecyclerViewListViewHolder.
 * Each constructor passes its source to DetailsRecyclerViewCursorAdapter, and the cursor and list
 * overrides of the create and bind methods serve that source. getItemViewType picks footer,
 * header, subtotal or plain item, and the create methods turn that view type plus mType into a
 * layout through LayoutResolver. Row clicks and option-menu actions all end up at one
 * OnListItemClicked listener, and an optional hasMorePage callback decides whether the last row
 * becomes a loading footer.
 */
package com.zoho.invoice.model.inventory.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.finance.commentsandhistory.ui.CommentRetryLambda
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.settings.misc.Credits
import com.zoho.invoice.modules.common.list.ActionClickListener
import com.zoho.invoice.modules.common.list.MoreActionClickListener
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.invoice.InvoiceMenuClickListener
import app.dispatch.ActionCallback
import app.einvoice.TrackingHelper
import app.lineitem.AssociatedLineItemAdapter
import listutils.ListCopyUtils
import ui.menu.BillOptionsClickListener
import ui.menu.InvoiceOptionsClickListener
import ui.menu.LayoutResolver
import ui.menu.RefundOptionsClickListener
import java.io.Serializable

/**
 * Acts as its own holders' ItemClickListener, so every holder created here reports row clicks back
 * to onItemClicked.
 */
class DetailsRecyclerViewAdapter : DetailsRecyclerViewCursorAdapter<DetailsRecyclerViewListViewHolder>,
    DetailsRecyclerViewListViewHolder.ItemClickListener, Serializable {

    /**
     * Assigned in both constructors and used for tracking text, option-menu listeners, nested
     * adapters and the organisation preference lookup.
     */
    private var mContext: Context
    /**
     * Stays null until setListItemClickListener is called, and the safe calls then drop every
     * click and menu action silently.
     */
    private var mOnListItemClicked: OnListItemClicked? = null
    /**
     * While this is null, getItemViewType never returns the footer type, so no loading row is
     * shown.
     */
    private var mHasMorePage: hasMorePage? = null

    /**
     * Cursor-backed constructor, which leaves mAdditionalValues unset, so only the cursor bind
     * path and the footer row apply.
     */
    constructor(context: Context, cursor: Cursor?, type: String) : super(cursor, type) {
        cursor?.count
        mContext = context
    }

    /**
     * A footer row only shows its progress bar. Any other row wraps the cursor in the list model
     * matching mType. The item_associated types pass (cursor, false, true) and the
     * customer_associated types pass (cursor, true). An mType not listed here binds nothing.
     */
    override fun onBindViewHolder(viewHolder: DetailsRecyclerViewListViewHolder, mCursor: Cursor?, position: Int) {
        // The footer is only ever the last position, and only while hasMorePage returns true.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_FOOTER) {
            viewHolder.loadMoreProgressbar?.visibility = View.VISIBLE
        } else {
            when (mType) {
                "item_associated_invoices" -> {
                    viewHolder.setBindingObj(if (mCursor != null) InvoiceList(mCursor, false, true) else null)
                }
                "item_associated_recurring_invoices" -> {
                    viewHolder.setBindingObj(if (mCursor != null) RecurringInvoiceList(mCursor, false, true) else null)
                }
                "item_associated_sales_receipt" -> {
                    viewHolder.setBindingObj(if (mCursor != null) SalesReceiptList(mCursor, false, true) else null)
                }
                "item_associated_delivery_challans" -> {
                    viewHolder.setBindingObj(if (mCursor != null) DeliveryChallanList(mCursor, false, true) else null)
                }
                "item_associated_credit_notes" -> {
                    viewHolder.setBindingObj(if (mCursor != null) CreditNoteList(mCursor, false, true) else null)
                }
                "customer_associated_invoice" -> {
                    viewHolder.setBindingObj(if (mCursor != null) InvoiceList(mCursor, true) else null)
                }
                "customer_associated_cn" -> {
                    viewHolder.setBindingObj(if (mCursor != null) CreditNoteList(mCursor, true) else null)
                }
                "customer_associated_sales_receipt" -> {
                    viewHolder.setBindingObj(if (mCursor != null) SalesReceiptList(mCursor, true) else null)
                }
                "customer_associated_delivary_challan" -> {
                    viewHolder.setBindingObj(if (mCursor != null) DeliveryChallanList(mCursor, true) else null)
                }
                "customer_associated_payments_recieved" -> {
                    viewHolder.setBindingObj(if (mCursor != null) PaymentReceivedList(mCursor, true) else null)
                }
                "customer_associated_retainers" -> {
                    viewHolder.setBindingObj(if (mCursor != null) RetainerInvoiceList(mCursor, true) else null)
                }
            }
        }
    }

    /**
     * List-backed constructor. The additionalValues map is read by the list bind for the keys
     * "module" and "unit_conversion_id" and is also passed on to the holder.
     */
    constructor(
        transactionList: ArrayList<*>?,
        type: String,
        context: Context,
        additionalValues: HashMap<String, Any>?
    ) : super(transactionList, type, additionalValues) {
        mContext = context
    }

    /**
     * Each branch casts the row to the model its mType expects. A failed cast yields null, which
     * is still bound, and some branches also attach an option-menu listener that reports through
     * onViewClick.
     */
    override fun onBindViewHolder(
        holder: DetailsRecyclerViewListViewHolder,
        transactionList: ArrayList<*>?,
        position: Int
    ) {
        when (mType) {
            "transaction_line_items" -> {
                // Header and subtotal rows share this list, so the cast can succeed while
                // isProductRow is false.
                val lineItem = transactionList?.get(position) as? LineItem
                var module: String? = null
                // The module is only taken when the stored value is a String; any other type
                // leaves it null for the tracking and mapped-item code below.
                if (mAdditionalValues?.get("module") is String)
                    module = mAdditionalValues?.get("module") as String

                holder.setBindingObj(lineItem, mType, mAdditionalValues)
                // Tracking text, kit mapped items and the taxed-on-MRP row are handled only for
                // product rows.
                if (lineItem != null && lineItem.isProductRow) {
                    // The retry callback reports action code 1 with this line item through
                    // onViewClick.
                    TrackingHelper.bindLineItemTrackingText(
                        mContext, lineItem, module, holder.trackingDetailsView, lineItem.warehouseLocationID,
                        { view, params -> CommentRetryLambda(1, ::onViewClick, lineItem).invoke(view, params) }
                    )

                    // Only a kit whose mapped_items pass StringUtils.hasMappedItems gets a nested
                    // adapter, which is built anew on every bind and reports its actions with code
                    // 11.
                    if (lineItem.combo_type == "kit" && StringUtils.hasMappedItems(lineItem.mapped_items)) {
                        val mappedRecordAdapter = AssociatedLineItemAdapter(mContext, module, ActionCallback(::onViewClick, 11))
                        val list = lineItem.mapped_items
                        // Copies the mapped items only when there are any, otherwise an empty list is shown
                        val mappedItems: List<LineItem> =
                            if (!list.isNullOrEmpty()) ArrayList<LineItem>().apply { ListCopyUtils.copyItems(0, list, this) }
                            else emptyList()
                        // Clearing before addAll leaves the nested adapter holding exactly the
                        // copied mapped items for this row.
                        mappedRecordAdapter.items.run {
                            clear()
                            addAll(mappedItems)
                        }
                        // The nested adapter is only attached if the holder's layout has the
                        // mapped-items list; otherwise the safe call skips it.
                        holder.mappedItemsRecyclerView?.run {
                            setHasFixedSize(true)
                            adapter = mappedRecordAdapter
                        }
                        holder.mappedItemsView?.visibility = View.VISIBLE
                    } else {
                        holder.mappedItemsView?.visibility = View.GONE
                    }

                    // The taxed-on-MRP row needs both the organisation preference to be enabled
                    // and the line item to be taxed on its label price; if either is false it is
                    // hidden.
                    if (PreferenceUtil.isEnabled(PreferenceUtil.getOrgPreference(mContext))
                        && lineItem.isTaxCalculationOnLabelPrice
                    ) {
                        holder.taxedOnMrpLayout?.visibility = View.VISIBLE
                    } else {
                        holder.taxedOnMrpLayout?.visibility = View.GONE
                    }
                }
            }
            "item_unit_conversions" -> {
                val obj = transactionList?.get(position)
                holder.setBindingObj(obj, mType, mAdditionalValues)
                // When the row is not a UnitConversions this is null.
                val unitConversion = obj as? UnitConversions

                // The selected conversion gets an 18dp icon and the others get 16dp. Equality is
                // by equals, so when the map has no "unit_conversion_id" and the row's id is null
                // (or the row is not a UnitConversions), the row is still treated as selected.
                if (unitConversion?.unit_conversion_id == mAdditionalValues?.get("unit_conversion_id")) {
                    holder.unitSelectedIcon?.layoutParams?.height = DensityUtils.dpToPx(18f)
                    holder.unitSelectedIcon?.layoutParams?.width = DensityUtils.dpToPx(18f)
                    // requestLayout is needed because editing the existing layoutParams fields
                    // does not trigger a new measure pass.
                    holder.unitSelectedIcon?.requestLayout()
                } else {
                    holder.unitSelectedIcon?.layoutParams?.height = DensityUtils.dpToPx(16f)
                    holder.unitSelectedIcon?.layoutParams?.width = DensityUtils.dpToPx(16f)
                    holder.unitSelectedIcon?.requestLayout()
                }
            }
            "applied_invoices", "credited_invoices" -> {
                val invoice = transactionList?.get(position) as? InvoiceList
                holder.setBindingObj(invoice, mType)
                holder.moreOptionView?.setOnClickListener(InvoiceOptionsClickListener(mContext, ::onViewClick, invoice))
            }
            "credited_bills" -> {
                val billsList = transactionList?.get(position) as? BillsList
                holder.setBindingObj(billsList)
                holder.moreOptionView?.setOnClickListener(BillOptionsClickListener(mContext, ::onViewClick, billsList))
            }
            "vendor_credits_applied" -> {
                val vendorCreditsList = transactionList?.get(position) as? VendorCreditsList
                holder.setBindingObj(vendorCreditsList)
                // Vendor credits use InvoiceMenuClickListener with code 1 rather than the bill or
                // invoice option listeners.
                holder.moreOptionView?.setOnClickListener(InvoiceMenuClickListener(1, vendorCreditsList, mContext, ::onViewClick))
            }
            "refunds" -> {
                val refundDetails = transactionList?.get(position) as? RefundDetails
                holder.setBindingObj(refundDetails)
                // Only the refunds branch sets the more-option layout visible; the other branches
                // leave it at its inflated state.
                holder.moreOptionLayout?.visibility = View.VISIBLE
                holder.moreOptionView?.setOnClickListener(RefundOptionsClickListener(mContext, ::onViewClick, refundDetails))
            }
            "credits_applied" -> {
                val creditsList = transactionList?.get(position) as? Credits
                holder.setBindingObj(creditsList, mType)
                holder.moreOptionView?.setOnClickListener(ActionClickListener(mContext, ::onViewClick, 1, creditsList))
            }
            "item_batch_details" -> {
                val batchDetails = transactionList?.get(position) as? BatchDetails
                holder.setBindingObj(batchDetails, mType, mAdditionalValues)
                // The additional-details link is shown only when batch automation is on and the
                // batch has displayable custom fields. The click listener is attached even when
                // the link is hidden.
                if (TrackingHelper.isBatchAutomationEnabled) {
                    holder.additionalDetailsLink?.visibility =
                        if (batchDetails != null && batchDetails.hasDisplayableCustomFields()) View.VISIBLE
                        else View.GONE
                    holder.additionalDetailsLink?.setOnClickListener(MoreActionClickListener(::onViewClick, batchDetails, 1))
                } else {
                    holder.additionalDetailsLink?.visibility = View.GONE
                }
            }
            "adjustment_line_items" -> {
                val lineItem = transactionList?.get(position)
                holder.setBindingObj(lineItem, mType)
            }
            "transfer_order_line_items" -> {
                val lineItems = transactionList?.get(position)
                holder.setBindingObj(lineItems, mType)
            }
            else -> {
                val obj = transactionList?.get(position)
                holder.setBindingObj(obj, mType, mAdditionalValues)
            }
        }
    }

    /**
     * The footer check runs first, so it wins over header and subtotal. For example, with
     * itemCount 5 and hasMorePage true, position 4 becomes the footer even if it is a header line
     * item.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1 && mHasMorePage != null && mHasMorePage?.hasMorePage() == true) return ITEM_VIEW_TYPE_FOOTER
        if (mType == "transaction_line_items") {
            // getOrNull returns null for an index past the list (for example the footer slot, or
            // in cursor mode), and that case falls through to a plain item.
            val lineItem = mTransactionList?.getOrNull(position) as? LineItem
            if (lineItem?.isItemHeader == true) return ITEM_VIEW_TYPE_LINE_ITEM_HEADER
            if (lineItem?.isSubtotal == true) return ITEM_VIEW_TYPE_LINE_ITEM_SUBTOTAL
        }
        return ITEM_VIEW_TYPE_ITEM
    }

    /**
     * Unlike the cursor path, this has no footer branch, so every viewType goes to LayoutResolver,
     * and invoices_line_item is used when it returns null.
     */
    override fun onCreateViewHolderArrayList(parent: ViewGroup, viewType: Int): DetailsRecyclerViewListViewHolder {
        val layout = LayoutResolver.resolveLayout(viewType, mType) ?: R.layout.invoices_line_item
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layout, parent, false
        )
        // The holder is given mType and viewType and registered with this adapter, so its clicks
        // reach onItemClicked.
        return DetailsRecyclerViewListViewHolder(binding, mType, viewType)
            .also { it.setonListItemClickListener(this) }
    }

    override fun onCreateViewHolderCursor(parent: ViewGroup, viewType: Int): DetailsRecyclerViewListViewHolder {
        val binding: ViewDataBinding
        // The footer always inflates the progress-bar layout, whose view the cursor bind makes
        // visible.
        if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.list_footer_progressbar, parent, false
            )
        } else {
            val layout = LayoutResolver.resolveLayout(viewType, mType) ?: R.layout.invoices_line_item
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        }
        return DetailsRecyclerViewListViewHolder(binding, mType, viewType)
            .also { it.setonListItemClickListener(this) }
    }

    /**
     * The clicked view is ignored, and only the row data reaches the listener.
     */
    override fun onItemClicked(view: View, data: Any?) {
        mOnListItemClicked?.onListItemClicked(data)
    }

    fun setListItemClickListener(onListItemClicked: OnListItemClicked) {
        mOnListItemClicked = onListItemClicked
    }

    /**
     * Passed as a function reference to the option-menu, tracking and nested-adapter callbacks,
     * which supply their own action code as itemID.
     */
    private fun onViewClick(itemID: Int, details: Any?) {
        mOnListItemClicked?.onViewClick(itemID, details)
    }

    /**
     * Receives both whole-row clicks and per-action callbacks carrying an action code and its
     * payload.
     */
    interface OnListItemClicked {
        fun onListItemClicked(data: Any?)
        fun onViewClick(itemID: Int, details: Any?)
    }

    /**
     * The four view-type values are distinct, and LayoutResolver maps each of them, together with
     * mType, to a layout.
     */
    companion object {
        const val ITEM_VIEW_TYPE_FOOTER = 2
        const val ITEM_VIEW_TYPE_ITEM = 1
        const val ITEM_VIEW_TYPE_LINE_ITEM_HEADER = 3
        const val ITEM_VIEW_TYPE_LINE_ITEM_SUBTOTAL = 4
    }

    /**
     * Asked on each getItemViewType call for the last position, so its answer can change which
     * layout that row gets.
     */
    interface hasMorePage {
        fun hasMorePage(): Boolean
    }

    fun setHasMorePage(hasMorePage: hasMorePage) {
        mHasMorePage = hasMorePage
    }
}
