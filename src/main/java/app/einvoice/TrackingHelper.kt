/*
 * Gathers the rules and screen text for batch, serial-number and storage-location tracking on
 * transaction line items in one shared singleton. Module strings such as "invoices" or
 * "transfer_orders" drive the decisions: the isXRequired checks and isStorageLocationApplicable
 * decide which kind of tracking a line item needs. The summary methods turn selected batches,
 * serials or storages into counted text, and the bind methods put that text and click handlers
 * onto section views. Validation methods compare picked totals with line quantities and report a
 * mismatch either inline through showErrorText or in a dialog. Settings flags are read from the
 * "ServicePrefs" preferences when the object is first touched, and two lazily filled caches hold
 * location and entity-field data read from the local database.
 */
package app.einvoice

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.core.content.ContextCompat
import app.databinding.IncludedRowBinding
import app.databinding.DorveDexBinding
import app.telvevan.TransactionTaxHelper.getRelatedTableName
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.items.dorveDex.StorageDetails
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import java.math.BigDecimal

object TrackingHelper{
    /**
     * Read once from "ServicePrefs" when the object initialises; as a var it keeps that snapshot
     * unless other code assigns it. When true, section titles stay unformatted and the batch,
     * serial and quantity validators switch to their lenient checks.
     */
    @JvmField
    var advancedTrackingOptional: Boolean = loadAdvancedTrackingOptional()
    /**
     * Snapshot of "can_restrict_new_batch_in_return", false when the preference is absent.
     */
    @JvmField
    var canRestrictNewBatchInReturn: Boolean = loadCanRestrictNewBatchInReturn()
    /**
     * Snapshot of "can_allow_new_batch_in_transfer_order", false when the preference is absent.
     */
    @JvmField
    var canAllowNewBatchInTransferOrder: Boolean = loadCanAllowNewBatchInTransferOrder()
    /**
     * Snapshot of "is_serial_number_return_validation_enabled", false when the preference is
     * absent.
     */
    @JvmField
    var isSerialNumberReturnValidationEnabled: Boolean = loadIsSerialNumberReturnValidationEnabled()
    /**
     * True only when both the automation and the batch-tracking preferences are set; see
     * loadBatchAutomationEnabled.
     */
    @JvmField
    var isBatchAutomationEnabled: Boolean = loadBatchAutomationEnabled()
    /**
     * Cache for findEntityField, empty until the first lookup loads it; an empty load leaves it
     * empty, so the next lookup queries again.
     */
    @JvmField
    var entityFields: java.util.ArrayList<EntityFields> = java.util.ArrayList()
    /**
     * Maps a location id to its storage-enabled flag, filled by isStorageLocationEnabled on a call
     * that finds it empty; nothing in this object clears it, so later location changes are not
     * seen.
     */
    @JvmField
    val storageLocationEnabledMap = HashMap<String, Boolean>()

    @JvmStatic
    fun isStorageSelectionPending(
        lineItem: LineItem?,
        module: String?
    ): Boolean {
        // Receiving-type modules count as pending whenever the line item has no storages, a null
        // line item or null list included.
        if (module == "bills" || module == "credit_notes" || module == "sales_return_receive" || module == "purchase_receives") {
            val storages = lineItem?.storages
            return storages == null || storages.isEmpty()
        }
        if (module == "transfer_orders" && null == "destination_warehouse") {
            val toStorages = lineItem?.to_storages
            return toStorages == null || toStorages.isEmpty()
        }
        return false
    }

    @JvmStatic
    fun isQuantityNotMultiple(
        quantity: Int,
        multiplier: Double?
    ): Boolean {
        // The Int goes through Double and its string, so 5 becomes BigDecimal 5.0 with an exact
        // decimal form.
        val quantityValue =
            BigDecimal(quantity.toDouble().toString())
        val effectiveMultiplier = multiplier ?: 1.0
        // A null multiplier means 1.0, and zero or a negative value falls back to ONE, so
        // remainder never divides by zero. Going through toString keeps 0.5 as exactly 0.5 rather
        // than the binary expansion that BigDecimal(double) would give.
        val factorValue =
            if (effectiveMultiplier > 0.0) {
                BigDecimal(effectiveMultiplier.toString())
            } else {
                BigDecimal.ONE
            }
        // Example: quantity 5 with multiplier 2.0 leaves 1.0, so true; with 0.5 the remainder is
        // zero, so false. compareTo ignores scale, so 0.0 and 0 both count as zero.
        return quantityValue.remainder(factorValue).compareTo(BigDecimal.ZERO) != 0
    }

    @JvmStatic
    fun validateDecimalQuantityInput(
        baseActivity: BaseActivity,
        quantityField: RobotoRegularEditText?
    ): Boolean {
        // A null field passes without any check.
        if (quantityField != null) {
            val formattedQuantity =
                quantityField.text?.toString()?.let {
                StringUtils.formatQuantity(it)
        }
            // Any dot in the formatted text is refused: the field takes focus, shows the error and
            // the method returns false; otherwise an earlier error is cleared before returning
            // true.
            if (formattedQuantity != null && formattedQuantity.contains(".")) {
                quantityField.requestFocus()
                quantityField.error =
                    baseActivity.getString(R.string.quantity_decimal_error_message)
                return false
            }
            quantityField.error = null
        }
        return true
    }

    @JvmStatic
    fun isStorageLocationEnabled(locationId: String?): Boolean {
        // Loads from "all_stock_locations" only while the map is empty; if the read yields no
        // locations the map stays empty and every call reads the database again.
        if (storageLocationEnabledMap.isEmpty()) {
            val databaseAccessor =
                DatabaseAccessor(InvoiceUtil.getAppContext())
            val locations =
                databaseAccessor.getObjectArrayFromDB(
                    "all_stock_locations"
                ) as? java.util.ArrayList<WarehouseLocation>
            locations?.forEach { location ->
                val locationIdValue = location.locationId
                // Locations without an id are skipped, so they can never be looked up.
                if (locationIdValue != null) {
                    storageLocationEnabledMap[locationIdValue] =
                        location.isStorageLocationEnabled
                }
            }
        }
        // Empty, null or unknown ids all fall through to false.
        if (StringUtils.isNotEmpty(locationId)) {
            val isEnabled = locationId?.let { storageLocationEnabledMap[it] }
            if (isEnabled != null) {
                return isEnabled
            }
        }
        return false
    }

    @JvmStatic
    fun loadCanRestrictNewBatchInReturn(): Boolean {
        // Private-mode "ServicePrefs" file, read the same way by every load method; a missing key
        // reads as false.
        return InvoiceUtil.getAppContext()
            .getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            )
            .getBoolean(
                "can_restrict_new_batch_in_return",
                false
            )
    }

    @JvmStatic
    fun loadIsSerialNumberReturnValidationEnabled(): Boolean {
        return InvoiceUtil.getAppContext()
            .getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            )
            .getBoolean(
                "is_serial_number_return_validation_enabled",
                false
            )
    }

    @JvmStatic
    fun showErrorText(
        errorView: TextView,
        message: String
    ) {
        errorView.text = message
        errorView.visibility = View.VISIBLE
        // Posting defers the focus request until queued UI work has run, after the view has been
        // made visible above.
        errorView.post {
            errorView.requestFocus()
        }
    }

    @JvmStatic
    fun sendTrackingDetailsClickEvent(module: String?) {
        // Three modules get fixed analytics names; every other value, null included, goes through
        // getRelatedTableName.
        val analyticsName =
            when (module) {
                "transfer_orders" -> "transfer_order"
                "inventory_adjustments" -> "inventory_adjustment"
                "assembly" -> "composite_bundle"
                else -> getRelatedTableName(module)
            }
        TrackingUtils.trackEvent("tracking_details_click", analyticsName)
    }

    @JvmStatic
    fun sendTrackingSelectionEvent(
        eventName: String,
        module: String,
        selectedTrackingValue: String?
    ) {
        // The base event is always sent; "picked" and "returnable" add a second, specific event,
        // and any other value sends nothing more.
        TrackingUtils.trackEvent(eventName, module)
        if (!selectedTrackingValue.isNullOrEmpty()) {
            val selectionEvent =
                when (selectedTrackingValue) {
                    "picked" -> "picked_tracking_details_selection"
                    "returnable" -> "returnable_tracking_details_selection"
                    else -> null
                }
            if (selectionEvent != null) {
                TrackingUtils.trackEvent(selectionEvent, module)
            }
        }
    }

    @JvmStatic
    fun bindBatchSection(
        baseActivity: BaseActivity,
        sectionBinding: DorveDexBinding?,
        batchDetails: java.util.ArrayList<BatchDetails>?,
        unit: String?,
        isOutgoing: Boolean,
        onClick: (View, Boolean, String?) -> Unit,
        useStorageQuantity: Boolean,
        module: String?
    ) {
        sectionBinding?.sectionView?.visibility = View.VISIBLE
        val batchTitle = baseActivity.getString(R.string.zb_batches)
        // With optional tracking the title stays plain; otherwise it goes through
        // DensityUtils.formatTitle.
        sectionBinding?.titleView?.text =
            if (advancedTrackingOptional) {
                batchTitle
            } else {
                DensityUtils.formatTitle(
                    baseActivity,
                    batchTitle
                )
            }
        // An empty or null list shows the empty prompt with the add or select text from
        // getBatchSummaryText and hides the selected button.
        if (batchDetails.isNullOrEmpty()) {
            sectionBinding?.emptyContainer?.visibility = View.VISIBLE
            sectionBinding?.selectedButton?.visibility = View.GONE
            sectionBinding?.emptyText?.text =
                getBatchSummaryText(
                    baseActivity,
                    batchDetails,
                    unit,
                    isOutgoing,
                    useStorageQuantity,
                    module
                )
            // onClick receives (view, fromScanner, module): the prompt sends false and null, while
            // the scanner sends true with the module.
            sectionBinding?.emptyAction?.setOnClickListener { onClick(it, false, null) }
            // The scanner container is offered only for incoming sections, and the scanner view is
            // told the direction.
            sectionBinding?.scannerContainer?.visibility =
                if (isOutgoing) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            sectionBinding?.scannerView?.setScannerVisibility(isOutgoing)
            sectionBinding?.scannerView?.setOnClickListener {
                onClick(it, true, module)
            }
        } else {
            // With batches present, the summary moves onto the selected button, which opens the
            // same picker with false and null.
            sectionBinding?.selectedButton?.visibility = View.VISIBLE
            sectionBinding?.emptyContainer?.visibility = View.GONE
            sectionBinding?.selectedButton?.setOnClickListener { onClick(it, false, null) }
            sectionBinding?.selectedButton?.text =
                getBatchSummaryText(
                    baseActivity,
                    batchDetails,
                    unit,
                    isOutgoing,
                    useStorageQuantity,
                    module
                )
        }
        // The divider is hidden in both cases.
        sectionBinding?.divider?.visibility = View.GONE
    }

    @JvmStatic
    fun bindLineItemTrackingText(
        context: Context,
        lineItem: LineItem?,
        module: String?,
        targetView: TextView?,
        warehouseId: String?,
        onClick: (View, HashMap<String, String>) -> Unit
    ) {
        // Empty placeholder, used only as fallback text.
        val unit = ""
        // With no target, transfer orders, assembly, adjustments and move orders count as incoming
        // here; only modules that are outgoing without a target count as outgoing.
        val isOutgoing = isOutgoingStorage(module, null)
        // Passed unchanged to every click, with a null module becoming "".
        val analyticsParams = hashMapOf("module" to (module ?: ""))
        // Checks run in order: batches, serials, then plain storages. Each branch that shows text
        // returns, so at most one kind is shown; a batch-tracked item with no batches falls
        // through to the serial check.
        if (lineItem?.track_batch_number == true || module == "assembly") {
            if (StringUtils.hasItems(lineItem?.batches)) {
                if (targetView != null) {
                    targetView.visibility = View.VISIBLE
                    val trackingText =
                        if (module == "transfer_orders") {
                            // A suffix such as " kg" from the item unit, or "" when the unit is
                            // null.
                            val unitSuffix = lineItem?.unit?.let { " $it" } ?: unit
                        val batchCount = lineItem?.batches?.size?.toString()
                        // Transfer orders take quantities from batch storages by side. With both
                        // sides set, the source-side out quantities use the transfer-order
                        // message; with only to_storages, the destination-side quantities are
                        // summed with useOutQuantity false; with only from_storages, the
                        // source-side out quantities are used. Example: source storages holding 2
                        // and 3 give "5", the suffix and the batch count.
                        if (lineItem?.to_storages != null) {
                            val destinationSelected = lineItem.from_storages != null
                            val targetKey =
                                if (destinationSelected) {
                                    "source_warehouse"
                                } else {
                                    "destination_warehouse"
                                }
                            val messageRes =
                                if (destinationSelected) {
                                    R.string.zb_transfer_order_batch_selected_message
                                } else {
                                    R.string.zb_batch_selected_message
                                }
                            context.getString(
                                messageRes,
                                StringUtils.formatQuantity(
                                    sumGalleLia(
                                        batchDetails = lineItem.batches,
                                        useOutQuantity = destinationSelected,
                                        useStorageQuantity = true,
                                        module = "transfer_orders",
                                        outgoingTarget = targetKey
                                    )
                                ),
                                unitSuffix,
                                batchCount
                            )
                        } else if (lineItem?.from_storages != null) {
                            context.getString(
                                R.string.zb_batch_selected_message,
                                StringUtils.formatQuantity(
                                    sumGalleLia(
                                        batchDetails = lineItem.batches,
                                        useOutQuantity = true,
                                        useStorageQuantity = true,
                                        module = "transfer_orders",
                                        outgoingTarget = "source_warehouse"
                                    )
                                ),
                                unitSuffix,
                                batchCount
                            )
                        } else {
                            // With no storages on either side, plain outgoing batch totals are
                            // shown, without storage quantities.
                            getBatchSummaryText(
                                context = context,
                                batchDetails = lineItem?.batches,
                                unit = lineItem?.unit,
                                isOutgoing = true,
                                useStorageQuantity = false,
                                module = "transfer_orders"
                            )
                        }
                    } else {
                        // Other modules sum storage quantities only where
                        // isStorageLocationApplicable holds for the given warehouse.
                        getBatchSummaryText(
                            context = context,
                            batchDetails = lineItem?.batches,
                            unit = lineItem?.unit,
                            isOutgoing = isOutgoing,
                            useStorageQuantity = isStorageLocationApplicable(lineItem, module, warehouseId),
                            module = module
                        )
                    }
                    targetView.text = trackingText
                    targetView.setOnClickListener { onClick(it, analyticsParams) }
                }
                // Returns even when targetView is null, so serial and storage text are skipped as
                // well.
                return
            }
        }
        // The serial summary applies to serial-tracked items, or to any assembly item, that hold
        // at least one serial number.
        val hasSerial =
            (lineItem?.track_serial_number == true || module == "assembly") &&
                    StringUtils.hasItems(lineItem?.serial_numbers)
        if (hasSerial) {
            targetView?.visibility = View.VISIBLE
            targetView?.text =
                getSerialNumberSummaryText(
                    context,
                    lineItem?.serial_numbers,
                    isOutgoing
                )
            targetView?.setOnClickListener { onClick(it, analyticsParams) }
            return
        }
        // Plain storages show only for items tracked by neither batch nor serial; transfer and
        // move orders accept storages on either side.
        val hasStorages =
            lineItem != null &&
                    !lineItem.track_serial_number &&
                    !lineItem.track_batch_number &&
                    if (module == "transfer_orders" || module == "moveorders") {
            StringUtils.hasItems(lineItem.from_storages) ||
                    StringUtils.hasItems(lineItem.to_storages)
        } else {
            StringUtils.hasItems(lineItem.storages)
        }
        if (hasStorages) {
            targetView?.visibility = View.VISIBLE
            targetView?.text =
                if (lineItem != null) {
                    // With a null target, getStorageDetailsList gives from_storages for transfer
                    // orders and storages for other modules.
                    getStorageSummaryText(
                        context = context,
                        storageDetails = getStorageDetailsList(lineItem, module, null, true),
                        unit = lineItem.unit,
                        module = module,
                        outgoingTarget = null
                    )
                } else {
                    unit
                }
            targetView?.setOnClickListener { onClick(it, analyticsParams) }
        } else {
            // An item with no tracking data of any kind hides the view.
            targetView?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun bindSerialNumberSection(
        baseActivity: BaseActivity,
        sectionBinding: DorveDexBinding?,
        serialNumbers: java.util.ArrayList<*>?,
        isOutgoing: Boolean,
        onClick: (View, Boolean, String?) -> Unit,
        module: String?
    ) {
        sectionBinding?.sectionView?.visibility = View.VISIBLE
        val serialTitle = baseActivity.getString(R.string.zb_serial_numbers)
        // Title handling matches bindBatchSection: plain when tracking is optional, formatted
        // otherwise.
        sectionBinding?.titleView?.text =
            if (advancedTrackingOptional) {
                serialTitle
            } else {
                DensityUtils.formatTitle(
                    baseActivity,
                    serialTitle
                )
            }
        // Same empty and selected layout as bindBatchSection, with serial counts in place of batch
        // quantities.
        if (serialNumbers.isNullOrEmpty()) {
            sectionBinding?.emptyContainer?.visibility = View.VISIBLE
            sectionBinding?.selectedButton?.visibility = View.GONE
            sectionBinding?.emptyText?.text =
                getSerialNumberSummaryText(
                    baseActivity,
                    serialNumbers,
                    isOutgoing
                )
            sectionBinding?.emptyAction?.setOnClickListener { onClick(it, false, null) }
            // The scanner appears only for incoming sections; its click carries true and the
            // module.
            sectionBinding?.scannerContainer?.visibility =
                if (isOutgoing) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            sectionBinding?.scannerView?.setScannerVisibility(isOutgoing)
            sectionBinding?.scannerView?.setOnClickListener {
                onClick(it, true, module)
            }
        } else {
            sectionBinding?.selectedButton?.visibility = View.VISIBLE
            sectionBinding?.emptyContainer?.visibility = View.GONE
            sectionBinding?.selectedButton?.setOnClickListener { onClick(it, false, null) }
            sectionBinding?.selectedButton?.text =
                getSerialNumberSummaryText(
                    baseActivity,
                    serialNumbers,
                    isOutgoing
                )
        }
        sectionBinding?.divider?.visibility = View.GONE
    }

    @JvmStatic
    fun bindStorageSection(
        context: Context,
        lineItem: LineItem?,
        sectionBinding: IncludedRowBinding?,
        module: String?,
        onStorageClick: (Boolean, Boolean, Boolean) -> Unit
    ) {
        // A null line item hides the whole row.
        if (lineItem == null) {
            sectionBinding?.rootView?.visibility = View.GONE
            return
        } else {
            val isOutgoing = isOutgoingStorage(module, null)
            sectionBinding?.rootView?.visibility = View.VISIBLE
            // Only one action is offered, chosen in priority serial, batch, storage; each case
            // yields (label, colour resource, click action).
            val requiresSerial =
                isSerialNumberRequired(lineItem, module, null)
            val (title, titleColorRes, action) =
                when {
                    requiresSerial -> {
                        val titleText = getSerialNumberSummaryText(
                            context = context,
                            serialNumbers = lineItem.serial_numbers,
                            isOutgoing = isOutgoing
                        )
                        // Blue text marks a selection still to be made; primary text marks one
                        // already made.
                        val colorRes =
                            if (lineItem.serial_numbers.isNullOrEmpty()) {
                                R.color.zb_text_blue_color
                            } else {
                                R.color.zb_primary_text
                            }
                        // Exactly one of the three flags passed to onStorageClick is true, which
                        // tells the caller which picker was chosen.
                        Triple(titleText, colorRes) {
                            onStorageClick(true, false, false)
                        }
                    }
                    isBatchTrackingRequired(lineItem, module, null) -> {
                        // Batch text uses storage quantities only where storage locations apply to
                        // the item.
                        val showStorage =
                            isStorageLocationApplicable(
                                lineItem,
                                module,
                                null
                            )
                        val titleText = getBatchSummaryText(
                            context = context,
                            batchDetails = lineItem.batches,
                            unit = lineItem.unit,
                            isOutgoing = isOutgoing,
                            useStorageQuantity = showStorage,
                            module = module
                        )
                        val colorRes =
                            if (lineItem.batches.isNullOrEmpty()) {
                                R.color.zb_text_blue_color
                            } else {
                                R.color.zb_primary_text
                            }
                        Triple(titleText, colorRes) {
                            onStorageClick(false, true, false)
                        }
                    }
                    // With a null warehouse id, isStorageLocationApplicable falls back to the
                    // item's warehouseLocationID; this branch is reached only when neither serial
                    // nor batch tracking applies.
                    isStorageSelectionRequired(
                        lineItem,
                        module,
                        null,
                        null
                    ) -> {
                        val titleText =
                            if (lineItem.storages.isNullOrEmpty()) {
                                context.getString(
                                    R.string.zb_select_storages
                                )
                            } else {
                                getStorageSummaryText(
                                    context = context,
                                    storageDetails = lineItem.storages,
                                    unit = lineItem.unit,
                                    module = module,
                                    outgoingTarget = null
                                )
                            }
                        val colorRes =
                            if (lineItem.storages.isNullOrEmpty()) {
                                R.color.zb_text_blue_color
                            } else {
                                R.color.zb_primary_text
                            }
                        Triple(titleText, colorRes) {
                            onStorageClick(false, false, true)
                        }
                    }
                    else -> {
                        // With nothing to track, the row hides and the return leaves the method
                        // before any label is set.
                        sectionBinding?.rootView?.visibility = View.GONE
                        return
                    }
                }
            sectionBinding?.let { binding ->
                binding.labelView.text = title
                binding.labelView.setTextColor(
                    ContextCompat.getColor(context, titleColorRes)
                )
                binding.iconView.setColorFilter(
                    ContextCompat.getColor(context, titleColorRes)
                )
                // The label, icon tint and click all come from the chosen case, so they always
                // agree.
                binding.clickTarget.setOnClickListener { action() }
                binding.arrowView.visibility = View.GONE
            }
        }
    }

    @JvmStatic
    fun loadCanAllowNewBatchInTransferOrder(): Boolean {
        return InvoiceUtil.getAppContext()
            .getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            )
            .getBoolean(
                "can_allow_new_batch_in_transfer_order",
                false
            )
    }

    /** Batch automation counts only when batch tracking is enabled as well. */
    @JvmStatic
    fun loadBatchAutomationEnabled(): Boolean {
        // The automation key is read first, and the batch-tracking key only when it is set.
        if (InvoiceUtil.getAppContext()
                .getSharedPreferences(
                    "ServicePrefs",
                    Context.MODE_PRIVATE
                )
                .getBoolean(
                    "is_batch_automation_enabled",
                    false
                )
        ) {
            return InvoiceUtil.getAppContext()
                .getSharedPreferences(
                    "ServicePrefs",
                    Context.MODE_PRIVATE
                )
                .getBoolean(
                    "is_batch_tracking_enabled",
                    false
                )
        }
        return false
    }

    @JvmStatic
    fun getBatchMismatchMessage(
        baseActivity: BaseActivity,
        quantity: Double?,
        quantityLimit: Double,
        hasBatchDetails: Boolean,
        isTransferOrder: Boolean,
        isNewTransactionItem: Boolean,
        showErrorOnFinishEdit: Boolean
    ): String {
        // Returns "" when valid, else a message. quantity is the line quantity and quantityLimit
        // the picked total. With optional tracking or a new item, the check passes when quantity
        // (null as 0) is at least the limit: 5 against 3 picked passes, and 5 against 7 fails with
        // the high-count error.
        val isValid =
            if (advancedTrackingOptional || isNewTransactionItem) {
                (quantity ?: 0.0) >= quantityLimit
            } else if (showErrorOnFinishEdit) {
                // On finish-edit a zero limit passes, and any other limit must equal the quantity
                // exactly.
                if (quantityLimit != 0.0) {
                    quantity == quantityLimit
                } else {
                    true
                }
            } else if (quantityLimit == 0.0) {
                // Otherwise a zero limit returns at once with one of three prompts, transfer
                // orders taking priority over hasBatchDetails, so this path never yields a valid
                // result.
                return baseActivity.getString(
                    if (isTransferOrder) {
                        R.string.zb_select_batch_mismatch_quantity
                    } else if (hasBatchDetails) {
                        R.string.zb_select_batch_info_message
                    } else {
                        R.string.zb_enter_batch_info_message
                    }
                )
            } else {
                // Exact Double equality: 5.0 against 4.999 is a mismatch.
                quantity == quantityLimit
            }
        // The high-count message goes only with the lenient modes; the strict modes report a plain
        // mismatch.
        return if (isValid) {
            ""
        } else if (advancedTrackingOptional || isNewTransactionItem) {
            baseActivity.getString(
                R.string.zb_high_count_batch_selection_error
            )
        } else {
            baseActivity.getString(
                R.string.zb_select_batch_mismatch_quantity
            )
        }
    }

    @JvmStatic
    fun findEntityField(field: String): EntityFields? {
        if (entityFields.isEmpty()) {
            // Loaded lazily with "batches" as the last query argument; a failed cast or empty read
            // leaves the list empty, so it is read again on the next lookup.
            entityFields =
                (DatabaseAccessor(InvoiceUtil.getAppContext()).getObjectArrayFromDB(
                    "entity_fields",
                    null,
                    null,
                    null,
                    null,
                    "batches"
                ) as? java.util.ArrayList<EntityFields>) ?: java.util.ArrayList()
        }
        // Returns the first match by field_name, or null.
        return entityFields.firstOrNull { it.field_name == field }
    }

    @JvmStatic
    fun getBatchSummaryText(
        context: Context,
        batchDetails: java.util.ArrayList<BatchDetails>?,
        unit: String?,
        isOutgoing: Boolean,
        useStorageQuantity: Boolean,
        module: String? = null
    ): String {
        // Example: outgoing batches of 3 and 2 with unit "pcs" give quantity "5", suffix " pcs"
        // and count "2" for the selected message; incoming batches use the added message.
        if (StringUtils.hasItems(batchDetails)) {
            // A blank or null unit gives an empty suffix, so no stray space appears.
            val unitText = unit?.takeIf { it.isNotBlank() }?.let { " $it" }
                ?: ""
            val totalQuantity =
                sumGalleLia(
                    batchDetails,
                    isOutgoing,
                    useStorageQuantity,
                    module,
                    null
                )
            val quantityText =
                StringUtils.formatQuantity(totalQuantity)
            return if (isOutgoing) {
                context.getString(
                    R.string.zb_batch_selected_message,
                    quantityText,
                    unitText,
                    batchDetails?.size?.toString()
                )
            } else {
                context.getString(
                    R.string.zb_batch_added_message,
                    quantityText,
                    unitText,
                    batchDetails?.size?.toString()
                )
            }
        }
        // Without batches, outgoing sections prompt to select and incoming ones prompt to add.
        return if (isOutgoing) {
            context.getString(
                R.string.lineitem_batch_select_batches
            )
        } else {
            context.getString(R.string.zb_add_batches)
        }
    }

    @JvmStatic
    fun sumGalleLia(
        batchDetails: java.util.ArrayList<BatchDetails>?,
        useOutQuantity: Boolean,
        useStorageQuantity: Boolean,
        module: String?,
        outgoingTarget: String?
    ): Double {
        // Storage mode adds, for each batch, the quantities of the storages that getStorages
        // returns for the module and target; otherwise each batch's own quantity counts.
        // useOutQuantity is passed through to every getQuantity call.
        return if (useStorageQuantity) {
            // Null lists and null quantities count as 0.0 at each level, so an empty or null list
            // sums to 0.0.
            batchDetails?.sumOf { batch ->
                batch
                    .getStorages(module, outgoingTarget)
                    ?.sumOf { storage ->
                        storage.getQuantity(useOutQuantity)?.toDouble() ?: 0.0
                    }
                    ?: 0.0
            }
                ?: 0.0
        } else {
            batchDetails?.sumOf { batch ->
                batch.getQuantity(useOutQuantity)?.toDouble() ?: 0.0
            }
                ?: 0.0
        }
    }

    @JvmStatic
    fun getSerialNumberSummaryText(
        context: Context,
        serialNumbers: java.util.ArrayList<*>?,
        isOutgoing: Boolean
    ): String = if (StringUtils.hasItems(serialNumbers)) {
        // Only the number of entries is shown, passed as text; an empty list prompts to select
        // when outgoing and to add otherwise.
        context.getString(
            R.string.zb_serial_number_selected,
            serialNumbers?.size?.toString()
        )
    } else if (isOutgoing) {
        context.getString(R.string.serializer_header_title)
    } else {
        context.getString(
            R.string.zb_add_serial_numbers
        )
    }

    @JvmStatic
    fun getStorageSummaryText(
        context: Context,
        storageDetails: java.util.ArrayList<StorageDetails>?,
        unit: String?,
        module: String?,
        outgoingTarget: String?
    ): String {
        if (StringUtils.hasItems(storageDetails)) {
            val unitText = unit?.takeIf { it.isNotBlank() }?.let { " $it" }
                ?: ""
            // The direction comes from module and target: out_quantity is summed for outgoing and
            // in_quantity otherwise. Example: two outgoing storages with 4 and 1 out and unit
            // "box" give "5", " box" and "2".
            val isOutgoing =
                isOutgoingStorage(
                    module,
                    outgoingTarget
                )
            val totalQuantity =
                if (isOutgoing) {
                    storageDetails
                        ?.sumOf { it.out_quantity?.toDouble() ?: 0.0 }
                        ?: 0.0
                } else {
                    storageDetails
                        ?.sumOf { it.in_quantity?.toDouble() ?: 0.0 }
                        ?: 0.0
                }
            val quantityText =
                StringUtils.formatQuantity(totalQuantity)
            return if (isOutgoing) {
                context.getString(
                    R.string.zb_storages_selected_message,
                    quantityText,
                    unitText,
                    storageDetails?.size?.toString()
                )
            } else {
                context.getString(
                    R.string.zb_storages_added_message,
                    quantityText,
                    unitText,
                    storageDetails?.size?.toString()
                )
            }
        }
        // Empty transfer orders ask for destination storages only when the target is
        // "destination_warehouse"; any other target, null included, asks for source storages.
        if (module == "transfer_orders") {
            return if (outgoingTarget == "destination_warehouse") {
                context.getString(R.string.zb_select_destination_storages)
            } else {
                context.getString(R.string.zb_select_source_storages)
            }
        }
        // Putaways ask for destination storages, and every other module asks generically.
        return if (module == "putaways") {
            context.getString(
                R.string.zb_select_destination_storages
            )
        } else {
            context.getString(R.string.zb_select_storages)
        }
    }

    @JvmStatic
    fun getStorageDetailsList(
        lineItem: LineItem?,
        module: String?,
        outgoingTarget: String?,
        isOutgoing: Boolean
    ): java.util.ArrayList<StorageDetails>? {
        val storageDetails: java.util.ArrayList<StorageDetails>? =
            if (module == "inventory_adjustments") {
                // Inventory adjustments use selectedStorages only for an incoming call with the
                // "is_negative_adjustment" target; every other combination uses storages.
                if (isOutgoing || outgoingTarget != "is_negative_adjustment") {
                    lineItem?.storages
                } else {
                    lineItem?.selectedStorages
                }
            } else if (module == "transfer_orders") {
                // Transfer orders use to_storages for "destination_warehouse" and from_storages
                // for any other target, null included.
                if (outgoingTarget == "destination_warehouse") {
                    lineItem?.to_storages
                } else {
                    lineItem?.from_storages
                }
            } else {
                // Every other module uses storages.
                lineItem?.storages
            }
        return storageDetails
    }

    @JvmStatic
    fun sumStorageQuantity(
        module: String?,
        storageDetails: java.util.ArrayList<StorageDetails>?
    ): Double {
        // The direction is worked out with no target, so target-dependent modules such as transfer
        // and move orders, adjustments and assembly sum as incoming.
        val useOutQuantity =
            isOutgoingStorage(
                module,
                null
            )
        // A null list or null quantities count as zero.
        return storageDetails?.sumOf {
            it.getQuantity(useOutQuantity)?.toDouble() ?: 0.0
        }
            ?: 0.0
    }

    @JvmStatic
    fun loadAdvancedTrackingOptional(): Boolean {
        return InvoiceUtil.getAppContext()
            .getSharedPreferences(
                "ServicePrefs",
                Context.MODE_PRIVATE
            )
            .getBoolean(
                "is_advanced_inventory_tracking_optional",
                false
            )
    }

    @JvmStatic
    fun getUnitMismatchMessage(
        baseActivity: BaseActivity,
        conversion: UnitConversions
    ): String {
        // The message arguments are the target unit, the formatted conversion rate and the base
        // unit.
        return baseActivity.getString(
            R.string.zb_item_err_snmismatch_uom,
            conversion.target_unit,
            StringUtils.formatQuantity(conversion.conversion_rate),
            conversion.mBaseUnit
        )
    }

    /**
     * Serial numbers are counted in base units, so with a conversion of [conversionRate] base units
     * per unit they must make whole units: 5 serials for a unit of 2 mismatch, 4 do not. No rate,
     * or a rate of zero or less, is no conversion and never mismatches.
     */
    @JvmStatic
    fun isSerialCountMismatch(serialCount: Int, conversionRate: Double?): Boolean {
        if (conversionRate == null || conversionRate <= 0.0) return false
        // BigDecimal.valueOf goes through the double's string form, so a rate of 1.5 is exact: 3
        // serials leave remainder 0 and do not mismatch.
        return java.math.BigDecimal(serialCount).remainder(java.math.BigDecimal.valueOf(conversionRate)).signum() != 0
    }

    @JvmStatic
    fun isBillingDocument(module: String?): Boolean {
        // These five modules are the billing documents; three of them are also receiving or
        // packing documents.
        return module == "invoices" ||
                module == "bills" ||
                module == "credit_notes" ||
                module == "vendor_credits" ||
                module == "sales_receipt"
    }

    @JvmStatic
    fun isBatchTrackingRequired(
        lineItem: LineItem?,
        module: String?,
        nodeType: String?
    ): Boolean =
        lineItem?.track_batch_number == true &&
                when (module) {
                    "inventory_adjustments", "transfer_orders", "putaways" -> {
                        // These modules always need batches once the item is batch tracked;
                        // assembly needs them only for "assembly_line_item" nodes.
                        true
                    }
                    "assembly" -> nodeType == "assembly_line_item"
                    else -> {
                        // Other modules pick one phase flag. Non-billing modules use
                        // track_batch_for_package for receiving or packing documents and
                        // track_batch_for_receive otherwise, while billing documents use the
                        // negation of the flag picked the same way, so invoices need batches when
                        // track_batch_for_package is false.
                        if (isBillingDocument(module)) {
                            !if (isReceivingOrPackingDocument(module)) {
                                lineItem.track_batch_for_package
                            } else {
                                lineItem.track_batch_for_receive
                            }
                        } else {
                            if (isReceivingOrPackingDocument(module)) {
                                lineItem.track_batch_for_package
                            } else {
                                lineItem.track_batch_for_receive
                            }
                        }
                    }
                }

    @JvmStatic
    fun isAdvancedTrackingOptional(): Boolean {
        return advancedTrackingOptional
    }

    /**
     * Checks the picked tracking total against the required quantity. Where tracking is optional
     * (at feature level or by the organisation setting) an empty selection may be saved; otherwise
     * the totals must match, and a mismatch shows the mismatch prompt. requestCode is the caller's
     * screen request, not used in the check.
     */
    @JvmStatic
    fun validateQuantityMatchWithDefaults(
        context: Context,
        requiredQuantity: Double,
        selectedQuantity: Double,
        isOptionalAtFeatureLevel: Boolean,
        isPickedTracking: Boolean,
        requestCode: Int = 0
    ): Boolean {
        // Optional here when either the caller or the organisation setting says so.
        val isOptional = isOptionalAtFeatureLevel || advancedTrackingOptional
        val isValid = when {
            // An empty selection passes only in optional mode; a non-zero selection still has to
            // meet the picked or exact rule. Example: required 5 and selected 3 passes for picked
            // tracking and fails otherwise, and selected 0 passes only when optional.
            isOptional && selectedQuantity == 0.0 -> true
            // Picked tracking may stop short of the quantity; other selections must match it.
            isPickedTracking -> selectedQuantity <= requiredQuantity
            else -> selectedQuantity == requiredQuantity
        }
        // The dialog is the only feedback; the return value carries the result.
        if (!isValid) {
            val dialog = androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.zb_select_batch_mismatch_quantity))
                .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                .create()
            try {
                dialog.show()
            } catch (exception: WindowManager.BadTokenException) {
                // The activity window is no longer valid.
            }
        }
        return isValid
    }

    @JvmStatic
    fun validateBatchSelection(
        baseActivity: BaseActivity,
        quantity: Double?,
        batchDetails: java.util.ArrayList<BatchDetails>?,
        isTransferOrder: Boolean = true,
        useStorageQuantity: Boolean = false,
        errorView: RobotoRegularTextView? = null
    ): Boolean {
        // The limit is the picked batch total summed with useOutQuantity false and "" as the
        // module for storage lookups. No new-item or finish-edit mode is passed, so outside
        // optional tracking only an exact match passes. An empty selection gives the
        // transfer-order mismatch prompt, or the enter-batch prompt for other callers.
        val message =
            getBatchMismatchMessage(
                baseActivity,
                quantity,
                sumGalleLia(batchDetails, false, useStorageQuantity, "", null),
                false,
                isTransferOrder,
                false,
                false
            )
        if (StringUtils.isNotEmpty(message)) {
            // With no inline error view, the message is shown through the dialog below; a
            // BadTokenException from show is swallowed, and false is still returned.
            if (errorView == null) {
                val dialog = p2_2.d(baseActivity, message)
                a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                try {
                    dialog.show()
                } catch (exception: WindowManager.BadTokenException) {
                    // The activity window is no longer valid.
                }
                return false
            }
            showErrorText(errorView, message)
            return false
        }
        return true
    }

    @JvmStatic
    fun validateGalleLia(
        baseActivity: BaseActivity,
        quantity: Double?,
        quantityLimit: Double,
        isNewTransactionItem: Boolean,
        errorView: TextView? = null,
        showErrorOnFinishEdit: Boolean = false
    ): Boolean {
        // Because hasBatchDetails and isTransferOrder are fixed true, a zero limit outside the
        // lenient and finish-edit modes always reports the transfer-order mismatch prompt.
        val message =
            getBatchMismatchMessage(
                baseActivity,
                quantity,
                quantityLimit,
                true,
                true,
                isNewTransactionItem,
                showErrorOnFinishEdit
            )
        if (StringUtils.isNotEmpty(message)) {
            if (errorView == null) {
                val dialog = p2_2.d(baseActivity, message)
                a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                try {
                    dialog.show()
                } catch (exception: WindowManager.BadTokenException) {
                    // The activity window is no longer valid.
                }
            } else {
                showErrorText(errorView, message)
            }
            // False whichever way the message was shown.
            return false
        }
        return true
    }

    /**
     * Selection screens' form: [selectionCount] serials picked against [quantityRequired]. The
     * picked mode ([isRestrictionNeeded]) needs the exact count; otherwise, when tracking is
     * optional at feature level ([showForceSave]), only more serials than the quantity is refused.
     */
    @JvmStatic
    fun validateSerialNumberCount(
        activity: BaseActivity,
        quantityRequired: Double?,
        selectionCount: Int?,
        showForceSave: Boolean,
        isRestrictionNeeded: Boolean
    ): Boolean = validateSerialNumberCount(
        baseActivity = activity,
        quantity = quantityRequired,
        serialCount = selectionCount,
        isNewTransactionItem = showForceSave && !isRestrictionNeeded
    )

    @JvmStatic
    fun validateSerialNumberCount(
        baseActivity: BaseActivity,
        quantity: Double?,
        serialCount: Int?,
        errorView: TextView? = null,
        isNewTransactionItem: Boolean = false,
        errorMessageRes: Int? = null,
        showErrorOnFinishEdit: Boolean = false
    ): Boolean {
        // Strict mode applies unless tracking is optional or the item is new.
        val message =
            if (!advancedTrackingOptional && !isNewTransactionItem) {
                val defaultMessageRes = R.string.lineitem_serialize_error_mismatch_quantity
                if (showErrorOnFinishEdit) {
                    // On finish-edit, only a count that StringUtils.isNonZero accepts and that
                    // differs from the quantity fails. The quantity is truncated by toInt, so 2.9
                    // counts as 2.
                    if (StringUtils.isNonZero(serialCount, true) && quantity?.toInt() != serialCount) {
                        baseActivity.getString(errorMessageRes ?: defaultMessageRes)
                    } else {
                        ""
                    }
                } else if (serialCount == null || serialCount == 0) {
                    // Outside finish-edit, having no serials fails, and so does a null quantity or
                    // one whose truncated value differs: 3.0 with 3 passes and 3.0 with 2 fails.
                    // errorMessageRes replaces the default text.
                    baseActivity.getString(errorMessageRes ?: defaultMessageRes)
                } else if (quantity == null || quantity.toInt() != serialCount) {
                    baseActivity.getString(errorMessageRes ?: defaultMessageRes)
                } else {
                    ""
                }
            } else {
                // In lenient mode, only selecting more serials than the truncated quantity fails,
                // with the high-count message. A quantity of 3.0 allows 0 to 3 serials, and a null
                // or zero quantity allows none.
                val selectedCount =
                    if (quantity != null && StringUtils.isNonZero(quantity, false)) {
                        quantity.toInt()
                    } else {
                        0
                    }
                if (selectedCount < (serialCount ?: 0)) {
                    baseActivity.getString(R.string.zb_high_count_serial_selection_error)
                } else {
                    ""
                }
            }
        // An empty message means valid; otherwise the message goes to the dialog or the error
        // view, and false is returned either way.
        if (StringUtils.isNotEmpty(message)) {
            if (errorView == null) {
                val dialog = p2_2.d(baseActivity, message)
                a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                try {
                    dialog.show()
                } catch (exception: WindowManager.BadTokenException) {
                    // The activity window is no longer valid.
                }
                return false
            }
            showErrorText(errorView, message)
            return false
        }
        return true
    }

    @JvmStatic
    fun validateStorageQuantity(
        baseActivity: BaseActivity,
        quantity: Double?,
        quantityLimit: Double,
        errorView: TextView?
    ): Boolean {
        // -1 stands for no message. A zero limit with any other quantity asks for storages, null
        // included because null differs from 0.0; otherwise the quantity must equal the limit
        // exactly. Example: quantity 5 with limit 0 asks to select storages, with limit 4 it is a
        // mismatch, and 0 with 0 is valid.
        val messageRes =
            if (quantityLimit == 0.0 && quantity != 0.0) {
                R.string.zb_select_storage_message
            } else if (quantity != quantityLimit) {
                R.string.zb_select_storage_mismatch_quantity
            } else {
                -1
            }
        if (messageRes == -1) {
            return true
        }
        if (errorView == null) {
            val dialog = p2_2.d(baseActivity, baseActivity.getString(messageRes))
            a_2.f(dialog, DialogInterface.BUTTON_POSITIVE, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
            try {
                dialog.show()
            } catch (exception: WindowManager.BadTokenException) {
                // The activity window is no longer valid.
            }
        } else {
            showErrorText(errorView, baseActivity.getString(messageRes))
        }
        return false
    }

    @JvmStatic
    fun isReceivingOrPackingDocument(module: String?): Boolean {
        // These six modules are the receiving or packing documents; invoices, credit notes and
        // sales receipts are also in the billing list.
        return module == "invoices" ||
                module == "credit_notes" ||
                module == "packages" ||
                module == "sales_return_receive" ||
                module == "picklist" ||
                module == "sales_receipt"
    }

    @JvmStatic
    fun isSerialNumberRequired(
        lineItem: LineItem?,
        module: String?,
        nodeType: String?
    ): Boolean =
        lineItem?.track_serial_number == true &&
                when (module) {
                    "inventory_adjustments", "transfer_orders", "putaways" -> {
                        // The rule mirrors isBatchTrackingRequired, using the serial flags: these
                        // modules always need serials once the item is serial tracked.
                        true
                    }
                    "assembly" -> {
                        // Assembly needs serials only for "assembly_line_item" nodes.
                        nodeType == "assembly_line_item"
                    }
                    else -> {
                        // Billing documents negate the phase flag chosen by
                        // isReceivingOrPackingDocument; other modules use it directly.
                        if (isBillingDocument(module)) {
                            !if (isReceivingOrPackingDocument(module)) {
                                lineItem.track_serial_for_package
                            } else {
                                lineItem.track_serial_for_receive
                            }
                        } else {
                            if (isReceivingOrPackingDocument(module)) {
                                lineItem.track_serial_for_package
                            } else {
                                lineItem.track_serial_for_receive
                            }
                        }
                    }
                }

    /**
     * Five modules are outgoing whatever the target, and four more only with their matching
     * target. Because && binds tighter than ||, each module and target pair is tested together,
     * and a null target leaves those four incoming.
     */
    @JvmStatic
    fun isOutgoingStorage(
        module: String?,
        outgoingTarget: String?
    ): Boolean =
        module == "packages" ||
                module == "picklist" ||
                module == "invoices" ||
                module == "vendor_credits" ||
                module == "sales_receipt" ||
                module == "assembly" && outgoingTarget == "assembly_line_item" ||
                module == "inventory_adjustments" && outgoingTarget == "is_negative_adjustment" ||
                module == "transfer_orders" && outgoingTarget == "source_warehouse" ||
                module == "moveorders" && outgoingTarget == "source_storage"

    @JvmStatic
    fun isStorageLocationApplicable(
        lineItem: LineItem?,
        module: String?,
        warehouseId: String?
    ): Boolean {
        // A blank or null warehouseId falls back to the line item's warehouseLocationID.
        val selectedWarehouseId =
            warehouseId?.takeIf { it.isNotBlank() }
                ?: lineItem?.warehouseLocationID
        // Every branch requires the item's is_storage_location_enabled flag. Receives check the
        // item's isLocationStorageEnabled instead of the cached location map, putaways need only
        // the item flag, and unknown modules get false.
        return when (module) {
            "purchase_receives", "sales_return_receive" -> {
                lineItem?.is_storage_location_enabled == true &&
                        lineItem.isLocationStorageEnabled
            }
            "bills" -> {
                // Bills, invoices and packages also exclude items linked to a purchase order item,
                // a sales order item or a picklist item respectively.
                lineItem?.is_storage_location_enabled == true &&
                        isStorageLocationEnabled(selectedWarehouseId) &&
                        lineItem.purchaseorder_item_id.isNullOrBlank()
            }
            "putaways" -> {
                lineItem?.is_storage_location_enabled == true
            }
            "invoices" -> {
                lineItem?.is_storage_location_enabled == true &&
                        isStorageLocationEnabled(selectedWarehouseId) &&
                        lineItem.salesorder_item_id.isNullOrBlank()
            }
            "packages" -> {
                lineItem?.is_storage_location_enabled == true &&
                        isStorageLocationEnabled(selectedWarehouseId) &&
                        lineItem.picklist_item_id.isNullOrBlank()
            }
            "sales_receipt", "picklist", "assembly",
            "inventory_adjustments", "transfer_orders",
            "vendor_credits" -> {
                lineItem?.is_storage_location_enabled == true &&
                        isStorageLocationEnabled(selectedWarehouseId)
            }
            "credit_notes" -> {
                // Credit notes linked with a sales order are excluded.
                lineItem?.is_storage_location_enabled == true &&
                        isStorageLocationEnabled(selectedWarehouseId) &&
                        !lineItem.is_linked_with_salesorder
            }
            else -> false
        }
    }


    /** Whether the line item needs storage selection without batch or serial tracking. */
    @JvmStatic
    fun isStorageSelectionRequired(
        lineItem: LineItem?,
        module: String?,
        warehouseId: String?,
        nodeType: String?
    ): Boolean =
        isStorageLocationApplicable(lineItem, module, warehouseId) &&
                !isBatchTrackingRequired(lineItem, module, nodeType) &&
                !isSerialNumberRequired(
                    lineItem, module, nodeType
                )
}
