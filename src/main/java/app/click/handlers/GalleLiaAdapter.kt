/*
 * Backs a list of batch rows where the user enters a quantity for each batch. It keeps the hosting
 * fragment's balance summary and empty-state layout in step with the shared batches list. A full
 * bind fills a row from its BatchDetails and attaches click, focus and text listeners. A bind with
 * a string payload instead only reveals the remove button, shows an error or adds one to the
 * quantity. Typed quantities go through each row's watcher into the batch and then into
 * updateBalanceViews, which sums the list via getQuantityTotals. upsertBatch merges a chosen batch
 * into an existing row or appends a new one, then refreshes the same views.
 */
package app.click.handlers

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.b_2
import androidx.recyclerview.widget.RecyclerView
import app.gallelia.GalleLiaFragment
import app.databinding.BatchDetailsDataBinding
import app.einvoice.TrackingHelper
import com.stripe.android.view.b0
import com.stripe.android.view.m
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.util.ClickHandler
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.ViewWidthAnimation
import kotlin.math.abs

/**
 * batches is changed in place by the row watchers and by upsertBatch, and row positions index
 * straight into it; totalQuantity is the target that entered quantities are measured against.
 */
class GalleLiaAdapter(
    val state: GalleLiaFragment, @JvmField val batches: ArrayList<BatchDetails>, val totalQuantity: Double,
    val moduleName: String, val pickedMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Fixed to true, so every getQuantity and setQuantity call in this code passes true.
     */
    val outQuantityMode = true

    /**
     * Read on each full bind and each attach, so a change only reaches rows as they are rebound or
     * reattached; the animated reveal comes only from the show_remove_option payload.
     */
    var showRemoveOption = false
    /**
     * One dp converted to pixels once, then used by both border updates.
     */
    val strokeWidth = DensityUtils.dpToPx(1F)

    /**
     * The balance summary is filled before the layout is switched between the empty view and the
     * batch list.
     */
    init {
        updateBalanceViews()
        // Visibility is captured before and after the switch so the post below runs only when the
        // empty state flips, e.g. from GONE to VISIBLE when the list starts empty.
        val visibility = state.binding?.emptyView?.visibility
        if (this.batches.isEmpty()) {
            state.binding?.emptyView?.visibility = VISIBLE
            state.binding?.batchesLayout?.visibility = GONE
            state.binding?.summaryLayout?.visibility = GONE
            state.binding?.appBar?.setExpanded(true, true)
        } else {
            state.binding?.emptyView?.visibility = GONE
            state.binding?.batchesLayout?.visibility = VISIBLE
            state.binding?.summaryLayout?.visibility = VISIBLE
        }
        val visibilityNew = state.binding?.emptyView?.visibility
        if (visibility != visibilityNew) {
            state.binding?.container?.post(m(state, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<BatchDetailsDataBinding>(LayoutInflater.from(parent.getContext()),
            R.layout.batch_quantity_line_item_layout, parent, false)
        return BatchViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Re-applies the remove-button visibility when a recycled row comes back on screen, so it
        // matches showRemoveOption even if the row was not rebound.
        val batchViewHolder = holder as BatchViewHolder
        batchViewHolder.binding.removeOption.visibility = if (showRemoveOption) VISIBLE else GONE
        super.onViewAttachedToWindow(batchViewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val batchViewHolder = holder as BatchViewHolder
        val binding = batchViewHolder.binding

        // Only the first payload is checked, by substring of its string form; an unmatched payload
        // or an empty list falls through to super, which runs the full bind.
        if (payloads.isNotEmpty()) {
            if (payloads[0].toString().contains("show_remove_option")) {
                val removeOptionButton = binding.removeOption
                try {
                    // The button is measured to learn its full width, then collapsed to 1 px and
                    // made visible, and that width is handed to a 150 ms ViewWidthAnimation.
                    removeOptionButton.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    val initialWidth = removeOptionButton.measuredWidth

                    removeOptionButton.layoutParams.width = 1
                    removeOptionButton.visibility = VISIBLE

                    val anim = ViewWidthAnimation(initialWidth, removeOptionButton)
                    anim.duration = 150L
                    anim.setAnimationListener(null)
                    removeOptionButton.startAnimation(anim)
                } catch (e: Exception) {
                    // If measuring or animating throws, the button is just shown, and the
                    // exception is recorded as a non-fatal only when Apptics is enabled.
                    removeOptionButton.visibility = VISIBLE
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
                // Returning here skips the full bind, so typed text and focus on the row are left
                // as they are.
                return
            } else if (payloads[0].toString().contains("show_quantity_error")) {
                // Focus moves to the field before the error is set, so the error shows on the
                // field the user will edit.
                binding.quantityLayout.quantityInput.requestFocus()
                binding.quantityLayout.quantityInput.error = binding.quantityLayout.quantityInput.getContext().getString(R.string.zb_invalid_quantity_error_message)
                return
            } else if (payloads[0].toString().contains("show_batch_ref_number_error")) {
                binding.batchInNumber.requestFocus()
                binding.batchInNumber.error =
                    binding.quantityLayout.quantityInput.getContext().getString(R.string.zb_batch_reference_number_mandatory_message)
                return
            } else if (payloads[0].toString().contains("increase_quantity")) {
                // Goes through the text field, not the batch, so the row's watcher stores the new
                // value and refreshes the balance.
                incrementQuantity(batchViewHolder)
                return
            }
        }
        super.onBindViewHolder(batchViewHolder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val batchViewHolder = holder as BatchViewHolder
        // Uses adapterPosition, and getOrNull turns NO_POSITION (-1) into a null batch instead of
        // an exception.
        val batchDetails = batches.getOrNull(batchViewHolder.adapterPosition)

        val binding = batchViewHolder.binding
        binding.setBatchDetails(batchDetails)

        val batchInNumberRow = binding.batchInNumberLayout
        val removeOptionButton = binding.removeOption

        val addButton = binding.addButton
        val customFieldsLayout = binding.customFieldsLayout

        binding.setOutQuantityMode(outQuantityMode)

        val quantityBinding = binding.quantityLayout
        val quantityWarningText = quantityBinding.quantityWarning
        val quantityEditText = quantityBinding.quantityInput
        quantityWarningText.visibility = GONE
        quantityBinding.quantityContainer.visibility = VISIBLE

        binding.setPickedMode(pickedMode)

        // The old watcher is removed before setText so that filling the field neither writes back
        // into the batch nor refreshes the balance; a new watcher is attached afterwards.
        batchViewHolder.quantityWatcher?.let { quantityEditText.removeTextChangedListener(it) }
        val quantity = batchDetails?.getQuantity(outQuantityMode)
        quantityEditText.setText(if (StringUtils.isNotEmpty(quantity, true)) StringUtils.formatNumber(batchDetails?.getQuantity(outQuantityMode)) else "")

        addButton.setOnClickListener(ClickHandler(1, this, batchViewHolder))
        updateQuantityBorder(batchViewHolder)
        // Clears any error left on a recycled row by an earlier batch.
        quantityEditText.error = null
        quantityEditText.setOnFocusChangeListener(OwnerFocusListener(this, batchViewHolder))
        batchViewHolder.quantityWatcher = GalleLiaWatcher(this, batchViewHolder).also { quantityEditText.addTextChangedListener(it) }
        quantityBinding.primaryQuantityButton.setOnClickListener(TrackedClickListener(0, this, batchViewHolder))
        quantityBinding.secondaryQuantityButton.setOnClickListener(b_2(batchViewHolder, 13))

        removeOptionButton.visibility = if (showRemoveOption) VISIBLE else GONE
        removeOptionButton.setOnClickListener(b0(3, this, batchViewHolder))

        // The custom fields button shows only when batch automation is on and the batch has
        // displayable custom fields.
        if (TrackingHelper.isBatchAutomationEnabled) {
            customFieldsLayout.customFieldsButton.visibility =
                if (batchDetails != null && batchDetails.hasDisplayableCustomFields()) VISIBLE else GONE
            customFieldsLayout.customFieldsButton.setOnClickListener(BatchOrTooltipClickListener(0, batchDetails, this))
        } else {
            customFieldsLayout.customFieldsButton.visibility = GONE
        }

        // The batch-in number row appears only for transfer_orders, and only when canEditBatch
        // allows it.
        if (moduleName == "transfer_orders" && canEditBatch(batchDetails)) {
            batchInNumberRow.visibility = VISIBLE

            val batchInNumberEditText = binding.batchInNumber
            // Same remove, set, re-add order as the quantity field, so setting the stored number
            // does not fire the watcher.
            batchViewHolder.batchNumberWatcher?.let { batchInNumberEditText.removeTextChangedListener(it) }
            batchInNumberEditText.setText(batchDetails?.batch_in_number)
            batchViewHolder.batchNumberWatcher = BatchNumberWatcher(this, batchViewHolder).also { batchInNumberEditText.addTextChangedListener(it) }
            updateBatchNumberBorder(batchViewHolder)
            batchInNumberEditText.onFocusChangeListener = RowFocusListener(this, batchViewHolder)

        } else {
            batchInNumberRow.visibility = GONE
        }
    }

    override fun getItemCount(): Int {
        return batches.size
    }

    fun updateBalanceViews() {
        // remainingQuantity is the target minus the entered sum. With the target restricted, a
        // negative remainder shows as excess by its absolute value: target 10 with 12 entered
        // gives -2 and shows an excess of 2. Otherwise the remainder is shown, 0 included. When
        // unrestricted, only the entered total is shown.
        val (remainingQuantity, totalEnteredQuantity) = getQuantityTotals()
        if (state.isTotalQtyRestricted) {
            if (remainingQuantity < 0) {
                state.binding?.balanceLayout?.excessLayout?.visibility = VISIBLE
                state.binding?.balanceLayout?.remainingLayout?.visibility = GONE
                state.binding?.balanceLayout?.excessQuantityText?.text = StringUtils.formatNumber(abs(remainingQuantity))
            } else {
                state.binding?.balanceLayout?.excessLayout?.visibility = GONE
                state.binding?.balanceLayout?.remainingLayout?.visibility = VISIBLE
                state.binding?.balanceLayout?.remainingQuantityText?.text = StringUtils.formatNumber(remainingQuantity)
            }
        } else {
            state.binding?.balanceLayout?.totalLayout?.visibility = VISIBLE
            state.binding?.balanceLayout?.excessLayout?.visibility = GONE
            state.binding?.balanceLayout?.remainingLayout?.visibility = GONE
            state.binding?.balanceLayout?.totalQuantityText?.text = StringUtils.formatNumber(totalEnteredQuantity)

        }
    }

    /**
     * Returns (target minus entered, entered), skipping batches without a quantity: a target of 10
     * with quantities 4, null and 3 gives (3.0, 7.0).
     */
    fun getQuantityTotals(): Pair<Double, Double> {
        var totalQuantity = 0.0

        batches.forEach {
            val quantity = it.getQuantity(outQuantityMode)
            if (quantity != null) {
                totalQuantity += quantity
            }
        }
        return Pair((this.totalQuantity - totalQuantity), totalQuantity)
    }

    /**
     * Adds one to the number shown in the field, not the stored one; setText then fires the row's
     * watcher, which saves it on the batch.
     */
    fun incrementQuantity(viewHolder: BatchViewHolder) {
        val editText = viewHolder.binding.quantityLayout.quantityInput
        editText.setText(StringUtils.formatNumber((StringUtils.parseDouble(editText.text?.toString()) + 1)))
    }

    /**
     * The batch rows to hand back; with [onlyWithQuantity] only the rows given a quantity (in the
     * adapter's quantity mode) above zero.
     */
    fun getBatches(onlyWithQuantity: Boolean): ArrayList<BatchDetails> =
        if (onlyWithQuantity) batches.filterTo(ArrayList()) { (it.getQuantity(outQuantityMode) ?: 0.0) > 0.0 } else ArrayList(batches)

    /**
     * Batches without an id are skipped, so the result can be shorter than the list; order follows
     * the list.
     */
    fun getBatchIds(): ArrayList<String> {
        val ids = ArrayList<String>()
        batches.forEach { it.batch_id?.let { it1 -> ids.add(it1) } }
        return ids
    }

    /**
     * The stroke is blue while the field has focus and grey otherwise, and it is drawn only when
     * the background is a GradientDrawable.
     */
    fun updateBatchNumberBorder(viewHolder: BatchViewHolder) {

        val binding = viewHolder.binding

        val colorResId =
            if (binding.batchInNumber.isFocused) {
                R.color.zb_link_blue
            } else {
                R.color.zb_grey_30
            }
        (binding.batchInNumber.background as? GradientDrawable)?.let { gradientDrawable ->
            val strokeColor = ContextCompat.getColor(binding.batchInNumber.context, colorResId)
            gradientDrawable.setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * Same rule as the batch-number border, except that focus is read from the quantity input
     * while the stroke goes on its container.
     */
    fun updateQuantityBorder(viewHolder: BatchViewHolder) {
        val binding = viewHolder.binding

        val colorResId =
            if (binding.quantityLayout.quantityInput.isFocused) {
                R.color.zb_link_blue
            } else {
                R.color.zb_grey_30
            }
        (binding.quantityLayout.quantityContainer.background as? GradientDrawable)?.let { gradientDrawable ->
            val strokeColor = ContextCompat.getColor(binding.quantityLayout.quantityContainer.context, colorResId)
            gradientDrawable.setStroke(strokeWidth, strokeColor)
        }
    }

    companion object {

        // Destination batch is editable when new batches are allowed in transfer orders or the batch itself allows it
        fun canEditBatch(batch: BatchDetails?): Boolean {
            // A null batch is not editable on its own, so only the global flag can make it true.
            return TrackingHelper.canAllowNewBatchInTransferOrder ||
                    (batch?.can_edit_destination_batch ?: false)
        }

        /**
         * Copies the fields of batch into the row at position, or into a new row when position is
         * -1. It then notifies the adapter and refreshes the balance and empty-state views.
         */
        fun upsertBatch(adapter: GalleLiaAdapter, position: Int, batch: BatchDetails) {
            val outQuantityMode = adapter.outQuantityMode
            val state = adapter.state
            val batches = adapter.batches

            // A position out of range yields null, and then nothing is changed or notified.
            val existingBatch = if (position != -1) batches.getOrNull(position) else BatchDetails()
            if (existingBatch != null) {
                existingBatch.batch_number = batch.batch_number
                existingBatch.expiry_date_formatted = batch.expiry_date_formatted
                existingBatch.expiry_date = batch.expiry_date
                existingBatch.batch_in_id = batch.batch_in_id
                existingBatch.external_batch_number = batch.external_batch_number
                existingBatch.balance_quantity = batch.balance_quantity
                existingBatch.balance_quantity_unit = batch.balance_quantity_unit
                existingBatch.manufacturer_date = batch.manufacturer_date
                existingBatch.manufacturer_date_formatted = batch.manufacturer_date_formatted
                existingBatch.batch_id = batch.batch_id
                existingBatch.batch_out_id = batch.batch_out_id
                existingBatch.balance_picked_quantity = batch.balance_picked_quantity
                existingBatch.batch_custom_fields = batch.batch_custom_fields

                // In out mode, an empty quantity is filled with the smaller of the batch's
                // available balance and the remaining need. The picked balance is used in picked
                // mode. With 5 remaining, a balance of 3 gives 3 and a balance of 8 gives 5.
                // Nothing is filled when nothing remains or the balance is not positive.
                if (outQuantityMode) {
                    val remainingQuantity = adapter.getQuantityTotals().first
                    // A quantity the user already entered is kept, because filling happens only
                    // when out_quantity is empty.
                    if (!StringUtils.isNotEmpty(existingBatch.out_quantity, true)) {
                        if (remainingQuantity > 0
                            && ((if (adapter.pickedMode) batch.balance_picked_quantity else batch.balance_quantity)
                                ?: 0.0) > 0
                        )
                            existingBatch.out_quantity =
                                if ((if (adapter.pickedMode) batch.balance_picked_quantity else batch.balance_quantity) ?: 0.0 < remainingQuantity) (if (adapter.pickedMode) batch.balance_picked_quantity else batch.balance_quantity) else remainingQuantity
                    }
                } else {
                    if (batch.batch_id.isNullOrBlank())
                        existingBatch.in_quantity = batch.in_quantity
                }

                val isTransferOrder: Boolean = adapter.moduleName == "transfer_orders"
                // For transfer orders where the batch cannot be edited, any batch-in number is
                // cleared.
                if (isTransferOrder && !canEditBatch(batch)) {
                    existingBatch.batch_in_number_id = null
                    existingBatch.batch_in_number = ""
                }

                // A new row goes at the end; the list scrolls to it and asks for a rectangle as
                // tall as the list to be shown on screen.
                if (position == -1) {
                    batches.add(existingBatch)
                    adapter.notifyItemInserted(adapter.itemCount - 1)
                    state.binding?.batchList?.smoothScrollToPosition(adapter.itemCount - 1)
                    val heightOfScrollableView = state.binding?.batchList?.height ?: 0
                    val targetRect = Rect(0, 0, 0, heightOfScrollableView)
                    state.binding?.batchList?.requestRectangleOnScreen(targetRect, false)
                } else {
                    batches[position] = existingBatch
                    adapter.notifyItemChanged(position)
                }

                // The balance is recomputed only when the row ended up with a quantity.
                if (existingBatch.getQuantity(outQuantityMode) != null)
                    adapter.updateBalanceViews()

                // A count of one means this row is the first, so the same empty/list switch as in
                // init is rerun.
                if (adapter.itemCount == 1) {
                    val visibility = state.binding?.emptyView?.visibility
                    if (batches.isEmpty()) {
                        state.binding?.emptyView?.visibility = VISIBLE
                        state.binding?.batchesLayout?.visibility = GONE
                        state.binding?.summaryLayout?.visibility = GONE
                        state.binding?.appBar?.setExpanded(true, true)
                    } else {
                        state.binding?.emptyView?.visibility = GONE
                        state.binding?.batchesLayout?.visibility = VISIBLE
                        state.binding?.summaryLayout?.visibility = VISIBLE
                    }
                    val visibilityNew = state.binding?.emptyView?.visibility
                    if (visibility != visibilityNew) {
                        state.binding?.container?.post(m(state, 2))
                    }
                }
            }
        }
    }

    interface PositionListener {
        /**
         * The default of -1 is the same value upsertBatch treats as a new row.
         */
        fun onPositionSelected(position: Int = -1)
    }

    /**
     * The holder keeps its current watchers so each rebind can detach them first; otherwise a
     * recycled row would gather watchers still writing into earlier batches.
     */
    class BatchViewHolder(@JvmField val binding: BatchDetailsDataBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        var quantityWatcher: TextWatcher? = null
        var batchNumberWatcher: TextWatcher? = null
    }
}
