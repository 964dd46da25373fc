package com.zoho.invoice.modules.item.create.common

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import attachments.AttachmentListener
import attachmentutil.AttachmentHandler
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.common.list.ListActionClickListener
import com.zoho.invoice.modules.common.list.ViewClickListener
import com.zoho.invoice.util.StringUtils
import app.databinding.TransactionDetailsBinding
import app.dialogs.AttachmentDownloadHandler
import app.ui.tax.ItemFormView

open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener,
    CustomFieldHelper.CustomFieldsListener, AttachmentHandler.AttachmentListener,
    AttachmentDownloadHandler.DownloadListener, BarcodeScanHandler.ScanResultCallback {
    @JvmField
    var binding: TransactionDetailsBinding? = null

    fun updateItemFields() {
        // When additional details are unsupported, nothing here runs and the card's visibility is
        // left as it was.
        if (presenter.isAdditionalDetailsSupported()) {
            binding?.cardFour?.visibility = View.VISIBLE
            // Services and composite items get no goods or raw material choice.
            if (presenter.itemDetails?.product_type == "service" || presenter.entity == "composite_items") {
                binding?.paymentBinding?.productTypeLayout?.visibility = View.GONE
            } else {
                binding?.paymentBinding?.productTypeLayout?.visibility = View.VISIBLE
                // Any product type other than raw_material, including null, selects goods, so
                // exactly one radio button is checked.
                if (presenter.itemDetails?.product_type == "raw_material") {
                    binding?.paymentBinding?.rawMaterialRadioButton?.isChecked = true
                    binding?.paymentBinding?.goodsRadioButton?.isChecked = false
                } else {
                    binding?.paymentBinding?.rawMaterialRadioButton?.isChecked = false
                    binding?.paymentBinding?.goodsRadioButton?.isChecked = true
                }
            }
            if (presenter.itemDetails != null && presenter.itemDetails?.item_classification_code != null && StringUtils.hasValue(
                    presenter.itemDetails?.item_classification_code
                )
            ) {
                // If no classification entry matches the saved code, firstOrNull gives null and
                // the field is left empty rather than showing the raw code.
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
            if (presenter.itemDetails != null && presenter.itemDetails?.package_unit_code != null && StringUtils.hasValue(
                    presenter.itemDetails?.package_unit_code
                )
            ) {
                // Same lookup as the classification code: an unknown unit code leaves the field
                // empty.
                binding?.paymentBinding?.packagingUnitText?.setText(presenter.getPackageUnitCodes()?.firstOrNull { item ->
                    item.code == presenter.itemDetails?.package_unit_code
                }?.code_name)
            } else {
                binding?.paymentBinding?.packagingUnitText?.setHint(
                    getString(
                        R.string.select_a_choice,
                        getString(R.string.packaging_unit)
                    )
                )
            }
            if (presenter.itemDetails != null && presenter.itemDetails?.origin_country_code != null && StringUtils.hasValue(
                    presenter.itemDetails?.origin_country_code
                )
            ) {
                binding?.paymentBinding?.originCountryText?.setText(presenter.getCountryNames().get(presenter.itemDetails?.origin_country_code))
            } else {
                binding?.paymentBinding?.originCountryText?.setHint(
                    getString(
                        R.string.select_a_choice,
                        getString(R.string.origin_country)
                    )
                )
            }
        }
    }

    /**
     * Sends the loaded item back to the calling activity and closes this screen, so this is the
     * last step of a successful load or save.
     */
    final override fun onItemLoaded(details: ItemDetails?) {
        val intent = Intent()
        intent.putExtra("item_details", details)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * The copy-stock views and the divider are always shown opposite to each other.
     */
    fun setStockViewsVisible(view: View?, visiblity: Boolean) {
        if (visiblity) {
            view?.findViewById<TextView>(R.id.copy_stock)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.copy_stock_value)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.divider)?.visibility = View.GONE
            // Click listeners are attached only when the copy views are shown; hiding them keeps
            // any listeners set earlier.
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
        presenter.itemDetails?.let {
            // Out-of-range positions or a null list leave the documents unchanged, with no error.
            if (it.documents != null && it.documents!!.size > position) {
                it.documents!!.removeAt(position)
                it.documents!!.add(position, details)
            }
        }
        // Runs even when nothing was replaced, so the primary image always reflects the current
        // document list.
        loadPrimaryImage()
    }
}
