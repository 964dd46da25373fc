package com.zoho.invoice.modules.item.create.common

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.camera.core.impl.utils.a_2
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.adapters.AutoCompleteAdapter
import app.databinding.AutocompleteBinding
import app.databinding.TransactionDetailsBinding4
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import app.di2.ThemedSpinnerAdapter
import app.listeners.ActionClickListener4
import app.ui.tax.ItemFormView
import app.ui.tax.ItemTransactionData
import app.ui.tax.TaxSuggestionClickListener
import com.google.android.material.textfield.TextInputLayout
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.model.common.Brand
import com.zoho.invoice.model.common.Manufacturer
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemPackageDetails
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.erp.retail.R

class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener,
        CustomFieldRenderer.CustomFieldCoupler, BarcodeScanHandler.ScanResultCallback,
        AttachmentDownloadHandler.AttachmentListener, ActionClickListener4.DownloadListener {

    lateinit var presenter: ItemTransactionData
    var commonHandler: AutocompleteFieldController? = null
    var customFieldsHandler: CustomFieldRenderer? = null
    var salesTaxRuleField: AutocompleteFieldController? = null
    var purchaseTaxRuleField: AutocompleteFieldController? = null
    var binding: TransactionDetailsBinding4? = null
    /**
     * The validator is built on first access of .value, not when the fragment is created.
     */
    val lazyCustomField = lazy { ZFCustomFieldValidator(CustomField.ENTITY_ITEM) }

    // Fills the form from the loaded item details, or starts new item details with the given package details.
    override fun onPackageLoaded(packageDetails: ItemPackageDetails?) {
        if (FeatureGates.isItemSalesInfoEnabled()) {
            populateAccountSpinner(presenter.salesAccounts(), salesBinding?.salesAccountSpinner)
        }
        if (FeatureGates.isItemPurchaseInfoEnabled()) {
            populateAccountSpinner(presenter.purchaseAccounts(), purchaseBinding?.purchaseAccountSpinner)
        }
        if (isTrackingEnabled) {
            populateAccountSpinner(presenter.inventoryAccounts(), optionsBinding?.inventoryAccountSpinner)
            if (presenter.inventoryValuationMethods?.isNotEmpty() == true) {
                optionsBinding?.valuationMethodLayout?.visibility = View.VISIBLE
                var selectedIndex = 0
                val inventoryValuationMethods = presenter.inventoryValuationMethods
                val formattedArray = arrayOfNulls<String>(inventoryValuationMethods!!.size)
                val defaultMethod = presenter.mSharedPreference.getString("default_inventory_valuation_method", "") as String
                // With no stored default, or no match, the first method is selected. If several
                // entries match, the last one wins.
                inventoryValuationMethods.mapIndexed { index, inventoryValuationMethod ->
                    formattedArray[index] = inventoryValuationMethod.inventory_valuation_method_formatted
                    if (defaultMethod.isNotEmpty() && inventoryValuationMethod.inventory_valuation_method == defaultMethod) {
                        selectedIndex = index
                    }
                }
                optionsBinding?.valuationMethodSpinner?.adapter = ThemedSpinnerAdapter(mActivity, formattedArray, false)
                optionsBinding?.valuationMethodSpinner?.setSelection(selectedIndex)
            } else {
                optionsBinding?.valuationMethodLayout?.visibility = View.GONE
            }
            if (AppUtils.isBankAccountEnabled(presenter.mSharedPreference) && presenter.bankAccounts?.isNotEmpty() == true) {
                presenter.bankAccounts?.let {
                    var selectedIndex = 0
                    val formattedArray = arrayOfNulls<String>(it.size)
                    // The last account flagged as default is selected; with none flagged the first
                    // is used.
                    it.mapIndexed { index, account ->
                        formattedArray[index] = account.account_name
                        if (account.is_default) selectedIndex = index
                    }
                    optionsBinding?.bankAccountLayout?.visibility = View.VISIBLE
                    optionsBinding?.bankAccountSpinner?.adapter = ThemedSpinnerAdapter(mActivity, formattedArray, false)
                    optionsBinding?.bankAccountSpinner?.setSelection(selectedIndex)
                }
            } else {
                optionsBinding?.bankAccountLayout?.visibility = View.GONE
            }
        }
        if (FeatureGates.isAdvancedInventoryEnabled()) {
            val manufacturerArray = presenter.mDataBaseAccessor
                    .getObjectArrayFromDB("manufacturer") as? ArrayList<Manufacturer>
            manufacturerArray?.let {
                val formattedManufacturerArray = arrayOfNulls<String>(it.size)
                it.mapIndexed { index, manufacturer ->
                    formattedManufacturerArray[index] = manufacturer.manufacturer
                }
                identifierBinding?.manufacturer?.setAdapter(ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, formattedManufacturerArray))
            }

            val brandArray = presenter.mDataBaseAccessor.getObjectArrayFromDB("brand") as? ArrayList<Brand>
            brandArray?.let {
                val formattedBrandArray = arrayOfNulls<String>(it.size)
                it.mapIndexed { index, brand ->
                    formattedBrandArray[index] = brand.brand
                }
                identifierBinding?.brand?.setAdapter(ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, formattedBrandArray))
            }


        }
        updateTaxViews()
        onItemSaved()
        // Custom fields are read from the database once and kept on the presenter, so later calls
        // reuse the cached list.
        if (presenter.customFields == null) {
            presenter.customFields = presenter.mDataBaseAccessor.getObjectArrayFromDB("custom_fields", null, null, null, null,
                    presenter.customFieldFilter) as? ArrayList<CustomField>
        }

        // An empty list hides the section. A null list leaves the section's visibility unchanged.
        presenter.customFields?.let { customFields ->
            if (customFields.size > 0) {
                customFieldsHandler = CustomFieldRenderer(
                        customFields,
                        mActivity
                ).apply {
                    fieldCoupler = this@ItemCreateFragment
                    rootView = mActivity.findViewById<LinearLayout>(R.id.custom_fields)
                }
                customFieldsHandler?.mandatoryStyle = "mandatory_symbol_after_label"
                customFieldsHandler?.autocompleteTextColorRes = R.color.common_value_color
                customFieldsHandler?.renderFields()
                binding?.customFieldsLayout?.visibility = View.VISIBLE
            } else {
                binding?.customFieldsLayout?.visibility = View.GONE
            }
        }

        // A new item gets the package details passed in before initItemDetails runs, so the
        // dimension and weight fields below read them.
        if (presenter.itemDetails == null) {
            presenter.itemDetails = ItemDetails().apply { package_details = packageDetails }
            presenter.initItemDetails()
        } else {
            presenter.itemDetails?.let { itemDetails ->
                when (itemDetails.product_type) {
                    "goods" -> {
                        secondaryBinding?.goodsRadioButton?.isChecked = true
                    }
                    "service" -> {
                        secondaryBinding?.serviceRadioButton?.isChecked = true
                    }
                    "capital_goods" -> {
                        secondaryBinding?.goodsRadioButton?.isChecked = true
                        mexicoBinding?.capitalCheckbox?.isChecked = true
                    }
                    "capital_service" -> {
                        secondaryBinding?.serviceRadioButton?.isChecked = true
                        mexicoBinding?.capitalCheckbox?.isChecked = true
                    }
                    "excise_goods" -> {
                        secondaryBinding?.goodsRadioButton?.isChecked = true
                        binding?.specialTypeBinding?.specialTypeCheckbox?.isChecked = true
                    }
                    "digital_service" -> {
                        secondaryBinding?.serviceRadioButton?.isChecked = true
                        binding?.specialTypeBinding?.specialTypeCheckbox?.isChecked = true
                    }
                }
                mexicoBinding?.itemName?.setText(itemDetails.name)
                if (AppUtils.isSkuEnabled(presenter.mSharedPreference)) {
                    mexicoBinding?.sku?.setText(itemDetails.sku)
                }
                if (presenter.isAliasNameEnabled()) {
                    mexicoBinding?.aliasName?.setText(itemDetails.aliasName)
                }
                mexicoBinding?.unit?.setText(itemDetails.unit)
                updateUnitIcon()
                if (presenter.isCategoryEnabled()) {
                    mexicoBinding?.categoryName?.setText(itemDetails.category_name)
                    updateClearIcon()
                }
                if (presenter.isTaxCategoryEnabled()) {
                    setProductTaxCategory(itemDetails.productTaxCategory)
                }
                if(FeatureGates.isAdvancedInventoryEnabled()) {
                    identifierBinding?.manufacturer?.setText(itemDetails.manufacturer)
                    identifierBinding?.brand?.setText(itemDetails.brand)
                    identifierBinding?.upc?.setText(itemDetails.upc)
                    identifierBinding?.partNumber?.setText(itemDetails.part_number)
                    identifierBinding?.ean?.setText(itemDetails.ean)
                    identifierBinding?.isbn?.setText(itemDetails.isbn)
                }

                mexicoBinding?.hsnOrSac?.setText(itemDetails.hsn_or_sac)
                mexicoBinding?.returnableCheckbox?.isChecked = itemDetails.is_returnable()

                if (FeatureGates.isItemSalesInfoEnabled()) {
                    salesBinding?.sellingPrice?.text = itemDetails.rate?.toString()
                    if (AppUtils.isLabelRateEnabled(presenter.mSharedPreference)) {
                        salesBinding?.labelRate?.setText(itemDetails.label_rate.toString())
                    }
                    if (FeatureGates.isAccountsEnabled() || presenter.isAccountSelectionEnabled()) {
                        // This depends on the spinner having been filled at the top of this
                        // method. Run earlier, the index would point into an empty adapter.
                        salesBinding?.salesAccountSpinner?.setSelection(getAccountIndex(itemDetails.account_id, presenter.salesAccounts()))
                    }
                    salesBinding?.salesDescription?.setText(itemDetails.description)
                }
                if (FeatureGates.isItemPurchaseInfoEnabled()) {
                    purchaseBinding?.costPrice?.text = itemDetails.purchase_rate?.toString()
                    if (FeatureGates.isAccountsEnabled()) {
                        purchaseBinding?.purchaseAccountSpinner?.setSelection(getAccountIndex(itemDetails.purchase_account_id, presenter.purchaseAccounts()))
                    }
                    purchaseBinding?.purchaseDescription?.setText(itemDetails.purchase_description)
                }
                if (isTrackingEnabled) {
                    optionsBinding?.inventoryAccountSpinner?.setSelection(getAccountIndex(itemDetails.inventory_account_id, presenter.inventoryAccounts()))
                    if (optionsBinding?.valuationMethodLayout?.visibility == View.VISIBLE) {
                        // Falls back to the first entry when the method list is null or no index
                        // is produced.
                        optionsBinding?.valuationMethodSpinner?.setSelection(
                                presenter.inventoryValuationMethods?.let { methods ->
                                    StringUtils.findIndex(methods) { it.inventory_valuation_method == itemDetails.inventory_valuation_method }
                                } ?: 0
                        )
                    }
                    if (optionsBinding?.bankAccountLayout?.visibility == View.VISIBLE) {
                        // Falls back to the first entry when the account list is null or no index
                        // is produced.
                        optionsBinding?.bankAccountSpinner?.setSelection(
                                presenter.bankAccounts?.let { accounts ->
                                    StringUtils.findIndex(accounts) { it.account_id == itemDetails.bank_account_id }
                                } ?: 0
                        )
                    }
                    if (presenter.isOpeningStockEnabled()) {
                        // Empty values are skipped so the field keeps its hint instead of showing
                        // a formatted zero.
                        if (!TextUtils.isEmpty(itemDetails.initial_stock)) {
                            optionsBinding?.openingStock?.text = StringUtils.formatQuantity(itemDetails.initial_stock)
                        }
                        if (!TextUtils.isEmpty(itemDetails.initial_stock_rate)) {
                            optionsBinding?.openingStockRate?.text = StringUtils.formatQuantity(itemDetails.initial_stock_rate)
                        }
                    }
                    if (!TextUtils.isEmpty(itemDetails.reorder_level)) {
                        optionsBinding?.reorderLevel?.text = StringUtils.formatQuantity(itemDetails.reorder_level)
                    }
                }
                // The vendor is only selected when a name exists. An id without a name leaves the
                // field empty.
                if (!TextUtils.isEmpty(itemDetails.vendor_name)) {
                    val vendorName = itemDetails.vendor_name
                    val vendorId = itemDetails.vendor_id
                    presenter.itemDetails?.vendor_id = vendorId
                    presenter.itemDetails?.vendor_name = vendorName
                    commonHandler?.selectValue(vendorName)
                }
                // The rule is applied only when an id exists. The name goes along with the id for
                // display.
                if (!TextUtils.isEmpty(itemDetails.sales_tax_rule_id)) {
                    val salesTaxRuleName = itemDetails.sales_tax_rule_name
                    setTaxRule(salesTaxRuleName, itemDetails.sales_tax_rule_id, true)
                    salesTaxRuleField?.selectValue(salesTaxRuleName)
                }
                if (!TextUtils.isEmpty(itemDetails.purchase_tax_rule_id)) {
                    val purchaseTaxRuleName = itemDetails.purchase_tax_rule_name
                    setTaxRule(purchaseTaxRuleName, itemDetails.purchase_tax_rule_id, false)
                    purchaseTaxRuleField?.selectValue(purchaseTaxRuleName)
                }
                salesBinding?.sellableCheckbox?.isChecked = itemDetails.can_be_sold
                purchaseBinding?.purchasableCheckbox?.isChecked = itemDetails.can_be_purchased
                if (isTrackingEnabled) {
                    optionsBinding?.trackInventoryCheckbox?.isChecked = itemDetails.track_inventory
                    // The tracking state follows the checkbox value so the dependent inventory
                    // fields match the loaded item.
                    setTrackingState(itemDetails.track_inventory)
                    if (itemDetails.track_batch_number) {
                        batchSerialBinding?.batchNumberCheckbox?.isChecked = true
                    }
                    if (itemDetails.track_serial_number) {
                        batchSerialBinding?.serialNumberCheckbox?.isChecked = true
                    }
                    if (itemDetails.is_storage_location_enabled()) {
                        optionsBinding?.storageLocationCheckbox?.isChecked = true
                    }
                }
                if (AppUtils.isTaxCalculationOnLabelPriceEnabled(presenter.mSharedPreference)) {
                    salesBinding?.taxOnLabelPriceCheckbox?.isChecked = itemDetails.isTaxCalculationOnLabelPrice
                }
                updateTaxViews()
                presenter.itemDetails?.attributes?.let { attributes ->
                    binding?.attributesLayout?.removeAllViews()
                    attributes.forEachIndexed { index, attribute ->
                        val attributeView = LayoutInflater.from(mActivity).inflate(R.layout.attributes_item, binding?.attributesLayout, false)
                        // A layout without these child views throws at once instead of failing
                        // later on a null view.
                        val autocompleteView = ViewBindings.findChildViewById<View>(attributeView, R.id.attribute_autocomplete)
                                ?: throw NullPointerException("Missing required view with ID: "
                                        .plus(attributeView.resources.getResourceName(R.id.attribute_autocomplete)))
                        val containerView = AutocompleteBinding.bind(autocompleteView)
                        val attributeName = ViewBindings.findChildViewById<MandatoryRegularTextView>(attributeView, R.id.attribute_name)
                                ?: throw NullPointerException("Missing required view with ID: "
                                        .plus(attributeView.resources.getResourceName(R.id.attribute_name)))
                        attributeName.text = attribute.name
                        val inputAutocomplete = containerView.root.findViewById<ZFAutocompleteTextview>(R.id.auto_title)
                        val inputLayout = containerView.root.findViewById<TextInputLayout>(R.id.autocomplete_input_layout)
                        // The text is set on a later pass of the UI thread, after the adapter and
                        // click listener below are attached.
                        inputAutocomplete.post {
                            inputAutocomplete.setText(attribute.option_name)
                        }
                        inputLayout.setPadding(0, 0, 0, 0)
                        inputAutocomplete.setTextInputLayout(inputLayout)
                        inputAutocomplete.textSize = 16f
                        inputAutocomplete.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
                        inputAutocomplete.typeface = DensityUtils.getTypeface(mActivity)
                        inputAutocomplete.threshold = 1
                        inputAutocomplete.setLoadingIndicator(containerView.root.findViewById<ProgressBar>(R.id.auto_loading_indicator))
                        inputAutocomplete.setEmptyTextFiltering(true)
                        inputAutocomplete.setAdapter(
                                AutoCompleteAdapter(
                                        mActivity,
                                        APIUtil.buildUrl(120, "autocomplete/product/attributeoptions", "",
                                                "&attribute_id=${attribute.id}", null),
                                        2, inputLayout
                                ).apply {
                                    showSelectAll = false
                                }
                        )
                        inputAutocomplete.onItemClickListener = TaxSuggestionClickListener(inputAutocomplete, this@ItemCreateFragment)

                        try {
                            // Each attribute row takes its list position as view id (0, 1, 2…), so
                            // a row already holding that id is removed before the new one is
                            // inserted at the same position.
                            attributeView.id = index
                            binding?.attributesLayout?.findViewById<View?>(index)?.let {
                                binding?.attributesLayout?.removeView(it)
                            }
                            binding?.attributesLayout?.addView(attributeView, index)
                        } catch (e: Exception) {
                            val delegate = BaseAppDelegate.getInstance()
                            if (delegate != null && delegate.isAppticsEnabled) {
                                AppticsNonFatals.recordNonFatalException(e, null)
                            }
                            Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
                        }

                    }
                }
                // The field is ticked only when is_receivable() returns true.
                purchaseBinding?.receivableCheckbox?.isChecked = presenter.itemDetails?.is_receivable() == true
            }
        }
        // The default name applies only to new items and only while the name field is still blank,
        // so a loaded or typed name is never overwritten.
        if (!presenter.isEdit && presenter.defaultItemName.isNotBlank()) {
            val nameText = mexicoBinding?.itemName?.text
            if (nameText.isNullOrBlank()) {
                mexicoBinding?.itemName?.setText(presenter.defaultItemName)
            }
        }

        // For a new item these are the package details passed into this method.
        val packageDetails = presenter.itemDetails?.package_details
        if (FeatureGates.isAdvancedInventoryEnabled()) {
            val dimensionUnits = resources.getStringArray(R.array.dimensions_units)
            setupUnitSpinner(dimensionUnits, identifierBinding?.dimensionUnitSpinner, packageDetails?.dimension_unit)

            val weightUnits = resources.getStringArray(R.array.weight_units)
            setupUnitSpinner(weightUnits, identifierBinding?.weightUnitSpinner, packageDetails?.weight_unit)

            // Only values that pass the amount check are written. Anything else leaves the field
            // empty.
            if (StringUtils.isValidAmount(packageDetails?.length, false)) {
                identifierBinding?.length?.setText(StringUtils.formatQuantity(packageDetails?.length))
            }
            if (StringUtils.isValidAmount(packageDetails?.width, false)) {
                identifierBinding?.width?.setText(StringUtils.formatQuantity(packageDetails?.width))
            }
            if (StringUtils.isValidAmount(packageDetails?.height, false)) {
                identifierBinding?.height?.setText(StringUtils.formatQuantity(packageDetails?.height))
            }
            if (StringUtils.isValidAmount(packageDetails?.weight, false)) {
                identifierBinding?.weight?.setText(StringUtils.formatQuantity(packageDetails?.weight))
            }
        }else{
            identifierBinding?.dimensionsLayout?.visibility = View.GONE
            identifierBinding?.weightLayout?.visibility = View.GONE
        }
        setupAttachments()

        // Opening stock and warehouse lines are never shown together. The warehouse section is
        // built only when opening stock is off.
        if (presenter.isOpeningStockEnabled()) {
            optionsBinding?.openingStockLayout?.visibility = View.VISIBLE
            binding?.warehousesLayout?.visibility = View.GONE
        } else {
            optionsBinding?.openingStockLayout?.visibility = View.GONE
            updateBottomViewVisibility()
            // The cached app check decides which label the warehouse module gets
            if (LocationIdHelper.isZohoInvoice == null) {
                LocationIdHelper.isZohoInvoice = a_2.c(InvoiceUtil.appName)
            }
            // If the cached value is still null, the plain warehouse label is used.
            val warehouseTitle = if (LocationIdHelper.isZohoInvoice ?: false) {
                mActivity.getString(R.string.zohoinvoice_warehouse_location)
            } else {
                mActivity.getString(R.string.warehouse)
            }
            val addBtnText = getString(R.string.zb_add_warehouse, warehouseTitle)
            taxRulesViewModel?.addWarehouseButton?.text = "+ $addBtnText"
            taxRulesViewModel?.addWarehouseButton?.setOnClickListener {
                // A new line is appended after the existing ones, using the current child count as
                // its index.
                addWarehouseLineView(taxRulesViewModel?.warehouseContainer?.childCount ?: 0, WarehouseLocation())
            }
            // The container is cleared before rebuilding, so each warehouse line's index matches
            // its position in the presenter list.
            taxRulesViewModel?.warehouseContainer?.removeAllViews()
            presenter.warehouseLocations?.forEachIndexed { index, warehouseLocation ->
                addWarehouseLineView(index, warehouseLocation)
            }
            // This runs after all lines are added so it sees the full set.
            updateWarehouseLocations()
        }
        updateItemFields()
        updateItemCodeSection()
        // Show or Hide the alias name
        mexicoBinding?.apply {
            aliasNameLayout?.visibility =
                if (presenter.isAliasNameEnabled()) View.VISIBLE else View.GONE
        }
    }

}
