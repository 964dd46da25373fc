/*
 * Turns a scanned barcode into cart actions: it either splits a configured embedded barcode into
 * named fields or searches by the raw code, then decides from the search results how the item is
 * added. onBarcodeScanned checks the register, parses, applies non-item fields such as discounts
 * and salesperson at once, and starts a search in RetailItemViewModel. scanItemFromState reads
 * that search's result and hands it to handleScannedItem. handleScannedItem either adds the item
 * through VellaTorViewModel or opens a bottom sheet to ask for a serial, a batch or an item.
 * pendingBarcodeData carries an embedded quantity from the scan to the later add, and is cleared
 * once read.
 */
package barcodeScan.util

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import barcodeScan.BatchSelectionBottomSheet
import barcodeScan.ItemSelectionBottomSheet
import app.bottomsheet.BottomSheetFragment
import cart.viewmodel.RetailCartViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import common.ui.BaseItemSelectionFragment
import app.barcode.BarcodeSettingsView
import item.data.model.ItemListDetails
import item.ui.viewmodel.RetailItemViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vellaTor.viewmodel.VellaTorViewModel

class RetailBarcodeProcessor(
    val fragment: BaseItemSelectionFragment,
    val itemViewModel: RetailItemViewModel,
    internal val commonViewModel: VellaTorViewModel,
    private val retailCartVM: RetailCartViewModel,
    private val embeddedBarcodeConfig: BarcodeSettingsView?
) {
    // Fields parsed from the last embedded barcode, consumed when the matching item is added
    private var pendingBarcodeData: HashMap<String, String?>? = null

    /**
     * Called when a scan cannot go on: the register is not ready, or an embedded barcode has no
     * item identifier and no salesperson.
     */
    var fallbackAction: (() -> Unit)? = null

    var scanCallback: (() -> Unit)? = null

    fun onBarcodeScanned(barcode: String) {
        // Scans are refused until the register is ready; which of two warnings is shown depends on
        // registerSessionActive.
        if (!commonViewModel.registerReady) {
            Toast.makeText(
                fragment.context,
                fragment.getString(
                    if (commonViewModel.registerSessionActive) {
                        R.string.zb_open_register_warning_message
                    } else {
                        R.string.zb_register_onHold_warning_message
                    }
                ),
                Toast.LENGTH_LONG
            ).show()
            fallbackAction?.invoke()
            return
        }

        // Clears the previous scan's fields so an old embedded quantity is never applied to this
        // scan's item.
        pendingBarcodeData = null
        val parsed = parseEmbeddedBarcode(barcode)

        if (parsed != null) {
            // Discounts and salesperson are applied before and apart from the item lookup, so they
            // take effect even when no item is found.
            applyNonItemEmbeddedBarcodeData(parsed)
            // The Elvis chain takes the first non-null field in this order, so ITEMNAME wins over
            // SKU, SKU over EAN, and so on down to BATCH.
            val identifierField = parsed["ITEMNAME"] ?: parsed["SKU"] ?: parsed["EAN"] ?: parsed["UPC"] ?: parsed["ISBN"] ?: parsed["SERIAL"] ?: parsed["BATCH"]
            if (!StringUtils.isNotEmpty(identifierField)) {
                // A barcode that only sets a salesperson is a valid scan, so the fallback runs
                // only when no salesperson was embedded either.
                if (parsed["SALESPERSON"] == null) fallbackAction?.invoke()
                return
            }
            pendingBarcodeData = parsed
            // The parsed fields are kept so the quantity can be read in handleScannedItem once the
            // search result arrives.
            itemViewModel.searchItemsByBarcode(null, parsed)
            return
        }
        itemViewModel.searchItemsByBarcode(barcode)
    }

    /**
     * Must run after the search from onBarcodeScanned has updated uiState and cursor. An exact
     * match wins. Otherwise the cursor row count decides: 0 shows "not found", 1 uses that row,
     * and 2 or more open the item picker.
     */
    fun scanItemFromState(onItemScanned: ((ItemListDetails) -> Unit)?) {
        val uiState = itemViewModel.uiState.value
        val exactMatch = uiState.selectItem
        val itemListSize = itemViewModel.cursor?.count ?: 0

        when {
            exactMatch != null -> handleScannedItem(exactMatch, onItemScanned)

            itemListSize == 0 -> showSelectionSheet(
                title = fragment.getString(R.string.zb_item_not_found),
                description = fragment.getString(R.string.zb_item_not_found_desc),
                buttonText = fragment.getString(R.string.zb_scan_item),
                isItemSheet = false
            )

            itemListSize == 1 -> {
                val cursor = itemViewModel.cursor
                // moveToFirst returning false leaves singleItem null, and then nothing happens.
                val singleItem = cursor?.takeIf { it.moveToFirst() }?.let { ItemListDetails(it, true) }
                if (singleItem != null) {
                    handleScannedItem(singleItem, onItemScanned)
                }
            }

            itemListSize > 1 -> showSelectionSheet(isItemSheet = true, title = "", description = "", buttonText = "")
        }
    }

    /**
     * The listeners are tied to the view lifecycle, so this must be called again each time the
     * fragment's view is recreated. Each listener gets this processor so it can pass the chosen
     * item back through it.
     */
    fun registerResultListeners(onItemScanned: (ItemListDetails) -> Unit) {
        val fm = fragment.childFragmentManager
        fm.setFragmentResultListener(ITEM_SELECTION_REQUEST_KEY, fragment.viewLifecycleOwner, ItemSelectionListener(this, onItemScanned))
        fm.setFragmentResultListener(BATCH_SELECTION_REQUEST_KEY, fragment.viewLifecycleOwner, BatchSelectionListener(this, onItemScanned))
    }

    fun handleScannedItem(item: ItemListDetails, onItemScanned: ((ItemListDetails) -> Unit)?) {
        // Items without serial or batch tracking go straight to addTrackedItem. Tracked items need
        // a scanned serial or a single batch before addScannedItem.
        if (item.track_batch_number.not() && item.track_serial_number.not()) {
            val selectedItemId = item.item_id
            // The pending data is read once and then cleared. A missing or non-numeric QUANTITY
            // gives null, so no quantity override is passed.
            val scannedQuantity = pendingBarcodeData?.let { data ->
                pendingBarcodeData = null
                data["QUANTITY"]?.toDoubleOrNull()
            }
            commonViewModel.addTrackedItem(selectedItemId, overrideQuantity = scannedQuantity)
        } else {
            // A serial-tracked item found by a non-serial code still needs its serial, so the user
            // is asked to scan it.
            if (item.track_serial_number && item.scannedSerialNumber == null) {
                showSelectionSheet(
                    title = fragment.getString(R.string.zb_serial_item_found_text),
                    description = fragment.getString(R.string.zb_serial_item_found_desc),
                    buttonText = fragment.getString(R.string.zb_scan_serial),
                    isItemSheet = false
                )
                return
            }

            if (item.track_batch_number) {
                val batches = item.batches.orEmpty()
                when {
                    batches.isEmpty() -> {
                        showSelectionSheet(
                            title = fragment.getString(R.string.zb_batch_item_found_text),
                            description = fragment.getString(R.string.zb_batch_item_found_desc),
                            buttonText = fragment.getString(R.string.zb_scan_batch),
                            isItemSheet = false
                        )
                        return
                    }

                    // With several batches the choice is left to BatchSelectionBottomSheet. The
                    // item is stored as pendingBatchSelectionItem so the batch result can be
                    // matched to it. A sheet that is already visible is not opened a second time.
                    batches.size > 1 -> {
                        val fm = fragment.childFragmentManager
                        val existing = fm.findFragmentByTag("batch_selection_bottom_sheet")
                        if (existing != null && existing.isVisible) return

                        if (item.batches?.isNotEmpty() == true) {
                            itemViewModel.mutableUiState.update { it.copy(pendingBatchSelectionItem = item) }
                            BatchSelectionBottomSheet().apply {
                                arguments = bundleOf("batches" to item.batches)
                            }.show(fm, "batch_selection_bottom_sheet")
                        }
                        return
                    }
                }
            }

            // Reached for serial items with a scanned serial, or batch items with exactly one
            // batch.
            val scannedQuantity = pendingBarcodeData?.let { data ->
                pendingBarcodeData = null
                data["QUANTITY"]?.toDoubleOrNull()
            }
            val added = commonViewModel.addScannedItem(item, overrideQuantity = scannedQuantity)
            // addScannedItem returning false is reported as a duplicate serial, naming the scanned
            // serial number.
            if (!added) {
                showSelectionSheet(
                    title = fragment.getString(R.string.zb_serial_already_added),
                    description = fragment.getString(R.string.zb_serial_duplication_desc, item.scannedSerialNumber),
                    buttonText = fragment.getString(R.string.zb_scan_item),
                    isItemSheet = false
                )
                return
            }
        }
        // Runs only after a successful add; every prompt path above returns early.
        onItemScanned!!.invoke(item)
    }

    private fun applyNonItemEmbeddedBarcodeData(data: Map<String, String?>) {
        // Does nothing without an open transaction or an attached context.
        val transaction = commonViewModel.transactionDetails ?: return
        val ctx = fragment.context ?: return

        if (commonViewModel.hasEntityDiscount()) {
            data["PERCDISC"]?.let { percDisc ->
                if (StringUtils.isValidNumber(percDisc.trim().removeSuffix("%").trim(), false)) {
                    transaction.discount = percDisc
                    commonViewModel.recalculateTotals(updateReferenceVersion = false)
                    InvoiceUtil.showToast(ctx, fragment.getString(R.string.zb_discount_applied_success))
                } else {
                    InvoiceUtil.showToast(ctx, fragment.getString(R.string.zb_discount_applied_failure))
                }
            }
            // Runs after PERCDISC, so when a barcode has both, the flat amount overwrites the
            // percentage.
            data["FLATDISC"]?.let { amountDisc ->
                if (StringUtils.isValidNumber(amountDisc, false)) {
                    transaction.discount = amountDisc
                    commonViewModel.recalculateTotals(updateReferenceVersion = false)
                    InvoiceUtil.showToast(ctx, fragment.getString(R.string.zb_discount_applied_success))
                } else {
                    InvoiceUtil.showToast(ctx, fragment.getString(R.string.zb_discount_applied_failure))
                }
            }
        }
        data["SALESPERSON"]?.let { salesperson ->
            fragment.lifecycleScope.launch {
                commonViewModel.applyEmbeddedSalesperson(salesperson, ctx)
            }
        }
    }

    /**
     * Returns null when no config is present, prefixes are turned off, or the code does not start
     * with the configured identifier. In all those cases the raw code is searched as it is.
     */
    private fun parseEmbeddedBarcode(raw: String): HashMap<String, String?>? {
        val cfg = embeddedBarcodeConfig ?: return null
        if (!cfg.barcodePrefixes.value) return null
        val identifier = cfg.embeddedBarcode.value?.embeddedBarcodeIdentifier ?: ""
        if (!raw.startsWith(identifier)) return null
        val payload = raw.removePrefix(identifier)
        val fields = LinkedHashMap<String, String>()

        // Each field starts with a configured prefix and ends after its fixed length or at the delimiter
        var pos = 0
        while (pos < payload.length) {
            val remainder = payload.substring(pos)
            // firstOrNull makes earlier configured prefixes win when several match. A field name
            // already filled is skipped, so each field is read at most once.
            val matchedPrefix = cfg.embeddedPrefixes.value
                .firstOrNull {
                    it.prefix != null && it.fieldName != null &&
                        it.fieldName!! !in fields && remainder.startsWith(it.prefix!!)
                }

            if (matchedPrefix != null) {
                val p = matchedPrefix.prefix ?: ""
                val f = matchedPrefix.fieldName
                if (f == null) {
                    pos++
                    continue
                }
                // A positive valueLength means a fixed-width value. Otherwise the value runs to
                // the next delimiter or to the end.
                val fixedLen = matchedPrefix.valueLength?.toIntOrNull()?.takeIf { it > 0 }
                val valueStart = pos + p.length
                when {
                    fixedLen != null -> {
                        // The width is cut at the end of the payload. For example, prefix "01"
                        // with length 5 on "01ABC" gives "ABC", and pos ends at 5.
                        val valueLen = minOf(fixedLen, payload.length - valueStart)
                        if (valueLen > 0) {
                            fields[f] = payload.substring(valueStart, valueStart + valueLen)
                            pos = valueStart + valueLen
                        } else pos = valueStart + 1
                    }
                    else -> {
                        // If the delimiter resolves to "|", then prefix "Q" on "Q12|01..." gives
                        // "12", and pos moves just past the "|".
                        val delimIdx = payload.indexOf(cfg.resolveDelimiter(), valueStart)
                        if (delimIdx >= 0) {
                            fields[f] = payload.substring(valueStart, delimIdx)
                            pos = delimIdx + cfg.resolveDelimiter().length
                        } else {
                            fields[f] = payload.substring(valueStart)
                            pos = payload.length
                        }
                    }
                }
            } else {
                // Unknown segment: skip to the next delimiter
                val delimIdx = payload.indexOf(cfg.resolveDelimiter(), pos)
                if (delimIdx >= 0) {
                    pos = delimIdx + cfg.resolveDelimiter().length
                } else {
                    pos = payload.length
                }
            }
        }

        // QUANTITY and PRICE are always present in the result as the text of their scaled values.
        // The other keys may map to null.
        val parsedQty = BarcodeSettingsView.parseScaledValue(cfg.quantityDecimalPlaces.value, fields["QUANTITY"])
        val parsedPrice = BarcodeSettingsView.parseScaledValue(cfg.delimiterMap.value, fields["PRICE"])
        return hashMapOf(
            "SKU" to fields["SKU"],
            "EAN" to fields["EAN"],
            "UPC" to fields["UPC"],
            "ISBN" to fields["ISBN"],
            "ITEMNAME" to fields["ITEMNAME"],
            "QUANTITY" to parsedQty.toString(),
            "PRICE" to parsedPrice.toString(),
            "UNIT" to fields["UNIT"],
            "BATCH" to fields["BATCH"],
            "SERIAL" to fields["SERIAL"],
            "SALESPERSON" to fields["SALESPERSON"],
            "PERCDISC" to fields["PERCDISC"],
            "FLATDISC" to fields["FLATDISC"]
        )
    }

    /**
     * Each sheet kind is keyed by a fragment tag, and a sheet that is still visible blocks a new
     * one of the same kind. So a second error while one is showing is dropped. The item sheet
     * ignores the text arguments.
     */
    private fun showSelectionSheet(
        title: String,
        description: String,
        buttonText: String,
        isItemSheet: Boolean
    ) {
        val fm = fragment.childFragmentManager
        if (isItemSheet) {
            val existing = fm.findFragmentByTag("item_selection_bottom_sheet")
            if (existing?.isVisible == true) return
            ItemSelectionBottomSheet().show(fm, "item_selection_bottom_sheet")
        } else {
            val existing = fm.findFragmentByTag("error_bottom_sheet")
            if (existing?.isVisible == true) return
            BottomSheetFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "description" to description,
                    "button_text" to buttonText
                )
            }.show(fm, "error_bottom_sheet")
        }
    }

    /**
     * Fragment result listeners registered under these keys receive results posted under the same
     * keys.
     */
    companion object {
        internal const val ITEM_SELECTION_REQUEST_KEY = "item_selection_result"
        internal const val BATCH_SELECTION_REQUEST_KEY = "batch_selection_result"
    }
}
