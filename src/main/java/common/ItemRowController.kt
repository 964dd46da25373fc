/*
 * Binds the quantity controls of one item row (editable quantity field, border, increase and
 * decrease buttons) and pushes typed or stepped quantities into the shared view model. Binding
 * proceeds through bindRow, which installs a focus listener, one text watcher per field and the
 * two button listeners, all carrying the same row context (item id, cart line id, row index, mode
 * flags, callbacks). Typed input reaches applyQuantity through QuantityWatcher only while the
 * field is focused. The single-item mode updates the item's total quantity, while the cart mode
 * updates one matched line and recalculates totals and volume pricing. The textWatchers map is the
 * only state kept across binds.
 */
package common

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.StringUtils
import app.databinding.ItemPriceIncludeBinding
import databinding.QuantityLayoutBinding
import vellaTor.viewmodel.VellaTorViewModel
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class ItemRowController(@JvmField val viewModel: VellaTorViewModel) {

    /**
     * Converted once per controller and reused for every row border, so each stroke is 1dp wide
     * whatever the screen density.
     */
    private val strokeWidth = DensityUtils.dpToPx(1f)
    /**
     * Keys are held weakly, so an entry goes away once its EditText is collected; while the view
     * lives, a later bind finds and detaches the watcher installed by the previous bind.
     */
    val textWatchers = WeakHashMap<EditText, TextWatcher>()

    /**
     * A row whose quantity block was bound as a [QuantityLayoutBinding] (the cart row's
     * quantity_layout include, which carries the item_price_include views): bound as the
     * price/quantity binding this controller drives, with the row's quantity (the view the cart
     * adapter fills) as its quantity field.
     */
    fun bindRow(
        binding: QuantityLayoutBinding?,
        itemId: String?,
        cartLineId: String?,
        rowIndex: Int,
        isSingleItemFragment: Boolean,
        updateStock: Boolean,
        onQuantityChanged: (Int, LineItem) -> Unit,
        onTrackedSelect: (LineItem, Int) -> Unit
    ) = bindRow(
        binding?.let { ItemPriceIncludeBinding.bind(it.root, R.id.quantity) },
        itemId, cartLineId, rowIndex, isSingleItemFragment, updateStock, onQuantityChanged, onTrackedSelect
    )

    /**
     * A null binding makes the whole bind a no-op. Otherwise the existing watcher is swapped for a
     * new one so that exactly one watcher per field acts on stale or current row data.
     */
    fun bindRow(
        binding: ItemPriceIncludeBinding?,
        itemId: String?,
        cartLineId: String?,
        rowIndex: Int,
        isSingleItemFragment: Boolean,
        updateStock: Boolean,
        onQuantityChanged: (Int, LineItem) -> Unit,
        onTrackedSelect: (LineItem, Int) -> Unit
    ) {
        val rowBinding = binding ?: return
        val quantityEditText = rowBinding.quantityEditText

        // The second argument is the hasError flag, so in single-item mode the border is drawn in
        // the highlight colour even without focus.
        updateStroke(rowBinding, isSingleItemFragment)

        quantityEditText.onFocusChangeListener = QuantityFocusListener(
            rowBinding,
            this,
            itemId,
            cartLineId,
            rowIndex,
            onTrackedSelect,
            isSingleItemFragment,
            updateStock
        )

        // Drop the watcher left on this recycled field by an earlier bind
        textWatchers.remove(quantityEditText)?.let { previous ->
            quantityEditText.removeTextChangedListener(previous)
        }

        // Created fresh each bind because it captures rowIndex and the ids; reusing the previous
        // watcher would write into the row the view showed before recycling.
        val watcher = QuantityWatcher(
            rowIndex = rowIndex,
            binding = rowBinding,
            controller = this,
            itemId = itemId,
            cartLineId = cartLineId,
            onTrackedSelect = onTrackedSelect,
            onQuantityChanged = onQuantityChanged,
            updateStock = updateStock,
            isSingleItemFragment = isSingleItemFragment
        )
        quantityEditText.addTextChangedListener(watcher)
        // Recorded after attaching so the next bind of this same EditText can remove exactly this
        // instance.
        textWatchers[quantityEditText] = watcher

        rowBinding.increaseButton.setOnClickListener(ItemSelectClickListener(
            rowIndex,
            rowBinding,
            this,
            itemId,
            cartLineId,
            onTrackedSelect,
            onQuantityChanged,
            isSingleItemFragment
        ))

        rowBinding.decreaseButton.setOnClickListener(ItemDeferredClickListener(
            rowIndex,
            rowBinding,
            this,
            itemId,
            cartLineId,
            onTrackedSelect,
            onQuantityChanged,
            isSingleItemFragment
        ))
    }

    /**
     * Adds one to the current field value, writes it back and applies it directly instead of
     * relying on the watcher.
     */
    fun adjustQuantity(
        binding: ItemPriceIncludeBinding?,
        itemId: String?,
        cartLineId: String?,
        rowIndex: Int,
        isSingleItemFragment: Boolean,
        onQuantityChanged: (Int, LineItem) -> Unit
    ) {
        val rowBinding = binding ?: return
        val editText = rowBinding.quantityEditText
        // Focus is cleared before setText so QuantityWatcher, which ignores unfocused fields, does
        // not apply the same change a second time alongside the explicit applyQuantity call below.
        if (editText.hasFocus()) {
            viewModel.emitEvent("hide_keyboard")
            editText.clearFocus()
        }
        // Example: field text "2" parses to 2.0, next is 3.0, and the formatted result is written
        // back before being applied.
        val next = StringUtils.parseDouble(editText.text?.toString()) + 1
        editText.setText(StringUtils.formatNumber(next.toDouble()))
        applyQuantity(editText, itemId, cartLineId, rowIndex, isSingleItemFragment, onQuantityChanged)
    }

    /**
     * Border colour is blue when hasError is true or the quantity field has focus, grey otherwise.
     * A background that is not a GradientDrawable is left untouched.
     */
    fun updateStroke(binding: ItemPriceIncludeBinding?, hasError: Boolean) {
        val rowBinding = binding ?: return
        val stroke = rowBinding.inputBorder
        val colorRes = if (hasError || rowBinding.quantityEditText.isFocused) {
            R.color.zb_link_blue
        } else {
            R.color.zb_grey_30
        }
        val drawable = stroke.background as? GradientDrawable
        // mutate gives this view its own drawable state, so changing the stroke does not recolour
        // other views sharing the same background resource.
        drawable?.mutate()
        val mutable = drawable
        mutable?.setStroke(strokeWidth, ContextCompat.getColor(stroke.context, colorRes))
    }

    /**
     * Reads the field and writes the quantity into the view model, calling onQuantityChanged only
     * when the stored quantity actually changes.
     */
    fun applyQuantity(
        quantityEditText: EditText,
        itemId: String?,
        cartLineId: String?,
        rowIndex: Int,
        isSingleItemFragment: Boolean,
        onQuantityChanged: (Int, LineItem) -> Unit
    ) {
        val qty = StringUtils.parseDouble(quantityEditText.text.toString())

        // Single-item mode compares against the item's overall quantity and reports the item's
        // first line item. If the item has no lines, nothing is changed and the field error is
        // kept.
        if (isSingleItemFragment) {
            if (qty != viewModel.getItemQuantity(itemId)) {
                val firstLine = viewModel.getLineItemsForItem(itemId).firstOrNull() ?: return
                viewModel.reduceItemQuantity(itemId, qty)
                onQuantityChanged(rowIndex, firstLine)
            }
            // Cleared whether or not the quantity changed, once the value matches or has been
            // stored.
            quantityEditText.error = null
        } else {
            // A known cart line id selects that exact line; otherwise the last line for the item
            // id is used. When no line is found, nothing is changed and any field error stays.
            val lineIndex = if (cartLineId != null) {
                viewModel.indexOfCartLine(cartLineId)
            } else {
                viewModel.lineItems.indexOfLast { it.item_id == itemId }
            }
            if (lineIndex != -1) {
                val line = viewModel.lineItems.getOrNull(lineIndex) ?: return
                // The typed value is rounded per line before comparing, so input that rounds to
                // the stored quantity changes nothing and fires no callback.
                val newQty = VellaTorViewModel.roundQuantity(line, qty.toDouble())
                if (line.quantity != newQty) {
                    line.quantity = newQty
                    // Totals are recalculated before volume pricing, and the line is re-read at
                    // the same index after recalculation before pricing is applied to it.
                    viewModel.recalculateTotals(lineIndex)
                    viewModel.lineItems
                        .getOrNull(lineIndex)
                        ?.let { viewModel.applyVolumePricing(it, lineIndex) }
                    onQuantityChanged(rowIndex, line)
                }
                quantityEditText.error = null
            }
        }
    }

    /**
     * Applies typed quantities for one bound row. It holds the binding weakly so a pending watcher
     * does not keep a recycled row's views alive.
     */
    private class QuantityWatcher(
        private val rowIndex: Int,
        binding: ItemPriceIncludeBinding,
        private val controller: ItemRowController,
        private val itemId: String?,
        private val cartLineId: String?,
        private val onTrackedSelect: (LineItem, Int) -> Unit,
        private val onQuantityChanged: (Int, LineItem) -> Unit,
        private val updateStock: Boolean,
        private val isSingleItemFragment: Boolean
    ) : TextWatcher {

        private val bindingRef = WeakReference(binding)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            val binding = bindingRef.get() ?: return
            // Programmatic text updates on an unfocused field (adapter refills, button steps) are
            // ignored here; only user typing is applied.
            if (!binding.quantityEditText.isFocused) return
            val line = controller.viewModel.findLineItem(itemId, cartLineId) ?: return
            // Batch or serial tracked items are picked in a separate selection flow
            if (line.track_batch_number || line.track_serial_number) {
                // Clearing focus first makes the watcher ignore further edits in this field while
                // the tracked-item selection flow runs.
                binding.quantityEditText.clearFocus()
                onTrackedSelect(line, rowIndex)
            } else {
                controller.applyQuantity(
                    binding.quantityEditText,
                    itemId,
                    cartLineId,
                    rowIndex,
                    isSingleItemFragment,
                    onQuantityChanged
                )
            }
        }
    }
}
