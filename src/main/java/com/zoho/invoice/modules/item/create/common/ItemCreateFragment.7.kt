package com.zoho.invoice.modules.item.create.common

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import attachments.AttachmentPicker
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.views.RobotoRegularRadioButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.StringUtils
import app.databinding.FormLayoutBinding2
import app.databinding.IdentifierFormBinding
import app.databinding.ItemOptionsBinding
import app.databinding.TaxCategoryBinding
import app.databinding.TaxSectionBinding
import app.databinding.TransactionDetailsBinding4
import app.dialogs.AttachmentDownloadHandler
import documents.AttachmentListener
import app.ui.tax.ItemFormView

open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener, CustomFieldHelper.CustomFieldsListener, BarcodeScanHandler.ScanResultCallback, AttachmentPicker.Listener, AttachmentDownloadHandler.DownloadListener {
    var attachmentHelper: AttachmentDownloadHandler? = null

    /**
     * Kotlin's lazy caches its first result, so reading this before binding is set stores null for
     * good, and a later binding is never picked up. The same holds for the other lazy bindings.
     */
    val lazyCustomField = lazy { binding?.customField }
    

    fun getFormLayoutBinding(): FormLayoutBinding2? {
        return lazyCustomField.value
    }

    val lazyViewModel = lazy { binding?.viewModel }
    

    fun getItemOptionsBinding(): ItemOptionsBinding? {
        return lazyViewModel.value
    }

    val lazyTaxSection = lazy { binding?.taxSection }
    val lazyIdentifierForm = lazy { binding?.identifierForm }
    

    fun getIdentifierFormBinding(): IdentifierFormBinding? {
        return lazyIdentifierForm.value
    }

    var exemptRadio: RobotoRegularRadioButton? = null

    var binding: TransactionDetailsBinding4? = null
    val lazyTaxCategory = lazy { binding?.taxCategory }
    

    fun getTaxCategoryBinding(): TaxCategoryBinding? {
        return lazyTaxCategory.value
    }

    fun getTaxSectionBinding(): TaxSectionBinding? {
        return lazyTaxSection.value
    }

    final override fun handleNetworkError(i: Int, message: String?) {
        mActivity.handleNetworkError(i, message)
    }

    final override fun onTaxSelected(taxName: String, taxId: String) {
        // Save stays disabled after this call. The preview opens only while the fragment is
        // attached, and in read-only form only when mode is "preview".
        setSaveEnabled(false)
        setVisible(false)
        if (isAdded) {
            attachmentHelper?.openPreview(taxName, taxId, presenter.mode == "preview")
        }
    }

    fun selectUnit(id: String, isPurchaseUnit: Boolean) {
        val unitList = presenter.getUnitList(isPurchaseUnit)
        
        val selectedUnit = unitList?.firstOrNull { it.unit_id == id }
        
        if (selectedUnit != null) {
            getMexicoBinding()?.unit?.setText(selectedUnit.unit)
            presenter.itemDetails?.unit = selectedUnit.unit
            presenter.itemDetails?.unit_id = selectedUnit.unit_id
        } else {
            getMexicoBinding()?.unit?.setText(id)
            presenter.itemDetails?.unit = id
            presenter.itemDetails?.unit_id = null
        }
        getMexicoBinding()?.unitOptionsContainer?.setVisibility(View.GONE)
        updateUnitIcon()
    }

    fun setupUnitSpinner(units: Array<out String>, spinner: Spinner?, selection: String?) {
        // The spinner is shown only when there is a selection. Otherwise it is hidden and its
        // adapter is left as it was.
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
        if (presenter.isEditMode) {
            val itemPresenter = presenter
            itemPresenter.itemDetails?.let { itemDetails ->
                val requestMap = HashMap<String, Any?>()
                // Only attachments with a local file path are sent as docPath, while item_image
                // still carries the whole list.
                val docPath = ArrayList<String?>()
                attachments?.forEach { 
                    if (!it.fileLocalPath.isNullOrEmpty()) docPath.add(it.fileLocalPath)
                }
                requestMap["docPath"] = docPath
                requestMap["keyToUploadDocument"] = "image"
                requestMap["item_image"] = attachments

                // Uploads the picked images to the saved item right away
                ApiRequestHelper.sendRequest(
                    itemPresenter.mapiRequestController,
                    489,
                    itemDetails.item_id.orEmpty(),
                    "",
                    null, null,
                    if (FeatureGates.isAdvancedInventoryEnabled()) "images" else "image",
                    requestMap,
                    APIUtil.getModulePath(itemPresenter.module),
                    280
                )
                // Save is enabled again as soon as sendRequest returns. Nothing here waits on the
                // upload's result.
                itemPresenter.mView?.setSaveEnabled(true)
            }
        } else {
            if (attachments != null) {
                // Outside edit mode the picked files are only kept on the item. If documents is
                // null, they are dropped.
                presenter.itemDetails?.documents?.addAll(attachments)
            }
            loadPrimaryImage()
        }
    }

    fun updateViews(view: View?) {
        if (view == null) {
            // No view given: apply to every child of the container
            val viewGroup = getTaxRulesViewModel()?.container ?: return
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                updateView(this, viewGroup.getChildAt(i))
            }
        } else {
            updateView(this, view)
        }
    }

    fun updateBottomViewVisibility() {
        // A missing checkbox counts as unchecked. A restricted presenter hides the bottom view
        // even when the option is checked.
        if (getOptionsBinding()?.optionCheckbox?.isChecked == true && !presenter.isRestricted()) {
            binding?.bottomView?.setVisibility(View.VISIBLE)
        } else {
            binding?.bottomView?.setVisibility(View.GONE)
        }
    }

    fun updateUnitIcon() {
        val text = getMexicoBinding()?.unit?.text?.toString()
        // A filled unit shows the close icon, and an empty one shows the arrow.
        val drawableRes = if (StringUtils.isNotEmpty(text)) R.drawable.ic_zf_close else R.drawable.zf_ic_rounded_right_arrow
        getMexicoBinding()?.unitActionIcon?.setImageResource(drawableRes)
    }

    final override fun onScanResult(barcode: String?, type: String) {
        // Unknown scan types are ignored.
        when (type) {
            "sku_scan" -> getMexicoBinding()?.sku?.setText(barcode)
            "ean_scan" -> getIdentifierFormBinding()?.ean?.setText(barcode)
            "mpn_scan" -> getIdentifierFormBinding()?.mpn?.setText(barcode)
            "upc_scan" -> getIdentifierFormBinding()?.upc?.setText(barcode)
            "isbn_scan" -> getIdentifierFormBinding()?.isbn?.setText(barcode)
        }
    }

    fun buildAttachmentArgs(): Bundle {
        return Bundle().apply {
            // If documents is null, the key is stored with a null value.
            putSerializable("Attachments", presenter.itemDetails?.documents)
            putString("entity_id", presenter.itemDetails?.item_id)
            putString("api_root", "api/v3/")
            putString("module", "item_image")
            putString("file_size", "5 MB")
            putString("file_type", "image")
        }
    }
}
