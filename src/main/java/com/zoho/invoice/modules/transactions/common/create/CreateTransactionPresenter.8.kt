package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.model.transaction.ItemTaxDetails
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import kotlin.Lazy
import kotlin.Pair

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(),
    CreateTransactionContract, ApiResponseListener {
    val mModuleName: String?
    val mContactType: String?
    val mDocumentSubType: String?
    var mTransactionDetails: Details? = null
    val mSource: String?
    var mIsDraft: Boolean = false
    val mReferenceID: String?
    var mEntityFieldList: ArrayList<EntityFields>? = null
    var mAppliedBillIds: ArrayList<String>? = null
    var isSales = true
    val mEntityType: String
    val transactionSettingsLazy: Lazy<TransactionSettings?>
    val versionLazy: Lazy<Version>

    fun getTransactionDetails(): Details? {
        return mTransactionDetails
    }

    fun isBillOfSupply(): Boolean {
        return (mModuleName == "invoices" || mModuleName == "recurring_invoices") && mDocumentSubType == "bill_of_supply"
    }

    fun applyTaxDetails(
        itemTaxDetails: ItemTaxDetails,
        modifyAllItems: Boolean,
        cacheSelectedGccTaxType: Boolean,
        onTaxFetchSuccess: Boolean,
        rewriteShippingDetails: Boolean
    ) {
        mTransactionDetails?.defaultTaxID = itemTaxDetails.default_tax_id
        // && binds tighter than ||, so this runs for Kenya purchases regardless of
        // isTaxSettingEnabled, and for Bahrain purchases only when it is enabled.
        if ((version == Version.kenya || (version == Version.bahrain) && isTaxSettingEnabled) && !isSales) {
            mTransactionDetails?.defaultPurchaseTaxID =
                itemTaxDetails.default_purchase_tax_id
            // A purchase exemption code that StringUtils rejects falls back to the sales default
            // exemption code.
            mTransactionDetails?.defaultPurchaseTaxExemptionCode =
                if (StringUtils.isValidString(itemTaxDetails.default_purchase_tax_exemption_code)) itemTaxDetails.default_purchase_tax_exemption_code else itemTaxDetails.default_tax_exemption_code
        } else if (version == Version.canada) {
            // The also block runs only on the purchase branch, so defaultPurchaseTaxID is set only
            // when isSales is false.
            mTransactionDetails?.defaultPurchaseTaxExemptionCode =
                if (isSales) itemTaxDetails.default_tax_exemption_code else itemTaxDetails.default_purchase_tax_exemption_code.also {
                    mTransactionDetails?.defaultPurchaseTaxID = itemTaxDetails.default_purchase_tax_id
                }
        } else if (version == Version.southafrica && !isSales) {
            mTransactionDetails?.defaultPurchaseTaxID = itemTaxDetails.default_purchase_tax_id
        }
        mTransactionDetails?.productLineItems?.let {
            // When modifyAllItems is false or there are no line items, nothing below runs,
            // including the onDataLoaded callback.
            if (modifyAllItems && it.isNotEmpty()) {
                if (isTaxAutomationSupported()) {
                    // With tax automation, entries are matched to lines by position (order ==
                    // index), not by item_id.
                    it.forEachIndexed { index, lineItem ->
                        val lineItemDetails =
                            itemTaxDetails.item_taxes?.find { itemDetails -> itemDetails.order == index }
                        // A line with no entry at its index gets a blank tax id and exemption plus
                        // the default type and percentage.
                        if (lineItemDetails == null) {
                            val taxInfo = TaxInformation()
                            taxInfo.id = ""
                            taxInfo.defaultTaxExemptionId = ""
                            taxInfo.defaultTaxExemptionCode = ""
                            taxInfo.type = itemTaxDetails.default_tax_type
                            taxInfo.percentage = itemTaxDetails.default_tax_percentage
                            taxInfo.isTaxFetchSuccess = itemTaxDetails.isTaxFetchSuccess
                            taxInfo.taxFetchErrorMessages = itemTaxDetails.taxFetchErrorMessages
                            lineItem.taxInformation = taxInfo
                            lineItem.tax_id = ""
                            lineItem.tax_exemption_code = ""
                            lineItem.tax_type = itemTaxDetails.default_tax_type
                            lineItem.tax_percentage = itemTaxDetails.default_tax_percentage
                        } else {
                            // taxInformation is rebuilt only when the entry carries one; otherwise
                            // the line keeps its previous taxInformation.
                            lineItemDetails.taxInformation?.let {
                                val taxInformation = TaxInformation()
                                taxInformation.id = lineItemDetails.tax_id
                                taxInformation.defaultTaxExemptionId = lineItemDetails.tax_exemption_id
                                taxInformation.defaultTaxExemptionCode = lineItemDetails.tax_exemption_code
                                taxInformation.type = lineItemDetails.tax_type
                                taxInformation.percentage = lineItemDetails.tax_percentage
                                taxInformation.isTaxFetchSuccess = itemTaxDetails.isTaxFetchSuccess
                                taxInformation.taxFetchErrorMessages = itemTaxDetails.taxFetchErrorMessages
                                lineItem.taxInformation = taxInformation
                            }
                            lineItem.tax_id = if (isSales.not()) lineItemDetails.purchase_tax_id else lineItemDetails.tax_id
                            // The entry's own exemption code wins. For purchases a null code falls
                            // back to the purchase default; for sales it stays null.
                            lineItem.tax_exemption_code = lineItemDetails.tax_exemption_code ?: if (isSales.not()) lineItemDetails.default_purchase_tax_exemption_code else lineItemDetails.tax_exemption_code
                            lineItem.tax_type = lineItemDetails.tax_type
                            lineItem.tax_percentage = lineItemDetails.tax_percentage
                            lineItem.taxExemptionCertificateNo = lineItemDetails.taxExemptionCertificateNo
                            // This clears fields on the caller's itemTaxDetails entry after the
                            // line has been copied, so the line's tax_id is unaffected.
                            val reverseCharge = getReverseChargeConfiguration(true)
                            if (reverseCharge?.isReverseChargeRequired == true && isSales.not()) {
                                lineItemDetails.purchase_tax_id = ""
                                lineItemDetails.default_purchase_tax_exemption_id = ""
                                lineItemDetails.default_purchase_tax_exemption_code = ""
                            }
                        }
                    }
                    // Shipping tax fields are rewritten only on the automation path.
                    if (rewriteShippingDetails) {
                        mTransactionDetails?.shipping_charge_tax_id = itemTaxDetails.shippingChargeTaxId
                        mTransactionDetails?.shipping_charge_tax_name = itemTaxDetails.shippingChargeTaxName
                        mTransactionDetails?.shipping_charge_tax_exemption_code = itemTaxDetails.shippingChargeTaxExemptionCode
                    }
                } else {
                    it.forEach { lineItem ->
                        val lineItemDetails =
                            itemTaxDetails.item_taxes?.find { itemDetails -> itemDetails.item_id == lineItem.item_id }
                        lineItemDetails?.also {
                            // A matched line with a non-blank item_id returns early. Unmatched
                            // lines, or matched ones with a blank item_id, fall through to the
                            // defaults below.
                            if (!lineItem.item_id.isNullOrBlank()) {
                                if (isSales) {
                                    lineItem.tax_id = it.tax_id
                                    lineItem.tax_name = it.tax_name
                                    lineItem.tax_percentage = it.tax_percentage
                                    lineItem.tax_type = it.tax_type
                                    lineItem.tax_exemption_code = it.tax_exemption_code
                                    // Sales sets isReverseChargeApplied, while the purchase path
                                    // below sets isReverseChargeApplicable.
                                    lineItem.isReverseChargeApplied = it.isReverseChargeApplicable
                                    return@forEach
                                }
                                lineItem.tax_id = it.purchase_tax_id
                                lineItem.tax_name = it.purchase_tax_name
                                lineItem.tax_percentage = it.purchase_tax_percentage
                                lineItem.tax_type = it.purchase_tax_type
                                lineItem.tax_exemption_id = it.default_purchase_tax_exemption_id
                                lineItem.tax_exemption_code = it.default_purchase_tax_exemption_code
                                lineItem.isReverseChargeApplicable = it.isReverseChargeApplicable

                                return@forEach
                            }
                        }
                        // Only Kenya purchases use the purchase defaults. Every other case,
                        // including other purchases, uses the sales defaults. tax_type is always
                        // the sales default type.
                        if (version == Version.kenya && !isSales) {
                            lineItem.tax_exemption_id = itemTaxDetails.default_purchase_tax_exemption_id
                            lineItem.tax_name = itemTaxDetails.default_purchase_tax_name
                            lineItem.tax_percentage = itemTaxDetails.default_purchase_tax_percentage
                            lineItem.tax_id = itemTaxDetails.default_purchase_tax_id
                        } else {
                            lineItem.tax_exemption_id = itemTaxDetails.default_tax_exemption_id
                            lineItem.tax_name = itemTaxDetails.default_tax_name
                            lineItem.tax_percentage = itemTaxDetails.default_tax_percentage
                            lineItem.tax_id = itemTaxDetails.default_tax_id
                        }
                        lineItem.tax_type = itemTaxDetails.default_tax_type
                    }

                }

                if (onTaxFetchSuccess) {
                    mTransactionDetails
                        ?.productLineItems?.forEach {
                        // tempTaxId keeps the first cached value and is set only when empty, so
                        // repeated fetches don't overwrite it with an already cleared tax_id.
                        if (cacheSelectedGccTaxType) {
                            it.tempTaxId = if(TextUtils.isEmpty(it.tempTaxId)) it.tax_id else it.tempTaxId
                            it.tax_id = ""
                        } else {
                            it.tempTaxId = ""
                            // Outside caching, tax_id is cleared only for the three GCC tax
                            // treatments and kept for all others.
                            it.tax_id = if (mTransactionDetails?.tax_treatment == "gcc_vat_registered" ||
                                mTransactionDetails?.tax_treatment == "gcc_vat_not_registered" ||
                                mTransactionDetails?.tax_treatment == "non_gcc"
                            ) "" else it.tax_id
                        }
                    }
                }

                mView?.onDataLoaded()
            }
        }
    }


    fun getDiscountType(): String? {
        // An empty transaction-level discount type falls back to the settings value.
        val discountType = if (mTransactionDetails?.discount_type.isNullOrEmpty()) {
            getTransactionSettings()?.discount_type
        } else {
            mTransactionDetails?.discount_type
        }

        return if (isSales) {
            discountType
        } else {
            // Purchases never return a blank type; they default to "entity_level".
            discountType.takeIf { it.isNullOrBlank().not() } ?: "entity_level"
        }
    }

    fun hasBillItemIds(): Boolean {
        // True only for invoices with bill linking enabled and at least one line carrying a valid
        // bill_item_id. It stops at the first such line.
        if (mModuleName == "invoices" && PreferenceUtil.isBillLinkingEnabled(
                mSharedPreference
            )
        ) {
            mTransactionDetails?.productLineItems?.forEach {
                if (StringUtils.isValidString(it.bill_item_id)) {
                    return true
                }
            }
        }
        return false
    }


    fun clearPendingTaxUpdate() {
        // Does nothing unless mIsDraft is set. The flag is reset before the view switches out of
        // edit mode.
        if (mIsDraft) {
            mIsDraft = false
            mView?.setEditMode(editMode = false, shouldSave = true)
        }
    }

    /** Returns list of options for discount types. */
    fun getDiscountTypeOptions(): List<Pair<Int, String>> {
        val discountTypeOptions = ArrayList<Pair<Int, String>>()
        // Sales get an empty list. Purchases get entity and item level, plus multi discount when
        // that preference is on.
        if (isSales.not()) {
            discountTypeOptions.add(
                Pair(
                    R.string.discount_type_transaction_level,
                    "entity_level"
                )
            )
            discountTypeOptions.add(
                Pair(
                    R.string.discount_type_line_item_level,
                    "item_level"
                )
            )
            if (mSharedPreference.getBoolean("is_multi_discount_enabled", false)) {
                discountTypeOptions.add(
                    Pair(
                        R.string.zb_multi_discount,
                        "multi_discount"
                    )
                )
            }
        }
        return discountTypeOptions
    }

    fun isUkTaxEnabled(): Boolean {
        return (version == Version.uk && PreferenceUtil.isUkTaxPrefEnabled(mSharedPreference))
    }

    fun resetLineItemTaxes() {
        // Branches on the ordinal of the Version constant
        when (version.ordinal) {
            6 -> {
                mTransactionDetails?.productLineItems?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    it.tax_exemption_code = ""
                    it.gst_treatment_code = ""
                }
            }
            3 -> {
                mTransactionDetails?.productLineItems?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    // This branch keeps tax_exemption_code and clears tax_exemption_id only for
                    // purchases.
                    if (!isSales) {
                        it.tax_exemption_id = ""
                    }
                }
            }
            8, 9, 10, 11, 12, 13 -> {
                mTransactionDetails?.productLineItems?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    it.tax_exemption_code = ""
                }
            }

            else -> {
                mTransactionDetails?.productLineItems?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    if (!isSales && isTaxAutomationSupported()) {
                        it.tax_exemption_id = ""
                        it.tax_exemption_code = ""
                    }
                    // Only this branch resets isReverseChargeApplied; the numbered branches leave
                    // it as it was.
                    it.isReverseChargeApplied = false
                }
            }
        }
    }

}
