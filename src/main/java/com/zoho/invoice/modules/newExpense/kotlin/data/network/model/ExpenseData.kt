/*
 * Holds one expense as it is read from and sent to the server, with Gson mapping each constructor
 * field to its JSON key. Besides the mapped fields, a set of internal flags in the class body
 * describes which parts of the expense form apply. They default to false and are not constructor
 * parameters, so copy(), equals() and hashCode() ignore them. toJSONString reads those flags to
 * decide which keys go into the request body, so they must be set before it is called. It also
 * clears taxId or reverseChargeTaxId on this object and on its line items as a side effect.
 */
package com.zoho.invoice.modules.newExpense.kotlin.data.network.model

import app.expense.state.CreateExpenseFeatures
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.hasText
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject
import telrifen.TelriFenJsonConverter

/**
 * Most string fields default to "" rather than null, so toJSONString sends them as empty strings
 * when unset. Only the nullable ones can drop out of the JSON.
 */
data class ExpenseData(
    @SerializedName("expense_id")
    val expenseId: String = "",
    @SerializedName("date")
    val date: String = "",
    @SerializedName("date_formatted")
    val dateFormatted: String = "",
    @SerializedName("paid_through_account_id")
    val paidThroughAccountId: String = "",
    @SerializedName("paid_through_account_name")
    val paidThroughAccountName: String = "",
    @SerializedName("currency_id")
    val currencyId: String = "",
    @SerializedName("location_id")
    val locationId: String = "",
    @SerializedName("location_name")
    val locationName: String = "",
    @SerializedName("employee_id")
    val employeeId: String = "",
    @SerializedName("exchange_rate")
    val exchangeRate: BigDecimal = BigDecimal.ONE,
    @SerializedName("vendor_id")
    val vendorId: String = "",
    @SerializedName("vendor_name")
    val vendorName: String = "",
    @SerializedName("customer_id")
    val customerId: String = "",
    @SerializedName("customer_name")
    val customerName: String = "",
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("project_id")
    val projectId: String = "",
    @SerializedName("project_name")
    val projectName: String = "",
    @SerializedName("is_billable")
    val isBillable: Boolean = false,
    @SerializedName("markup_percent")
    val markupPercent: String = "",
    @SerializedName("reference_number")
    val reference: String = "",
    @SerializedName("custom_fields")
    val customFields: ArrayList<CustomField> = arrayListOf(),
    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails> = arrayListOf(),
    @SerializedName("itc_eligibility")
    var itcEligibility: String? = null,
    @SerializedName("place_of_supply")
    val placeOfSupply: String? = null,
    @SerializedName("source_of_supply")
    val sourceOfSupply: String? = null,
    @SerializedName("source_of_supply_formatted")
    val sourceOfSupplyFormatted: String? = null,
    @SerializedName("destination_of_supply")
    val destinationOfSupply: String? = null,
    @SerializedName("destination_of_supply_state")
    val destinationOfSupplyFormatted: String? = null,
    @SerializedName("total")
    val total: BigDecimal = BigDecimal.ZERO,
    @SerializedName("sub_total")
    val subTotal: BigDecimal = BigDecimal.ZERO,
    @SerializedName("is_inclusive_tax")
    val isTaxInclusive: Boolean = false,
    @SerializedName("taxes")
    val taxes: List<TaxData> = listOf(),
    @SerializedName("tax_override_preference")
    val taxOverridePreference: String = "",
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("account_id")
    val expenseAccountId: String = "",
    @SerializedName("account_name")
    val expenseAccountName: String = "",
    @SerializedName("description")
    val notes: String = "",
    @SerializedName("tags")
    val telriFen: List<SelectedReportingTag> = listOf(),
    @SerializedName("tax_id")
    var taxId: String = "",
    @SerializedName("tax_name_formatted")
    val taxNameFormatted: String = "",
    @SerializedName("reverse_charge_tax_id")
    var reverseChargeTaxId: String = "",
    @SerializedName("reverse_charge_tax_name_formatted")
    val reverseChargeTaxNameFormatted: String = "",
    @SerializedName("is_reverse_charge_applied")
    val isReverseChargeApplied: Boolean = false,
    @SerializedName("tax_category_code")
    val taxCategoryCode: String? = null,
    @SerializedName("tax_category_name")
    val taxCategoryName: String? = null,
    @SerializedName("tax_exemption_code")
    val taxExemptionCode: String = "",
    @SerializedName("tax_exemption_id")
    val taxExemptionId: String = "",
    @SerializedName(value = "tax_treatment", alternate = ["gst_treatment"])
    val taxTreatment: String? = null,
    @SerializedName(value = "tax_treatment_formatted", alternate = ["gst_treatment_formatted"])
    val taxTreatmentFormatted: String? = null,
    @SerializedName(value = "tax_reg_no", alternate = ["gst_no"])
    val taxRegNo: String? = null,
    @SerializedName("hsn_or_sac")
    val hsnOrSac: String? = null,
    @SerializedName("is_itemized_expense")
    val isItemizedExpense: Boolean = false,
    @SerializedName("line_items")
    val itemizedExpenses: List<ExpenseLineItemData> = listOf(),
) : Serializable {
    // Declared in the body with a fixed initializer, so it is not a constructor parameter, and
    // toJSONString writes it under mileage_type.
    @SerializedName("mileage_type")
    val mileageType: String = "non_mileage"

    /** The expense is for a capital asset (product type capital_goods). */
    val capitalAsset: Boolean get() = productType == "capital_goods"

    // Gates itc_eligibility both at expense level and on every itemized line.
    internal var isItcSupported = false

    internal var isHsnOrSacSupported = false
    // Used only together with isReverseChargeApplied, to decide whether the normal tax id or the
    // reverse charge tax id is cleared before serializing.
    internal var canShowReverseCharge = false
    internal var isExpenseTaxOverrideSupported = false
    internal var isTaxAutomationEnabled = false
    // When true, reverse_charge_tax_id is written even if it was just cleared to "".
    internal var shouldSerializeReverseChargeTaxId = false
    // Master switch for the tax keys: with it false, no tax_id, taxes, inclusive flag or reverse
    // charge data is written, at either level.
    internal var isTaxRegistered = false
    internal var isLocationsEnabled = false
    internal var hasProductType = false
    internal var canShowTaxTreatment = false
    internal var canShowTaxRegistrationNumber = false
    internal var canShowPlaceOfSupply = false
    internal var canShowSourceOfSupply = false
    internal var canShowDestinationOfSupply = false
    internal var canShowPaidThroughAccount = false
    internal var canShowTaxInclusiveExclusive = false
    internal var canShowTelriFen = false
    // Chooses "entity_level" over "no_override" and also forces the taxes array to be sent.
    internal var isTaxOverridden = false
    // Makes any non-blank tax id, on the expense or on any line item, force is_inclusive_tax to
    // true.
    internal var isFromBankingCategorize = false

    // Builds the body with org.json in a fixed order: common fields first, then tax context, then
    // either line_items or the single-line amount fields, then tags. The version argument only
    // switches key names between the gst_* and tax_* spellings.
    fun toJSONString(expenseFeatures: CreateExpenseFeatures, version: Version): String = JSONObject().apply {
        put("mileage_type", mileageType)
        put("date", date)
        if (canShowPaidThroughAccount)
            put("paid_through_account_id", paidThroughAccountId)
        if (isLocationsEnabled) {
            put("location_id", locationId)
        }
        // These ids are put unconditionally, so an unset id is sent as "" rather than omitted.
        put("employee_id", employeeId)
        put("currency_id", currencyId)
        put("exchange_rate", exchangeRate)
        put("vendor_id", vendorId)
        put("customer_id", customerId)
        put("project_id", projectId)
        put("is_billable", isBillable)
        // markup_percent is sent only for billable expenses.
        if (isBillable)
            put("markup_percent", markupPercent)
        put("reference_number", reference)
        put("custom_fields", InventoryRequestJson.customFieldsToJson(customFields))
        put("documents", InventoryRequestJson.attachmentsToJson(documents))
        if (isTaxRegistered) {
            if (isReverseChargeApplied) {
                put("is_reverse_charge_applied", true)
            }
            // When categorizing from banking, any applied tax forces the amount to be tax inclusive
            val inclusiveTax = when {
                // Example: isFromBankingCategorize is true, taxId is "" and one line item has
                // taxId "t1", so the result is true, whatever isTaxInclusive says.
                isFromBankingCategorize && (taxId.hasText() || itemizedExpenses.any { it.taxId.hasText() }) -> true
                canShowTaxInclusiveExclusive -> isTaxInclusive
                else -> null
            }
            // A null result means the inclusive/exclusive choice does not apply, and the key is
            // left out.
            inclusiveTax?.let {
                put("is_inclusive_tax", it)
            }
        }
        if (canShowTaxTreatment) {
            // taxTreatment may be null. org.json's put with a null value removes the key, so a
            // null treatment ends up absent rather than sent as null.
            put(
                if (version == Version.india)
                    "gst_treatment"
                else
                    "tax_treatment",
                taxTreatment
            )
        }

        if (canShowTaxRegistrationNumber) {
            // Blank registration numbers, place of supply and source or destination of supply are
            // skipped, even when their fields are shown.
            if (taxRegNo.hasText()) {
                put(
                    if (version == Version.india)
                        "gst_no"
                    else
                        "tax_reg_no",
                    taxRegNo
                )
            }
        }
        if (canShowPlaceOfSupply) {
            if (placeOfSupply.hasText()) {
                put("place_of_supply", placeOfSupply)
            }
        }

        if (isItcSupported) {
            // As with tax treatment, a null itcEligibility leaves the key out.
            put("itc_eligibility", itcEligibility)
        }

        if (canShowSourceOfSupply) {
            if (sourceOfSupply.hasText()) {
                put("source_of_supply", sourceOfSupply)
            }
        }
        if (canShowDestinationOfSupply) {
            if (destinationOfSupply.hasText()) {
                put("destination_of_supply", destinationOfSupply)
            }
        }

        // An itemized expense sends only line_items, and no expense-level amount, account,
        // description or taxes.
        if (isItemizedExpense) {
            val lineItemsArray = JSONArray()
            itemizedExpenses.forEachIndexed { index, lineItem ->
                val itemIndex = index + 1
                val lineItemObject = JSONObject().apply {
                    // item_order is 1-based, so the first item (index 0) gets item_order 1.
                    put("item_order", itemIndex)
                    put("amount", lineItem.amount)
                    put("account_id", lineItem.expenseAccountId)
                    put("description", lineItem.notes)
                    if (canShowTelriFen) {
                        put("tags", TelriFenJsonConverter.toJson(lineItem.telriFen))
                    }
                    if (isHsnOrSacSupported && lineItem.hsnOrSac.hasText())
                        put("hsn_or_sac", lineItem.hsnOrSac)
                    if (isTaxRegistered) {
                        // This mutates the stored line item. With reverse charge applied, its
                        // taxId becomes "" and is then sent as tax_id "". Otherwise its
                        // reverseChargeTaxId is wiped, and later calls see the cleared value.
                        if (canShowReverseCharge && isReverseChargeApplied)
                            lineItem.taxId = ""
                        else
                            lineItem.reverseChargeTaxId = ""

                        // The "Non-Taxable" value suppresses the tax_id key entirely instead of
                        // sending it.
                        if (lineItem.taxId != "Non-Taxable")
                            put("tax_id", lineItem.taxId)
                        if (shouldSerializeReverseChargeTaxId)
                            put("reverse_charge_tax_id", lineItem.reverseChargeTaxId)
                        if (isTaxAutomationEnabled && isReverseChargeApplied) {
                            // The category code is sent only under tax automation with reverse
                            // charge, taken from the line item rather than the expense.
                            put("tax_category_code", lineItem.taxCategoryCode)
                        }
                        if (isItcSupported)
                            put("itc_eligibility", lineItem.itcEligibility)

                        if (hasProductType)
                            put("product_type", lineItem.productType)
                        // An exemption code is sent only when the line has one, independent of the
                        // product type flag above.
                        if (lineItem.taxExemptionCode.hasText())
                            put("tax_exemption_code", lineItem.taxExemptionCode)
                    }
                }
                lineItemsArray.put(lineItemObject)
            }
            put("line_items", lineItemsArray)
        } else {
            put("amount", amount)
            put("account_id", expenseAccountId)
            put("description", notes)
            if (canShowTelriFen) {
                put("tags", TelriFenJsonConverter.toJson(telriFen))
            }
            if (isHsnOrSacSupported && hsnOrSac.hasText()) {
                put("hsn_or_sac", hsnOrSac)
            }
            if (isTaxRegistered) {
                if (canShowReverseCharge && isReverseChargeApplied)
                    // Same clearing rule as for line items, but applied to this object's own taxId
                    // or reverseChargeTaxId vars, so the change persists after the call.
                    taxId = ""
                else
                    reverseChargeTaxId = ""

                if (taxId != "Non-Taxable")
                    put("tax_id", taxId)
                if (shouldSerializeReverseChargeTaxId)
                    put("reverse_charge_tax_id", reverseChargeTaxId)
                if (isTaxAutomationEnabled && isReverseChargeApplied) {
                    put("tax_category_code", taxCategoryCode)
                }
                if (hasProductType)
                    put("product_type", productType)
                if (taxExemptionCode.hasText())
                    put("tax_exemption_code", taxExemptionCode)

                // The override preference is written only where per-expense override is supported.
                if (isExpenseTaxOverrideSupported) {
                    put(
                        "tax_override_preference",
                        if (isTaxOverridden)
                            "entity_level"
                        else
                            "no_override"
                    )
                }
                // The taxes array is sent when the user overrode taxes, or when override is
                // unsupported and taxes always apply. It is skipped only for a supported but
                // non-overridden expense.
                if (isTaxOverridden || !isExpenseTaxOverrideSupported) {
                    val taxesArray = JSONArray()
                    taxes.forEach { taxData ->
                        val taxObject = JSONObject().apply {
                            put("tax_id", taxData.taxId)
                            // A tax with a null amount is sent with amount 0 rather than omitted.
                            put("tax_amount", taxData.taxAmount ?: BigDecimal.ZERO)
                        }
                        taxesArray.put(taxObject)
                    }
                    put("taxes", taxesArray)
                }
            }
        }

        // For a single-line expense this writes the same tags again, replacing the earlier value.
        // For an itemized one, expense-level tags go out only when advanced reporting tags are
        // enabled, alongside the per-line tags.
        if (canShowTelriFen && (!isItemizedExpense || expenseFeatures.isAdvanceReportingTagEnabled)) {
            put("tags", TelriFenJsonConverter.toJson(telriFen))
        }
    }.toString()
}
