/*
 * Drives the cart list: rows read their line item by position from the view model's lineItems, and
 * row taps, quantity changes and unit-row taps are routed through the companion helpers to the one
 * registered CartItemListener. The pinned set holds positions whose delete view may be slid open.
 * closeAll and unpin use it to close those rows again. Partial binds keyed by payload strings
 * either refresh only the amount and unit row or reset the slide offset. Any other payload leads
 * to a full bind.
 */
package cart.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.StringUtils
import common.ItemRowController
import databinding.QuantityLayoutBinding
import app.databinding.RetailCartItemBinding
import databinding.UnitRowBinding
import java.io.Serializable
import vellaTor.viewmodel.VellaTorViewModel

class RetailCartItemAdapter(private val mViewModel: VellaTorViewModel) : RecyclerView.Adapter<RetailCartItemAdapter.CartItemViewHolder>(), Serializable {

    /**
     * One controller serves every row; each full bind hands it that row's quantity layout and two
     * callbacks.
     */
    private val mUIHandler = ItemRowController(mViewModel)

    /**
     * Stays null until setItemClickListener is called; the companion helpers use ?. so row events
     * before then are dropped.
     */
    private var mOnItemClicked: CartItemListener? = null

    fun setItemClickListener(onListItemClicked: CartItemListener) {
        mOnItemClicked = onListItemClicked
    }

    interface CartItemListener {
        fun onItemPositionClicked(position: Int)
        fun onItemDeleteRequested(position: Int)
        fun onItemEditRequested(lineItem: LineItem)
        fun onCloseAllRequested()
        fun onQuantityChanged(position: Int, lineItem: LineItem)
    }

    /**
     * Holds adapter positions, not item ids, so entries go stale when rows move; submitList clears
     * it for that reason.
     */
    val pinned: MutableSet<Int> = linkedSetOf()

    fun isPinned(position: Int) = pinned.contains(position)
    /**
     * Example: pinned {2, 5}, pinOnly(5) leaves {5} and notifies 2 and 5 once each, because
     * distinct removes the repeated 5.
     */
    fun pinOnly(pos: Int) {
        val changed = pinned.toList()
        pinned.clear()
        pinned.add(pos)
        (changed + pos).distinct().forEach { notifyItemChanged(it) }
    }

    /**
     * Clears without notifying, so open rows keep their drawn offset until they are next bound.
     */
    fun resetPinned() {
        pinned.clear()
    }

    /**
     * Copies before clearing so the old positions can still be notified. Their partial bind with
     * this payload resets translationX.
     */
    fun closeAll() {
        if (pinned.isEmpty()) return
        val toReset = pinned.toList()
        pinned.clear()
        toReset.forEach { notifyItemChanged(it, listOf("close_delete_view")) }
    }

    /**
     * Must match lineItems at the moment of any notify call, since binds read that list by
     * position.
     */
    override fun getItemCount(): Int = mViewModel.lineItems.size

    /**
     * Redraws the cart with [lines], the sale's lines as the view model holds them (the rows read
     * them from there); open delete views are dropped with the old rows.
     */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submitList(lines: List<LineItem>) {
        // Pins are dropped before the full redraw because after a new list the same positions may
        // hold different lines.
        pinned.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.retail_cart_item, parent, false)

        // Bind the child views by hand; the last id tried is the one reported when a view is missing
        var missingId = R.id.actions
        val actions = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.actions)
        if (actions != null) {
            missingId = R.id.amount
            val amount = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.amount)
            if (amount != null) {
                missingId = R.id.coupon_code
                val couponCode = ViewBindings.findChildViewById<RobotoRegularTextView>(itemView, R.id.coupon_code)
                if (couponCode != null) {
                    missingId = R.id.delete
                    val delete = ViewBindings.findChildViewById<ImageView>(itemView, R.id.delete)
                    if (delete != null) {
                        missingId = R.id.item_details
                        val itemDetails = ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.item_details)
                        if (itemDetails != null) {
                            missingId = R.id.item_details_layout
                            val itemDetailsLayout =
                                ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.item_details_layout)
                            if (itemDetailsLayout != null) {
                                missingId = R.id.item_name
                                val itemName =
                                    ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.item_name)
                                if (itemName != null) {
                                    missingId = R.id.quantity_layout
                                    val quantityLayoutView =
                                        ViewBindings.findChildViewById<View>(itemView, R.id.quantity_layout)
                                    if (quantityLayoutView != null) {
                                        val quantityLayout = QuantityLayoutBinding.bind(quantityLayoutView)
                                        missingId = R.id.unit_row
                                        val unitRowView = ViewBindings.findChildViewById<View>(itemView, R.id.unit_row)
                                        if (unitRowView != null) {
                                            val unitRow = UnitRowBinding.bind(unitRowView)
                                            // Assumes the layout's root is a FrameLayout; any
                                            // other root throws ClassCastException here.
                                            val root = itemView as FrameLayout
                                            val binding = RetailCartItemBinding(
                                                root, actions, amount, couponCode, delete, itemDetails,
                                                itemDetailsLayout, itemName, quantityLayout, unitRow
                                            )
                                            return CartItemViewHolder(root).also { holder ->
                                                holder.binding = binding
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: actions found but amount missing
        // leaves missingId at R.id.amount.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(viewHolder: CartItemViewHolder, position: Int) {
        // Reads by the bound position. getOrNull leaves fields blank instead of
        // throwing when that position is out of range.
        val item = mViewModel.lineItems.getOrNull(position)
        // Null only for a holder not built by onCreateViewHolder; every ?. below then skips its
        // write.
        val binding = viewHolder.binding
        binding?.itemName?.text = item?.name
        binding?.quantityLayout?.quantity?.text = item?.quantity?.let { StringUtils.formatQuantity(it) }

        // --- Coupon header logic ---
        val couponCode = mViewModel.transactionDetails?.couponDetail?.coupon_code
        // All four must hold. A coupon-applied item with an empty discount hides the header.
        val shouldShowCoupon =
            item != null && item.isCouponAppiledItem && StringUtils.isNotEmpty(couponCode) && StringUtils.isNotEmpty(item.discount)

        if (shouldShowCoupon) {
            binding?.couponCode?.visibility = View.VISIBLE
            binding?.couponCode?.text = viewHolder.itemView.context.getString(
                R.string.zb_label_value_with_colon,
                viewHolder.itemView.context.getString(R.string.zb_coupon),
                couponCode
            )
        } else {
            // Set explicitly because a recycled holder may still be VISIBLE from the row it showed
            // before.
            binding?.couponCode?.visibility = View.GONE
        }

        // The second callback passes (lineItem, index) on to the listener in its (position,
        // lineItem) order.
        mUIHandler.bindRow(
            binding?.quantityLayout,
            item?.item_id,
            item?.cartLineId,
            position,
            false,
            false,
            CartItemLambda(this@RetailCartItemAdapter, 0) as (Int, LineItem) -> Unit,
            { lineItem: LineItem, index: Int -> onQuantityChanged(this@RetailCartItemAdapter, lineItem, index) }
        )

        // Click handlers read absoluteAdapterPosition when tapped rather than the bound position,
        // so they follow moves that happened without a rebind.
        binding?.actions?.setOnClickListener {
            onDeleteClicked(this@RetailCartItemAdapter, viewHolder)
        }
        binding?.itemDetails?.setOnClickListener {
            onItemClicked(this@RetailCartItemAdapter, viewHolder)
        }
        binding?.amount?.text = item?.item_total_formatted

        // Line-item unit banner
        bindUnitRow(viewHolder, item)

        // Posted so it runs after this bind returns; computePeekReveal depends on laid-out widths.
        viewHolder.itemView.post(PeekRevealRunnable(viewHolder, this@RetailCartItemAdapter, position))

        // Unlike the handlers above, this one keeps the position fixed at bind time.
        binding?.itemDetailsLayout?.setOnClickListener(CartItemClickListener(this@RetailCartItemAdapter, position, 0))
    }

    /**
     * Only payloads[0] is checked, by substring of its toString. closeAll's
     * listOf("close_delete_view") prints as "[close_delete_view]" and so matches.
     */
    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val binding = holder.binding
        if (payloads.isNotEmpty()) {
            if (payloads[0].toString().contains("update_line_item_amount_views")) {
                val item = mViewModel.lineItems.getOrNull(position)
                binding?.apply {
                    amount.text = item?.item_total_formatted
                }
                bindUnitRow(holder, item)
            } else if (payloads[0].toString().contains("close_delete_view")) {
                // Zero offset slides the details back over the action area, closing the delete
                // view.
                binding?.itemDetailsLayout?.translationX = 0f
            } else {
                // RecyclerView's default then performs the full two-argument bind.
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class CartItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set once, right after construction in onCreateViewHolder.
         */
        @JvmField var binding: RetailCartItemBinding? = null
    }

    /**
     * A unit is shown only when the view model reports conversions for the item. Example: unit
     * "box" with no conversions gives null, so the row is GONE and its text is null.
     */
    fun bindUnitRow(holder: CartItemViewHolder, item: LineItem?) {
        val unit = if (item != null) {
            item.unit?.takeIf { mViewModel.unitConversion.hasUnitConversions(item) }
        } else {
            null
        }
        val unitRowBinding = holder.binding?.unitRow
        if (unitRowBinding != null) {
            val row = unitRowBinding.root
            row.visibility = if (StringUtils.isNotEmpty(unit)) View.VISIBLE else View.GONE
            unitRowBinding.stockUnit.text = unit
            // onItemEdited drops the tap when item is null.
            row.setOnClickListener {
                onItemEdited(this@RetailCartItemAdapter, item)
            }
        }
    }

    /**
     * Returns how far the row can peek to show the delete icon, clamped at zero. Example: itemView
     * 400 and details 400 give travel 0. Delete width 48, actions paddingEnd 8, delete paddingLeft
     * 12 and paddingRight 16 then give 4 + 20 + 48 − 0 = 72. With details at 300 the travel is
     * 100, the sum is −28, and the result is 0.
     */
    fun computePeekReveal(vh: CartItemViewHolder): Float {
        val b = vh.binding
        val revealedRight = b?.actions
        val mainContainer = b?.itemDetailsLayout
        val deleteView = b?.delete

        val minimumRequiredTravel = (vh.itemView.width - (mainContainer?.width ?: 0))
        val revealViewWidth = (deleteView?.width ?: 0).toFloat()
        val revealViewPadding = ((revealedRight?.paddingEnd ?: 0) + (deleteView?.paddingLeft ?: 0)).toFloat()
        val revealViewRightPadding = (deleteView?.paddingRight ?: 0).toFloat()

        val peek = revealViewRightPadding * 0.25f + revealViewPadding + revealViewWidth - minimumRequiredTravel
        return if (peek < 0f) 0f else peek
    }

    companion object {
        /**
         * absoluteAdapterPosition can be RecyclerView.NO_POSITION (−1) while the row is being
         * removed, and it is passed on unchanged.
         */
        @JvmStatic fun onDeleteClicked(adapter: RetailCartItemAdapter, holder: CartItemViewHolder) {
            val absoluteAdapterPosition = holder.absoluteAdapterPosition
            adapter.mOnItemClicked?.onItemDeleteRequested(absoluteAdapterPosition)
        }

        fun onItemClicked(adapter: RetailCartItemAdapter, holder: CartItemViewHolder) {
            adapter.mOnItemClicked?.onItemPositionClicked(holder.absoluteAdapterPosition)
        }

        /**
         * Reorders the arguments into the listener's (position, lineItem) form.
         */
        fun onQuantityChanged(adapter: RetailCartItemAdapter, lineItem: LineItem, position: Int) {
            adapter.mOnItemClicked?.onQuantityChanged(position, lineItem)
        }

        @JvmStatic fun onItemEdited(adapter: RetailCartItemAdapter, item: LineItem?) {
            item?.let {
                adapter.mOnItemClicked?.onItemEditRequested(it)
            }
        }

        @JvmStatic
        fun onCouponRequested(adapter: RetailCartItemAdapter, item: LineItem) {
            adapter.mOnItemClicked?.onCloseAllRequested()
        }

        @JvmStatic
        fun unpin(adapter: RetailCartItemAdapter, position: Int) {
            if (adapter.isPinned(position)) {
                adapter.pinned.remove(position)
                adapter.notifyItemChanged(position)
            }
        }
    }
}
