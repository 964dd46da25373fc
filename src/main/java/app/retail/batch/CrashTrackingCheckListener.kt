package app.retail.batch

import android.view.View
import com.zoho.invoice.util.StringUtils

/**
 * The decrease button of a batch row: takes one off the typed quantity, never below zero; a
 * quantity that reaches zero unselects the batch (setQuantityText hides its box).
 */
class CrashTrackingCheckListener(
    private val adapter: BatchAdapter,
    private val holder: BatchAdapter.LineViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentQty = StringUtils.parseDouble(holder.binding.quantityLayout.quantityInput.text?.toString())
        val newQty = if (currentQty > 1.0) currentQty - 1 else 0.0
        adapter.setQuantityText(holder, StringUtils.formatDecimalPlaces(newQty))
    }
}
