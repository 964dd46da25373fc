package com.zoho.core.sharedpreference;

import android.content.SharedPreferences;

import com.zoho.finance.util.Version;
import com.zoho.invoice.util.InvoiceUtil;
import com.zoho.invoice.util.PreferenceUtil;

import app.permission.PermissionChecker;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the signed-in user's name and the organization settings that the organization meta data
 * stores in the "ServicePrefs" preferences (see CommonPersistHelper.storeMetaData). Written in Java
 * so Kotlin callers can read the edition both as {@code version} and as {@code getVersion()}.
 */
public final class PreferenceRepo2 {
    @NotNull
    private final SharedPreferences prefs;

    public PreferenceRepo2(@NotNull SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @NotNull
    public String getUserName() {
        String name = prefs.getString("user_name", "");
        return name == null ? "" : name;
    }

    /** The organization's edition, from the stored "org_version". */
    @NotNull
    public Version getVersion() {
        return PreferenceUtil.getVersion(prefs);
    }

    public boolean isSLREnabled() {
        return prefs.getBoolean("is_slr_enabled", false);
    }

    public boolean isExpenseAccountTaxEnabled() {
        return prefs.getBoolean("is_expense_account_tax_enabled", false);
    }

    /** The date the organization's tax registration takes effect; empty when none is stored. */
    @NotNull
    public String getTaxEffectiveDate() {
        String date = prefs.getString("tax_registered_date", "");
        return date == null ? "" : date;
    }

    /** Expenses are purchases, so the purchase-side reverse charge setting decides. */
    public boolean isReverseChargeModuleEnabled() {
        return prefs.getBoolean("is_purchase_reverse_charge_enabled", false);
    }

    @NotNull
    public String getOrganizationTaxTreatment() {
        String treatment = prefs.getString("tax_treatment", "");
        return treatment == null ? "" : treatment;
    }

    public boolean isReceiptTaxExemptionStatusEnabled() {
        return prefs.getBoolean("is_receipt_tax_exemption_status_enabled", false);
    }

    /** The organization's country code, as stored in "org_country_code". */
    @NotNull
    public String getOrgCountryCode() {
        return PreferenceUtil.getOrgCountryCode(prefs);
    }

    /** The organization's base currency code. */
    @NotNull
    public String organizationCurrencyCode() {
        return PreferenceUtil.getCurrencyCode(prefs);
    }

    /** The DecimalFormat pattern amounts are shown with; empty means the default pattern. */
    @NotNull
    public String getNumberFormatPattern() {
        String pattern = prefs.getString("number_format_pattern", "");
        return pattern == null ? "" : pattern;
    }

    /** The organization's tax region, as stored in "region". */
    @NotNull
    public String getRegion() {
        String region = prefs.getString("region", "");
        return region == null ? "" : region;
    }

    public boolean isTaxEnabled() {
        return PreferenceUtil.isTaxEnabled(prefs);
    }

    public boolean isTaxOverrideEnabled() {
        return PreferenceUtil.isTaxOverrideEnabled(prefs);
    }

    /** Whether reverse charge restricts tax: an expense under reverse charge keeps its tax locked. */
    public boolean isReverseChargeTaxRestricted() {
        return prefs.getBoolean("is_reverse_charge_tax_restricted", false);
    }

    /**
     * Whether the organization's tax preference is locked (stored with the organization meta data):
     * the option it can no longer switch to is shown restricted, with a tooltip instead of a radio.
     */
    public boolean isPreferenceLocked() {
        return prefs.getBoolean("is_tax_preference_locked", false);
    }

    /** Whether the user may create records of the given entity (the user's permission rows). */
    public boolean isCreateAllowed(@NotNull String entity) {
        return PermissionChecker.canCreate(InvoiceUtil.getAppContext(), entity);
    }
}
