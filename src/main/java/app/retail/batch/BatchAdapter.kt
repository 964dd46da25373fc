/*
 * Feeds a RecyclerView of batches in which each row can carry a quantity, optionally grouping the
 * rows under price headers. At construction the batches are either listed flat or grouped by sales
 * and label rate, with a header item placed before each group. Binding a batch row reads its
 * quantity from selectedBatches, wires focus, click, text and button listeners, and attaches a
 * QuantityWatcher that writes edits back into that same shared list. After each change the summed
 * quantity is pushed to the callback through setTotalQuantity.
 */
package app.retail.batch

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.q1_2
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import app.databinding.BatchDetailsBindingBase
import app.databinding.BatchPriceGroupHeaderBinding
import app.listeners.MultiActionClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils

class BatchAdapter(
    val context: BaseActivity,
    val callback: BatchSelectionWithQtyBSFragment,
    batches: ArrayList<BatchDetails>,
    val selectedBatches: ArrayList<BatchDetails>?,
    val quantityEnabled: Boolean,
    defaultSalesRate: String?,
    rateMode: String?,
    defaultRate: Double?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row model: a PriceHeader is view type 1 and a Batch is view type 0; items holds them in
     * display order.
     */
    sealed interface ListItem {
        data class PriceHeader(val group: BatchDisplayGroup) : ListItem
        data class Batch(val batchDetails: BatchDetails) : ListItem
    }

    /**
     * Stroke width of the quantity border, 1 dp converted to pixels.
     */
    val strokeWidth = DensityUtils.dpToPx(1f)
    /**
     * Read once at construction; it decides both whether the label rate enters the grouping key
     * and whether headers show it.
     */
    val useLabelRate = AppUtils.isLabelRateEnabled(AppUtils.getAppPreferences(context))
    val items: ArrayList<ListItem>

    /**
     * True only when grouping produced at least one group; with grouping off, items holds only
     * Batch entries.
     */
    val hasPriceHeaders: Boolean

    init {
        // Grouping needs both the preference and rateMode equal to "custom"; otherwise priceGroups
        // is empty and the list stays flat in input order.
        val priceGroups = if (AppUtils.isBatchPriceGroupingEnabled(AppUtils.getAppPreferences(context))
            && rateMode == "custom"
        ) {
            buildPriceGroups(batches, defaultSalesRate, defaultRate)
        } else {
            emptyList()
        }
        items = ArrayList<ListItem>().apply {
            if (priceGroups.isEmpty()) {
                batches.forEach { add(ListItem.Batch(it)) }
            } else {
                priceGroups.forEach { group ->
                    add(ListItem.PriceHeader(group))
                    group.batches.forEach { add(ListItem.Batch(it)) }
                }
            }
        }
        hasPriceHeaders = items.any { it is ListItem.PriceHeader }
        // Runs after items is built, so the callback gets the total of any preselected batches
        // before the first bind.
        updateTotalQuantity()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position from throwing; a mismatched item and holder
        // pair binds nothing.
        val item = items.getOrNull(position)
        when {
            item is ListItem.PriceHeader && holder is PriceHeaderViewHolder ->
                bindPriceHeader(holder.binding, item.group)
            item is ListItem.Batch && holder is LineViewHolder -> {
                val batch = item.batchDetails
                val binding = holder.binding
                // Holders are recycled, so the previous row's watcher is removed first; otherwise
                // setting this row's text would fire the old watcher and write into another
                // batch's selection.
                holder.quantityWatcher?.let { binding.quantityLayout.quantityInput.removeTextChangedListener(it) }
                holder.quantityWatcher = null
                binding.setBatchDetails(batch)
                val selectionBinding = binding.quantityLayout
                // Selection is matched by batch_id rather than object identity, so a separate copy
                // of the batch in selectedBatches still fills the field.
                val selectedBatch = selectedBatches?.find {
                    it.batch_id == batch.batch_id
                }
                val quantity: Any = selectedBatch?.getQuantity(quantityEnabled) ?: ""
                // The text is set before the new watcher is attached, so filling the field during
                // bind is not treated as an edit.
                setQuantityText(holder, StringUtils.formatDecimalPlaces(quantity))
                updateStrokeColor(holder)

                selectionBinding.quantityInput.onFocusChangeListener = BatchQuantityFocusListener(this, holder)
                binding.getRoot().setOnClickListener(ActionClickListener(0, this, holder))

                // Captured now; the watcher later ignores edits once the holder's position no
                // longer equals this value.
                val watcherAbsoluteAdapterPosition = holder.absoluteAdapterPosition
                val qtyWatcher = QuantityWatcher(watcherAbsoluteAdapterPosition, holder, this, batch)
                selectionBinding.quantityInput.addTextChangedListener(qtyWatcher)
                holder.quantityWatcher = qtyWatcher

                selectionBinding.decreaseButton.setOnClickListener(CrashTrackingCheckListener(this, holder))
                selectionBinding.increaseButton.setOnClickListener(MultiActionClickListener(this, holder))
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is inspected. A string containing increase_quantity bumps the row
        // in place instead of rebinding it, while any other payload, or none, goes to the default,
        // which ends in the full bind above.
        if (payloads.isNotEmpty()) {
            val item = payloads[0].toString()
            if (item.contains("increase_quantity")) {
                val lineViewHolder = holder as? LineViewHolder
                lineViewHolder?.let {
                    incrementQuantity(lineViewHolder)
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun bindPriceHeader(binding: BatchPriceGroupHeaderBinding, group: BatchDisplayGroup) {
        // The selling price line is bound only when the formatted sales rate is non-empty;
        // otherwise null is bound.
        val sellingPriceRate = group.salesRateFormatted.takeIf { StringUtils.isNotEmpty(it) }
        binding.setSalesRate(sellingPriceRate?.let { buildLabelSpan(R.string.selling_price, it) })

        // The label rate shows only when label rate is enabled and its formatted value is
        // non-empty.
        val safeLabelRate = group.labelRateFormatted.takeIf { useLabelRate && StringUtils.isNotEmpty(it) }
        binding.setLabelRate(safeLabelRate?.let { buildLabelSpan(R.string.zb_item_mrp, it) })

        // Flushes the bindings now, so the header text is current within this bind pass.
        binding.executePendingBindings()
    }

    fun buildLabelSpan(label: Int, value: String): SpannableStringBuilder {
        val fullString = context.getString(R.string.zb_label_value_with_colon, context.getString(label), "")
        val builder = SpannableStringBuilder(q1_2.e(fullString, value))
        // The colour span runs from fullString's length to the builder's end, so only the text
        // past the label prefix takes the primary text colour.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.zb_primary_text)),
            fullString.length,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    override fun getItemCount() = items.size

    /**
     * Must agree with onCreateViewHolder and with the holder checks in onBindViewHolder: 1 means
     * header, 0 means batch row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items.getOrNull(position) is ListItem.PriceHeader) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<BatchPriceGroupHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.retail_batch_price_group_header,
                parent, false
            )
            PriceHeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<BatchDetailsBindingBase>(
                LayoutInflater.from(parent.context),
                R.layout.retail_batch_quantity_line_item_layout,
                parent, false
            )
            LineViewHolder(binding)
        }
    }

    fun incrementQuantity(holder: LineViewHolder) {
        // The field's text is parsed and one is added, e.g. 2 in the field gives 3 before
        // formatting.
        val currentQty = StringUtils.parseDouble(holder.binding.quantityLayout.quantityInput.text?.toString())
        val newQty = currentQty + 1
        // The attached QuantityWatcher sees this text change and updates selectedBatches and the
        // total.
        setQuantityText(holder, StringUtils.formatDecimalPlaces(newQty))
    }

    fun setQuantityText(holder: LineViewHolder, quantity: String) {
        val binding = holder.binding
        // A positive quantity shows the field with the selected background; otherwise the text is
        // cleared, the background dropped and the container hidden.
        if(StringUtils.isGreaterThanZeroWithErp(quantity, true)){
            binding.quantityLayout.quantityInput.setText(quantity)
            // Background and visibility are only set when the container was hidden, so repeated
            // increments leave them as they are.
            if (binding.quantityLayout.container.visibility != View.VISIBLE) {
                binding.itemContainer.background = ContextCompat.getDrawable(context, R.drawable.zr_tracking_details_selection_bg)
                binding.quantityLayout.container.visibility = View.VISIBLE
            }
        } else {
            binding.itemContainer.background = null
            binding.quantityLayout.quantityInput.setText("")
            binding.quantityLayout.container.visibility = View.GONE
        }
    }

    fun updateStrokeColor(holder: LineViewHolder) {
        val binding = holder.binding
        val strokeColor = if (binding.quantityLayout.quantityInput.isFocused) R.color.zb_link_blue else R.color.zb_grey_30
        // If the border background is not a GradientDrawable, the stroke update is skipped.
        val quantityBackground = binding.quantityLayout.inputBorder.background as? GradientDrawable
        quantityBackground?.setStroke(strokeWidth, ContextCompat.getColor(binding.quantityLayout.inputBorder.context, strokeColor))
    }

    fun updateTotalQuantity() {
        // Sums over selectedBatches, not the visible rows; a batch with no quantity counts as 0,
        // and a null list gives 0.0.
        val totalQuantity = selectedBatches?.sumOf { batch ->
            batch.getQuantity(quantityEnabled)?.toDouble() ?: 0.0
        } ?: 0.0
        callback.setTotalQuantity(totalQuantity)
    }

    /**
     * Same check as getItemViewType, for callers outside the adapter.
     */
    fun isPriceHeader(position: Int) = items.getOrNull(position) is ListItem.PriceHeader

    class PriceHeaderViewHolder(val binding: BatchPriceGroupHeaderBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    class LineViewHolder(val binding: BatchDetailsBindingBase) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The watcher now attached to this row's field, kept so the next bind can remove it.
         */
        var quantityWatcher: QuantityWatcher? = null
    }

    private fun buildPriceGroups(
        allBatches: List<BatchDetails>,
        defaultSalesRate: String?,
        defaultRate: Double?,
    ): List<BatchDisplayGroup> {
        if (allBatches.isEmpty()) return emptyList()
        return allBatches
            .groupBy { batch ->
                PriceGroupKey(
                    salesRate = batch.toSalesRateDouble() ?: defaultRate,
                    labelRate = batch.label_rate?.toDoubleOrNull()?.takeIf { useLabelRate },
                )
            }
            .map { (key, batches) ->
                BatchDisplayGroup(
                    key = key,
                    salesRateFormatted = batches.firstOrNull { it.toSalesRateDouble() != null }
                        ?.sales_rate_formatted ?: defaultSalesRate,
                    labelRateFormatted = key.labelRate
                        ?.let { batches.first().label_rate_formatted },
                    batches = batches,
                )
            }
            .sortedWith(compareBy(
                { it.key.salesRate == null },
                { it.key.salesRate ?: 0.0 },
            ))
    }
}
