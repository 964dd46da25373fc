/*
 * Keeps a row's batch quantity in step with its text field: after each edit the text is parsed,
 * stored on the batch at the holder's current position, and the adapter's balance summary is
 * refreshed.
 */
package app.click.handlers

import android.text.Editable
import android.text.TextWatcher
import app.click.handlers.GalleLiaAdapter.BatchViewHolder
import com.zoho.invoice.util.StringUtils

class GalleLiaWatcher(val adapter: GalleLiaAdapter, val holder: BatchViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // NO OP
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // NO OP
    }

    override fun afterTextChanged(s: Editable) {
        val outQuantityMode = adapter.outQuantityMode
        val quantityEditText = holder.binding.quantityLayout.quantityInput
        val updatedQuantity = StringUtils.parseDouble(quantityEditText.text.toString())
        val batch = adapter.batches.getOrNull(holder.adapterPosition)
        // Storing and refreshing happen only when the parsed value differs from the stored one;
        // with no batch at the position, the write is skipped but the balance is still refreshed.
        if (batch?.getQuantity(outQuantityMode) != updatedQuantity) {
            batch?.setQuantity(updatedQuantity, outQuantityMode)
            adapter.updateBalanceViews()
        }
        quantityEditText.error = null
    }
}
