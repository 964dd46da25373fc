/*
 * Lists taxes for overriding: each row shows a tax's name and an editable amount rounded to the
 * adapter's decimalPlaces. Each bind swaps the row's TaxAmountTextWatcher for a new one holding
 * the row's Tax, its position and this adapter. The watcher reaches the sheet through the fragment
 * field to update its list and totals.
 */
package com.zoho.invoice.modules.transactions.taxoverride

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.TaxOverrideLineItemBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.taxes.model.Tax
import java.math.RoundingMode

@StabilityInferred(parameters = 0)
class TaxOverrideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows to show; null gives an empty list, and the watcher writes typed amounts into these Tax
     * objects.
     */
    var taxes: ArrayList<Tax>? = null
    var decimalPlaces = 0
    var fragment: TaxOverrideBottomSheetFragment? = null

    class LineItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: TaxOverrideLineItemBinding? = null
        /**
         * The watcher currently attached to taxAmtValue, kept so the next bind can remove it.
         */
        var textWatcher: TextWatcher? = null
    }

    override fun getItemCount(): Int {
        return taxes?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LineItemViewHolder
        val tax = taxes?.get(position)
        holder.binding?.let { binding ->
            binding.taxAmt.text = tax?.tax_name
            // Display value, e.g. 3.456 with two decimal places shows as 3.46.
            val decimal = tax?.tax_amount?.setScale(decimalPlaces, RoundingMode.HALF_UP)
            // The old watcher is removed before setText and the new one added after, so filling
            // the field neither reaches the previous row's Tax nor triggers an update for this
            // one.
            holder.textWatcher?.let { binding.taxAmtValue.removeTextChangedListener(it) }
            binding.taxAmtValue.setText(String.format(decimal.toString()))
            val pos = holder.adapterPosition
            val watcher = TaxAmountTextWatcher(holder, pos, tax, this)
            binding.taxAmtValue.addTextChangedListener(watcher)
            holder.textWatcher = watcher
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tax_override_line_item_layout, parent, false)
        // Tracks the view being looked up so a missing one can be reported
        var missingId = R.id.divider
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.tax_amt
            val taxAmt = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_amt)
            if (taxAmt != null) {
                missingId = R.id.tax_amt_value
                val taxAmtValue = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.tax_amt_value)
                if (taxAmtValue != null) {
                    // The inflated root is cast to LinearLayout, so a different root type throws
                    // ClassCastException.
                    val layout = view as LinearLayout
                    val binding = TaxOverrideLineItemBinding(layout, taxAmtValue, taxAmt)
                    val holder = LineItemViewHolder(layout)
                    holder.binding = binding
                    return holder
                }
            }
        }
        // missingId holds the last id looked up, so the message names the first required view that
        // is absent in check order; divider is only checked to exist and is not kept.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
