/*
 * Handles three unrelated jobs through one object, chosen by how it is constructed and which
 * interface the caller uses. When a toolbar menu item with id 0 is clicked, it reads the widgets
 * of either the item form or the CIS / CWT tax form, writes them into the presenter's model and
 * sends a save request, then shows a progress bar. As the sync worker's future resolver, it either
 * fails the run once the retry count is too high or shows an ongoing notification and sends a sync
 * request. As an ObjectConstructor, it forwards to a gson InstanceCreator with the stored type.
 * Only target, kind and creatorType are shared, all fixed at construction. In the item save path,
 * the widget reads must come before the update* helper calls and the JSON build, because the
 * payload is taken from the model at the end.
 */
package app.menu.actions

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import com.nimbusds.jose.shaded.gson.InstanceCreator
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.items.ItemPackageDetails
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.NotificationHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RevenueRecognitionUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.workmanager.SyncPrimaryEmailWorker
import java.lang.reflect.Type

/**
 * One object serves three roles: a toolbar click listener, a resolver for the sync worker's
 * future, and a creator behind the ObjectConstructor interface. Each method casts target to the type its role
 * expects, so target must match how the instance is used.
 */
class MenuActionHandler(val target: Any, val kind: Int) : Toolbar.OnMenuItemClickListener, ObjectConstructor<Any?>,
    CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {

    /** The type construct() asks the creator for; set only by the creator constructor. */
    private var creatorType: Type? = null

    /**
     * kind is always 1 here. Instances built this way are used only through construct().
     */
    constructor(creator: InstanceCreator<*>, type: Type) : this(creator, 1) {
        creatorType = type
    }

    /**
     * Stores the completer on the worker before any branch, because the failure path completes the
     * future through worker.mListenableWorker and not through the local parameter. On the normal
     * path this method does not complete the future itself: it only shows the notification and
     * sends request 19 through the worker's controller. The returned value only serves as the
     * future's debug tag, so either the Boolean from set() or Unit is acceptable.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        val worker = target as SyncPrimaryEmailWorker
        worker.mListenableWorker = completer
        // getRunAttemptCount() starts at 0 on the first run, so a count of 7 (the eighth run)
        // still syncs, and a count of 8 or more fails at once. In that case the event is tracked,
        // and no notification or request is sent.
        if (worker.getRunAttemptCount() > 7) {
            TrackingUtils.trackEvent(
                "worker_failure_limit_reached",
                "sync_email_worker"
            )
            // Completer.set returns whether this call completed the future, and that Boolean
            // becomes the resolver's tag.
            return worker.mListenableWorker.set(ListenableWorker.Result.failure())
        }
        // The notification is shown before the request is sent, so it is already visible while the
        // request is in flight.
        NotificationHelper.showOngoingNotification(worker.context.getString(R.string.zb_general_syncing_details))
        ApiRequestHelper.sendRequest(
            worker.mAPIRequestController,
            19,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        return Unit
    }

    /**
     * For instances built with the primary constructor, creatorType is still null, so
     * createInstance would receive a null type here.
     */
    override fun construct(): Any? {
        // Works only when target is a gson InstanceCreator, which is what the secondary constructor passes.
        return (target as InstanceCreator<*>).createInstance(creatorType)
    }

    // kind 0 saves the CIS / CWT tax settings, any other kind saves the item form
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when {
            kind != 0 -> {
                val form = target as ItemCreateFragment
                // Only menu item id 0 is handled. Any other id returns false, so the click is not
                // consumed and can reach other listeners.
                if (item.itemId == 0) {
                    form.mActivity.hideKeyboard()
                    // setVisibleFlag(false) is called only while the tooltip root is visible. When
                    // binding is null, this step is skipped entirely.
                    form.binding?.let {
                        if (it.tooltip.root.visibility == View.VISIBLE) {
                            form.setVisibleFlag(false)
                        }
                    }
                    // A failed validation writes nothing and sends nothing, but the click still
                    // returns true below, so it counts as handled.
                    if (form.validateItemForm()) {
                        // If the presenter has no itemDetails, none of the widget values are
                        // copied. The later block that builds and sends the request is also
                        // skipped for the same null.
                        form.presenter.itemDetails?.let { itemDetails ->
                            itemDetails.name = form.getBasicDetailsBinding()?.itemName?.text?.toString()
                            // Order of checks decides the type. For goods, a visible and checked
                            // special-type box wins over capital, which wins over raw material.
                            // Example: goods selected, special-type section hidden, capital box
                            // visible and checked → "capital_goods". A checked box inside a hidden
                            // layout is ignored.
                            itemDetails.product_type =
                                if (form.getGoodsTypeBinding()?.goodsOption?.isChecked == true) {
                                    if (form.binding?.specialTypeBinding?.root?.visibility == View.VISIBLE && form.binding?.specialTypeBinding?.specialTypeCheckbox?.isChecked == true) {
                                        "excise_goods"
                                    } else if (form.getBasicDetailsBinding()?.capitalCheckbox?.visibility == View.VISIBLE && form.getBasicDetailsBinding()?.capitalCheckbox?.isChecked == true) {
                                        "capital_goods"
                                    } else if (form.binding?.paymentBinding?.productTypeLayout?.visibility == View.VISIBLE && form.binding?.paymentBinding?.rawMaterialRadioButton?.isChecked == true) {
                                        "raw_material"
                                    } else {
                                        "goods"
                                    }
                                } else {
                                    // The same idea applies for services: special type gives
                                    // "digital_service", then the capital box gives
                                    // "capital_service", and otherwise "service". There is no
                                    // raw-material case here.
                                    if (form.binding?.specialTypeBinding?.root?.visibility == View.VISIBLE && form.binding?.specialTypeBinding?.specialTypeCheckbox?.isChecked == true) {
                                        "digital_service"
                                    } else {
                                        if (form.getBasicDetailsBinding()?.capitalCheckbox?.visibility == View.VISIBLE && form.getBasicDetailsBinding()?.capitalCheckbox?.isChecked == true) {
                                            "capital_service"
                                        } else {
                                            "service"
                                        }
                                    }
                                }
                            // SKU and alias are written only when their feature is on. When it is
                            // off, they keep whatever the model already held. HSN/SAC and the SAT
                            // codes below are set to null instead when disabled.
                            if (AppUtils.isSkuEnabled(form.presenter.mSharedPreference)) {
                                itemDetails.sku =
                                    form.getBasicDetailsBinding()?.sku?.text?.toString()
                            }
                            if (form.presenter.isAliasNameEnabled()) {
                                itemDetails.aliasName =
                                    form.getBasicDetailsBinding()?.aliasName?.text?.toString()
                            }
                            itemDetails.unit =
                                form.getBasicDetailsBinding()?.unit?.text?.toString()
                            itemDetails.hsn_or_sac =
                                if (AppUtils.isHsnOrSacEnabled(form.presenter.mSharedPreference)) {
                                    form.getBasicDetailsBinding()?.hsnOrSac?.text?.toString()
                                } else null
                            // Both SAT fields follow the same getIsSatEnabled() check, so they are
                            // either both read from the form or both cleared to null.
                            itemDetails.sat_item_key_code =
                                if (form.presenter.getIsSatEnabled()) form.getBasicDetailsBinding()?.satItemKeyCode?.text?.toString() else null
                            itemDetails.unit_key_code =
                                if (form.presenter.getIsSatEnabled()) form.getBasicDetailsBinding()?.unitKeyCode?.text?.toString() else null
                            // When the returnable layout is hidden, the flag is false even if the
                            // checkbox is still checked.
                            itemDetails.is_returnable =
                                form.getBasicDetailsBinding()?.returnableLayout?.visibility == View.VISIBLE && (form.getBasicDetailsBinding()?.returnableCheckbox?.isChecked == true)
                            // Either the three separate booleans or the single item_type string is
                            // filled, never both. Which one depends on whether the presenter
                            // supports item flags.
                            if (form.presenter.isItemFlagsSupported()) {
                                itemDetails.can_be_sold = form.salesInfoBinding?.salesCheckbox?.isChecked == true
                                itemDetails.can_be_purchased = form.getPurchaseDetailsBinding()?.purchaseCheckbox?.isChecked == true
                                itemDetails.track_inventory = form.getInventoryFormBinding()?.trackInventoryCheckbox?.isChecked == true
                            } else {
                                // Track inventory takes priority over the other two boxes.
                                // Example: sales and purchase checked with tracking unchecked →
                                // "sales_and_purchases". Only purchase checked → "purchases".
                                // Nothing checked → an empty string.
                                itemDetails.item_type =
                                    if (form.getInventoryFormBinding()?.trackInventoryCheckbox?.isChecked == true) {
                                        "inventory"
                                    } else if (form.salesInfoBinding?.salesCheckbox?.isChecked == true && form.getPurchaseDetailsBinding()?.purchaseCheckbox?.isChecked == true) {
                                        "sales_and_purchases"
                                    } else {
                                        if (form.salesInfoBinding?.salesCheckbox?.isChecked == true) {
                                            "sales"
                                        } else {
                                            if (form.getPurchaseDetailsBinding()?.purchaseCheckbox?.isChecked == true) "purchases" else ""
                                        }
                                    }
                            }
                            // This always replaces custom_fields, and it becomes null when there
                            // is no customFieldsHandler.
                            itemDetails.custom_fields = form.customFieldsHandler?.collectFieldValues()
                            // Sales values are read only when the sales box is checked and the
                            // gate allows access. Otherwise rate, account and description keep
                            // their previous model values.
                            if (form.salesInfoBinding?.salesCheckbox?.isChecked == true) {
                                if (FeatureGates.canAccessSalesInfo()) {
                                    // A "none" field permission leaves rate untouched. Any other
                                    // permission value copies it.
                                    if (form.presenter.getFieldPermission("rate") != "none") {
                                        // Text that does not parse as a number gives a null rate.
                                        // For example, "12.50" becomes 12.5, while "" or "12,50"
                                        // becomes null.
                                        itemDetails.rate =
                                            form.salesInfoBinding?.sellingPriceField?.text.toString().toDoubleOrNull()
                                    }
                                    if (AppUtils.isLabelRateEnabled(form.presenter.mSharedPreference)) {
                                        itemDetails.label_rate =
                                            form.salesInfoBinding?.labelRate?.text?.toString()
                                        if (AppUtils.isTaxOnLabelPriceEnabled(form.presenter.mSharedPreference)) {
                                            itemDetails.isTaxCalculationOnLabelPrice =
                                                form.salesInfoBinding?.taxOnLabelPriceCheckbox?.isChecked == true
                                        }
                                    }
                                    // A missing spinner falls back to position 0. INVALID_POSITION
                                    // (no selection) skips the write. The position is used
                                    // directly as the list index, so position 2 picks
                                    // salesAccounts()[2] without any placeholder offset.
                                    val salesAccountPos =
                                        form.salesInfoBinding?.salesAccountSpinner?.selectedItemPosition ?: 0
                                    // The sales account is written if either the accounts gate or
                                    // canSelectSalesAccount() allows it. The purchase account
                                    // below needs the accounts gate alone.
                                    if (salesAccountPos != Spinner.INVALID_POSITION && (FeatureGates.canAccessAccounts() || form.presenter.canSelectSalesAccount())) itemDetails.account_id =
                                        form.presenter.salesAccounts()?.get(salesAccountPos)?.account_id
                                    itemDetails.description =
                                        form.salesInfoBinding?.salesDescription?.text?.toString()
                                }
                            }
                            // Purchase values follow the same pattern as sales: read only when the
                            // purchase box is checked and the gate allows access, otherwise left
                            // as they were.
                            if (form.getPurchaseDetailsBinding()?.purchaseCheckbox?.isChecked == true) {
                                if (FeatureGates.canAccessPurchaseInfo()) {
                                    // As with rate, a "none" permission on purchase_rate keeps the
                                    // old value, and unparsable text becomes null.
                                    if (form.presenter.getFieldPermission("purchase_rate") != "none") {
                                        itemDetails.purchase_rate =
                                            form.getPurchaseDetailsBinding()?.costPrice?.text?.toString()?.toDoubleOrNull()
                                    }
                                    val purchaseAccountPos =
                                        form.getPurchaseDetailsBinding()?.purchaseAccountSpinner?.selectedItemPosition ?: 0
                                    if (purchaseAccountPos != Spinner.INVALID_POSITION && FeatureGates.canAccessAccounts()) itemDetails.purchase_account_id =
                                        form.presenter.purchaseAccounts()?.get(purchaseAccountPos)?.account_id
                                    itemDetails.purchase_description =
                                        form.getPurchaseDetailsBinding()?.descriptionInput?.text?.toString()
                                    // Like is_returnable, this is false whenever the receive
                                    // layout is hidden, whatever the checkbox shows.
                                    itemDetails.is_receivable =
                                        form.getPurchaseDetailsBinding()?.purchaseReceiveLayout?.visibility == View.VISIBLE && (form.getPurchaseDetailsBinding()?.receivableCheckbox?.isChecked == true)
                                }
                            }
                            // Inventory fields need three things: the tracking box checked,
                            // tracking enabled on the form, and, for the account spinners,
                            // permission to view inventory accounts.
                            if (form.getInventoryFormBinding()?.trackInventoryCheckbox?.isChecked == true) {
                                if (form.isTrackingEnabled()) {
                                    // Storage location, reorder level and opening stock below are
                                    // outside this permission check. They are still written when
                                    // inventory accounts cannot be viewed.
                                    if (AppUtils.canViewInventoryAccounts(form.mActivity)) {
                                        val inventoryAccountPos =
                                            form.optionsBinding?.inventoryAccountSpinner?.selectedItemPosition ?: 0
                                        // As with sales, the spinner position indexes
                                        // inventoryAccounts() directly. INVALID_POSITION leaves
                                        // the old account id.
                                        if (inventoryAccountPos != Spinner.INVALID_POSITION) itemDetails.inventory_account_id =
                                            form.presenter.inventoryAccounts()?.get(inventoryAccountPos)?.account_id
                                        // The valuation method is read only while its layout is
                                        // shown. When hidden, the model keeps its previous method.
                                        if (form.optionsBinding?.valuationMethodLayout?.visibility == View.VISIBLE) {
                                            val inventoryValuationMethodPos =
                                                form.optionsBinding?.valuationMethodSpinner?.selectedItemPosition
                                                    ?: 0
                                            if (inventoryValuationMethodPos != Spinner.INVALID_POSITION) itemDetails.inventory_valuation_method =
                                                form.presenter.inventoryValuationMethods?.get(inventoryValuationMethodPos)?.inventory_valuation_method
                                        }
                                        // The intermediate account has the same visibility check,
                                        // with its position used directly as the index into
                                        // getIntermediateAccounts().
                                        if (form.getInventoryFormBinding()?.intermediateAccountLayout?.visibility == View.VISIBLE) {
                                            val intermediateAccountPos =
                                                form.getInventoryFormBinding()?.intermediateAccountSpinner?.selectedItemPosition
                                                    ?: 0
                                            if (intermediateAccountPos != Spinner.INVALID_POSITION) itemDetails.intermediate_account_id =
                                                form.presenter.getIntermediateAccounts()?.get(intermediateAccountPos)?.account_id
                                        }
                                    }
                                    // is_storage_location_enabled is written only when the
                                    // preference allows it, and it is left as it was otherwise.
                                    if (AppUtils.isStorageLocationEnabled(form.presenter.mSharedPreference)) {
                                        itemDetails.is_storage_location_enabled =
                                            form.getInventoryFormBinding()?.storageLocationCheckbox?.isChecked == true
                                    }
                                    itemDetails.reorder_level =
                                        form.optionsBinding?.reorderLevel?.text?.toString()
                                    when {
                                        // With a single opening stock, the two text fields go
                                        // straight into the model as strings. The per-location
                                        // branch works row by row instead.
                                        form.presenter.isSingleOpeningStock() -> {
                                            itemDetails.initial_stock =
                                                form.optionsBinding?.openingStock?.text?.toString()
                                            itemDetails.initial_stock_rate =
                                                form.optionsBinding?.openingStockRate?.text?.toString()
                                        }
                                        else -> {
                                            // Every location's stock and rate is reset to ""
                                            // before the rows are read. A location that has no
                                            // row, or whose row is skipped below, therefore ends
                                            // with empty values instead of stale ones.
                                            form.presenter.itemDetails?.getLocationList()?.forEach { location ->
                                                location.initialStock = ""
                                                location.initialStockRate = ""
                                            }
                                            form.taxRulesViewModel?.warehouseContainer?.let { parentView ->
                                                var index = 0
                                                // Rows are walked by position in the container.
                                                // index is raised at the end of every pass,
                                                // including skipped rows, so it stays equal to the
                                                // child position.
                                                while (index < parentView.childCount) {
                                                    val child =
                                                        parentView.getChildAt(index)
                                                    val warehouseSpinnerPos =
                                                        child.findViewById<Spinner?>(R.id.warehouse_spinner)?.selectedItemPosition
                                                            ?: 0
                                                    // Spinner position 0 counts as no warehouse chosen,
                                                    // so such a row is skipped. Otherwise the location
                                                    // index is position − 1: position 3 selects
                                                    // getLocationList()[2].
                                                    if (warehouseSpinnerPos > 0) {
                                                        val stock: String =
                                                            child.findViewById<EditText?>(R.id.opening_stock)?.text.toString()
                                                        // A row whose stock text is not a valid number is
                                                        // skipped, and its location keeps the "" set above.
                                                        if (StringUtils.isValidNumber(stock, true)) {
                                                            val stockValue: String? =
                                                                child.findViewById<EditText?>(
                                                                    R.id.opening_stock_value
                                                                )?.text.toString()
                                                            val wareLocation =
                                                                form.presenter.itemDetails?.getLocationList()?.getOrNull(
                                                                    warehouseSpinnerPos - 1
                                                                )
                                                            // A position past the end of the location list gives
                                                            // null from getOrNull, and that row is ignored.
                                                            if (wareLocation != null) {
                                                                wareLocation.initialStock = stock
                                                                wareLocation.initialStockRate = stockValue
                                                                // Tracking data is copied only while dorveDexLayout
                                                                // is shown. Serial numbers take priority over
                                                                // batches, so only one of them is written per row.
                                                                if (form.binding?.dorveDexLayout?.visibility == View.VISIBLE) {
                                                                    // Tracking data is looked up by the row's position
                                                                    // in the container (index), not by the location
                                                                    // position. Row 0 with spinner position 3 takes
                                                                    // warehouseLocations[0] but writes it into
                                                                    // locationList[2].
                                                                    if (form.getTrackingBinding()?.trackSerialNumbers?.isChecked == true) {
                                                                        wareLocation.serialNumbers =
                                                                            form.presenter.warehouseLocations?.getOrNull(index)?.serialNumbers
                                                                    } else if (form.getTrackingBinding()?.trackBatches?.isChecked == true) {
                                                                        wareLocation.batches =
                                                                            form.presenter.warehouseLocations?.getOrNull(index)?.batches
                                                                    }
                                                                }
                                                                // Storages use the same row index as the tracking
                                                                // data, not the location position.
                                                                if (form.isStorageLocationSelected(wareLocation)) {
                                                                    wareLocation.storages =
                                                                        form.presenter.warehouseLocations?.getOrNull(
                                                                            index
                                                                        )?.storages
                                                                }
                                                            }
                                                        }
                                                    }
                                                    index++
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // All identifier and package fields are written only when the
                            // identifiers gate is on. Text fields become null if the binding is
                            // missing.
                            if (FeatureGates.isItemIdentifiersEnabled()) {
                                itemDetails.manufacturer =
                                    form.getIdentifierFormBinding()?.manufacturer?.text?.toString()
                                itemDetails.brand = form.getIdentifierFormBinding()?.brand?.text?.toString()
                                itemDetails.upc = form.getIdentifierFormBinding()?.upc?.text?.toString()
                                itemDetails.part_number =
                                    form.getIdentifierFormBinding()?.mpn?.text?.toString()
                                itemDetails.ean = form.getIdentifierFormBinding()?.ean?.text?.toString()
                                itemDetails.isbn = form.getIdentifierFormBinding()?.isbn?.text?.toString()
                                // A package_details object is created when absent, so the apply
                                // block below always has an object to fill.
                                if (itemDetails.package_details == null) itemDetails.package_details =
                                    ItemPackageDetails()
                                itemDetails.package_details?.apply {
                                    // The units take the spinner's selected item as text, and this
                                    // is null when nothing is selected.
                                    dimension_unit = form.getIdentifierFormBinding()?.dimensionUnitSpinner?.selectedItem?.toString()
                                    weight_unit = form.getIdentifierFormBinding()?.weightUnitSpinner?.selectedItem?.toString()
                                    // Each dimension and the weight is either the formatted number
                                    // or "". Empty or invalid input clears the stored value
                                    // instead of keeping it.
                                    length = if (StringUtils.isValidNumber(form.getIdentifierFormBinding()?.length?.text?.toString(), false))
                                        StringUtils.formatNumber(form.getIdentifierFormBinding()?.length?.text?.toString()) else ""
                                    width = if (StringUtils.isValidNumber(form.getIdentifierFormBinding()?.width?.text?.toString(), false))
                                        StringUtils.formatNumber(form.getIdentifierFormBinding()?.width?.text?.toString()) else ""
                                    height = if (StringUtils.isValidNumber(form.getIdentifierFormBinding()?.height?.text?.toString(), false))
                                        StringUtils.formatNumber(form.getIdentifierFormBinding()?.height?.text?.toString()) else ""
                                    weight = if (StringUtils.isValidNumber(form.getIdentifierFormBinding()?.weight?.text?.toString(), false))
                                        StringUtils.formatNumber(form.getIdentifierFormBinding()?.weight?.text?.toString()) else ""
                                }
                            }
                            // The three form helpers run in a fixed order: additional fields, then
                            // tax preferences, then other fields. All three run before
                            // constructItemJson reads the model.
                            form.updateAdditionalFields()
                            if (form.presenter.isTaxEnabled()) {
                                // Tax handling depends on the presenter's version. Versions not
                                // listed fall to the empty else branch and change nothing.
                                when (form.presenter.version) {
                                    Version.uk,
                                    Version.eu,
                                    Version.uae,
                                    Version.global_moss,
                                    Version.global,
                                    Version.saudiarabia,
                                    Version.bahrain,
                                    Version.oman -> {
                                        form.updateTaxPreferences()
                                    }

                                    // Germany uses the same helper as the first group, unless
                                    // skipsTaxPreference() returns true.
                                    Version.germany -> {
                                        if (!form.presenter
                                                .skipsTaxPreference()
                                        ) form.updateTaxPreferences()
                                    }

                                    Version.australia,
                                    Version.canada,
                                    Version.us -> {
                                        // If isAvalaraEnabled() is true, only the tax code text is
                                        // copied and the taxable toggle is not read.
                                        if (form.presenter
                                                .isAvalaraEnabled()
                                        ) form.presenter.itemDetails?.avatax_tax_code =
                                            form.optionsBinding?.avataxTaxCode?.avataxCodeField?.text?.toString()
                                        else {
                                            // A checked toggle sets is_taxable and leaves any
                                            // stored exemption code as it was. An unchecked toggle
                                            // also copies the exemption field text.
                                            if (form.getTaxSectionBinding()?.taxableToggle?.isChecked == true) {
                                                form.presenter.itemDetails?.is_taxable = true
                                            } else {
                                                form.presenter.itemDetails?.is_taxable = false
                                                form.presenter.itemDetails?.tax_exemption_code =
                                                    form.exemptionField?.text?.toString()
                                            }
                                        }
                                    }

                                    // India taxability is read only while its spinner is visible.
                                    // When hidden, is_taxable and taxabilityType keep their
                                    // previous values.
                                    Version.india -> if (form.binding?.taxPreference?.taxabilityTypeSpinner?.visibility == View.VISIBLE) {
                                        val taxabilityPos =
                                            form.binding?.taxPreference?.taxabilityTypeSpinner?.selectedItemPosition ?: 0
                                        // Spinner positions map to a taxability flag and a code. 0
                                        // → taxable with "none", 1 → non-taxable with "none", 2 →
                                        // "out_of_scope", 3 → "non_gst_supply", and any other
                                        // value (for example INVALID_POSITION) → taxable with
                                        // null.
                                        val (taxability, exemptionCode) = when (taxabilityPos) {
                                            0 -> Pair(true, "none")
                                            1 -> Pair(false, "none")
                                            2 -> Pair(true, "out_of_scope")
                                            3 -> Pair(true, "non_gst_supply")
                                            else -> Pair(true, null)
                                        }
                                        form.presenter.itemDetails?.is_taxable = taxability
                                        form.presenter.itemDetails?.taxabilityType = exemptionCode
                                        // Tax preferences or an exemption code are written only
                                        // for the two "none" positions. Positions 2 and 3 leave
                                        // item_tax_preferences and tax_exemption_code untouched.
                                        if (exemptionCode == "none") {
                                            if (taxability) {
                                                // This replaces the whole list with exactly one
                                                // intra and one inter entry. Spinner position 0
                                                // stands for no tax and gives tax_id "". Any other
                                                // position is offset by one, so intra position 2
                                                // picks intraStateTaxes[1].tax_id.
                                                form.presenter.itemDetails?.item_tax_preferences =
                                                    arrayListOf(
                                                        Tax().apply {
                                                            tax_specification = "intra"
                                                            tax_id =
                                                                if ((form.binding?.gstTaxes?.intraStateTaxSpinner?.selectedItemPosition
                                                                        ?: 0) < 1
                                                                ) ""
                                                                else form.presenter
                                                                    .intraStateTaxes?.get(
                                                                        (form.binding?.gstTaxes?.intraStateTaxSpinner?.selectedItemPosition
                                                                            ?: 0) - 1
                                                                    )?.tax_id
                                                        },
                                                        Tax().apply {
                                                            tax_specification = "inter"
                                                            tax_id =
                                                                if ((form.binding?.gstTaxes?.interStateTaxSpinner?.selectedItemPosition
                                                                        ?: 0) < 1
                                                                ) ""
                                                                else form.presenter
                                                                    .interStateTaxes?.get(
                                                                        (form.binding?.gstTaxes?.interStateTaxSpinner?.selectedItemPosition
                                                                            ?: 0) - 1
                                                                    )?.tax_id
                                                        }
                                                    )
                                            } else {
                                                // A non-taxable item with code "none" takes its
                                                // exemption code from the text field and keeps its
                                                // existing tax preference list.
                                                form.presenter.itemDetails?.tax_exemption_code =
                                                    form.exemptionField?.text?.toString()
                                            }
                                        }
                                    }

                                    else -> {}
                                }
                            }
                            form.updateOtherFields()
                            // Revenue recognition fields are normalised only when the feature is
                            // enabled. allocation_mode is always cleared here.
                            if (RevenueRecognitionUtil.isEnabled(form.presenter.mSharedPreference)) {
                                itemDetails.revenue_recognition_type =
                                    RevenueRecognitionUtil.getRecognitionType(
                                        form.presenter.mSharedPreference,
                                        itemDetails.revenue_recognition_type
                                    )
                                itemDetails.allocation_mode = null
                                // "manual" clears only the rule id. "exclude" also clears the
                                // deferred account id and name. Any other type looks the rule up
                                // by the name shown in ruleText.
                                if (itemDetails.revenue_recognition_type == "manual") {
                                    itemDetails.revenue_recognition_rule_id = null
                                } else if (itemDetails.revenue_recognition_type == "exclude") {
                                    itemDetails.revenue_recognition_rule_id = null
                                    itemDetails.revenue_recognition_deferred_account_id = null
                                    itemDetails.revenue_recognition_deferred_account_name = null
                                } else {
                                    val ruleName =
                                        form.binding?.revenueRecognition?.ruleText?.text?.toString()
                                    // Rule names are matched exactly, and the first match wins. No
                                    // match, or no rule list, stores a null rule id.
                                    val ruleId = form.presenter.getRevenueRecognitionRules()?.find { rule -> rule.name == ruleName }?.rule_id
                                    itemDetails.revenue_recognition_rule_id = ruleId
                                }
                            }
                        }
                        // This runs after every successful validation. When itemDetails is null,
                        // nothing is built or sent.
                        val itemPresenter = form.presenter
                        // This normalisation runs even when revenue recognition is disabled. When
                        // it is enabled, the type passes through getRecognitionType twice.
                        itemPresenter.itemDetails?.let { details ->
                            details.revenue_recognition_type = RevenueRecognitionUtil.getRecognitionType(
                                itemPresenter.mSharedPreference,
                                details.revenue_recognition_type
                            )
                            // All flags are passed by position, so they must stay in the order of
                            // constructItemJson's parameters. Swapping two booleans would compile
                            // without error but build the wrong payload. The result is written to
                            // below, so it must be a mutable map.
                            val map = details.constructItemJson(
                                itemPresenter.version,
                                itemPresenter.isTaxEnabled(),
                                itemPresenter.isSerialTrackingEnabled(),
                                itemPresenter.isBatchTrackingEnabled(),
                                itemPresenter.isAvalaraEnabled(),
                                itemPresenter.entity == "composite_items",
                                itemPresenter.isSingleOpeningStock(),
                                itemPresenter.isTaxRulesEnabled(),
                                itemPresenter.isCategoryEnabled(),
                                AppUtils.isStorageLocationEnabled(itemPresenter.mSharedPreference),
                                app.einvoice.EInvoiceHelper.isEtimsEnabled(form.mActivity),
                                RevenueRecognitionUtil.isEnabled(itemPresenter.mSharedPreference),
                                AppUtils.isLabelRateEnabled(itemPresenter.mSharedPreference),
                                itemPresenter.isItemFlagsSupported(),
                                PreferenceUtil.isTaxAutomationEnabled(itemPresenter.mSharedPreference),
                                AppUtils.isItemGroupEnabled(itemPresenter.mSharedPreference),
                                AppUtils.isTcsEnabled(itemPresenter.mSharedPreference),
                                AppUtils.isTaxOnLabelPriceEnabled(itemPresenter.mSharedPreference),
                                itemPresenter.getTrackingFeature().isSupported(),
                                AppUtils.isUnitConversionEnabled(itemPresenter.mSharedPreference),
                                itemPresenter.isAliasNameEnabled(),
                                PreferenceUtil.getTaxCategoryLanguage(itemPresenter.mSharedPreference),
                                itemPresenter.getFieldPermission("rate") != "none",
                                itemPresenter.getFieldPermission("purchase_rate") != "none"
                            )
                            // Edit mode alone is not enough. With isEditMode true but an empty
                            // item_id, isEdit is false.
                            val isEdit = itemPresenter.isEditMode && StringUtils.isNotEmpty(itemPresenter.itemDetails?.item_id)
                            map["isEdit"] = isEdit
                            map["source"] = itemPresenter.source
                            map["sub_source"] = itemPresenter.subSource
                            // Composite items and plain items go to different request ids, 555 and
                            // 17.
                            val requestId = if (itemPresenter.entity == "composite_items") 555 else 17
                            // A missing item id is sent as "". This matches the non-edit case.
                            val itemId = itemPresenter.itemDetails?.item_id ?: ""
                            ApiRequestHelper.sendRequest(
                                itemPresenter.mAPIRequestController,
                                requestId,
                                itemId,
                                "&formatneeded=true",
                                null,
                                null,
                                null,
                                map
                            )
                            // The progress bar is shown after the request has been handed off. If
                            // mView is null, nothing is shown.
                            itemPresenter.mView?.showProgressBar(true)
                        }
                    }
                    true
                } else false
            }

            else -> {
                // Despite the variable name, target here must be a CisTaxView, which holds its own
                // presenter in mPresenter.
                val presenter = target as CisTaxView
                if (item.itemId == 0) {
                    // prepareForSave() runs before the keyboard is hidden and before any
                    // validation, so it runs even when a dialog then blocks the save.
                    presenter.prepareForSave()
                    presenter.mActivity.hideKeyboard()
                    // This flag is the overall pass or fail for both checks below. The second
                    // check and the save both depend on it.
                    var isUTRNonEmpty = true
                    // The check applies only when both UTR and NINO are empty. If binding is null,
                    // isEmpty() == true is false and the check is skipped.
                    if (presenter.binding?.cisTaxLayout?.utr?.text?.isEmpty() == true && presenter.binding?.cisTaxLayout?.nino?.text?.isEmpty() == true) {
                        // In construction-tax mode, empty UTR and NINO do not block the save, and
                        // no dialog is shown.
                        if (!presenter.mPresenter.isConstructionTax) {
                            val basePopupMessageDialog = AlertDialog.Builder(
                                presenter.mActivity
                            ).setMessage(presenter.mActivity.getString(R.string.zohoinvoice_utr_or_nino_mandatory_message)).create()
                            basePopupMessageDialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                presenter.mActivity.getString(R.string.zohoinvoice_android_common_ok)
                            ) { _, _ -> }
                            try {
                                basePopupMessageDialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                                // the window is already gone, so the dialog is skipped
                            }
                            isUTRNonEmpty = false
                        }
                    }

                    // This runs only if the first check passed, so at most one dialog appears per
                    // click. A visible percentage spinner at position 0 (placeholder) or
                    // INVALID_POSITION (−1) blocks the save.
                    if (isUTRNonEmpty && presenter.binding != null && presenter.binding?.cisTaxLayout?.cisPercentageLayout?.visibility == View.VISIBLE && (presenter.binding?.cisTaxLayout?.cisPercentageSpinner?.selectedItemPosition ?: 0) < 1) {
                        val basePopupMessageDialog = AlertDialog.Builder(
                            presenter.mActivity
                        ).setMessage(presenter.mActivity.getString(if (presenter.mPresenter.isConstructionTax) R.string.zb_cwt_mandatory_message else R.string.zohoinvoice_cis_mandatory_message)).create()
                        basePopupMessageDialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            presenter.mActivity.getString(R.string.zohoinvoice_android_common_ok)
                        ) { _, _ -> }
                        try {
                            basePopupMessageDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            // the window is already gone, so the dialog is skipped
                        }
                        isUTRNonEmpty = false
                    }
                    // Settings are changed and sent only when both checks passed. The click still
                    // returns true when they did not.
                    if (isUTRNonEmpty) {
                        val cisTaxDetails = presenter.mPresenter.cisTaxSettings
                        if (cisTaxDetails != null) {
                            // A null binding reads as not registered. In that case type, UTR, NINO
                            // and percentage keep their stored values.
                            cisTaxDetails.isCisRegistered = presenter.binding?.cisTaxLayout?.cisRegisteredSwitch?.isChecked == true
                            if (cisTaxDetails.isCisRegistered) {
                                // Position 0 gives "contractor" and 1 gives "subcontractor".
                                // Anything else, including a null position from a missing binding,
                                // gives "both".
                                cisTaxDetails.cisType = when (presenter.binding?.cisTaxLayout?.cisTypeSpinner?.selectedItemPosition) {
                                    0 -> "contractor"
                                    1 -> "subcontractor"
                                    else -> "both"
                                }
                                // UTR and NINO are stored only in CIS mode. Construction-tax mode
                                // leaves them as they were.
                                if (!presenter.mPresenter.isConstructionTax) {
                                    cisTaxDetails.utr = presenter.binding?.cisTaxLayout?.utr?.text.toString()
                                    cisTaxDetails.nino = presenter.binding?.cisTaxLayout?.nino?.text.toString()
                                }

                                // A percentage is stored only for subcontractor or both, and only
                                // while its layout is visible. The earlier check has already
                                // ensured the position is at least 1, so position 2 picks
                                // cisTaxes[1].
                                if (!(cisTaxDetails.cisType.equals("contractor")) && presenter.binding != null && presenter.binding?.cisTaxLayout?.cisPercentageLayout?.visibility == View.VISIBLE) {
                                    val selectedSpinPos =
                                        presenter.binding?.cisTaxLayout?.cisPercentageSpinner?.selectedItemPosition ?: 0
                                    cisTaxDetails.cisPercentage = cisTaxDetails.cisTaxes?.getOrNull(
                                        selectedSpinPos - 1
                                    )?.value.toString()
                                }
                            }
                        }

                        // If cisTaxSettings is null, no request is sent and no progress bar is
                        // shown.
                        presenter.mPresenter.cisTaxSettings?.let { settings ->
                            val constructedObj = settings.constructCISorCWTTaxJSONString(
                                presenter.mPresenter.isConstructionTax
                            )

                            // The same request id 525 is used for both modes. Only the path
                            // segment differs: "constructiontax" or "cis".
                            ApiRequestHelper.sendPutRequest(
                                presenter.mPresenter.mAPIRequestController,
                                525,
                                null,
                                null,
                                null,
                                null,
                                if (presenter.mPresenter.isConstructionTax) "constructiontax" else "cis",
                                constructedObj
                            )
                            // As in the item branch, the progress bar is shown only after the PUT
                            // has been dispatched.
                            presenter.mPresenter.mView?.showProgressBar(true)
                        }
                    }
                    // true is returned for menu item 0 whether or not validation passed.
                    true
                } else false
            }

        }
    }

}
