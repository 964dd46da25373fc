/*
 * Turns a toolbar save tap into either a tax-settings save or an address save, and reuses the same
 * object as a Supplier and an ObjectConstructor. The constructor's `owner` has no fixed type: each
 * interface method casts it to the type that method needs. onMenuItemClick picks its path by
 * `tag`. On the tax path, the checked form values are copied from the fragment's view binding into
 * the presenter's tax-settings model, one block per country version, and then one POST is sent
 * through ApiRequestHelper. On the address path, country and e-invoicing rules are checked first.
 * The form is then written into the presenter's address models, and the result is either sent to
 * the server for a contact or returned to the calling activity.
 */
package app.listeners

import android.content.DialogInterface
import app.address.AddressFragment
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.lazy.staggeredgrid.g_2
import androidx.core.util.Supplier
import com.nimbusds.jose.shaded.gson.JsonIOException
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.FeatureGates
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.dialog.ButtonClickListener

/**
 * `owner` is cast per call: to TaxSettingsFragment or AddressFragment in onMenuItemClick, to
 * String in construct, and to ViewConfiguration in get. Passing any other type makes that call
 * throw ClassCastException. `tag` is read only by onMenuItemClick.
 */
class MenuClickListener(val owner: Any, val tag: Int) : Toolbar.OnMenuItemClickListener, Supplier<Any>,
    ObjectConstructor<Any> {

    /**
     * Returns true for item id 0 whether or not anything was saved, so the tap counts as handled.
     * Any other item id returns false and is left to other handlers. Several paths below return
     * true early once a request is sent or a validation error is shown.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (tag) {
            // Tag 0 saves the tax settings screen, any other tag saves the address form
            0 -> {
                // Throws ClassCastException when tag is 0 but owner is not a TaxSettingsFragment.
                val taxSettingsFragment = owner as TaxSettingsFragment
                if (item.itemId == 0) {
                    // Nothing is copied or sent unless the fragment's own validation passes. A
                    // failed validation still ends in `true` at the end of this branch.
                    if (taxSettingsFragment.validateTaxDetails()) {
                        val presenter = taxSettingsFragment.mPresenter
                        val taxSettings = presenter.taxSettings
                        // Sent as the request type of the save call; "undo" when a GCC organisation is not tax registered
                        var requestType = ""
                        // When the presenter holds no tax settings, no form values are copied. The
                        // request blocks below re-read the settings and null-check them again, so
                        // in that case no request is sent either.
                        if (taxSettings != null) {
                            // Each version reads a different sub-layout of the binding (gstLayout,
                            // salesTaxLayout, gccVatLayout, mossLayout, vatLayout,
                            // taxReturnLayout, taxRegimeLayout). A version with no branch copies
                            // nothing.
                            when (presenter.getVersion()) {
                                Version.india -> {
                                    // Comparing with `== true` turns a missing layout or view into
                                    // false instead of null.
                                    taxSettings.setTaxRegistered(taxSettingsFragment.binding?.gstLayout?.taxRegistered?.isChecked == true)
                                    // Trimmed so that surrounding spaces in the typed number are
                                    // not saved.
                                    taxSettings.setTaxRegNo(taxSettingsFragment.binding?.gstLayout?.taxRegNumber?.text?.toString()?.trim())
                                    taxSettings.setVatMossEnabled(taxSettingsFragment.binding?.gstLayout?.vatMoss?.isChecked == true)
                                    taxSettings.setSalesReverseChargeEnabled(taxSettingsFragment.binding?.gstLayout?.salesReverseCharge?.isChecked == true)
                                    val registeredDate = taxSettingsFragment.binding?.gstLayout?.registeredDate?.dateText?.text?.toString()
                                    // The date is shown in the user's date format. It is converted
                                    // to the standard form using the presenter's format pattern,
                                    // and the raw displayed text is kept as the formatted copy.
                                    if (StringUtils.isNotEmpty(registeredDate)) {
                                        taxSettings.setTaxRegisteredDate(
                                            DateUtil.convertToStandardDate(
                                                registeredDate ?: "",
                                                taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                            )
                                        )
                                        taxSettings.setTaxRegisteredDateFormatted(registeredDate)
                                    } else {
                                        // An empty date field clears both stored forms of the
                                        // date, so a removed date really is removed on save.
                                        taxSettings.setTaxRegisteredDate("")
                                        taxSettings.setTaxRegisteredDateFormatted("")
                                    }
                                    taxSettings.setGstnUserName(taxSettingsFragment.binding?.gstLayout?.gstnUserName?.text.toString())
                                    taxSettings.setReportingPeriod(
                                        when (taxSettingsFragment.binding?.gstLayout?.reportingPeriod?.selectedItemPosition) {
                                            0 -> "quarterly"
                                            1 -> "monthly"
                                            else -> ""
                                        }
                                    )
                                    taxSettings.setCompositionScheme(taxSettingsFragment.binding?.gstLayout?.compositionScheme?.isChecked == true)
                                    taxSettings.setOverseasAccountId(
                                        if (taxSettingsFragment.binding?.gstLayout?.overseasTrading?.isChecked == true) {
                                            // A missing view gives position 0. The lookup uses
                                            // position - 1, so the first spinner row is a row with
                                            // no account: position 0 gives getOrNull(-1), which is
                                            // null, and position 3 picks the account at index 2.
                                            val position = taxSettingsFragment.binding?.gstLayout?.overseasAccount?.selectedItemPosition ?: 0
                                            // -1 is the spinner's no-selection position, which
                                            // saves an empty account id.
                                            if (position != -1) {
                                                taxSettingsFragment.mPresenter.accounts?.getOrNull(position - 1)?.account_id
                                            } else {
                                                ""
                                            }
                                        } else {
                                            ""
                                        }
                                    )
                                    taxSettings.setCompositionSchemePercentage(
                                        when (taxSettingsFragment.binding?.gstLayout?.compositionPercentage?.checkedRadioButtonId) {
                                            R.id.one_percent -> "1"
                                            R.id.two_percent -> "2"
                                            R.id.five_percent -> "5"
                                            R.id.six_percent -> "6"
                                            else -> ""
                                        }
                                    )
                                }
                                Version.us -> {
                                    // US preferences are copied only when the user may edit them.
                                    // This same check later decides whether the preference request
                                    // or the generic request is sent.
                                    if (taxSettingsFragment.mPresenter.canEditTaxPreferences()) {
                                        // The purchase reverse-charge flag is written only when
                                        // the feature is available; otherwise its current value
                                        // stays as it is.
                                        if (taxSettingsFragment.mPresenter.isPurchaseReverseChargeAvailable()) {
                                            taxSettings.setPurchaseReverseChargeEnabled(
                                                taxSettingsFragment.binding?.salesTaxLayout?.purchaseReverseCharge?.isChecked == true
                                            )
                                        }
                                        // When the sales override is not available, the preference
                                        // is set to null rather than to either option. When it is
                                        // available, a checked switch means entity_level and an
                                        // unchecked one means no_override.
                                        taxSettings.setTaxOverridePreference(
                                            if (taxSettingsFragment.mPresenter.isTaxOverrideAvailable()) {
                                                if (taxSettingsFragment.binding?.salesTaxLayout?.taxOverride?.isChecked == true) "entity_level" else "no_override"
                                            } else {
                                                null
                                            }
                                        )
                                        // Same rule as the sales override, applied to the purchase
                                        // side.
                                        taxSettings.setPurchaseTaxOverridePreference(
                                            if (taxSettingsFragment.mPresenter.isPurchaseTaxOverrideAvailable()) {
                                                if (taxSettingsFragment.binding?.salesTaxLayout?.purchaseTaxOverride?.isChecked == true) "entity_level" else "no_override"
                                            } else {
                                                null
                                            }
                                        )
                                    }
                                }
                                // Kuwait shares this GCC branch, and the "undo" check further down
                                // also applies to Kuwait.
                                Version.uae, Version.saudiarabia, Version.bahrain, Version.oman, Version.qatar, Version.kuwait -> {
                                    taxSettings.setTaxRegistered(taxSettingsFragment.binding?.gccVatLayout?.taxRegistered?.isChecked == true)
                                    taxSettings.setTaxRegNo(taxSettingsFragment.binding?.gccVatLayout?.taxRegNumber?.text?.toString()?.trim())
                                    taxSettings.setTaxRegNoLabel(taxSettingsFragment.binding?.gccVatLayout?.taxRegNumberLabel?.text?.toString())
                                    taxSettings.setInternationalTradeEnabled(taxSettingsFragment.binding?.gccVatLayout?.internationalTrade?.isChecked == true)
                                    val taxRegisteredDate = taxSettingsFragment.binding?.gccVatLayout?.registeredDate?.dateText?.text?.toString()
                                    // Unlike the India branch, an empty registration date leaves
                                    // the stored value unchanged instead of clearing it.
                                    if (!TextUtils.isEmpty(taxRegisteredDate)) {
                                        taxSettings.setTaxRegisteredDate(
                                            DateUtil.convertToStandardDate(
                                                taxRegisteredDate ?: "",
                                                taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                            )
                                        )
                                    }
                                    // Return fields are copied only when the tax-returns feature
                                    // gate is on.
                                    if (FeatureGates.isTaxReturnsEnabled()) {
                                        val taxReturnStartDate = taxSettingsFragment.binding?.gccVatLayout?.returnStartDate?.dateText?.text?.toString()
                                        if (!TextUtils.isEmpty(taxReturnStartDate)) {
                                            taxSettings.setTaxReturnStartDate(
                                                DateUtil.convertToStandardDate(
                                                    taxReturnStartDate ?: "",
                                                    taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                                )
                                            )
                                        }
                                        // Only Saudi Arabia has a choice here: position 0 means
                                        // monthly and any other position means custom. Every other
                                        // GCC version always saves custom.
                                        taxSettings.setReportingPeriod(
                                            when (taxSettingsFragment.mPresenter.getVersion()) {
                                                Version.saudiarabia -> {
                                                    if (taxSettingsFragment.binding?.gccVatLayout?.reportingPeriod?.selectedItemPosition == 0) "monthly" else "custom"
                                                }
                                                else -> "custom"
                                            }
                                        )
                                    }
                                }
                                Version.global, Version.global_moss -> {
                                    taxSettings.setVatMossEnabled(taxSettingsFragment.binding?.mossLayout?.vatMoss?.isChecked == true)
                                    taxSettings.setEoriNumber(taxSettingsFragment.binding?.mossLayout?.eoriNumber?.text?.toString())
                                }
                                Version.uk -> {
                                    taxSettings.setTaxRegistered(taxSettingsFragment.binding?.vatLayout?.taxRegistered?.isChecked == true)
                                    taxSettings.setTaxRegNo(taxSettingsFragment.binding?.vatLayout?.taxRegNumber?.text?.toString())
                                    taxSettings.setTaxRegNoLabel(taxSettingsFragment.binding?.vatLayout?.taxRegNumberLabel?.text?.toString())
                                    // The UK registration date is always converted, with an empty
                                    // string passed when the view text is null.
                                    taxSettings.setTaxRegisteredDate(
                                        DateUtil.convertToStandardDate(
                                            taxSettingsFragment.binding?.vatLayout?.taxBasisLayout?.taxRegisteredDateLayout?.dateText?.text?.toString() ?: "",
                                            taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                        )
                                    )
                                    if (FeatureGates.isTaxReturnsEnabled()) {
                                        // The accrual radio decides the basis. Any state other
                                        // than checked accrual, including a missing view, saves
                                        // cash basis.
                                        taxSettings.setTaxAccountBasis(
                                            if (taxSettingsFragment.binding?.vatLayout?.taxBasisLayout?.accrualBasisRadio?.isChecked == true) {
                                                AppConstants.accrualBasis
                                            } else {
                                                AppConstants.cashBasis
                                            }
                                        )
                                        taxSettings.setFlatRateScheme(taxSettingsFragment.binding?.vatLayout?.flatRateSchemeLayout?.flatRateSchemeSwitch?.isChecked == true)
                                        taxSettings.setFlatRatePercentage(taxSettingsFragment.binding?.vatLayout?.flatRateSchemeLayout?.flatRatePercentageEditText?.text.toString())
                                        // The flat-rate date is converted only when it was
                                        // entered; otherwise the stored date is left alone.
                                        val predatedFlatRatePresentDate = taxSettingsFragment.binding?.vatLayout?.flatRateSchemeLayout?.preDateText?.text?.toString()
                                        if (!TextUtils.isEmpty(predatedFlatRatePresentDate)) {
                                            taxSettings.setPreDate(
                                                DateUtil.convertToStandardDate(
                                                    predatedFlatRatePresentDate ?: "",
                                                    taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                                )
                                            )
                                        }
                                        taxSettings.setPredatedFlatRate(taxSettingsFragment.binding?.vatLayout?.flatRateSchemeLayout?.predatedFlatRateEditText?.text.toString())
                                    }
                                    taxSettings.setInternationalTradeEnabled(taxSettingsFragment.binding?.vatLayout?.internationalTrade?.isChecked == true)
                                    taxSettings.setVatMossEnabled(taxSettingsFragment.binding?.vatLayout?.vatMoss?.isChecked == true)
                                    taxSettings.setNiProtocolApplicable(taxSettingsFragment.binding?.vatLayout?.niProtocol?.isChecked == true)
                                    taxSettings.setDomesticReverseChargeEnabled(taxSettingsFragment.binding?.vatLayout?.domesticReverseCharge?.isChecked == true)
                                    taxSettings.setEoriNumber(taxSettingsFragment.binding?.vatLayout?.eoriNumber?.text?.toString())
                                    // Reporting period, stagger group and return start date are
                                    // written only when the presenter reports return settings as
                                    // available.
                                    if (taxSettingsFragment.mPresenter.isReturnSettingsAvailable()) {
                                        taxSettings.setReportingPeriod(
                                            when (taxSettingsFragment.binding?.vatLayout?.vatReturnLayout?.reportingPeriodSpinner?.selectedItemPosition) {
                                                0 -> "quarterly"
                                                else -> "monthly"
                                            }
                                        )
                                        taxSettings.setStaggerGroup(
                                            when (taxSettingsFragment.binding?.vatLayout?.vatReturnLayout?.staggerGroupSpinner?.selectedItemPosition) {
                                                0 -> AppConstants.marMonth
                                                1 -> AppConstants.aprMonth
                                                else -> AppConstants.mayMonth
                                            }
                                        )
                                        val taxReturnStartDate = taxSettingsFragment.binding?.vatLayout?.vatReturnLayout?.taxReturnStartDateLayout?.dateText?.text?.toString()
                                        if (!TextUtils.isEmpty(taxReturnStartDate)) {
                                            taxSettings.setTaxReturnStartDate(
                                                DateUtil.convertToStandardDate(
                                                    taxReturnStartDate ?: "",
                                                    taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                                )
                                            )
                                        }
                                    }
                                }
                                Version.germany, Version.eu -> {
                                    taxSettings.setTaxRegistered(taxSettingsFragment.binding?.vatLayout?.taxRegistered?.isChecked == true)
                                    taxSettings.setTaxRegNo(taxSettingsFragment.binding?.vatLayout?.taxRegNumber?.text?.toString())
                                    taxSettings.setTaxRegNoLabel(taxSettingsFragment.binding?.vatLayout?.taxRegNumberLabel?.text?.toString())
                                    taxSettings.setInternationalTradeEnabled(taxSettingsFragment.binding?.vatLayout?.internationalTrade?.isChecked == true)
                                    taxSettings.setVatMossEnabled(taxSettingsFragment.binding?.vatLayout?.vatMoss?.isChecked == true)
                                    taxSettings.setEoriNumber(taxSettingsFragment.binding?.vatLayout?.eoriNumber?.text?.toString())
                                    // Germany shares the EU fields above and adds the registration
                                    // date, domestic reverse charge and tax number on top.
                                    if (taxSettingsFragment.mPresenter.getVersion() == Version.germany) {
                                        taxSettings.setTaxRegisteredDate(
                                            taxSettingsFragment.binding?.vatLayout?.taxBasisLayout?.taxRegisteredDateLayout?.dateText?.text?.toString()
                                        )
                                        taxSettings.setDomesticReverseChargeEnabled(taxSettingsFragment.binding?.vatLayout?.domesticReverseCharge?.isChecked == true)
                                        // A missing view saves an empty tax number instead of
                                        // null.
                                        taxSettings.setTaxNumber(taxSettingsFragment.binding?.vatLayout?.taxNumber?.text?.toString() ?: "")
                                    }
                                }
                                Version.mauritius -> {
                                    taxSettings.setTaxRegistered(taxSettingsFragment.binding?.taxReturnLayout?.taxRegistered?.isChecked == true)
                                    taxSettings.setTaxRegNo(taxSettingsFragment.binding?.taxReturnLayout?.taxRegNumber?.text?.toString())
                                    if (FeatureGates.isTaxReturnsEnabled()) {
                                        // Positions 0, 1 and 2 map to monthly, quarterly and
                                        // yearly. Anything else falls back to monthly.
                                        taxSettings.setReportingPeriod(
                                            when (taxSettingsFragment.binding?.taxReturnLayout?.reportingPeriod?.selectedItemPosition) {
                                                0 -> "monthly"
                                                1 -> "quarterly"
                                                2 -> "yearly"
                                                else -> "monthly"
                                            }
                                        )
                                        // A checked taxBasis switch means accrual; unchecked or
                                        // missing means cash.
                                        taxSettings.setTaxBasis(
                                            if (taxSettingsFragment.binding?.taxReturnLayout?.taxBasis?.isChecked == true) {
                                                AppConstants.accrualBasis
                                            } else {
                                                AppConstants.cashBasis
                                            }
                                        )
                                        val taxReturnStartDate = taxSettingsFragment.binding?.taxReturnLayout?.returnStartDate?.dateText?.text?.toString()
                                        // Unlike the GCC branch, an empty return start date is
                                        // stored as an empty string, which clears any earlier
                                        // value.
                                        taxSettings.setTaxReturnStartDate(
                                            if (StringUtils.isNotEmpty(taxReturnStartDate)) {
                                                DateUtil.convertToStandardDate(
                                                    taxReturnStartDate ?: "",
                                                    taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                                )
                                            } else {
                                                ""
                                            }
                                        )
                                    }
                                    // Reads the registration flag that was just copied from the
                                    // switch above, so TDS settings are saved only when the user
                                    // leaves the business marked as registered.
                                    if (taxSettings.isTaxRegistered) {
                                        taxSettingsFragment.saveTdsSettings()
                                    }
                                }
                                // Same mapping as Mauritius for reporting period, basis and start
                                // date, but no TDS save follows.
                                Version.jordan -> {
                                    taxSettings.setTaxRegistered(taxSettingsFragment.binding?.taxReturnLayout?.taxRegistered?.isChecked == true)
                                    taxSettings.setTaxRegNo(taxSettingsFragment.binding?.taxReturnLayout?.taxRegNumber?.text?.toString())
                                    if (FeatureGates.isTaxReturnsEnabled()) {
                                        taxSettings.setReportingPeriod(
                                            when (taxSettingsFragment.binding?.taxReturnLayout?.reportingPeriod?.selectedItemPosition) {
                                                0 -> "monthly"
                                                1 -> "quarterly"
                                                2 -> "yearly"
                                                else -> "monthly"
                                            }
                                        )
                                        taxSettings.setTaxBasis(
                                            if (taxSettingsFragment.binding?.taxReturnLayout?.taxBasis?.isChecked == true) {
                                                AppConstants.accrualBasis
                                            } else {
                                                AppConstants.cashBasis
                                            }
                                        )
                                        val taxReturnStartDate = taxSettingsFragment.binding?.taxReturnLayout?.returnStartDate?.dateText?.text?.toString()
                                        taxSettings.setTaxReturnStartDate(
                                            if (StringUtils.isNotEmpty(taxReturnStartDate)) {
                                                DateUtil.convertToStandardDate(
                                                    taxReturnStartDate ?: "",
                                                    taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                                )
                                            } else {
                                                ""
                                            }
                                        )
                                    }
                                }
                                Version.vietnam -> {
                                    taxSettings.setTaxRegistered(taxSettingsFragment.binding?.taxRegimeLayout?.taxRegistered?.isChecked == true)
                                    // The flag just copied decides everything else. When it is
                                    // unchecked, the number, legal name, label, start date and
                                    // regime all keep their previous values, and TDS is not saved.
                                    if (taxSettings.isTaxRegistered) {
                                        taxSettings.setTaxRegNo(taxSettingsFragment.binding?.taxRegimeLayout?.taxRegNumber?.text?.toString()?.trim())
                                        taxSettings.setLegalName(taxSettingsFragment.binding?.taxRegimeLayout?.legalName?.text?.toString())
                                        taxSettings.setTaxRegNoLabel(taxSettingsFragment.binding?.taxRegimeLayout?.taxRegNumberLabel?.text?.toString()?.trim())
                                        val taxReturnStartDate = taxSettingsFragment.binding?.taxRegimeLayout?.returnStartDate?.dateText?.text?.toString()
                                        if (!TextUtils.isEmpty(taxReturnStartDate)) {
                                            taxSettings.setTaxReturnStartDate(
                                                DateUtil.convertToStandardDate(
                                                    taxReturnStartDate ?: "",
                                                    taxSettingsFragment.mPresenter.getDateFormat() ?: ""
                                                )
                                            )
                                        }
                                        // As with the overseas account, the first spinner row has
                                        // no value: position 0 gives getOrNull(-1), which saves a
                                        // null regime, and position 2 picks the regime at index 1.
                                        val position = taxSettingsFragment.binding?.taxRegimeLayout?.taxRegime?.selectedItemPosition ?: 0
                                        taxSettings.setTaxRegime(
                                            taxSettingsFragment.mPresenter.taxRegimes?.getOrNull(position - 1)?.value
                                        )
                                        // For Vietnam, TDS settings are saved every time a
                                        // registered business is saved.
                                        taxSettingsFragment.saveTdsSettings()
                                    }
                                }
                                else -> {}
                            }
                        }
                        // This picks one of three requests. A US user who can edit preferences
                        // gets the preference request. Every other non-global version gets the
                        // entity tax-settings request. Global and global_moss get the request at
                        // the end.
                        if (taxSettingsFragment.mPresenter.getVersion() != Version.global &&
                            taxSettingsFragment.mPresenter.getVersion() != Version.global_moss
                        ) {
                            // A US user without edit rights does not take this path and falls
                            // through to the generic entity request below.
                            if (taxSettingsFragment.mPresenter.getVersion() == Version.us && taxSettingsFragment.mPresenter.canEditTaxPreferences()) {
                                val presenter3 = taxSettingsFragment.mPresenter
                                val taxSettings2 = presenter3.taxSettings
                                if (taxSettings2 != null) {
                                    // The preference map is built from the model that the US
                                    // branch above filled, keyed by the current version.
                                    val hashMap = taxSettings2.constructTaxSettingsPreferenceObj(presenter3.getVersion())
                                    ApiRequestHelper.sendPostRequest(
                                        presenter3.mAPIRequestController, 345, null, null,
                                        null, null, null, hashMap, null, 446
                                    )
                                    // The progress bar is shown only after the request has been
                                    // handed to the controller.
                                    presenter3.mView?.showProgressBar(true)
                                }
                                // Returns even when the settings were null, so the generic request
                                // below is never sent for a US user with edit rights.
                                return true
                            }
                            val presenter4 = taxSettingsFragment.mPresenter
                            val taxSettings3 = presenter4.taxSettings
                            if (taxSettings3 != null) {
                                // Starts as an empty map. The unregistered GCC case keeps it empty
                                // and sends no settings body.
                                var hashMap2: HashMap<String, Any> = HashMap()
                                val version = presenter4.getVersion()
                                val uRLParams: String
                                // An unregistered GCC business, Kuwait included, sends an "undo"
                                // request with an empty body, and its URL parameters carry no
                                // tax_return_type.
                                if ((version == Version.uae || version == Version.saudiarabia || version == Version.bahrain ||
                                        version == Version.oman || version == Version.qatar || version == Version.kuwait) &&
                                    presenter4.taxSettings?.isTaxRegistered == false
                                ) {
                                    requestType = "undo"
                                    uRLParams = "&formatneeded=true"
                                } else {
                                    // The presenter's return type is appended verbatim after
                                    // "tax_return_type=", following the formatneeded flag.
                                    uRLParams = "&formatneeded=true&tax_return_type=${presenter4.getTaxReturnType()}"
                                    hashMap2 = taxSettings3.constructTaxSettingJsonObj(
                                        presenter4.getVersion(),
                                        presenter4.getTaxJsonOptions()
                                    )
                                }
                                // The request type stays an empty string unless the undo case
                                // above set it. This request also carries the entity id, unlike
                                // the other two.
                                ApiRequestHelper.sendPostRequest(
                                    presenter4.mAPIRequestController, 391, presenter4.getEntityId(), uRLParams,
                                    null, null, requestType, hashMap2, null, 408
                                )
                                presenter4.mView?.showProgressBar(true)
                            }
                            return true
                        }
                        // The global and global_moss request sends the full settings body with
                        // only the formatneeded parameter and no entity id.
                        val presenter5 = taxSettingsFragment.mPresenter
                        val taxSettings4 = presenter5.taxSettings
                        if (taxSettings4 != null) {
                            val hashMap3 = taxSettings4.constructTaxSettingJsonObj(
                                presenter5.getVersion(),
                                presenter5.getTaxJsonOptions()
                            )
                            ApiRequestHelper.sendPostRequest(
                                presenter5.mAPIRequestController, 682, null, "&formatneeded=true",
                                null, null, null, hashMap3, null, 442
                            )
                            presenter5.mView?.showProgressBar(true)
                        }
                    }
                    // Reached on every item-0 tap that did not return earlier, including a failed
                    // validation and the case of null settings.
                    true
                } else {
                    false
                }
            }
            else -> {
                // Any tag other than 0 expects an AddressFragment, and a different owner throws
                // ClassCastException.
                val addressFragment = owner as AddressFragment
                if (item.itemId == 0) {
                    // The keyboard is hidden first so that a validation dialog or the finishing
                    // activity is not covered by it.
                    addressFragment.hideKeyboardIfShown()
                    // For the India version, any country typed into the billing, shipping or
                    // dispatcher form must exactly match an entry in the presenter's country list.
                    // The first form that fails gets focus and an error, and the tap ends without
                    // saving.
                    if (PreferenceUtil.getVersion(addressFragment.mActivity) == Version.india) {
                        val billingBinding = addressFragment.addressFormBinding
                        // An empty country field skips this check, and so does a null country
                        // list. The mandatory-country rule further down handles empty fields.
                        if (billingBinding?.country?.text?.isNotEmpty() == true) {
                            val mCountryList = addressFragment.mPresenter.countryList
                            if (mCountryList != null) {
                                var found = false
                                for (entry in mCountryList) {
                                    // The match is exact and case-sensitive, so "india" does not
                                    // match an entry spelled "India".
                                    if (addressFragment.addressFormBinding?.country?.text.toString() == entry.country) {
                                        found = true
                                        break
                                    }
                                }
                                if (!found) {
                                    addressFragment.addressFormBinding?.country?.requestFocus()
                                    addressFragment.addressFormBinding?.country?.error = addressFragment.getString(R.string.zb_country_validation_message)
                                    // Returns true so the tap is consumed while the error stays
                                    // visible on the field.
                                    return true
                                }
                            }
                        }
                        // Despite its name, contactFormBinding() holds the shipping form here; the
                        // same binding is used as the shipping country field further down.
                        val shippingBinding = addressFragment.contactFormBinding()
                        if (shippingBinding?.country?.text?.isNotEmpty() == true) {
                            val mCountryList2 = addressFragment.mPresenter.countryList
                            if (mCountryList2 != null) {
                                var found2 = false
                                for (entry in mCountryList2) {
                                    if (addressFragment.contactFormBinding()?.country?.text.toString() == entry.country) {
                                        found2 = true
                                        break
                                    }
                                }
                                if (!found2) {
                                    addressFragment.contactFormBinding()?.country?.requestFocus()
                                    addressFragment.contactFormBinding()?.country?.error = addressFragment.getString(R.string.zb_country_validation_message)
                                    return true
                                }
                            }
                        }
                        // The dispatcher form is checked last, after billing and shipping, so only
                        // the first failing form's error is shown.
                        val dispatcherBinding = addressFragment.getDispatcherBinding()
                        if (dispatcherBinding?.country?.text?.isNotEmpty() == true) {
                            val mCountryList3 = addressFragment.mPresenter.countryList
                            if (mCountryList3 != null) {
                                var found3 = false
                                for (entry in mCountryList3) {
                                    if (addressFragment.getDispatcherBinding()?.country?.text.toString() == entry.country) {
                                        found3 = true
                                        break
                                    }
                                }
                                if (!found3) {
                                    addressFragment.getDispatcherBinding()?.country?.requestFocus()
                                    addressFragment.getDispatcherBinding()?.country?.error = addressFragment.getString(R.string.zb_country_validation_message)
                                    return true
                                }
                            }
                        }
                    }
                    // goNext decides whether the form is written into the models and saved; it is
                    // false only when a dialog was shown.
                    val presenter6 = addressFragment.mPresenter
                    val goNext: Boolean
                    // When a country is mandatory, the address type decides whether the active
                    // form has to carry one. For example, an "only_shipping_address" form whose
                    // shipping tab is not active needs no country.
                    if (presenter6.isCountryMandatory) {
                        val isShipping = presenter6.isShippingAddressActive()
                        val needsCountry = when (addressFragment.mPresenter.addressType) {
                            "dispatcher_address_type" -> false
                            "only_shipping_address" -> isShipping
                            "contact_additional_address" -> false
                            "only_billing_address" -> !isShipping
                            else -> true
                        }
                        if (!needsCountry) {
                            goNext = true
                        } else {
                            // The field checked depends on which tab is active, not on the address
                            // type.
                            val countryField = if (isShipping) {
                                addressFragment.contactFormBinding()?.country
                            } else {
                                addressFragment.addressFormBinding?.country
                            }
                            val country = countryField?.text?.toString()
                            if (!country.isNullOrEmpty()) {
                                goNext = true
                            } else {
                                // The dialog text is the billing or shipping error message
                                // followed by the localized country label.
                                val stringRes = if (isShipping) R.string.zb_error_add_shipping_address_details else R.string.zb_error_add_address_details
                                val message = addressFragment.getString(stringRes)
                                val mActivity = addressFragment.mActivity
                                val dialog = AlertDialog.Builder(mActivity).setTitle("")
                                    .setMessage("$message ${addressFragment.getString(R.string.zohoinvoice_android_common_customer_country)}")
                                    .create()
                                // The positive button uses a ButtonClickListener and is added
                                // after create(), on the built dialog.
                                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                                // show() can throw BadTokenException when the activity's window is
                                // gone; in that case the dialog is skipped and goNext still
                                // becomes false.
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    // The window is no longer available, nothing to show
                                }
                                goNext = false
                            }
                        }
                    } else if (presenter6.addressType == "only_shipping_address") {
                        // Shipping-only and dispatcher addresses skip the e-invoicing check, which
                        // reads only the billing form.
                        goNext = true
                    } else if (addressFragment.mPresenter.addressType == "dispatcher_address_type") {
                        goNext = true
                    } else if (!addressFragment.mPresenter.isEInvoicingEnabled) {
                        // Without e-invoicing there is no further requirement, so the form goes
                        // straight to saving.
                        goNext = true
                    } else {
                        // E-invoicing needs a street line, city, state and country on the billing address
                        val hasStreet = !addressFragment.addressFormBinding?.streetOne?.text?.toString().isNullOrEmpty() ||
                            !addressFragment.addressFormBinding?.streetTwo?.text?.toString().isNullOrEmpty()
                        // Either street line is enough, but city, state and country must all be
                        // filled. For example, an empty street one with a filled street two, plus
                        // city, state and country, passes.
                        if (hasStreet &&
                            !addressFragment.addressFormBinding?.city?.text?.toString().isNullOrEmpty() &&
                            !addressFragment.addressFormBinding?.state?.text?.toString().isNullOrEmpty() &&
                            !addressFragment.addressFormBinding?.country?.text?.toString().isNullOrEmpty()
                        ) {
                            goNext = true
                        } else {
                            val mActivity = addressFragment.mActivity
                            val dialog = AlertDialog.Builder(mActivity)
                                .setTitle(addressFragment.getString(R.string.zohoinvoice_android_address_warning_title))
                                .setMessage(addressFragment.getString(R.string.zohoinvoice_android_e_invoice_address_mandate_message))
                                .create()
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                            try {
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                                // The window is no longer available, nothing to show
                            }
                            // The dialog asks for the missing details, and nothing is saved on
                            // this tap.
                            goNext = false
                        }
                    }
                    if (goNext) {
                        // The address type decides which presenter model or models receive the
                        // form values before any save.
                        when (addressFragment.mPresenter.addressType) {
                            "dispatcher_address_type" -> {
                                // A null dispatcher model skips the copy, but the save and return
                                // steps below still run.
                                val addr = addressFragment.mPresenter.dispatcherAddress
                                if (addr != null) {
                                    addr.attention = addressFragment.getDispatcherBinding()?.attention?.text?.toString()
                                    addr.companyName = addressFragment.getDispatcherBinding()?.companyName?.text?.toString()
                                    addr.setStreetOne(addressFragment.getDispatcherBinding()?.streetOne?.text?.toString())
                                    addr.setStreetTwo(addressFragment.getDispatcherBinding()?.streetTwo?.text?.toString())
                                    addr.city = addressFragment.getDispatcherBinding()?.city?.text?.toString()
                                    addr.zip = addressFragment.getDispatcherBinding()?.zip?.text?.toString()
                                    addr.country = addressFragment.getDispatcherBinding()?.country?.text?.toString()
                                    addr.fax = addressFragment.getDispatcherBinding()?.fax?.text?.toString()
                                    // The phone is taken from the phone view in its formatted form
                                    // rather than as raw text.
                                    addr.phone = addressFragment.getDispatcherBinding()?.phone?.getFormattedPhoneNumber()
                                    val stateList = addressFragment.mPresenter.stateList
                                    if (stateList != null) {
                                        // Every state that passes the filter assigns its id in
                                        // turn, so the last match wins. No match leaves the state
                                        // code as it was.
                                        for (details in stateList.asSequence().filter(g_2(addressFragment, 11))) {
                                            addr.stateCode = details.id
                                        }
                                    }
                                }
                            }
                            "only_shipping_address" -> addressFragment.updateShippingAddress()
                            "contact_additional_address" -> addressFragment.updateBillingAddress()
                            "only_billing_address" -> addressFragment.updateBillingAddress()
                            else -> {
                                // Any unlisted address type updates both billing and shipping from
                                // their forms.
                                addressFragment.updateBillingAddress()
                                addressFragment.updateShippingAddress()
                            }
                        }
                        val presenter10 = addressFragment.mPresenter
                        // Only a non-empty contact id opened from a contact is saved to the server
                        // here. Every other case falls through and returns the addresses to the
                        // calling activity.
                        if (StringUtils.isNotEmpty(presenter10.contactId)) {
                            val presenter11 = addressFragment.mPresenter
                            if (presenter11.isFromContact) {
                                if (presenter11.addressType == "dispatcher_address_type") {
                                    val presenter12 = addressFragment.mPresenter
                                    // Holds the dispatcher address JSON plus a flag that marks it
                                    // as a dispatcher address.
                                    val hashMap4 = HashMap<String, Any?>()
                                    hashMap4["json"] = presenter12.dispatcherAddress?.constructAddressJson(
                                        true,
                                        addressFragment.requireContext(),
                                        presenter12.mSharedPreference
                                    )
                                    // Sent as an extra entry beside the JSON so the request
                                    // carries both.
                                    hashMap4["is_dispatcher_address_added"] = true
                                    ApiRequestHelper.sendRequest(
                                        presenter12.mAPIRequestController, 18, null, null,
                                        null, null, null, hashMap4, null, 446
                                    )
                                    presenter12.mView?.showProgressBar(true)
                                    // Returns right after sending, so the activity stays open
                                    // while the request runs.
                                    return true
                                }
                                // "only_shipping_address" sends the shipping model; every other
                                // type, "contact_additional_address" included, sends the billing
                                // model.
                                val address =
                                    if (addressFragment.mPresenter.addressType == "only_shipping_address") {
                                        addressFragment.mPresenter.shippingAddress
                                    } else {
                                        addressFragment.mPresenter.billingAddress
                                    }
                                val presenter14 = addressFragment.mPresenter
                                // The contact id was already checked as non-empty above, so the
                                // fallback to an empty string does not change the path.
                                val contactId = presenter14.contactId ?: ""
                                val hashMap5 = HashMap<String, Any?>()
                                hashMap5["json"] = address?.constructAddressJson(
                                    false,
                                    addressFragment.requireContext(),
                                    presenter14.mSharedPreference
                                )
                                hashMap5["contact_id"] = contactId
                                // For a contact id of "123", the path becomes
                                // "contacts/123/address".
                                val addressPath = "contacts/$contactId/address"
                                ApiRequestHelper.sendRequest(
                                    presenter14.mAPIRequestController, 427, address?.address_id ?: "",
                                    null, null, null, null, hashMap5, addressPath, 316
                                )
                                presenter14.mView?.showProgressBar(true)
                                return true
                            }
                        }
                        // The result intent carries only the billing and shipping models, so a
                        // dispatcher address edited without a contact is not included.
                        val intent = Intent()
                        intent.putExtra("billing_address", addressFragment.mPresenter.billingAddress)
                        intent.putExtra("shipping_address", addressFragment.mPresenter.shippingAddress)
                        // Sets RESULT_OK and finishes, handing both address models back to the
                        // caller.
                        addressFragment.mActivity.setResult(Activity.RESULT_OK, intent)
                        addressFragment.mActivity.finish()
                    }
                    // Returned for every item-0 tap that did not return earlier, including those
                    // that ended in a dialog.
                    true
                } else {
                    // Other menu items are not consumed here.
                    false
                }
            }
        }
    }

    /**
     * Never returns: it always throws JsonIOException with `owner`, cast to a String, as the
     * message, and a non-String owner throws ClassCastException instead.
     */
    override fun construct(): Any {
        val message = owner as String
        throw JsonIOException(message)
    }

    /**
     * Returns the scaled minimum fling velocity of `owner`, which must be a ViewConfiguration,
     * boxed as the Supplier's value.
     */
    override fun get(): Any {
        val viewConfiguration = owner
        return (viewConfiguration as ViewConfiguration).scaledMinimumFlingVelocity
    }

}
