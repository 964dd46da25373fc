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
import androidx.compose.foundation.text.selection.i0_2
import androidx.compose.foundation.text.selection.z0_2
import androidx.compose.foundation.text.x1_2
import androidx.compose.material3.xa
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import attachments.AttachmentListener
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
import com.zoho.invoice.common.barcodeScan.BarcodeScanner
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.FileUtil
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RevenueRecognitionUtil
import com.zoho.invoice.util.StringUtils
import app.databinding.CodeSectionBinding
import databinding.ItemCreateBinding
import download.DownloadDialog
import itemform.DescriptionTooltipClickListener
import app.ui.tax.ItemFormView
import app.ui.tax.PreviewErrorDialogListener
import listeners.ClickDispatcher
import picker.OptionPickerDialog
import java.io.File

@StabilityInferred(parameters = 0)
open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener, CustomFieldHelper.CustomFieldsListener, BarcodeScanner.ScanResultCallback, OptionPickerDialog.OptionSelectedListener, DownloadDialog.DownloadListener {

    var binding: ItemCreateBinding? = null
    val lazyCustomField = lazy(i0_2(this, 16))
    val barcodeHandler = BarcodeScanHandler(this, 2)

    var attachmentsFragment: AttachmentsFragment? = null

    var exemptRadio: RobotoRegularRadioButton? = null

    var containerLayout: LinearLayout? = null
    val lazyCodeSection = lazy(z0_2(this, 16))

    override fun onItemSaved() {
        // When revenue recognition is disabled, nothing here changes, and the layout keeps
        // whatever visibility it already had.
        if (RevenueRecognitionUtil.isEnabled(presenter().mSharedPreference))
        {
            binding?.revenueRecognitionLayout?.setVisibility(View.VISIBLE)
            val acbEnabled = RevenueRecognitionUtil.isTypeSelectionEnabled(presenter().mSharedPreference)
            binding?.revenueRecognition?.typeLayout?.setVisibility(if (acbEnabled) View.VISIBLE else View.GONE)

            val recognitionType = presenter().itemDetails?.revenue_recognition_type
            // The type label is written only when type selection is shown and a type is set.
            if (acbEnabled && recognitionType != null)
                binding?.revenueRecognition?.typeText?.setText(RevenueRecognitionUtil.getTypeLabel(mActivity, recognitionType))
            // "time" shows the rule and the deferred account. "manual" shows only the deferred
            // account. "exclude", null and any other value hide all three. The schedule row is
            // hidden in every branch.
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
                    presenter().loadRevenueRecognitionRule()
                    binding?.revenueRecognition?.ruleText?.setText(presenter().itemDetails?.revenue_recognition_rule_name)
                    binding?.revenueRecognition?.scheduleLayout?.setVisibility(View.GONE)
                    presenter().loadDeferredAccount(false)
                    binding?.revenueRecognition?.deferredAccountLayout?.setVisibility(View.VISIBLE)
                    // A missing deferred account name is shown as empty text.
                    binding?.revenueRecognition?.deferredAccountText?.setText(presenter().itemDetails?.revenue_recognition_deferred_account_name ?: "")
                }

                "manual" ->
                {
                    binding?.revenueRecognition?.ruleLayout?.setVisibility(View.GONE)
                    binding?.revenueRecognition?.scheduleLayout?.setVisibility(View.GONE)
                    presenter().loadDeferredAccount(false)
                    binding?.revenueRecognition?.deferredAccountLayout?.setVisibility(View.VISIBLE)
                    binding?.revenueRecognition?.deferredAccountText?.setText(presenter().itemDetails?.revenue_recognition_deferred_account_name ?: "")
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

    fun setImagePlaceholderVisible(isPlaceHolder: Boolean) {
        // The empty message and the image layout are always shown one at a time.
        containerLayout?.findViewById<RobotoRegularTextView>(R.id.item_image_empty_message)?.visibility = if (isPlaceHolder) View.VISIBLE else View.GONE
        containerLayout?.findViewById<RelativeLayout>(R.id.item_image_view_layout)?.visibility = if (isPlaceHolder) View.GONE else View.VISIBLE
    }

    override fun onDownloadStart(entity: String) {
        val docs = presenter().itemDetails?.documents
        // An attachment is picked only when the item details and their documents both exist, using
        // selectedAttachmentPosition as the index.
        val attachment = if (presenter().itemDetails != null && docs != null) docs[presenter().selectedAttachmentPosition] else null
        if (attachment != null) {
            // An empty local path means the file is not on the device, so it is downloaded.
            // Otherwise it is opened directly. Preview mode uses its own request id and folder.
            if (TextUtils.isEmpty(attachment.fileLocalPath)) {
                val requestId = if (presenter().mode == "preview") 490 else 485
                val params = HashMap<String, Any?>()
                if (presenter().mode == "preview") {
                    params["folderName"] = FileUtil.getFolderName(null, 29, null, true)
                } else {
                    params["folderName"] = FileUtil.getFolderName(presenter().module, 26, null, false)
                }
                ApiRequestHelper.downloadAttachment(presenter().mAPIRequestController, requestId, presenter().itemDetails?.item_id ?: "", attachment.fileType, attachment.documentID, attachment.documentName, params, APIUtil.getModulePath(presenter().module), null)
                presenter().mView?.showProgressBar(true)
            } else {
                if (presenter().mode == "preview") {
                    // In preview, the file is first copied from its uri into the preview folder.
                    // An empty returned path means the copy failed, and the alert is given the
                    // local file.
                    val (uri, filePath) = AttachmentUtils.copyFileFromUri(FileUtil.getFolderName(null, 29, null, true), attachment.documentName, mActivity, null, Uri.parse(attachment.uri))
                    if (TextUtils.isEmpty(filePath)) {
                        val file = File(attachment.fileLocalPath)
                        DialogUtils.showAlertDialog(mActivity, "", getString(R.string.attachment_preview_error), R.string.zohoinvoice_android_contact_us, R.string.zohoinvoice_android_common_ok, PreviewErrorDialogListener(this, file), null)
                    } else if (filePath != null && uri != null) openAttachment(filePath, uri.toString())
                } else openAttachment(attachment.fileLocalPath, attachment.uri)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun loadPrimaryImage() {
        presenter().itemDetails?.documents?.let { documents ->
            if (documents.size > 0) {
                setImagePlaceholderVisible(false) //Hide empty image
                setImageAvailable(true)
                val documentId = (documents[0]).documentID
                // The first document is the primary image. Without a document id it is loaded from
                // its local uri; with one it is loaded by that id.
                if (TextUtils.isEmpty(documentId)) {
                    val path = (documents[0]).fileLocalPath
                    val uri = (documents[0]).uri
                    val url = Uri.fromFile(File(path)).toString()
                    // The extension comes from a file url built from the local path. For
                    // "/x/photo.JPG" this gives "JPG", which matches because the comparison
                    // ignores case.
                    val ext = MimeTypeMap.getFileExtensionFromUrl(url)

                    // Only these five image types are rendered. Anything else, including no
                    // extension, shows the empty-image drawable and marks the image as
                    // unavailable.
                    if (ext.equals("jpg", ignoreCase = true) || ext.equals("gif", ignoreCase = true) || ext.equals("png", ignoreCase = true) || ext.equals("jpeg", ignoreCase = true) || ext.equals("bmp", ignoreCase = true)) {
                        containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.let { imageView ->
                            CoilUtil.loadImage(imageView, xa(5, uri, this))
                        }
                    } else {
                        containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.let { imageView ->
                            imageView.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_empty_image))
                        }
                        setImageAvailable(false)
                    }
                } else {
                    containerLayout?.findViewById<ImageView>(R.id.item_primary_image)?.let { imageView ->
                        CoilUtil.loadImage(imageView, x1_2(4, this, documentId))
                    }
                }
            } else setImagePlaceholderVisible(true)
            // The badge counts the documents beyond the primary one, so 4 documents show "+3".
            // With one document the badge text is left unchanged.
            if (documents.size > 1)
                containerLayout?.findViewById<TextView>(R.id.item_image_count)?.text = "+" + (documents.size - 1)
        }
    }

    override fun onAttachmentStateChanged(isEnabled: Boolean) {}

    fun setupAttachments() {
        if (PreferenceUtil.isAttachmentsEnabled(presenter().mSharedPreference)) {
            binding?.imageSection?.attachmentsSection?.rootView?.setVisibility(View.VISIBLE)
            loadPrimaryImage()
            // The tag check stops a second AttachmentsFragment being added when the fragment is
            // recreated. An existing one only gets the listener again and the current documents.
            if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
                try {
                    // The documents list is created empty here, so it exists before
                    // attachmentArguments() builds the bundle.
                    if (presenter().itemDetails?.documents == null)
                        presenter().itemDetails?.documents = ArrayList()

                    val attachBundle = attachmentArguments()
                    attachmentsFragment = AttachmentsFragment()
                    attachmentsFragment!!.arguments = attachBundle
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.attachment_fragment, attachmentsFragment!!, "multiple_attachments")
                    // commit() is asynchronous, so the listener, permission, theme and labels
                    // below are set on the instance before the transaction runs.
                    fragmentTransaction.commit()
                    attachmentsFragment?.attachmentListener = this
                    attachmentsFragment?.attachmentPermission = presenter().attachmentPermission
                    // Accent colour follows the theme saved in the user preferences
                    attachmentsFragment?.themeColor = when (mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")) {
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
                    attachmentsFragment?.moduleLabel = FileUtil.getModuleLabel(mActivity, presenter().module)
                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            } else {
                // as? yields null if the tagged fragment is not an AttachmentsFragment, and the
                // calls below are then skipped.
                attachmentsFragment = childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment
                attachmentsFragment?.attachmentListener = this
                attachmentsFragment?.updateAttachments(presenter().itemDetails?.documents)
            }

            // A pending attachment state is re-applied after either setup path.
            if (presenter().isAttachmentPending) {
                updateAttachmentState(true)
            }
        } else {
            binding?.imageSection?.attachmentsSection?.rootView?.setVisibility(View.GONE)
        }
    }

    override fun onUnitSelected(unitPosition: Int?) {
        selectUnit(unitPosition)
    }

    override fun setLoading(isLoading: Boolean) {
        // The content and the loading view are never visible together.
        binding?.inventoryDetails?.contentLayout?.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding?.inventoryDetails?.loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setSwitchEnabled(enable: Boolean) {
        inventoryBinding()?.inventorySwitch?.also { switch ->
            switch.isEnabled = enable
            // The switch is enabled and checked together, and the inventory fields are updated to
            // match.
            switch.isChecked = enable
        }
        updateInventoryFields(enable)
    }

    override fun hideProgress() {
        updateItemCodeSection()
    }

    fun setPurchaseReceivesVisible(show: Boolean) {
        // Shown only when requested, for non-service items, with the purchase_receives feature on.
        purchaseBinding()?.purchaseReceiveLayout?.visibility = if (show && !isServiceItem() && InvoiceFeatureAccess.isFeatureEnabled("purchase_receives")) View.VISIBLE
        else View.GONE
    }

    fun populateAccountSpinner(accountList: ArrayList<Account>?, spinner: Spinner?) {
        accountList?.let { list ->
            val accountNames = ArrayList<String>()
            // If several accounts are marked default, the last one wins. With none, the first
            // entry is selected. For [A, B(default), C] the selection is 1. A null list leaves the
            // spinner untouched.
            var defaultPosition = 0
            var position = 0
            list.forEach { account ->
                accountNames.add(account.account_name)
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

    fun saveAttributeOptions(){
        presenter().itemDetails?.attributes?.forEachIndexed { i, attribute ->
            val linearLayout = binding?.attributesLayout?.findViewById<LinearLayout>(i)
            val attributeAutoComplete = linearLayout?.findViewById<View>(R.id.attribute_autocomplete)
            val autotv = attributeAutoComplete?.findViewById<ZFAutocompleteTextview>(R.id.auto_title)
            attribute.setSelected_option_name(autotv?.text?.toString())
        }
    }

    fun updateWarehouseLocations() {
        val locationCount = warehouseSectionBinding()?.locationsLayout?.let { container ->
            container.childCount
        } ?: 0
        // The add button hides once the location rows reach the number of locations. For example,
        // 3 rows and 3 locations hide it. A null location list counts as 0, so the button is
        // always hidden then.
        warehouseSectionBinding()?.addLocationButton?.visibility =
            if (locationCount >= presenter().itemDetails?.locationList?.size ?: 0) View.GONE
            else View.VISIBLE
    }

    fun updateItemCodeSection() {
        val itemCode = presenter().getItemCode()
        // An unsupported item code hides the whole code section.
        if (itemCode.isSupported()) {
            (lazyCodeSection.value as CodeSectionBinding?)?.rootView?.visibility = View.VISIBLE
            val padding = resources.getDimensionPixelSize(R.dimen.zb_dimen_10dp)
            (lazyCodeSection.value as CodeSectionBinding?)?.rootView?.updatePadding(top = padding)

            // Field name and mandatory indicator
            val fieldName = itemCode.getFieldName() ?: ""
            binding?.itemCodeSection?.labelText?.text = if (itemCode.isMandatory()) getMandatoryLabel(fieldName) else fieldName

            // Description tooltip
            val hintText = itemCode.getDescription()
            binding?.itemCodeSection?.infoIcon?.apply {
                // The tooltip icon hides for an empty description, but its click listener is still
                // attached.
                visibility = if (StringUtils.isNotEmpty(hintText)) View.VISIBLE else View.GONE
                setOnClickListener(DescriptionTooltipClickListener(this@ItemCreateFragment, this, hintText))
            }

            binding?.itemCodeSection?.scanButton?.setOnClickListener(ClickDispatcher(this, 14))

            // Setup item code
            setupItemCode(itemCode)
        } else {
            (lazyCodeSection.value as CodeSectionBinding?)?.rootView?.visibility = View.GONE
        }
    }
}
