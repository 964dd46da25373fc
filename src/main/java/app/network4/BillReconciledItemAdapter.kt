/*
 * Renders each LineItem as a row whose layout depends on the violation type fixed when the adapter
 * is built. The sheet fills items and calls notifyDataSetChanged. Each holder receives the
 * context, the violation type and the sheet, and binding chooses between a quantity-and-total view
 * and a rate-comparison view.
 */
package app.network4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BillReconciledLineItemRowBinding
import app.retail.batch.ActionClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType

class BillReconciledItemAdapter(
    val context: Context,
    val violationType: ViolationType,
    val callback: BillReconciledDetailsSheet
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, because the owner replaces the contents directly and then notifies;
     * getItemCount reports its size.
     */
    val items = ArrayList<LineItem>()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only LineItemViewHolder instances are created below, so this cast holds; any other
        // holder type would throw ClassCastException.
        holder as LineItemViewHolder
        val lineItem = items[position]
        with(holder.binding) {
            itemName.text = lineItem.name
            accountType.text = "${holder.context.getString(R.string.account)}: ${lineItem.account_name}"
            val isRateTypeViolation = holder.violationType == ViolationType.RATE_MISMATCH
            quantityRate.visibility = if (isRateTypeViolation) View.GONE else View.VISIBLE
            totalAmount.visibility = if (isRateTypeViolation) View.GONE else View.VISIBLE
            mismatchRateDetailsLayout.visibility = if (isRateTypeViolation) View.VISIBLE else View.GONE
            // Non-rate rows show, for example, quantity 2, unit "pcs" and rate "10.00" as "2 pcs x
            // 10.00", then return early, so their open-PO button never gets a listener.
            if (!isRateTypeViolation) {
                quantityRate.text = "${lineItem.quantity} ${lineItem.unit} x ${lineItem.rate_formatted}"
                totalAmount.text = lineItem.item_total_formatted
                return
            }
            billRateAmount.text = lineItem.rate_formatted
            poRateAmount.text = lineItem.poRateFormatted
            diffAmount.text = lineItem.rateDiffFormated
            // Shared click listener; 4 selects the "open purchase order" action for this item
            openPoTxtBtn.setOnClickListener(
                ActionClickListener(
                    4,
                    lineItem,
                    holder,
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LineItemViewHolder(
            binding = BillReconciledLineItemRowBinding.inflate(
                LayoutInflater.from( parent.getContext() ), parent, false),
            callback = callback,
            context = context,
            violationType = violationType
        )
    }

    /**
     * Carries the context and violation type that binding reads, so each row uses the same values
     * as the adapter.
     */
    class LineItemViewHolder(
        val binding: BillReconciledLineItemRowBinding,
        callback: BillReconciledDetailsSheet,
        val context: Context,
        val violationType: ViolationType
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Typed as the interface the sheet implements, so the row action reaches it only through
         * openPurchaseOrder.
         */
        val callback: GatewayNameCallback = callback
    }
}
