package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.util.HashMap

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), CreateTransactionContract,
    ApiResponseListener {

    val isSupplyDateActive: Boolean
        get() {
            // Applies only to new invoices or credit notes. Returns false when the supply_date
            // field is absent.
            return (isNewInvoice() || moduleName == "credit_notes") && (getEntityFields()?.find { it.field_name == "supply_date" }?.is_active
                ?: false)
        }

    val taxInfoHandler: TaxInfoHandler
        get() {
            // Created lazily on first access
            if (mTaxInfoHandler == null) {
                mTaxInfoHandler = TaxInfoHandler(database.taxInfoDao)
            }
            return mTaxInfoHandler!!
        }

    val isShippingChargeTaxEnabled: Boolean
        get() {
            return isSales && mSharedPreference.getBoolean(
                "is_shipping_charge_tax_enabled",
                false
            ) && isShippingChargeTaxAllowed()
        }

    val isTransactionDateActive: Boolean
        get() {
            // Bills check txn_value_date; every other module checks txn_posting_date.
            return (getEntityFields()?.find { it.field_name == if (moduleName == "bills") "txn_value_date" else "txn_posting_date" }?.is_active
                ?: false)
        }

    fun buildRequestParams(
        isEntityDateRequired: Boolean,
        isReverseChargeApplied: Boolean
    ): HashMap<String, String?> {
        val requestParams = HashMap<String, String?>()

        // The first matching branch wins. The tax automation branch runs when a contact is set, or
        // for sales receipts even without one.
        if (isTaxAutomationSupported() && (StringUtils.isNotEmpty(
                transactionDetails?.contact_id
            ) || moduleName == "sales_receipt")
        ) {
            transactionDetails?.let {
                it.contact_id?.let {
                    requestParams["contact_id"] = it
                }

                // Address details come from the shipping address when it is in use, otherwise from
                // the billing address. Each key is added only when its value is non-null.
                val address =
                    if (isShippingAddressUsed()) it.shipping_address else it.billing_address
                address?.let {
                    it.address_id?.let {
                        requestParams["address_id"] = it
                    }

                    it.countryId?.let {
                        requestParams["country_code"] = it
                    }

                    it.stateCode?.let {
                        requestParams["state_code"] = it
                    }
                }

                if (isEntityDateRequired)
                    requestParams["entity_date"] = it.date

                // sales_or_purchase_type is sent only for domestic addresses with a place of
                // supply, when reverse charge is supported, or for sales receipts.
                if ((isDomesticAddress(false) && StringUtils.isNotEmpty(getPlaceOfSupplyValue())) || getReverseChargeConfiguration(
                        false
                    )?.isReverseChargeSupported == true || moduleName == "sales_receipt"
                ) {
                    if (!requestParams.containsKey("sales_or_purchase_type"))
                        requestParams["sales_or_purchase_type"] =
                            if (isSales) "sales" else "purchases"
                }

                if (isReverseChargeApplied)
                    requestParams["is_reverse_charge_applied"] = "true"

                if (PreferenceUtil.isTaxAutomationEnabled(mSharedPreference) && isTaxAutomationSupported()) {
                    val locationId = mView?.getLocationDetails()?.location_id
                    if (locationId != null && StringUtils.isNotEmpty(locationId)) {
                        requestParams["location_id"] = mView?.getLocationDetails()?.location_id
                    }
                }
                if (isTaxInclusiveEnabled() && moduleName == "credit_notes") {
                    it.invoice_id?.let {
                        requestParams["invoice_id"] = it
                    }

                }
            }
        } else if (isTaxTreatmentRelevant() && StringUtils.isNotEmpty(transactionDetails?.contact_id)) {

            requestParams["contact_id"] = transactionDetails?.contact_id

            // Kenya and Bahrain credit notes send tax_treatment even when it is null or empty.
            // South Africa sends it only when it is non-empty.
            if ((getVersion() == Version.kenya || getVersion() == Version.bahrain) && isCreditNoteFlow) {
                requestParams["tax_treatment"] = transactionDetails?.tax_treatment
            } else if (getVersion() == Version.southafrica && isCreditNoteFlow) {
                if (StringUtils.isNotEmpty(transactionDetails?.tax_treatment))
                    requestParams["tax_treatment"] = transactionDetails?.tax_treatment
            }

            if (getVersion() == Version.germany) {
                // Germany always sends country_code. It holds place_of_contact only for sales
                // credit notes with eu_vat_not_registered treatment, and an empty string
                // otherwise.
                val countryCode: String? =
                    if (isCreditNoteFlow && isSales && transactionDetails?.tax_treatment == "eu_vat_not_registered") contactDetails?.place_of_contact
                    else ""
                requestParams["country_code"] = countryCode
            } else if (getVersion() == Version.bahrain) {
                if (!isSales) {
                    // For Bahrain purchases, the stored default place of supply replaces the
                    // transaction's value when isUaeEmiratesExceeded() is true.
                    val defaultPOS =
                        if (isUaeEmiratesExceeded()) PreferenceUtil.getDefaultPlaceOfSupply(
                            mSharedPreference
                        ) else transactionDetails?.place_of_supply
                    requestParams["place_of_supply"] = defaultPOS
                } else if (transactionDetails?.tax_treatment != "non_gcc") {
                    requestParams["place_of_supply"] = transactionDetails?.place_of_supply
                }
            } else {
                // Shipping country and state are preferred, except for retainer invoices.
                // state_code is taken from the shipping address only when its country is present.
                // Otherwise billing country and state are each added independently.
                if (moduleName != "retainer_invoices" && !transactionDetails?.shipping_address?.countryId.isNullOrBlank()) {
                    val countryCode: String? = transactionDetails?.shipping_address?.countryId
                    requestParams["country_code"] = countryCode
                    if (StringUtils.isNotEmpty(transactionDetails?.shipping_address?.stateCode)) {
                        val stateCode: String? = transactionDetails?.shipping_address?.stateCode
                        requestParams["state_code"] = stateCode
                    }
                } else {
                    if (StringUtils.isNotEmpty(transactionDetails?.billing_address?.countryId)) {
                        val countryCode = transactionDetails?.billing_address?.countryId
                        requestParams["country_code"] = countryCode
                    }
                    if (StringUtils.isNotEmpty(transactionDetails?.billing_address?.stateCode)) {
                        val stateCode = transactionDetails?.billing_address?.stateCode
                        requestParams["state_code"] = stateCode
                    }
                }
            }
        } else if ((getVersion() == Version.global_moss || getVersion() == Version.global) && isCreditNoteFlow && StringUtils.isNotEmpty(
                transactionDetails?.contact_id
            )
        ) {
            // Global editions send only contact_id, and only for credit notes.
            requestParams["contact_id"] = transactionDetails?.contact_id
        }
        return requestParams
    }

    val isSalesFeatureEnabled: Boolean
        get() {
            return (featureEnabled && isSales && moduleName != "retainer_invoices")
        }

    val isNotRecurringOrExpenseOrBill: Boolean
        get() {
            return sourceModule != "recurring_invoices" && sourceModule != "expenses" && sourceModule != "bills" && !isVellaTor()
        }

    fun getRequestParamsString(): String {
        var requestParamsString = ""
        // HashMap iteration order is unspecified, so pair order may vary. Each pair gets a leading
        // "&" and a null value renders as the text "null". For example, {contact_id=5} gives
        // "&contact_id=5", and an empty map gives "".
        for ((key, value) in buildRequestParams(false, false)) {
            requestParamsString += "&$key=$value"
        }
        return requestParamsString
    }

    val isSupplyDateMandatory: Boolean
        get() {
            return getEntityFields()?.find { it.field_name == "supply_date" }?.is_mandatory
                ?: false
        }

    /**
     * Sets the indirect tds tax of the first line item that has one on the transaction.
     * @return tax name.
     */
    fun applyIndirectTdsTax(): String {
        val lineItem = transactionDetails?.productLineItems?.firstOrNull { StringUtils.isNotEmpty(it.indirectTDSTaxId) }
        // If a line item matches, its id is non-empty. A null name would then render as the text
        // "null" through the template.
        val taxId = if (lineItem != null) "${lineItem.indirectTDSTaxId}" else ""
        val taxName = if (lineItem != null) "${lineItem.indirectTDSTaxName}" else ""
        // When no line item has an indirect TDS tax id, the transaction's id is left unchanged and
        // "" is returned.
        if (StringUtils.isNotEmpty(taxId))
            transactionDetails?.indirectTDSTaxId = taxId
        return if (StringUtils.isNotEmpty(taxId)) taxName else ""
    }

    /**
     * @param taxTreatment tax treatment value
     * @return formatted tax treatment
     */
    fun getTaxTreatmentFormatted(taxTreatment: String): String? {
        // Returns null when no stored treatment matches or the stored data is not an ArrayList.
        val taxTreatments = (mDataBaseAccessor.getObjectArrayFromDB("tax_treatments") as? ArrayList<TaxTreatments>)?.firstOrNull { it.value == taxTreatment }
        return taxTreatments?.value_formatted
    }

    val isTcsEnabledForEntity: Boolean
        get() {
            // TCS applies only to the India edition and the listed modules.
            val isTcsEnabled = getVersion() == Version.india && mSharedPreference.getBoolean("is_tcs_enabled", false) &&
                    (moduleName == "bills" || moduleName == "invoices" || moduleName == "estimates" || moduleName == "credit_notes" || moduleName == "purchase_order")
            return isTcsEnabled
        }
}
