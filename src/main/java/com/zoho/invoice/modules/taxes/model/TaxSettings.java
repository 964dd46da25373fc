/*
 * Carries an organization's tax settings between the API and the app. Gson fills the fields from
 * JSON by their annotated keys, setters change them, and two builders turn the object back into a
 * request body. constructTaxSettingJsonObj serializes every field through Gson and then strips
 * sections according to an options map and the edition, while constructTaxSettingsPreferenceObj
 * writes three preference fields by hand. Both return a one-entry map whose "json" value is the
 * JSON text. Neither builder changes any field.
 */
package com.zoho.invoice.modules.taxes.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zoho.finance.util.Version;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An organization's tax settings as the tax settings API sends them (the "tax_settings" object):
 * registration, returns, schemes and TDS. The settings screen edits one in place and sends it back.
 */
public class TaxSettings implements Serializable {

    /**
     * Primitive booleans such as this one are always written by Gson, as false when the API never
     * sent them, whereas String fields left null drop out of the serialized JSON.
     */
    @SerializedName("is_tax_registered")
    private boolean taxRegistered;
    @SerializedName("tax_reg_no")
    private String taxRegNo;
    /**
     * The JSON key is tax_reg_label, not tax_reg_no_label; Gson goes by the annotation, so
     * renaming the field changes nothing in the JSON, but changing the annotation does.
     */
    @SerializedName("tax_reg_label")
    private String taxRegNoLabel;
    @SerializedName("tax_registered_date")
    private String taxRegisteredDate;
    /**
     * Formatted values go back in the save body too when they are not null, since
     * constructTaxSettingJsonObj removes no formatted key.
     */
    @SerializedName("tax_registered_date_formatted")
    private String taxRegisteredDateFormatted;
    @SerializedName("tax_return_start_date")
    private String taxReturnStartDate;
    @SerializedName("tax_return_start_date_formatted")
    private String taxReturnStartDateFormatted;
    @SerializedName("reporting_period")
    private String reportingPeriod;
    @SerializedName("is_vat_moss_enabled")
    private boolean vatMossEnabled;
    @SerializedName("is_international_trade_enabled")
    private boolean internationalTradeEnabled;
    @SerializedName("eori_number")
    private String eoriNumber;
    /**
     * Removed from the save body, with composition_scheme_percentage and gstn_user_name, whenever
     * version is anything other than Version.india.
     */
    @SerializedName("is_composition_scheme_enabled")
    private boolean compositionScheme;
    @SerializedName("composition_scheme_percentage")
    private String compositionSchemePercentage;
    /**
     * Sent in every save body when not null; no option removes it.
     */
    @SerializedName("overseas_account_id")
    private String overseasAccountId;
    @SerializedName("gstn_user_name")
    private String gstnUserName;
    /**
     * No option removes the sales flag, so it is in every save body; only the purchase flag
     * depends on reverse_charge.
     */
    @SerializedName("is_sales_reverse_charge_enabled")
    private boolean salesReverseChargeEnabled;
    @SerializedName("is_purchase_reverse_charge_enabled")
    private boolean purchaseReverseChargeEnabled;
    /**
     * constructTaxSettingsPreferenceObj always sends this field, but constructTaxSettingJsonObj
     * sends it only when options maps tax_override to true.
     */
    @SerializedName("tax_override_preference")
    private String taxOverridePreference;
    @SerializedName("purchase_tax_override_preference")
    private String purchaseTaxOverridePreference;
    @SerializedName("legal_name")
    private String legalName;
    @SerializedName("tax_basis")
    private String taxBasis;
    /**
     * Only taxBasis goes into the preference body; this field reaches the server only through the
     * full save body.
     */
    @SerializedName("tax_account_basis")
    private String taxAccountBasis;
    @SerializedName("is_flat_rate_scheme")
    private boolean flatRateScheme;
    @SerializedName("flat_rate_percentage")
    private String flatRatePercentage;
    @SerializedName("pre_date")
    private String preDate;
    @SerializedName("pre_date_formatted")
    private String preDateFormatted;
    @SerializedName("predated_flat_rate")
    private String predatedFlatRate;
    @SerializedName("is_ni_protocol_applicable")
    private boolean niProtocolApplicable;
    @SerializedName("is_domestic_reverse_charge_enabled")
    private boolean domesticReverseChargeEnabled;
    @SerializedName("stagger_group")
    private String staggerGroup;
    @SerializedName("tax_number")
    private String taxNumber;
    @SerializedName("tax_regime")
    private String taxRegime;
    /**
     * Removed from the save body together with tds_type and tds_rounding_type unless options maps
     * tds to true.
     */
    @SerializedName("is_tds_enabled")
    private boolean tdsEnabled;
    @SerializedName("tds_type")
    private String tdsType;
    @SerializedName("tds_rounding_type")
    private String tdsRoundingType;

    /**
     * Leaves every String null and every boolean false, the state Gson starts from before it
     * copies values from JSON.
     */
    public TaxSettings() {
    }

    /**
     * The settings as the save request sends them (under "json"): registration always; the
     * sections [options] does not mark as applicable to the organization ("tds", "reverse_charge",
     * "tax_override", "purchase_tax_override", "return_settings") left out, and the GST composition
     * scheme only for India.
     */
    public HashMap<String, Object> constructTaxSettingJsonObj(Version version, HashMap<String, Boolean> options) {
        // toJsonTree names each key after its @SerializedName string, so the keys removed below
        // must match those strings exactly; removing a key that is absent, such as a null String
        // Gson left out, does nothing.
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        // Boolean.TRUE.equals treats a missing key, a null value and false alike, so a section is
        // dropped unless it is marked true; for example, options {tds=true} on a non-India version
        // keeps the three tds keys and drops the purchase reverse charge, both override, both
        // return and the three composition keys.
        if (!Boolean.TRUE.equals(options.get("tds"))) {
            json.remove("is_tds_enabled");
            json.remove("tds_type");
            json.remove("tds_rounding_type");
        }
        if (!Boolean.TRUE.equals(options.get("reverse_charge"))) {
            json.remove("is_purchase_reverse_charge_enabled");
        }
        if (!Boolean.TRUE.equals(options.get("tax_override"))) {
            json.remove("tax_override_preference");
        }
        if (!Boolean.TRUE.equals(options.get("purchase_tax_override"))) {
            json.remove("purchase_tax_override_preference");
        }
        // Only these two return keys go; tax_return_start_date_formatted stays whenever it is set.
        if (!Boolean.TRUE.equals(options.get("return_settings"))) {
            json.remove("tax_return_start_date");
            json.remove("reporting_period");
        }
        // A null version also counts as not India, so the three keys are removed.
        if (version != Version.india) {
            json.remove("is_composition_scheme_enabled");
            json.remove("composition_scheme_percentage");
            json.remove("gstn_user_name");
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("json", json.toString());
        return data;
    }

    /**
     * The tax preferences alone (under "json"), as an organization whose tax is set by state
     * (the US edition) saves them: the sales and purchase tax override and the tax basis.
     */
    public HashMap<String, Object> constructTaxSettingsPreferenceObj(Version version) {
        // Built by hand rather than through Gson, so only these three keys appear whatever the
        // other fields hold.
        JsonObject json = new JsonObject();
        // addProperty with a null String stores JSON null, so a preference that was never set goes
        // out as "tax_override_preference":null instead of being left out as in
        // constructTaxSettingJsonObj.
        json.addProperty("tax_override_preference", taxOverridePreference);
        json.addProperty("purchase_tax_override_preference", purchaseTaxOverridePreference);
        json.addProperty("tax_basis", taxBasis);
        HashMap<String, Object> data = new HashMap<>();
        data.put("json", json.toString());
        return data;
    }

    public boolean isTaxRegistered() {
        return taxRegistered;
    }

    public void setTaxRegistered(boolean taxRegistered) {
        this.taxRegistered = taxRegistered;
    }

    public String getTaxRegNo() {
        return taxRegNo;
    }

    public void setTaxRegNo(String taxRegNo) {
        this.taxRegNo = taxRegNo;
    }

    public String getTaxRegNoLabel() {
        return taxRegNoLabel;
    }

    public void setTaxRegNoLabel(String taxRegNoLabel) {
        this.taxRegNoLabel = taxRegNoLabel;
    }

    public String getTaxRegisteredDate() {
        return taxRegisteredDate;
    }

    public void setTaxRegisteredDate(String taxRegisteredDate) {
        this.taxRegisteredDate = taxRegisteredDate;
    }

    public String getTaxRegisteredDateFormatted() {
        return taxRegisteredDateFormatted;
    }

    public void setTaxRegisteredDateFormatted(String taxRegisteredDateFormatted) {
        this.taxRegisteredDateFormatted = taxRegisteredDateFormatted;
    }

    public String getTaxReturnStartDate() {
        return taxReturnStartDate;
    }

    public void setTaxReturnStartDate(String taxReturnStartDate) {
        this.taxReturnStartDate = taxReturnStartDate;
    }

    public String getTaxReturnStartDateFormatted() {
        return taxReturnStartDateFormatted;
    }

    public void setTaxReturnStartDateFormatted(String taxReturnStartDateFormatted) {
        this.taxReturnStartDateFormatted = taxReturnStartDateFormatted;
    }

    public String getReportingPeriod() {
        return reportingPeriod;
    }

    public void setReportingPeriod(String reportingPeriod) {
        this.reportingPeriod = reportingPeriod;
    }

    /**
     * Named get rather than is; Gson reads the field, not this getter, so the name has no effect
     * on the JSON.
     */
    public boolean getVatMossEnabled() {
        return vatMossEnabled;
    }

    public void setVatMossEnabled(boolean vatMossEnabled) {
        this.vatMossEnabled = vatMossEnabled;
    }

    public boolean getInternationalTradeEnabled() {
        return internationalTradeEnabled;
    }

    public void setInternationalTradeEnabled(boolean internationalTradeEnabled) {
        this.internationalTradeEnabled = internationalTradeEnabled;
    }

    public String getEoriNumber() {
        return eoriNumber;
    }

    public void setEoriNumber(String eoriNumber) {
        this.eoriNumber = eoriNumber;
    }

    public boolean isCompositionScheme() {
        return compositionScheme;
    }

    public void setCompositionScheme(boolean compositionScheme) {
        this.compositionScheme = compositionScheme;
    }

    public String getCompositionSchemePercentage() {
        return compositionSchemePercentage;
    }

    public void setCompositionSchemePercentage(String compositionSchemePercentage) {
        this.compositionSchemePercentage = compositionSchemePercentage;
    }

    public String getOverseasAccountId() {
        return overseasAccountId;
    }

    public void setOverseasAccountId(String overseasAccountId) {
        this.overseasAccountId = overseasAccountId;
    }

    /**
     * Kept on every object but sent only when the version is Version.india.
     */
    public String getGstnUserName() {
        return gstnUserName;
    }

    public void setGstnUserName(String gstnUserName) {
        this.gstnUserName = gstnUserName;
    }

    public boolean isSalesReverseChargeEnabled() {
        return salesReverseChargeEnabled;
    }

    public void setSalesReverseChargeEnabled(boolean salesReverseChargeEnabled) {
        this.salesReverseChargeEnabled = salesReverseChargeEnabled;
    }

    public boolean isPurchaseReverseChargeEnabled() {
        return purchaseReverseChargeEnabled;
    }

    public void setPurchaseReverseChargeEnabled(boolean purchaseReverseChargeEnabled) {
        this.purchaseReverseChargeEnabled = purchaseReverseChargeEnabled;
    }

    public String getTaxOverridePreference() {
        return taxOverridePreference;
    }

    public void setTaxOverridePreference(String taxOverridePreference) {
        this.taxOverridePreference = taxOverridePreference;
    }

    public String getPurchaseTaxOverridePreference() {
        return purchaseTaxOverridePreference;
    }

    public void setPurchaseTaxOverridePreference(String purchaseTaxOverridePreference) {
        this.purchaseTaxOverridePreference = purchaseTaxOverridePreference;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getTaxBasis() {
        return taxBasis;
    }

    public void setTaxBasis(String taxBasis) {
        this.taxBasis = taxBasis;
    }

    public String getTaxAccountBasis() {
        return taxAccountBasis;
    }

    public void setTaxAccountBasis(String taxAccountBasis) {
        this.taxAccountBasis = taxAccountBasis;
    }

    public boolean getFlatRateScheme() {
        return flatRateScheme;
    }

    public void setFlatRateScheme(boolean flatRateScheme) {
        this.flatRateScheme = flatRateScheme;
    }

    public String getFlatRatePercentage() {
        return flatRatePercentage;
    }

    public void setFlatRatePercentage(String flatRatePercentage) {
        this.flatRatePercentage = flatRatePercentage;
    }

    public String getPreDate() {
        return preDate;
    }

    public void setPreDate(String preDate) {
        this.preDate = preDate;
    }

    public String getPreDateFormatted() {
        return preDateFormatted;
    }

    public void setPreDateFormatted(String preDateFormatted) {
        this.preDateFormatted = preDateFormatted;
    }

    public String getPredatedFlatRate() {
        return predatedFlatRate;
    }

    public void setPredatedFlatRate(String predatedFlatRate) {
        this.predatedFlatRate = predatedFlatRate;
    }

    public boolean isNiProtocolApplicable() {
        return niProtocolApplicable;
    }

    public void setNiProtocolApplicable(boolean niProtocolApplicable) {
        this.niProtocolApplicable = niProtocolApplicable;
    }

    public boolean isDomesticReverseChargeEnabled() {
        return domesticReverseChargeEnabled;
    }

    public void setDomesticReverseChargeEnabled(boolean domesticReverseChargeEnabled) {
        this.domesticReverseChargeEnabled = domesticReverseChargeEnabled;
    }

    public String getStaggerGroup() {
        return staggerGroup;
    }

    public void setStaggerGroup(String staggerGroup) {
        this.staggerGroup = staggerGroup;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTaxRegime() {
        return taxRegime;
    }

    public void setTaxRegime(String taxRegime) {
        this.taxRegime = taxRegime;
    }

    /**
     * The flag is kept here even when the save body drops it; setting it true still sends nothing
     * unless options maps tds to true.
     */
    public boolean isTdsEnabled() {
        return tdsEnabled;
    }

    public void setTdsEnabled(boolean tdsEnabled) {
        this.tdsEnabled = tdsEnabled;
    }

    public String getTdsType() {
        return tdsType;
    }

    public void setTdsType(String tdsType) {
        this.tdsType = tdsType;
    }

    /**
     * Read and written freely here, but it reaches the server only under the same tds condition as
     * isTdsEnabled.
     */
    public String getTdsRoundingType() {
        return tdsRoundingType;
    }

    public void setTdsRoundingType(String tdsRoundingType) {
        this.tdsRoundingType = tdsRoundingType;
    }
}
