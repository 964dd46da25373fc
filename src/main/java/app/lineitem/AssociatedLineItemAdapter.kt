/*
 * Binds a list of line items into rows that draw their nesting depth and their kit status.
 * onCreateViewHolder inflates a data-bound row. onBindViewHolder feeds the item and entity id into
 * that binding, then overrides the quantity text and colours kit rows. It then lays out depth
 * dividers and paddings through bindLineCanvasItem, and finally hands the tracking text to
 * TrackingHelper. Indentation and spacing depend on the neighbouring entries in the items list, so
 * the order of that list decides how rows are drawn.
 */
package app.lineitem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AssociatedLineItemBinding
import app.databinding.VerticalDividerBinding
import app.dispatch.ActionCallback
import app.einvoice.TrackingHelper
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.StringUtils

class AssociatedLineItemAdapter(
    val context: Context,
    val entityId: String?,
    val callbacks: ActionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read from this list by position on every bind; it is filled from outside, and the
     * adapter itself never changes it.
     */
    val items = ArrayList<LineItem>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever creates
        // AssociatedLineItemViewHolder.
        val binding = (holder as AssociatedLineItemViewHolder).binding

        binding.setVariable(13, item)
        binding.setVariable(38, entityId)
        // Pending bindings are applied now, so a later binding pass does not replace the text and
        // colours set directly below.
        binding.executePendingBindings()

        // Kit rows show the formatted quantity plus a space and the unit, or the quantity alone
        // when the unit is blank. Their label, quantity, rate and amount are greyed.
        if (item.combo_type == "kit") {
            val inactiveColor = ContextCompat.getColor(context, R.color.zb_grey_60)
            val unit = if (!item.unit.isNullOrBlank()) " " + item.unit else ""
            binding.quantityText.text = StringUtils.formatQuantity(item.quantity) + unit
            binding.kitLayout.kitLabel.setTextColor(inactiveColor)
            binding.quantityText.setTextColor(inactiveColor)
            binding.rateText.setTextColor(inactiveColor)
            binding.amountText.setTextColor(inactiveColor)
        } else {
            binding.quantityText.text = item.getFormattedQuantityWithRateString(context)
        }

        bindLineCanvasItem(binding, position)

        // Tracking Logic
        TrackingHelper.bindLineItemTrackingText(
            context, item, entityId, binding.trackingText, item.warehouseLocationID,
            ItemClickAction(this@AssociatedLineItemAdapter, item)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            AssociatedLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssociatedLineItemViewHolder(binding)
    }

    inner class AssociatedLineItemViewHolder(val binding: AssociatedLineItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Sets the depth guide views and paddings for one row from its own item and from the items at
     * position - 1 and position + 1.
     */
    private fun bindLineCanvasItem(
        binding: AssociatedLineItemBinding,
        position: Int
    ) = with(binding) {
        val item = items[position]
        val lineDepthStructure = depthContainer
        val linePaddingLayout = itemContainer
        val lineItemLayout = root
        val lineListItems = items

        if (!item.isKitItem) {
            // Recycled rows still hold the previous row's dividers, so they are cleared before new
            // ones are added.
            lineDepthStructure.removeAllViews()
            if (item.depth >= 0) {
                // The range is inclusive, so depth d adds d + 1 dividers. For example, depth 1
                // gives two: the first with 3dp end padding and the last with 10dp to space the
                // guides from the content. A negative depth adds none.
                for (index in 0..item.depth) {
                    val verticalDivider = VerticalDividerBinding.inflate(LayoutInflater.from(context)).rootLayout
                    val dividerEndPadding = if (index == item.depth) DensityUtils.dpToPx(10f) else DensityUtils.dpToPx(3f)
                    verticalDivider.setPaddingRelative(verticalDivider.paddingStart, verticalDivider.paddingTop, dividerEndPadding, verticalDivider.paddingBottom)
                    lineDepthStructure.addView(verticalDivider)
                }
            }
        } else {
            lineDepthStructure.removeAllViews()
        }

        /**
         * Bottom padding is 15dp only when this row is not a kit item and the next row is nested
         * (depth above 0) but shallower than this one, for example depth 2 followed by depth 1. A
         * following depth 0 row, an equal or deeper row, or no next row all give 0.
         */
        val nextItem = lineListItems.getOrNull(position + 1)
        val bottomPadding = (nextItem?.let {
            (if (!item.isKitItem && (it.depth > 0)) {
                if (it.depth < (lineListItems.getOrNull(position)?.depth ?: -1)) DensityUtils.dpToPx(15f) else 0
            } else 0)
        }) ?: 0
        lineItemLayout.setPaddingRelative(0, lineItemLayout.paddingTop, lineItemLayout.paddingEnd, bottomPadding)

        /**
         * Top padding is 10dp right after a kit row and 30dp otherwise; kit rows themselves get
         * 10dp at the bottom.
         */
        linePaddingLayout.setPadding(
            linePaddingLayout.paddingLeft,
            DensityUtils.dpToPx(if (position > 0 && lineListItems[position-1].isKitItem) 10f else 30f),
            linePaddingLayout.paddingRight,
            if (item.isKitItem) DensityUtils.dpToPx(10f) else 0
        )
    }

}
