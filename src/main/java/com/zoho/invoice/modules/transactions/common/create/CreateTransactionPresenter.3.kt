package com.zoho.invoice.modules.transactions.common.create

import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import util.InvoiceFeatureAccess
import kotlin.reflect.KClass

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), CreateTransactionContract, ApiResponseListener {
    var salesPersons: ArrayList<SalesPerson>? = null
    var merchants: ArrayList<Merchant>? = null
    val versionLazy: Lazy<Version>
    var transactionDetails: Details? = null
    val moduleName = arguments.getString("module")
    var contactDetails: ContactDetails? = null
    var isSales: Boolean = arguments.getBoolean(TransactionFragment.IS_SALES)
    var notes = arguments.getString("notes")
    var paymentTerms: ArrayList<PaymentTerm>? = null
    val referenceId2 = arguments.getString(TransactionUtil.REFERENCE_ID_2)
    val isMessageHidden = arguments.getBoolean("isMessageHidden")
    var commonDetails: ArrayList<CommonDetails>? = null
    var taxes: ArrayList<Tax>? = null
    var bankAccounts: ArrayList<BankAccount>? = null
    var billingAddress: String? = arguments.getString(TransactionUtil.BILLING_ADDRESS)
    var shippingAddress: String? = arguments.getString(TransactionUtil.SHIPPING_ADDRESS)
    var emirates: ArrayList<Emirates>? = null
    val isKitPartialReturn = arguments.getBoolean("isKitPartialReturn")
    var isCreditNoteFlow: Boolean = false
    val entityType = arguments.getString("entity_type")
    val documentSubType: String?

    fun getDefaultSupplyDateMode() : String? {
        val arrayList = getSupplyDateModes()

        // When exactly one mode is offered, it becomes the default even if the transaction stores
        // a different mode.
        return if (arrayList.size == 1) {
            arrayList[0].second
        } else {
            // With no stored mode, the mode is inferred from the dates already filled in. Both
            // service dates are needed for "service_period", then a supply date gives
            // "supply_date", and otherwise "none".
            if (transactionDetails?.supply_date_mode.isNullOrBlank()) {
                if (StringUtils.hasValue(transactionDetails?.service_start_date) && StringUtils.hasValue(transactionDetails?.service_end_date)) {
                    "service_period"
                } else if (StringUtils.hasValue(transactionDetails?.supply_date)) {
                    "supply_date"
                } else {
                    "none"
                }
            } else {
                transactionDetails?.supply_date_mode
            }
        }
    }

    /**
     * shouldReverse picks whether the check is for required or for not required. Both cases also
     * need support in the config. Sales orders, receipts and retainer invoices are always false,
     * and so is a missing config.
     */
    fun isReverseChargeApplicable(isSales: Boolean, shouldReverse: Boolean): Boolean {
        val config = getReverseChargeConfiguration(isSales)
        return config?.let {
            (if (shouldReverse) it.isReverseChargeRequired else !it.isReverseChargeRequired)
                    && it.isReverseChargeSupported && !isSalesOrReceipt() && moduleName != "retainer_invoices"
        } ?: false
    }

    fun isPartialExemptionApplicable(): Boolean {
        val sharedPreferences = mSharedPreference
        val defaultValue = false
        // The preference is read according to the type it is stored as
        val preferenceType: KClass<*> = Boolean::class
        val isPartialExemptionEnabled: Boolean = when (preferenceType) {
            String::class -> sharedPreferences.getString("is_partial_exemption_enabled", "") as Boolean
            Int::class -> sharedPreferences.getInt("is_partial_exemption_enabled", -1) as Boolean
            Boolean::class -> sharedPreferences.getBoolean("is_partial_exemption_enabled", false)
            Float::class -> sharedPreferences.getFloat("is_partial_exemption_enabled", -1.0f) as Boolean
            Long::class -> sharedPreferences.getLong("is_partial_exemption_enabled", -1L) as Boolean
            Set::class -> sharedPreferences.getStringSet("is_partial_exemption_enabled", (defaultValue as? Set<String>) ?: emptySet()) as Boolean
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // A transaction that already has partial exemption applied is still checked when the
        // organisation flag is off.
        val isPartialExemptionApplied = transactionDetails?.isPartialExemptionApplied ?: false

        return if (isPartialExemptionEnabled || isPartialExemptionApplied) {
            val entitySupportPartialExempt =
                when (moduleName) {
                    "credit_notes" -> mSharedPreference.getStringSet("supported_entities", setOf())?.contains("creditnote") ?: false
                    "bills" -> {
                        // Bills also need the contact's tax treatment in the restricted list. With
                        // no contact, null is looked up.
                        val treatmentSupport = mSharedPreference.getStringSet("bill_restricted_treatment", setOf())?.contains(contactDetails?.tax_treatment) ?: false
                        (mSharedPreference.getStringSet("supported_entities", setOf())?.contains("bill") ?: false) && treatmentSupport
                    }
                    "invoices" -> (mSharedPreference.getStringSet("supported_entities", setOf())?.contains("invoice") ?: false) && isNewInvoice()
                    "vendor_credits" -> {
                        val treatmentSupport = mSharedPreference.getStringSet("vendor_credit_restricted_treatment", setOf())?.contains(contactDetails?.tax_treatment) ?: false
                        (mSharedPreference.getStringSet("supported_entities", setOf())?.contains("vendor_credit") ?: false) && treatmentSupport
                    }
                    else -> false
                }

            // The entity check is combined with isSales, so bills and vendor credits pass only
            // when isSales is also set.
            isSales && entitySupportPartialExempt
        } else {
            false
        }
    }

    /**
     * Each pair is a string resource and a mode key. "none" is offered only when both modes are
     * enabled. With neither enabled the list is empty and the default comes from the transaction.
     */
    fun getSupplyDateModes(): List<Pair<Int, String>> {
        val label1 = R.string.zb_service_period
        val label2 = R.string.zohoinvoice_android_invoice_supply_date_label
        val isSupplyDateEnabled = isSupplyDateEnabled()
        val isServicePeriodEnabled = isServicePeriodEnabled()
        return mutableListOf<Pair<Int, String>>().apply {
            if (isSupplyDateEnabled && isServicePeriodEnabled) {
                add(R.string.zohoinvoice_android_common_none to "none")
                add(label2 to "supply_date")
                add(label1 to "service_period")
            } else if (isSupplyDateEnabled) {
                add(label2 to "supply_date")
            } else if (isServicePeriodEnabled) {
                add(label1 to "service_period")
            }
        }.toList()
    }

    fun isSalesPersonMandatory(): Boolean {
        // Both spellings of the field name are matched, and the first match is used.
        val salesPersonField = getEntityFields()?.firstOrNull { it.field_name == "sales_person_id" || it.field_name == "salesperson_id" }
        return salesPersonField?.is_active() == true && salesPersonField.is_mandatory()
    }

    fun canShowProperty(): Boolean {
        // Other modules never show the property field, whatever the permission.
        return if (moduleName in listOf("invoices", "credit_notes", "bills")) {
            InvoiceFeatureAccess.hasDeletePermission(InvoiceUtil.getAppContext(), "property")
        } else {
            false
        }
    }

    /**
     * The result is loaded once and cached. A null result is queried again on the next call.
     */
    fun getTdsTaxes(): ArrayList<Tax>? {
        if (taxes == null) {
            taxes = mDataBaseAccessor.getObjectArrayFromDB("tds_taxes", null, null, null, null, notes)
        }
        return taxes
    }

    /**
     * Missing or empty line items count as supported. Otherwise every item's product_type must be
     * in the sales config's supported types, and a missing config makes any item unsupported.
     */
    fun areLineItemsReverseChargeSupported(): Boolean {
        return this.transactionDetails?.line_items?.let {
            if (it.isNotEmpty()) {
                val supportedItemTypes = getReverseChargeConfiguration(true)?.supportedItemTypes
                it.all { lineItem -> supportedItemTypes?.contains(lineItem.product_type) ?: false }
            } else {
                true
            }
        } ?: true
    }

    /**
     * A transaction that already has a salesperson shows the field even if the field is inactive.
     * The late_fee subtype always hides it.
     */
    fun canShowSalesPerson(): Boolean {
        return if (StringUtils.hasValue(transactionDetails?.salesperson_id).not()) {
            val salesPersonField = getEntityFields()?.firstOrNull { it.field_name == "sales_person_id" || it.field_name == "salesperson_id" } ?: return false
            salesPersonField.is_active()
        } else {
            true
        }.let {
            if (it) documentSubType != "late_fee" else false
        }
    }

    fun getTaxAutomationAddressPreference(): String {
        // A blank value on the transaction falls back to the organisation preference.
        return transactionDetails?.taxAutomationAddressPreference?.takeIf { StringUtils.hasValue(it) }
            ?: PreferenceUtil.getTaxAutomationAddressPreference(mSharedPreference)
    }

    fun isServicePeriodMandatory(): Boolean {
        // The first field found under either name decides, so the result depends on field order.
        val serviceStartDateField = getEntityFields()?.firstOrNull { it.field_name == "service_start_date" || it.field_name == "service_end_date" }
        return serviceStartDateField?.is_mandatory() == true
    }

    fun isServicePeriodEnabled() : Boolean {
        // Only new invoices and credit notes qualify, and both the start and end date fields must
        // be active.
        if (isNewInvoice() || moduleName == "credit_notes") {
            val serviceStartDateField = getEntityFields()?.firstOrNull { it.field_name == "service_start_date" }
            if (serviceStartDateField?.is_active() == true) {
                val serviceEndDateField = getEntityFields()?.firstOrNull { it.field_name == "service_end_date" }
                return serviceEndDateField?.is_active() == true
            }
        }
        return false
    }

    fun getTaxAutomationModes(): Set<String> {
        val sharedPreferences = mSharedPreference
        val defaultValue: Set<String> = emptySet()
        // The preference is read according to the type it is stored as
        val preferenceType: KClass<*> = Set::class
        return when (preferenceType) {
            String::class -> sharedPreferences.getString("tax_automation_modes", (defaultValue as? String) ?: "") as Set<String>
            Int::class -> sharedPreferences.getInt("tax_automation_modes", (defaultValue as? Int) ?: -1) as Set<String>
            Boolean::class -> sharedPreferences.getBoolean("tax_automation_modes", (defaultValue as? Boolean) ?: false) as Set<String>
            Float::class -> sharedPreferences.getFloat("tax_automation_modes", (defaultValue as? Float) ?: -1.0f) as Set<String>
            Long::class -> sharedPreferences.getLong("tax_automation_modes", (defaultValue as? Long) ?: -1L) as Set<String>
            Set::class -> sharedPreferences.getStringSet("tax_automation_modes", (defaultValue as? Set<String>) ?: emptySet()) as Set<String>
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun isShippingChargeTaxApplicable(): Boolean {
        val isIndianOrg = getVersion() == Version.india
        // Purchase transactions always return false here.
        if (isSales) {
            val sharedPreferences = mSharedPreference
            // The preference is read according to the type it is stored as
            val preferenceType: KClass<*> = Boolean::class
            val isShippingChargeTaxEnabled: Boolean = when (preferenceType) {
                String::class -> sharedPreferences.getString("is_shipping_charge_tax_enabled", "") as Boolean
                Int::class -> sharedPreferences.getInt("is_shipping_charge_tax_enabled", -1) as Boolean
                Boolean::class -> sharedPreferences.getBoolean("is_shipping_charge_tax_enabled", false)
                Float::class -> sharedPreferences.getFloat("is_shipping_charge_tax_enabled", -1.0f) as Boolean
                Long::class -> sharedPreferences.getLong("is_shipping_charge_tax_enabled", -1L) as Boolean
                Set::class -> sharedPreferences.getStringSet("is_shipping_charge_tax_enabled", emptySet()) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            // The setting must be on and the version supported, with India also needing its own
            // shipping tax preference. It also needs an applicable shipping charge and the
            // credit-note flow, and delivery_challan is excluded.
            return isShippingChargeTaxEnabled
                    && (getVersion() == Version.uk || getVersion() == Version.global || getVersion() == Version.global_moss || getVersion() == Version.australia
                    || isIndianOrg && PreferenceUtil.isIndiaShippingChargeTaxSupported(mSharedPreference) || getVersion() == Version.germany) &&
                    (isShippingChargeApplicable() && isCreditNoteFlow && moduleName != "delivery_challan")
        }
        return false
    }

}
