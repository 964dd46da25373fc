/*
 * Runs the screen that creates, edits or clones an item. onViewCreated builds an ItemFormViewModel
 * presenter from the launching intent, attaches this fragment as its view and wires the listeners.
 * It then either asks the server for the form data or, when a saved state already holds the item
 * details, calls onPackageLoaded at once. onPackageLoaded is the fill step: it loads the account,
 * tax, valuation, identifier, unit and warehouse choices, renders the custom fields, copies
 * presenter.itemDetails into the fields and sets up the image attachments. Going the other way,
 * updateItemDetails, saveTaxSelections and updateTrackingFlags write the form back into
 * presenter.itemDetails, and validateItemForm stops at the first failing check. The warehouse rows
 * match presenter.warehouseLocations by child index, and documents index 0 is always the primary
 * image.
 */
package com.zoho.invoice.modules.item.create.common

import app.di2.ThemedSpinnerAdapter
import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.views.RobotoRegularRadioButton
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.StringFormatter
import com.zoho.invoice.util.AttachmentUtil
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RevenueRecognitionUtil
import com.zoho.invoice.util.StringUtils
import app.databinding.CodeSectionBinding
import databinding.ItemCreateBinding
import app.ui.tax.OriginCountryTooltipListener
import app.ui.tax.ItemFormView
import app.ui.tax.PreviewErrorDialogListener
import listeners.ClickDispatcher
import picker.OptionPickerDialog
import java.io.File
import android.app.Activity
import android.content.Intent
import attachment.AttachmentHandler
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.common.list.ListActionClickListener
import com.zoho.invoice.modules.common.list.ViewClickListener
import app.databinding.TransactionDetailsBinding
import app.dialogs.AttachmentDownloadHandler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.listeners.ActionClickListener6 as ActionClickHandler
import cart.ui.CartLineItemClickListener
import app.databinding.DividerLayoutBinding
import app.databinding.ItemSpinnerHolder
import com.yalantis.ucrop.UCrop
import com.zoho.finance.util.ActionClickListener
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.modules.common.list.ListItemClickListener
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import app.ui.tax.ItemFormViewModel
import com.zoho.invoice.model.organization.metaparams.ItemCode
import app.ui.tax.ItemSpinnerRunnable
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.TransactionsInfoBinding
import app.ui.tax.TaxAutocompleteListener
import app.ui.tax.TaxViewClickListener
import app.ui.tax.UnitAutocompleteListener
import com.zoho.finance.views.RobotoRegularAutocompleteTextView
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.model.items.TransactionException
import com.zoho.invoice.modules.taxes.model.TaxExemption
import android.widget.ProgressBar
import adapters.AutoCompleteAdapter
import app.databinding.AutocompleteBinding
import app.databinding.TransactionDetailsBinding4
import app.listeners.ActionClickListener4
import app.ui.tax.TaxSuggestionClickListener
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.invoice.model.common.Brand
import com.zoho.invoice.model.common.Manufacturer
import com.zoho.invoice.model.items.ItemPackageDetails
import context.CustomFieldsHelper
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import app.databinding.AdvancedDorveDexBinding
import app.databinding.BasicDetailsBinding
import app.databinding.GoodsTypeBinding
import app.databinding.InventoryFormBinding
import app.einvoice.TrackingHelper
import android.os.Bundle
import app.databinding.FormLayoutBinding2
import app.databinding.IdentifierFormBinding
import app.databinding.ItemOptionsBinding
import app.databinding.ItemPurchaseInfoBinding
import app.databinding.ItemSalesInfoBinding
import app.databinding.TaxCategoryBinding
import databinding.ItemCreateTaxSectionBinding
import databinding.ItemCreateTaxRuleBinding
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import android.widget.EditText
import java.util.regex.Pattern
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zoho.invoice.util.FabAnimationUtil
import app.databinding.WarehouseSectionBinding
import kotlin.collections.getOrNull
import android.content.SharedPreferences
import androidx.activity.addCallback
import androidx.compose.foundation.layout.z1_2
import actions.ImageClickAction
import barcodeScan.SpinnerResultListener
import cart.ui.CartActionListener
import tormeTor.ui.screen.TormeTorTextWatcher
import checkout.ui.CheckoutActionListener
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.details.transactionList.UnitConfigurationResultListener
import com.zoho.invoice.modules.transactions.common.create.AutoCompleteResultListener
import app.constants.AppConstants
import database.DatabaseAccessor
import handlers.AddClickListener
import ui.listeners.FragmentClickListener
import handlers.NavigationClickListener
import handlers.RemoveClickListener
import images.AddImageClickListener
import itemform.ItemClickListener
import itemform.ItemPreferenceHelper
import itemform.NotesClickListener
import itemform.RateCheckedChangeListener
import itemform.SalesCheckedChangeListener
import app.ui.tax.MpnScanClickListener
import app.ui.tax.OriginCountryClickListener
import itemform.TaxableCheckedChangeListener
import itemform.TrackingCheckedChangeListener
import java.io.Serializable
import java.util.HashMap
import app.listeners.ActionDispatcher
import app.listeners.ClickHandler
import app.listeners.MultiClickListener
import listeners.CurrencyRowContent as ScanActionListener
import app.listeners.ClickDispatcher8 as ScanClickDispatcher
import app.listeners.ClickDispatcher7 as ScanClickHandler
import app.listeners.ClickDispatcher10 as ScanClickListener
import app.menu.actions.MenuActionHandler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import cart.customer.ui.ViewClickDispatcher
import app.click.handlers.BatchOrTooltipClickListener
import com.zoho.apptics.ui.ItemCheckBoxListener
import com.zoho.erp.retail.BuildConfig
import com.zoho.finance.util.putPreferenceValue
import app.databinding.TooltipBinding
import app.ui.tax.VendorAutocompleteListener
import app.listeners.ClickDispatcher6
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.view.MenuItem
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.modules.common.create.LineItemActivity
import app.einvoice.createSelectionBundle
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import java.util.Locale
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory

@StabilityInferred(parameters = 0)
open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener, CustomFieldHelper.CustomFieldCoupler, BarcodeScanHandler.ScanResultCallback, OptionPickerDialog.OptionSelectedListener, AttachmentDownloadHandler.DownloadListener {

    /**
     * The inflated form. It is set in onCreateView and cleared in onDestroyView, so every access
     * outside that span sees null, which is why all view access here goes through safe calls.
     */
    var binding: ItemCreateBinding? = null
    /** The collapsible section whose arrow (image) expands and collapses its fields (container). */
    var jgBinding: databinding.ItemCreateToggleSectionBinding? = null
    /**
     * A Kotlin lazy keeps whatever its first read returns. getFormLayoutBinding reads it, so the
     * first read must come after onCreateView has set binding, or null is cached for the
     * fragment's lifetime.
     */
    val lazyCustomField = lazy { binding?.formLayout }
    val barcodeHandler = BarcodeScanHandler(this, 2)

    /**
     * The child pager of item images. setupAttachments either creates it under the tag
     * "multiple_attachments" or finds it again by that tag after recreation. Its callbacks come
     * back through this fragment's AttachmentListener overrides.
     */
    var attachmentsFragment: AttachmentsFragment? = null

    /**
     * Taken by setupFormViews from the tax preference section (US, Canada) or from the actions bar
     * (other regions). While it is checked, updateItemDetails and updateTaxPreferences store the
     * item as non-taxable and copy the exemption code.
     */
    var exemptRadio: RobotoRegularRadioButton? = null

    /**
     * The image section's attachments layout, where the primary image, its placeholder, its count
     * badge and its progress views are looked up by id. It stays null until initViews or
     * setupFormViews assigns it, and until then every image method here does nothing.
     */
    var containerLayout: LinearLayout? = null
    val lazyCodeSection = lazy { binding?.codeSection }

    /**
     * Lays out the revenue recognition block for the item's recognition type. onPackageLoaded also
     * calls it while filling the form, after the tax views.
     */
    override fun onItemSaved() {
        // With revenue recognition off, nothing here runs and the block keeps its layout default.
        if (RevenueRecognitionUtil.isEnabled(presenter.mSharedPreference))
        {
            binding?.revenueRecognitionLayout?.setVisibility(View.VISIBLE)
            // The type row shows only while type selection is enabled. The type label is written
            // only then, and only for a non-null type.
            val acbEnabled = RevenueRecognitionUtil.isTypeSelectionEnabled(presenter.mSharedPreference)
            binding?.revenueRecognition?.typeLayout?.setVisibility(if (acbEnabled) View.VISIBLE else View.GONE)

            val recognitionType = presenter.itemDetails?.revenue_recognition_type
            if (acbEnabled && recognitionType != null)
                binding?.revenueRecognition?.typeText?.setText(RevenueRecognitionUtil.getTypeLabel(mActivity, recognitionType))
            // Each type shows a fixed subset. "exclude", and any unknown or null type, hide the
            // rule, the schedule and the deferred account. "time" shows the rule and the deferred
            // account. "manual" shows only the deferred account. The schedule row is hidden in
            // every branch.
            when (recognitionType)
            {
                "exclude" ->
                {
                    binding?.revenueRecognition?.ruleLayout?.setVisibility(View.GONE)
                    binding?.revenueRecognition?.scheduleLayout?.setVisibility(View.GONE)
                    binding?.revenueRecognition?.deferredAccountLayout?.setVisibility(View.GONE)
                }
                "time" -> {
                    binding?.revenueRecognition?.ruleLayout?.setVisibility(View.VISIBLE)
                    // The rule is requested from the presenter, but the text shown is the name
                    // already stored on the item, so a missing name leaves the field empty.
                    presenter.loadRevenueRecognitionRule()
                    binding?.revenueRecognition?.ruleText?.setText(presenter.itemDetails?.revenue_recognition_rule_name)
                    binding?.revenueRecognition?.scheduleLayout?.setVisibility(View.GONE)
                    // The deferred account is loaded for both "time" and "manual". A null stored
                    // name shows as "" rather than as the text "null".
                    presenter.loadDeferredAccount(false)
                    binding?.revenueRecognition?.deferredAccountLayout?.setVisibility(View.VISIBLE)
                    binding?.revenueRecognition?.deferredAccountText?.setText(presenter.itemDetails?.revenue_recognition_deferred_account_name ?: "")
                }

                "manual" ->
                {
                    binding?.revenueRecognition?.ruleLayout?.setVisibility(View.GONE)
                    binding?.revenueRecognition?.scheduleLayout?.setVisibility(View.GONE)
                    presenter.loadDeferredAccount(false)
                    binding?.revenueRecognition?.deferredAccountLayout?.setVisibility(View.VISIBLE)
                    binding?.revenueRecognition?.deferredAccountText?.setText(presenter.itemDetails?.revenue_recognition_deferred_account_name ?: "")
                }

                else ->
                {
                    binding?.revenueRecognition?.ruleLayout?.setVisibility(View.GONE)
                    binding?.revenueRecognition?.scheduleLayout?.setVisibility(View.GONE)
                    binding?.revenueRecognition?.deferredAccountLayout?.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Whether the primary image could be shown: only a shown image can be opened or marked, so the
     * image view is enabled with it.
     */
    fun setImageAvailable(isAvailable: Boolean) {
        containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.isEnabled = isAvailable
    }

    /**
     * An attachment waiting for its upload: the form can't be saved meanwhile, and the pending
     * state is kept on the presenter so a recreated form re-applies it.
     */
    fun updateAttachmentState(isPending: Boolean) {
        presenter.isAttachmentPending = isPending
        setSaveEnabled(!isPending)
    }

    /** The primary image and the attachments pager show the item's current documents. */
    fun refreshAttachmentViews() {
        // Null and empty document lists both count as "no image", so the empty-image message shows
        // instead of the image layout.
        setImagePlaceholderVisible(presenter.itemDetails?.documents.isNullOrEmpty())
        loadPrimaryImage()
        // The pager is handed the same documents list the primary image was just drawn from, so
        // the two views agree.
        attachmentsFragment?.updateAttachments(presenter.itemDetails?.documents)
    }

    /** The inventory fields, and the batch/serial tracking with them, follow the track switch. */
    fun setTrackingState(isTracked: Boolean) {
        // Inventory fields follow the switch on their own. The batch/serial section additionally
        // needs batch or serial tracking enabled for the organisation; with neither enabled it
        // stays hidden even for a tracked item.
        updateInventoryFields(isTracked)
        binding?.dorveDexLayout?.visibility =
            if (isTracked && (presenter.isBatchTrackingEnabled() || presenter.isSerialTrackingEnabled())) View.VISIBLE else View.GONE
    }

    /**
     * The tracking summary of an item kept without locations: 1 shows its batches, 2 its serial
     * numbers.
     */
    fun updateTrackingView(type: Int) {
        // Returns quietly when the tracking binding or its summary view is absent. Any type other
        // than 1 is treated as serial numbers.
        val summary = getTrackingBinding()?.serialCountView ?: return
        summary.text = if (type == 1) {
            // The batch summary is worded with the unit currently typed in the form, not the unit
            // stored on the item.
            TrackingHelper.getBatchSummaryText(
                mActivity, presenter.itemDetails?.batches, getBasicDetailsBinding()?.unit?.text?.toString(),
                false, false
            )
        } else {
            TrackingHelper.getSerialNumberSummaryText(mActivity, presenter.itemDetails?.serial_numbers, false)
        }
        summary.visibility = View.VISIBLE
    }

    /** The tax section shows only where tax applies; shown, its fields are filled from the item. */
    fun updateTaxSection(isVisible: Boolean) {
        // A presenter that hides sales tax keeps the section hidden even when the caller asks for
        // it. updateTaxViews runs only for a shown section, so a hidden section's spinners are not
        // refilled.
        val show = isVisible && !presenter.isSalesTaxHidden()
        getTaxSectionBinding()?.root?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) updateTaxViews()
    }

    /**
     * A warehouse row whose location changed: its batch, serial-number and storage summaries belonged
     * to the old location, so they are cleared before the row is filled again.
     */
    fun removeLocationView(row: View) {
        row.findViewById<TextView>(R.id.add_batches)?.text = ""
        row.findViewById<TextView>(R.id.add_serial_numbers)?.text = ""
        row.findViewById<TextView>(R.id.select_storages)?.text = ""
    }

    /** A warehouse row's batch, serial-number and storage entries follow the tracking choice. */
    private fun updateView(fragment: ItemCreateFragment, row: View) {
        // The two tracking checkboxes decide which entry a row offers. With neither checked, the
        // storage picker shows instead, and only when storage locations are enabled for the
        // organisation.
        val tracksBatches = fragment.batchSerialBinding?.trackBatches?.isChecked == true
        val tracksSerials = fragment.batchSerialBinding?.trackSerialNumbers?.isChecked == true
        row.findViewById<View>(R.id.add_batches_layout)?.visibility = if (tracksBatches) View.VISIBLE else View.GONE
        row.findViewById<View>(R.id.add_serial_numbers_layout)?.visibility = if (tracksSerials) View.VISIBLE else View.GONE
        row.findViewById<View>(R.id.select_storages)?.visibility =
            if (!tracksBatches && !tracksSerials && AppUtils.isStorageLocationEnabled(fragment.presenter.mSharedPreference)) View.VISIBLE else View.GONE
        // The summary is redrawn only for a row that is still in the warehouse container. A
        // detached row gives -1 from indexOfChild and is skipped.
        val container = fragment.taxRulesViewModel?.warehouseContainer
        val index = container?.indexOfChild(row) ?: -1
        if (index >= 0) fragment.updateWarehouseLocationView(index, row)
    }

    /** The form's sections before the region-specific setup: image, code, tracking and tax. */
    fun initViews() {
        // containerLayout has to be set before the placeholder call below; otherwise that call
        // finds no views and does nothing.
        containerLayout = secondaryBinding?.attachmentsSection
        setImagePlaceholderVisible(presenter.itemDetails?.documents.isNullOrEmpty())
        updateItemCodeSection()
        // Tracking follows the switch's current state. A missing inventory binding counts as
        // untracked, which hides both the inventory card and the batch/serial section.
        setTrackingState(getInventoryFormBinding()?.trackInventoryCheckbox?.isChecked == true)
        updateTaxSection(true)
    }

    /**
     * The item takes what the form shows (names, prices, descriptions, flags and taxes), so a saved
     * state or a later step reads the user's edits.
     */
    fun updateItemDetails() {
        // Without item details there is nothing to write into, so the whole copy is skipped.
        val itemDetails = presenter.itemDetails ?: return
        getBasicDetailsBinding()?.let {
            itemDetails.name = it.itemName.text?.toString()
            itemDetails.sku = it.sku.text?.toString()
            itemDetails.unit = it.unit.text?.toString()
        }
        salesInfoBinding?.let {
            itemDetails.can_be_sold = it.salesCheckbox.isChecked
            if (presenter.getFieldPermission("rate") != "none") {
                itemDetails.rate = it.sellingPriceField.text?.toString()?.toDoubleOrNull()
            }
            itemDetails.description = it.salesDescription.text?.toString()
        }
        getPurchaseDetailsBinding()?.let {
            itemDetails.can_be_purchased = it.purchaseCheckbox.isChecked
            if (presenter.getFieldPermission("purchase_rate") != "none") {
                itemDetails.purchase_rate = it.costPrice.text?.toString()?.toDoubleOrNull()
            }
        }
        getInventoryFormBinding()?.let { itemDetails.track_inventory = it.trackInventoryCheckbox.isChecked }
        // The item is taxable unless the exempt radio is checked; a missing radio (null) counts as
        // taxable. The exemption code is written only for a non-taxable item, so a taxable item
        // keeps whatever code it had.
        itemDetails.is_taxable = exemptRadio?.isChecked != true
        if (!itemDetails.is_taxable) itemDetails.tax_exemption_code = exemptionField?.text?.toString()
        // These run last so the tracking flags and the tax ids reflect the form's final state when
        // the item is saved or serialized.
        updateTrackingFlags()
        saveTaxSelections()
    }

    /** Shows or hides the form's popup (the tax category tooltip); a save hides it first. */
    fun setVisibleFlag(visible: Boolean) {
        binding?.tooltip?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** VAT regions: the taxable/exempt choice and the sales/purchase taxes the form shows. */
    fun updateTaxPreferences() {
        val itemDetails = presenter.itemDetails ?: return
        itemDetails.is_taxable = exemptRadio?.isChecked != true
        if (!itemDetails.is_taxable) itemDetails.tax_exemption_code = exemptionField?.text?.toString()
        saveTaxSelections()
    }

    /**
     * The additional details (classification code, packaging unit, origin country) are picked into the item;
     * an organisation without that section sends none of them.
     */
    fun updateAdditionalFields() {
        val itemDetails = presenter.itemDetails ?: return
        // This only clears. When the section is supported, the values the pickers stored on the
        // item are left as they are.
        if (!presenter.isAdditionalDetailsSupported()) {
            itemDetails.item_classification_code = null
            itemDetails.package_unit_code = null
            itemDetails.origin_country_code = null
        }
    }

    /** The rest of the form the save reads: the batch/serial tracking choice. */
    fun updateOtherFields() {
        updateTrackingFlags()
    }

    /** The item's tax category shows in the tax category field ("-" when it has none). */
    fun setProductTaxCategory(category: ProductCategory?) {
        // The category is stored before the label is written, because the label is formatted from
        // the item rather than from the argument.
        presenter.itemDetails?.productTaxCategory = category
        getTaxCategoryBinding()?.categoryField?.text = presenter.itemDetails?.getFormattedTaxCategoryValue(mActivity)
    }

    /**
     * The empty message and the image layout are exclusive: exactly one of them is visible after
     * each call.
     */
    fun setImagePlaceholderVisible(isPlaceHolder: Boolean) {
        containerLayout?.findViewById<RobotoRegularTextView>(R.id.item_image_empty_message)?.visibility = if (isPlaceHolder) View.VISIBLE else View.GONE
        containerLayout?.findViewById<RelativeLayout>(R.id.item_image_view_layout)?.visibility = if (isPlaceHolder) View.GONE else View.VISIBLE
    }

    /**
     * Opens the document at presenter.attachmentPosition. A document that is not yet on the device
     * is downloaded first. One already local is opened directly, or in preview mode is copied and
     * then shown.
     */
    override fun onDownloadStart(entity: String) {
        val docs = presenter.itemDetails?.documents
        // attachmentPosition must be a valid index into documents. onAttachmentClicked and
        // onAttachmentUpdated set it before the download starts, and an out-of-range index throws
        // here.
        val attachment = if (presenter.itemDetails != null && docs != null) docs[presenter.attachmentPosition] else null
        if (attachment != null) {
            if (TextUtils.isEmpty(attachment.fileLocalPath)) {
                // Preview and download differ only in request id (490 against 485) and in the
                // target folder. The item id falls back to "" for an item not yet saved.
                val requestId = if (presenter.mode == "preview") 490 else 485
                val params = HashMap<String, Any?>()
                if (presenter.mode == "preview") {
                    params["folderName"] = AttachmentUtil.getFolderName(null, 29, null, true)
                } else {
                    params["folderName"] = AttachmentUtil.getFolderName(presenter.entity, 26, null, false)
                }
                ApiRequestHelper.downloadFile(presenter.mAPIRequestController, requestId, presenter.itemDetails?.item_id ?: "", attachment.fileType, attachment.documentID, attachment.documentName, params, APIUtil.getModulePath(presenter.entity), null)
                // The form swaps to the progress layout until the download response arrives.
                presenter.mView?.showProgressBar(true)
            } else {
                if (presenter.mode == "preview") {
                    // In preview mode a local file is first copied into the preview folder. An
                    // empty path from that copy means it failed: the user then gets an error
                    // dialog offering to contact support, with the original local file attached to
                    // the dialog's listener.
                    val (uri, filePath) = AttachmentUtils.copyFileFromUri(AttachmentUtil.getFolderName(null, 29, null, true), attachment.documentName, mActivity, null, Uri.parse(attachment.uri))
                    if (TextUtils.isEmpty(filePath)) {
                        val file = File(attachment.fileLocalPath)
                        DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.attachment_preview_error), R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, PreviewErrorDialogListener(this, file), null)
                    } else if (filePath != null && uri != null) openAttachment(filePath, uri.toString())
                } else openAttachment(attachment.fileLocalPath, attachment.uri)
            }
        }
    }

    /**
     * Shows an attachment that is on the device: in preview mode its page of the attachments pager
     * shows the local copy, otherwise it opens in another app.
     */
    fun openAttachment(filePath: String?, uri: String?) {
        if (presenter.mode == "preview") {
            attachmentsFragment?.previewFile(uri, filePath)
        } else {
            AttachmentUtils.openFile(mActivity, filePath, uri)
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadPrimaryImage() {
        presenter.itemDetails?.documents?.let { documents ->
            if (documents.size > 0) {
                setImagePlaceholderVisible(false) //Hide empty image
                setImageAvailable(true)
                val documentId = (documents[0]).documentID
                // A document with no id was picked on this device and is not yet uploaded, so it
                // is drawn from its local uri. A document with an id is fetched from the server's
                // attachment URL.
                if (TextUtils.isEmpty(documentId)) {
                    val path = (documents[0]).fileLocalPath
                    val uri = (documents[0]).uri
                    // The extension is read from a file URL built from the local path. For
                    // example, "/x/photo.JPG" gives "JPG", which is then matched
                    // case-insensitively.
                    val url = Uri.fromFile(File(path)).toString()
                    val ext = MimeTypeMap.getFileExtensionFromUrl(url)

                    // Only jpg, jpeg, gif, png and bmp are drawn. Any other type shows the
                    // empty-image drawable and disables the image view, so it can't be opened as
                    // an image.
                    if (ext.equals("jpg", ignoreCase = true) || ext.equals("gif", ignoreCase = true) || ext.equals("png", ignoreCase = true) || ext.equals("jpeg", ignoreCase = true) || ext.equals("bmp", ignoreCase = true)) {
                        containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.let { imageView ->
                            CoilUtil.loadImage(imageView) {
                                data(uri)
                                placeholder(R.drawable.ic_zb_empty_image)
                            }
                        }
                    } else {
                        containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.let { imageView ->
                            imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_empty_image))
                        }
                        setImageAvailable(false)
                    }
                } else {
                    containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.let { imageView ->
                        CoilUtil.loadImage(imageView) {
                            data(DensityUtils.getAttachmentUrl(mActivity, documentId, ""))
                            placeholder(R.drawable.ic_zb_empty_image)
                        }
                    }
                }
            } else setImagePlaceholderVisible(true)
            // The badge counts the extra images: 3 documents give "+2". With one document the old
            // text is not cleared here; setVisible hides the badge in that case.
            if (documents.size > 1)
                containerLayout?.findViewById<TextView>(R.id.item_image_count)?.text = "+" + (documents.size - 1)
        }
    }

    override fun onEditModeChanged(isEnabled: Boolean) {}

    fun setupAttachments() {
        // Images are an organisation setting. When they are off, the whole image section is hidden
        // and no pager is created.
        if (PreferenceUtil.isItemImageEnabled(presenter.mSharedPreference)) {
            binding?.imageSection?.attachmentsSection?.setVisibility(View.VISIBLE)
            loadPrimaryImage()
            // The pager is created once per child fragment manager. After recreation the existing
            // one is found by tag, and only its listener and attachments are set again.
            if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
                try {
                    // The pager's arguments carry the documents list, so a null list is first
                    // replaced with an empty one on the item.
                    if (presenter.itemDetails?.documents == null)
                        presenter.itemDetails?.documents = ArrayList()

                    val attachBundle = buildAttachmentArgs()
                    attachmentsFragment = AttachmentsFragment()
                    attachmentsFragment!!.arguments = attachBundle
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    // replace leaves at most one pager in the attachment container. The fields set
                    // below go on the same instance, after the transaction has been committed.
                    fragmentTransaction.replace(R.id.attachment_fragment, attachmentsFragment!!, "multiple_attachments")
                    fragmentTransaction.commit()
                    attachmentsFragment?.listener = this
                    // Only "write" attachment permission lets the user add or remove images in the
                    // pager.
                    attachmentsFragment?.isEditable = presenter.attachmentPermission == "write"
                    // Accent colour follows the theme saved in the user preferences
                    attachmentsFragment?.accentColor = when (mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")) {
                        "bankbiz_theme" -> R.color.bankbiz_primary_color
                        "grey_theme" -> R.color.accent_color
                        else -> R.color.colorAccent
                    }
                    if ("com.zoho.erp.retail" == "com.zoho.zsm") {
                        attachmentsFragment?.apply {
                            hideCameraOption()
                            hideGalleryOption()
                        }
                    }
                    attachmentsFragment?.isAdvancedInventoryEnabled = FeatureGates.isAdvancedInventoryEnabled()
                    attachmentsFragment?.moduleLabel = StringFormatter.getModuleLabel(mActivity, presenter.entity)
                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            } else {
                attachmentsFragment = childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment
                attachmentsFragment?.listener = this
                attachmentsFragment?.updateAttachments(presenter.itemDetails?.documents)
            }

            // A pending upload is kept on the presenter across recreation, so its state is applied
            // again here.
            if (presenter.isAttachmentPending) {
                updateAttachmentState(true)
            }
        } else {
            binding?.imageSection?.attachmentsSection?.setVisibility(View.GONE)
        }
    }

    override fun onUnitSelected(unitPosition: Int?) {
        selectUnit(unitPosition)
    }

    override fun setLoading(isLoading: Boolean) {
        // Loading hides the inventory content and shows its loading view; the two are never
        // visible together.
        binding?.inventoryDetails?.contentLayout?.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding?.inventoryDetails?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** The inventory card follows the track-inventory switch. */
    fun updateInventoryFields(isTracked: Boolean) {
        binding?.inventoryCard?.visibility = if (isTracked) View.VISIBLE else View.GONE
    }

    /** A service item: the form's goods-type choice is "service". */
    fun isServiceItem(): Boolean = getGoodsTypeBinding()?.serviceOption?.isChecked == true

    /**
     * The same flag both enables and checks the track switch, so disabling it also unchecks it.
     * The inventory card then follows the flag.
     */
    fun setSwitchEnabled(enable: Boolean) {
        inventoryBinding()?.trackInventoryCheckbox?.also { switch ->
            switch.isEnabled = enable
            switch.isChecked = enable
        }
        updateInventoryFields(enable)
    }

    override fun hideProgress() {
        // Only refreshes the item code section; no progress view is touched here.
        updateItemCodeSection()
    }

    fun setPurchaseReceivesVisible(show: Boolean) {
        // Purchase receives show only for goods (never for services) and only while that feature
        // is enabled, whatever show says.
        purchaseInfoBinding?.purchaseReceiveLayout?.visibility = if (show && !isServiceItem() && InvoiceFeatureAccess.isFeatureEnabled("purchase_receives")) View.VISIBLE
        else View.GONE
    }

    /**
     * Fills an account spinner in list order, so a spinner position equals the account's index. Of
     * the accounts flagged default, the last one wins; with none flagged, position 0 stays
     * selected. For example, [Cash, Bank*] selects 1. A null list leaves the spinner untouched.
     */
    fun populateAccountSpinner(accountList: ArrayList<Account>?, spinner: Spinner?) {
        accountList?.let { list ->
            val accountNames = ArrayList<String>()
            var defaultPosition = 0
            var position = 0
            list.forEach { account ->
                accountNames.add(account.account_name ?: "")
                if (account.is_default) {
                    defaultPosition = position
                }
                position++
            }

            val adapter = ThemedSpinnerAdapter(mActivity, accountNames.toTypedArray(), false)
            spinner?.adapter = adapter
            spinner?.setSelection(defaultPosition)
        }
    }

    /**
     * Spinner position of the account [accountId] in [accounts] (the account spinners have no
     * placeholder); an unknown id gives 0.
     */
    fun getAccountIndex(accountId: String?, accounts: ArrayList<Account>?): Int =
        accounts?.indexOfFirst { it.account_id == accountId }?.coerceAtLeast(0) ?: 0

    /**
     * Spinner position of the tax [taxId] in [taxes]: the tax spinners show a placeholder at 0, so
     * the tax at index i sits at i + 1; an unknown id gives the placeholder.
     */
    fun getTaxIndex(taxId: String?, taxes: ArrayList<Tax>?): Int =
        (taxes?.indexOfFirst { it.tax_id == taxId } ?: -1) + 1

    /**
     * Copies each attribute row's typed option onto its attribute. Rows are found by a view id
     * equal to the attribute's index, which onPackageLoaded assigns, and a missing row stores
     * null.
     */
    fun saveAttributeOptions(){
        presenter.itemDetails?.attributes?.forEachIndexed { i, attribute ->
            val linearLayout = binding?.attributesLayout?.findViewById<LinearLayout>(i)
            val attributeAutoComplete = linearLayout?.findViewById<View>(R.id.attribute_autocomplete)
            val autotv = attributeAutoComplete?.findViewById<ZFAutocompleteTextview>(R.id.auto_title)
            attribute.selected_option_name = autotv?.text?.toString()
        }
    }

    /**
     * Hides the add button once there are as many rows as locations; for example, 3 rows with 3
     * locations hide it. Without a location list the limit is 0, so the button is hidden.
     */
    fun updateWarehouseLocations() {
        val locationCount = taxRulesViewModel?.warehouseContainer?.let { container ->
            container.childCount
        } ?: 0
        taxRulesViewModel?.addWarehouseButton?.visibility =
            if (locationCount >= presenter.itemDetails?.getLocationList()?.size ?: 0) View.GONE
            else View.VISIBLE
    }

    /** The code field shows the item's value for [itemCode] (empty when it has none). */
    fun updateItemCode(itemCode: ItemCode) {
        // A missing item or a missing value gives an empty field rather than the text "null".
        binding?.itemCodeSection?.codeField?.setText(presenter.itemDetails?.getItemCodeValue(itemCode.valueNode) ?: "")
    }

    fun updateItemCodeSection() {
        // An unsupported code hides the section. A supported one gets top padding, its label
        // (formatted as mandatory when required), an info icon shown only with a description, and
        // a scan button.
        val itemCode = presenter.getItemCode()
        if (itemCode.isSupported) {
            (lazyCodeSection.value as CodeSectionBinding?)?.rootView?.visibility = View.VISIBLE
            val padding = resources.getDimensionPixelSize(R.dimen.zb_dimen_10dp)
            (lazyCodeSection.value as CodeSectionBinding?)?.rootView?.updatePadding(top = padding)

            // Field name and mandatory indicator
            val fieldName = itemCode.fieldName ?: ""
            binding?.itemCodeSection?.labelText?.text = if (itemCode.isMandatory) formatFieldLabel(fieldName) else fieldName

            // Description tooltip
            val hintText = itemCode.description
            binding?.itemCodeSection?.infoIcon?.apply {
                visibility = if (StringUtils.isNotEmpty(hintText)) View.VISIBLE else View.GONE
                // The tooltip listener receives the description read here, so a later change to
                // the code definition needs another call of this method.
                setOnClickListener(OriginCountryTooltipListener(this@ItemCreateFragment, this, hintText))
            }

            binding?.itemCodeSection?.scanButton?.setOnClickListener(ClickDispatcher(this, 14))

            // Setup item code
            updateItemCode(itemCode)
        } else {
            (lazyCodeSection.value as CodeSectionBinding?)?.rootView?.visibility = View.GONE
        }
    }

    fun updateItemFields() {
        // Only organisations with additional details get this card. For the others,
        // updateAdditionalFields clears these values before saving.
        if (presenter.isAdditionalDetailsSupported()) {
            binding?.cardFour?.visibility = View.VISIBLE
            // Services and composite items have no product type choice. Otherwise "raw_material"
            // checks its own radio, and every other type, including null, checks goods.
            if (presenter.itemDetails?.product_type == "service" || presenter.entity == "composite_items") {
                binding?.paymentBinding?.productTypeLayout?.visibility = View.GONE
            } else {
                binding?.paymentBinding?.productTypeLayout?.visibility = View.VISIBLE
                if (presenter.itemDetails?.product_type == "raw_material") {
                    binding?.paymentBinding?.rawMaterialRadioButton?.isChecked = true
                    binding?.paymentBinding?.goodsRadioButton?.isChecked = false
                } else {
                    binding?.paymentBinding?.rawMaterialRadioButton?.isChecked = false
                    binding?.paymentBinding?.goodsRadioButton?.isChecked = true
                }
            }
            // A stored classification code is shown by its name, looked up in the presenter's
            // list; a code missing from that list shows empty text. Without a code, a "select"
            // hint is shown instead.
            if (presenter.itemDetails != null && presenter.itemDetails?.item_classification_code != null && StringUtils.isNotEmpty(
                    presenter.itemDetails?.item_classification_code
                )
            ) {
                binding?.paymentBinding?.itemClassificationCodeText?.setText(
                    presenter.getItemClassificationCodes()?.firstOrNull { item ->
                        item.item_classification_code == presenter.itemDetails?.item_classification_code
                    }?.item_class_name)
            } else {
                binding?.paymentBinding?.itemClassificationCodeText?.setHint(
                    getString(
                        R.string.select_a_choice,
                        getString(R.string.item_classification_code)
                    )
                )
            }
            // The packaging unit follows the same rule: the name of the stored code, or a "select"
            // hint when there is none.
            if (presenter.itemDetails != null && presenter.itemDetails?.package_unit_code != null && StringUtils.isNotEmpty(
                    presenter.itemDetails?.package_unit_code
                )
            ) {
                binding?.paymentBinding?.packageUnitCodeText?.setText(presenter.getPackageUnitCodes()?.firstOrNull { item ->
                    item.code == presenter.itemDetails?.package_unit_code
                }?.code_name)
            } else {
                binding?.paymentBinding?.packageUnitCodeText?.setHint(
                    getString(
                        R.string.select_a_choice,
                        getString(R.string.packaging_unit)
                    )
                )
            }
            if (presenter.itemDetails != null && presenter.itemDetails?.origin_country_code != null && StringUtils.isNotEmpty(
                    presenter.itemDetails?.origin_country_code
                )
            ) {
                // The country name is looked up by code in the presenter's map of country names.
                binding?.paymentBinding?.originCountryText?.setText(presenter.getCountryNames().get(presenter.itemDetails?.origin_country_code))
            } else {
                binding?.paymentBinding?.originCountryText?.setHint(
                    getString(
                        R.string.select_a_choice,
                        getString(R.string.origin_country)
                    )
                )
            }
            // A tap picks the origin country from the list sheet (Kenya first).
            binding?.paymentBinding?.originCountryText?.setOnClickListener(OriginCountryClickListener(this, 1))
        }
    }

    /**
     * Returns the loaded details to the launching screen under "item_details" and closes this one.
     */
    final override fun onItemLoaded(details: ItemDetails?) {
        val intent = Intent()
        intent.putExtra("item_details", details)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * Only the first warehouse row gets the copy-to-all links, and its divider is hidden; every
     * other row shows its divider instead. Tapping a link copies that row's stock or value to all
     * rows.
     */
    fun setStockViewsVisible(view: View?, visiblity: Boolean) {
        if (visiblity) {
            view?.findViewById<TextView>(R.id.copy_stock)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.copy_stock_value)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.divider)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.copy_stock)?.setOnClickListener(ViewClickListener(3, view, this))
            view?.findViewById<TextView>(R.id.copy_stock_value)?.setOnClickListener(ListActionClickListener(4, view, this))
        } else {
            view?.findViewById<TextView>(R.id.copy_stock)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.copy_stock_value)?.visibility = View.GONE
            view?.findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
        }
    }

    // Replaces the document at the given position with the updated attachment
    final override fun onAttachmentRemoved(details: AttachmentDetails, position: Int) {
        // An out-of-range position is ignored. The primary image is reloaded either way, since
        // slot 0 may have changed.
        presenter.itemDetails?.let {
            if (it.documents != null && it.documents!!.size > position) {
                it.documents!!.removeAt(position)
                it.documents!!.add(position, details)
            }
        }
        loadPrimaryImage()
    }

    /**
     * Set once in onViewCreated. Any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ItemFormViewModel

    /**
     * Controller of the preferred vendor field. setupFormViews creates it only when the vendor row
     * is shown, and onPackageLoaded selects the stored vendor through it.
     */
    var commonHandler: AutocompleteFieldController? = null

    /**
     * validateItemForm checks its visibility: while the exemption layout is visible, an exemption
     * reason is mandatory.
     */
    var exemptionLayout: LinearLayout? = null

    var tdBinding: TransactionDetailsBinding? = null

    val lazyViewModel: Lazy<ItemOptionsBinding?> = lazy { binding?.itemOptions }

    val lazyHelper: Lazy<*> = lazy(androidx.window.embedding.z(this, 18))

    val actionClickListener = ActionClickHandler(this, 12)

    /**
     * Adds one opening-stock row to the warehouse container. itemSize is the row's index at
     * creation time, but the text watchers look their row's index up again on every edit, so rows
     * stay tied to presenter.warehouseLocations by position.
     */
    fun addWarehouseLineView(itemSize: Int, stockDetails: WarehouseLocation?) {
        val inflater = LayoutInflater.from(mActivity)
        val view = inflater.inflate(R.layout.opening_stock_line_item, taxRulesViewModel?.warehouseContainer, false)

        // Binds the inflated line item, failing on the first required child that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is checked the way a generated binding would check it; the first
        // missing one throws, naming its resource id.
        val addBatches = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.add_batches) ?: missingView(R.id.add_batches)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_batches_layout) ?: missingView(R.id.add_batches_layout)
        val addSerialNumbers = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.add_serial_numbers) ?: missingView(R.id.add_serial_numbers)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_serial_numbers_layout) ?: missingView(R.id.add_serial_numbers_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.copy_stock) ?: missingView(R.id.copy_stock)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.copy_stock_value) ?: missingView(R.id.copy_stock_value)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) ?: missingView(R.id.divider)
        DividerLayoutBinding.bind(divider)
        val openingStock = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.opening_stock) ?: missingView(R.id.opening_stock)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.opening_stock_layout) ?: missingView(R.id.opening_stock_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.opening_stock_text) ?: missingView(R.id.opening_stock_text)
        val openingStockValue = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.opening_stock_value) ?: missingView(R.id.opening_stock_value)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.opening_stock_value_layout) ?: missingView(R.id.opening_stock_value_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.opening_stock_value_text) ?: missingView(R.id.opening_stock_value_text)
        val removeWarehouse = ViewBindings.findChildViewById<ImageView>(view, R.id.remove_warehouse) ?: missingView(R.id.remove_warehouse)
        val selectStorages = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.select_storages) ?: missingView(R.id.select_storages)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.warehouse_layout) ?: missingView(R.id.warehouse_layout)
        val warehouseSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.warehouse_spinner) ?: missingView(R.id.warehouse_spinner)
        val warehouseText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.warehouse_text) ?: missingView(R.id.warehouse_text)

        // The holder groups the row's views for the runnable and listeners set below.
        val layout = view as LinearLayout
        val holder = ItemSpinnerHolder(layout, addBatches, addSerialNumbers, openingStock, openingStockValue, removeWarehouse, selectStorages, warehouseSpinner, warehouseText)
        val warehouses = stockDetails?.locationId

        // Spinner slot 0 is the "select" placeholder, so location i sits at position i + 1. With
        // locations A and B and a stored id matching B, the names are [Select, A, B] and
        // selectedIndex is 2. An unmatched or null id keeps the placeholder.
        presenter.itemDetails?.getLocationList()?.let {
            var selectedIndex = 0
            val warehouseNames: Array<String?> = arrayOfNulls(it.size + 1)

            val warehouseLabel = if (LocationIdHelper.isLocationEnabled()) mActivity.getString(R.string.zohoinvoice_warehouse_location)
            else mActivity.getString(R.string.warehouse)
            warehouseNames[0] = getString(R.string.select_a_choice, StringUtils.toDisplayLabel(warehouseLabel))

            var position = 0
            for (location in it) {
                position++
                warehouseNames[position] = location.locationName
                if (location.locationId == warehouses) {
                    selectedIndex = position
                }
            }

            holder.spinner.adapter = ThemedSpinnerAdapter(mActivity, warehouseNames)

            // The selection is posted, so it is applied on a later pass of the main thread, after
            // this method has added the row.
            holder.spinner.post { holder.spinner.setSelection(selectedIndex) }
        }

        stockDetails?.let {
            val openingStock = it.initialStock
            val openingStockValue = it.initialStockRate
            // The stored stock and rate are posted the same way. Their watchers, added below, are
            // already attached when the posts run, so they write the values back to the location.
            holder.openingStock.post { holder.openingStock.setText(openingStock) }
            holder.openingStockValue.post { holder.openingStockValue.setText(openingStockValue) }
        }

        // Only row 0 gets the copy-to-all links.
        setStockViewsVisible(holder.root, itemSize == 0)

        holder.warehouseText.text = if (LocationIdHelper.isLocationEnabled()) mActivity.getString(R.string.zohoinvoice_warehouse_location)
        else mActivity.getString(R.string.warehouse)

        val spinnerRunnable = ItemSpinnerRunnable(this, itemSize, holder)
        holder.spinner.post(spinnerRunnable)

        holder.removeWarehouse.setOnClickListener(CartLineItemClickListener(1, this, holder))

        holder.openingStock.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The location is found by the row's current index, so a row keeps writing to the
                // right location after rows above it are removed. A row no longer in the container
                // gives -1 and writes nothing, and an index past the list writes nothing too.
                presenter.warehouseLocations?.getOrNull(taxRulesViewModel?.warehouseContainer?.indexOfChild(holder.root) ?: 0)?.initialStock = s?.toString()
                // After each edit the row's value label is switched between plain and mandatory to
                // match the new stock.
                onOpeningStockChanged(holder.root)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        holder.openingStockValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The stock value follows the same index lookup as the stock above; it doesn't
                // change any label.
                presenter.warehouseLocations?.getOrNull(taxRulesViewModel?.warehouseContainer?.indexOfChild(holder.root) ?: 0)?.initialStockRate = s?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        holder.valueField.setOnClickListener(ListItemClickListener(1, this, holder))

        holder.serialNumber.setOnClickListener(com.zoho.invoice.modules.contact.details.ViewClickListener(this, holder, 1))

        holder.editText.setOnClickListener(ActionClickListener(3, this, holder))

        // A failure to add the row is recorded as non-fatal and reported with a short toast. The
        // row is then not shown, although its listeners are already set.
        try {
            taxRulesViewModel?.warehouseContainer?.addView(layout)
        } catch (exception: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(exception, null)
            }
            Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
        }
    }

    fun updateOpeningStockRateLabel(invoke: Boolean) {
        // Without the inventory form binding there is no label to change.
        val cc = getInventoryFormBinding() ?: return
        // openingStockWatcher passes true while an opening stock is typed, so the rate label is
        // formatted as mandatory; validateItemForm then requires the rate.
        cc.openingStockRateLabel.text = if (invoke) formatFieldLabel(getString(R.string.zb_opening_stock_rate)) else getString(R.string.zb_opening_stock_rate)
    }

    /**
     * A warehouse row with opening stock entered needs its stock value as well, so that row's value
     * label is marked mandatory while its stock field is filled, like the single opening stock rate.
     */
    fun onOpeningStockChanged(row: View) {
        val hasStock = StringUtils.isNotEmpty(row.findViewById<EditText>(R.id.opening_stock)?.text?.toString())
        row.findViewById<TextView>(R.id.opening_stock_value_text)?.text =
            if (hasStock) formatFieldLabel(getString(R.string.zb_opening_stock_rate)) else getString(R.string.zb_opening_stock_rate)
    }

    /**
     * The first warehouse row's "copy to all" links: [text] (that row's opening stock or stock
     * value) goes into the field [fieldId] of every warehouse row, and each row's text watcher
     * stores it in warehouseLocations as if typed there.
     */
    fun onFieldTextChanged(fieldId: Int, text: String) {
        // Without a warehouse container there are no rows to copy to.
        val container = taxRulesViewModel?.warehouseContainer ?: return
        for (index in 0 until container.childCount) {
            val field = container.getChildAt(index).findViewById<EditText>(fieldId) ?: continue
            // Only fields whose text differs are set. This keeps watchers from firing again on
            // rows that already match, including the source row.
            if (field.text?.toString() != text) field.setText(text)
        }
    }

    /**
     * Starts the crop screen for the picked image. Its result comes back under cropRequestCode,
     * and onActivityResult hands codes 99, 100 and 101 to the pager.
     */
    override fun onSourceUriPicked(sourceUri: String, destinationUri: Uri, cropRequestCode: Int) {
        UCrop.of(Uri.parse(sourceUri), destinationUri)
            .withOptions(InvoiceUtil.buildCropOptions(mActivity))
            .getIntent(mActivity).let { startActivityForResult(it, cropRequestCode) }
    }

    fun updateClearIcon() {
        // Once a category is chosen the arrow becomes a clear icon; an empty category shows the
        // arrow again.
        val icon = if (StringUtils.isNotEmpty(getBasicDetailsBinding()?.selectedValueText?.text?.toString())) R.drawable.ic_zf_close else R.drawable.zf_ic_rounded_right_arrow
        getBasicDetailsBinding()?.actionIcon?.setImageResource(icon)
    }

    fun isTaxEnabledRegion(): Boolean {
        // UK, EU and Germany count only when VAT registered; UAE and Saudi Arabia always count;
        // Oman counts only with its VAT enabled. Every other region gives false.
        return (((presenter.version == Version.uk || presenter.version == Version.eu || presenter.version == Version.germany) && presenter.isVatRegistered()) || presenter.version == Version.uae
                || presenter.version == Version.saudiarabia || (presenter.version == Version.oman && presenter.isOmanVatEnabled()))
    }

    public fun updateSalesReturnVisibility(isSalesReturnEnabled: Boolean) {
        // The sales return row shows only with the sales return delete permission and while sales
        // return is not already enabled; setupFormViews calls this with false.
        if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "sales_return") && isSalesReturnEnabled.not()) {
            getBasicDetailsBinding()?.salesReturnLayout?.visibility = View.VISIBLE
        } else {
            getBasicDetailsBinding()?.salesReturnLayout?.visibility = View.GONE
        }
    }

    fun isTrackingEnabled(): Boolean {
        // Tracking needs the inventory feature and module, both sales and purchase info, and no
        // stock-tracking restriction.
        val inventoryEnabled = InvoiceFeatureAccess.enabledFeatures.contains("inventory") && AppUtils.hasInventoryModule(mActivity) &&
                FeatureGates.isItemSalesInfoEnabled() && FeatureGates.isItemPurchaseInfoEnabled() && !AppUtils.isStockTrackingRestricted(mActivity, false)

        // Only an explicitly unchecked goods option blocks tracking; a missing goods radio (null)
        // does not.
        return if (getGoodsTypeBinding()?.goodsOption?.isChecked == false || !inventoryEnabled)
            false
        else {
            val isInventoryItem = optionsBinding?.dorveDexCheckbox?.isChecked == true
            val isPurchaseItem = getPurchaseDetailsBinding()?.purchaseCheckbox?.isChecked == true

            // Organisations that allow either side need the inventory option or purchase. All
            // others need both.
            if(presenter.allowsEitherSalesOrPurchase()) (isInventoryItem || isPurchaseItem) else (isInventoryItem && isPurchaseItem)
        }
    }

    fun saveTaxSelections() {
        //Sales/Purchase tax
        val taxIndex = getTaxSectionBinding()?.salesTax?.salesTaxSpinner?.selectedItemPosition ?: 0
        // Tax spinners have a placeholder at position 0, so position p maps to the tax at p - 1.
        // Position 0 stores "" and clears the tax; a missing spinner counts as 0.
        presenter.itemDetails?.tax_id = if (taxIndex < 1) "" else presenter.getTaxList()?.get(taxIndex - 1)?.tax_id

        // The purchase tax is written only where purchase tax is enabled; elsewhere the item keeps
        // its old purchase tax id.
        if (presenter.isPurchaseTaxEnabled()) {
            val taxIndex = getPurchaseAccountTaxBinding()?.purchaseTaxSpinner?.selectedItemPosition  ?: 0
            presenter.itemDetails?.purchase_tax_id = if (taxIndex < 1) "" else presenter.getTaxList()?.get(taxIndex - 1)?.tax_id
        }
    }

    fun markDocumentAsPrimary(position: Int?) {
        presenter.itemDetails?.documents?.let {
            // set returns the element it replaced, so this one line is a swap. With [A, B, C] and
            // position 2, slot 2 takes A and slot 0 takes C, giving [C, B, A]. A null position
            // swaps slot 0 with itself.
            it[0] = it.set(position ?: 0, it[0])
            // The toast and the pager refresh need the fragment to be attached; the image views
            // below are refreshed either way.
            if (isAdded) {
                Toast.makeText(mActivity, getString(R.string.image_marked_as_primary_info, presenter.itemDetails?.documents?.get(0)?.documentName), Toast.LENGTH_SHORT).show()
                (childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)?.notifyAttachmentsChanged()
            }

            refreshAttachmentViews()
        }
    }

    /**
     * The exemption reason field, taken from the same section as exemptRadio. Its text becomes the
     * item's tax_exemption_code when the item is non-taxable.
     */
    var exemptionField: RobotoRegularAutocompleteTextView? = null

    /** The sales tax rule block of the tax section. */
    val primaryTaxBinding: ItemCreateTaxRuleBinding?
        get() = getTaxSectionBinding()?.primaryTax

    /** The purchase tax rule block of the tax section. */
    val purchaseTaxBinding: ItemCreateTaxRuleBinding?
        get() = getTaxSectionBinding()?.purchaseTax

    /** Shows the note on transactions a tax change affects (hidden again when none are). */
    fun showAffectedTransactionsMessage(message: String) {
        transactionsInfoBinding.value?.infoText?.text = message
        transactionsInfoBinding.value?.infoLayout?.visibility = View.VISIBLE
    }

    /**
     * Controller of the sales tax rule autocomplete. setUpTaxLists creates it with
     * TaxAutocompleteListener.
     */
    var primaryTaxAdapter: AutocompleteFieldController? = null

    /**
     * Controller of the purchase tax rule autocomplete. setUpTaxLists creates it, and
     * onPackageLoaded selects the stored purchase rule through it.
     */
    var purchaseTaxRuleField: AutocompleteFieldController? = null

    // Icon shown when a tax category change affects existing transactions
    val transactionsWarnBinding: Lazy<AppCompatImageView?> = lazy {
        primaryTaxBinding?.transactionsWarningIcon
    }
    /**
     * Resolved from the sales tax rule block on first read; onListLoaded and
     * showAffectedTransactionsMessage share it.
     */
    val transactionsInfoBinding: Lazy<TransactionsInfoBinding?> = lazy {
        primaryTaxBinding?.transactionsInfo
    }

    fun loadTaxExemptions() {
        // Exemptions come from the local database table, not from the server.
        val taxExemptionList = presenter.mDataBaseAccessor.getObjectArrayFromDB("item_tax_exemption")
            as? ArrayList<TaxExemption>
        if (taxExemptionList != null) {
            // The suggestions are only the exemption codes, in stored order. A missing table
            // leaves the field's adapter as it was.
            val displayValues = arrayOfNulls<String>(taxExemptionList.size)
            var i = 0
            for (taxExemption in taxExemptionList) {
                displayValues[i] = taxExemption.tax_exemption_code
                i++
            }
            val adapter = ArrayAdapter(
                mActivity,
                R.layout.zf_spinner_dropdown_item,
                displayValues,
            )
            exemptionField?.setAdapter(adapter)
        }
    }

    /**
     * Sets up the sales and purchase tax rule autocompletes for regions that use tax rules.
     */
    fun setUpTaxLists() {
        primaryTaxBinding?.infoIcon?.visibility = View.VISIBLE
        purchaseTaxBinding?.detailsRow?.visibility = View.VISIBLE

        // If either block lacks its autocomplete field, the method returns before creating either
        // controller, so both stay as they were.
        val primaryField = primaryTaxBinding?.rateRow?.autocompleteField ?: return
        val purchaseField = purchaseTaxBinding?.bottomDivider?.autocompleteField ?: return
        // The sales controller queries transaction_type=sales and the purchase one queries
        // purchases (see getAutocompleteParams). Empty text does not trigger filtering.
        primaryTaxAdapter = AutocompleteFieldController(
            this,
            primaryField,
            getAutocompleteParams(true),
            emptyTextFiltering = false,
        ).apply {
            this.listener = TaxAutocompleteListener(this@ItemCreateFragment)
        }

        purchaseTaxRuleField = AutocompleteFieldController(
            this@ItemCreateFragment,
            purchaseField,
            getAutocompleteParams(false),
            emptyTextFiltering = false,
        ).apply {
            this.listener = UnitAutocompleteListener(this@ItemCreateFragment)
        }
    }

    /**
     * Shows which transactions a tax category change affects. A single entry gives the
     * single-entity message with its count and entity. Several are joined into one line such as "3
     * invoices, 2 bills".
     */
    override fun onListLoaded(list: ArrayList<*>?) {
        if (!list.isNullOrEmpty()) {
            val formattedMessage =
                if (list.size == 1) {
                    list[0].let {
                        // Every element must be a TransactionException; any other type throws
                        // ClassCastException here.
                        getString(
                            R.string.zb_tax_category_change_affects_transaction_single,
                            "${(it as TransactionException).exceptionCount}",
                            "${(it).entity}",
                        )
                    }
                } else {
                    getString(
                        R.string.zb_tax_category_change_affects_transaction_multiple,
                        list.joinToString(", ") {
                            val transactionException = it as TransactionException
                            "${transactionException.exceptionCount} ${transactionException.entity}"
                        },
                    )
                }
            showAffectedTransactionsMessage(formattedMessage)
            transactionsWarnBinding.value?.visibility = View.VISIBLE
            // The warning icon opens details of the affected transactions through
            // TaxViewClickListener.
            transactionsWarnBinding.value?.setOnClickListener(
                TaxViewClickListener(
                    this,
                    0,
                ),
            )
        } else {
            // An empty or null list hides both the warning icon and the note.
            transactionsWarnBinding.value?.visibility = View.GONE
            transactionsInfoBinding.value?.infoLayout?.visibility = View.GONE
        }
    }

    /**
     * Created in onPackageLoaded only when there are custom fields. validateItemForm and
     * onSaveInstanceState use it, and lookup picks reach it through onTaxRuleSelected.
     */
    var customFieldsHandler: CustomFieldHelper? = null

    /**
     * Controller of the sales tax rule field; onPackageLoaded selects the stored sales rule
     * through it when it is set.
     */
    var salesTaxRuleField: AutocompleteFieldController? = null

    // Fills the form from the loaded item details, or starts new item details with the given package details.
    override fun onPackageLoaded(packageDetails: ItemPackageDetails?) {
        // The spinners are filled before the item's values are applied further down, because
        // applying a value means selecting a position in these adapters.
        if (FeatureGates.isItemSalesInfoEnabled()) {
            populateAccountSpinner(presenter.salesAccounts(), salesInfoBinding?.salesAccountSpinner)
        }
        if (FeatureGates.isItemPurchaseInfoEnabled()) {
            populateAccountSpinner(presenter.purchaseAccounts(), purchaseInfoBinding?.purchaseAccountSpinner)
        }
        if (isTrackingEnabled()) {
            populateAccountSpinner(presenter.inventoryAccounts(), optionsBinding?.inventoryAccountSpinner)
            // An empty or missing list of valuation methods hides the valuation row.
            if (presenter.inventoryValuationMethods?.isNotEmpty() == true) {
                optionsBinding?.valuationMethodLayout?.visibility = View.VISIBLE
                var selectedIndex = 0
                val inventoryValuationMethods = presenter.inventoryValuationMethods
                val formattedArray = arrayOfNulls<String>(inventoryValuationMethods!!.size)
                // The organisation's default method, matched by its key, is preselected. An empty
                // default keeps position 0.
                val defaultMethod = presenter.mSharedPreference.getString("default_inventory_valuation_method", "") as String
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
            // Bank accounts show only when the preference allows them and the presenter has some.
            // The last account flagged default is preselected.
            if (AppUtils.isBankAccountEnabled(presenter.mSharedPreference) && presenter.bankAccounts?.isNotEmpty() == true) {
                presenter.bankAccounts?.let {
                    var selectedIndex = 0
                    val formattedArray = arrayOfNulls<String>(it.size)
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
            // With advanced inventory, the manufacturer and brand fields suggest the names stored
            // locally; they are suggestions only, not a fixed list.
            val manufacturerArray = presenter.mDataBaseAccessor
                    .getObjectArrayFromDB("manufacturer") as? ArrayList<Manufacturer>
            manufacturerArray?.let {
                val formattedManufacturerArray = arrayOfNulls<String>(it.size)
                it.mapIndexed { index, manufacturer ->
                    formattedManufacturerArray[index] = manufacturer.manufacturer
                }
                getIdentifierFormBinding()?.manufacturer?.setAdapter(ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, formattedManufacturerArray))
            }

            val brandArray = presenter.mDataBaseAccessor.getObjectArrayFromDB("brand") as? ArrayList<Brand>
            brandArray?.let {
                val formattedBrandArray = arrayOfNulls<String>(it.size)
                it.mapIndexed { index, brand ->
                    formattedBrandArray[index] = brand.brand
                }
                getIdentifierFormBinding()?.brand?.setAdapter(ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, formattedBrandArray))
            }


        }
        // The tax spinners are filled before the item is applied; updateTaxViews runs again after
        // the values below are set.
        updateTaxViews()
        onItemSaved()
        // Custom field definitions are read from the database once, filtered by
        // presenter.customFieldFilter, and then kept on the presenter for later fills.
        if (presenter.customFields == null) {
            presenter.customFields = presenter.mDataBaseAccessor.getObjectArrayFromDB("custom_fields", null, null, null, null,
                    presenter.customFieldFilter) as? ArrayList<CustomField>
        }

        presenter.customFields?.let { customFields ->
            if (customFields.size > 0) {
                customFieldsHandler = CustomFieldHelper(
                        customFields,
                        mActivity
                ).apply {
                    fieldCoupler = this@ItemCreateFragment
                    // The fields render into the activity's custom_fields container, which is
                    // looked up on the activity rather than on the binding.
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

        // No item yet means a new item. It is created with the given package details and
        // initialised by the presenter, and none of the fields below are filled from it.
        if (presenter.itemDetails == null) {
            presenter.itemDetails = ItemDetails().apply { package_details = packageDetails }
            presenter.initItemDetails()
        } else {
            presenter.itemDetails?.let { itemDetails ->
                when (itemDetails.product_type) {
                    "goods" -> {
                        getGoodsTypeBinding()?.goodsOption?.isChecked = true
                    }
                    "service" -> {
                        getGoodsTypeBinding()?.serviceOption?.isChecked = true
                    }
                    "capital_goods" -> {
                        getGoodsTypeBinding()?.goodsOption?.isChecked = true
                        getBasicDetailsBinding()?.capitalCheckbox?.isChecked = true
                    }
                    "capital_service" -> {
                        getGoodsTypeBinding()?.serviceOption?.isChecked = true
                        getBasicDetailsBinding()?.capitalCheckbox?.isChecked = true
                    }
                    "excise_goods" -> {
                        getGoodsTypeBinding()?.goodsOption?.isChecked = true
                        binding?.specialTypeBinding?.specialTypeCheckbox?.isChecked = true
                    }
                    "digital_service" -> {
                        getGoodsTypeBinding()?.serviceOption?.isChecked = true
                        binding?.specialTypeBinding?.specialTypeCheckbox?.isChecked = true
                    }
                }
                getBasicDetailsBinding()?.itemName?.setText(itemDetails.name)
                // SKU, alias name, category and tax category are filled only while their features
                // are on, matching the rows setupFormViews shows.
                if (AppUtils.isSkuEnabled(presenter.mSharedPreference)) {
                    getBasicDetailsBinding()?.sku?.setText(itemDetails.sku)
                }
                if (presenter.isAliasNameEnabled()) {
                    getBasicDetailsBinding()?.aliasName?.setText(itemDetails.aliasName)
                }
                getBasicDetailsBinding()?.unit?.setText(itemDetails.unit)
                updateUnitIcon()
                if (presenter.isCategoryEnabled()) {
                    getBasicDetailsBinding()?.categoryName?.setText(itemDetails.category_name)
                    updateClearIcon()
                }
                if (presenter.isTaxCategoryEnabled()) {
                    setProductTaxCategory(itemDetails.productTaxCategory)
                }
                if(FeatureGates.isAdvancedInventoryEnabled()) {
                    getIdentifierFormBinding()?.manufacturer?.setText(itemDetails.manufacturer)
                    getIdentifierFormBinding()?.brand?.setText(itemDetails.brand)
                    getIdentifierFormBinding()?.upc?.setText(itemDetails.upc)
                    getIdentifierFormBinding()?.mpn?.setText(itemDetails.part_number)
                    getIdentifierFormBinding()?.ean?.setText(itemDetails.ean)
                    getIdentifierFormBinding()?.isbn?.setText(itemDetails.isbn)
                }

                getBasicDetailsBinding()?.hsnOrSac?.setText(itemDetails.hsn_or_sac)
                getBasicDetailsBinding()?.returnableCheckbox?.isChecked = itemDetails.is_returnable

                if (FeatureGates.isItemSalesInfoEnabled()) {
                    // A null rate shows as empty text; a set one shows as Double.toString, so 12.5
                    // gives "12.5".
                    salesInfoBinding?.sellingPriceField?.text = itemDetails.rate?.toString()
                    if (AppUtils.isLabelRateEnabled(presenter.mSharedPreference)) {
                        salesInfoBinding?.labelRate?.setText(itemDetails.label_rate.toString())
                    }
                    // The account spinners use getAccountIndex, and an unknown account id selects
                    // position 0.
                    if (FeatureGates.isAccountsEnabled() || presenter.isAccountSelectionEnabled()) {
                        salesInfoBinding?.salesAccountSpinner?.setSelection(getAccountIndex(itemDetails.account_id, presenter.salesAccounts()))
                    }
                    salesInfoBinding?.salesDescription?.setText(itemDetails.description)
                }
                if (FeatureGates.isItemPurchaseInfoEnabled()) {
                    purchaseInfoBinding?.costPrice?.text = itemDetails.purchase_rate?.toString()
                    if (FeatureGates.isAccountsEnabled()) {
                        purchaseInfoBinding?.purchaseAccountSpinner?.setSelection(getAccountIndex(itemDetails.purchase_account_id, presenter.purchaseAccounts()))
                    }
                    purchaseInfoBinding?.descriptionInput?.setText(itemDetails.purchase_description)
                }
                if (isTrackingEnabled()) {
                    optionsBinding?.inventoryAccountSpinner?.setSelection(getAccountIndex(itemDetails.inventory_account_id, presenter.inventoryAccounts()))
                    // The valuation method and the bank account are selected only when their rows
                    // were made visible during the fill above.
                    if (optionsBinding?.valuationMethodLayout?.visibility == View.VISIBLE) {
                        optionsBinding?.valuationMethodSpinner?.setSelection(
                                presenter.inventoryValuationMethods?.let { methods ->
                                    StringUtils.findIndex(methods) { it.inventory_valuation_method == itemDetails.inventory_valuation_method }
                                } ?: 0
                        )
                    }
                    if (optionsBinding?.bankAccountLayout?.visibility == View.VISIBLE) {
                        optionsBinding?.bankAccountSpinner?.setSelection(
                                presenter.bankAccounts?.let { accounts ->
                                    StringUtils.findIndex(accounts) { it.account_id == itemDetails.bank_account_id }
                                } ?: 0
                        )
                    }
                    // Opening stock, its rate and the reorder level are shown through
                    // formatQuantity and only when stored; empty values leave the fields as they
                    // were.
                    if (presenter.isOpeningStockEnabled()) {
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
                // The vendor is selected through the autocomplete controller, which exists only
                // when the vendor row is shown.
                if (!TextUtils.isEmpty(itemDetails.vendor_name)) {
                    val vendorName = itemDetails.vendor_name
                    val vendorId = itemDetails.vendor_id
                    presenter.itemDetails?.vendor_id = vendorId
                    presenter.itemDetails?.vendor_name = vendorName
                    commonHandler?.selectValue(vendorName)
                }
                // Tax rules are stored with setTaxRule (true for sales, false for purchase) and
                // then shown through their controllers when those exist.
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
                salesInfoBinding?.salesCheckbox?.isChecked = itemDetails.can_be_sold
                purchaseInfoBinding?.purchaseCheckbox?.isChecked = itemDetails.can_be_purchased
                // The track switch is set only when tracking is possible. Batch and serial boxes
                // are only ever checked here, never cleared.
                if (isTrackingEnabled()) {
                    getInventoryFormBinding()?.trackInventoryCheckbox?.isChecked = itemDetails.track_inventory
                    setTrackingState(itemDetails.track_inventory)
                    if (itemDetails.track_batch_number) {
                        batchSerialBinding?.trackBatches?.isChecked = true
                    }
                    if (itemDetails.track_serial_number) {
                        batchSerialBinding?.trackSerialNumbers?.isChecked = true
                    }
                    if (itemDetails.is_storage_location_enabled) {
                        getInventoryFormBinding()?.storageLocationCheckbox?.isChecked = true
                    }
                }
                if (AppUtils.isTaxCalculationOnLabelPriceEnabled(presenter.mSharedPreference)) {
                    salesInfoBinding?.taxOnLabelPriceCheckbox?.isChecked = itemDetails.isTaxCalculationOnLabelPrice
                }
                updateTaxViews()
                // Attribute rows are rebuilt from scratch. Each attribute gets a row whose view id
                // equals its index, which saveAttributeOptions and validateItemForm use to find it
                // again.
                presenter.itemDetails?.attributes?.let { attributes ->
                    binding?.attributesLayout?.removeAllViews()
                    attributes.forEachIndexed { index, attribute ->
                        val attributeView = LayoutInflater.from(mActivity).inflate(R.layout.attributes_item, binding?.attributesLayout, false)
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
                        // The stored option is posted so it is set after the row has been added.
                        inputAutocomplete.post {
                            inputAutocomplete.setText(attribute.selected_option_name)
                        }
                        inputLayout.setPadding(0, 0, 0, 0)
                        inputAutocomplete.setTextInputLayout(inputLayout)
                        inputAutocomplete.textSize = 16f
                        inputAutocomplete.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
                        inputAutocomplete.typeface = DensityUtils.getTypeface(mActivity)
                        // Suggestions come from the attribute options endpoint filtered by this
                        // attribute's id. They start from the first typed character, and empty
                        // text filters as well.
                        inputAutocomplete.threshold = 1
                        inputAutocomplete.setLoadingIndicator(containerView.root.findViewById<ProgressBar>(R.id.auto_loading_indicator))
                        inputAutocomplete.setEmptyTextFiltering(true)
                        inputAutocomplete.setAdapter(
                                AutoCompleteAdapter(
                                        mActivity,
                                        APIUtil.buildApiUrlWithDefaults(120, "autocomplete/product/attributeoptions", "",
                                                "&attribute_id=${attribute.id}", null),
                                        2, inputLayout
                                ).apply {
                                    showSelectAll = false
                                }
                        )
                        inputAutocomplete.onItemClickListener = TaxSuggestionClickListener(inputAutocomplete, this@ItemCreateFragment)

                        try {
                            // Any earlier view with the same id is removed before the new one is
                            // added at that index, so there is one row per attribute index.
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
                purchaseInfoBinding?.receivableCheckbox?.isChecked = presenter.itemDetails?.is_receivable == true
            }
        }
        // A name passed by the caller fills an empty name field for a new item. A name already in
        // the field is kept.
        if (!presenter.isEditMode && presenter.itemName.isNotBlank()) {
            val nameText = getBasicDetailsBinding()?.itemName?.text
            if (nameText.isNullOrBlank()) {
                getBasicDetailsBinding()?.itemName?.setText(presenter.itemName)
            }
        }

        val packageDetails = presenter.itemDetails?.package_details
        // With advanced inventory, each unit spinner shows only when the package has that unit.
        // Dimensions and weight are filled only when they are valid amounts; without advanced
        // inventory both rows are hidden.
        if (FeatureGates.isAdvancedInventoryEnabled()) {
            val dimensionUnits = resources.getStringArray(R.array.dimensions_units)
            setupUnitSpinner(dimensionUnits, getIdentifierFormBinding()?.dimensionUnitSpinner, packageDetails?.dimension_unit)

            val weightUnits = resources.getStringArray(R.array.weight_units)
            setupUnitSpinner(weightUnits, getIdentifierFormBinding()?.weightUnitSpinner, packageDetails?.weight_unit)

            if (StringUtils.isValidAmount(packageDetails?.length, false)) {
                getIdentifierFormBinding()?.length?.setText(StringUtils.formatQuantity(packageDetails?.length))
            }
            if (StringUtils.isValidAmount(packageDetails?.width, false)) {
                getIdentifierFormBinding()?.width?.setText(StringUtils.formatQuantity(packageDetails?.width))
            }
            if (StringUtils.isValidAmount(packageDetails?.height, false)) {
                getIdentifierFormBinding()?.height?.setText(StringUtils.formatQuantity(packageDetails?.height))
            }
            if (StringUtils.isValidAmount(packageDetails?.weight, false)) {
                getIdentifierFormBinding()?.weight?.setText(StringUtils.formatQuantity(packageDetails?.weight))
            }
        }else{
            getIdentifierFormBinding()?.dimensionsLayout?.visibility = View.GONE
            getIdentifierFormBinding()?.weightLayout?.visibility = View.GONE
        }
        // This runs after itemDetails is known to exist, so the pager's documents list can be
        // created on it.
        setupAttachments()

        // With a single opening stock the warehouse section is hidden. Otherwise the rows are
        // rebuilt from presenter.warehouseLocations, one per index.
        if (presenter.isOpeningStockEnabled()) {
            optionsBinding?.openingStockLayout?.visibility = View.VISIBLE
            taxRulesViewModel?.root?.visibility = View.GONE
        } else {
            optionsBinding?.openingStockLayout?.visibility = View.GONE
            updateBottomViewVisibility()
            // The cached app check decides which label the warehouse module gets
            // If the cached value is still null, the plain warehouse label is used.
            val warehouseTitle = if (LocationIdHelper.isLocationEnabled()) {
                mActivity.getString(R.string.zohoinvoice_warehouse_location)
            } else {
                mActivity.getString(R.string.warehouse)
            }
            val addBtnText = getString(R.string.zb_add_warehouse, warehouseTitle)
            taxRulesViewModel?.addWarehouseButton?.text = "+ $addBtnText"
            // Each new row gets the current row count as its index and a fresh location.
            taxRulesViewModel?.addWarehouseButton?.setOnClickListener {
                addWarehouseLineView(taxRulesViewModel?.warehouseContainer?.childCount ?: 0, ItemFormViewModel.createWarehouseLocation())
            }
            // Clearing the container first keeps the rows in step with warehouseLocations when the
            // fill runs again.
            taxRulesViewModel?.warehouseContainer?.removeAllViews()
            presenter.warehouseLocations?.forEachIndexed { index, warehouseLocation ->
                addWarehouseLineView(index, warehouseLocation)
            }
            updateWarehouseLocations()
        }
        updateItemFields()
        updateItemCodeSection()
        // Show or Hide the alias name
        getBasicDetailsBinding()?.apply {
            aliasNameLayout?.visibility =
                if (presenter.isAliasNameEnabled()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The taxable radio, picked by setupFormViews together with exemptRadio. updateTaxViews checks
     * it for a taxable item.
     */
    private var primaryRadioButton: RobotoRegularRadioButton? = null

    /**
     * Like the other lazy bindings in this class, this keeps the value of its first read, so that
     * read must come after onCreateView.
     */
    val lazyBasicDetails = lazy { binding?.basicDetails }

    fun getBasicDetailsBinding(): BasicDetailsBinding? {
        return lazyBasicDetails.value
    }

    val lazyInventoryForm = lazy { binding?.inventoryForm }

    fun getInventoryFormBinding(): InventoryFormBinding? {
        return lazyInventoryForm.value
    }

    val lazyGoodsType = lazy { binding?.goodsType }

    fun getGoodsTypeBinding(): GoodsTypeBinding? {
        return lazyGoodsType.value
    }

    /**
     * Reads the binding on every call, unlike getInventoryFormBinding, which keeps the value of
     * its first read.
     */
    fun inventoryBinding(): InventoryFormBinding? = binding?.inventoryForm

    fun getPurchaseDetailsBinding(): ItemPurchaseInfoBinding? = binding?.purchaseInfo

    /** The purchase tax row sits in the default taxes section. */
    fun getPurchaseAccountTaxBinding(): databinding.ItemCreateFormLayoutBinding? = binding?.formLayout

    fun getAdvancedInventoryBinding(): ItemOptionsBinding? = binding?.itemOptions

    fun getTrackingBinding(): AdvancedDorveDexBinding? = binding?.advancedDorveDex

    fun getMexicoBinding(): databinding.ItemCreateMexicoBinding? = binding?.mexicoSection

    /** The image section beside the form; containerLayout holds its image views. */
    val secondaryBinding: databinding.ItemCreateImageSectionBinding?
        get() = binding?.imageSection

    /**
     * Resolved once from the tracking section. Its two checkboxes decide batch or serial tracking
     * throughout the form.
     */
    val batchSerialBinding: AdvancedDorveDexBinding? by lazy {
        binding?.advancedDorveDex
    }

    /**
     * Batch and serial tracking exclude each other. Batches win when both boxes are checked, and
     * both flags are cleared whenever the batch/serial section is hidden.
     */
    private fun updateTrackingFlags() {
        presenter.itemDetails?.apply {
            if (binding?.dorveDexLayout?.visibility == View.VISIBLE) {
                if (batchSerialBinding?.trackBatches?.isChecked == true) {
                    track_batch_number = true
                    track_serial_number = false
                } else if (batchSerialBinding?.trackSerialNumbers?.isChecked == true) {
                    track_serial_number = true
                    track_batch_number = false
                } else {
                    track_serial_number = false
                    track_batch_number = false
                }
            } else {
                track_serial_number = false
                track_batch_number = false
            }
        }
    }

    override fun showError(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Redraws one warehouse row's summary for the active tracking mode. Serial numbers take
     * precedence over batches, and storages show only when the row's chosen warehouse has storage
     * locations in use.
     */
    fun updateWarehouseLocationView(position: Int, view: View? = null) {
        // A view passed in is used as it is; otherwise the row at position in the container is
        // used.
        val rowView = view ?: (taxRulesViewModel?.warehouseContainer?.getChildAt(position))
        val location = presenter.warehouseLocations?.getOrNull(position)

        if (batchSerialBinding?.trackSerialNumbers?.isChecked == true) {
            rowView?.findViewById<TextView>(R.id.add_serial_numbers)?.let {
                it.text = TrackingHelper.getSerialNumberSummaryText(mActivity, location?.serialNumbers, false)
            }
        } else if (batchSerialBinding?.trackBatches?.isChecked == true) {
            rowView?.findViewById<TextView>(R.id.add_batches)?.let {
                it.text = TrackingHelper.getBatchSummaryText(
                    mActivity, location?.batches, getBasicDetailsBinding()?.unit?.text?.toString(),
                    false, isStorageLocationSelected(location)
                )
            }
        } else if (validateWarehouseSpinner(rowView)) {
            rowView?.findViewById<TextView>(R.id.select_storages)?.let {
                it.text = TrackingHelper.getStorageSummaryText(mActivity, location?.storages, getBasicDetailsBinding()?.unit?.text?.toString(), "items", null)
            }
        }
    }

    override fun onProgressUpdated(progress: Int) {
        // Progress 0 is ignored. In the reorder flow the value goes out with the item as reorder
        // JSON (request 487); otherwise it is the position of the image to make primary.
        if (progress != 0) {
            if (presenter.isReorderFlow) {
                // Reorder Flow
                presenter.itemDetails?.let { item ->
                    val json = item.constructReorderJson(progress)
                    val additionalparams = "&formatneeded=true"
                    val entityid = item.item_id ?: ""
                    presenter.mAPIRequestController.sendRequest(487, entityid, additionalparams, dataHash = hashMapOf("json" to json), module = APIUtil.getModulePath(presenter.entity))
                    presenter.mView?.setSaveEnabled(true)
                }
            } else {
                // Standard Flow
                markDocumentAsPrimary(progress)
            }
        }
    }

    private fun updateUnitLabel(showUnitLabel: Boolean) {
        // The unit is formatted as mandatory only with advanced inventory, which matches
        // validateItemForm requiring a unit for goods only then.
        if (FeatureGates.isAdvancedInventoryEnabled() && showUnitLabel) {
            getBasicDetailsBinding()?.unitLabel?.text = formatFieldLabel(getString(R.string.unit))
        } else {
            getBasicDetailsBinding()?.unitLabel?.text = getString(R.string.unit)
        }
    }

    /**
     * Builds an ItemsList from the item id and the name, SKU and unit fields.
     */
    fun buildItemsList(): ItemsList {
        // openLocationEditor passes this to the pickers as "item_details", so they see the name
        // and unit as typed, before saving.
        return ItemsList().apply {
            item_id = presenter.itemDetails?.item_id
            name = getBasicDetailsBinding()?.itemName?.text?.toString()
            sku = getBasicDetailsBinding()?.sku?.text?.toString()
            unit = getBasicDetailsBinding()?.unit?.text?.toString()
        }
    }

    private fun updateTaxViews() {
        // Nothing is set when tax doesn't apply to the organisation or when the presenter hides
        // the tax section.
        if (!presenter.isTaxApplicable() || presenter.isTaxSectionHidden()) return
        when (presenter.version) {
            // These regions use a single list of taxes for sales, which is reused for purchase.
            Version.global, Version.uae, Version.saudiarabia, Version.uk, Version.eu, Version.oman, Version.bahrain, Version.germany, Version.global_moss -> {
                presenter.getTaxList()?.let {
                    // Position 0 is the "select" entry (worded VAT for UK, EU and Germany). Each
                    // tax follows as "name [rate%]", for example "Standard [20%]".
                    val list = ArrayList<String>(it.size + 1)
                    if (presenter.version == Version.uk || presenter.version == Version.eu || presenter.version == Version.germany) list.add(getString(R.string.select_a_choice, getString(R.string.vat)))
                    else list.add(getString(R.string.select_a_choice, getString(R.string.tax)))
                    it.forEach { tax ->
                        list.add(tax.tax_name + " [" + StringUtils.formatDecimal(tax.tax_percentage) + "%]")
                    }
                    val dataAdapter: ThemedSpinnerAdapter = ThemedSpinnerAdapter(mActivity, list)
                    getTaxSectionBinding()?.salesTax?.salesTaxSpinner?.adapter = dataAdapter
                    if (presenter.isPurchaseTaxEnabled()) getFormLayoutBinding()?.purchaseTaxSpinner?.adapter = dataAdapter
                }
                // A VAT-exempt German organisation hides both the taxability row and the sales tax
                // row.
                getTaxSectionBinding()?.taxabilityLayout?.visibility = if (presenter.isSalesTaxHidden() || (presenter.version == Version.germany && presenter.isVatExempted())) View.GONE else View.VISIBLE
                getTaxSectionBinding()?.salesTax?.salesTaxLayout?.visibility = if (presenter.version == Version.germany && presenter.isVatExempted()) View.GONE else View.VISIBLE
                getTaxSectionBinding()?.taxExemptionLayout?.visibility = View.GONE
                // Stored taxes are selected through getTaxIndex. An empty id leaves the spinner at
                // its current position.
                if (!presenter.itemDetails?.tax_id.isNullOrEmpty()) getTaxSectionBinding()?.salesTax?.salesTaxSpinner?.setSelection(getTaxIndex(presenter.itemDetails?.tax_id, presenter.getTaxList()))
                if (presenter.isPurchaseTaxEnabled() && (presenter.version != Version.germany || !presenter.isVatExempted())) {
                    getFormLayoutBinding()?.purchaseTaxLayout?.visibility = View.VISIBLE
                    if (!presenter.itemDetails?.purchase_tax_id.isNullOrEmpty()) getFormLayoutBinding()?.purchaseTaxSpinner?.setSelection(getTaxIndex(presenter.itemDetails?.purchase_tax_id, presenter.getTaxList()))
                }
            }
            Version.australia -> {
                // Australia uses the taxable/exempt choice; an explicitly non-taxable item checks
                // exempt and shows its exemption code.
                loadTaxExemptions()
                binding?.taxPreference?.taxPreferenceLayout?.visibility = View.VISIBLE
                if (presenter.itemDetails?.is_taxable == false) {
                    exemptRadio?.isChecked = true
                    exemptionField?.setText(presenter.itemDetails?.tax_exemption_code)
                } else {
                    primaryRadioButton?.isChecked = true
                }
            }
            Version.us, Version.canada -> {
                // Organisations using the tax code service get a tax code field that suggests the
                // locally stored codes. Otherwise Canada (unless sales tax is hidden) and the US
                // show the taxable/exempt choice.
                if (presenter.isAvalaraEnabled()) {
                    (presenter.mDataBaseAccessor.getObjectArrayFromDB("avalara_tax_codes") as? ArrayList<AvalaraTaxCode>)?.let {
                        val taxCodes = arrayOfNulls<String>(it.size)
                        var index = 0
                        for (avataxTaxCode in it) {
                            taxCodes[index] = avataxTaxCode.tax_code
                            index++
                        }
                        val dataAdapter:ThemedSpinnerAdapter = ThemedSpinnerAdapter(mActivity, taxCodes)
                        optionsBinding?.avataxTaxCode?.avataxCodeField?.setAdapter(dataAdapter)
                    }
                    optionsBinding?.avataxTaxCode?.avataxCodeLayout?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(presenter.itemDetails?.avatax_tax_code)) optionsBinding?.avataxTaxCode?.avataxCodeField?.setText(presenter.itemDetails?.avatax_tax_code)
                } else if (presenter.version == Version.canada && !presenter.isSalesTaxHidden()) {
                    loadTaxExemptions()
                    getTaxSectionBinding()?.taxabilityLayout?.visibility = View.VISIBLE
                    if (presenter.itemDetails?.is_taxable == false) {
                        exemptRadio?.isChecked = true
                        exemptionField?.setText(presenter.itemDetails?.tax_exemption_code)
                    } else {
                        primaryRadioButton?.isChecked = true
                    }
                } else if (presenter.version == Version.us) {
                    loadTaxExemptions()
                    getTaxSectionBinding()?.taxabilityLayout?.visibility = View.VISIBLE
                    if (presenter.itemDetails?.is_taxable == false) {
                        exemptRadio?.isChecked = true
                        exemptionField?.setText(presenter.itemDetails?.tax_exemption_code)
                    } else {
                        primaryRadioButton?.isChecked = true
                    }
                }
            }
            Version.india -> {
                // Load intra-state and inter-state tax lists
                presenter.getTaxList()?.let { taxes ->
                    presenter.intraStateTaxes = ArrayList()
                    presenter.interStateTaxes = ArrayList()
                    val intraList = ArrayList<String>()
                    val interList = ArrayList<String>()

                    intraList.add(getString(R.string.select_a_choice, getString(R.string.tax)))
                    interList.add(getString(R.string.select_a_choice, getString(R.string.tax)))

                    // Intra-state lists take tax groups with an intra specification, and
                    // inter-state lists take any inter specification. "nil" taxes go into both.
                    // intraStateTaxes and interStateTaxes keep the Tax objects in spinner order,
                    // shifted by the placeholder.
                    for (tax in taxes) {
                        if ((tax.tax_specification?.contains("intra") == true && tax.tax_type?.contains("tax_group") == true)
                            || tax.tax_specification?.contains("nil") == true
                        ) {
                            presenter.intraStateTaxes?.add(tax)
                            intraList.add(tax.tax_name + " [" + StringUtils.formatDecimal(tax.tax_percentage) + "%]")
                        }

                        if (tax.tax_specification?.contains("inter") == true ||
                            tax.tax_specification?.contains("nil") == true
                        ) {
                            presenter.interStateTaxes?.add(tax)
                            interList.add(tax.tax_name + " [" + StringUtils.formatDecimal(tax.tax_percentage) + "%]")
                        }
                    }

                    val intraAdapter = ThemedSpinnerAdapter(mActivity, intraList)
                    binding?.gstTaxes?.intraStateTaxSpinner?.adapter = intraAdapter

                    val interAdapter = ThemedSpinnerAdapter(mActivity, interList)
                    binding?.gstTaxes?.interStateTaxSpinner?.adapter = interAdapter
                }

                loadTaxExemptions()
                binding?.taxPreference?.taxPreferenceLayout?.visibility = View.VISIBLE
                var taxPreference = presenter.itemDetails?.taxabilityType
                // Spinner positions: "none" with taxable gives 0, "none" otherwise 1,
                // "out_of_scope" 2 and "non_gst_supply" 3. Any other type falls back to 0.
                val isTaxable = presenter.itemDetails?.is_taxable ?: false
                // Map the item's taxability type to its spinner position
                binding?.taxPreference?.taxabilityTypeSpinner?.setSelection(
                    if (taxPreference == "none" && isTaxable) 0 else if (taxPreference == "none") 1 else if (taxPreference == "out_of_scope") 2 else if (taxPreference == "non_gst_supply") 3 else 0
                )
                binding?.taxPreference?.taxabilityTypeSpinner?.visibility = View.VISIBLE
                binding?.taxPreference?.taxableOptionsLayout?.visibility = View.GONE
                // From here on, taxabilityTypeListener writes the type back to the item and
                // toggles the GST taxes and the exemption as the user changes it.
                binding?.taxPreference?.taxabilityTypeSpinner?.onItemSelectedListener = taxabilityTypeListener
                // A non-taxable item shows its exemption code; only a taxable one reveals the GST
                // taxes here.
                if (presenter.itemDetails?.is_taxable == false) {
                    exemptionField?.setText(presenter.itemDetails?.tax_exemption_code)
                } else {
                    binding?.gstTaxes?.root?.visibility = View.VISIBLE
                }
                // An item without its own tax preferences uses the organisation defaults. An
                // "intra" entry selects in the intra list, and every other entry selects in the
                // inter list.
                var taxPreferenceList= presenter.itemDetails?.item_tax_preferences
                if (taxPreferenceList == null || taxPreferenceList.size == 0) {
                    taxPreferenceList = presenter.defaultTaxPreferences
                }
                taxPreferenceList?.let {
                    for (taxPreference in it) {
                        if (taxPreference.tax_specification?.equals("intra") == true) binding?.gstTaxes?.intraStateTaxSpinner?.setSelection(getTaxIndex(taxPreference.tax_id, presenter.intraStateTaxes))
                        else binding?.gstTaxes?.interStateTaxSpinner?.setSelection(getTaxIndex(taxPreference.tax_id, presenter.interStateTaxes))
                    }
                }
            }
            Version.mx -> {
                // Mexico has no tax spinner; only the unit key and SAT item key are filled from
                // the item.
                getBasicDetailsBinding()?.unitKeyCode?.setText(presenter.itemDetails?.unit_key_code)
                getBasicDetailsBinding()?.satItemKeyCode?.setText(presenter.itemDetails?.sat_item_key_code)
            }
            else -> {}
        }
    }

    var attachmentHelper: AttachmentDownloadHandler? = null

    fun getFormLayoutBinding(): databinding.ItemCreateFormLayoutBinding? {
        return lazyCustomField.value
    }

    val optionsBinding: ItemOptionsBinding?
        get() = lazyViewModel.value

    val salesInfoBinding: ItemSalesInfoBinding?
        get() = binding?.salesInfo

    val purchaseInfoBinding: ItemPurchaseInfoBinding?
        get() = binding?.purchaseInfo

    val lazyTaxSection = lazy { binding?.taxSection }

    val lazyIdentifierForm = lazy { binding?.identifierForm }

    fun getIdentifierFormBinding(): IdentifierFormBinding? {
        return lazyIdentifierForm.value
    }

    val lazyTaxCategory = lazy { binding?.taxCategory }

    fun getTaxCategoryBinding(): TaxCategoryBinding? {
        return lazyTaxCategory.value
    }

    fun getTaxSectionBinding(): ItemCreateTaxSectionBinding? {
        return lazyTaxSection.value
    }

    final override fun handleNetworkError(i: Int, message: String?) {
        mActivity.handleNetworkError(i, message)
    }

    final override fun onTaxSelected(taxName: String, taxId: String) {
        setSaveEnabled(false)
        setVisible(false)
        // The preview needs the fragment to be attached; the view changes above are applied either
        // way.
        if (isAdded) {
            attachmentHelper?.openPreview(taxName, taxId, presenter.mode == "preview")
        }
    }

    /** The unit picked by its position in the sales unit list; no position leaves the unit as it is. */
    fun selectUnit(position: Int?) {
        // The position indexes the sales unit list, and an out-of-range position returns without
        // change. A unit with no id is passed by its name, which selectUnit then keeps as a custom
        // unit.
        val unit = position?.let { presenter.getUnitList(false)?.getOrNull(it) } ?: return
        selectUnit(unit.unit_id ?: unit.unit, false)
    }

    fun selectUnit(id: String?, isPurchaseUnit: Boolean) {
        val unitList = presenter.getUnitList(isPurchaseUnit)
        
        // An id found in the list fills the name and the id. An id with no match is kept as a
        // custom unit: for example "box" shows "box" and clears unit_id.
        val selectedUnit = unitList?.firstOrNull { it.unit_id == id }
        
        if (selectedUnit != null) {
            getBasicDetailsBinding()?.unit?.setText(selectedUnit.unit)
            presenter.itemDetails?.unit = selectedUnit.unit
            presenter.itemDetails?.unit_id = selectedUnit.unit_id
        } else {
            getBasicDetailsBinding()?.unit?.setText(id)
            presenter.itemDetails?.unit = id
            presenter.itemDetails?.unit_id = null
        }
        // The unit options container is closed after any pick.
        getMexicoBinding()?.unitOptionsContainer?.setVisibility(View.GONE)
        updateUnitIcon()
    }

    fun setupUnitSpinner(units: Array<out String>, spinner: Spinner?, selection: String?) {
        // A missing or empty selection hides the spinner. Otherwise the spinner lists the units
        // and selects the one that matches exactly.
        if (StringUtils.isNotEmpty(selection)) {
            val adapter = ArrayAdapter(mActivity, R.layout.unit_spinner_item, units)
            adapter.setDropDownViewResource(R.layout.zf_spinner_dropdown_item)
            spinner?.adapter = adapter
            spinner?.setSelection(units.indexOf(selection))
            spinner?.setVisibility(View.VISIBLE)
        } else {
            spinner?.setVisibility(View.GONE)
        }
    }

    final override fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {
        // For an item already saved, the picked images go to the server right away (request 489,
        // under "images" with advanced inventory, else "image"), and only documents with a local
        // path are uploaded. A new item keeps them in documents until it is saved.
        if (presenter.isEditMode) {
            val itemPresenter = presenter
            itemPresenter.itemDetails?.let { itemDetails ->
                val requestMap = HashMap<String, Any?>()
                val docPath = ArrayList<String?>()
                attachments?.forEach { 
                    if (!it.fileLocalPath.isNullOrEmpty()) docPath.add(it.fileLocalPath)
                }
                requestMap["docPath"] = docPath
                requestMap["keyToUploadDocument"] = "image"
                requestMap["item_image"] = attachments

                // Uploads the picked images to the saved item right away
                ApiRequestHelper.sendRequest(
                    itemPresenter.mAPIRequestController,
                    489,
                    itemDetails.item_id.orEmpty(),
                    "",
                    null, null,
                    if (FeatureGates.isAdvancedInventoryEnabled()) "images" else "image",
                    requestMap,
                    APIUtil.getModulePath(itemPresenter.entity),
                    280
                )
                // setSaveEnabled(true) shows the loading progress over the form while the upload
                // runs.
                itemPresenter.mView?.setSaveEnabled(true)
            }
        } else {
            if (attachments != null) {
                // For a new item the picks are added to documents, so the first document picked
                // stays primary unless it is changed.
                presenter.itemDetails?.documents?.addAll(attachments)
            }
            loadPrimaryImage()
        }
    }

    /**
     * Redraws the warehouse rows after a tracking change: just the given row, or every row when
     * view is null.
     */
    fun updateViews(view: View?) {
        if (view == null) {
            // No view given: apply to every child of the container
            val viewGroup = taxRulesViewModel?.warehouseContainer ?: return
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                updateView(this, viewGroup.getChildAt(i))
            }
        } else {
            updateView(this, view)
        }
    }

    fun updateBottomViewVisibility() {
        // The bottom view needs the options checkbox on and an unrestricted presenter; in any
        // other case it is hidden.
        if (optionsBinding?.checkBox?.isChecked == true && !presenter.isRestricted()) {
            binding?.bottomView?.setVisibility(View.VISIBLE)
        } else {
            binding?.bottomView?.setVisibility(View.GONE)
        }
    }

    fun updateUnitIcon() {
        val text = getBasicDetailsBinding()?.unit?.text?.toString()
        // A unit present shows the clear icon; an empty unit shows the arrow instead.
        val drawableRes = if (StringUtils.isNotEmpty(text)) R.drawable.ic_zf_close else R.drawable.zf_ic_rounded_right_arrow
        getMexicoBinding()?.unitActionIcon?.setImageResource(drawableRes)
    }

    final override fun onScanResult(barcode: String?, type: String) {
        // The scan type says which field the code fills. An unknown type is ignored.
        when (type) {
            "sku_scan" -> getBasicDetailsBinding()?.sku?.setText(barcode)
            "ean_scan" -> getIdentifierFormBinding()?.ean?.setText(barcode)
            "mpn_scan" -> getIdentifierFormBinding()?.mpn?.setText(barcode)
            "upc_scan" -> getIdentifierFormBinding()?.upc?.setText(barcode)
            "isbn_scan" -> getIdentifierFormBinding()?.isbn?.setText(barcode)
            "item_code_scan" -> binding?.itemCodeSection?.codeField?.setText(barcode)
        }
    }

    fun buildAttachmentArgs(): Bundle {
        // These are the arguments the attachments pager reads: the documents, the item id (null
        // for a new item), the API root, the module and the size and type limits.
        return Bundle().apply {
            putSerializable("Attachments", presenter.itemDetails?.documents)
            putString("entity_id", presenter.itemDetails?.item_id)
            putString("api_root", "api/v3/")
            putString("module", "item_image")
            putString("file_size", "5 MB")
            putString("file_type", "image")
        }
    }

    /**
     * Checks run in a fixed order. The first failure focuses its field or shows a dialog and
     * returns false, and only a form passing every check returns true.
     */
    fun validateItemForm(): Boolean {
        // At least one of sales or purchase must be on. A missing checkbox (null) counts as
        // passing.
        if (salesInfoBinding?.salesCheckbox?.isChecked() == false) {
            if (purchaseInfoBinding?.purchaseCheckbox?.isChecked() == false) {
                val baseActivity = mActivity
                val dialog = com.zoho.finance.util.DialogUtils.createAlertDialog(baseActivity, baseActivity.getString(R.string.zb_item_type_mandatory_message))
                // Showing a dialog after the activity's window is gone throws BadTokenException.
                // It is swallowed here, and the check still fails.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
                return false
            }
        }
        if (TextUtils.isEmpty(getBasicDetailsBinding()?.itemName?.getText())) {
            getBasicDetailsBinding()?.itemName?.requestFocusFromTouch()
            getBasicDetailsBinding()?.itemName?.error = getString(R.string.zb_item_name_mandatory_message)
            return false
        }
        // The SKU is required only when it is both enabled and mandatory.
        if (AppUtils.isSkuMandatory(presenter.mSharedPreference)
            && presenter.getIsSkuEnabled()
        ) {
            if (TextUtils.isEmpty(getBasicDetailsBinding()?.sku?.getText())) {
                getBasicDetailsBinding()?.sku?.requestFocusFromTouch()
                getBasicDetailsBinding()?.sku?.error =
                    getString(R.string.zb_item_sku_mandatory_message)
                return false
            }
        }

        // With SAT codes, the item key must be exactly 8 characters and the unit key 2 or 3
        // letters or digits: "H87" passes, "H877" fails.
        if (presenter.getIsSatEnabled()) {
            if (TextUtils.isEmpty(getBasicDetailsBinding()?.satItemKeyCode?.getText())) {
                getBasicDetailsBinding()?.satItemKeyCode?.requestFocusFromTouch()
                getBasicDetailsBinding()?.satItemKeyCode?.error =
                    getString(R.string.zb_error_sat_item_code)
                return false
            } else if (getBasicDetailsBinding()?.satItemKeyCode?.text?.length != 8) {
                getBasicDetailsBinding()?.satItemKeyCode?.requestFocusFromTouch()
                getBasicDetailsBinding()?.satItemKeyCode?.error =
                    getString(R.string.zb_error_sat_item_code_length)
                return false
            } else if (TextUtils.isEmpty(getBasicDetailsBinding()?.unitKeyCode?.getText())) {
                getBasicDetailsBinding()?.unitKeyCode?.requestFocusFromTouch()
                getBasicDetailsBinding()?.unitKeyCode?.error =
                    getString(R.string.zb_error_sat_unit_code)
                return false
            } else if (!Pattern.compile("[a-zA-Z\\d]{2,3}")
                    .matcher(getBasicDetailsBinding()?.unitKeyCode?.getText() ?: "").matches()
            ) {
                getBasicDetailsBinding()?.unitKeyCode?.requestFocusFromTouch()
                getBasicDetailsBinding()?.unitKeyCode?.error =
                    getString(R.string.zb_error_sat_unit_code_length)
                return false
            }
        }

        // With advanced inventory, goods need a unit. The error is shown in a separate text under
        // the unit field.
        if (getGoodsTypeBinding()?.goodsOption?.isChecked() == true && TextUtils.isEmpty(getBasicDetailsBinding()?.unit?.getText())) {
            if (FeatureGates.isAdvancedInventoryEnabled()) {
                getBasicDetailsBinding()?.unit?.requestFocusFromTouch()
                getBasicDetailsBinding()?.unitErrorText?.text =
                    getString(R.string.zb_item_unit_error_message)
                getBasicDetailsBinding()?.unitErrorText?.visibility = View.VISIBLE
                return false
            }
        }

        // A returnable item has to be sold as well; the returnable row is scrolled into view
        // before the dialog.
        if (getBasicDetailsBinding()?.returnableLayout?.visibility == View.VISIBLE) {
            if (getBasicDetailsBinding()?.returnableCheckbox?.isChecked() == true && salesInfoBinding?.salesCheckbox?.isChecked() == false) {
                getBasicDetailsBinding()?.returnableRow?.requestRectangleOnScreen(
                    Rect(
                        0,
                        0,
                        0,
                        getBasicDetailsBinding()?.returnableRow?.height ?: 0
                    ),
                    false
                )
                val baseActivity = mActivity
                val dialog = com.zoho.finance.util.DialogUtils.createAlertDialog(baseActivity, baseActivity.getString(R.string.zb_returnable_item_error))
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
                return false
            }
        }
        // The selling price is checked only when the sales card is shown and the user may write
        // the rate.
        if (salesInfoBinding?.salesCheckbox?.isChecked() == true && binding?.salesInfo?.root?.visibility == View.VISIBLE) {
            if (presenter.getFieldPermission("rate") == "write"
                && !StringUtils.isValidNumber(
                    salesInfoBinding?.sellingPriceField?.getText()?.toString(),
                    false
                )
            ) {
                salesInfoBinding?.sellingPriceField?.requestFocusFromTouch()
                salesInfoBinding?.sellingPriceField?.error =
                    getString(R.string.zb_item_selling_price_mandatory_message)
                return false
            }
            // MRP is optional unless mandatory, but a given one must be a number at or above the
            // selling price: a selling price of 120 with an MRP of 100 fails.
            if (AppUtils.isMrpEnabled(presenter.mSharedPreference)) {
                if (TextUtils.isEmpty(salesInfoBinding?.mrpField?.getText())) {
                    if (presenter.isMrpMandatory()) {
                        salesInfoBinding?.mrpField?.requestFocusFromTouch()
                        salesInfoBinding?.mrpField?.error =
                            getString(R.string.zb_item_mrp_mandatory_message)
                        return false
                    }
                } else if (!StringUtils.isValidNumber(
                        salesInfoBinding?.mrpField?.getText()?.toString(),
                        false
                    )
                ) {
                    salesInfoBinding?.mrpField?.requestFocusFromTouch()
                    salesInfoBinding?.mrpField?.error = getString(R.string.zb_item_mrp_error_message)
                    return false
                } else {
                    val sellingPrice = salesInfoBinding?.sellingPriceField?.getText()?.toString()?.toDoubleOrNull()
                    val mrp = salesInfoBinding?.mrpField?.getText()?.toString()?.toDoubleOrNull()
                    if (sellingPrice != null && mrp != null && sellingPrice > mrp) {
                        salesInfoBinding?.sellingPriceField?.requestFocusFromTouch()
                        salesInfoBinding?.sellingPriceField?.error = getString(
                            R.string.zb_item_selling_price_cannot_exceed_mrp,
                            AppUtils.getCurrencySymbol(presenter.mSharedPreference),
                            sellingPrice,
                            AppUtils.getCurrencySymbol(presenter.mSharedPreference),
                            mrp
                        )
                        return false
                    }
                }
            }
        }

        if (purchaseInfoBinding?.purchaseCheckbox?.isChecked() == true && binding?.purchaseInfo?.root?.visibility == View.VISIBLE) {
            if (presenter.getFieldPermission("purchase_rate") == "write" && !StringUtils.isValidNumber(
                    purchaseInfoBinding?.descriptionInput?.getText()?.toString(),
                    false
                )
            ) {
                purchaseInfoBinding?.descriptionInput?.requestFocusFromTouch()
                purchaseInfoBinding?.descriptionInput?.error =
                    getString(R.string.zb_item_purchase_price_mandatory_message)
                return false
            }
        }

        if (getInventoryFormBinding()?.trackInventoryCheckbox?.isChecked() == true && binding?.inventoryForm?.root?.visibility == View.VISIBLE) {
            // With a single opening stock, the rate and the tracking details are checked only when
            // the stock itself is a valid number.
            if (presenter.isSingleOpeningStock()) {
                if (StringUtils.isValidNumber(
                        getInventoryFormBinding()?.openingStockInput?.getText().toString(),
                        true
                    )
                ) {
                    if (presenter.getFieldPermission("purchase_rate") == "write" && !StringUtils.isValidNumber(
                            optionsBinding?.openingStockRate?.getText()?.toString(),
                            true
                        )
                    ) {
                        optionsBinding?.openingStockRate?.requestFocusFromTouch()
                        optionsBinding?.openingStockRate?.error =
                            getString(R.string.zb_item_opening_stock_rate_mandatory_message)
                        return false
                    }
                    // The stock as a double; text that is not a number gives null.
                    val openingStock =
                        getInventoryFormBinding()?.openingStockInput?.getText()?.toString()
                            ?.toDoubleOrNull()

                    // The serial numbers and batches compared here are those of
                    // presenter.selectedItem, the location chosen through applyWarehouseSelection.
                    if (batchSerialBinding?.trackSerialNumbers?.isChecked() == true) {
                        if (TrackingHelper.validateSerialNumberCount(
                                mActivity, openingStock,
                                presenter.selectedItem?.serialNumbers?.size,
                                getTrackingBinding()?.serialCountView
                            ).not()
                        ) {
                            return false
                        }
                    }

                    if (batchSerialBinding?.trackBatches?.isChecked() == true) {
                        if (TrackingHelper.validateGalleLia(
                                mActivity,
                                openingStock,
                                presenter.selectedItem?.getBatches()?.sumOf { it.in_quantity ?: 0.0 } ?: 0.0,
                                false,
                                getTrackingBinding()?.serialCountView
                            ).not()
                        ) {
                            return false
                        }
                    }
                }
            } else {
                // Each row with a chosen warehouse (position above 0) is checked. Rows left on the
                // placeholder are skipped entirely, including the duplicate check.
                val warehouseBinding = taxRulesViewModel
                if (warehouseBinding != null) {
                    val warehouseContainer = warehouseBinding.warehouseContainer
                    val locationCount = warehouseContainer.childCount
                    val selectedLocationIndices: MutableList<Int> = ArrayList<Int>()

                    for (pos in 0..<locationCount) {
                        val locationRow = warehouseContainer.getChildAt(pos)
                        val warehouseSpinner =
                            locationRow.findViewById<Spinner>(R.id.warehouse_spinner)
                        val warehouseIndex = warehouseSpinner?.getSelectedItemPosition() ?: 0

                        if (warehouseIndex > 0) {

                            val openingStockEditText =
                                locationRow.findViewById<EditText>(R.id.opening_stock)
                            val openingStockS: String = openingStockEditText?.text.toString()

                            // A row with a valid opening stock needs a rate when the rate is
                            // writable, and tracking details that match that stock.
                            if (StringUtils.isValidNumber(openingStockS, true)) {
                                val openingStockRateEditText =
                                    locationRow.findViewById<EditText>(R.id.opening_stock_value)

                                if (presenter.getFieldPermission("purchase_rate") == "write" && !StringUtils
                                        .isNotEmpty(openingStockRateEditText?.text?.toString())
                                ) {
                                    openingStockRateEditText?.requestFocusFromTouch()
                                    openingStockRateEditText?.error =
                                        getString(R.string.zb_item_opening_stock_rate_mandatory_message)
                                    return false
                                }
                                // The batch quantities of the row's location are summed, with a
                                // missing in_quantity counting as 0.
                                if (batchSerialBinding?.trackBatches?.isChecked() == true) {
                                    if (TrackingHelper.validateGalleLia(
                                            mActivity,
                                            openingStockS.toDoubleOrNull(),
                                            presenter.warehouseLocations?.getOrNull(pos)?.getBatches()?.sumOf { it.in_quantity ?: 0.0 } ?: 0.0,
                                            isStorageLocationSelected(
                                                presenter.warehouseLocations?.getOrNull(pos)
                                            ),
                                            null
                                        ).not()
                                    ) {
                                        locationRow.requestRectangleOnScreen(
                                            Rect(
                                                0,
                                                0,
                                                0,
                                                locationRow.height
                                            ),
                                            false
                                        )
                                        return false
                                    }

                                } else if (batchSerialBinding?.trackSerialNumbers?.isChecked() == true) {
                                    val baseActivity = mActivity
                                    val openingStock = openingStockS.toDoubleOrNull()
                                    val serialNumbersCount =
                                        presenter.warehouseLocations?.getOrNull(pos)?.serialNumbers?.size
                                    var isSerialValid = false
                                    // With advanced tracking optional, fewer serial numbers than
                                    // the stock is allowed: stock 5 with 3 serials passes, stock 3
                                    // with 5 fails. Otherwise serials are required and must equal
                                    // the stock exactly. Fractions are truncated, so 5.7 counts as
                                    // 5.
                                    if (TrackingHelper.advancedTrackingOptional) {
                                        val validStock =
                                            if (openingStock != null && StringUtils.isValidNumber(openingStock, false)) openingStock.toInt() else 0
                                        if (validStock >= (serialNumbersCount ?: 0)) {
                                            isSerialValid = true
                                        } else {
                                            val dialog = com.zoho.finance.util.DialogUtils.createAlertDialog(
                                                baseActivity,
                                                baseActivity.getString(R.string.zb_high_count_serial_selection_error)
                                            )
                                            try {
                                                dialog.show()
                                            } catch (e: WindowManager.BadTokenException) {
                                            }
                                        }
                                    } else {
                                        if (serialNumbersCount == null || serialNumbersCount == 0) {
                                            val dialog = com.zoho.finance.util.DialogUtils.createAlertDialog(
                                                baseActivity,
                                                baseActivity.getString(R.string.zb_enter_serial_info_message)
                                            )
                                            try {
                                                dialog.show()
                                            } catch (e: WindowManager.BadTokenException) {
                                            }
                                        } else if (openingStock != null && openingStock.toInt() == serialNumbersCount) {
                                            isSerialValid = true
                                        } else {
                                            val dialog = com.zoho.finance.util.DialogUtils.createAlertDialog(
                                                baseActivity,
                                                baseActivity.getString(R.string.lineitem_serialize_error_mismatch_quantity)
                                            )
                                            try {
                                                dialog.show()
                                            } catch (e: WindowManager.BadTokenException) {
                                            }
                                        }
                                    }

                                    if (!isSerialValid) {
                                        locationRow.requestRectangleOnScreen(
                                            Rect(
                                                0,
                                                0,
                                                0,
                                                locationRow.getHeight()
                                            ),
                                            false
                                        )
                                        return false
                                    }
                                } else {
                                    // Storages are summed and checked against the stock only when
                                    // the row's warehouse uses storage locations.
                                    val storageSum = TrackingHelper.sumStorageQuantity(
                                        "items",
                                        presenter.warehouseLocations?.getOrNull(pos)?.getStorages()
                                    )
                                    if (validateWarehouseSpinner(locationRow) && !TrackingHelper.validateStorageQuantity(
                                            mActivity, openingStockS.toDoubleOrNull(), storageSum, null
                                        )
                                    ) {
                                        locationRow.requestRectangleOnScreen(
                                            Rect(
                                                0,
                                                0,
                                                0,
                                                locationRow.height
                                            ),
                                            false
                                        )
                                        return false
                                    }
                                }
                            }
                            // Positions already seen are kept, so picking the same warehouse in
                            // two rows fails on the second. For example, positions [2, 3, 2] fail
                            // at the third row. The stock checks for that row run first.
                            if (selectedLocationIndices.contains(warehouseIndex)) {
                                val duplicateBinding = taxRulesViewModel
                                if (duplicateBinding != null) {
                                    val warehouseError = duplicateBinding.warehouseError
                                    val context: Context = mActivity
                                    // The location flag is cached on LocationIdHelper after first use.
                                    // Label depends on whether locations replace warehouses
                                    val locationLabel = if (LocationIdHelper.isLocationEnabled()) {
                                        context.getString(R.string.zohoinvoice_warehouse_location)
                                    } else {
                                        context.getString(R.string.warehouse)
                                    }
                                    warehouseError.setText(
                                        getString(
                                            R.string.zb_item_duplicate_warehouse_error,
                                            StringUtils.formatLabel(locationLabel)
                                        )
                                    )
                                    warehouseError.setVisibility(View.VISIBLE)
                                    warehouseError.requestRectangleOnScreen(
                                        Rect(
                                            0,
                                            0,
                                            0,
                                            warehouseError.height
                                        ),
                                        false
                                    )
                                    return false
                                }
                            } else {
                                selectedLocationIndices.add(warehouseIndex)
                            }
                        }
                    }
                    // The duplicate error is cleared only when every row has passed.
                    taxRulesViewModel?.warehouseError?.setVisibility(View.GONE)
                }
            }
        }

        // A visible exemption layout means the item is exempt, so a reason is required.
        if (exemptionLayout?.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(exemptionField?.getText())) {
                exemptionField?.requestFocusFromTouch()
                exemptionField?.error =
                    getString(R.string.zb_exemption_mandatory_message)
                return false
            }
        }

        // Custom fields report their own errors.
        if (customFieldsHandler?.validateMandatoryFields() == false) {
            return false
        }

        // Every attribute row needs a chosen option; rows are found by the index ids set in
        // onPackageLoaded.
        val attributes = presenter.itemDetails?.attributes
        if (attributes != null) {
            val attributeCount = attributes.size
            for (i in 0..<attributeCount) {
                val mandatoryView = binding?.attributesLayout?.findViewById<LinearLayout>(i)
                val attributeView: View? =
                    mandatoryView?.findViewById<View>(R.id.attribute_autocomplete)
                val autocompleteTextview =
                    attributeView?.findViewById<ZFAutocompleteTextview>(R.id.auto_title)
                if (TextUtils.isEmpty(autocompleteTextview?.getText()?.toString())) {
                    autocompleteTextview?.requestFocus()
                    autocompleteTextview?.error =
                        getString(R.string.zb_item_attribute_mandatory_message)
                    return false
                }
            }
        }

        // The value checked is the one stored on the item rather than the field's text. A
        // mandatory blank value fails, and a non-empty value must match the code's regex in full.
        run {
            val code = presenter.getItemCode()
            if (code.isSupported) {
                val item = presenter.itemDetails
                val value = item?.getItemCodeValue(code.valueNode)

                if (code.isMandatory && value.isNullOrBlank()) {
                    binding?.itemCodeSection?.codeField?.requestFocus()
                    binding?.itemCodeSection?.codeField?.error =
                        getString(R.string.select_a_choice, code.fieldName ?: "")
                    return false
                }
                val regex = code.regex
                if (StringUtils.isNotEmpty(value) && StringUtils.isNotEmpty(regex) && !Regex(regex!!).matches(value!!)) {
                    binding?.itemCodeSection?.codeField?.requestFocus()
                    binding?.itemCodeSection?.codeField?.error =
                        getString(R.string.zb_enter_valid_value, code.fieldName ?: "")
                    return false
                }
            }
        }

        // With export details, packaging unit, classification code and origin country are all
        // required, checked in that order. Otherwise a tax category is required wherever it
        // applies and is enabled.
        if (presenter.isExportDetailsEnabled()) {
            if (binding?.paymentBinding?.packageUnitCodeText?.getText()?.length == 0) {
                binding?.paymentBinding?.packageUnitCodeText?.requestFocus()
                binding?.paymentBinding?.packageUnitCodeText?.error =
                    getString(R.string.select_a_choice, getString(R.string.packaging_unit))
                return false
            }

            if (binding?.paymentBinding?.itemClassificationCodeText?.getText()?.length == 0) {
                binding?.paymentBinding?.itemClassificationCodeText?.requestFocus()
                binding?.paymentBinding?.itemClassificationCodeText?.error =
                    getString(
                        R.string.select_a_choice,
                        getString(R.string.item_classification_code)
                    )
                return false
            }

            if (binding?.paymentBinding?.originCountryText?.getText()?.length == 0) {
                binding?.paymentBinding?.originCountryText?.requestFocus()
                binding?.paymentBinding?.originCountryText?.error =
                    getString(R.string.select_a_choice, getString(R.string.origin_country))
                return false
            }
        } else if (presenter.isTaxCategoryApplicable() && AppUtils.isTaxCategoryEnabled(presenter.mSharedPreference)) {
            if (getTaxCategoryBinding()?.categoryField?.getText()?.toString().isNullOrBlank()) {
                val baseActivity = mActivity
                val dialog = com.zoho.finance.util.DialogUtils.createAlertDialog(baseActivity, baseActivity.getString(R.string.zb_select_tax_category))
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
                return false
            }
        }
        return true
    }

    /**
     * Created on demand for custom field attachments (onSelectionChanged), or when a saved state
     * says it was initialised. Picker results reach it through onActivityResult and
     * onRequestPermissionsResult.
     */
    var attachmentHandler: AttachmentHandler? = null

    /**
     * Created once by initBarcodeScanner with startActivityLauncher. Its scan state is saved and
     * restored with the instance state.
     */
    @JvmField var barcodeScanHandler: BarcodeScanHandler? = null

    val lazyDependency: Lazy<Any?> = lazy { binding?.formLayout }

    val warehouseSectionBindingLazy: Lazy<Any?> = lazy { binding?.warehouseSection }

    /**
     * Registered as fields during construction; the activity result API requires registration
     * before the fragment is created.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), @Suppress("UNCHECKED_CAST") (app.ui.tax.BarcodeScanResultCallback(this) as ActivityResultCallback<ActivityResult>))

    /** The vendor creation screen opened from the vendor field; the created vendor goes into the item. */
    @JvmField val vendorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ui.listeners.ActivityResultHandler(this, 3))

    /** The category picker opened by openCategorySelection; the picked category goes into the item. */
    val categoryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            barcodeScan.ActivityResultHandler(this, 2).onActivityResult(result)
        }

    /**
     * Builds the parameters the tax rule autocomplete reads: the hint (VAT wording for Mexico, VAT
     * rules for Kenya), the taxrules endpoint and the query. For sales the query is
     * "&tax_rule_type=product_based&transaction_type=sales".
     */
    fun getAutocompleteParams(sales: Boolean): HashMap<String, Any> {
        val output = HashMap<String, Any>()
        val hintResId = when (presenter.version) {
            Version.mx -> R.string.zohoinvoice_android_autocomplete_vat_hint
            Version.kenya -> R.string.zohoinvoice_android_autocomplete_vat_rules_hint
            else -> R.string.zohoinvoice_android_autocomplete_tax_rules_hint
        }

        output["autocomplete_hint"] = getString(hintResId)
        output["autocomplete_url"] = "autocomplete/taxrules"
        val parameters = StringBuilder("&tax_rule_type=product_based&transaction_type=")
        if (sales)
            parameters.append("sales")
        else
            parameters.append("purchases")

        output["autocomplete_param"] = parameters.toString()
        output["autocomplete_entity"] = 2
        return output
    }

    /**
     * The warehouse section: its container holds the opening stock rows, and it also carries the
     * add button and the duplicate warning.
     */
    val taxRulesViewModel: WarehouseSectionBinding? get() {
        return warehouseSectionBindingLazy.value as WarehouseSectionBinding?
    }

    final override fun setSaveEnabled(enabled: Boolean) {
        // true shows the loading progress over the content, records that on
        // presenter.isLoadingShown and puts the image views into their loading state. false shows
        // the content again.
        if (enabled) {
            presenter.isLoadingShown = true
            binding?.loadingLayout?.progressBar?.visibility = View.VISIBLE
            binding?.loadingLayout?.contentView?.visibility = View.INVISIBLE
            setVisible(true)
        } else {
            binding?.loadingLayout?.progressBar?.visibility = View.GONE
            binding?.loadingLayout?.contentView?.visibility = View.VISIBLE
        }
    }

    /** The inventory option: the item's inventory tracking, and the track switch with it, follow it. */
    fun setInventoryEnabled(isEnabled: Boolean) {
        // The item flag takes isEnabled as given, but the switch turns on only when tracking is
        // possible; otherwise it is disabled and unchecked.
        presenter.itemDetails?.track_inventory = isEnabled
        setSwitchEnabled(isEnabled && isTrackingEnabled())
    }

    /**
     * The warehouse row whose batches and serial numbers the opening stock is checked against; null
     * clears the selection (the warehouse option was toggled and its rows reset).
     */
    fun applyWarehouseSelection(location: WarehouseLocation?) {
        presenter.selectedItem = location
    }

    fun setLayoutVisibility(checked: Boolean, pricingFlag: Boolean) {
        // pricingFlag picks the options card's collapsible layout, otherwise the form layout's.
        // The track switch is then reevaluated, because the change can affect isTrackingEnabled.
        val layoutView = if (pricingFlag) {
            optionsBinding?.collapsibleLayout
        } else {
            getFormLayoutBinding()?.collapsibleLayout
        }
        if (checked) {
            FabAnimationUtil.expand(layoutView)
        } else {
            FabAnimationUtil.collapse(layoutView)
        }
        setSwitchEnabled(isTrackingEnabled())
    }

    final override fun onAttachmentUpdated(details: AttachmentDetails, index: Int) {
        // Marks the tapped attachment and starts a download in "download" mode; onDownloadStart
        // then opens it.
        presenter.attachmentPosition = index
        presenter.mode = "download"
        // The download handler is created once and reused for every later attachment.
        if (attachmentHelper == null) {
            attachmentHelper = AttachmentDownloadHandler(this).also { it.listener = this }
        }
        attachmentHelper?.startDownload()
    }

    final override fun onSelectionChanged(index: Int, entityId: String) {
        // The custom field's index and id go to the attachment handler, so the picked file is
        // attached to that field.
        val params = Bundle()
        params.putInt("attachment_custom_field_index", index)
        params.putString("attachment_custom_field_id", entityId)
        if (attachmentHandler == null) {
            attachmentHandler = AttachmentHandler(this).also { it.listener = this }
        }
        attachmentHandler?.initialize(params, null, null)
        attachmentHandler?.openAttachmentPicker()
    }

    fun initBarcodeScanner() {
        // Created only once. Later calls just make this fragment the result listener again.
        if (barcodeScanHandler == null) {
            barcodeScanHandler = BarcodeScanHandler(this, startActivityLauncher, "items")
        }
        barcodeScanHandler?.resultListener = this
    }

    final override fun onTaxRuleSelected(type: Int, id: String, code: String, value: String) {
        // A lookup picked for a custom field goes to the custom fields helper, which fills that
        // field.
        customFieldsHandler?.updateLookupValue(type, code, id, value)
    }

    /**
     * True when the row's chosen warehouse has storage locations in use. A placeholder pick
     * (position 0) or a missing spinner gives no location and therefore false.
     */
    fun validateWarehouseSpinner(view: View?): Boolean {
        val spinner = view?.findViewById<Spinner>(R.id.warehouse_spinner)
        val position = if (spinner != null) {
            spinner.selectedItemPosition
        } else {
            0
        }
        val itemDetails = presenter.itemDetails
        val locations = itemDetails?.getLocationList()
        val location = if (itemDetails != null && locations != null) {
            // Spinner positions are one ahead of the location list.
            locations.getOrNull(position - 1)
        } else {
            null
        }
        return isStorageLocationSelected(location)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 40 to 46 are the attachment flows: 40 and 41 restart the pending download, 42 and
        // 43 are permissions, 44 the camera, 45 the gallery and 46 files. Codes 99 to 101 are
        // crops, whose output uri goes to the pager.
        when (requestCode) {
            40 -> attachmentHelper?.startDownload()
            41 -> attachmentHelper?.startDownload()
            42, 43 -> attachmentHandler?.handlePermissionResult(requestCode, binding?.root)
            44 -> attachmentHandler?.handleCameraResult(resultCode)
            45 -> attachmentHandler?.handleGalleryResult(resultCode, data)
            46 -> attachmentHandler?.handleFilePickerResult(resultCode, data)
            // Cropped image results
            99, 100, 101 -> if (data != null) {
                val uri = UCrop.getOutput(data)
                if (uri != null) {
                    attachmentsFragment?.onCropResult(uri, requestCode)
                }
            }
        }
    }

    // The image section, resolved on first read (as the item form base's imageSection).
    val lazyDelegate = lazy { binding?.imageSection }

    /**
     * The listeners are created once with the fragment and reused by onViewCreated, so each view
     * gets the same instance when the view is recreated.
     */
    val returnableCheckListener = com.zoho.apptics.ui.ItemReceivableToggleListener(this, 1)

    val barcodeListener = SpinnerResultListener(this, 2)

    val autoCompleteResultListener = AutoCompleteResultListener(this, 1)

    val imageClickListener = ImageClickAction(this, 6)

    val itemCheckListener = ItemCheckBoxListener(this, 1)

    val salesCheckListener = SalesCheckedChangeListener(this)

    val identifierClickListener = app.ui.click.ActionClickListener(this, 11)

    val rateCheckListener = RateCheckedChangeListener(this)

    val spinnerClickListener = ClickDispatcher(this, 12)

    val taxableCheckListener = TaxableCheckedChangeListener(this)

    /**
     * India's taxability choice, in the spinner's order: taxable, non-taxable, out of scope, non-GST
     * supply. Only a taxable item shows its GST taxes; a non-taxable one asks for its exemption.
     */
    val taxabilityTypeListener = object : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
            presenter.itemDetails?.apply {
                // Positions 0 and 1 both store "none"; is_taxable tells them apart and is true
                // only at 0.
                taxabilityType = when (position) {
                    2 -> "out_of_scope"
                    3 -> "non_gst_supply"
                    else -> "none"
                }
                is_taxable = position == 0
            }
            // Only position 0 shows the GST taxes and only position 1 shows the exemption, so out
            // of scope and non-GST supply show neither.
            binding?.gstTaxes?.root?.visibility = if (position == 0) View.VISIBLE else View.GONE
            exemptionLayout?.visibility = if (position == 1) View.VISIBLE else View.GONE
        }

        override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
    }

    /** The opening stock rate is mandatory while an opening stock is entered. */
    val openingStockWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateOpeningStockRateLabel(!s.isNullOrEmpty())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    val trackingCheckListener = TrackingCheckedChangeListener(this)

    val backClickListener = ClickHandler(this, 16)

    val menuClickListener = CheckoutActionListener(this, 13)

    /** The form's view: the item form's binding, inflated here and dropped in onDestroyView. */
    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemCreateBinding.inflate(inflater, container, false)
        return binding?.root
    }

    final override fun onDestroyView() {
        binding = null
        presenter.detachView()
        super.onDestroyView()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 40 reopens the pending preview. 42 and 43 go to the attachment handler with the image
        // section as the anchor view.
        if (requestCode == 40) {
            attachmentHelper?.openPreview()
        } else if (requestCode == 42 || requestCode == 43) {
            attachmentHandler?.handlePermissionResult(requestCode, binding?.imageSection?.attachmentsSection)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // The form is copied into itemDetails and the attribute choices are saved first, so the
        // serialized item holds the user's edits. onViewCreated reads these same keys back.
        super.onSaveInstanceState(outState)
        updateItemDetails()
        saveAttributeOptions()
        outState.putSerializable("item_details", presenter.itemDetails)
        outState.putBoolean(AppConstants.imageFragmentVisibleKey, presenter.isImageFragmentVisible)
        outState.putInt(AppConstants.downloadImagePositionKey, presenter.downloadImagePosition)
        outState.putString("action", presenter.mode)
        outState.putSerializable("warehouse_opening_stocks", presenter.warehouseOpeningStocks)
        barcodeScanHandler?.saveState(outState)
        attachmentHandler?.saveState(outState)
        // Custom field values go to the database under the entity, not into the bundle.
        val customFieldHelper = customFieldsHandler
        if (customFieldHelper != null) {
            val customFieldArrayList = customFieldHelper.customFields
            val itemTransactionData = presenter
            itemTransactionData.mDataBaseAccessor.updateObjectArrayInDB("custom_fields", customFieldArrayList, itemTransactionData.entity)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent: Intent = mActivity.getIntent()
        // The presenter is built by hand: its controller, database and preferences are set first,
        // and the network callback points at the presenter itself.
        val zIApiController = ZIApiController(mActivity.getApplicationContext())
        val databaseAccessor = DatabaseAccessor(mActivity.getApplicationContext())
        val sharedPreference: SharedPreferences = AppUtils.getAppPreferences(mActivity)
        val itemTransactionData = ItemFormViewModel()
        itemTransactionData.entityId = ""
        itemTransactionData.isSalesTransaction = true
        itemTransactionData.itemName = ""
        itemTransactionData.mode = "download"
        itemTransactionData.entity = "items"
        itemTransactionData.detailsMap = HashMap()
        itemTransactionData.mAPIRequestController = zIApiController
        itemTransactionData.mAPIRequestController.setNetworkCallback(itemTransactionData)
        itemTransactionData.mSharedPreference = sharedPreference
        itemTransactionData.mDataBaseAccessor = databaseAccessor
        // Missing extras become "" or false, so an empty entity id means a new item.
        var stringExtra: String? = intent.getStringExtra("entity_id")
        itemTransactionData.entityId = if (stringExtra == null) "" else stringExtra
        itemTransactionData.isFromTransaction = intent.getBooleanExtra("is_from_transaction", false)
        itemTransactionData.isSalesTransaction = intent.getBooleanExtra("is_sales_transaction", true)
        stringExtra = intent.getStringExtra("entity")
        itemTransactionData.entity = if (stringExtra == null) "" else stringExtra
        itemTransactionData.isClone = intent.getBooleanExtra("is_clone", false)
        itemTransactionData.source = intent.getStringExtra("source").orEmpty()
        itemTransactionData.subSource = intent.getStringExtra("sub_source").orEmpty()
        stringExtra = intent.getStringExtra("name")
        itemTransactionData.itemName = if (stringExtra == null) "" else stringExtra
        // An entity id makes the form an edit unless it is a clone.
        if (!TextUtils.isEmpty(itemTransactionData.entityId) && !itemTransactionData.isClone) {
            itemTransactionData.isEditMode = true
        }
        itemTransactionData.version = AppUtils.getVersion(itemTransactionData.mSharedPreference)
        val mSharedPreference = itemTransactionData.mSharedPreference
        itemTransactionData.preferenceHelper = ItemPreferenceHelper(mSharedPreference)
        // presenter is usable only from here on; updateMenu and everything below rely on it.
        this.presenter = itemTransactionData
        this.presenter.attachView(this)
        this.updateMenu()
        if (this.presenter.isEditMode && !this.presenter.isClone) {
            binding?.historyBinding?.title?.setText(getString(R.string.zohoinvoice_android_item_edit))
        } else {
            binding?.historyBinding?.title?.setText(getString(R.string.new_item))
        }
        // Back goes to handleBackPress while this fragment's lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) { handleBackPress() }
        val toolbar = binding?.historyBinding?.toolbar
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            toolbar.setNavigationOnClickListener(NavigationClickListener(this, 13))
            toolbar.setOnMenuItemClickListener(MenuActionHandler(this, 3))
        }
        // initViews runs before setupFormViews, which then picks the tax radios and sets
        // containerLayout again.
        this.initViews()
        this.setupFormViews()
        getFormLayoutBinding()?.salesToggle?.setOnCheckedChangeListener(this.salesCheckListener)
        purchaseInfoBinding?.purchaseCheckbox?.setOnCheckedChangeListener(this.itemCheckListener)
        salesInfoBinding?.salesCheckbox?.setOnCheckedChangeListener(this.itemCheckListener)
        getInventoryFormBinding()?.trackInventoryCheckbox?.setOnCheckedChangeListener(this.itemCheckListener)
        getIdentifierFormBinding()?.moreIdentifiersButton?.setOnClickListener(this.identifierClickListener)
        getBasicDetailsBinding()?.unitSpinner?.setOnClickListener(this.spinnerClickListener)
        getBasicDetailsBinding()?.itemTypeSpinner?.setOnClickListener(this.spinnerClickListener)
        getIdentifierFormBinding()?.upcLabel?.setOnClickListener(this.spinnerClickListener)
        getIdentifierFormBinding()?.mpnLabel?.setOnClickListener(this.spinnerClickListener)
        getIdentifierFormBinding()?.isbnLabel?.setOnClickListener(this.spinnerClickListener)
        getIdentifierFormBinding()?.eanLabel?.setOnClickListener(this.spinnerClickListener)
        getPurchaseDetailsBinding()?.vendorLayout?.setOnClickListener(this.spinnerClickListener)
        getInventoryFormBinding()?.accountSpinner?.setOnClickListener(this.spinnerClickListener)
        getInventoryFormBinding()?.openingStockSpinner?.setOnClickListener(this.spinnerClickListener)
        getBasicDetailsBinding()?.manufacturerSpinner?.setOnClickListener(this.spinnerClickListener)
        getBasicDetailsBinding()?.brandSpinner?.setOnClickListener(this.spinnerClickListener)
        getAdvancedInventoryBinding()?.dorveDexCheckbox?.setOnCheckedChangeListener(this.trackingCheckListener)
        val basicDetailsBinding = getBasicDetailsBinding()
        if (basicDetailsBinding != null) {
            val skuScanner = basicDetailsBinding.skuScanner
            skuScanner.setSearchViewToFocus(getBasicDetailsBinding()?.sku)
            skuScanner.setOnClickListener(ScanClickListener(this, 11))
        }
        val upcBinding = getIdentifierFormBinding()
        if (upcBinding != null) {
            val upcScanner = upcBinding.upcScanner
            upcScanner.setSearchViewToFocus(getIdentifierFormBinding()?.upc)
            upcScanner.setOnClickListener(ScanClickHandler(this, 14))
        }
        val eanBinding = getIdentifierFormBinding()
        if (eanBinding != null) {
            val eanScanner = eanBinding.eanScanner
            eanScanner.setSearchViewToFocus(getIdentifierFormBinding()?.ean)
            eanScanner.setOnClickListener(ScanClickDispatcher(this, 17))
        }
        val isbnBinding = getIdentifierFormBinding()
        if (isbnBinding != null) {
            val isbnScanner = isbnBinding.isbnScanner
            isbnScanner.setSearchViewToFocus(getIdentifierFormBinding()?.isbn)
            isbnScanner.setOnClickListener(ScanActionListener(this, 21))
        }
        val mpnBinding = getIdentifierFormBinding()
        if (mpnBinding != null) {
            val mpnScanner = mpnBinding.mpnScanner
            mpnScanner.setSearchViewToFocus(getIdentifierFormBinding()?.mpn)
            mpnScanner.setOnClickListener(MpnScanClickListener(this, 0))
        }
        val linearLayout = this.containerLayout
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this.backClickListener)
        }
        this.binding?.emptyBinding?.actionIcon?.setOnClickListener(this.menuClickListener)
        getBasicDetailsBinding()?.imageLayout?.setOnClickListener(this.imageClickListener)
        getBasicDetailsBinding()?.addImageButton?.setOnClickListener(AddImageClickListener(this, 19))
        getBasicDetailsBinding()?.unitConversionButton?.setOnClickListener(MultiClickListener(this, 13))
        // The account and tax pickers are Spinners: an AdapterView takes no click listener (it
        // throws), their picks come through their selection.
        // The unit text watcher is wired only when advanced item fields are enabled.
        if (AppUtils.isAdvancedItemFieldsEnabled(this.presenter.mSharedPreference)) {
            getBasicDetailsBinding()?.unit?.addTextChangedListener(TormeTorTextWatcher(this, 1))
        }
        // Taxable toggles: the tax section's for the US and Canada, and the actions bar's for
        // every other region except India, which uses its taxability spinner instead.
        if (this.presenter.version != Version.us && this.presenter.version != Version.canada) {
            if (this.presenter.version != Version.india) {
                this.binding?.actionsBar?.taxableToggle?.setOnCheckedChangeListener(this.taxableCheckListener)
            }
        } else {
            getTaxSectionBinding()?.taxableToggle?.setOnCheckedChangeListener(this.taxableCheckListener)
        }
        // The unit configuration result is registered on the child manager; the spinner and
        // autocomplete results are registered on the activity's manager.
        getChildFragmentManager().setFragmentResultListener("addItemUnitConfigurationResult", getViewLifecycleOwner(), UnitConfigurationResultListener(this, 3))
        mActivity.getSupportFragmentManager().setFragmentResultListener("common_spinner_bottomsheet", getViewLifecycleOwner(), this.barcodeListener)
        mActivity.getSupportFragmentManager().setFragmentResultListener("auto_complete_spinner", getViewLifecycleOwner(), this.autoCompleteResultListener)
        if (this.presenter.isDorveDexEnabled()) {
            getInventoryFormBinding()?.warehouseSpinner?.setOnClickListener(this.spinnerClickListener)
            getInventoryFormBinding()?.locationSpinner?.setOnClickListener(this.spinnerClickListener)
            getInventoryFormBinding()?.openingStockInput?.addTextChangedListener(this.openingStockWatcher)
        }
        if (this.presenter.isPriceListSupported()) {
            binding?.paymentBinding?.addButton?.setOnClickListener(AddClickListener(this, 13))
            binding?.paymentBinding?.clearIcon?.setOnClickListener(CartActionListener(this, 11))
            binding?.paymentBinding?.infoIcon?.setOnClickListener(ActionDispatcher(this, 15))
            binding?.paymentBinding?.selectText?.setOnClickListener(ItemClickListener(this, 1))
            binding?.paymentBinding?.enableToggle?.setOnCheckedChangeListener(this.rateCheckListener)
        }
        if (FeatureGates.isNotesEnabled(this.presenter.mSharedPreference)) {
            binding?.notesBinding?.addButton?.setOnClickListener(NotesClickListener(this, 1))
            binding?.notesBinding?.editButton?.setOnClickListener(FragmentClickListener(this, 13))
            binding?.notesBinding?.removeButton?.setOnClickListener(RemoveClickListener(this, 13))
        }
        purchaseInfoBinding?.receivableCheckbox?.setOnCheckedChangeListener(this.returnableCheckListener)
        if (this.presenter.isGoodsTypeEnabled()) {
            getGoodsTypeBinding()?.goodsTypeSpinner?.setOnClickListener(ItemClickListener(this, 0))
        }
        // A name passed by the caller fills the name field only the first time a new item's form
        // is created.
        if (savedInstanceState == null && !this.presenter.isEditMode && !this.presenter.itemName.isBlank()) {
            getBasicDetailsBinding()?.itemName?.setText(this.presenter.itemName)
        }
        // A restored state replaces the item details, mode and warehouse stocks before the fill
        // below, so the form is filled from them instead of being reloaded.
        if (savedInstanceState != null) {
            this.presenter.itemDetails = savedInstanceState.getSerializable("item_details") as? ItemDetails
            this.presenter.isImageFragmentVisible = savedInstanceState.getBoolean(AppConstants.imageFragmentVisibleKey)
            this.presenter.downloadImagePosition = savedInstanceState.getInt(AppConstants.downloadImagePositionKey)
            this.presenter.mode = savedInstanceState.getString("action") ?: "download"
            @Suppress("UNCHECKED_CAST")
            this.presenter.warehouseOpeningStocks = savedInstanceState.getSerializable("warehouse_opening_stocks") as? ArrayList<WarehouseLocation>
            this.updateMenu()
            this.barcodeScanHandler?.restoreState(savedInstanceState)
            if (savedInstanceState.getBoolean("is_attachment_cf_handler_initialized", false)) {
                if (this.attachmentHandler == null) {
                    val attachmentHandler = AttachmentHandler(this)
                    this.attachmentHandler = attachmentHandler
                    attachmentHandler.listener = this
                }
                this.attachmentHandler?.initialize(savedInstanceState, null, null)
            }
        }
        // With no item yet, the server is asked for the form data, passing the item or composite
        // item id when editing or cloning. The request is 557 for composite items, 556 for cloning
        // an item and 101 otherwise.
        if (this.presenter.itemDetails == null) {
            val itemTransactionData2 = this.presenter
            if (itemTransactionData2.isEditMode || itemTransactionData2.isClone) {
                stringExtra = if (itemTransactionData2.entity == "composite_items") {
                    val mainEntityId = itemTransactionData2.entityId
                    "&formatneeded=true&composite_item_id=$mainEntityId"
                } else {
                    val mainEntityId = itemTransactionData2.entityId
                    "&formatneeded=true&item_id=$mainEntityId"
                }
            } else {
                stringExtra = "&formatneeded=true"
            }
            val map = HashMap<String, String?>()
            map.put("entity", itemTransactionData2.entity)
            val entity = itemTransactionData2.entity
            itemTransactionData2.mAPIRequestController.sendRequest(if (entity == "composite_items") 557 else if (entity == "items" && itemTransactionData2.isClone) 556 else 101, "", stringExtra, dataHash = map as HashMap<String, *>)
            itemTransactionData2.mView?.showProgressBar(true)
            val itemTransactionData3 = this.presenter
            // Price lists are requested only when none are cached; otherwise the picker is enabled
            // at once.
            if (itemTransactionData3.isPriceListSupported()) {
                if (itemTransactionData3.priceLists().isEmpty()) {
                    itemTransactionData3.mAPIRequestController.sendRequest(387)
                    itemTransactionData3.mView?.showPriceListLoading(true)
                } else {
                    itemTransactionData3.mView?.showPriceListLoading(false)
                }
            }
            val itemTransactionData4 = this.presenter
            val warehouses = itemTransactionData4.warehouses()
            // Warehouses are requested only when none are cached and the feature is on.
            if ((warehouses == null || warehouses.isEmpty()) && itemTransactionData4.isDorveDexEnabled()) {
                itemTransactionData4.mAPIRequestController.sendRequest(695)
                itemTransactionData4.mView?.showProgressBar(true)
            }
        } else {
            // Restored details fill the form at once, with no package details to add.
            onPackageLoaded(null)
        }
        val delegate: BaseAppDelegate? = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            ZAnalyticsGraph.screenTracker().onScreenAttached("create_item")
        }
    }

    fun isStorageLocationSelected(locationDetails: WarehouseLocation?): Boolean {
        // True only when all three hold: the location has storage enabled, and the storage
        // checkbox is both visible and checked.
        if (locationDetails != null && locationDetails.isStorageLocationEnabled) {
            val storageLocationCheckbox = getInventoryFormBinding()?.storageLocationCheckbox
            if (storageLocationCheckbox != null && storageLocationCheckbox.getVisibility() == View.VISIBLE) {
                val checkbox = getInventoryFormBinding()?.storageLocationCheckbox
                if (checkbox != null && checkbox.isChecked()) {
                    return true
                }
            }
        }
        return false
    }

    final override fun onPageSelected2(position: Int) {
    }

    final override fun onItemUpdated(updatedItem: ItemDetails?) {
        // Editing returns the updated item to the caller with result -1 (RESULT_OK) and closes the
        // form.
        if (this.presenter.isEditMode) {
            val intent = Intent()
            intent.putExtra(AppConstants.detailsKey, updatedItem as? Serializable)
            intent.putExtra("entity_id", updatedItem?.item_id)
            intent.putExtra("source", this.presenter.source)
            mActivity.setResult(-1, intent)
            mActivity.finish()
            return
        }
        val bundle = Bundle()
        // A new item opens its details screen, as a composite item when it is a combo product, and
        // the form then closes.
        if (updatedItem != null && updatedItem.is_combo_product) {
            bundle.putString("entity", "composite_items")
        } else {
            bundle.putString("entity", "items")
        }
        bundle.putSerializable(AppConstants.detailsKey, updatedItem as? Serializable)
        bundle.putString("entity_id", updatedItem?.item_id)
        bundle.putString("source", this.presenter.source)
        val intent2 = Intent(mActivity, DetailsActivity::class.java)
        intent2.putExtras(bundle)
        startActivity(intent2)
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    // Lazy-load tooltip UI once
    @JvmField val tooltipLazy = lazy { binding?.tooltip }

    val checkChangeListener = ItemCheckBoxListener(this, 1)

    /**
     * Lays out which sections and labels show for the organisation's region, features and
     * permissions. It reads no item values; onPackageLoaded applies those later.
     */
    @SuppressLint("SetTextI18n")
    fun setupFormViews() {
        // US and Canada use the tax preference section, other regions the actions bar
        if (presenter.version == Version.us || presenter.version == Version.canada) {
            primaryRadioButton = binding?.taxPreference?.taxable
            exemptRadio = binding?.taxPreference?.nonTaxable
            exemptionField = binding?.taxPreference?.exemption?.reason
            exemptionLayout = binding?.taxPreference?.exemption?.layout
        } else {
            primaryRadioButton = binding?.actionsBar?.taxable
            exemptRadio = binding?.actionsBar?.nonTaxable
            exemptionField = binding?.actionsBar?.exemptionReason
            exemptionLayout = binding?.actionsBar?.exemptionLayout
        }

        containerLayout = secondaryBinding?.attachmentsSection

        // The price labels carry the currency code, as the label followed by "(USD)".
        salesInfoBinding?.sellingPriceLabel?.text = requireContext().getString(R.string.selling_price) + "(" + AppUtils.getCurrencyCode(presenter.mSharedPreference) + ")"
        purchaseInfoBinding?.costPriceLabel?.text = requireContext().getString(R.string.zb_cost_price) + "(" + AppUtils.getCurrencyCode(presenter.mSharedPreference) + ")"

        // Set up tax label based on the current version/region
        when (presenter.version) {
            Version.uk, Version.eu -> {
                binding?.taxPreference?.taxHeader?.title?.text = requireContext().getString(R.string.vat)
            }
            Version.germany -> {
                if (!presenter.isVatRulesEnabled()) {
                    binding?.taxPreference?.taxHeader?.title?.text = requireContext().getString(R.string.vat)
                    purchaseInfoBinding?.purchaseTaxTitle?.text = requireContext().getString(R.string.vat)
                }
            }
            Version.uae -> {
                binding?.taxPreference?.taxHeader?.title?.text = requireContext().getString(R.string.tax)
                binding?.summaryBinding?.exciseLayout?.visibility = View.VISIBLE
                binding?.summaryBinding?.exciseProduct?.text = requireContext().getString(R.string.excise_product)
            }
            Version.southafrica -> {
                binding?.detailsBinding?.southAfricaTaxLayout?.visibility = View.VISIBLE
            }
            else -> {
                binding?.taxPreference?.taxHeader?.title?.text = requireContext().getString(R.string.tax)
            }
        }

        // Lock the sales or purchase checkbox and apply the rate field permissions
        if (presenter.isFromTransaction) {
            // The side of the transaction that opened the form stays on, because its checkbox is
            // disabled.
            if (presenter.isSalesTransaction) {
                salesInfoBinding?.salesCheckbox?.isEnabled = false
            } else {
                purchaseInfoBinding?.purchaseCheckbox?.isEnabled = false
            }
        }
        // "none" hides a rate, and any permission other than "write" makes the price read-only.
        salesInfoBinding?.rateLayout?.visibility = if (presenter.getFieldPermission("rate") == "none"
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        salesInfoBinding?.sellingPriceField?.isEnabled = presenter.getFieldPermission("rate") == "write"

        purchaseInfoBinding?.rateLayout?.visibility = if (presenter.getFieldPermission("purchase_rate") == "none"
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        purchaseInfoBinding?.costPrice?.isEnabled = presenter.getFieldPermission("purchase_rate") == "write"

        // SKU field
        if (AppUtils.isSkuEnabled(presenter.mSharedPreference)) {
            getBasicDetailsBinding()?.skuLayout?.visibility = View.VISIBLE
            getBasicDetailsBinding()?.skuLabel?.text = if (presenter.isSkuMandatory()) formatFieldLabel(getString(R.string.zf_sku)) else getString(R.string.zf_sku)
        } else {
            getBasicDetailsBinding()?.skuLayout?.visibility = View.GONE
        }

        // MRP field
        if (AppUtils.isMrpEnabled(presenter.mSharedPreference)) {
            salesInfoBinding?.mrpLayout?.visibility = View.VISIBLE
            salesInfoBinding?.mrpLabel?.text = if (presenter.isMrpMandatory()) formatFieldLabel(getString(R.string.zb_item_mrp)) else getString(R.string.zb_item_mrp)
        } else {
            salesInfoBinding?.mrpLayout?.visibility = View.GONE
        }

        updateUnitLabel(true)

        updateItemFields()

        updateItemCodeSection()

        if (presenter.isTagsEnabled()) {
            getBasicDetailsBinding()?.tagsLayout?.visibility = View.VISIBLE
            getBasicDetailsBinding()?.tagsHeader?.setOnClickListener(ViewClickDispatcher(this@ItemCreateFragment, 12))
            getBasicDetailsBinding()?.addTags?.setOnClickListener(ClickDispatcher6(this@ItemCreateFragment, 12))
        } else {
            getBasicDetailsBinding()?.tagsLayout?.visibility = View.GONE
        }

        updateSalesReturnVisibility(false)

        // Show/hide sales info card
        if (FeatureGates.isItemSalesInfoEnabled()) {
            binding?.cardEight?.visibility = View.VISIBLE
            salesInfoBinding?.salesCheckbox?.isChecked = true
            // With only sales info, the checkbox is replaced by a plain title, so sales can't be
            // turned off.
            if (!FeatureGates.isItemPurchaseInfoEnabled()) {
                salesInfoBinding?.salesCheckbox?.visibility = View.GONE
                salesInfoBinding?.salesTitle?.visibility = View.VISIBLE
            }
        } else {
            if (BuildConfig.APPLICATION_ID == "com.example.procurement" && FeatureGates.isItemPurchaseInfoEnabled()) {
                purchaseInfoBinding?.purchaseCheckbox?.visibility = View.GONE
                purchaseInfoBinding?.purchaseTitle?.visibility = View.VISIBLE
            }
            binding?.cardEight?.visibility = View.GONE
            salesInfoBinding?.salesCheckbox?.isChecked = false
        }

        // Show/hide purchase info card
        if (FeatureGates.isItemPurchaseInfoEnabled() && !AppUtils.isPurchaseDisabled(mActivity, false)) {
            binding?.cardSix?.visibility = View.VISIBLE
            purchaseInfoBinding?.purchaseCheckbox?.isChecked = true
            // The vendor row needs the vendor permission and a preferred vendor that is not
            // hidden.
            if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "vendors") && !AppUtils.isPreferredVendorHidden(presenter.mSharedPreference)) {
                purchaseInfoBinding?.vendorLayout?.visibility = View.VISIBLE

                val autocompleteData = hashMapOf<String, Any>().apply {
                    put("autocomplete_hint", getString(R.string.zohoinvoice_android_autocomplete_vendor_hint))
                    put("autocomplete_url", "autocomplete/contact")
                    put("autocomplete_param", "&contact_type=vendor")
                    put("autocomplete_entity", 2)
                }

                purchaseInfoBinding?.vendorField?.autocompleteField?.let { vendorField ->
                    commonHandler = AutocompleteFieldController(
                        this@ItemCreateFragment,
                        vendorField,
                        autocompleteData
                    )
                }

                commonHandler?.listener = VendorAutocompleteListener(this)
            }
        } else {
            binding?.cardSix?.visibility = View.GONE
            purchaseInfoBinding?.purchaseCheckbox?.isChecked = false
        }

        // Show/hide accounts fields based on configuration
        if (FeatureGates.isAccountsEnabled() || presenter.hasAccountsAccess()) {
            salesInfoBinding?.accountLayout?.visibility = View.VISIBLE
            purchaseInfoBinding?.accountLayout?.visibility = View.VISIBLE
            optionsBinding?.accountLayout?.visibility = View.VISIBLE
        } else {
            salesInfoBinding?.accountLayout?.visibility = View.GONE
            purchaseInfoBinding?.accountLayout?.visibility = View.GONE
            optionsBinding?.accountLayout?.visibility = View.GONE
        }

        // A new form starts with tracking on wherever it is possible; onPackageLoaded then applies
        // the item's own choice.
        if (isTrackingEnabled()) {
            binding?.inventoryCard?.visibility = View.VISIBLE
            getInventoryFormBinding()?.trackInventoryCheckbox?.isChecked = true
        } else {
            getInventoryFormBinding()?.trackInventoryCheckbox?.isChecked = false
            binding?.inventoryCard?.visibility = View.GONE
        }

        // The batch checkbox is wired only where batch tracking is possible.
        if (AppUtils.canTrackBatches(presenter.mSharedPreference)) {
            batchSerialBinding?.trackBatches?.visibility = View.VISIBLE
            batchSerialBinding?.trackBatches?.setOnCheckedChangeListener(checkChangeListener)
        } else {
            batchSerialBinding?.trackBatches?.visibility = View.GONE
        }

        if (AppUtils.isAdvancedTrackingAvailable(presenter.mSharedPreference) || FeatureGates.isAdvancedInventoryEnabled()) {
            optionsBinding?.advancedTrackingLayout?.visibility = View.VISIBLE
        } else {
            optionsBinding?.advancedTrackingLayout?.visibility = View.GONE
        }

        if (FeatureGates.isAdvancedInventoryEnabled()) {
            binding?.cardFive?.visibility = View.VISIBLE
        } else {
            binding?.cardFive?.visibility = View.GONE
        }

        if (presenter.version == Version.india || AppUtils.isHsnSacEnabled(presenter.mSharedPreference)) {
            getBasicDetailsBinding()?.hsnSacLayout?.visibility = View.VISIBLE
        } else {
            getBasicDetailsBinding()?.hsnSacLayout?.visibility = View.GONE
        }

        // The rate label starts plain; openingStockWatcher formats it as mandatory once stock is
        // typed.
        updateOpeningStockRateLabel(false)

        // HS code field, labelled by region
        if (AppUtils.isHsCodeEnabled(presenter.mSharedPreference)) {
            getBasicDetailsBinding()?.hsCodeLayout?.visibility = View.VISIBLE
            if (presenter.version == Version.kenya || presenter.version == Version.singapore || presenter.version == Version.nigeria) {
                getBasicDetailsBinding()?.hsCodeLabel?.text = getString(R.string.zb_hs_code)
            }
        }

        if (presenter.isMarketplaceEnabled()) {
            getBasicDetailsBinding()?.marketplaceLayout?.visibility = View.VISIBLE
            getBasicDetailsBinding()?.marketplaceDivider?.visibility = View.VISIBLE
        }

        if (!presenter.isBatchTrackingEnabled()) {
            batchSerialBinding?.batchLayout?.visibility = View.GONE
        }

        if (!presenter.isSerialTrackingEnabled()) {
            batchSerialBinding?.serialLayout?.visibility = View.GONE
        }
        updateTaxSection(true)

        // Tax labels for VAT and tax rule regions
        if (presenter.version == Version.mx && presenter.isVatRegistered()) {
            salesInfoBinding?.taxLabel?.text = requireContext().getString(R.string.vat)
            salesInfoBinding?.otherTaxLayout?.visibility = View.GONE

            purchaseInfoBinding?.taxLabel?.text = requireContext().getString(R.string.vat)
            purchaseInfoBinding?.otherTaxLayout?.visibility = View.GONE

            // Mexico with VAT relabels both taxes as VAT and hides the other tax rows before the
            // tax rule autocompletes are set up.
            setUpTaxLists()
        } else if (presenter.isTaxRulesEnabled()) {
            // Kenya and South Africa set up tax rules only when VAT registered; other tax-rule
            // regions set them up always.
            if (presenter.version == Version.kenya || presenter.version == Version.southafrica) {
                if (presenter.isVatRegistered()) {
                    salesInfoBinding?.taxLabel?.text = requireContext().getString(R.string.zb_sales_vat_rule)
                    purchaseInfoBinding?.taxLabel?.text = requireContext().getString(R.string.zb_purchase_vat_rule)
                    setUpTaxLists()
                }
            } else {
                setUpTaxLists()
            }
        } else if (presenter.version == Version.germany && presenter.isVatRulesEnabled()) {
            salesInfoBinding?.taxLabel?.text = requireContext().getString(R.string.zb_sales_vat_rule)
            purchaseInfoBinding?.taxLabel?.text = requireContext().getString(R.string.zb_purchase_vat_rule)
            setUpTaxLists()
        }

        if (presenter.isTaxCategoryEnabled()) {
            getTaxCategoryBinding()?.apply {
                // Making tax category layout visible
                taxCategoryLayout.visibility = View.VISIBLE

                // Only one tooltip shows at a time. If the form's tooltip is visible this one
                // stays hidden; otherwise it shows until it has been closed once, which is
                // remembered in preferences.
                val tooltipUi = tooltipLazy.value as TooltipBinding?
                if (tooltipUi != null && tooltipUi.layout.visibility == View.VISIBLE) {
                    // Another tooltip is already visible.
                    tooltip.layout.visibility = View.GONE
                } else {
                    // Show this tooltip unless it was closed before.
                    val tooltipClosed = presenter.mSharedPreference.getBoolean("is_tax_category_tooltip_closed", false)
                    tooltip.layout.visibility = if (tooltipClosed) View.GONE else View.VISIBLE
                    if (!tooltipClosed) {
                        tooltip.close.setOnClickListener(BatchOrTooltipClickListener(1, tooltip.layout,
                            this@ItemCreateFragment))
                    }
                }

                // Updating label for tax category
                if (AppUtils.isTaxCategoryMandatory(presenter.mSharedPreference)) {
                    taxCategoryLabel.text = formatFieldLabel(getString(R.string.zb_android_item_tax_category))
                }
            }

            // Creating tax category info label and its highlight texts
            val text = requireContext().getString(R.string.zb_tax_category_info_label)
            val splitText = text.split(" ")
            // The split point is the length of the text without its first two words. For "a bb ccc
            // dddd" that is 8 ("ccc dddd"), so characters 0 to 7 get the first colour and the rest
            // get the second.
            val highlightEndLine = splitText.drop(2).joinToString(" ").length
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.zb_ic_org_creation_info)),
                0,
                highlightEndLine,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.zb_tax_category_label_text_color)),
                highlightEndLine,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            getTaxCategoryBinding()?.tooltip?.message?.text = spannableString
        }

        // Initialize barcode scanner
        initBarcodeScanner()

        // Show item variants info note in the Inventory app while it has been shown at most five times
        if (InvoiceFeatureAccess.hasDeletePermission(
                mActivity,
                "item_groups"
            ) && presenter.entity == "items" && BuildConfig.APPLICATION_ID == "com.example.inventory") {
            val itemVariantsShownCount =
                presenter.mSharedPreference.getInt("item_variants_note_shown_count", 0)
            // The count is read, checked and increased on every setup. Counts 0 through 5 pass, so
            // the note shows on six setups, and recreating the form counts as a setup.
            if (itemVariantsShownCount <= 5) {
                binding?.noteView?.visibility = View.VISIBLE
                val zhelpDomain = DensityUtils.getDomain()
                val itemNoteText =
                    getString(R.string.zb_item_variants_info_note,
                        getString(R.string.zb_web_app_link, if (TextUtils.isEmpty(zhelpDomain)) "company.example" else zhelpDomain))
                binding?.noteView?.setNote(itemNoteText, "items", "items/items-overview.html#create-variants")
                presenter.mSharedPreference.putPreferenceValue("item_variants_note_shown_count", itemVariantsShownCount + 1)
            }
        }
    }

    var autocompleteController: AutocompleteFieldController? = null

    private var _binding: TransactionDetailsBinding? = null

    /**
     * Each picker has its own launcher, so the category is known when its result arrives. All
     * three pass a RESULT_OK result to restoreLocationData.
     */
    val batchLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleBatchLocationResult(result)
    }

    val serialNumberLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
       handleSerialNumberLocationResult(result)
    }

    val storageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) restoreLocationData(result.data?.extras, "storages")
    }

    /** The batch picker's answer: the batches (and their storages) go to the location or the item. */
    fun handleBatchLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) restoreLocationData(result.data?.extras, "batches")
    }

    /** The serial-number picker's answer: the serial numbers go to the location or the item. */
    fun handleSerialNumberLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) restoreLocationData(result.data?.extras, "serial_numbers")
    }

    /**
     * Opens the line-item picker for one warehouse row, passing the row's index under viewIdKey;
     * restoreLocationData reads the index back from the result under the same key. An unknown
     * trackingType opens nothing.
     */
    fun openLocationEditor(groupIndex: Int, quantity: String, trackingType: String) {
        val location = presenter.warehouseLocations?.getOrNull(groupIndex)

        when (trackingType) {
            "storages" -> {
                // The quantity is the row's opening stock as a double. The picker also gets the
                // location's current storages, the form's item and the location's name and id.
                val data = createSelectionBundle(
                    "storages",
                    null,
                    StringUtils.getDoubleValue(quantity),
                    "items",
                    location?.locationName,
                    location?.locationId,
                    false,
                    hashMapOf(
                        "item_details" to buildItemsList(),
                        "storages" to location?.storages,
                        AppConstants.viewIdKey to groupIndex
                    )
                )
                storageLauncher.launch(Intent(mActivity, LineItemActivity::class.java).putExtras(data))
            }
            "serial_numbers" -> {
                val data = createSelectionBundle(
                    "serial_numbers",
                    null,
                    StringUtils.getDoubleValue(quantity),
                    "items",
                    location?.locationName,
                    location?.locationId,
                    false,
                    hashMapOf(
                        "item_details" to buildItemsList(),
                        "serial_numbers" to location?.serialNumbers,
                        "storages" to location?.storages,
                        AppConstants.viewIdKey to groupIndex,
                        "is_storage_location_enabled" to isStorageLocationSelected(location),
                    )
                )
                serialNumberLauncher.launch(Intent(mActivity, LineItemActivity::class.java).putExtras(data))
            }
            "batches" -> {
                // The batch and serial pickers are told whether storages apply, so that batches
                // and serials can be placed in storages.
                val data = createSelectionBundle(
                    "batches",
                    null,
                    StringUtils.getDoubleValue(quantity),
                    "items",
                    location?.locationName,
                    location?.locationId,
                    false,
                    hashMapOf(
                        "item_details" to buildItemsList(),
                        "batches" to location?.batches,
                        AppConstants.viewIdKey to groupIndex,
                        "is_storage_location_enabled" to isStorageLocationSelected(location)
                    )
                )
                batchLauncher.launch(Intent(mActivity, LineItemActivity::class.java).putExtras(data))
            }
        }
    }

    /**
     * Applies a picker result. With location tracking, it updates the location at the returned
     * index, or inserts a new one there when the list has none. Without location tracking, batches
     * or serial numbers go onto the item and its summary is redrawn.
     */
    fun restoreLocationData(data: Bundle?, category: String) {
        data ?: return
        if (!presenter.isLocationTrackingDisabled()) {
            val index = data.getInt(AppConstants.viewIdKey, -1)
            val location = presenter.warehouseLocations?.getOrNull(index)
            // API 33 offers the typed getSerializable; older versions use the untyped one with a
            // safe cast.
            val storages = if (Build.VERSION.SDK_INT >= 33) {
                data.getSerializable("storages", ArrayList::class.java)
            } else {
                data.getSerializable("storages") as? ArrayList<*>
            }
            when (category) {
                "storages" -> {
                    if (location == null) presenter.warehouseLocations?.add(index, ItemFormViewModel.createWarehouseLocation().apply { this.storages = storages.asArrayList() })
                    else location.storages = storages.asArrayList()
                }
                "serial_numbers" -> {
                    val serials = if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializable("serial_numbers", ArrayList::class.java)
                    } else {
                        data.getSerializable("serial_numbers") as? ArrayList<*>
                    }
                    // A serial-number result also carries storages, which replace the location's
                    // storages.
                    if (location == null) presenter.warehouseLocations?.add(index, ItemFormViewModel.createWarehouseLocation().apply { this.serialNumbers = serials.asArrayList(); this.storages = storages.asArrayList() })
                    else { location.serialNumbers = serials.asArrayList(); location.storages = storages.asArrayList() }
                }
                "batches" -> {
                    val batches = if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializable("batches", ArrayList::class.java)
                    } else {
                        data.getSerializable("batches") as? ArrayList<*>
                    }
                    if (location == null) presenter.warehouseLocations?.add(index, ItemFormViewModel.createWarehouseLocation().apply { this.batches = batches.asArrayList() })
                    else location.batches = batches.asArrayList()
                }
            }
            // Redraws the row at the same index so its summary shows the new picks.
            updateWarehouseLocationView(index, null)
        } else {
            when(category) {
                "batches" -> {
                    presenter.itemDetails?.batches = (if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializable("batches", ArrayList::class.java)
                    } else {
                        data.getSerializable("batches") as? ArrayList<*>
                    }).asArrayList()
                    updateTrackingView(1)
                }
                "serial_numbers" -> {
                    presenter.itemDetails?.serial_numbers = (if (Build.VERSION.SDK_INT >= 33) {
                        data.getSerializable("serial_numbers", ArrayList::class.java)
                    } else {
                        data.getSerializable("serial_numbers") as? ArrayList<*>
                    }).asArrayList()
                    updateTrackingView(2)
                }
            }
        }
    }

    fun openUnitSelector() {
        // Opens the shared spinner bottom sheet for units, selected by id. A null unit list opens
        // nothing.
        val unitsList = presenter.getUnitList(false)

        unitsList?.let { list ->
            val isIndiaOrganization = AppUtils.isIndiaOrganization(presenter.mSharedPreference)
            val isUqcSupportedOrganization = presenter.mSharedPreference.getBoolean("is_uqc_supported", false)
            val unitsList = list.map { item ->
                CommonSpinnerObj().apply {
                    id = item.unit_id ?: ""
                    val unitName = item.unit ?: ""
                    val unitDetailed = item.name ?: ""

                    // India and UQC organisations see "unit (full name)", for example "kg
                    // (kilograms)", and cannot enter custom units; everyone else sees the short
                    // unit and may type one.
                    primaryText = if (
                        (isIndiaOrganization || isUqcSupportedOrganization) &&
                        StringUtils.isNotEmpty(unitDetailed)
                    ) {
                        "$unitName ($unitDetailed)"
                    } else {
                        unitName
                    }
                }
            }.toCollection(ArrayList())

            val selectedId: String = presenter.itemDetails?.unit_id ?: ""

            val args = Bundle().apply {
                putString("title", this@ItemCreateFragment.getString(R.string.zohoinvoice_android_item_select_a_unit))
                putString("entity", "unitsList")
                putSerializable(AppConstants.dataKey, unitsList)
                putBoolean("selection_by_id", true)
                putBoolean("is_custom_entries_allowed", !isIndiaOrganization && !isUqcSupportedOrganization)
                putString("selectedFilter", selectedId)
                putString("hint_text", this@ItemCreateFragment.getString(R.string.zb_search_hint))
            }

            with(parentFragmentManager) {
                // Only one sheet at a time: a second tap while the sheet is showing does nothing.
                if (findFragmentByTag("common_spinner_bottomsheet") == null) {
                    CommonSpinnerBottomSheet(null).apply { arguments = args }.show(this, "common_spinner_bottomsheet")
                }
            }
        }
    }

    final override fun onAttachmentClicked(attachmentDetails: AttachmentDetails, index: Int) {
        // Marks the tapped attachment and starts its download in "preview" mode; onDownloadStart
        // then shows it in the pager.
        presenter.attachmentPosition = index
        presenter.mode = "preview"

        if (attachmentHelper == null) {
            attachmentHelper = AttachmentDownloadHandler(this)
            attachmentHelper?.listener = this
        }
        attachmentHelper?.startDownload()
    }

    final override fun onErrorReported(index: Int, documentId: String?) {
        // Editing deletes the document on the server by id (request 488) and shows progress until
        // the reply. A new item drops it from the local list at once.
        if (presenter.isEditMode) {
            val itemPresenter = presenter
            val id = documentId ?: ""
            itemPresenter.mAPIRequestController.sendDELETERequest(
                488,
                itemPresenter.entityId,
                "&document_ids=$id",
                null, null, null,
                hashMapOf("document_id" to id),
                APIUtil.getModulePath(itemPresenter.entity)
            )
            itemPresenter.mView?.showProgressBar(true)
        } else {
            presenter.itemDetails?.documents?.removeAt(index)
            loadPrimaryImage()
        }
    }

    final override fun onCancelled() {}

    fun updateMenu() {
        // Save shows only while the form's scroll view is visible, so the progress and empty
        // layouts have no Save.
        val menu = binding?.historyBinding?.root?.menu
        menu?.apply {
            clear()
            if (binding?.scrollView?.visibility == View.VISIBLE) {
                add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    /**
     * Saves the form as the toolbar's Save (menu item 0) does; [showEmptyState] false brings the
     * form (and with it Save) back in place of the empty layout first.
     */
    fun saveItem(showEmptyState: Boolean) {
        showEmptyLayout(showEmptyState)
        // Runs the handler the toolbar uses, and only when the Save item exists.
        binding?.historyBinding?.root?.menu?.findItem(0)?.let { MenuActionHandler(this, 3).onMenuItemClick(it) }
    }

    fun handleBackPress() {
        // An empty layout is closed first; otherwise the user is asked to confirm before leaving.
        if (binding?.emptyBinding?.root?.visibility == View.VISIBLE) showEmptyLayout(false)
        else mActivity.showExitConfirmationDialog(exitDialogListener)
    }

    /**
     * The empty layout stands in place of the form: one of the two shows at a time, and the menu is
     * rebuilt since Save is offered only with the form.
     */
    fun showEmptyLayout(show: Boolean) {
        binding?.emptyBinding?.root?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.scrollView?.visibility = if (show) View.GONE else View.VISIBLE
        updateMenu()
    }

    /**
     * The exit dialog's listener closes the screen without saving.
     */
    private val exitDialogListener = DialogInterface.OnClickListener { _, _ ->
        mActivity.finish()
    }

    /** While the price lists load, the row's picker is disabled. */
    override fun showPriceListLoading(isLoading: Boolean) {
        binding?.paymentBinding?.selectText?.isEnabled = !isLoading
        binding?.paymentBinding?.addButton?.isEnabled = !isLoading
    }

    final override fun showProgressBar(show: Boolean) {
        // The progress layout and the form swap places; the menu is rebuilt so Save disappears
        // while loading.
        if (show) {
            binding?.addressBinding?.root?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
        } else {
            binding?.addressBinding?.root?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
        }
        updateMenu()
    }

    fun setTaxRule(ruleName: String?, ruleId: String?, intraStateTax: Boolean) {
        // true stores the sales rule and false the purchase rule; the name and the id are always
        // stored together.
        if(intraStateTax) {
            presenter.itemDetails?.sales_tax_rule_id = ruleId
            presenter.itemDetails?.sales_tax_rule_name = ruleName
        } else {
            presenter.itemDetails?.purchase_tax_rule_id = ruleId
            presenter.itemDetails?.purchase_tax_rule_name = ruleName
        }
    }

    final override fun setVisible(isPreLoad: Boolean) {
        // true puts the image area in its loading state. false shows the image, and shows the
        // count badge only when there is more than one document.
        if(isPreLoad) {
            containerLayout?.findViewById<ProgressBar>(R.id.image_progress_bar)?.visibility = View.VISIBLE
            containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.visibility = View.GONE
            containerLayout?.findViewById<TextView>(R.id.item_image_count)?.visibility = View.GONE
        } else {
            containerLayout?.findViewById<ProgressBar>(R.id.image_loading_spinner)?.visibility = View.GONE
            containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.visibility = View.VISIBLE
            if ((presenter.itemDetails?.documents?.size ?: 0) > 1) containerLayout?.findViewById<TextView>(R.id.item_image_count)?.visibility = View.VISIBLE
            else containerLayout?.findViewById<TextView>(R.id.item_image_count)?.visibility = View.GONE
        }
    }

    final override fun onMessage(documentId: String?) {
        // Removes the last document with that id; an unknown id changes nothing. The pager is told
        // only while the fragment is attached.
        val index = presenter.itemDetails?.documents?.indexOfLast { it.documentID == documentId } ?: -1
        if(index != -1) {
            presenter.itemDetails?.documents?.removeAt(index)
            loadPrimaryImage()
            if (isAdded) {
                (childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)?.removeAttachment(documentId)
            }
        }
    }

    final override fun getTypeface(): Typeface = DensityUtils.getTypeface(mActivity)

    // Gives a deserialized list the element type expected by the property it is assigned to.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Serializable?.asArrayList(): ArrayList<T>? = this as? ArrayList<T>

    // Clears serial numbers, storages and batches of every warehouse location and redraws each row.
    fun resetWarehouseLocations() {
        // Rows and locations are matched by index. Rows past the end of the location list are only
        // redrawn.
        taxRulesViewModel?.warehouseContainer?.let { locationContainer ->
            repeat(locationContainer.childCount) { index ->
                presenter.warehouseLocations?.getOrNull(index)?.let {
                    it.serialNumbers = arrayListOf()
                    it.storages = arrayListOf()
                    it.batches = arrayListOf()
                }
                updateWarehouseLocationView(index, null)
            }
        }
    }

    final override fun getLocale(): Locale {
        return InvoiceUtil.getAppLocale(mActivity)
    }

    fun setBarcodeValue(barcode: String) {
        // The field being scanned is stored before the scan starts; with no scanner set up,
        // nothing happens.
        barcodeScanHandler?.apply { scanEntity = barcode }?.startScan()
    }

    fun openCategorySelection() {
        // The category picker is a create-transaction screen opened in its selection mode; its
        // result comes back through categoryLauncher.
        val categoryIntent = Intent(mActivity, CreateTransactionActivity::class.java)
        categoryIntent.putExtra("entity", "category")
        categoryIntent.putExtra("source", "select_category")
        categoryLauncher.launch(categoryIntent)
    }

    companion object {
        /**
         * An item code value as its picker lists it: "code - description" ("1234 - Widgets"), the
         * code alone without a description, "" without a code.
         */
        @JvmStatic
        fun formatCodeValue(value: com.zoho.invoice.model.items.ItemClassificationCodeValue): String {
            val description = value.description
            if (StringUtils.isNotEmpty(description)) return "${value.classificationCode} - $description"
            return value.classificationCode ?: ""
        }
    }
}
