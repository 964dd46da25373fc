package com.zoho.core.sharedpreference;

import android.content.SharedPreferences;

import com.zoho.finance.util.Version;
import com.zoho.invoice.util.PreferenceUtil;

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
}
