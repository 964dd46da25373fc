/*
 * Drives an item creation form: the fragment holds the view binding and a presenter
 * (ItemFormViewModel) that owns the ItemDetails being edited, plus many listeners and
 * activity-result launchers that route user actions back into its methods. Presenter callbacks
 * such as onItemLoaded, onAttachmentsLoaded and onUnitSelected first write into
 * presenter.itemDetails and then refresh the matching views, so the item object and the form stay
 * in step. Opening stock text drives a chain: the watcher rebinds the tracking details, and
 * onOpeningStockChanged stores initial_stock and re-evaluates each warehouse row through
 * updateStockSections. The companion helpers take the fragment explicitly and read the same
 * binding and presenter state.
 */
package com.zoho.invoice.modules.item.create.common

import app.listeners3.ScreenActionClickListener
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.c_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.v
import androidx.compose.foundation.pager.e_2
import androidx.compose.foundation.pager.y
import androidx.compose.foundation.pager.z
import androidx.compose.foundation.text.input.internal.selection.p
import androidx.compose.foundation.text.input.internal.selection.q
import androidx.compose.foundation.text.input.internal.y1_2
import androidx.compose.foundation.text.selection.i0_2
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.foundation.text.selection.z0_2
import androidx.compose.material3.hh_2
import androidx.compose.material3.internal.i
import androidx.lifecycle.h
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import barcodeScan.SpinnerResultListener
import callbacks.ActionClickListener
import callbacks.BackClickListener
import callbacks.DetailsClickListener
import checkout.ui.ItemFormMenuClickListener
import app.ui.dialogs.ClickDispatcher
import com.zoho.apptics.ui.b_2
import com.zoho.apptics.ui.f
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.views.RobotoRegularAutocompleteTextView
import com.zoho.finance.views.RobotoRegularRadioButton
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.organization.metaparams.ItemCode
import com.zoho.invoice.modules.contact.create.contact.ContactAddressResultHandler
import com.zoho.invoice.modules.contact.create.contact.ContactPersonResultHandler
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.TransactionResultListener
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import databinding.ItemFormBinding
import databinding.TaxCategoryValueBinding
import app.dialogs.AttachmentDownloadHandler
import itemform.CategoryClearClickListener
import app.ui.tax.ItemFormView
import app.ui.tax.ItemFormViewModel
import itemform.ItemResultCallback
import itemform.RateCheckListener
import itemform.ScannerCheckListener
import itemform.TaxSelectionListener
import itemform.UnitSelectionListener
import results.ActivityResultHandler
import app.einvoice.TrackingHelper
import attachment.AttachmentHandler
import android.app.Activity
import android.graphics.Typeface
import android.widget.CheckBox
import android.widget.Toast
import app.databinding.BasicDetailsBinding
import app.einvoice.createSelectionBundle
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemPackageDetails
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentUtil
import databinding.ItemFormInventoryBinding
import databinding.ItemFormTaxCategoryBinding
import databinding.ItemFormTrackingBinding
import databinding.ItemFormWarehouseBinding

/**
 * Implements the presenter, attachment, barcode, download and custom field callback interfaces so
 * each of those helpers can call back into this fragment; it is open so screen-specific subclasses
 * can extend it.
 */
open class BaseItemFragment : BaseFragment(), ItemFormView, AttachmentListener, CustomFieldHelper.CustomFieldCoupler,
    BarcodeScanHandler.ScanResultCallback, AttachmentHandler.AttachmentListener, AttachmentDownloadHandler.DownloadListener {

    /**
     * lateinit: any method here that reads presenter before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ItemFormViewModel
    var commonHandler: AutocompleteFieldController? = null
    var exemptRadio: RobotoRegularRadioButton? = null
    var primaryRadioButton: RobotoRegularRadioButton? = null
    var exemptionField: RobotoRegularAutocompleteTextView? = null
    var exemptionLayout: LinearLayout? = null
    var attachmentsFragment: AttachmentsFragment? = null
    var customFieldsHandler: CustomFieldHelper? = null
    var barcodeScanHandler: BarcodeScanHandler? = null
    var containerLayout: LinearLayout? = null
    var attachmentHandler: AttachmentHandler? = null
    var attachmentHelper: AttachmentDownloadHandler? = null
    var primaryTaxAdapter: AutocompleteFieldController? = null
    var purchaseTaxRuleField: AutocompleteFieldController? = null
    /**
     * Null until the view is bound; every view access goes through ?. so calls made before
     * binding, or after it is cleared, change nothing on screen.
     */
    var binding: ItemFormBinding? = null

    /**
     * Each lazy value is built on the first read of .value and then cached; later code casts some
     * of them (attachmentsSection to View, tooltipLazy to TaxCategoryValueBinding, lazyValueText
     * and lazyActionIcon to their view types).
     */
    val headerSection = lazy(v(this, 13))
    val salesSection = lazy(e_2(this, 13))
    val purchaseSection = lazy(i(this, 13))
    val inventorySection = lazy(hh_2(this, 11))
    val taxSection = lazy(i0_2(this, 16))
    val unitSection = lazy(p(this, 14))
    val skuSection = lazy(y1_2(this, 15))
    val imageSection = lazy(q(this, 14))
    val customFieldsSection = lazy(y(this, 15))
    val attachmentsSection = lazy(z(this, 16))
    val warehouseSection = lazy(z0_2(this, 16))
    val classificationSection = lazy(androidx.window.embedding.z(this, 18))
    val tooltipLazy = lazy(c_2(this, 17))
    val lazyValueText = lazy(j_2(this, 18))
    val lazyActionIcon = lazy(h(this, 14))

    val exitDialogListener = ScreenActionClickListener(3, this)
    /**
     * Launchers are registered in property initializers, during construction, because the Activity
     * Result API needs registration before the fragment is started; handlers only call launch()
     * later.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3))
    val unitChangeListener = b_2(this, 1)
    val barcodeListener = SpinnerResultListener(this, 2)
    val transactionResultListener = TransactionResultListener(this, 1)
    val saveClickListener = ClickDispatcher(this, 6)
    val checkChangeListener = f(this, 1)
    val categoryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), barcodeScan.ActivityResultHandler(this, 2)::onActivityResult)

    // Shows the taxable details for the first entry and the exemption details for the second.
    val typeSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Any position other than 0 or 1 hides both layouts.
            binding?.taxableDetailsLayout?.visibility = if (position == 0) View.VISIBLE else View.GONE
            exemptionLayout?.visibility = if (position == 1) View.VISIBLE else View.GONE
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    val taxSelectionListener = TaxSelectionListener(this)
    val detailsClickListener = DetailsClickListener(this, 11)
    val unitSelectionListener = UnitSelectionListener(this)
    val actionClickListener = ActionClickListener(this, 12)
    val rateCheckListener = RateCheckListener(this)
    val scannerCheckListener = ScannerCheckListener(this)

    /**
     * Keeps tracking details and warehouse rows consistent with the opening stock on every edit.
     */
    val openingStockWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val text = inventoryFormBinding()?.openingStock?.text
            // Stock counts only when the text is non-blank and parses above zero: "5" takes this
            // branch, while "" or "0" takes the else branch, which hides tracking details (mask 3)
            // and clears initial_stock.
            if (text != null && !text.isBlank() && StringUtils.parseDouble(inventoryFormBinding()?.openingStock?.text?.toString()) > 0.0) {
                advancedTrackingBinding()?.let {
                    // Mask 1 makes updateTrackingDetailsVisibility bind the batch section; if both
                    // boxes are checked, this call runs first and the serial number call below
                    // runs second.
                    if (it.batchTracking.isChecked) updateTrackingDetailsVisibility(this@BaseItemFragment, 1)
                }
                advancedTrackingBinding()?.let {
                    // Mask 2 binds the serial number section.
                    if (it.serialNumberTracking.isChecked) updateTrackingDetailsVisibility(this@BaseItemFragment, 2)
                }
                onOpeningStockChanged(true)
            } else {
                updateTrackingDetailsVisibility(this@BaseItemFragment, 3)
                onOpeningStockChanged(false)
            }
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    val linkResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), com.stripe.android.link.a_2(this, 1))
    val contactAddressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactAddressResultHandler(2, this)::onActivityResult)
    val contactPersonLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactPersonResultHandler(3, this)::onActivityResult)
    val backClickListener = BackClickListener(this, 16)
    val menuClickListener = ItemFormMenuClickListener(this, 13)
    val itemResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ItemResultCallback(this))

    /**
     * Stores the category on the item first, so the item changes even when the tax category
     * section is not bound.
     */
    fun updateProductCategory(productCategory: ProductCategory?) {
        val itemDetails = presenter.itemDetails
        if (itemDetails != null) {
            itemDetails.productTaxCategory = productCategory
        }
        val taxCategory = taxCategoryBinding() ?: return
        taxCategory.productCategoryValue.text =
            productCategory?.getDisplayValue(AppUtils.getLanguageTag(AppUtils.getAppLocale(mActivity))) ?: ""
        val code = productCategory?.code
        // The code row shows only when the category has a non-empty code and multi tax is enabled.
        taxCategory.productCategoryCodeLayout.visibility =
            if (code.isNullOrEmpty() || !AppUtils.isMultiTaxEnabled(presenter.mSharedPreference)) View.GONE else View.VISIBLE
        taxCategory.productCategoryCode.text = productCategory?.code ?: ""
    }

    override fun onAttachmentsAdded(arrayList: ArrayList<AttachmentDetails>?) {
        if (arrayList != null) {
            val itemDetails = presenter.itemDetails
            if (itemDetails != null) {
                val documents = itemDetails.documents
                // New attachments are appended only to an existing list; when documents is null,
                // the added ones are not stored.
                if (documents != null) {
                    documents.addAll(arrayList)
                }
            }
        }
        refreshAttachments()
        // childFragmentManager throws when the fragment is not attached, hence the isAdded guard
        // before syncing the child attachments list.
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentByTag("multiple_attachments")
            val mAttachmentsFragment = fragment as? AttachmentsFragment
            if (mAttachmentsFragment != null) {
                val itemDetails2 = presenter.itemDetails
                mAttachmentsFragment.updateAttachments(itemDetails2?.documents)
            }
        }
    }

    /**
     * Fills the item code row from the item's value for this code's valueNode, plus its
     * classification description when one matches.
     */
    fun bindItemCode(itemCode: ItemCode) {
        val itemDetails = presenter.itemDetails
        val itemCodeValue = itemDetails?.getItemCodeValue(itemCode.valueNode)
        val tv = binding?.itemCodeLayout?.itemCodeDescription
        if (StringUtils.isNotEmpty(itemCodeValue)) {
            binding?.itemCodeLayout?.itemCodeValue?.text = itemCodeValue
            val codes = presenter.getClassificationCodes()
            // The description comes from the first classification code equal to the value; when
            // none matches, the description line is hidden.
            val description = codes?.firstOrNull { it.classificationCode == itemCodeValue }?.description
            tv?.text = description ?: ""
            tv?.visibility = if (StringUtils.isNotEmpty(description)) View.VISIBLE else View.GONE
        } else {
            binding?.itemCodeLayout?.itemCodeValue?.text = ""
            val etSuggestion = binding?.itemCodeLayout?.itemCodeValue
            if (etSuggestion != null) {
                val fieldName = itemCode.fieldName
                // With no value, the field's hint uses the select_a_choice string with the field
                // name (empty when the name is null).
                etSuggestion.hint = getString(R.string.select_a_choice, fieldName ?: "")
            }
            tv?.text = ""
            tv?.visibility = View.GONE
        }
    }

    /**
     * The layout shows only when visible is true, the advanced inventory gate is on, and batch or
     * serial tracking is enabled; every other case hides it.
     */
    fun setSectionVisible(visible: Boolean) {
        if (visible) {
            if (FeatureGates.isAdvancedInventoryEnabled() &&
                (presenter.isBatchTrackingEnabled() || presenter.isSerialTrackingEnabled())
            ) {
                binding?.dorveDexLayout?.visibility = View.VISIBLE
                return
            }
        }
        binding?.dorveDexLayout?.visibility = View.GONE
    }

    /**
     * Switches the tax category from the empty selector to the filled value row and gives its
     * action icon a clear handler.
     */
    fun setTooltipText(text: String?) {
        val textView = lazyValueText.value as RobotoRegularTextView?
        textView?.text = text
        (tooltipLazy.value as TaxCategoryValueBinding?)?.root?.visibility = View.VISIBLE
        taxCategoryBinding()?.selectCategoryLayout?.root?.visibility = View.GONE
        val value = lazyActionIcon.value as AppCompatImageView?
        value?.setOnClickListener(CategoryClearClickListener(this, 1))
    }

    /**
     * The presenter keeps a copy of the footer state so it can be read back without the view.
     */
    fun setFooterVisible(visible: Boolean) {
        if (visible) {
            binding?.footerLayout?.footerView?.visibility = View.VISIBLE
            presenter.isFooterVisible = true
        } else {
            binding?.footerLayout?.footerView?.visibility = View.GONE
            presenter.isFooterVisible = false
        }
    }

    // The form's sections, read from the item form binding; null until the view is bound.
    fun basicDetailsBinding(): BasicDetailsBinding? = binding?.basicDetails

    fun inventoryFormBinding(): ItemFormInventoryBinding? = binding?.inventoryForm

    fun advancedTrackingBinding(): ItemFormTrackingBinding? = binding?.advancedTracking

    fun taxCategoryBinding(): ItemFormTaxCategoryBinding? = binding?.taxCategory

    fun warehouseSectionBinding(): ItemFormWarehouseBinding? = binding?.warehouseSection

    /**
     * The entered opening stock becomes the item's initial stock (cleared when there is none), and
     * each warehouse row's stock sections follow it.
     */
    fun onOpeningStockChanged(hasStock: Boolean) {
        // Stores the raw text; the watcher has already checked that it parses above zero.
        presenter.itemDetails?.initial_stock =
            if (hasStock) inventoryFormBinding()?.openingStock?.text?.toString() else null
        val rows = warehouseSectionBinding()?.warehousesLayout ?: return
        // Each child of warehousesLayout is one warehouse row, and each is re-evaluated against
        // its own stock and spinner.
        for (index in 0 until rows.childCount) {
            updateStockSections(this, rows.getChildAt(index))
        }
    }

    // The attachments section shows only while the item has documents.
    fun refreshAttachments() {
        val documents = presenter.itemDetails?.documents
        (attachmentsSection.value as View?)?.visibility = if (documents.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A tap on the tracking details: the scanner icon scans a batch / serial number, anything else
     * opens the batch or serial number entry for the opening stock (serial numbers when that box is
     * checked); the entry's result comes back to resultLauncher.
     */
    fun onTrackingDetailsUpdated(view: View, isScan: Boolean, module: String?) {
        // Serial numbers win whenever that box is checked; otherwise batches are used.
        val isSerialNumber = advancedTrackingBinding()?.serialNumberTracking?.isChecked == true
        val entity = if (isSerialNumber) "serial_numbers" else "batches"
        if (isScan) {
            // The scan entity is set before startScan so the scan runs for serial numbers or
            // batches.
            barcodeScanHandler?.apply { scanEntity = entity }?.startScan()
            return
        }
        // The parsed opening stock is passed as the quantity the entry screen works against.
        val quantity = StringUtils.parseDouble(inventoryFormBinding()?.openingStock?.text?.toString())
        val itemDetails = presenter.itemDetails
        // Passes the item's existing serial numbers or batches under the entity key, with storage
        // locations off.
        val params = hashMapOf<String, Any?>(
            entity to (if (isSerialNumber) itemDetails?.serial_numbers else itemDetails?.batches),
            "is_storage_location_enabled" to false,
        )
        val data = createSelectionBundle(entity, null, quantity, "items", null, null, false, params)
        resultLauncher.launch(Intent(mActivity, LineItemActivity::class.java).putExtras(data))
    }

    // Storage selection applies to a warehouse row whose storage location box is checked.
    fun isStorageSelectionEnabled(view: View): Boolean =
        view.findViewById<CheckBox>(R.id.storage_location_checkbox)?.isChecked == true

    override fun onPackageLoaded(packageDetails: ItemPackageDetails?) {
        hideProgress()
    }

    override fun setVisible(isVisible: Boolean) {
        binding?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // While the progress shows, the form's container is hidden.
    override fun showProgressBar(isShow: Boolean) {
        // Container visibility is the inverse of the flag: true hides the form.
        containerLayout?.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun setLoading(isLoading: Boolean) {
        // The presenter records the loading state before the view changes.
        presenter.isLoadingShown = isLoading
        showProgressBar(isLoading)
    }

    override fun hideProgress() {
        showProgressBar(false)
    }

    // The chosen tax goes into the item; a message, when given, is shown.
    override fun onTaxSelected(errorMessage: String, taxId: String) {
        presenter.itemDetails?.tax_id = taxId
        if (errorMessage.isNotEmpty()) {
            showError(errorMessage)
        }
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding?.footerLayout?.footerView?.isEnabled = isEnabled
    }

    override fun onListLoaded(list: ArrayList<*>?) {
        hideProgress()
    }

    override fun onAttachmentsLoaded(detailsArrayList: ArrayList<AttachmentDetails>?) {
        presenter.itemDetails?.documents = detailsArrayList
        refreshAttachments()
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun onItemLoaded(itemDetails: ItemDetails?) {
        // The item is stored first, because each step below reads presenter.itemDetails.
        presenter.itemDetails = itemDetails
        updateProductCategory(itemDetails?.productTaxCategory)
        setSectionVisible(true)
        refreshAttachments()
        hideProgress()
    }

    override fun showPriceListLoading(isLoading: Boolean) {
        showProgressBar(isLoading)
    }

    override fun onMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            showError(message)
        }
    }

    // The unit at the selected position becomes the item's unit and the unit field's text.
    override fun onUnitSelected(selectedUnitType: Int?) {
        val units = presenter.getUnitList(false)
        // A null position, a null list or an out-of-range position (for example 5 in a 3-unit
        // list) clears the item's unit and empties the field.
        val unit = if (selectedUnitType != null && units != null) units.getOrNull(selectedUnitType) else null
        presenter.itemDetails?.unit = unit?.unit
        basicDetailsBinding()?.unit?.text = unit?.unit ?: ""
    }

    override fun onItemUpdated(details: ItemDetails?) {
        onItemLoaded(details)
    }

    // The saved item goes back to the screen that opened the form.
    override fun onItemSaved() {
        // The item travels in the "item_details" extra with RESULT_OK, and the activity then
        // closes.
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("item_details", presenter.itemDetails))
        mActivity.finish()
    }

    override fun showError(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    // A scanned SKU fills the SKU field and the item.
    override fun onScanResult(barcodeResult: String?, scanEntity: String) {
        // Only "sku" results are handled here; scans for other entities fall through unchanged.
        if (scanEntity == "sku") {
            presenter.itemDetails?.sku = barcodeResult
            basicDetailsBinding()?.sku?.text = barcodeResult ?: ""
        }
    }

    /**
     * The attachment at the presenter's position is opened when it is on the device, else
     * downloaded (preview mode under its own request id and folder).
     */
    override fun onDownloadStart(action: String) {
        val docs = presenter.itemDetails?.documents
        // With no documents, or a position outside the list, nothing happens.
        val attachment = docs?.getOrNull(presenter.attachmentPosition) ?: return
        if (TextUtils.isEmpty(attachment.fileLocalPath)) {
            // The request id and folder name both depend on whether the presenter is in preview
            // mode.
            val requestId = if (presenter.mode == "preview") 490 else 485
            val params = HashMap<String, Any?>()
            params["folderName"] = if (presenter.mode == "preview") {
                AttachmentUtil.getFolderName(null, 29, null, true)
            } else {
                AttachmentUtil.getFolderName(presenter.entity, 26, null, false)
            }
            // A missing item id is sent as an empty string; the module path is derived from the
            // presenter's entity.
            ApiRequestHelper.downloadFile(presenter.mAPIRequestController, requestId, presenter.itemDetails?.item_id ?: "", attachment.fileType, attachment.documentID, attachment.documentName, params, APIUtil.getModulePath(presenter.entity), null)
            // The form stays hidden behind the progress state until a later callback clears it.
            showProgressBar(true)
        } else {
            attachmentHelper?.openPreview(attachment.fileLocalPath, null, true)
        }
    }

    // A custom field's selection is kept as the field's value.
    override fun onSelectionChanged(position: Int, selectedValue: String) {
        // A position outside the custom field list is ignored.
        presenter.customFields?.getOrNull(position)?.value = selectedValue
    }

    override fun getTypeface(): Typeface = DensityUtils.getTypeface(mActivity)

    companion object {
        // Clears the sales or the purchase tax rule id and name to empty strings, not null.
        fun clearTaxRuleValues(fragment: BaseItemFragment, isSales: Boolean) {
            if (isSales) {
                fragment.presenter.itemDetails?.sales_tax_rule_id = ""
                fragment.presenter.itemDetails?.sales_tax_rule_name = ""
            } else {
                fragment.presenter.itemDetails?.purchase_tax_rule_id = ""
                fragment.presenter.itemDetails?.purchase_tax_rule_name = ""
            }
        }

        // Sets the text on the given field of every warehouse row after the first.
        fun setTextInChildren(fragment: BaseItemFragment, viewId: Int, str: String?) {
            val warehouseSection = fragment.warehouseSectionBinding() ?: return
            val container = warehouseSection.warehousesLayout
            val childCount = container.childCount
            // The first row (index 0) is never written; with fewer than two rows, nothing changes.
            if (childCount > 1) {
                var index = 1
                while (index < childCount) {
                    val field: EditText? = container.getChildAt(index).findViewById(viewId)
                    if (field != null) {
                        field.setText(str)
                    }
                    index++
                }
            }
        }

        // Joins code and description, for example code "1234" and description "Books" give "1234 -
        // Books"; with no description it returns the code alone, or "" when the code is null.
        fun formatClassificationCode(itemClassificationCodeValue: ItemClassificationCodeValue): String {
            val description = itemClassificationCodeValue.description
            val hasText = StringUtils.isNotEmpty(description)
            val classificationCode = itemClassificationCodeValue.classificationCode
            if (hasText) {
                return "$classificationCode - $description"
            }
            return classificationCode ?: ""
        }

        // Returns the position of the matching account, else the position of the default one.
        fun findAccountIndex(accountId: String?, arrayList: ArrayList<Account>?): Int {
            // Stays 0 when no account is marked default.
            var defaultIndex = 0
            if (arrayList != null) {
                var index = 0
                for (account in arrayList) {
                    val nextIndex = index + 1
                    // A case-sensitive match that also matches when both ids are null; the first
                    // match returns at once, before any later default is seen.
                    if (account.account_id.equals(accountId, ignoreCase = false)) {
                        return index
                    }
                    // A later default account overrides an earlier one, so for [A, B(default), C]
                    // an unknown id returns 1 and "C" returns 2.
                    if (account.is_default()) {
                        defaultIndex = index
                    }
                    index = nextIndex
                }
            }
            return defaultIndex
        }

        // Bit 1 leaves serial number tracking unset and bit 2 leaves batch tracking unset.
        fun updateTrackingDetailsVisibility(fragment: BaseItemFragment, mask: Int) {
            // Examples: mask 1 binds the batch section, mask 2 the serial number section, mask 3
            // hides tracking details, and mask 0 binds serial numbers because that branch is
            // checked first.
            val isSerialNumberTracking = (mask and 1) == 0
            val isBatchTracking = (mask and 2) == 0
            val mActivity = fragment.mActivity
            val trackingDetails = fragment.advancedTrackingBinding()?.trackingDetails
            // The bound sections call back into onTrackingDetailsUpdated when the user taps or
            // scans.
            val trackingVisibilityCallback = fragment::onTrackingDetailsUpdated
            if (isSerialNumberTracking) {
                val itemDetails = fragment.presenter.itemDetails
                // Existing serial numbers are passed so the section shows the item's current
                // entries.
                TrackingHelper.bindSerialNumberSection(mActivity, trackingDetails, itemDetails?.serial_numbers, false, trackingVisibilityCallback, "")
            } else if (isBatchTracking) {
                val itemDetails2 = fragment.presenter.itemDetails
                val batches = itemDetails2?.batches
                // The batch section gets the unit text currently shown in the basic details.
                val unit = fragment.basicDetailsBinding()?.unit?.text?.toString()
                TrackingHelper.bindBatchSection(mActivity, trackingDetails, batches, unit, false, trackingVisibilityCallback, false, "")
            } else if (trackingDetails != null) {
                trackingDetails.root.visibility = View.GONE
            }
        }

        // Sets one warehouse row's batch, serial number and storage controls from its own
        // warehouse selection, its opening stock and the item's tracking boxes.
        fun updateStockSections(fragment: BaseItemFragment, view: View) {
            var i: Int
            val linearLayout: LinearLayout? = view.findViewById(R.id.add_batches_layout)
            val linearLayout2: LinearLayout? = view.findViewById(R.id.add_serial_numbers_layout)
            val textView: TextView? = view.findViewById(R.id.select_storages)
            val editText: EditText? = view.findViewById(R.id.opening_stock)
            val obj = editText?.text?.toString()
            val warehouseSpinner: Spinner? = view.findViewById(R.id.warehouse_spinner)
            val selectedPosition = warehouseSpinner?.selectedItemPosition ?: 0
            // Spinner position 0 counts as no warehouse; a row needs a warehouse chosen and stock
            // above zero, for example position 2 with "10", before any of its sections can show.
            if (selectedPosition > 0 && StringUtils.parseDouble(obj) > 0.0) {
                val trackingBinding = fragment.advancedTrackingBinding()
                // Serial number tracking takes priority over batch tracking when both boxes are
                // checked.
                if (trackingBinding != null && trackingBinding.serialNumberTracking.isChecked) {
                    linearLayout?.visibility = View.GONE
                    linearLayout2?.visibility = View.VISIBLE
                    textView?.visibility = View.GONE
                    return
                }
                val trackingBinding2 = fragment.advancedTrackingBinding()
                if (trackingBinding2 != null && trackingBinding2.batchTracking.isChecked) {
                    linearLayout?.visibility = View.VISIBLE
                    linearLayout2?.visibility = View.GONE
                    textView?.visibility = View.GONE
                    return
                }
                linearLayout?.visibility = View.GONE
                linearLayout2?.visibility = View.GONE
                // With neither kind of tracking, the storage selector follows the row's storage
                // location checkbox.
                if (!fragment.isStorageSelectionEnabled(view)) {
                    i = View.GONE
                } else {
                    i = View.VISIBLE
                }
                textView?.visibility = i
                return
            }
            // No warehouse chosen, or stock empty or zero: all three controls are hidden.
            linearLayout?.visibility = View.GONE
            linearLayout2?.visibility = View.GONE
            textView?.visibility = View.GONE
        }

        // Returns the 1-based position of the tax, or 0 when it is not found.
        fun findTaxIndex(str: String?, arrayList: ArrayList<Tax>?): Int {
            var i = 0
            if (!TextUtils.isEmpty(str) && arrayList != null) {
                for (tax in arrayList) {
                    // The counter is raised before the comparison, so for [T1, T2] the id "T2"
                    // returns 2; a null or empty id returns 0 without scanning.
                    i++
                    val taxId = tax.tax_id
                    if (taxId != null && taxId == str) {
                        return i
                    }
                }
            }
            return 0
        }
    }

}
