/*
 * Keeps the tax settings screen's state and answers its questions from two sources: server
 * responses and the organization's shared preferences. onServiceGetClicked sends request 8 and
 * shows the progress bar. notifySuccessResponse parses the answer by request code into
 * taxSettings, accounts or taxRegimes and then tells the view, while any other code ends with
 * onLoadComplete. The availability checks read shared preference values on every call, so they
 * follow the stored values without caching. notifyErrorResponse clears both the progress bar and
 * the refresh indicator and hands the error to the view.
 */
package app.listeners;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zoho.erp.retail.R;
import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.clientapi.core.ApiResponseListener;
import com.zoho.finance.model.response.ResponseHolder;
import com.zoho.finance.util.Version;
import app.constants.AppConstants;
import com.zoho.invoice.base.BasePresenter;
import com.zoho.invoice.model.common.Account;
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor;
import com.zoho.invoice.modules.taxes.model.TaxSettings;
import com.zoho.invoice.util.PreferenceUtil;

import java.util.ArrayList;

/**
 * Presenter of {@link TaxSettingsFragment}: holds the organization's tax settings, the accounts and
 * tax regimes the form offers, and answers which sections apply to the organization's version.
 * Requests: 8 / 379 / 681 load the settings, 400 the expense accounts, 465 the tax meta (regimes),
 * 345 saves the tax preferences.
 */
public class TaxSettingsPresenter extends BasePresenter<ViewCallbacks> implements ApiResponseListener {

    /**
     * Defaults to the global edition until setVersion is called; getTaxReturnType and
     * isUsTaxEnabled read it.
     */
    private Version version = Version.global;
    private String dateFormat;
    private String source;
    private TaxSettings taxSettings;
    private ArrayList<TaxRegimeTaxFactor> taxRegimes;
    private ArrayList<Account> accounts;

    public Version getVersion() { return version; }

    public void setVersion(Version version) { this.version = version; }

    public String getDateFormat() { return dateFormat; }

    /** The tax return the organization files, by its edition: the GST return in India, a VAT return elsewhere. */
    public String getTaxReturnType() {
        // For example, india gives indiaGstReturnType, while us, global or any edition not listed
        // falls to the plain vatReturnType.
        switch (version) {
            case uae:
                return AppConstants.uaeVatReturnType;
            case india:
                return AppConstants.indiaGstReturnType;
            case saudiarabia:
                return AppConstants.saudiVatReturnType;
            case bahrain:
                return AppConstants.bahrainVatReturnType;
            default:
                return AppConstants.vatReturnType;
        }
    }

    public void setDateFormat(String dateFormat) { this.dateFormat = dateFormat; }

    /** The organization the settings belong to: the saved settings are sent for it. */
    public String getEntityId() {
        return PreferenceUtil.INSTANCE.getOrgIdFromPrefs(getMSharedPreference());
    }

    /** Which sections of the settings apply to the organization, as the save sends them (see TaxSettings). */
    public java.util.HashMap<String, Boolean> getTaxJsonOptions() {
        // Each value is computed from the checks below at call time, so the map follows the
        // currently stored values.
        java.util.HashMap<String, Boolean> options = new java.util.HashMap<>();
        options.put("tds", isTdsAvailable());
        options.put("reverse_charge", isPurchaseReverseChargeAvailable());
        options.put("tax_override", isTaxOverrideAvailable());
        options.put("purchase_tax_override", isPurchaseTaxOverrideAvailable());
        options.put("return_settings", isReturnSettingsAvailable());
        return options;
    }

    /** Where the screen was opened from ("user_onboarding" closes it after saving). */
    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public TaxSettings getTaxSettings() { return taxSettings; }

    public void setTaxSettings(TaxSettings taxSettings) { this.taxSettings = taxSettings; }

    public ArrayList<TaxRegimeTaxFactor> getTaxRegimes() { return taxRegimes; }

    public void setTaxRegimes(ArrayList<TaxRegimeTaxFactor> taxRegimes) { this.taxRegimes = taxRegimes; }

    public ArrayList<Account> getAccounts() { return accounts; }

    public void setAccounts(ArrayList<Account> accounts) { this.accounts = accounts; }

    public boolean isTaxEnabled() {
        return PreferenceUtil.INSTANCE.isTaxEnabled(getMSharedPreference());
    }

    public boolean isUsTaxEnabled() {
        // Both the US edition and the stored tax switch are needed; tax on in any other edition
        // gives false.
        return version == Version.us && isTaxEnabled();
    }

    public String getTaxRegistrationNumber() {
        return taxSettings != null ? taxSettings.getTaxRegNo() : null;
    }

    public boolean canEditTaxPreferences() {
        // Editing also needs tax to be on; with tax off this is false whatever the flag says.
        return isTaxEnabled() && flag("can_edit_tax_preferences");
    }

    public boolean isPurchaseReverseChargeAvailable() {
        return flag("is_purchase_reverse_charge_available");
    }

    public boolean isTaxOverrideAvailable() {
        return PreferenceUtil.INSTANCE.isTaxOverrideAllowed(getMSharedPreference());
    }

    public boolean isPurchaseTaxOverrideAvailable() {
        return flag("is_purchase_tax_override_available");
    }

    public boolean isReturnSettingsAvailable() {
        return flag("is_vat_return_settings_available");
    }

    public boolean isSaveAvailable() {
        // True when tax is off, or when it is on and editable. For example, tax on with
        // can_edit_tax_preferences false gives false.
        return !isTaxEnabled() || canEditTaxPreferences();
    }

    public boolean isTdsAvailable() {
        return PreferenceUtil.INSTANCE.isTdsEnabled(getMSharedPreference());
    }

    public boolean isTdsRoundingEnabled() {
        // TDS rounding counts only while TDS itself is enabled.
        return isTdsAvailable() && flag("is_tds_rounding_enabled");
    }

    public boolean hasFederalTax() {
        return flag("has_federal_tax");
    }

    public boolean hasStateTax() {
        return flag("has_state_tax");
    }

    public boolean showStateTax() {
        // State tax shows only without federal tax: both flags true gives false.
        return hasStateTax() && !hasFederalTax();
    }

    public boolean hasSalesTax() {
        return flag("has_sales_tax");
    }

    public boolean hasCylaRel() {
        return flag("has_cyla_rel");
    }

    /**
     * The upgrade prompt for the tax preferences the plan doesn't let the organization edit (tax on,
     * editing not allowed); blank when there is nothing to upgrade for.
     */
    public String getUpgradeMessage() {
        BaseAppDelegate app = BaseAppDelegate.Companion.getInstance();
        // A missing app instance also yields blank.
        if (app == null || !isTaxEnabled() || canEditTaxPreferences()) return "";
        return app.getString(R.string.info_upgrade_message);
    }

    private boolean flag(String key) {
        // A key absent from the shared preferences counts as false.
        return getMSharedPreference().getBoolean(key, false);
    }

    /** Loads the organization's tax settings; the progress bar stays until the answer comes. */
    public void onServiceGetClicked() {
        // Request 8 goes with formatneeded=true; the progress bar is shown after sending and is
        // cleared by either response callback.
        ApiRequestHelper.sendRequest(getMAPIRequestController(), 8, null, "&formatneeded=true",
                null, null, null, null, null, 0);
        ViewCallbacks view = getMView();
        if (view != null) {
            view.showProgressBar(true);
        }
    }

    @Override
    public void notifySuccessResponse(Integer requestCode, Object response) {
        ViewCallbacks view = getMView();
        // A null JSON string becomes an empty object, so the cases below find no keys: settings
        // parse from the empty object, and lists come out empty.
        String json = ((ResponseHolder) response).getJsonString();
        JsonObject root = json != null ? JsonParser.parseString(json).getAsJsonObject() : new JsonObject();
        // A null request code becomes -1 and falls to the default branch.
        int code = requestCode != null ? requestCode : -1;
        switch (code) {
            case 8:
            case 379:
            case 681:
                // The settings are taken from the tax_settings member when present, otherwise from
                // the whole root, so both answer shapes parse.
                JsonElement settings = root.has("tax_settings") ? root.get("tax_settings") : root;
                // Each load replaces the previous taxSettings object rather than merging into it.
                taxSettings = new Gson().fromJson(settings, TaxSettings.class);
                if (view != null) {
                    view.showProgressBar(false);
                    view.onDismiss();
                }
                break;
            case 400:
                // getAsJsonArray gives null for a missing key; that case stores an empty list, so
                // accounts is not null after a 400 answer.
                JsonArray list = root.getAsJsonArray("chartofaccounts");
                accounts = list != null
                        ? new Gson().fromJson(list, new TypeToken<ArrayList<Account>>() {}.getType())
                        : new ArrayList<>();
                if (view != null) {
                    view.showProgressBar(false);
                    view.onDismiss();
                }
                break;
            case 465:
                // Same rule for regimes: a missing tax_regimes member stores an empty list.
                JsonArray regimes = root.getAsJsonArray("tax_regimes");
                taxRegimes = regimes != null
                        ? new Gson().fromJson(regimes, new TypeToken<ArrayList<TaxRegimeTaxFactor>>() {}.getType())
                        : new ArrayList<>();
                if (view != null) {
                    // Regimes report through the refresh indicator, not the progress bar; an empty
                    // list leaves the view without a message.
                    view.setRefreshing(false);
                    if (!taxRegimes.isEmpty()) {
                        // An empty message skips the database read and fills the regime spinner.
                        view.showMessage("");
                    }
                }
                break;
            default:
                // A save answers here: the organization is reloaded with its new tax settings.
                if (view != null) {
                    view.showProgressBar(false);
                    view.onLoadComplete();
                }
                break;
        }
    }

    @Override
    public void notifyErrorResponse(Integer requestCode, Object response, String requestTag) {
        ResponseHolder holder = (ResponseHolder) response;
        ViewCallbacks view = getMView();
        if (view != null) {
            // Both indicators are cleared because the failed request may be a load, shown by the
            // progress bar, or the regime request, shown by the refresh indicator.
            view.showProgressBar(false);
            view.setRefreshing(false);
            view.handleNetworkError(holder.getErrorCode(), holder.getMessage());
        }
    }
}
