package app.listeners

import android.text.TextUtils
import android.widget.TextView
import app.constants.AppConstants
import app.databinding.TaxSettingsBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.taxes.model.TaxSettings
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Fragment that shows the tax settings held by mPresenter, using the layout that belongs to the
 * current Version, and receives date selections through DatePickerHelper.
 */
class TaxSettingsFragment : BaseFragment(),
    ViewCallbacks,
    DatePickerHelper.DateSelectionCallback {

    lateinit var mPresenter: TaxSettingsPresenter
    /**
     * Null while no view is bound; every binding write in onDismiss then does nothing, with no
     * error.
     */
    var binding: TaxSettingsBinding? = null

    /**
     * Copies mPresenter.taxSettings into the views of the current Version's layout, then hides the
     * progress bar.
     */
    override fun onDismiss() {
        // A missing settings object is replaced with an empty one, so the apply block below always
        // runs and the views get the model's defaults.
        if (mPresenter.taxSettings == null) {
            mPresenter.taxSettings = TaxSettings()
        }
        updateTaxFieldVisibility()


        mPresenter.taxSettings?.apply {
            when (mPresenter.getVersion()) {
                Version.India -> {
                    binding?.gstLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.gstLayout?.vatMossSwitch?.isChecked = vatMossEnabled
                    binding?.gstLayout?.taxRegNoEditText?.setText(taxRegNo)
                    binding?.gstLayout?.compositionSchemeSwitch?.isChecked = isCompositionScheme
                    binding?.gstLayout?.overseasTradeSwitch?.isChecked = !overseasAccountId.isNullOrBlank()
                    binding?.gstLayout?.salesReverseChargeSwitch?.isChecked = isSalesReverseChargeEnabled
                    binding?.gstLayout?.gstnUserNameEditText?.setText(gstnUserName)
                    // Null accounts falls back to index 0, which selects spinner position 1. An
                    // account id with no match gives -1, which leaves the spinner as it was.
                    val index = mPresenter.accounts?.indexOfFirst { it.account_id.equals(this@apply.overseasAccountId) }
                            ?: 0
                    if (index != -1) {
                        // Spinner positions are one ahead of the accounts list, so account 0 is
                        // position 1.
                        binding?.gstLayout?.overseasAccountSpinner?.setSelection(index + 1)
                    }
                    binding?.gstLayout?.taxRegisteredDateLayout?.dateText?.apply { setDateText(this, taxRegisteredDate) }
                    // The stored start date is only read, or defaulted and written back, when
                    // online filing is enabled.
                    if (InvoiceFeatureAccess.isGstOnlineFilingEnabled(mActivity)) {
                        binding?.gstLayout?.taxReturnStartDateText?.apply {
                            if (StringUtils.hasValue(taxReturnStartDate)) {
                                // Expects "year-month-…" with a 1-based month. For example, month
                                // "04" becomes index 3 in shortMonthNames, shown as that month
                                // name, a space and the year.
                                val startDate = taxReturnStartDate?.split("-")
                                val month = (startDate?.get(1)?.toInt() ?: 0) - 1
                                val year = startDate?.get(0)
                                val text = "${AppConstants.shortMonthNames[month]}${" "}$year"
                                (this@apply as? TextView)?.text = text
                            } else {
                                // No start date yet: show the current month and store it as the start date
                                val calendar = Calendar.getInstance()
                                val currentYear = calendar.get(Calendar.YEAR)
                                val currentMonth = calendar.get(Calendar.MONTH)
                                val defaultMonth = AppConstants.shortMonthNames[currentMonth]
                                // Calendar.MONTH is 0-based, so the stored month is currentMonth +
                                // 1, while the label indexes shortMonthNames with the 0-based
                                // value.
                                val startDateSetByUser = "$currentYear${"-"}${DecimalFormat(AppConstants.defaultCode).format(currentMonth + 1)}${"-"}${getString(R.string.jan)}"
                                (this@apply as? TextView)?.text =
                                    "$defaultMonth${" "}$currentYear"
                                mPresenter.taxSettings?.taxReturnStartDate = startDateSetByUser
                            }
                        }
                    }
                    // India spinner order is quarterly 0, monthly 1. A null or any other value
                    // also selects 0.
                    var selectedPosition = 0
                    when (reportingPeriod) {
                        "quarterly" ->{
                            selectedPosition = 0
                        }
                        "monthly" ->{
                            selectedPosition = 1
                        }
                    }
                    binding?.gstLayout?.reportingPeriodSpinner?.setSelection(selectedPosition)

                    if (!TextUtils.isEmpty(compositionSchemePercentage)) {
                        // Throws NumberFormatException if the text is not numeric. toInt() drops
                        // the fraction, so "2.50" selects the two percent radio. Rates other than
                        // 1, 2, 5 and 6 leave every radio as it was.
                        val value = BigDecimal(compositionSchemePercentage).stripTrailingZeros()
                        // Composition scheme rate in percent
                        when (value.toInt()) {
                            1 -> {
                                binding?.gstLayout?.onePercentRadio?.isChecked = true
                            }
                            2 -> {
                                binding?.gstLayout?.twoPercentRadio?.isChecked = true
                            }
                            5 -> {
                                binding?.gstLayout?.fivePercentRadio?.isChecked = true
                            }
                            6 -> {
                                binding?.gstLayout?.sixPercentRadio?.isChecked = true
                            }
                        }
                    }
                }
                Version.Global -> {
                    if (mPresenter.canShowTaxPreferences()) {
                        if (mPresenter.canShowPurchaseReverseCharge()) {
                            // Compared with true because the flag may be null; null unchecks the
                            // switch.
                            binding?.taxPreferenceLayout?.purchaseReverseChargeSwitch?.isChecked = this@apply.isPurchaseReverseChargeEnabled == true
                        }
                        if (mPresenter.canShowTaxOverridePreference()) {
                            // Only the exact value "entity_level" checks the switch; null or any
                            // other value unchecks it.
                            binding?.taxPreferenceLayout?.taxOverridePreferenceSwitch?.isChecked = this@apply.taxOverridePreference == "entity_level"
                        }
                        if (mPresenter.canShowPurchaseTaxOverridePreference()) {
                            binding?.taxPreferenceLayout?.purchaseTaxOverridePreferenceSwitch?.isChecked = this@apply.purchaseTaxOverridePreference == "entity_level"
                        }
                    }
                }
                Version.KSA, Version.Kenya, Version.Oman, Version.SouthAfrica, Version.UAE -> {
                    binding?.taxRegistrationLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.taxRegistrationLayout?.taxRegNoEditText?.setText(taxRegNo)
                    // The layout's own label stays unless a label is present.
                    if (StringUtils.hasValue(taxRegNoLabel)) {
                        binding?.taxRegistrationLayout?.taxRegNoLabelText?.setText(taxRegNoLabel)
                    }
                    binding?.taxRegistrationLayout?.internationalTradeSwitch?.isChecked = internationalTradeEnabled
                    binding?.taxRegistrationLayout?.taxRegisteredDateLayout?.dateText?.setText(taxRegisteredDateFormatted)
                    if (InvoiceFeatureAccess.isTaxReturnsEnabled()) {
                        binding?.taxRegistrationLayout?.taxReturnStartDateLayout?.dateText?.setText(taxReturnStartDateFormatted)
                        // Only UAE can pick a position other than 0; the other versions in this
                        // branch always select 0.
                        val selectedLastPosition = when (mPresenter.getVersion()) {
                            Version.UAE -> {
                                // Only "custom" selects position 1. Monthly, null and every other
                                // value select 0.
                                if ((reportingPeriod.equals("monthly") || !reportingPeriod.equals("custom"))) {
                                    0
                                } else 1
                            }
                            else -> 0
                        }
                        binding?.taxRegistrationLayout?.reportingPeriodSpinner?.setSelection(selectedLastPosition)
                    }
                }
                Version.Australia -> {
                    binding?.businessRegistrationLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.businessRegistrationLayout?.taxRegNoEditText?.setText(taxRegNo)
                    binding?.businessRegistrationLayout?.legalNameEditText?.setText(legalName)
                    binding?.businessRegistrationLayout?.taxRegisteredDateLayout?.dateText?.setText(taxRegisteredDateFormatted)
                    updateTdsViews()
                }
                Version.NewZealand -> {
                    binding?.gstReturnLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.gstReturnLayout?.taxRegNoEditText?.setText(taxRegNo)
                    // Unless tax returns are enabled and the business is registered, the period,
                    // basis and start date views keep whatever they showed before.
                    if (InvoiceFeatureAccess.isTaxReturnsEnabled() && isTaxRegistered) {
                        if (StringUtils.hasValue(reportingPeriod)) {
                            // Here the order is monthly 0, quarterly 1, yearly 2, which differs
                            // from the India spinner. An unknown value selects 0.
                            var selectedPos = 0
                            when (reportingPeriod) {
                                "monthly" -> selectedPos =  0
                                "quarterly" -> selectedPos = 1
                                "yearly" -> selectedPos = 2
                            }
                            binding?.gstReturnLayout?.reportingPeriodSpinner?.setSelection(selectedPos)
                        }
                        // A basis that is neither cash nor accrual leaves both radios untouched.
                        when (taxBasis) {
                            AppConstants.cashBasis -> {
                                binding?.gstReturnLayout?.cashBasisRadio?.isChecked = true
                                binding?.gstReturnLayout?.accrualBasisRadio?.isChecked = false
                            }
                            AppConstants.accrualBasis -> {
                                binding?.gstReturnLayout?.cashBasisRadio?.isChecked = false
                                binding?.gstReturnLayout?.accrualBasisRadio?.isChecked = true
                            }
                        }
                        setDateText(binding?.gstReturnLayout?.taxReturnStartDateLayout?.dateText, taxReturnStartDate)
                    }
                    updateTdsViews()
                }
                Version.Canada -> {
                    binding?.gstReturnLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.gstReturnLayout?.taxRegNoEditText?.setText(taxRegNo)
                    if (InvoiceFeatureAccess.isTaxReturnsEnabled() && isTaxRegistered) {
                        if (StringUtils.hasValue(reportingPeriod)) {
                            // Same order as New Zealand: monthly 0, quarterly 1, yearly 2, with 0
                            // for unknown values.
                            var selectedPos = 0
                            when (reportingPeriod) {
                                "monthly" -> selectedPos =  0
                                "quarterly" -> selectedPos = 1
                                "yearly" -> selectedPos = 2
                            }
                            binding?.gstReturnLayout?.reportingPeriodSpinner?.setSelection(selectedPos)
                        }
                        when (taxBasis) {
                            AppConstants.cashBasis -> {
                                binding?.gstReturnLayout?.cashBasisRadio?.isChecked = true
                                binding?.gstReturnLayout?.accrualBasisRadio?.isChecked = false
                            }
                            AppConstants.accrualBasis -> {
                                binding?.gstReturnLayout?.cashBasisRadio?.isChecked = false
                                binding?.gstReturnLayout?.accrualBasisRadio?.isChecked = true
                            }
                        }
                        setDateText(binding?.gstReturnLayout?.taxReturnStartDateLayout?.dateText, taxReturnStartDate)
                    }
                }
                Version.Brazil -> {
                    binding?.vatLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.vatLayout?.taxRegNoEditText?.setText(taxRegNo)
                    // Set without a presence check, unlike the KSA/UAE branch, so an absent label
                    // replaces the layout text.
                    binding?.vatLayout?.taxRegNoLabelText?.setText(taxRegNoLabel)
                    if (InvoiceFeatureAccess.isTaxReturnsEnabled()) {
                        binding?.vatLayout?.taxBasisLayout?.taxRegisteredDateLayout?.dateText?.setText(taxRegisteredDateFormatted)
                        // A value that is neither cash nor accrual leaves both radios as they
                        // were.
                        when (taxAccountBasis) {
                            AppConstants.cashBasis -> {
                                binding?.vatLayout?.taxBasisLayout?.accrualBasisRadio?.isChecked = false
                                binding?.vatLayout?.taxBasisLayout?.cashBasisRadio?.isChecked = true
                            }
                            AppConstants.accrualBasis -> {
                                binding?.vatLayout?.taxBasisLayout?.accrualBasisRadio?.isChecked = true
                                binding?.vatLayout?.taxBasisLayout?.cashBasisRadio?.isChecked = false
                            }
                        }
                        binding?.vatLayout?.flatRateSchemeLayout?.flatRateSchemeSwitch?.isChecked = flatRateScheme
                        if (StringUtils.hasValue(flatRatePercentage)) {
                            binding?.vatLayout?.flatRateSchemeLayout?.flatRatePercentageEditText?.setText(StringUtils.formatNumber(flatRatePercentage))
                        }
                        binding?.vatLayout?.flatRateSchemeLayout?.preDateText?.setText(preDateFormatted)
                        if (StringUtils.hasValue(predatedFlatRate)) {
                            binding?.vatLayout?.flatRateSchemeLayout?.predatedFlatRateEditText?.setText(StringUtils.formatNumber(predatedFlatRate))
                        }
                    }
                    binding?.vatLayout?.internationalTradeSwitch?.isChecked = internationalTradeEnabled
                    binding?.vatLayout?.vatMossSwitch?.isChecked = vatMossEnabled
                    binding?.vatLayout?.niProtocolSwitch?.isChecked = isNiProtocolApplicable
                    binding?.vatLayout?.domesticReverseChargeSwitch?.isChecked = isDomesticReverseChargeEnabled
                    binding?.vatLayout?.eoriNumberEditText?.setText(eoriNumber)
                    if (mPresenter.canShowVatReturnSettings()) {
                        // Brazil order is quarterly 0, monthly 1. Any other value selects 0.
                        var selectedPos = 0
                        if (reportingPeriod.equals("monthly")) {
                            selectedPos = 1
                        } else if (reportingPeriod.equals("quarterly")) {
                            selectedPos = 0
                        }
                        binding?.vatLayout?.vatReturnLayout?.reportingPeriodSpinner?.setSelection(selectedPos)
                        binding?.vatLayout?.vatReturnLayout?.taxReturnStartDateLayout?.dateText?.setText(taxReturnStartDateFormatted)
                        // selectedPos is reused. The reporting period spinner is set above, before
                        // this block overwrites the value for the stagger group spinner, so those
                        // two steps must stay in this order.
                        staggerGroup.apply {
                            // Any other stagger group uses the last option
                            selectedPos = 2
                            // marMonth selects 0 and aprMonth selects 1.
                            if (this.equals(AppConstants.marMonth))
                                selectedPos = 0
                            else if (this.equals(AppConstants.aprMonth))
                                selectedPos = 1
                        }
                        binding?.vatLayout?.vatReturnLayout?.staggerGroupSpinner?.setSelection(selectedPos)
                    }
                }
                Version.EU, Version.germany -> {
                    binding?.vatLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.vatLayout?.taxRegNoEditText?.setText(taxRegNo)
                    binding?.vatLayout?.taxRegNoLabelText?.setText(taxRegNoLabel)
                    binding?.vatLayout?.internationalTradeSwitch?.isChecked = internationalTradeEnabled
                    binding?.vatLayout?.vatMossSwitch?.isChecked = vatMossEnabled
                    binding?.vatLayout?.eoriNumberEditText?.setText(eoriNumber)
                    // Only germany gets the domestic reverse charge, registration date and tax
                    // number fields. The date shown is the raw taxRegisteredDate, not the
                    // formatted value the other branches use.
                    if (mPresenter.getVersion() == Version.germany) {
                        binding?.vatLayout?.domesticReverseChargeSwitch?.isChecked = isDomesticReverseChargeEnabled
                        binding?.vatLayout?.taxBasisLayout?.taxRegisteredDateLayout?.dateText?.setText(taxRegisteredDate)
                        binding?.vatLayout?.taxNumberEditText?.setText(taxNumber)
                    }
                }
                Version.Ireland, Version.NorthernIreland -> {
                    binding?.vatMossLayout?.vatMossSwitch?.isChecked = vatMossEnabled
                    binding?.vatMossLayout?.eoriNumberEditText?.setText(eoriNumber)
                }
                else -> {
                }
            }
        }
        // Runs last, so the progress bar stays visible until every view for the version has been
        // filled.
        showProgressBar(false)
    }
}
