/*
 * A RecyclerView holder that, for one row type string and view type, attaches a click listener to
 * a chosen view, caches optional subviews in public fields, and adjusts paddings or tags once when
 * it is built. The init block runs bindViews, which picks the clickable view from the type and
 * then, unless the row is the load-more footer, binds type-specific sections through the private
 * helpers. setBindingObj later pushes the row data, the type and selected extras into the data
 * binding by variable id and applies them at once. Clicks go through the companion handleItemClick
 * to the ItemClickListener last set, passing the clicked view and its tag.
 */
package com.zoho.invoice.model.inventory.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import java.util.HashMap

/**
 * The binding is force-unwrapped for the superclass, so a null binding throws before init runs;
 * the later null-safe calls on mBinding only guard the stored copy.
 */
class DetailsRecyclerViewListViewHolder(binding: ViewDataBinding?, type: String, viewType: Int) : RecyclerView.ViewHolder(binding!!.root) {
    private var mBinding: ViewDataBinding? = null
    /**
     * Stays null until setonListItemClickListener is called, and handleItemClick drops any click
     * made before then.
     */
    private var mItemClickListener: ItemClickListener? = null

    /**
     * These fields stay null unless the matching type branch in bindViews finds them, so callers
     * must null-check each one.
     */
    var loadMoreProgressbar: View? = null
    var associatedTagLayout: TextView? = null
    var trackingDetailsView: TextView? = null
    var mappedItemsView: ConstraintLayout? = null
    var mappedItemsRecyclerView: RecyclerView? = null
    var taxedOnMrpLayout: TextView? = null
    var unitSelectedIcon: ImageView? = null
    var costPriceInfo: TextView? = null
    var additionalDetailsLink: LinearLayout? = null
    var moreOptionView :ImageView? = null
    var moreOptionLayout :View? = null

    /**
     * One listener instance serves whichever view bindViews picks; it passes this holder so the
     * companion can reach the private listener.
     */
    private val onClickListener = View.OnClickListener {
        handleItemClick(this, it)
    }

    init {
        mBinding = binding
        bindViews(type, viewType)
    }

    private fun bindViews(type: String, viewType: Int) {
        // Only one view gets the listener: a named checkbox, text or radio button for the listed
        // types, otherwise the whole row. Both line-item types listed here also appear in the
        // second when, so they get this click and their section binding too.
        when (type) {
            "manufacturer" -> mBinding?.root?.findViewById<CheckBox>(R.id.manufacturer_value)?.setOnClickListener(onClickListener)
            "brand" -> mBinding?.root?.findViewById<CheckBox>(R.id.brand_value)?.setOnClickListener(onClickListener)
            "categories" -> mBinding?.root?.findViewById<CheckBox>(R.id.category_name)?.setOnClickListener(onClickListener)
            "adjustment_line_items", "transfer_order_line_items" -> mBinding?.root?.findViewById<TextView>(R.id.item_name)?.setOnClickListener(onClickListener)
            "payment_associated_invoices" -> mBinding?.root?.findViewById<TextView>(R.id.invoice_number)?.setOnClickListener(onClickListener)
            "payment_associated_bills" -> mBinding?.root?.findViewById<TextView>(R.id.bill_number_text)?.setOnClickListener(onClickListener)
            "stock_locations" -> mBinding?.root?.findViewById<RadioButton>(R.id.location_name)?.setOnClickListener(onClickListener)
            else -> mBinding?.root?.setOnClickListener(onClickListener)
        }
        // View type 2 is the load-more footer row
        if (viewType == 2) {
            // Footer rows skip all type-specific binding below, so for view type 2 every other
            // field stays null.
            loadMoreProgressbar = mBinding?.root?.findViewById(R.id.footer_loading_spinner)
        } else {
            // The first matching branch wins, so the later "transfer_order_line_items" label
            // reaches bindLineItemSection. Types not listed bind nothing extra.
            when(type){
                 "customer_associated_invoice", "customer_associated_cn", "customer_associated_retainers"-> {
                     bindBalanceSection()
                 }
                 "applied_invoices" , "purchase_receives", "sales_return_receives", "vendor_credits_applied", "item_bundles", "refunds", "credits_applied", "credited_invoices", "credited_bills"  -> {
                     bindMoreOptionSection()
                 }
                 "item_unit_conversions"->{
                     unitSelectedIcon = mBinding?.root?.findViewById(R.id.selectable_icon)
                 }
                 "vendor_associated_payments"->{
                     val paymentModeAndDate = mBinding?.root?.findViewById<LinearLayout>(R.id.payment_mode_and_date)
                     // dpToPx turns the 8dp and 5dp values into pixels, so the top gaps scale with
                     // screen density.
                     paymentModeAndDate?.setPaddingRelative(0, DensityUtils.dpToPx(8f), 0, 0)
                     val paymentBalanceStatus = mBinding?.root?.findViewById<LinearLayout>(R.id.payment_balance_layout)
                     paymentBalanceStatus?.setPaddingRelative(0, DensityUtils.dpToPx(5f), 0, 0)
                 }
                 "bundle_goods_item" -> {
                     costPriceInfo = mBinding?.root?.findViewById(R.id.cost_price_info)
                     trackingDetailsView = mBinding?.root?.findViewById(R.id.tracking_details)
                 }
                 "item_batch_details" -> {
                     additionalDetailsLink = mBinding?.root?.findViewById(R.id.additional_details_link)
                 }
                 "item_associated_transfer_order" -> {
                     // Relative padding, so the 20dp sides follow start and end in right-to-left
                     // layouts.
                     mBinding?.root?.setPaddingRelative(DensityUtils.dpToPx(20f), DensityUtils.dpToPx(15f), DensityUtils.dpToPx(20f), DensityUtils.dpToPx(15f))
                 }
                 "adjustment_line_items" -> {
                     associatedTagLayout = mBinding?.root?.findViewById(R.id.reporting_tags)
                     trackingDetailsView = mBinding?.root?.findViewById(R.id.tracking_details)
                 }
                 "transaction_line_items", "transfer_order_line_items" -> {
                     // The view type is passed on so rows of type 3 or 4 can be told apart.
                     bindLineItemSection(viewType)
                 }
                 "customer_associated_packages"->{
                     val dateAndStatusLayout = mBinding?.root?.findViewById<LinearLayout>(R.id.date_and_status_layout)
                     dateAndStatusLayout?.setPaddingRelative(0, DensityUtils.dpToPx(8f), 0, 0)
                 }
             }
        }
    }
    private fun bindMoreOptionSection(){
        moreOptionView = mBinding?.root?.findViewById(R.id.more_option)
        moreOptionLayout = mBinding?.root?.findViewById(R.id.base_line_item)
    }

    private fun bindBalanceSection() {
        val dateAndStatusLayout = mBinding?.root?.findViewById<LinearLayout>(R.id.date_and_status_layout)
        dateAndStatusLayout?.setPaddingRelative(0, DensityUtils.dpToPx(8f), 0, 0)
        val dueBalanceStatus = mBinding?.root?.findViewById<LinearLayout>(R.id.balance_due_layout)
        dueBalanceStatus?.setPaddingRelative(0, DensityUtils.dpToPx(5f), 0, 0)
    }
    private fun bindLineItemSection(viewType: Int) {
        // View types 3 and 4 are marked to skip the divider
        if (listOf(3, 4).contains(viewType)) {
            // Rows of type 3 or 4 only get this tag on the root, stored under skip_divider_tag for
            // other code to read, and their line-item fields stay null.
            mBinding?.root?.setTag(R.id.skip_divider_tag, true)
        } else {
            trackingDetailsView = mBinding?.root?.findViewById(R.id.tracking_details)
            mappedItemsView = mBinding?.root?.findViewById(R.id.mapped_items_view)
            mappedItemsRecyclerView = mBinding?.root?.findViewById(R.id.mapped_items_recycler_view)
            taxedOnMrpLayout = mBinding?.root?.findViewById(R.id.taxed_on_mrp_text)
        }
    }

    /**
     * Data always goes to variable 13. The type goes to 37 only when mType is non-null. Extras are
     * read only when both additionalValues and mType are non-null, and a missing key passes null
     * to the binding.
     */
    fun setBindingObj(data: Any?, mType: String? = null, additionalValues :HashMap<String, Any?>? = null) {
        mBinding?.setVariable(13, data)
        mType?.let {
            mBinding?.setVariable(37, it)

        }
        if(additionalValues != null)
            mType?.let {
                // Variable ids are shared across types. For example, id 63 receives location_id
                // for "stock_locations" but can_show_cost for "bundle_goods_item", so each layout
                // reads its own extra from the same slot.
                when (it) {
                    "manufacturer", "brand", "categories" -> mBinding?.setVariable(18, additionalValues.get("position"))
                    "stock_locations" -> mBinding?.setVariable(63, additionalValues.get("location_id"))
                    "bundle_goods_item" -> mBinding?.setVariable(63, additionalValues.get("can_show_cost"))
                    "item_unit_conversions" -> mBinding?.setVariable(63, additionalValues.get("unit_conversion_id"))
                    "transaction_line_items" -> {mBinding?.setVariable(38, additionalValues.get("module"))
                        // "transaction_line_items" is the only type here that sets two extras.
                        mBinding?.setVariable(32, additionalValues.get("is_inclusive_tax"))}
                    "shipment_package_list" -> mBinding?.setVariable(63, additionalValues.get("source"))
                    "item_batch_details"-> mBinding?.setVariable(38, additionalValues.get("module"))
                }
            }
        // This applies the values now instead of on the next frame, so the row shows the new data
        // before RecyclerView measures it.
        mBinding?.executePendingBindings()
    }

    companion object {
        /**
         * It lives in the companion and takes the holder, so it can read the private listener. The
         * data sent is the clicked view's tag, which is null if nothing set one.
         */
        fun handleItemClick(holder: DetailsRecyclerViewListViewHolder, v: View) {
            if (holder.mItemClickListener != null) {
                holder.mItemClickListener?.onItemClicked(v, v.tag)
            }
        }
    }

    /**
     * Replaces any earlier listener, because the holder keeps only one.
     */
    fun setonListItemClickListener(onListItemClicked: ItemClickListener) {
        mItemClickListener = onListItemClicked
    }

    /**
     * Gets the clicked view and its tag as data.
     */
    interface ItemClickListener {
        fun onItemClicked(view: View, data: Any?)
    }
}
