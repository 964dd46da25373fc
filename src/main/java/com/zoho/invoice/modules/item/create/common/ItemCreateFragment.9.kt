package com.zoho.invoice.modules.item.create.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.pager.y
import androidx.compose.foundation.text.selection.i0_2
import attachments.AttachmentHandler
import com.yalantis.ucrop.UCrop
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.util.FabAnimationUtil
import app.databinding.TransactionDetailsBinding
import app.databinding.WarehouseSectionBinding
import app.dialogs.AttachmentDownloadHandler
import documents.AttachmentListener
import app.documents.AttachmentsFragment
import itemform.ItemFormResultCallback
import app.ui.tax.ItemFormView
import kotlin.collections.getOrNull

open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener, CustomFieldRenderer.CustomFieldsListener, BarcodeScanHandler.ScanResultCallback,
    AttachmentHandler.Listener, AttachmentDownloadHandler.DownloadListener {

    var attachmentHandler: AttachmentHandler? = null
    var attachmentHelper: AttachmentDownloadHandler? = null
    var attachmentsFragment: AttachmentsFragment? = null
    var customFieldsHandler: CustomFieldRenderer? = null
    var binding: TransactionDetailsBinding? = null
    var barcodeScanHandler: BarcodeScanHandler? = null
    val lazyDependency: Lazy<Any?> = lazy(i0_2(this, 16))
    val warehouseSectionBindingLazy: Lazy<Any?> = lazy(y(this, 15))
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ItemFormResultCallback(this))

    fun getAutocompleteParams(sales: Boolean): HashMap<String, Any?> {
        val output = HashMap<String, Any?>()
        val hintResId = when (getPresenter().getVersion()) {
            Version.mx -> R.string.zohoinvoice_android_autocomplete_vat_hint
            Version.kenya -> R.string.zohoinvoice_android_autocomplete_vat_rules_hint
            else -> R.string.zohoinvoice_android_autocomplete_tax_rules_hint
        }

        output["autocomplete_hint"] = getString(hintResId)
        output["autocomplete_url"] = "autocomplete/taxrules"
        // The value begins with "&" so it can be appended to an existing query; for sales it reads
        // "&tax_rule_type=product_based&transaction_type=sales".
        val parameters = StringBuilder("&tax_rule_type=product_based&transaction_type=")
        if (sales)
            parameters.append("sales")
        else
            parameters.append("purchases")

        output["autocomplete_param"] = parameters.toString()
        output["autocomplete_entity"] = 2
        return output
    }

    fun getWarehouseSectionBinding(): WarehouseSectionBinding {
        // The lazy is typed Any?, so this cast throws if its value is null or not a
        // WarehouseSectionBinding.
        return warehouseSectionBindingLazy.value as WarehouseSectionBinding
    }

    /**
     * Passing true shows the progress bar, hides the content and sets isLoadingShown; passing
     * false restores the views but leaves isLoadingShown as it was.
     */
    final override fun setSaveEnabled(enabled: Boolean) {
        if (enabled) {
            getPresenter().isLoadingShown = true
            binding?.loadingLayout?.progressBar?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content's space in the layout while loading.
            binding?.loadingLayout?.contentView?.visibility = View.INVISIBLE
            setVisible(true)
        } else {
            binding?.loadingLayout?.progressBar?.visibility = View.GONE
            binding?.loadingLayout?.contentView?.visibility = View.VISIBLE
        }
    }

    fun setLayoutVisibility(checked: Boolean, pricingFlag: Boolean) {
        val layoutView = if (pricingFlag) {
            getItemOptionsBinding()?.collapsibleLayout
        } else {
            getFormLayoutBinding()?.collapsibleLayout
        }
        if (checked) {
            FabAnimationUtil.expand(layoutView)
        } else {
            FabAnimationUtil.collapse(layoutView)
        }
        // The switch state is recomputed after every expand or collapse.
        setSwitchEnabled(isTrackingEnabled())
    }

    final override fun onAttachmentUpdated(details: AttachmentDetails, index: Int) {
        getPresenter().attachmentPosition = index
        getPresenter().attachmentAction = "download"
        // Created once and reused; the listener is attached only at creation.
        if (attachmentHelper == null) {
            attachmentHelper = AttachmentDownloadHandler(this).also { it.listener = this }
        }
        attachmentHelper?.startDownload()
    }

    final override fun onSelectionChanged(index: Int, entityId: String) {
        val params = Bundle()
        params.putInt("attachment_custom_field_index", index)
        params.putString("attachment_custom_field_id", entityId)
        if (attachmentHandler == null) {
            attachmentHandler = AttachmentHandler(this).also { it.listener = this }
        }
        attachmentHandler?.prepare(params, null, null)
        attachmentHandler?.showOptions()
    }

    fun initBarcodeScanner() {
        if (barcodeScanHandler == null) {
            barcodeScanHandler = BarcodeScanHandler(this, startActivityLauncher, "items")
        }
        // The callback is reassigned on every call, even when the handler already exists.
        barcodeScanHandler?.callback = this
    }

    final override fun onTaxRuleSelected(type: Int, id: String, code: String, value: String) {
        customFieldsHandler?.setSelectedValue(type, id, code, value)
    }

    fun validateWarehouseSpinner(view: View?): Boolean {
        // Without a view or spinner the position is 0, which maps to index -1, so no location is
        // passed on.
        val spinner = view?.findViewById<Spinner>(R.id.warehouse_spinner)
        val position = if (spinner != null) {
            spinner.selectedItemPosition
        } else {
            0
        }
        val itemDetails = getPresenter().itemDetails
        val locations = itemDetails?.locationList
        // Position 0 yields null and position 1 maps to the first location; a position past the
        // end also yields null.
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
        when (requestCode) {
            40 -> attachmentHelper?.resumeDownload()
            41 -> attachmentHelper?.retryDownload()
            // Both request codes share one handler call, which receives the code to tell them
            // apart.
            42, 43 -> attachmentHandler?.onAttachRequestResult(requestCode, binding?.bottomBar)
            44 -> attachmentHandler?.onCameraResult(resultCode)
            45 -> attachmentHandler?.onGalleryResult(resultCode, data)
            46 -> attachmentHandler?.onDocumentResult(resultCode, data)
            // Cropped image results
            99, 100, 101 -> if (data != null) {
                val uri = UCrop.getOutput(data)
                if (uri != null) {
                    attachmentsFragment?.onImageCropped(uri, requestCode)
                }
            }
        }
    }
}
