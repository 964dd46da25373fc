package com.zoho.invoice.modules.item.create.common

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import attachments.AttachmentHandler
import com.zoho.erp.retail.R
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.views.RobotoRegularAutocompleteTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.StringUtils
import app.databinding.TransactionDetailsBinding
import app.dialogs.AttachmentDownloadHandler
import documents.AttachmentListener
import app.einvoice.TrackingHelper
import app.ui.tax.ItemFormView
import java.util.regex.Pattern

/**
 * Item create/edit screen. Validation lives in validateItemForm; the listener interfaces connect
 * it to custom fields, barcode scanning and attachments.
 */
open class ItemCreateFragment : BaseFragment(), ItemFormView, AttachmentListener,
    CustomFieldRenderer.CustomFieldsListener, BarcodeScanHandler.ScanResultCallback,
    AttachmentHandler.AttachmentListener, AttachmentDownloadHandler.DownloadListener {
    var binding: TransactionDetailsBinding? = null
    var customFieldsHandler: CustomFieldRenderer? = null
    var commonHandler: AutocompleteFieldController? = null
    var exemptionField: RobotoRegularAutocompleteTextView? = null
    var exemptionLayout: LinearLayout? = null

    /**
     * Runs the checks in a fixed order and stops at the first failure, so the user sees only the
     * earliest problem, with that field focused or a dialog shown. Returns true only when every
     * check passes. Most checks compare with == true or == false, so a null binding or view skips
     * that check instead of failing it.
     */
    fun validateItemForm(): Boolean {
        // At least one of sellable or purchasable must be ticked; the dialog appears only when
        // both are unticked.
        if (getSalesBinding()?.sellableCheck?.isChecked() == false) {
            if (getPurchaseBinding()?.purchasableCheck?.isChecked() == false) {
                val baseActivity = getMActivity()
                val dialog = p2_2.d(baseActivity, baseActivity.getString(R.string.zb_item_type_mandatory_message))
                a_2.f(dialog, -1, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                // show() can throw BadTokenException once the window token is gone. It is
                // swallowed because validation has already failed and must still return false.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
                return false
            }
        }
        if (TextUtils.isEmpty(getBasicDetailsBinding()?.nameField?.getText())) {
            getBasicDetailsBinding()?.nameField?.requestFocusFromTouch()
            getBasicDetailsBinding()?.nameField?.error = getString(R.string.zb_item_name_mandatory_message)
            return false
        }
        // SKU is required only when the preference makes it mandatory and the presenter has SKU
        // enabled.
        if (AppUtils.isSkuMandatory(getPresenter().mSharedPreference)
            && getPresenter().getIsSkuEnabled()
        ) {
            if (TextUtils.isEmpty(getBasicDetailsBinding()?.skuField?.getText())) {
                getBasicDetailsBinding()?.skuField?.requestFocusFromTouch()
                getBasicDetailsBinding()?.skuField?.error =
                    getString(R.string.zb_item_sku_mandatory_message)
                return false
            }
        }

        // SAT checks run in this order: code present, code exactly 8 characters, unit present,
        // unit format.
        if (getPresenter().getIsSatEnabled()) {
            if (TextUtils.isEmpty(getBasicDetailsBinding()?.satCodeField?.getText())) {
                getBasicDetailsBinding()?.satCodeField?.requestFocusFromTouch()
                getBasicDetailsBinding()?.satCodeField?.error =
                    getString(R.string.zb_error_sat_item_code)
                return false
            } else if (getBasicDetailsBinding()?.satCodeField?.text?.length != 8) {
                getBasicDetailsBinding()?.satCodeField?.requestFocusFromTouch()
                getBasicDetailsBinding()?.satCodeField?.error =
                    getString(R.string.zb_error_sat_item_code_length)
                return false
            } else if (TextUtils.isEmpty(getBasicDetailsBinding()?.satUnitField?.getText())) {
                getBasicDetailsBinding()?.satUnitField?.requestFocusFromTouch()
                getBasicDetailsBinding()?.satUnitField?.error =
                    getString(R.string.zb_error_sat_unit_code)
                return false
            } else if (!Pattern.compile("[a-zA-Z\\d]{2,3}")
                    .matcher(getBasicDetailsBinding()?.satUnitField?.getText() ?: "").matches()
            ) {
                getBasicDetailsBinding()?.satUnitField?.requestFocusFromTouch()
                getBasicDetailsBinding()?.satUnitField?.error =
                    getString(R.string.zb_error_sat_unit_code_length)
                return false
            }
        }

        // A unit is required only for goods and only behind the advanced inventory gate. The error
        // goes to a separate text view, not to the field's error.
        if (getGoodsTypeBinding()?.goodsTypeCheck?.isChecked() == true && TextUtils.isEmpty(getBasicDetailsBinding()?.unitField?.getText())) {
            if (FeatureGates.isAdvancedInventoryEnabled()) {
                getBasicDetailsBinding()?.unitInput?.requestFocusFromTouch()
                getBasicDetailsBinding()?.unitErrorText?.text =
                    getString(R.string.zb_item_unit_error_message)
                getBasicDetailsBinding()?.unitErrorText?.visibility = View.VISIBLE
                return false
            }
        }

        // Only checked while the returnable option is visible: a returnable item must also be
        // sellable.
        if (getBasicDetailsBinding()?.returnableLayout?.visibility == View.VISIBLE) {
            if (getBasicDetailsBinding()?.returnableCheck?.isChecked() == true && getSalesBinding()?.sellableCheck?.isChecked() == false) {
                // Scrolls the row into view before the dialog so the user sees which option is
                // wrong; false allows a non-immediate scroll.
                getBasicDetailsBinding()?.returnableRow?.requestRectangleOnScreen(
                    Rect(
                        0,
                        0,
                        0,
                        getBasicDetailsBinding()?.returnableRow?.height ?: 0
                    ),
                    false
                )
                val baseActivity = getMActivity()
                val dialog = p2_2.d(baseActivity, baseActivity.getString(R.string.zb_returnable_item_error))
                a_2.f(dialog, -1, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
                return false
            }
        }
        // Sales checks apply only when sellable is ticked and the sales section is visible.
        if (getSalesBinding()?.sellableCheck?.isChecked() == true && binding?.salesLayout?.visibility == View.VISIBLE) {
            // Selling price is required only for users with "write" access to rate.
            if (getPresenter().checkInventoryPermissions("rate") == "write"
                && !StringUtils.isValidNumber(
                    getSalesBinding()?.sellingPriceField?.getText()?.toString(),
                    false
                )
            ) {
                getSalesBinding()?.sellingPriceField?.requestFocusFromTouch()
                getSalesBinding()?.sellingPriceField?.error =
                    getString(R.string.zb_item_selling_price_mandatory_message)
                return false
            }
            // An empty MRP is allowed unless the presenter makes it mandatory. A filled MRP must
            // be a number and must not be lower than the selling price.
            if (AppUtils.isMrpEnabled(getPresenter().mSharedPreference)) {
                if (TextUtils.isEmpty(getSalesBinding()?.mrpField?.getText())) {
                    if (getPresenter().isMrpMandatory()) {
                        getSalesBinding()?.mrpField?.requestFocusFromTouch()
                        getSalesBinding()?.mrpField?.error =
                            getString(R.string.zb_item_mrp_mandatory_message)
                        return false
                    }
                } else if (!StringUtils.isValidNumber(
                        getSalesBinding()?.mrpField?.getText()?.toString(),
                        false
                    )
                ) {
                    getSalesBinding()?.mrpField?.requestFocusFromTouch()
                    getSalesBinding()?.mrpField?.error = getString(R.string.zb_item_mrp_error_message)
                    return false
                } else {
                    val sellingPrice = getSalesBinding()?.sellingPriceField?.getText()?.toString()?.toDoubleOrNull()
                    val mrp = getSalesBinding()?.mrpField?.getText()?.toString()?.toDoubleOrNull()
                    // Selling price 120 with MRP 100 fails; equal values pass. If either text does
                    // not parse as a Double, the comparison is skipped.
                    if (sellingPrice != null && mrp != null && sellingPrice > mrp) {
                        getSalesBinding()?.sellingPriceField?.requestFocusFromTouch()
                        getSalesBinding()?.sellingPriceField?.error = getString(
                            R.string.zb_item_selling_price_cannot_exceed_mrp,
                            AppUtils.getCurrencySymbol(getPresenter().mSharedPreference),
                            sellingPrice,
                            AppUtils.getCurrencySymbol(getPresenter().mSharedPreference),
                            mrp
                        )
                        return false
                    }
                }
            }
        }

        if (getPurchaseBinding()?.purchasableCheck?.isChecked() == true && binding?.purchaseLayout?.visibility == View.VISIBLE) {
            // The purchase rate check reads descriptionInput and applies only with "write" access
            // to purchase_rate.
            if (getPresenter().checkInventoryPermissions("purchase_rate") == "write" && !StringUtils.isValidNumber(
                    getPurchaseBinding()?.descriptionInput?.getText()?.toString(),
                    false
                )
            ) {
                getPurchaseBinding()?.descriptionInput?.requestFocusFromTouch()
                getPurchaseBinding()?.descriptionInput?.error =
                    getString(R.string.zb_item_purchase_price_mandatory_message)
                return false
            }
        }

        if (getInventoryBinding()?.trackInventoryCheck?.isChecked() == true && binding?.inventoryLayout?.visibility == View.VISIBLE) {
            // Either one opening stock for the item, or one row per warehouse in
            // warehouseContainer.
            if (getPresenter().isSingleOpeningStock()) {
                // The rate and tracking checks run only when the opening stock passes
                // isValidNumber. Otherwise nothing else in this branch is checked.
                if (StringUtils.isValidNumber(
                        getInventoryBinding()?.openingStockField?.getText().toString(),
                        true
                    )
                ) {
                    if (getPresenter().checkInventoryPermissions("purchase_rate") == "write" && !StringUtils.isValidNumber(
                            getInventoryBinding()?.openingRateField?.getText()?.toString(),
                            true
                        )
                    ) {
                        getInventoryBinding()?.openingRateField?.requestFocusFromTouch()
                        getInventoryBinding()?.openingRateField?.error =
                            getString(R.string.zb_item_opening_stock_rate_mandatory_message)
                        return false
                    }
                    // May be null if the text does not parse; it is passed on to the tracking
                    // checks as is.
                    val openingStock =
                        getInventoryBinding()?.openingStockField?.getText()?.toString()
                            ?.toDoubleOrNull()

                    // Serial and batch are checked independently here; both run when both are
                    // ticked.
                    if (getTrackingBinding()?.serialCheck?.isChecked() == true) {
                        if (TrackingHelper.validateSerialNumberCount(
                                getMActivity(), openingStock,
                                getPresenter().selectedItem?.serial_numbers?.size,
                                getTrackingBinding()?.serialGroup?.serialCountView
                            ).not()
                        ) {
                            return false
                        }
                    }

                    if (getTrackingBinding()?.batchCheck?.isChecked() == true) {
                        if (TrackingHelper.validateGalleLia(
                                getMActivity(),
                                openingStock,
                                getPresenter().selectedItem?.getBatches(),
                                false,
                                getTrackingBinding()?.serialGroup?.serialCountView
                            ).not()
                        ) {
                            return false
                        }
                    }
                }
            } else {
                val warehouseBinding = getWarehouseBinding()
                if (warehouseBinding != null) {
                    val warehouseContainer = warehouseBinding.warehouseContainer
                    val locationCount = warehouseContainer.childCount
                    val selectedLocationIndices: MutableList<Int> = ArrayList<Int>()

                    // Each view row is matched to the presenter's warehouse location at the same
                    // index pos; getOrNull yields null when the lists differ in length.
                    for (pos in 0..<locationCount) {
                        val locationRow = warehouseContainer.getChildAt(pos)
                        val warehouseSpinner =
                            locationRow.findViewById<Spinner>(R.id.warehouse_spinner)
                        val warehouseIndex = warehouseSpinner?.getSelectedItemPosition() ?: 0

                        // Spinner position 0, or a missing spinner, counts as no warehouse. Such a
                        // row is skipped entirely, including the duplicate check.
                        if (warehouseIndex > 0) {

                            val openingStockEditText =
                                locationRow.findViewById<EditText>(R.id.opening_stock)
                            val openingStockS: String = openingStockEditText?.text.toString()

                            if (StringUtils.isValidNumber(openingStockS, true)) {
                                val openingStockRateEditText =
                                    locationRow.findViewById<EditText>(R.id.opening_stock_value)

                                // Per-row rate uses isFilled, not isValidNumber, so any non-empty
                                // text passes.
                                if (getPresenter().checkInventoryPermissions("purchase_rate") == "write" && !StringUtils
                                        .isFilled(openingStockRateEditText?.text?.toString())
                                ) {
                                    openingStockRateEditText?.requestFocusFromTouch()
                                    openingStockRateEditText?.error =
                                        getString(R.string.zb_item_opening_stock_rate_mandatory_message)
                                    return false
                                }
                                // Batch takes precedence: when batch is ticked, serial and storage
                                // checks are not run for this row.
                                if (getTrackingBinding()?.batchCheck?.isChecked() == true) {
                                    if (TrackingHelper.validateGalleLia(
                                            getMActivity(),
                                            openingStockS.toDoubleOrNull(),
                                            getPresenter().getWarehouseLocations()?.getOrNull(pos)?.getBatches(),
                                            isStorageLocationSelected(
                                                getPresenter().getWarehouseLocations()?.getOrNull(pos)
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

                                } else if (getTrackingBinding()?.serialCheck?.isChecked() == true) {
                                    val baseActivity = getMActivity()
                                    val openingStock = openingStockS.toDoubleOrNull()
                                    val serialNumbersCount =
                                        getPresenter().getWarehouseLocations()?.getOrNull(pos)?.serialNumbers?.size
                                    var isSerialValid = false
                                    // When advanced tracking is optional, the stock truncated to
                                    // Int must be at least the serial count. For example, stock
                                    // 5.7 becomes 5, so 5 serials pass and 6 fail. Missing or
                                    // invalid stock counts as 0, so any selected serial fails
                                    // while none passes.
                                    if (TrackingHelper.advancedTrackingOptional) {
                                        val validStock =
                                            if (openingStock != null && StringUtils.isValidNumber(openingStock, false)) openingStock.toInt() else 0
                                        if (validStock >= (serialNumbersCount ?: 0)) {
                                            isSerialValid = true
                                        } else {
                                            val dialog = p2_2.d(
                                                baseActivity,
                                                baseActivity.getString(R.string.zb_high_count_serial_selection_error)
                                            )
                                            a_2.f(dialog, -1, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                                            try {
                                                dialog.show()
                                            } catch (e: WindowManager.BadTokenException) {
                                            }
                                        }
                                    } else {
                                        // Otherwise serials are required, and their count must
                                        // equal the truncated stock: 3.9 with 3 serials passes, 4
                                        // serials fails.
                                        if (serialNumbersCount == null || serialNumbersCount == 0) {
                                            val dialog = p2_2.d(
                                                baseActivity,
                                                baseActivity.getString(R.string.zb_enter_serial_info_message)
                                            )
                                            a_2.f(dialog, -1, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                                            try {
                                                dialog.show()
                                            } catch (e: WindowManager.BadTokenException) {
                                            }
                                        } else if (openingStock != null && openingStock.toInt() == serialNumbersCount) {
                                            isSerialValid = true
                                        } else {
                                            val dialog = p2_2.d(
                                                baseActivity,
                                                baseActivity.getString(R.string.lineitem_serialize_error_mismatch_quantity)
                                            )
                                            a_2.f(dialog, -1, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                                            try {
                                                dialog.show()
                                            } catch (e: WindowManager.BadTokenException) {
                                            }
                                        }
                                    }

                                    // Each failing serial branch has already shown its dialog;
                                    // this only scrolls the row into view.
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
                                    // Storage quantities are compared with the opening stock only
                                    // when validateWarehouseSpinner accepts the row.
                                    val storageSum = TrackingHelper.sumStorageQuantity(
                                        "items",
                                        getPresenter().getWarehouseLocations()?.getOrNull(pos)?.getStorages()
                                    )
                                    if (validateWarehouseSpinner(locationRow) && !TrackingHelper.validateStorageQuantity(
                                            getMActivity(), openingStockS.toDoubleOrNull(), storageSum, null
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
                            // Each warehouse position may be chosen in only one row. For example,
                            // rows selecting 2, 3, 2 fail at the third row. This runs even when
                            // that row's opening stock is not a valid number.
                            if (selectedLocationIndices.contains(warehouseIndex)) {
                                val duplicateBinding = getWarehouseBinding()
                                if (duplicateBinding != null) {
                                    val warehouseError = duplicateBinding.warehouseError
                                    val context: Context = getMActivity()
                                    // isLocationsEnabled is filled on first use and reused
                                    // afterwards.
                                    if (LocationIdHelper.isLocationsEnabled == null) {
                                        LocationIdHelper.isLocationsEnabled = a_2.c(InvoiceUtil.appContext)
                                    }
                                    // Label depends on whether locations replace warehouses
                                    val locationLabel = if (LocationIdHelper.isLocationsEnabled ?: false) {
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
                    // Cleared only after every row passes, so an earlier duplicate error stays
                    // visible until then.
                    getWarehouseBinding()?.warehouseError?.setVisibility(View.GONE)
                }
            }
        }

        // An exemption is required whenever its layout is visible.
        if (exemptionLayout?.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(exemptionField?.getText())) {
                exemptionField?.requestFocusFromTouch()
                exemptionField?.error =
                    getString(R.string.zb_exemption_mandatory_message)
                return false
            }
        }

        // A null handler is treated as passing.
        if (customFieldsHandler?.validateMandatoryFields() == false) {
            return false
        }

        val attributes = getPresenter().getItemDetails()?.getAttributes()
        if (attributes != null) {
            val attributeCount = attributes.size
            for (i in 0..<attributeCount) {
                // Attribute rows are looked up by view id equal to their index 0..size-1. If a row
                // is not found, the text is null, isEmpty treats it as empty, and validation fails
                // with nothing focused.
                val mandatoryView = binding?.contentLayout?.findViewById<LinearLayout>(i)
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

        // run keeps code, item and regex scoped to this check.
        run {
            val code = getPresenter().getItemCode()
            if (code.isSupported()) {
                val item = getPresenter().getItemDetails()
                val value = item?.getItemCodeValue(code.valueNode)

                // The mandatory check comes before the regex, so a blank mandatory value reports
                // "select" rather than "invalid".
                if (code.isMandatory() && value.isNullOrBlank()) {
                    binding?.footerBinding?.codeField?.requestFocus()
                    binding?.footerBinding?.codeField?.error =
                        getString(R.string.select_a_choice, code.fieldName ?: "")
                    return false
                }
                val regex = code.regex
                // The regex is applied only when both the value and the pattern have text, and
                // Regex.matches must match the whole value.
                if (StringUtils.hasText(value) && StringUtils.hasText(regex) && !Regex(regex!!).matches(value!!)) {
                    binding?.footerBinding?.codeField?.requestFocus()
                    binding?.footerBinding?.codeField?.error =
                        getString(R.string.zb_enter_valid_value, code.fieldName ?: "")
                    return false
                }
            }
        }

        // Export details take precedence: when they are enabled, the tax category is never
        // checked.
        if (getPresenter().isExportDetailsEnabled()) {
            // length == 0 is false for a null binding, so a missing field passes.
            if (binding?.paymentBinding?.packagingField?.getText()?.length == 0) {
                binding?.paymentBinding?.packagingField?.requestFocus()
                binding?.paymentBinding?.packagingField?.error =
                    getString(R.string.select_a_choice, getString(R.string.packaging_unit))
                return false
            }

            if (binding?.paymentBinding?.classificationField?.getText()?.length == 0) {
                binding?.paymentBinding?.classificationField?.requestFocus()
                binding?.paymentBinding?.classificationField?.error =
                    getString(
                        R.string.select_a_choice,
                        getString(R.string.item_classification_code)
                    )
                return false
            }

            if (binding?.paymentBinding?.originField?.getText()?.length == 0) {
                binding?.paymentBinding?.originField?.requestFocus()
                binding?.paymentBinding?.originField?.error =
                    getString(R.string.select_a_choice, getString(R.string.origin_country))
                return false
            }
        } else if (getPresenter().isTaxCategoryApplicable() && AppUtils.isTaxCategoryEnabled(getPresenter().mSharedPreference)) {
            // A blank tax category is reported with a dialog rather than a field error.
            if (getTaxCategoryBinding()?.categoryField?.getText()?.toString().isNullOrBlank()) {
                val baseActivity = getMActivity()
                val dialog = p2_2.d(baseActivity, baseActivity.getString(R.string.zb_select_tax_category))
                a_2.f(dialog, -1, baseActivity.getString(R.string.zohoinvoice_android_common_ok))
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
                return false
            }
        }
        return true
    }

}
