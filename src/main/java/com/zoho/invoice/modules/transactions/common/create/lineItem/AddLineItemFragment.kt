package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.TelriFenHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.AddLineItemBinding
import app.einvoice.TrackingHelper
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.ProgressInvoiceDetails
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.util.StringUtils
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DialogUtils
import database.DatabaseAccessor
import app.einvoice.createSelectionBundle
import java.math.BigDecimal
import java.math.RoundingMode
import util.NavigationUtil
import android.widget.ArrayAdapter
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.modules.taxes.model.Tax
import androidx.lifecycle.lifecycleScope

/**
 * Screen to add or edit one line item of a transaction. The edited line goes back to the
 * transaction as the activity result, under "transaction_line_items" (the list the form's
 * ActivityResultHandler reads), or as the "line_item" fragment result when shown over the form.
 */
class AddLineItemFragment : BaseFragment(), com.zoho.invoice.modules.transactions.common.create.handlers.AddressPickerHelper.Callback,
    app.lineitem.LineItemAdapter.SelectionListener {

    // Read as fields by the Java callbacks.
    @JvmField
    var binding: AddLineItemBinding? = null

    /** The line's reporting tags; dropped (set to null) once the tags are hidden. */
    var reportingTagHandler: TelriFenHandler? = null

    @JvmField
    var barcodeScanner: BarcodeScanHandler? = null

    lateinit var mPresenter: AddLineItemPresenter

    /**
     * The adapter of the line's (kit) line items shown in the footer list; it remembers the row
     * whose batches or storages are being picked (selectedItem, pendingRefresh) so that row alone
     * is redrawn afterwards.
     */
    var attachmentPicker: app.lineitem.LineItemAdapter? = null

    /** The footer under the line's fields: the warehouse picker and the line items list. */
    fun getFooterBinding(): app.databinding.AddLineItemFooterBinding? = binding?.footer

    /** The line this screen edits. */
    fun getSelectedLineItem(): LineItem? = mPresenter.lineItem

    /**
     * Drops [lineItem]'s batches, serial numbers and storages: they were picked in the line's
     * previous warehouse or location. With [refresh] the tracking details are redrawn at once;
     * callers that redraw the row themselves pass false.
     */
    fun resetLineItemTracking(lineItem: LineItem, refresh: Boolean) {
        lineItem.batches = null
        lineItem.serial_numbers = null
        lineItem.storages = null
        if (refresh) updateDorveDexDetails()
    }

    // Registered as a field initializer, before the fragment is created, as AndroidX requires.
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        barcodeScanner?.handleScanResult(result.data)
    }

    /**
     * The transaction form this line is added to, when it hosts this screen (as parent, or beside
     * it in the activity); its decimal places round the converted invoiced value.
     */
    val itemHandler: com.zoho.invoice.modules.transactions.common.create.TransactionView?
        get() = parentFragment as? com.zoho.invoice.modules.transactions.common.create.TransactionView
            ?: activity?.supportFragmentManager?.fragments
                ?.firstOrNull { it is com.zoho.invoice.modules.transactions.common.create.TransactionView }
                as? com.zoho.invoice.modules.transactions.common.create.TransactionView

    /** Keeps the typed invoiced value on the line's progress-invoice details. */
    private val invoicedValueWatcher = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) {
            mPresenter.lineItem?.progressInvoiceDetails?.invoicedValue = s?.toString()
        }
    }

    /**
     * Attaches the invoiced value box's watcher ([addAmountChangeWatcher]) or detaches it, so text
     * set by the screen itself is not taken as typed. [isCurrency]: the box now holds an amount
     * (else a percentage); the invoiced type already says so, the flag only tells the caller's case.
     */
    fun setInvoicedValueWatcher(addAmountChangeWatcher: Boolean, isCurrency: Boolean = false) {
        val edit = binding?.invoicedAmountEdittext ?: return
        edit.removeTextChangedListener(invoicedValueWatcher)
        if (addAmountChangeWatcher) edit.addTextChangedListener(invoicedValueWatcher)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val lineItemBinding = AddLineItemBinding.inflate(inflater, container, false)
        binding = lineItemBinding
        return lineItemBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mPresenter.isInitialized) {
            mPresenter = AddLineItemPresenter().apply {
                mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
                mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
                initialize(arguments)
            }
        }
        // A line restored after recreation replaces the one from the arguments.
        savedInstanceState?.let { restoreLineItemFromBundle(it, "line_item") }
        mPresenter.attachView(this)
        barcodeScanner = BarcodeScanHandler(this, scanLauncher, mPresenter.moduleName)
        setupLineFields()
        setupReportingTags()
    }

    /**
     * The line's reporting tags (the organization's item-level tags of the line's module) in the line's tag row, when
     * the organisation has them on, as the form builds its entity-level ones; the handler hides the row
     * (ReportingTagListener) when there is no tag to show.
     */
    private fun setupReportingTags() {
        val lineBinding = binding ?: return
        if (reportingTagHandler != null || !com.zoho.invoice.util.PreferenceUtil.isTelriFenEnabled(mPresenter.mSharedPreference)) return
        lineBinding.reportingTagLayout.visibility = View.VISIBLE
        reportingTagHandler = TelriFenHandler(
            mActivity, "item_level", mPresenter.moduleName, itemHandler?.getLocationDetails()?.location_id,
            com.zoho.core.database.CommonRoomDatabase.getInstance(mActivity.applicationContext),
            com.zoho.erp.retail.databinding.ReportingTagsLayoutBinding.inflate(layoutInflater, lineBinding.reportingTagLayout, true),
            selectedTags = mPresenter.lineItem?.tags,
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            spinners = HashMap(),
            autoCompletes = HashMap(),
            telriFen = ArrayList(),
            advancedTags = util.InvoiceFeatureAccess.isFeatureEnabled("advanced_reporting_tag"),
            callback = ReportingTagListener(this)
        )
        reportingTagHandler?.initializeTelriFen()
    }

    /** The price book row (its spinner) and the HSN/SAC details with their radios. */
    fun getBinding(): app.databinding.AddLineItemBinding2? = binding?.includedLayout

    /** The line's item search (autocomplete/product); a picked item's details (items/<id>) give the line its rate and tax. */
    var itemSearchHandler: AutocompleteFieldController? = null

    /** The organization's taxes, which the tax spinner offers after "None". */
    private var taxes: List<Tax> = emptyList()

    /**
     * Shows the line in its fields (item, quantity, rate, discount and tax) and wires the item search and
     * the save button; saving reads the fields back onto the line ([applyLineFields]).
     */
    private fun setupLineFields() {
        val lineBinding = binding ?: return
        val line = mPresenter.lineItem ?: return
        val params = hashMapOf<String, Any>("autocomplete_url" to "autocomplete/product", "autocomplete_param" to "", "autocomplete_entity" to 2, "autocomplete_hint" to getString(R.string.zohoinvoice_android_common_items_name))
        itemSearchHandler = AutocompleteFieldController(this, lineBinding.itemLayout, params, addActionEnabled = false).also {
            it.listener = object : AutocompleteFieldController.AutocompleteListener {
                override fun onItemSelected(autoCompleteObject: AutocompleteObject) {
                    line.item_id = autoCompleteObject.id
                    line.name = autoCompleteObject.text
                    mPresenter.loadItemDetails(autoCompleteObject.id)
                }

                override fun onReset() {
                    line.item_id = null
                    line.name = null
                }

                override fun onDismiss() {
                }
            }
            if (!line.name.isNullOrEmpty()) it.selectValue(line.name)
        }
        @Suppress("UNCHECKED_CAST")
        taxes = (mPresenter.mDataBaseAccessor.getObjectArrayFromDB("taxes") as? ArrayList<*>)?.filterIsInstance<Tax>().orEmpty()
        val labels = listOf(getString(R.string.zohoinvoice_android_common_none)) + taxes.map { "${it.tax_name} [${it.tax_percentage}%]" }
        lineBinding.taxSpinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, labels)
        lineBinding.sourceStorageText.addTextChangedListener(SearchTextWatcher(this))
        showLineValues(line)
        lineBinding.saveLineItem.setOnClickListener(app.listeners.ActionClickListener6(this, 9))
        lineBinding.itemCodeText.addTextChangedListener(ItemNameTextWatcher(this))
        setupPriceBookSpinner()
    }

    /** The price books of the form's side, which the line can be priced from (the spinner's rows after "None"). */
    private var priceBooks: List<com.zoho.invoice.model.items.PriceBook> = emptyList()

    /**
     * The price book row: "None", then the form's price books, the line's own one picked. Its listener is set after
     * the row is drawn (DelegatingRunnable kind 3), so only the user's pick reprices the line.
     */
    private fun setupPriceBookSpinner() {
        val spinner = getBinding()?.priceBookSpinner ?: return
        priceBooks = (itemHandler as? com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment)?.presenter?.getPriceBooks().orEmpty()
        val labels = listOf(getString(R.string.zohoinvoice_android_common_none)) + priceBooks.map { it.name.orEmpty() }
        spinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, labels)
        spinner.setSelection(priceBooks.indexOfFirst { it.pricebook_id == mPresenter.getPriceBookId() } + 1)
        spinner.post(androidx.camera.core.processing.concurrent.DelegatingRunnable(this, 3))
    }

    /** A picked price book goes on the line and its rate for the line's item is asked for; "None" leaves the item's rate. */
    @JvmField
    val priceBookSelectionListener = object : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
            val line = mPresenter.lineItem ?: return
            line.pricebook_id = priceBooks.getOrNull(position - 1)?.pricebook_id
            if (!line.pricebook_id.isNullOrEmpty()) mPresenter.loadPriceBookRate(false)
        }

        override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
        }
    }

    /** India's GST editions, registered for tax, offer the HSN/SAC codes' extra tax options on a line. */
    fun hasExtendedTaxOptions(): Boolean =
        mPresenter.getVersion() == com.zoho.finance.util.Version.india && com.zoho.invoice.util.PreferenceUtil.isTaxRegistered(mPresenter.mSharedPreference)

    /** The line's quantity (1 for a new line), rate, discount, tax and source storage shown in the fields. */
    fun showLineValues(line: LineItem) {
        val lineBinding = binding ?: return
        lineBinding.quantityEdittext.setText(formatAmount(line.quantity ?: 1.0, true))
        lineBinding.rateEdittext.setText(formatAmount(line.rate, false))
        lineBinding.discountEdittext.setText(line.discount.orEmpty())
        lineBinding.taxSpinner.setSelection(taxes.indexOfFirst { it.tax_id == line.tax_id } + 1)
        lineBinding.sourceStorageText.text = line.preferred_storage_name.orEmpty()
    }

    /**
     * The source storage row (the storage the line's stock is taken from, its preferred bin) shows only while its
     * name has text, as the tracking sheets show their source storage heading; SearchTextWatcher calls this as the
     * name changes.
     */
    fun updateSourceRowVisibility(storageName: String) {
        binding?.sourceStorageLayout?.visibility = if (StringUtils.isNotEmpty(storageName)) View.VISIBLE else View.GONE
    }

    /**
     * Puts the typed quantity, rate and discount and the picked tax on the line. A line without an item, or
     * with a quantity that is not above 0, is refused with the field's error (false).
     */
    fun applyLineFields(): Boolean {
        val lineBinding = binding ?: return false
        val line = mPresenter.lineItem ?: return false
        if (line.item_id.isNullOrEmpty() && line.name.isNullOrBlank()) {
            itemSearchHandler?.inputLayout?.error = getString(R.string.line_item_name_required)
            return false
        }
        val quantity = lineBinding.quantityEdittext.text.toString().trim().toDoubleOrNull()
        if (quantity == null || quantity <= 0) {
            lineBinding.quantityEdittext.error = getString(R.string.zb_invalid_quantity_error_message)
            return false
        }
        // A mandatory line tag left empty refuses the line with the handler's alert; the picked tags go on the line.
        if (reportingTagHandler?.validateMandatoryTags() == false) return false
        reportingTagHandler?.let { line.tags = it.getSelectedTags() }
        line.quantity = quantity
        line.rate = lineBinding.rateEdittext.text.toString().trim().toDoubleOrNull() ?: 0.0
        line.discount = lineBinding.discountEdittext.text.toString().trim().ifEmpty { null }
        val tax = taxes.getOrNull(lineBinding.taxSpinner.selectedItemPosition - 1)
        line.tax_id = tax?.tax_id
        line.tax_name = tax?.tax_name
        line.tax_percentage = tax?.tax_percentage
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mPresenter.isInitialized) {
            outState.putSerializable("line_item", mPresenter.lineItem)
        }
    }

    override fun onDestroyView() {
        itemSearchHandler = null
        reportingTagHandler = null
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * Takes back the part of the line a child screen edited: "serial_numbers", "batches" or "storages" from
     * the tracking screens, or the whole line for "line_item".
     */
    fun restoreLineItemFromBundle(bundle: Bundle?, key: String) {
        val returned = bundle?.getSerializable("line_item") as? LineItem ?: return
        when (key) {
            "serial_numbers" -> mPresenter.lineItem?.serial_numbers = returned.serial_numbers
            "batches" -> mPresenter.lineItem?.batches = returned.batches
            "storages" -> mPresenter.lineItem?.storages = returned.storages
            else -> mPresenter.lineItem = returned
        }
    }

    /**
     * Keeps the edited line. With shouldFinish the screen closes and hands the line back;
     * otherwise the line is posted to the host as the "line_item" fragment result and the screen
     * stays for the next line.
     */
    fun saveLineItem(shouldFinish: Boolean) {
        hideKeyboardIfShown()
        if (!applyLineFields()) return
        if (shouldFinish) {
            setResultAndFinish()
        } else {
            parentFragmentManager.setFragmentResult("line_item", Bundle().apply {
                putSerializable("line_item", mPresenter.lineItem)
            })
        }
    }

    fun setResultAndFinish() {
        if (mActivity !is com.zoho.invoice.modules.common.create.LineItemActivity) {
            // Over the form (BaseTransactionsFragment.launchLineItemEditor): the line goes back as
            // the "line_item" fragment result and only this screen closes, not the form's activity.
            parentFragmentManager.setFragmentResult("line_item", Bundle().apply {
                putSerializable("line_item", mPresenter.lineItem)
            })
            parentFragmentManager.popBackStack()
            return
        }
        val intent = Intent().putExtra("transaction_line_items", ArrayList(listOfNotNull(mPresenter.lineItem)))
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /** The info icons carry their explanation as the content description. */
    fun showInfoDialog(view: View) {
        val message = view.contentDescription?.toString()
        if (!message.isNullOrBlank()) {
            DialogUtils.showErrorDialog(mActivity, "", message)
        }
    }

    /** Shows the tax category's loading shimmer while the picked category is saved on the item. */
    fun showProgressBar(show: Boolean) {
        binding?.taxCategoryShimmerLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Puts [category] on the line and shows it (its name, or code); [isUserSelected] when the user
     * picked it, which also ends the saving shimmer and re-checks the tooltip.
     */
    fun updateProductTaxCategory(category: com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory?, isUserSelected: Boolean) {
        mPresenter.selectedProductTaxCategory = category
        mPresenter.lineItem?.productTaxCategory = category
        binding?.productTaxCategoryText?.text =
            category?.getDisplayValue(AppUtils.getTaxCategoryParam(mPresenter.mSharedPreference)).orEmpty()
        if (isUserSelected) {
            showProgressBar(false)
            updateTaxCategoryTooltip()
        }
    }

    /** Shows the line's value of the organization's item code (HSN/SAC and the like), or hides the row without one. */
    fun updateItemCodeViews() {
        val itemCodeText = binding?.itemCodeText ?: return
        val itemCode = com.zoho.invoice.util.PreferenceUtil.getItemCode(mPresenter.mSharedPreference)
        val value = mPresenter.lineItem?.getItemCodeValue(itemCode.valueNode)
        if (itemCode.valueNode.isNullOrBlank()) {
            itemCodeText.visibility = View.GONE
        } else {
            itemCodeText.visibility = View.VISIBLE
            itemCodeText.text = value.orEmpty()
        }
    }

    /**
     * The tax category tip shows until the user closes it once; closing it stores
     * "is_line_item_tax_category_tooltip_closed" and calls this again.
     */
    fun updateTaxCategoryTooltip() {
        val tooltip = binding?.taxCategoryTooltip ?: return
        val closed = mPresenter.mSharedPreference.getBoolean("is_line_item_tax_category_tooltip_closed", false)
        tooltip.layout.visibility = if (closed) View.GONE else View.VISIBLE
    }

    /**
     * Opens the line's inventory tracking screen: [requestAction] is "serial_numbers", "batches"
     * or "storages"; [isFromBarcode] when a scan asked for it. What the screen posts back under
     * its request key replaces that part of the line.
     */
    fun onTrackingDetailsClick(requestAction: String, isFromBarcode: Boolean) {
        val lineItem = mPresenter.lineItem ?: return
        val bundle = createSelectionBundle(
            requestAction, lineItem, lineItem.quantity, mPresenter.moduleName.orEmpty(),
            isFromBarcode = isFromBarcode, params = HashMap()
        )
        val requestKey = bundle.getString("action") ?: return
        val screen = NavigationUtil.createRequestFragment(bundle, requestKey)?.first ?: return
        parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, result ->
            restoreLineItemFromBundle(result, requestAction)
        }
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, screen)
            .addToBackStack(null)
            .commit()
    }

    /**
     * An associated line item's info button: the locations the item is stocked in, listed by
     * name. An item without locations shows nothing.
     */
    override fun onItemChosen(item: LineItem?) {
        val locations = item?.locations?.takeIf { it.isNotEmpty() } ?: return
        AlertDialog.Builder(mActivity)
            .setTitle(item.name)
            .setItems(locations.map { it.location_name.orEmpty() }.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * An associated line item's tracking section was tapped. [selectionType] names the tracking
     * screen ("serial_numbers", "batches" or "storages") the adapter picked from the section's
     * flags; that screen opens for the item the list has selected, what it posts back replaces
     * that part of the item and the list is redrawn. [shouldForceUniformBatchMode] goes to the
     * screen with the item's other details.
     */
    override fun onSelectionChanged(selectionType: String, shouldForceUniformBatchMode: Boolean) {
        val lineItem = attachmentPicker?.selectedItem ?: return
        val action = selectionType
        val bundle = createSelectionBundle(
            action, lineItem, lineItem.quantity, mPresenter.moduleName.orEmpty(),
            params = hashMapOf<String, Any?>("should_force_uniform_batch_mode" to shouldForceUniformBatchMode)
        )
        val requestKey = bundle.getString("action") ?: return
        val screen = NavigationUtil.createRequestFragment(bundle, requestKey)?.first ?: return
        parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, result ->
            val returned = result.getSerializable("line_item") as? LineItem ?: return@setFragmentResultListener
            when (action) {
                "serial_numbers" -> lineItem.serial_numbers = returned.serial_numbers
                "batches" -> lineItem.batches = returned.batches
                "storages" -> lineItem.storages = returned.storages
            }
            attachmentPicker?.notifyDataSetChanged()
        }
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, screen)
            .addToBackStack(null)
            .commit()
    }

    /** The line's project, as picked in the project field. */
    fun setProjectDetails(projectName: String?, projectId: String?) {
        mPresenter.lineItem?.project_name = projectName
        mPresenter.lineItem?.project_id = projectId
    }

    /** The customer the line is billed on to, as picked in the customer field. */
    fun setCustomer(customerName: String?, customerId: String?) {
        mPresenter.lineItem?.customer_name = customerName
        mPresenter.lineItem?.customer_id = customerId
    }

    /** The customer field was cleared: the line is billed on to no customer. */
    fun clearCustomer() {
        setCustomer(null, null)
    }

    /**
     * The revenue recognition sheet's answer ("revenueRecogntionBottomSheet"): its rule, type,
     * service dates (in the standard date form), allocation and deferred revenue account go on
     * the line.
     */
    fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != "revenueRecogntionBottomSheet") return
        val line = mPresenter.lineItem ?: return
        line.revenue_recognition_rule_id = result.getString("recognitionRuleId")
        line.revenue_recognition_rule_name = result.getString("recognitionRuleName")
        line.revenue_recognition_type = result.getString("recognitionType")
        line.service_start_date = result.getString("startDate")
        line.service_end_date = result.getString("endDate")
        line.allocation_mode = result.getString("allocationMethod")
        line.revenue_recognition_deferred_account_id = result.getString("deferredRevenueAccountId")
        line.revenue_recognition_deferred_account_name = result.getString("deferredRevenueAccountName")
    }

    /** Shows the unit the rate is per ("per kg") beside the rate; hidden for a line without a unit. */
    fun setPerUnitText(unit: String?) {
        val perUnitText = binding?.perUnitText ?: return
        if (unit.isNullOrBlank()) {
            perUnitText.visibility = View.GONE
        } else {
            perUnitText.text = getString(R.string.zb_rate_per_unit, unit)
            perUnitText.visibility = View.VISIBLE
        }
    }

    /** Puts [rate] (already formatted) in the rate field. */
    fun setRateText(rate: String) {
        binding?.rateEdittext?.setText(rate)
    }

    /**
     * The amount as the rate field shows it: rounded to the organization's price precision, or,
     * for a quantity, to the decimal places of the line's unit (its conversion's, else the price
     * precision). Null is shown as empty.
     */
    fun formatAmount(amount: Double?, isQuantity: Boolean): String {
        if (amount == null) return ""
        val pricePrecision = AppUtils.getPricePrecision(mPresenter.mSharedPreference)
        val places = if (isQuantity) mPresenter.getUnitConversion()?.mQuantityDecimalPlace ?: pricePrecision else pricePrecision
        return BigDecimal.valueOf(amount).setScale(places, RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * After the asset price sheet has set the line's asset price (or put it back to the FIFO
     * price): the line's summary is shown again from the updated line.
     */
    fun onReset() {
        updateDorveDexDetails()
    }

    /**
     * Shows the line's batch, serial number or storage summary again (after its unit or quantity
     * changed); tapping it opens the matching tracking screen.
     */
    fun updateDorveDexDetails() {
        val lineItem = mPresenter.lineItem
        val requestAction = when {
            lineItem?.track_batch_number == true -> "batches"
            lineItem?.track_serial_number == true -> "serial_numbers"
            else -> "storages"
        }
        TrackingHelper.bindLineItemTrackingText(
            mActivity, lineItem, mPresenter.moduleName, binding?.trackingDetailsText, lineItem?.warehouse_id
        ) { _, _ -> onTrackingDetailsClick(requestAction, false) }
    }

    /**
     * The amount invoiced on this line, from [invoicedAmountStr] as typed: a percentage of the
     * quote's line total when the line invoices by percentage, else the amount itself. Null when
     * the text is not a number.
     */
    fun computeInvoiceAmount(invoicedAmountStr: String?, invoiceDetails: ProgressInvoiceDetails?): String? {
        if (invoicedAmountStr.isNullOrBlank() || !StringUtils.isNumeric(invoicedAmountStr)) return null
        val value = StringUtils.parseDouble(invoicedAmountStr)
        val amount = if (invoiceDetails?.invoicedType == "percentage") {
            value.div(100).times(invoiceDetails.quoteItemTotal ?: 0.0)
        } else {
            value
        }
        return formatAmount(amount, false)
    }

    /** The warning icon beside the rate: the rate is outside the price list's range for the item. */
    fun showPriceRangeWarning(view: View) {
        val message = view.contentDescription?.toString()?.takeIf { it.isNotBlank() }
            ?: getString(R.string.zb_price_range_warning)
        AppUtils.showBalloonTooltip(view, message)
    }

    /**
     * The warehouse (or location) picker of the line: one row per place the item is stocked in,
     * the line's own one checked. Picking another puts it on the line and redraws its tracking
     * details, whose batches or storages are of the picked place.
     */
    fun showWarehouseSheet(locations: ArrayList<WarehouseLocation>) {
        val lineItem = mPresenter.lineItem ?: return
        val names = locations.map { it.locationName.orEmpty() }.toTypedArray()
        val checked = locations.indexOfFirst { it.locationId == lineItem.warehouseLocationID }
        AlertDialog.Builder(mActivity)
            .setTitle(R.string.zohoinvoice_warehouse_location)
            .setSingleChoiceItems(names, checked) { dialog, which ->
                val location = locations[which]
                if (location.locationId != lineItem.warehouseLocationID) {
                    lineItem.warehouseLocationID = location.locationId
                    lineItem.warehouseLocationName = location.locationName
                    resetLineItemTracking(lineItem, true)
                }
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The ITC eligibility sheet's choice, as its label: shown on the line and kept on it as the
     * eligibility code ("eligible", "ineligible_section17" or "ineligible_others").
     */
    override fun onAddressSelected(address: String?) {
        val label = address ?: return
        binding?.itcStatusText?.text = label
        mPresenter.lineItem?.itc_eligibility = when (label) {
            getString(R.string.ineligible_as_per_section_17) -> "ineligible_section17"
            getString(R.string.ineligible_others), getString(R.string.zb_ineligible) -> "ineligible_others"
            else -> "eligible"
        }
    }

    /** A long press on a cut-off label (the tax category's title): its whole [text] in a balloon over it. */
    fun showFullText(view: View, text: String) {
        AppUtils.showBalloonTooltip(view, text)
    }
}
