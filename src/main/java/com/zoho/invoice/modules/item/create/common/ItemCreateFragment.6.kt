package com.zoho.invoice.modules.item.create.common

import app.di2.ThemedSpinnerAdapter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import attachments.AttachmentUploadHandler
import com.zoho.erp.retail.R
import com.zoho.finance.util.CustomFieldsHelper
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularAutocompleteTextView
import com.zoho.finance.views.RobotoRegularRadioButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.StringUtils
import app.databinding.AdvancedDorveDexBinding
import app.databinding.BasicDetailsBinding
import app.databinding.GoodsTypeBinding
import app.databinding.InventoryFormBinding
import app.databinding.TransactionDetailsBinding4
import app.dialogs.AttachmentDownloadHandler
import documents.AttachmentListener
import app.ui.tax.ItemFormView
import app.ui.tax.ItemFormViewModel
import app.einvoice.TrackingHelper

public open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener, CustomFieldsHelper.CustomFieldsListener,
    BarcodeScanHandler.ScanResultCallback, AttachmentUploadHandler.UploadListener, AttachmentDownloadHandler.DownloadListener {

    lateinit var mPresenter: ItemFormViewModel

    private var primaryRadioButton: RobotoRegularRadioButton? = null
    private var exemptRadio: RobotoRegularRadioButton? = null
    private var exemptionField: RobotoRegularAutocompleteTextView? = null

    private var binding: TransactionDetailsBinding4? = null

    /**
     * Each of these is resolved once, on first read. A read before binding is assigned stores null
     * for the rest of the fragment's life.
     */
    val mexicoBinding: BasicDetailsBinding? by lazy {
        binding?.basicDetails
    }

    val inventoryFormBinding: InventoryFormBinding? by lazy {
        binding?.inventoryForm
    }

    val goodsTypeBinding: GoodsTypeBinding? by lazy {
        binding?.goodsType
    }

    private val batchSerialBinding: AdvancedDorveDexBinding? by lazy {
        binding?.advancedDorveDex
    }

    /**
     * Batch tracking wins when both boxes are checked, so at most one flag is ever true. A hidden
     * tracking layout clears both flags whatever the boxes show.
     */
    private fun updateTrackingFlags() {
        mPresenter.itemDetails?.apply {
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
     * A passed view lets the caller update a row it already holds; otherwise the row is looked up
     * by position. An out-of-range position yields a null location, which is passed on to the
     * summary helpers.
     */
    private fun updateWarehouseLocationView(position: Int, view: View? = null) {
        val rowView = view ?: (getTaxRulesViewModel()?.warehouseList?.getChildAt(position))
        val location = mPresenter.warehouseLocations?.getOrNull(position)

        // Serial, batch and storage summaries are mutually exclusive, tried in that order. The
        // storage summary is written only when the warehouse spinner validates.
        if (batchSerialBinding?.trackSerialNumbers?.isChecked == true) {
            rowView?.findViewById<TextView>(R.id.add_serial_numbers)?.let {
                it.text = TrackingHelper.getSerialNumberSummaryText(mActivity, location?.serialNumbers, false)
            }
        } else if (batchSerialBinding?.trackBatches?.isChecked == true) {
            rowView?.findViewById<TextView>(R.id.add_batches)?.let {
                it.text = TrackingHelper.getBatchSummaryTextWithDefaults(
                    mActivity, location?.batches, mexicoBinding?.unit?.text?.toString(),
                    false, isStorageLocationSelected(location)
                )
            }
        } else if (validateWarehouseSpinner(rowView)) {
            rowView?.findViewById<TextView>(R.id.select_storages)?.let {
                it.text = TrackingHelper.getStorageSummaryText(mActivity, location?.storages, mexicoBinding?.unit?.text?.toString(), "items", null)
            }
        }
    }

    override fun onProgressUpdated(progress: Int) {
        // A progress of zero does nothing in either flow.
        if (progress != 0) {
            if (mPresenter.isReorderFlow) {
                // Reorder Flow
                mPresenter.itemDetails?.let { item ->
                    val json = item.constructReorderJson(progress)
                    val additionalparams = "&formatneeded=true"
                    // A missing item_id is sent as an empty entity id.
                    val entityid = item.item_id ?: ""
                    mPresenter.mAPIRequestController.sendRequest(487, entityid, additionalparams, requestBody = json, modulePath = APIUtil.getModulePath(mPresenter.moduleName))
                    // Saving is re-enabled once the reorder request has been sent.
                    mPresenter.mView?.setSaveEnabled(true)
                }
            } else {
                // Standard Flow
                markDocumentAsPrimary(progress)
            }
        }
    }
    private fun updateUnitLabel(showUnitLabel: Boolean) {
        // The formatted label is used only when the gate and the flag are both true.
        if (FeatureGates.isAdvancedInventoryEnabled() && showUnitLabel) {
            mexicoBinding?.unitLabel?.text = formatFieldLabel(getString(R.string.unit))
        } else {
            mexicoBinding?.unitLabel?.text = getString(R.string.unit)
        }
    }

    /**
     * Builds an ItemsList from the item id and the name, SKU and unit fields.
     */
    private fun buildItemsList(): ItemsList {
        // Each field is read from the form as it stands. A missing binding leaves that field null.
        return ItemsList().apply {
            item_id = mPresenter.itemDetails?.item_id
            name = mexicoBinding?.itemName?.text?.toString()
            sku = mexicoBinding?.sku?.text?.toString()
            unit = mexicoBinding?.unit?.text?.toString()
        }
    }

    /**
     * Nothing is touched when tax does not apply or the section is hidden.
     */
    private fun updateTaxViews() {
        if (!mPresenter.isTaxApplicable() || mPresenter.isTaxSectionHidden()) return
        when (mPresenter.getOrgVersion()) {
            Version.global, Version.uae, Version.saudiarabia, Version.uk, Version.eu, Version.oman, Version.bahrain, Version.germany, Version.global_moss -> {
                mPresenter.getTaxList()?.let {
                    // The placeholder takes position 0, so with three taxes the spinner has four
                    // entries.
                    val list = ArrayList<String>(it.size + 1)
                    // UK, EU and Germany word the placeholder as VAT rather than tax.
                    if (mPresenter.getOrgVersion() == Version.uk || mPresenter.getOrgVersion() == Version.eu || mPresenter.getOrgVersion() == Version.germany) list.add(getString(R.string.select_a_choice, getString(R.string.vat)))
                    else list.add(getString(R.string.select_a_choice, getString(R.string.tax)))
                    it.forEach { tax ->
                        list.add(tax.getTax_name() + " [" + StringUtils.formatDecimal(tax.getTax_percentage()) + "%]")
                    }
                    val dataAdapter: ThemedSpinnerAdapter = ThemedSpinnerAdapter(mActivity, list)
                    getTaxSectionBinding()?.salesTax?.salesTaxSpinner?.adapter = dataAdapter
                    // The sales and purchase spinners share one adapter, so they show identical
                    // entries.
                    if (mPresenter.isPurchaseTaxEnabled()) getFormLayoutBinding()?.purchaseTaxSpinner?.adapter = dataAdapter
                }
                // Germany with a VAT exemption hides both the taxability and sales tax layouts.
                getTaxSectionBinding()?.taxabilityLayout?.visibility = if (mPresenter.isSalesTaxHidden() || (mPresenter.getOrgVersion() == Version.germany && mPresenter.isVatExempted())) View.GONE else View.VISIBLE
                getTaxSectionBinding()?.salesTax?.salesTaxLayout?.visibility = if (mPresenter.getOrgVersion() == Version.germany && mPresenter.isVatExempted()) View.GONE else View.VISIBLE
                getTaxSectionBinding()?.taxExemptionLayout?.visibility = View.GONE
                // With no tax_id the spinner keeps its default first entry, the placeholder.
                if (!mPresenter.itemDetails?.tax_id.isNullOrEmpty()) getTaxSectionBinding()?.salesTax?.salesTaxSpinner?.setSelection(getTaxIndex(mPresenter.itemDetails?.tax_id, mPresenter.getTaxList()))
                // The purchase layout is shown only when purchase tax is enabled and the org is
                // not a VAT-exempt Germany org.
                if (mPresenter.isPurchaseTaxEnabled() && (mPresenter.getOrgVersion() != Version.germany || !mPresenter.isVatExempted())) {
                    getFormLayoutBinding()?.purchaseTaxLayout?.visibility = View.VISIBLE
                    if (!mPresenter.itemDetails?.purchase_tax_id.isNullOrEmpty()) getFormLayoutBinding()?.purchaseTaxSpinner?.setSelection(getTaxIndex(mPresenter.itemDetails?.purchase_tax_id, mPresenter.getTaxList()))
                }
            }
            Version.australia -> {
                loadTaxExemptions()
                binding?.taxPreference?.taxPreferenceLayout?.visibility = View.VISIBLE
                // A null is_taxable is treated as taxable and checks the primary radio button.
                if (mPresenter.itemDetails?.is_taxable == false) {
                    exemptRadio?.isChecked = true
                    exemptionField?.setText(mPresenter.itemDetails?.tax_exemption_code)
                } else {
                    primaryRadioButton?.isChecked = true
                }
            }
            Version.us, Version.canada -> {
                if (mPresenter.isAvalaraEnabled()) {
                    (mPresenter.mDataBaseAccessor.getObjectArrayFromDB("avalara_tax_codes") as? ArrayList<AvalaraTaxCode>)?.let {
                        // Codes keep the stored order. If the stored value is not an ArrayList, no
                        // adapter is set, but the layout below is still shown.
                        val taxCodes = arrayOfNulls<String>(it.size)
                        var index = 0
                        for (avataxTaxCode in it) {
                            taxCodes[index] = avataxTaxCode.getTax_code()
                            index++
                        }
                        val dataAdapter:ThemedSpinnerAdapter = ThemedSpinnerAdapter(mActivity, taxCodes)
                        getItemOptionsBinding()?.avataxTaxCode?.avataxCodeField?.setAdapter(dataAdapter)
                    }
                    getItemOptionsBinding()?.avataxTaxCode?.avataxCodeLayout?.visibility = View.VISIBLE
                    // An empty saved code leaves the field as it is.
                    if (!TextUtils.isEmpty(mPresenter.itemDetails?.avatax_tax_code)) getItemOptionsBinding()?.avataxTaxCode?.avataxCodeField?.setText(mPresenter.itemDetails?.avatax_tax_code)
                } else if (mPresenter.getOrgVersion() == Version.canada && !mPresenter.isSalesTaxHidden()) {
                    loadTaxExemptions()
                    getTaxSectionBinding()?.taxabilityLayout?.visibility = View.VISIBLE
                    if (mPresenter.itemDetails?.is_taxable == false) {
                        exemptRadio?.isChecked = true
                        exemptionField?.setText(mPresenter.itemDetails?.tax_exemption_code)
                    } else {
                        primaryRadioButton?.isChecked = true
                    }
                } else if (mPresenter.getOrgVersion() == Version.us) {
                    loadTaxExemptions()
                    getTaxSectionBinding()?.taxabilityLayout?.visibility = View.VISIBLE
                    if (mPresenter.itemDetails?.is_taxable == false) {
                        exemptRadio?.isChecked = true
                        exemptionField?.setText(mPresenter.itemDetails?.tax_exemption_code)
                    } else {
                        primaryRadioButton?.isChecked = true
                    }
                }
            }
            Version.india -> {
                // Load intra-state and inter-state tax lists
                mPresenter.getTaxList()?.let { taxes ->
                    mPresenter.intraStateTaxes = ArrayList()
                    mPresenter.interStateTaxes = ArrayList()
                    val intraList = ArrayList<String>()
                    val interList = ArrayList<String>()

                    intraList.add(getString(R.string.select_a_choice, getString(R.string.tax)))
                    interList.add(getString(R.string.select_a_choice, getString(R.string.tax)))

                    for (tax in taxes) {
                        // A "nil" specification lands in both lists. The intra list takes only tax
                        // groups, while the inter list takes any type. Each display list has a
                        // placeholder at index 0, so intraStateTaxes[i] shows at spinner position
                        // i+1.
                        if ((tax.getTax_specification().contains("intra") && tax.getTax_type().contains("tax_group"))
                            || tax.getTax_specification().contains("nil")
                        ) {
                            mPresenter.intraStateTaxes?.add(tax)
                            intraList.add(tax.getTax_name() + " [" + StringUtils.formatDecimal(tax.getTax_percentage()) + "%]")
                        }

                        if (tax.getTax_specification().contains("inter") ||
                            tax.getTax_specification().contains("nil")
                        ) {
                            mPresenter.interStateTaxes?.add(tax)
                            interList.add(tax.getTax_name() + " [" + StringUtils.formatDecimal(tax.getTax_percentage()) + "%]")
                        }
                    }

                    val intraAdapter = ThemedSpinnerAdapter(mActivity, intraList)
                    binding?.gstTaxes?.intraStateTaxSpinner?.adapter = intraAdapter

                    val interAdapter = ThemedSpinnerAdapter(mActivity, interList)
                    binding?.gstTaxes?.interStateTaxSpinner?.adapter = interAdapter
                }

                loadTaxExemptions()
                binding?.taxPreference?.taxPreferenceLayout?.visibility = View.VISIBLE
                var taxPreference = mPresenter.itemDetails?.taxabilityType
                // In this branch a null is_taxable counts as not taxable.
                val isTaxable = mPresenter.itemDetails?.is_taxable ?: false
                // Map the item's taxability type to its spinner position
                binding?.taxPreference?.taxabilityTypeSpinner?.setSelection(
                    if (taxPreference == "none" && isTaxable) 0 else if (taxPreference == "none") 1 else if (taxPreference == "out_of_scope") 2 else if (taxPreference == "non_gst_supply") 3 else 0
                )
                binding?.taxPreference?.taxabilityTypeSpinner?.visibility = View.VISIBLE
                binding?.taxPreference?.taxableOptionsLayout?.visibility = View.GONE
                // The listener is attached after the initial selection is set.
                binding?.taxPreference?.taxabilityTypeSpinner?.onItemSelectedListener = taxabilityTypeListener
                if (mPresenter.itemDetails?.is_taxable == false) {
                    exemptionField?.setText(mPresenter.itemDetails?.tax_exemption_code)
                } else {
                    // Tax lists are shown only for items not marked non-taxable.
                    binding?.gstTaxesLayout?.visibility = View.VISIBLE
                }
                var taxPreferenceList= mPresenter.itemDetails?.item_tax_preferences
                // A null or empty list falls back to the default preferences.
                if (taxPreferenceList == null || taxPreferenceList.size == 0) {
                    taxPreferenceList = mPresenter.defaultTaxPreferences
                }
                taxPreferenceList?.let {
                    for (taxPreference in it) {
                        // Any specification other than "intra", null included, selects in the
                        // inter-state spinner. A later entry with the same specification overrides
                        // an earlier one.
                        if (taxPreference.getTax_specification()?.equals("intra") == true) binding?.gstTaxes?.intraStateTaxSpinner?.setSelection(getTaxIndex(taxPreference.getTax_id(), mPresenter.intraStateTaxes))
                        else binding?.gstTaxes?.interStateTaxSpinner?.setSelection(getTaxIndex(taxPreference.getTax_id(), mPresenter.interStateTaxes))
                    }
                }
            }
            Version.mx -> {
                // Mexico only fills the two key-code fields and shows no tax spinners.
                mexicoBinding?.unitKeyCode?.setText(mPresenter.itemDetails?.unit_key_code)
                mexicoBinding?.satItemKeyCode?.setText(mPresenter.itemDetails?.sat_item_key_code)
            }
            else -> {}
        }
    }

}
