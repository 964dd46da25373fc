/*
 * Shows one cursor row per item in a RecyclerView, with its thumbnail on tablets, a rate and unit,
 * and either an add button or a quantity editor. The full bind reads the row from the cursor,
 * works out the display unit and rate through the view model's unitConversion, and hands the
 * quantity editor to ItemRowController. Quantity changes come back as a tagged payload, so the
 * payload bind only flips between the add button and the quantity editor. Clicks go through the
 * companion functions, which split serial or batch tracked items from plain ones and report to the
 * single ItemClickListener.
 */
package item.ui.screen

import android.database.Cursor
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.loadImage
import common.ItemRowController
import databinding.RetailItemLayoutBinding
import item.data.model.ItemListDetails
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import vellaTor.viewmodel.VellaTorViewModel

class RetailItemAdapter(private var mCursor: Cursor, private val mViewModel: VellaTorViewModel) :
    RecyclerView.Adapter<RetailItemAdapter.RetailItemViewHolder>(), Serializable {

    private val mUIHandler = ItemRowController(mViewModel)
    /**
     * Only one listener is kept; setItemClickListener replaces it, and while it is null every
     * callback is dropped.
     */
    private var mOnItemClicked: ItemClickListener? = null

    /**
     * Every member has a default body, so implementers override only the events they need.
     */
    interface ItemClickListener {
        fun onTrackedItemClicked(position: Int, item: LineItem) {}
        fun onItemSelected(details: ItemListDetails) {
            // The plain selection is forwarded without a row position, so implementers that only
            // override onItemClick still receive it.
            onItemClick(RecyclerView.NO_POSITION, details)
        }
        fun onItemInfoClicked(details: ItemListDetails) {}
        fun onItemLongClicked(details: ItemListDetails, position: Int) {}
        fun onListChanged() {}
        /** Item-list screen's form: a plain selection and a quantity change of a row. */
        fun onItemClick(position: Int, item: ItemListDetails?) {}
        fun onQuantityChanged(itemId: String?, position: Int, quantity: Double, type: String?) {}
    }

    inner class RetailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: RetailItemLayoutBinding? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RetailItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RetailItemLayoutBinding>(
            inflater, R.layout.retail_item_layout, parent, false, DataBindingUtil.getDefaultComponent()
        )
        val holder = RetailItemViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(viewHolder: RetailItemViewHolder, position: Int) {
        val binding = viewHolder.binding
        // If the cursor cannot reach the position, the row is left as it was last bound.
        if (mCursor.moveToPosition(position)) {
            val details = ItemListDetails(mCursor)

            // Detach the quantity watcher left over from the row's previous item
            val row = binding?.priceInclude
            if (row != null) {
                val qtyView = row.quantityEditText
                // Removing the watcher before any text is set keeps the setText in bindQuantity
                // from reaching the watcher of the item this recycled row showed before.
                val watcher = mUIHandler.textWatchers.remove(qtyView)
                if (watcher != null) {
                    qtyView?.removeTextChangedListener(watcher)
                }
            }

            // Binding variable for the item details
            binding?.setVariable(34, details)
            binding?.executePendingBindings()

            binding?.thumbnail?.let { iv ->
                if (AppUtils.isTablet(iv.context)) {
                    iv.visibility = View.VISIBLE
                    iv.setImageDrawable(null)
                    if (!TextUtils.isEmpty(details.image_document_id)) {
                        iv.scaleType = ImageView.ScaleType.FIT_XY
                        loadImage(iv, details.image_document_id, 0.0f, 0.0f, false, R.drawable.zr_empty_image_with_bg) {
                        }
                    } else {
                        iv.scaleType = ImageView.ScaleType.FIT_XY
                        iv.setImageResource(R.drawable.zr_empty_image_with_bg)
                    }
                } else {
                    iv.visibility = View.GONE
                }
            }

            // With multiple units, the rate is shown in the unit the item's line items share
            val (displayUnit, displayRate) = mViewModel.unitConversion.run {
                val lineItems = mViewModel.getLineItemsForItem(details.item_id)
                val repo = unitRepo
                // Custom units apply only when multi-unit is on and the cache holds conversions
                // for this item's unit and unit group.
                val hasCustomUnits = multiUnitEnabled &&
                    repo.loadUnitCache().getConversions(details.unit_id, details.unit_group_id).isNotEmpty()

                if (hasCustomUnits) {
                    // Null conversion ids count as "", so null and empty ids are one unit; two
                    // line items with ids "a" and "b" give size 2, and no single unit can be
                    // shown.
                    val distinctUnits = lineItems.distinctBy { it.unit_conversion_id ?: "" }
                    if (distinctUnits.size > 1) return@run Pair(null, details.rate)

                    // With one shared unit, the first line item's conversion rate scales the base
                    // rate; if there are no line items, the cached conversion below is used.
                    lineItems.firstOrNull()?.let { li ->
                        val rateValue = BigDecimal((details.rate ?: 0.0).toString())
                        val conversionRate = li.unitConversionRate ?: 1.0
                        val multiplier =
                            if (conversionRate > 0.0) BigDecimal(conversionRate.toString()) else BigDecimal.ONE
                        return@run Pair(
                            li.unit,
                            rateValue.multiply(multiplier).setScale(6, RoundingMode.HALF_UP).toDouble()
                        )
                    }

                    val unitId = details.unit_id
                    val unitGroupId = details.unit_group_id
                    // The unit cached for this item wins; when item_id is null or has no entry,
                    // the item's default sales conversion is used.
                    val unitCacheId = details.item_id?.let { unitCache[it] } ?: details.default_sales_unit_conversion_id
                    val conversion = repo.findUnitConversion(unitId, unitGroupId, unitCacheId)

                    // With no conversion found, the item's own unit and rate are shown as they
                    // are.
                    if (conversion == null) return@run Pair(details.unit, details.rate)

                    val rateValue = BigDecimal((details.rate ?: 0.0).toString())
                    val conversionRate = conversion.conversion_rate ?: 1.0
                    val multiplier =
                        if (conversionRate > 0.0) BigDecimal(conversionRate.toString()) else BigDecimal.ONE
                    // For example, rate 12.5 with conversion rate 6 becomes 75.000000 at scale 6,
                    // shown as 75.0, under the conversion's target unit or the item's unit if that
                    // is null.
                    Pair(
                        conversion.target_unit ?: details.unit,
                        rateValue.multiply(multiplier).setScale(6, RoundingMode.HALF_UP).toDouble()
                    )
                } else {
                    Pair(null, details.rate)
                }
            }

            // The computed rate is shown only when a unit was found; otherwise the preformatted
            // sales rate from the cursor is used, even if a rate was computed.
            binding?.salesRate?.text =
                if (StringUtils.isNotBlankString(displayUnit)) mViewModel.formatAmount(displayRate ?: 0.0)
                else details.sales_rate_formatted

            binding?.stockInclude?.apply {
                container.visibility = if (StringUtils.isNotBlankString(displayUnit)) View.VISIBLE else View.GONE
                text.text = displayUnit
                // Tapping the unit chip reports a long click with the holder's current binding
                // position.
                container.setOnClickListener {
                    onItemLongClick(this@RetailItemAdapter, details, viewHolder)
                }
            }

            // Sets the add button or editor state and the quantity text before bindRow attaches
            // its handling to the same quantity view.
            bindQuantity(viewHolder, details)

            mUIHandler.bindRow(
                binding = binding?.priceInclude,
                itemId = details.item_id,
                cartLineId = null,
                rowIndex = viewHolder.adapterPosition,
                isSingleItemFragment = true,
                updateStock = true,
                onQuantityChanged = { pos: Int, item: LineItem ->
                    notifyItemChanged(pos, arrayListOf("update_add_button_view", item))
                    mOnItemClicked?.onListChanged()
                },
                onTrackedSelect = RetailComposeLambda(this, 0) as (LineItem, Int) -> Unit
            )

            binding?.root?.setOnClickListener(AdapterItemClickListener(position, details, viewHolder, this))
            binding?.root?.setOnLongClickListener(AdapterItemLongClickListener(this, details))
            binding?.container?.setOnClickListener(AdapterItemActionListener(position, details, viewHolder, this))
        }
    }

    override fun onBindViewHolder(holder: RetailItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Only a non-empty list payload is read as a tagged update; any other payload falls
            // back to a full bind through super.
            val updatePayload = payloads[0] as? ArrayList<*>
            if (StringUtils.isNonEmptyList(updatePayload)) {
                @Suppress("UNCHECKED_CAST")
                val list = payloads[0] as? ArrayList<Any?>

                // The first element is the tag and the second the changed LineItem; other tags
                // leave the row as it is.
                when (list?.getOrNull(0).toString()) {
                    "update_add_button_view" -> {
                        val item = list?.getOrNull(1) as? LineItem

                        item?.let {
                            val quantity = mViewModel.getTotalQuantityForItem(it.item_id)
                            val isContainerVisible = holder.binding?.container?.visibility == View.VISIBLE

                            // Visibility is changed only when it disagrees with the quantity; for
                            // example, quantity 2 with the add button still visible gives false
                            // against true, so the editor is shown.
                            if ((quantity == 0.0) != isContainerVisible) {
                                updateAddButtonVisibility(holder, quantity)
                            }
                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setItemClickListener(onListItemClicked: ItemClickListener) {
        mOnItemClicked = onListItemClicked
    }

    /**
     * The row count follows the cursor, so the adapter has to be notified whenever the cursor's
     * contents change.
     */
    override fun getItemCount(): Int = mCursor.count

    fun handleItemClick(details: ItemListDetails, position: Int, viewHolder: RetailItemViewHolder) {
        // Serial or batch tracked items report only their existing line item and do not change
        // quantity here; with no line item found, the click does nothing.
        if (details.track_serial_number || details.track_batch_number) {
            val lineItem = mViewModel.findLineItem(details.item_id, null)
            lineItem?.let { item ->
                mOnItemClicked?.onTrackedItemClicked(position, item)
            }
            return
        }
        mOnItemClicked?.onItemSelected(details)
        // Refreshes the row after the listener may have added the item, so a quantity above zero
        // swaps the add button for the editor.
        bindQuantity(viewHolder, details)
    }

    fun bindQuantity(viewHolder: RetailItemViewHolder, details: ItemListDetails) {
        val totalQuantity = mViewModel.getTotalQuantityForItem(details.item_id)
        updateAddButtonVisibility(viewHolder, totalQuantity)
        viewHolder.binding?.priceInclude?.quantityEditText?.setText(
            if (totalQuantity == 0.0) "" else StringUtils.formatQuantity(totalQuantity))
    }

    companion object {
        @JvmStatic
        fun onLineItemClicked(adapter: RetailItemAdapter, position: Int, item: LineItem) {
            adapter.mOnItemClicked?.onTrackedItemClicked(position, item)
        }

        @JvmStatic
        fun onItemViewClick(
            position: Int,
            details: ItemListDetails,
            holder: RetailItemViewHolder,
            adapter: RetailItemAdapter
        ) {
            val binding = holder.binding

            // Tracked items take the same path as in handleItemClick, before the add button state
            // is read.
            if (details.track_serial_number || details.track_batch_number) {
                val lineItem = adapter.mViewModel.findLineItem(details.item_id, null)
                lineItem?.let { item ->
                    adapter.mOnItemClicked?.onTrackedItemClicked(position, item)
                }
                return
            }

            // A visible quantity editor means the item is already in the list, so the tap changes
            // its quantity through the controller; otherwise it is treated as a first selection.
            val isAddButtonVisible =
                binding?.priceInclude?.container?.visibility == View.VISIBLE
            if (isAddButtonVisible) {
                adapter.mUIHandler.adjustQuantity(
                    binding = binding?.priceInclude,
                    itemId = details.item_id,
                    cartLineId = null,
                    rowIndex = holder.adapterPosition,
                    isSingleItemFragment = true,
                    onQuantityChanged = { pos: Int, item: LineItem ->
                        adapter.notifyItemChanged(pos, arrayListOf("update_add_button_view", item))
                        adapter.mOnItemClicked?.onListChanged()
                    }
                )
            } else {
                adapter.handleItemClick(details, position, holder)
            }
        }

        @JvmStatic
        fun forwardDetailsClick(adapter: RetailItemAdapter, details: ItemListDetails) {
            adapter.mOnItemClicked?.onItemInfoClicked(details)
        }

        @JvmStatic
        fun onItemLongClick(
            adapter: RetailItemAdapter,
            details: ItemListDetails,
            holder: RetailItemViewHolder
        ) {
            // Uses bindingAdapterPosition, so the position reported reflects any moves since the
            // row was bound.
            adapter.mOnItemClicked?.onItemLongClicked(details, holder.bindingAdapterPosition)
        }

        private fun updateAddButtonVisibility(
            viewHolder: RetailItemViewHolder,
            totalQuantity: Double
        ) {
            val binding = viewHolder.binding
            // Exactly one of the two is visible: the add button at zero quantity and the quantity
            // editor for any other total, including negative ones.
            if (totalQuantity == 0.0) {
                binding?.container?.visibility = View.VISIBLE
                binding?.priceInclude?.container?.visibility = View.GONE
            } else {
                binding?.container?.visibility = View.GONE
                binding?.priceInclude?.container?.visibility = View.VISIBLE
            }
        }
    }
}
