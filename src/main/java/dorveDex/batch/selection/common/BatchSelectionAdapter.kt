/*
 * Shows a possibly null list of BatchDetails as rows inflated from
 * batch_selection_line_item_layout, and passes the same constructor flags to every row's binding.
 * Each holder gets a reference back to this adapter when it is created. On bind, the row's
 * custom-fields area is shown or hidden, and its button reports taps to listener. When isLastItem
 * is set, rows also get a rounded outline background and 16dp/8dp margins.
 */
package dorveDex.batch.selection.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import batchselection.BatchSelectionViewHolder
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import databinding.BatchDetailsBinding
import app.einvoice.TrackingHelper

class BatchSelectionAdapter(
    val batches: ArrayList<BatchDetails>?,
    val isSelectable: Boolean,
    val isCheckable: Boolean = false,
    val isHighlighted: Boolean = false,
    val isLastItem: Boolean = false
) :
    RecyclerView.Adapter<BatchSelectionViewHolder>() {

    /**
     * onBatchInfoClicked has an empty default, so an implementer may handle only selection.
     */
    interface OnBatchClickListener {
        fun onBatchSelected(batch: BatchDetails?)
        fun onBatchInfoClicked(batch: BatchDetails?) {}
    }

    /**
     * Read when a custom-fields button is tapped, not at bind time, so it can be set after rows
     * are bound; while it is null, taps do nothing.
     */
    var listener: OnBatchClickListener? = null
    /**
     * Converted to pixels once per adapter and reused for each row's margins.
     */
    val horizontalMargin = DensityUtils.dpToPx(16f)
    val verticalMargin = DensityUtils.dpToPx(8f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchSelectionViewHolder {
        val binding = DataBindingUtil.inflate<BatchDetailsBinding>(LayoutInflater.from(parent.context),
            R.layout.batch_selection_line_item_layout, parent, false)
        val holder = BatchSelectionViewHolder(binding)
        holder.adapter = this
        return holder
    }

    override fun onBindViewHolder(holder: BatchSelectionViewHolder, position: Int) {
        // Null batches give a null batchDetails here, but getItemCount is then 0, so rows are not
        // bound.
        val batchDetails = batches?.get(position)
        holder.binding.setVariable(3, batchDetails)
        holder.binding.setVariable(31, isSelectable)
        holder.binding.setVariable(52, isCheckable)
        holder.binding.setVariable(51, isHighlighted)
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show its previous batch.
        holder.binding.executePendingBindings()
        handleBatchCFClick(holder, batchDetails)

        // The flag is fixed at construction, so either every row gets this styling or none does.
        if (isLastItem) {
            holder.itemView.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.zb_rounded_outline_with_ripple)
            // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for rows
            // the RecyclerView lays out.
            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = horizontalMargin
            params.marginEnd = horizontalMargin
            params.bottomMargin = verticalMargin
            params.topMargin = verticalMargin
            // Reassigning the params requests a new layout, so the changed margins take effect.
            holder.itemView.layoutParams = params
        }
    }

    override fun getItemCount(): Int {
        return batches?.size ?: 0
    }

    /**
     * With batch automation off, the area is always hidden. With it on, the area shows only when
     * the batch has displayable custom fields, and a null batch counts as having none. The click
     * listener is set on every bind, so it captures this row's batch rather than the one a
     * recycled holder last showed.
     */
    private fun handleBatchCFClick(itemViewHolder: BatchSelectionViewHolder, batchDetails: BatchDetails?) {
        if (TrackingHelper.isBatchAutomationEnabled) {
            val binding = itemViewHolder.binding
            if (batchDetails?.hasDisplayableCustomFields() == true) {
                binding.batchCLLayout.customFieldsView.visibility = View.VISIBLE
            } else {
                binding.batchCLLayout.customFieldsView.visibility = View.GONE
            }

            binding.batchCLLayout.customFieldsButton.setOnClickListener {
                listener?.onBatchInfoClicked(batchDetails)
            }
        } else {
            itemViewHolder.binding.batchCLLayout.customFieldsView.visibility = View.GONE
        }
    }
}
