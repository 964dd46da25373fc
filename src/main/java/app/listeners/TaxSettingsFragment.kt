/*
 * Runs the tax settings screen, whose sections, fills and checks change with the organisation's
 * country version read from preferences. onViewCreated wires a TaxSettingsPresenter with an API
 * controller, preferences, database access, version and date format. It then shows the matching
 * section, attaches listeners, and either restores TaxSettings from saved state, requests data, or
 * fills the form at once. onDismiss copies mPresenter.taxSettings into the widgets after
 * updateTaxFieldVisibility has laid out the sections. Date fields go through the static companion
 * helpers to onDateClick, and picks come back through onDateSelected; mPresenter must be set
 * before any other method runs.
 */
package app.listeners

import listeners.CurrencyRowContent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.di2.ThemedSpinnerAdapter
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import analytics.ModuleNavigator
import android.text.TextUtils
import android.widget.TextView
import app.constants.AppConstants
import app.databinding.TaxSettingsBinding
import com.zoho.invoice.modules.taxes.model.TaxSettings
import com.zoho.invoice.model.common.Account
import util.InvoiceFeatureAccess
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import android.content.DialogInterface
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import app.dialog.ButtonClickListener
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.BaseBottomSheetFragment2
import com.zoho.erp.retail.BuildConfig
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.FeatureGates
import java.util.regex.Pattern
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import app.callback.ActionClickListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.clientapi.core.ZIApiController
import database.DatabaseAccessor
import android.content.Intent
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.launcher.GSFragmentActivity

/**
 * The listener objects attached in onViewCreated each receive this fragment. Widget access starts
 * from the nullable binding, so calls made while it is null leave the screen untouched.
 */
class TaxSettingsFragment : BaseFragment(), ViewCallbacks, DatePickerHelper.DateSelectionCallback {

    /**
     * Created and attached in onViewCreated. Because it is lateinit, any read before that point,
     * for example from openNextScreen or showMessage, throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: TaxSettingsPresenter

    /**
     * Inflated in onCreateView and read through safe calls, so updates made while it is null are
     * dropped.
     */
    var binding: TaxSettingsBinding? = null

    // The Mexican taxpayer type whose tax regimes are offered.
    private var mTaxpayerType: String = "individual"

    // Click handlers that open the date picker for the date fields of the form.
    companion object {
        @JvmStatic
        fun openFilingStartDatePicker(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.taxDetailsLayout?.filingLayout?.filingStartDate?.dateText)
        }

        @JvmStatic
        fun onSettingsDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.settingsLayout?.settingsDate?.dateText)
        }

        /**
         * Targets the same view as onRegisteredDateClick.
         */
        @JvmStatic
        fun openRegisteredDatePicker(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.registrationLayout?.registeredDate?.dateText)
        }

        /**
         * Uses the effective date layout's dateView itself rather than a nested dateText.
         */
        @JvmStatic
        fun onEffectiveDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.taxDetailsLayout?.effectiveDateLayout?.dateView)
        }

        @JvmStatic
        fun onTrackingStartDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.taxDetailsLayout?.trackingLayout?.trackingStartDate?.dateText)
        }

        /**
         * Same target as openFilingStartDatePicker.
         */
        @JvmStatic
        fun onFilingStartDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.taxDetailsLayout?.filingLayout?.filingStartDate?.dateText)
        }

        @JvmStatic
        fun onPeriodStartDateClick(fragment: TaxSettingsFragment) {
            // Start and end of the period are separate fields, each with its own helper.
            fragment.onDateClick(fragment.binding?.periodLayout?.periodStartDate?.dateText)
        }

        @JvmStatic
        fun onRegisteredDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.registrationLayout?.registeredDate?.dateText)
        }

        @JvmStatic
        fun onAdditionalTaxDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.additionalTaxLayout?.additionalTaxDate?.dateText)
        }

        @JvmStatic
        fun onPeriodEndDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.periodLayout?.periodEndDate?.dateText)
        }

        /** The GST registration date of the India layout. */
        @JvmStatic
        fun handleClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.indiaLayout?.registrationDate?.dateText)
        }
    }

    // Opens the date picker for the given field and routes the selection back to this screen.
    private fun onDateClick(dateView: View?) {
        // DatePickerHelper receives the field and the activity; the picked value later arrives in
        // onDateSelected, which writes it into whichever view it is given.
        DatePickerHelper.showDatePicker(dateView, mActivity)
        // callback is a single field on DatePickerHelper, so this assignment replaces any callback
        // set elsewhere; the last caller to set it receives the selections.
        DatePickerHelper.callback = this
    }

    /**
     * Swaps the tax-regime spinner for a progress indicator while regimes load. showMessage turns
     * it on through the presenter's view reference just before sending the fetch.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            binding?.settingsLayout?.spSelectTaxType?.visibility = View.GONE
            binding?.settingsLayout?.pbLoading?.root?.visibility = View.VISIBLE
        } else {
            binding?.settingsLayout?.spSelectTaxType?.visibility = View.VISIBLE
            binding?.settingsLayout?.pbLoading?.root?.visibility = View.GONE
        }
    }

    /**
     * Closes the hosting activity; openNextScreen also calls it when the screen was opened from
     * user onboarding.
     */
    override fun onEmpty() {
        mActivity.finish()
    }

    /**
     * Fills the tax-regime spinner. A non-empty argument is used as the entity ID for a local read
     * of "tax_regime" rows, replacing mPresenter.taxRegimes; an empty argument keeps whatever list
     * is already held. setTaxpayerType and the Mexico branch of updateTaxFieldVisibility pass the
     * taxpayer type here.
     */
    override fun showMessage(message: String) {
        if (StringUtils.isNotEmpty(message)) {
            val list = mPresenter.mDataBaseAccessor.getObjectArrayFromDB("tax_regime", entityID = message)
            // The safe cast yields null when the database result is not an ArrayList, which sends
            // the code below into the network fetch.
            mPresenter.taxRegimes = list as? ArrayList<TaxRegimeTaxFactor>
        }
        // With no regimes held, the loader is shown and a GET with request code 465 and
        // keys=tax_meta is sent. This method does not wait for the reply, so the spinner below is
        // built only from the list held right now.
        if (mPresenter.taxRegimes.isNullOrEmpty()) {
            mPresenter.mView?.setRefreshing(true)
            // The meta_type entry is sent along with the request as its data hash.
            val additionalInfo = HashMap<String, Any>()
            additionalInfo["meta_type"] = "tax_meta"
            mPresenter.mAPIRequestController.sendGETRequest(465, additionalParams = "&keys=tax_meta", dataHash = additionalInfo)
        }
        
        // Runs for an empty list as well, giving a spinner with only the prompt; a null list
        // leaves the spinner as it was.
        mPresenter.taxRegimes?.let { taxRegime ->
            val spinnerList = arrayOfNulls<String>(taxRegime.size + 1)
            // Stays 0, the prompt, when no regime matches the saved one; if several match, the
            // last match wins.
            var selectedRegimePosition = 0
            spinnerList[0] = getString(R.string.zb_select_tax_regime)
            
            taxRegime.forEachIndexed { index, taxRegimeTaxFactor ->
                if (taxRegimeTaxFactor.value == mPresenter.taxSettings?.taxRegime) {
                    selectedRegimePosition = index + 1
                }
                // The spinner shows valueFormatted, while the match above compares value against
                // taxSettings.taxRegime.
                spinnerList[index + 1] = taxRegimeTaxFactor.valueFormatted
            }
            
            // The adapter is attached before setSelection because the selection index refers to
            // entries of this adapter.
            val taxRegimeAdapter = ThemedSpinnerAdapter(mActivity, spinnerList)
            binding?.settingsLayout?.spSelectTaxType?.adapter = taxRegimeAdapter
            binding?.settingsLayout?.spSelectTaxType?.setSelection(selectedRegimePosition)
        }
    }

    /**
     * Shows a dialog with a single OK button saying tax cannot be enabled because of automatic
     * exchange rates; DialogClickListener receives this fragment to handle the button.
     */
    override fun onRetry() {
        DialogUtils.showMessageDialog(mActivity,
                getString(R.string.zohoinvoice_android_settings_tax),
                getString(R.string.zb_cannot_enable_tax_due_to_auto_exchange_rate),
                R.string.button_ok,
                DialogClickListener(this, 0),
                false)
    }

    /**
     * Shows the given text as a short toast.
     */
    override fun onSelected(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Handles back presses, as registered in onViewCreated. Onboarding sources close the activity.
     * For the US, Canada, Germany and South Africa the target depends on whether tax is enabled,
     * and every other version goes to tax preferences. Example: Germany with tax disabled
     * navigates to "settings", Germany with tax enabled to "tax_preferences".
     */
    fun openNextScreen() {
        if(mPresenter.source == "user_onboarding") {
            onEmpty()
        } else if (mPresenter.version == Version.us || mPresenter.version == Version.canada || mPresenter.version == Version.germany || mPresenter.version == Version.southafrica) {
            if (!mPresenter.isTaxEnabled()) {
                ModuleNavigator.navigateToModule(null, "settings", this)
            } else {
                ModuleNavigator.navigateToModule(null, "tax_preferences", this)
            }
        } else {
            ModuleNavigator.navigateToModule(null, "tax_preferences", this)
        }
    }

    /**
     * Copies mPresenter.taxSettings into the widgets of the current version's section and then
     * hides the progress bar. onViewCreated calls it directly when nothing has to be fetched or
     * when settings were restored.
     */
    override fun onDismiss() {
        // A missing model is replaced by a fresh TaxSettings, so the apply block below always runs
        // and later writes such as setTaxRegistered have an object to change.
        if (mPresenter.taxSettings == null) {
            mPresenter.taxSettings = TaxSettings()
        }
        // Runs before the values go in. It shows or hides sections from the registration flag and
        // attaches new spinner adapters; attaching an adapter resets a spinner to its first entry,
        // so selections must be set afterwards.
        updateTaxFieldVisibility()


        mPresenter.taxSettings?.apply {
            when (mPresenter.version) {
                Version.india -> {
                    binding?.gstLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.gstLayout?.vatMossSwitch?.isChecked = vatMossEnabled
                    binding?.gstLayout?.taxRegNoEditText?.setText(taxRegNo)
                    binding?.gstLayout?.compositionSchemeSwitch?.isChecked = isCompositionScheme
                    // The overseas trade switch has no flag of its own; it is on whenever an
                    // overseas account ID is set and not blank.
                    binding?.gstLayout?.overseasTradeSwitch?.isChecked = !overseasAccountId.isNullOrBlank()
                    binding?.gstLayout?.salesReverseChargeSwitch?.isChecked = isSalesReverseChargeEnabled
                    binding?.gstLayout?.gstnUserNameEditText?.setText(gstnUserName)
                    // indexOfFirst gives -1 when no account ID matches, which skips the selection;
                    // the ?: 0 applies only when the accounts list is null. The spinner position
                    // is the list index plus one, so account 0 is shown at position 1.
                    val index = mPresenter.accounts?.indexOfFirst { it.account_id.equals(this@apply.overseasAccountId) }
                            ?: 0
                    if (index != -1) {
                        binding?.gstLayout?.overseasAccountSpinner?.setSelection(index + 1)
                    }
                    // Converted from the stored standard date into the user's date format; an
                    // empty date leaves the field untouched.
                    binding?.gstLayout?.taxRegisteredDateLayout?.dateText?.apply { setDateText(this, taxRegisteredDate) }
                    // The return start date is shown only with GST online filing enabled, as a
                    // short month name and a year.
                    if (BaseBottomSheetFragment2.isGstOnlineFilingEnabled(mActivity)) {
                        binding?.gstLayout?.taxReturnStartDateText?.apply {
                            if (StringUtils.isNotEmpty(taxReturnStartDate)) {
                                // Expects a stored date whose first two '-'-separated parts are
                                // year and month; a value without a second part makes get(1)
                                // throw. Example: a month part of 04 gives index 3, so the text is
                                // shortMonthNames[3], a space and the year part.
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
                                // Calendar.MONTH counts from 0, hence currentMonth + 1 in the
                                // stored year-month-01 string, while the unadjusted value indexes
                                // shortMonthNames. The month number is formatted with the
                                // AppConstants.defaultCode pattern.
                                val startDateSetByUser = "$currentYear${"-"}${DecimalFormat(AppConstants.defaultCode).format(currentMonth + 1)}${"-"}01"
                                (this@apply as? TextView)?.text =
                                    "$defaultMonth${" "}$currentYear"
                                // The shown default is written back into the model, so the
                                // settings hold a start date even if the user never opens the
                                // picker.
                                mPresenter.taxSettings?.taxReturnStartDate = startDateSetByUser
                            }
                        }
                    }
                    // quarterly maps to 0 and monthly to 1; any other or null period also selects
                    // 0.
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

                    // The stored percentage is parsed as a BigDecimal, which throws
                    // NumberFormatException on text that is not a number.
                    if (!TextUtils.isEmpty(compositionSchemePercentage)) {
                        // toInt drops any fraction, so "1.50" selects the one-percent radio.
                        // Values other than 1, 2, 5 and 6 leave every radio as it was.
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
                // Nothing is set unless the presenter allows editing tax preferences, and each
                // switch is set only when its feature is available. The override switches are on
                // only for the value "entity_level"; a null purchase reverse charge flag counts as
                // off.
                Version.global -> {
                    if (mPresenter.canEditTaxPreferences()) {
                        if (mPresenter.isPurchaseReverseChargeAvailable()) {
                            binding?.taxPreferenceLayout?.purchaseReverseChargeSwitch?.isChecked = this@apply.isPurchaseReverseChargeEnabled == true
                        }
                        if (mPresenter.isTaxOverrideAvailable()) {
                            binding?.taxPreferenceLayout?.taxOverridePreferenceSwitch?.isChecked = this@apply.taxOverridePreference == "entity_level"
                        }
                        if (mPresenter.isPurchaseTaxOverrideAvailable()) {
                            binding?.taxPreferenceLayout?.purchaseTaxOverridePreferenceSwitch?.isChecked = this@apply.purchaseTaxOverridePreference == "entity_level"
                        }
                    }
                }
                // These versions keep their registration widgets in taxRegistrationLayout. The
                // label text is replaced only when the settings carry a non-empty label.
                Version.saudiarabia, Version.kenya, Version.oman, Version.southafrica, Version.uae -> {
                    binding?.taxRegistrationLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.taxRegistrationLayout?.taxRegNoEditText?.setText(taxRegNo)
                    if (StringUtils.isNotEmpty(taxRegNoLabel)) {
                        binding?.taxRegistrationLayout?.taxRegNoLabelText?.setText(taxRegNoLabel)
                    }
                    binding?.taxRegistrationLayout?.internationalTradeSwitch?.isChecked = internationalTradeEnabled
                    binding?.taxRegistrationLayout?.taxRegisteredDateLayout?.dateText?.setText(taxRegisteredDateFormatted)
                    // The return date and reporting period are applied only when tax returns are
                    // enabled.
                    if (FeatureGates.isTaxReturnsEnabled()) {
                        binding?.taxRegistrationLayout?.taxReturnStartDateLayout?.dateText?.setText(taxReturnStartDateFormatted)
                        val selectedLastPosition = when (mPresenter.version) {
                            Version.uae -> {
                                // For UAE only the exact value "custom" selects position 1;
                                // monthly, quarterly and null all select 0. Every other version
                                // selects 0.
                                if ((reportingPeriod.equals("monthly") || !reportingPeriod.equals("custom"))) {
                                    0
                                } else 1
                            }
                            else -> 0
                        }
                        binding?.taxRegistrationLayout?.reportingPeriodSpinner?.setSelection(selectedLastPosition)
                    }
                }
                // Australia fills the business registration fields and then the TDS section.
                Version.australia -> {
                    binding?.businessRegistrationLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.businessRegistrationLayout?.taxRegNoEditText?.setText(taxRegNo)
                    binding?.businessRegistrationLayout?.legalNameEditText?.setText(legalName)
                    binding?.businessRegistrationLayout?.taxRegisteredDateLayout?.dateText?.setText(taxRegisteredDateFormatted)
                    updateTdsViews()
                }
                // Reporting period and tax basis are applied only for a registered organisation
                // with tax returns enabled. monthly, quarterly and yearly map to 0, 1 and 2, any
                // other non-empty value to 0, and an empty period leaves the spinner alone.
                Version.singapore -> {
                    binding?.gstReturnLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.gstReturnLayout?.taxRegNoEditText?.setText(taxRegNo)
                    if (FeatureGates.isTaxReturnsEnabled() && isTaxRegistered) {
                        if (StringUtils.isNotEmpty(reportingPeriod)) {
                            var selectedPos = 0
                            when (reportingPeriod) {
                                "monthly" -> selectedPos =  0
                                "quarterly" -> selectedPos = 1
                                "yearly" -> selectedPos = 2
                            }
                            binding?.gstReturnLayout?.reportingPeriodSpinner?.setSelection(selectedPos)
                        }
                        // The two basis radios are set as a pair; a taxBasis matching neither
                        // constant leaves both as they were.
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
                    // Runs even when the return block above was skipped.
                    updateTdsViews()
                }
                // Canada repeats the Singapore mapping on the same gstReturnLayout widgets but
                // does not refresh the TDS section.
                Version.canada -> {
                    binding?.gstReturnLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.gstReturnLayout?.taxRegNoEditText?.setText(taxRegNo)
                    if (FeatureGates.isTaxReturnsEnabled() && isTaxRegistered) {
                        if (StringUtils.isNotEmpty(reportingPeriod)) {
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
                // Registration date, tax basis and flat rate fields are filled only with tax
                // returns enabled. The international trade, MOSS, NI protocol, domestic reverse
                // charge and EORI fields are filled in every case.
                Version.uk -> {
                    binding?.vatLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.vatLayout?.taxRegNoEditText?.setText(taxRegNo)
                    binding?.vatLayout?.taxRegNoLabelText?.setText(taxRegNoLabel)
                    if (FeatureGates.isTaxReturnsEnabled()) {
                        binding?.vatLayout?.taxBasisLayout?.taxRegisteredDateLayout?.dateText?.setText(taxRegisteredDateFormatted)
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
                        if (StringUtils.isNotEmpty(flatRatePercentage)) {
                            // Percentages go through StringUtils.formatNumber before display, and
                            // only when non-empty.
                            binding?.vatLayout?.flatRateSchemeLayout?.flatRatePercentageEditText?.setText(StringUtils.formatNumber(flatRatePercentage))
                        }
                        binding?.vatLayout?.flatRateSchemeLayout?.preDateText?.setText(preDateFormatted)
                        if (StringUtils.isNotEmpty(predatedFlatRate)) {
                            binding?.vatLayout?.flatRateSchemeLayout?.predatedFlatRateEditText?.setText(StringUtils.formatNumber(predatedFlatRate))
                        }
                    }
                    binding?.vatLayout?.internationalTradeSwitch?.isChecked = internationalTradeEnabled
                    binding?.vatLayout?.vatMossSwitch?.isChecked = vatMossEnabled
                    binding?.vatLayout?.niProtocolSwitch?.isChecked = isNiProtocolApplicable
                    binding?.vatLayout?.domesticReverseChargeSwitch?.isChecked = isDomesticReverseChargeEnabled
                    binding?.vatLayout?.eoriNumberEditText?.setText(eoriNumber)
                    // The UK spinner order differs from Singapore: monthly selects 1, quarterly 0,
                    // and anything else also 0.
                    if (mPresenter.isReturnSettingsAvailable()) {
                        var selectedPos = 0
                        if (reportingPeriod.equals("monthly")) {
                            selectedPos = 1
                        } else if (reportingPeriod.equals("quarterly")) {
                            selectedPos = 0
                        }
                        binding?.vatLayout?.vatReturnLayout?.reportingPeriodSpinner?.setSelection(selectedPos)
                        binding?.vatLayout?.vatReturnLayout?.taxReturnStartDateLayout?.dateText?.setText(taxReturnStartDateFormatted)
                        // Inside apply, this is staggerGroup, while selectedPos is the outer
                        // variable reused for the stagger group spinner. Example: a value equal to
                        // AppConstants.aprMonth selects 1.
                        staggerGroup.apply {
                            // Any other stagger group uses the last option
                            selectedPos = 2
                            if (this.equals(AppConstants.marMonth))
                                selectedPos = 0
                            else if (this.equals(AppConstants.aprMonth))
                                selectedPos = 1
                        }
                        binding?.vatLayout?.vatReturnLayout?.staggerGroupSpinner?.setSelection(selectedPos)
                    }
                }
                // EU and Germany share the vatLayout fields. Germany also fills domestic reverse
                // charge, the tax number and the registered date, which is written as stored
                // rather than through setDateText or a formatted field.
                Version.eu, Version.germany -> {
                    binding?.vatLayout?.taxRegisteredSwitch?.isChecked = isTaxRegistered
                    binding?.vatLayout?.taxRegNoEditText?.setText(taxRegNo)
                    binding?.vatLayout?.taxRegNoLabelText?.setText(taxRegNoLabel)
                    binding?.vatLayout?.internationalTradeSwitch?.isChecked = internationalTradeEnabled
                    binding?.vatLayout?.vatMossSwitch?.isChecked = vatMossEnabled
                    binding?.vatLayout?.eoriNumberEditText?.setText(eoriNumber)
                    if (mPresenter.version == Version.germany) {
                        binding?.vatLayout?.domesticReverseChargeSwitch?.isChecked = isDomesticReverseChargeEnabled
                        binding?.vatLayout?.taxBasisLayout?.taxRegisteredDateLayout?.dateText?.setText(taxRegisteredDate)
                        binding?.vatLayout?.taxNumberEditText?.setText(taxNumber)
                    }
                }
                // global_moss fills only the MOSS switch and the EORI number.
                Version.global_moss -> {
                    binding?.vatMossLayout?.vatMossSwitch?.isChecked = vatMossEnabled
                    binding?.vatMossLayout?.eoriNumberEditText?.setText(eoriNumber)
                }
                else -> {
                }
            }
        }
        // Reached for every version, including those the when skips, so the content becomes
        // visible and the menu is rebuilt.
        showProgressBar(false)
    }

    /**
     * Picks the help text by comparing the clicked view with each info icon. The when yields a
     * string resource ID, or an empty string for an unknown view, in which case no dialog is
     * shown.
     */
    fun showInfoDialog(view: View) {
        val message = when(view) {
            binding?.gstSection?.gstinInfoIcon -> R.string.zb_gstin_info_message
            binding?.gstSection?.overseasTradingInfoIcon -> R.string.zb_overseas_trading_info_message
            binding?.abnSection?.abnInfoIcon -> R.string.zb_australian_business_number_info
            binding?.taxFields?.flatRateSection?.flatRateInfoIcon ->
                R.string.info_flate_rate_accounting_period
            binding?.taxFields?.germanyTaxNumberHint ->
                R.string.zohoinvoice_android_settings_germany_tax_number_hint
            binding?.taxFields?.eoriNumberHint -> R.string.zb_eori_number_info
            binding?.eoriSection?.eoriInfoIcon -> R.string.zb_eori_number_info
            binding?.taxFields?.vatNumberInfoIcon ->
                R.string.zb_vat_registration_number_germany_info_text
            else -> ""
        }

        // An Int resource ID turns into a non-blank digit string here, so only the empty-string
        // fallback is filtered out; the builder then resolves the ID with getString.
        if (!message.toString().isBlank()) {
            val alertDialog =
                AlertDialog.Builder(mActivity).setMessage(if (message is String) message else if (message is Int) mActivity.getString(message) else "").create()
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
            // show() can throw BadTokenException when the activity window is no longer valid; the
            // dialog is then skipped.
            try {
                alertDialog.show()
            } catch (ignored: WindowManager.BadTokenException) {
            }
        }
    }

    /**
     * The registration layout follows the flag alone. The tax-enabled layout also needs
     * isTaxEnabled, and the non-Germany layout needs a version other than Germany. Example:
     * Germany, visible, tax enabled shows the first two and hides the third.
     */
    fun setTaxViewsVisible(isVisible: Boolean) {
        binding?.taxFields?.taxRegistrationLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.taxFields?.taxEnabledLayout?.visibility = if (isVisible) if (mPresenter.isTaxEnabled()) View.VISIBLE else View.GONE else View.GONE
        binding?.taxFields?.notGermanyLayout?.visibility = if (isVisible) if (mPresenter.version!= Version.germany) View.VISIBLE else View.GONE else View.GONE
    }

    /**
     * Does nothing unless both the customers and vendors features are on. The rounding row is
     * touched only when TDS rounding is enabled; otherwise it keeps its current visibility.
     */
    fun setTdsViewsVisible(isVisible: Boolean) {
        if (InvoiceFeatureAccess.isFeatureEnabled("customers") && (InvoiceFeatureAccess.isFeatureEnabled("vendors"))) {
            binding?.tdsSection?.tdsLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (mPresenter.isTdsRoundingEnabled()) {
                binding?.tdsSection?.tdsRoundingLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /** The international trade switch: kept on the settings, with its hint shown while it is on. */
    fun onSwitchToggled(isChecked: Boolean) {
        // With no TaxSettings the flag is dropped, but the hint still follows the switch.
        mPresenter.taxSettings?.internationalTradeEnabled = isChecked
        binding?.ukVatLayout?.internationalTradeHint?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * The Mexican taxpayer type read from the RFC typed in ("business" or "individual"): the tax
     * regimes offered are the ones of that type.
     */
    fun setTaxpayerType(taxpayerType: String) {
        // Stored so that the Mexico branch of updateTaxFieldVisibility reloads the same type's
        // regimes; the regimes are then loaded at once.
        mTaxpayerType = taxpayerType
        showMessage(taxpayerType)
    }

    fun setTaxRegistered(isRegistered: Boolean) {
        // The model changes first because updateTaxFieldVisibility reads isTaxRegistered from it.
        // With no TaxSettings the flag is dropped and the sections are laid out as unregistered.
        mPresenter.taxSettings?.setTaxRegistered(isRegistered)
        updateTaxFieldVisibility()
    }

    /**
     * Rebuilt from scratch on each call. A Save item appears only while saveButton is visible. For
     * the US it also needs isSaveAvailable, Canada never gets one, and every other version always
     * does.
     */
    fun updateMenu() {
        binding?.toolbarBinding?.toolbar?.run {
            val menu = menu
            menu?.clear()
            if (binding?.saveButton?.visibility == View.VISIBLE) {
                if (mPresenter.version == Version.us) {
                    if (mPresenter.isSaveAvailable()) {
                        // Group, ID and order are all Menu.NONE; clicks reach the
                        // MenuClickListener attached in onViewCreated.
                        menu?.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.zohoinvoice_android_common_save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                } else if (mPresenter.version != Version.us && mPresenter.version != Version.canada) {
                        menu?.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.zohoinvoice_android_common_save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }
    }

    /**
     * Shows a stored standard date in the user's format. A null or empty date leaves the current
     * text, and a view that is not a TextView is ignored.
     */
    fun setDateText(view: View?, date: String?) {
        if (StringUtils.isNotEmpty(date)) {
            (view as? TextView)?.text = DateUtil.convertFromStandardDate(date.orEmpty(), mPresenter.dateFormat.orEmpty())
        }
    }

    /**
     * India, the UK and every unlisted version share the reporting_period array. Bahrain, Saudi
     * Arabia and Kenya, UAE, and Singapore with Australia use their own lists, so a spinner
     * position can mean a different period per version.
     */
    fun setReportingPeriodAdapter(spinner: Spinner?) {
        val reportingPeriodAdapter: ThemedSpinnerAdapter = when (mPresenter.version) {
            Version.india, Version.uk -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period), false)
            Version.bahrain, Version.saudiarabia, Version.kenya -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period_bahrain), false)
            Version.uae -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period_uae), false)
            Version.singapore, Version.australia -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period_australia), false)
            else -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period), false)
        }

        spinner?.adapter = reportingPeriodAdapter
    }

    /**
     * Forwards network errors to the hosting activity's handler.
     */
    override fun handleNetworkError(networkError: Int, errorMessage: String?) {
        mActivity.handleNetworkError(networkError, errorMessage)
    }

    /**
     * The regular and composition icons follow isCompositionScheme(). With no TaxSettings the
     * result equals neither true nor false, so both icons are hidden. The online filing icon needs
     * the feature, a non-composition scheme and a registered organisation.
     */
    fun updateCompositionViews() {
        binding?.gstSection?.regularTaxIcon?.visibility = if (mPresenter.taxSettings?.isCompositionScheme() == false) View.VISIBLE else View.GONE
        binding?.gstSection?.compositionIcon?.visibility = if (mPresenter.taxSettings?.isCompositionScheme() == true) View.VISIBLE else View.GONE
        binding?.gstSection?.gstOnlineFilingIcon?.visibility = if (BaseBottomSheetFragment2.isGstOnlineFilingEnabled(mActivity) && mPresenter.taxSettings?.isCompositionScheme() == false && mPresenter.taxSettings?.isTaxRegistered() == true) View.VISIBLE else View.GONE
    }

    /**
     * run is inline, so a return inside it leaves updateTdsViews itself. Without TDS availability
     * nothing changes; without both the customers and vendors features only the checkbox is set.
     */
    fun updateTdsViews() {
        mPresenter.taxSettings?.run {
            if (!mPresenter.isTdsAvailable()) {
                return
            }
            binding?.tdsSection?.tdsCheckBox?.isChecked = isTdsEnabled()
            if (!InvoiceFeatureAccess.isFeatureEnabled("customers") || !InvoiceFeatureAccess.isFeatureEnabled("vendors")) {
                return
            }
            // vendor selects 1 and both selects 2; customer or any other value selects 0, matching
            // the reverse mapping in saveTdsSettings.
            binding?.tdsSection?.tdsTypeSpinner?.setSelection(
                when (getTdsType()) {
                    "vendor" -> 1
                    "both" -> 2
                    else -> 0
                })
            if (mPresenter.isTdsRoundingEnabled()) {
                // entity_level selects 1, anything else 0.
                binding?.tdsSection?.tdsRoundingSpinner?.setSelection(when (getTdsRoundingType()) {
                    "entity_level" -> 1
                    else -> 0
                })
            }
        }
    }

    /**
     * Reads the TDS widgets back into the model, reversing updateTdsViews. A null checkbox counts
     * as unchecked; with TDS off the type and rounding keep their old values.
     */
    fun saveTdsSettings() {
        mPresenter.taxSettings?.let {
            val tdsSectionBinding = binding?.tdsSection
            it.setTdsEnabled(tdsSectionBinding?.tdsCheckBox?.isChecked == true)

            if (it.isTdsEnabled()) {
                // The spinner position decides only when the TDS row is visible; a true visibility
                // test implies a non-null section binding, which permits the plain dot calls.
                // Position 0 becomes customer, 1 vendor and 2 both.
                if (tdsSectionBinding?.tdsLayout?.visibility == View.VISIBLE) {
                    it.setTdsType(when (tdsSectionBinding.tdsTypeSpinner?.selectedItemPosition ?: 0) {
                        0 -> "customer"
                        1 -> "vendor"
                        2 -> "both"
                        else -> ""
                    })

                } else if (InvoiceFeatureAccess.isFeatureEnabled("customers")) {
                    // With the row hidden, the type follows the enabled feature: customers wins
                    // over vendors, and with neither the type is not changed.
                    it.setTdsType("customer")
                } else if (InvoiceFeatureAccess.isFeatureEnabled("vendors")) {
                    it.setTdsType("vendor")
                }

                // With rounding disabled the rounding type is cleared to null and the method ends.
                // Otherwise it is read only from a visible rounding row, with 0 as item_level and
                // 1 as entity_level.
                if (!mPresenter.isTdsRoundingEnabled()) {
                    it.setTdsRoundingType(null)
                    return
                }
                if (tdsSectionBinding?.tdsRoundingLayout?.visibility == View.VISIBLE) {
                    it.setTdsRoundingType(when (tdsSectionBinding.tdsRoundingSpinner?.selectedItemPosition ?: 0) {
                        0 -> "item_level"
                        1 -> "entity_level"
                        else -> ""
                    })
                }
            }
        }
    }

    // Shows the tax fields that apply to the organization's country version and tax registration.
    fun updateTaxFieldVisibility() {
        // Registration drives most sections. Example: an unregistered UK organisation hides the
        // registration, date, number, tax field, scheme and VAT return layouts, and the first
        // return layout too when tax returns are enabled.
        val isVisible = mPresenter.taxSettings != null && mPresenter.taxSettings?.isTaxRegistered == true
        when(mPresenter.version){
            Version.uk -> {
                binding?.ukVatLayout?.registrationLayout?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.ukVatLayout?.registrationDateLayout?.root?.visibility = if(isVisible) View.VISIBLE else View.GONE
                if (FeatureGates.isTaxReturnsEnabled()) {
                    binding?.ukVatLayout?.firstReturnLayout?.root?.visibility = if (isVisible) { View.VISIBLE } else { View.GONE }
                }
                binding?.ukVatLayout?.registrationNumberLayout?.visibility = if(isVisible) View.VISIBLE else View.GONE
                // The tax field also stays hidden when the stored preference marks the UK tax
                // field as hidden.
                binding?.ukVatLayout?.taxFieldLayout?.visibility = if(isVisible && !PreferenceUtil.isUkTaxFieldHidden(mPresenter.mSharedPreference)) { View.VISIBLE } else { View.GONE }
                binding?.ukVatLayout?.schemeLayout?.root?.visibility = if (isVisible && FeatureGates.isTaxReturnsEnabled()) { View.VISIBLE } else { View.GONE }
                binding?.ukVatLayout?.vatReturnLayout?.root?.visibility = if (isVisible && mPresenter.hasCylaRel()) { View.VISIBLE } else { View.GONE }
                // New adapters are attached on every call, which resets both spinners to their
                // first entry.
                setReportingPeriodAdapter(binding?.ukVatLayout?.vatReturnLayout?.reportingPeriodSpinner)
                val vatPeriodAdapter = ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.vat_period_group), false)
                binding?.ukVatLayout?.vatReturnLayout?.staggerGroupSpinner?.adapter = vatPeriodAdapter
            }
            Version.india -> {
                binding?.indiaLayout?.registrationDetailsLayout?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.indiaLayout?.registrationDate?.root?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.indiaLayout?.compositionSchemeLayout?.visibility = if(isVisible) View.VISIBLE else View.GONE
                // The online filing layout needs both the feature and registration.
                binding?.indiaLayout?.gstOnlineFilingLayout?.visibility =  if(BaseBottomSheetFragment2.isGstOnlineFilingEnabled(mActivity) && isVisible) View.VISIBLE else View.GONE

                updateCompositionViews()

                // The account spinner gets a prompt at position 0 and one entry per account, with
                // a missing name shown as an empty string. A null account list leaves the spinner
                // as it was.
                mPresenter.accounts?.let { accounts ->
                    val accountList = ArrayList<String>()
                    accountList.add(getString(R.string.select_a_choice, getString(R.string.account)))
                    accounts.forEach { account ->
                        accountList.add(account.account_name ?: "")
                    }
                    val accountAdapter = ThemedSpinnerAdapter(mActivity, accountList)
                    binding?.indiaLayout?.accountSpinner?.adapter = accountAdapter
                }
                setReportingPeriodAdapter(binding?.indiaLayout?.reportingPeriodSpinner)

                // Unlike the other India sections, this one ignores registration and follows only
                // the stored preference.
                binding?.indiaLayout?.taxFieldLayout?.visibility = if (PreferenceUtil.isIndiaTaxFieldHidden(mPresenter.mSharedPreference)) View.GONE else View.VISIBLE

                // Shown only when the build's application ID equals one of two fixed IDs.
                binding?.indiaLayout?.inventoryOptionsLayout?.visibility = if((BuildConfig.APPLICATION_ID == "com.zoho.inventory")
                    || (BuildConfig.APPLICATION_ID == "com.zoho.books"))
                    View.VISIBLE
                else
                    View.GONE
            }
            Version.us -> {
                // US sections depend on the presenter's federal and state tax data, not on
                // registration, and are left alone when US tax is not enabled. The rates layout
                // shows when either tax exists.
                if (mPresenter.isUsTaxEnabled()) {
                    binding?.usLayout?.stateTaxLayout?.visibility = if (mPresenter.showStateTax()) { View.VISIBLE } else { View.GONE }
                    binding?.usLayout?.taxRatesLayout?.visibility = if (mPresenter.hasFederalTax() || mPresenter.hasStateTax()) { View.VISIBLE } else { View.GONE }
                    binding?.usLayout?.federalTaxLayout?.visibility = if (mPresenter.hasFederalTax()) { View.VISIBLE } else { View.GONE }
                    binding?.usLayout?.stateTaxRatesLayout?.visibility = if (!mPresenter.hasStateTax()) { View.GONE } else { View.VISIBLE }
                }
            }
            Version.singapore, Version.australia -> {
                binding?.gstLayout?.registrationNumberLayout?.visibility = if(isVisible) View.VISIBLE else View.GONE
                // The return start date needs tax returns enabled and registration. The
                // registration number layout hidden in onViewCreated for an empty number is
                // re-evaluated here from registration.
                binding?.gstLayout?.returnStartDate?.root?.visibility = if (FeatureGates.isTaxReturnsEnabled() && isVisible) View.VISIBLE else View.GONE
                setReportingPeriodAdapter(binding?.gstLayout?.reportingPeriodSpinner)
            }
            Version.bahrain, Version.uae, Version.saudiarabia, Version.kenya, Version.southafrica -> {
                binding?.vatLayout?.registrationDetails?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.vatLayout?.registrationDate?.root?.visibility = if(isVisible) View.VISIBLE else View.GONE
                // Kenya and South Africa relabel the number, hide the international trade switch
                // and lock the reporting period spinner.
                if (mPresenter.version == Version.kenya){
                    binding?.vatLayout?.registrationNumberLabel?.text = getString(R.string.zb_vat_lable_pin)
                    binding?.vatLayout?.internationalTradeSwitch?.visibility = View.GONE
                    binding?.vatLayout?.vatReturnLayout?.reportingPeriodSpinner?.isEnabled = false
                }else if (mPresenter.version == Version.southafrica) {
                    binding?.vatLayout?.registrationNumberLabel?.text = getString(R.string.zb_vat_lable_tin)
                    binding?.vatLayout?.internationalTradeSwitch?.visibility = View.GONE
                    binding?.vatLayout?.vatReturnLayout?.reportingPeriodSpinner?.isEnabled = false
                }
                // The return sections follow only the tax returns gate, whatever the registration
                // state.
                if (FeatureGates.isTaxReturnsEnabled()) {
                    binding?.vatLayout?.firstReturnDate?.root?.visibility = View.VISIBLE
                    binding?.vatLayout?.returnsLayout?.visibility = View.VISIBLE
                    setReportingPeriodAdapter(binding?.vatLayout?.vatReturnLayout?.reportingPeriodSpinner)
                } else {
                    binding?.vatLayout?.firstReturnDate?.root?.visibility = View.GONE
                    binding?.vatLayout?.returnsLayout?.visibility = View.GONE
                }
            }
            // Germany toggles five ukVatLayout sections together from registration, without the
            // preference and gate checks the UK branch applies.
            Version.germany -> {
                if(isVisible) {
                    binding?.ukVatLayout?.registrationLayout?.visibility = View.VISIBLE
                    binding?.ukVatLayout?.registrationDateLayout?.root?.visibility = View.VISIBLE
                    binding?.ukVatLayout?.registrationNumberLayout?.visibility = View.VISIBLE
                    binding?.ukVatLayout?.taxFieldLayout?.visibility = View.VISIBLE
                    binding?.ukVatLayout?.domesticReverseChargeLayout?.visibility = View.VISIBLE
                } else {
                    binding?.ukVatLayout?.registrationLayout?.visibility = View.GONE
                    binding?.ukVatLayout?.registrationDateLayout?.root?.visibility = View.GONE
                    binding?.ukVatLayout?.registrationNumberLayout?.visibility = View.GONE
                    binding?.ukVatLayout?.taxFieldLayout?.visibility = View.GONE
                    binding?.ukVatLayout?.domesticReverseChargeLayout?.visibility = View.GONE
                }
            }
            // The EU toggles only the registration and number layouts.
            Version.eu -> {
                binding?.ukVatLayout?.registrationLayout?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.ukVatLayout?.registrationNumberLayout?.visibility = if(isVisible) View.VISIBLE else View.GONE
            }
            // Mexico toggles registration, bank code, date and regime together; sales tax also
            // needs hasSalesTax.
            Version.mx -> {
                if (isVisible) {
                    binding?.mexicoLayout?.registrationNumberLayout?.visibility = View.VISIBLE
                    binding?.mexicoLayout?.bankCodeLayout?.visibility = View.VISIBLE
                    binding?.mexicoLayout?.registrationDate?.root?.visibility = View.VISIBLE
                    binding?.mexicoLayout?.taxRegimeLayout?.visibility = View.VISIBLE
                } else {
                    binding?.mexicoLayout?.registrationNumberLayout?.visibility = View.GONE
                    binding?.mexicoLayout?.bankCodeLayout?.visibility = View.GONE
                    binding?.mexicoLayout?.registrationDate?.root?.visibility = View.GONE
                    binding?.mexicoLayout?.taxRegimeLayout?.visibility = View.GONE
                }
                binding?.salesTaxLayout?.root?.visibility = if (isVisible && mPresenter.hasSalesTax()) { View.VISIBLE } else { View.GONE }
                // Reloads the regime spinner for the stored taxpayer type, which may start a fetch
                // when no regimes are held.
                showMessage(mTaxpayerType)
            }
            else -> {}
        }
    }

    /**
     * Returns false at the first failed check, after focusing the field and setting its error or
     * showing an OK dialog. Ordinals not listed, and unregistered states, pass. Branches are
     * chosen by mPresenter.version.ordinal, so reordering the Version enum changes which rules
     * apply.
     */
    fun validateTaxDetails(): Boolean {
        mActivity.hideKeyboard()
        // Each organisation version validates its own tax section
        when (mPresenter.version.ordinal) {
            6 -> {
                // With GST registered, the trimmed number must be exactly 15 characters. The
                // composition and overseas checks run only then, and passing them returns true at
                // once.
                if (binding?.gstDetails?.gstRegistered?.isChecked == true) {
                    val gstin = binding?.gstDetails?.gstinInput?.text.toString().trim()
                    if (!TextUtils.isEmpty(gstin) && gstin.length == 15) {
                        // checkedRadioButtonId is -1 when no rate radio is picked.
                        if (binding?.gstDetails?.compositionScheme?.isChecked == true
                            && binding?.gstDetails?.compositionSchemeRates?.checkedRadioButtonId == -1) {
                            val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.zb_composition_scheme_tax_percentage_mandatory_message)).create()
                            dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                            try {
                                dialogBuilder.show()
                            } catch (exp: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                        // Position 0 of the overseas trading spinner counts as no account chosen.
                        if (binding?.gstDetails?.overseasTrading?.isChecked == true
                            && (binding?.gstDetails?.overseasTradingSpinner?.selectedItemPosition ?: 0) < 1) {
                            val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.gst_overseas_trading_error)).create()
                            dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                            try {
                                dialogBuilder.show()
                            } catch (exp: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                        return true
                    }
                    // Reached for an empty or wrong-length number.
                    binding?.gstDetails?.gstinInput?.requestFocus()
                    binding?.gstDetails?.gstinInput?.error = getString(R.string.zb_gstin_value_mandatory_message)
                    return false
                }
            }
            // These three ordinals share the VAT checks; a registered organisation first needs a
            // non-empty number.
            3, 4, 16 -> {
                if (binding?.vatDetails?.vatRegistered?.isChecked == true) {
                    if (TextUtils.isEmpty(binding?.vatDetails?.vatNumberInput?.text.toString())) {
                        binding?.vatDetails?.vatNumberInput?.requestFocus()
                        binding?.vatDetails?.vatNumberInput?.error = getString(R.string.zb_error_vat_registration_number)
                        return false
                    }
                }
                if (binding?.vatDetails?.vatRegistered?.isChecked == true) {
                    val vatId = binding?.vatDetails?.vatNumberInput?.text?.toString()?.trim()
                    // The nine-digit pattern is enforced only for Germany. Example: 123456789
                    // passes, while a number with letters fails for Germany but is accepted for
                    // the other two ordinals.
                    if (vatId != null && !Pattern.compile("[0-9]{9}").matcher(vatId).matches()) {
                        if (mPresenter.version == Version.germany) {
                            binding?.vatDetails?.vatNumberInput?.requestFocus()
                            binding?.vatDetails?.vatNumberInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    }
                }
                // The registration date is required only while its container is visible.
                if (binding?.vatDetails?.vatRegistered?.isChecked == true && binding?.vatDetails?.vatRegisteredOn?.dateLayout?.dateContainer?.visibility == View.VISIBLE
                    && binding?.vatDetails?.vatRegisteredOn?.dateLayout?.dateText?.text?.length == 0) {
                    val signUpReqErrMsg: String = getString(R.string.zohoinvoice_android_signup_date_vat_warning_label) ?: ""
                    val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(signUpReqErrMsg).create()
                    dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialogBuilder.show()
                    } catch (exp: WindowManager.BadTokenException) {
                    }
                    return false
                }
                // The tax number is optional. When it is present in a visible layout of a
                // registered organisation, it must be 1 to 13 letters, digits or slashes:
                // 12/345/67890 passes, while a value with a space fails.
                if (binding?.vatDetails?.taxNumberLayout?.visibility == View.VISIBLE && binding?.vatDetails?.vatRegistered?.isChecked == true) {
                    if (!TextUtils.isEmpty(binding?.vatDetails?.taxNumberInput?.text?.toString())) {
                        val taxNumber = binding?.vatDetails?.taxNumberInput?.text?.toString()?.trim()
                        if (taxNumber != null && !Pattern.compile("^[a-zA-Z0-9/]{1,13}\$").matcher(taxNumber).matches()) {
                            binding?.vatDetails?.taxNumberInput?.requestFocus()
                            binding?.vatDetails?.taxNumberInput?.error = getString(R.string.zohoinvoice_android_settings_germany_enter_valid_tax_number)
                            return false
                        }
                    }
                }
            }
            // A registered organisation needs a tax ID and, with tax returns enabled, a return
            // start date.
            18 -> {
                if (binding?.taxIdDetails?.taxIdRegistered?.isChecked == true) {
                    if (TextUtils.isEmpty(binding?.taxIdDetails?.taxIdInput?.text.toString())) {
                        binding?.taxIdDetails?.taxIdInput?.requestFocus()
                        binding?.taxIdDetails?.taxIdInput?.error = getString(R.string.zb_android_gst_number_empty_warning)
                        return false
                    }
                    if (FeatureGates.isTaxReturnsEnabled()) {
                        val taxReturnStartDate = binding?.taxIdDetails?.taxReturnStartDate?.dateText?.text
                        if (TextUtils.isEmpty(taxReturnStartDate)) {
                            val signUpReqErrMsg: String = getString(R.string.zb_android_error_tax_return_start_date) ?: ""
                            val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(signUpReqErrMsg).create()
                            dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                            try {
                                dialogBuilder.show()
                            } catch (exp: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                    }
                }
            }
            // Same structure as the previous branch with its own messages; the return start date
            // check repeats the registration test.
            7 -> {
                if (binding?.taxIdDetails?.taxIdRegistered?.isChecked == true) {
                    if (TextUtils.isEmpty(binding?.taxIdDetails?.taxIdInput?.text.toString())) {
                        binding?.taxIdDetails?.taxIdInput?.requestFocus()
                        binding?.taxIdDetails?.taxIdInput?.error = getString(R.string.zohoinoice_signup_abn_empty_warning)
                        return false
                    }

                }
                if (binding?.taxIdDetails?.taxIdRegistered?.isChecked == true && FeatureGates.isTaxReturnsEnabled()) {
                    val taxReturnStartDate = binding?.taxIdDetails?.taxReturnStartDate?.dateText?.text
                    if (TextUtils.isEmpty(taxReturnStartDate)) {
                        val signUpReqErrMsg: String = getString(R.string.zb_au_error_in_bas_start_date) ?: ""
                        val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(signUpReqErrMsg).create()
                        dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            dialogBuilder.show()
                        } catch (exp: WindowManager.BadTokenException) {
                        }
                        return false
                    }
                }
            }
            // A registered organisation needs a number, a legal name, a registration date and a
            // regime other than spinner position 0.
            14 -> {
                if (binding?.taxRegimeDetails?.taxRegimeRegistered?.isChecked == true) {
                    val registrationNumber = binding?.taxRegimeDetails?.registrationNumberInput?.text?.toString()?.trim()
                    if (registrationNumber == null || registrationNumber.isBlank()) {
                        binding?.taxRegimeDetails?.registrationNumberInput?.requestFocus()
                        binding?.taxRegimeDetails?.registrationNumberInput?.error = getString(R.string.zb_error_vat_registration_number)
                        return false
                    }
                    // The pattern allows 3 or 4 letters, 6 digits and 3 letters or digits, that is
                    // 12 or 13 characters, so the length test repeats what the pattern already
                    // guarantees. Example: ABC123456X1Y matches with 12 characters.
                    if (!Regex("[a-zA-Z]{3,4}[0-9]{6}[a-zA-Z0-9]{3}").matches(registrationNumber)
                        || (registrationNumber.length != 12 && registrationNumber.length != 13)) {
                        binding?.taxRegimeDetails?.registrationNumberInput?.requestFocus()
                        binding?.taxRegimeDetails?.registrationNumberInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                        return false
                    }
                    if (TextUtils.isEmpty(binding?.taxRegimeDetails?.legalNameInput?.text)) {
                        binding?.taxRegimeDetails?.legalNameInput?.requestFocus()
                        binding?.taxRegimeDetails?.legalNameInput?.error = getString(R.string.zb_legal_name_empty_error_message)
                        return false
                    }
                    if (TextUtils.isEmpty(binding?.taxRegimeDetails?.registeredOnDate?.dateText?.text.toString())) {
                        val signUpReqErrMsg: String = getString(R.string.zohoinvoice_android_signup_date_vat_warning_label) ?: ""
                        val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(signUpReqErrMsg).create()
                        dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())

                        try {
                            dialogBuilder.show()
                        } catch (exp: WindowManager.BadTokenException) {
                        }
                        return false
                    }
                    // Position 0 of the regime spinner means no regime is selected.
                    if ((binding?.taxRegimeDetails?.taxRegimeSpinner?.selectedItemPosition ?: 0) < 1) {
                        val warningMessage = getString(R.string.zb_select_tax_regime)
                        val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(warningMessage ?: "").create()
                        dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            dialogBuilder.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                        return false
                    }
                }
            }
            // These five ordinals share the registration number checks. Kenya and South Africa use
            // patterns; every other version here only needs exactly 15 characters after trimming.
            8, 9, 10, 15, 17 -> {
                if (binding?.trnDetails?.trnRegistered?.isChecked == true) {
                    val gstNumber = binding?.trnDetails?.trnInput?.text?.toString()?.trim()
                    if (mPresenter.version == Version.kenya) {
                        // Kenya: A or P in either case, nine digits and one letter, 11 characters
                        // in all; A123456789B passes.
                        if (gstNumber == null || !Regex("[APap]{1}[0-9]{9}[a-zA-Z]{1}").matches(gstNumber) || gstNumber.length != 11) {
                            binding?.trnDetails?.trnInput?.requestFocus()
                            binding?.trnDetails?.trnInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else if (mPresenter.version == Version.southafrica) {
                        // South Africa: a 4 followed by nine digits, 10 characters in all;
                        // 4123456789 passes.
                        if (gstNumber == null || !Regex("^4\\d{9}+\$").matches(gstNumber) || gstNumber.length != 10) {
                            binding?.trnDetails?.trnInput?.requestFocus()
                            binding?.trnDetails?.trnInput?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else if (TextUtils.isEmpty(gstNumber) || (gstNumber != null && gstNumber.length != 15)) {
                        binding?.trnDetails?.trnInput?.requestFocus()
                        binding?.trnDetails?.trnInput?.error = getString(R.string.zohoinvoice_android_signup_uae_trn_warning_label)
                        return false
                    }

                    // Once registered, the registration date is always required, and the tax
                    // return date is also required when tax returns are enabled.
                    if (TextUtils.isEmpty(binding?.trnDetails?.vatRegisteredDate?.dateText?.text)) {
                        val signUpReqErrMsg: String = getString(R.string.zohoinvoice_android_signup_date_vat_warning_label) ?: ""
                        val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(signUpReqErrMsg).create()
                        dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            dialogBuilder.show()
                        } catch (exp: WindowManager.BadTokenException) {
                        }
                        return false
                    }

                    if (FeatureGates.isTaxReturnsEnabled()) {
                        if (TextUtils.isEmpty(binding?.trnDetails?.taxReturnDate?.dateText?.text)) {
                            val signUpReqErrMsg: String = getString(R.string.zb_generate_tax_return_date_error) ?: ""
                            val dialogBuilder = AlertDialog.Builder(mActivity).setMessage(signUpReqErrMsg).create()
                            dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                            try {
                                dialogBuilder.show()
                            } catch (exp: WindowManager.BadTokenException) {
                            }
                            return false
                        }
                    }
                }
            }
        }
        // Also reached by every registered path that passed its checks.
        return true
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TaxSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments

        //Initializing Presenter
        val presenter = TaxSettingsPresenter()
        // The presenter is fully wired (API controller, network callback, preferences, database,
        // source, version, date format) before it is assigned and attached. The version drives
        // every later branch, so it must be read before the title and sections are set up.
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        // API responses go to the presenter, not to this fragment.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = PreferenceUtil.getPreferences(mActivity)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        presenter.source = arguments?.getString("source")
        arguments?.getString("sub_source")
        presenter.version = PreferenceUtil.getVersion(presenter.mSharedPreference)
        presenter.dateFormat = PreferenceUtil.getDateFormat(presenter.mSharedPreference)
        mPresenter = presenter
        presenter.attachView(this)

        // Picks the title per version; Singapore's GST label goes through
        // PreferenceUtil.formatTaxLabel.
        binding?.toolbarLayout?.toolbarTitle?.text = when(mPresenter.version) {
            Version.india -> getString(R.string.gst_settings)
            Version.us, Version.canada, Version.bahrain, Version.uae, Version.saudiarabia, Version.global, Version.global_moss -> getString(R.string.tax_settings)
            Version.uk, Version.eu, Version.germany, Version.kenya, Version.southafrica -> getString(R.string.vat_setting)
            Version.singapore -> PreferenceUtil.formatTaxLabel(mActivity, getString(R.string.gst_settings))
            else -> getString(R.string.tax_settings)
        }

        // Registered with the fragment as lifecycle owner, so back presses run openNextScreen only
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) { openNextScreen() }

        binding?.toolbarLayout?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(ClickDispatcher3(this@TaxSettingsFragment, 0))
            setOnMenuItemClickListener(MenuClickListener(this@TaxSettingsFragment, 0))
        }
        // The menu is first built here from saveButton's current visibility; showProgressBar
        // rebuilds it later.
        updateMenu()


        // Shows the container for the version and sets its labels; the date hints show the user's
        // date format pattern.
        when (mPresenter.version) {
            Version.india -> {
                binding?.indiaLayout?.container?.visibility = View.VISIBLE
                binding?.indiaLayout?.registrationDate?.dateText?.hint = mPresenter.dateFormat
                binding?.indiaLayout?.registrationDate?.label?.text = getString(R.string.gst_registered_on)
            }
            Version.us -> {
                // The US shows the tax section when tax is enabled, otherwise the enable prompt
                // that Canada always gets.
                if (mPresenter.isTaxEnabled()) {
                    binding?.usLayout?.container?.visibility = View.VISIBLE
                } else {
                    binding?.enableTaxLayout?.container?.visibility = View.VISIBLE
                }
            }
            Version.canada -> {
                binding?.enableTaxLayout?.container?.visibility = View.VISIBLE
                binding?.enableTaxLayout?.heading?.text = getString(R.string.tax_enable_head)
                binding?.enableTaxLayout?.message?.text = getString(R.string.tax_enable_message)
                binding?.enableTaxLayout?.enableButton?.text = getString(R.string.tax_enable)
            }
            Version.saudiarabia, Version.bahrain, Version.uae, Version.kenya, Version.southafrica -> {
                binding?.vatLayout?.container?.visibility = View.VISIBLE
                if (mPresenter.version == Version.kenya) {
                    binding?.vatLayout?.registeredLabel?.text = getString(R.string.zb_sett_vatreg)
                    binding?.vatLayout?.registrationNumberLabel?.text = getString(R.string.zb_sett_vatnum)
                    binding?.vatLayout?.registrationNumberInput?.hint = getString(R.string.zb_sett_vatnum)
                }

                binding?.vatLayout?.internationalTradeText?.text = getString(R.string.zb_vat_enable_international_trade, PreferenceUtil.getCountryName(mPresenter.mSharedPreference))
                binding?.vatLayout?.tradeNotes?.text = getString(R.string.enable_trade_outside_uae_notes)
                binding?.vatLayout?.registrationDate?.label?.text = formatFieldLabel(getString(R.string.zb_vat_registration_date))
                binding?.vatLayout?.registrationDate?.dateText?.hint = mPresenter.dateFormat
                // Bahrain gets its own first-return label.
                val enabledTaxLabel = if (mPresenter.version == Version.bahrain) {
                    R.string.vat_generate_first_return
                } else {
                    R.string.first_tax_return
                }
                binding?.vatLayout?.firstReturnDate?.label?.text = formatFieldLabel(getString(enabledTaxLabel))
                binding?.vatLayout?.firstReturnDate?.dateText?.hint = mPresenter.dateFormat
            }
            Version.global, Version.global_moss -> {
                binding?.globalLayout?.container?.visibility = View.VISIBLE
            }
            Version.uk -> {
                binding?.ukVatLayout?.container?.visibility = View.VISIBLE
                binding?.ukVatLayout?.registrationDateLayout?.dateField?.label?.text = formatFieldLabel(getString(R.string.zb_vat_registration_date))
                binding?.ukVatLayout?.registrationDateLayout?.dateField?.dateText?.hint = mPresenter.dateFormat
                binding?.ukVatLayout?.internationalTradeSwitch?.text = getString(R.string.zb_vat_enable_international_trade, PreferenceUtil.getCountryName(mPresenter.mSharedPreference))
                binding?.ukVatLayout?.internationalTradeHint?.text = getString(R.string.vat_uk_enable_trade_outside_hint, PreferenceUtil.getCountryName(mPresenter.mSharedPreference))
                binding?.ukVatLayout?.firstReturnLayout?.dateField?.label?.text = getString(R.string.vat_generate_first_return)
                binding?.ukVatLayout?.schemeLayout?.dateText?.hint = mPresenter.dateFormat
                binding?.ukVatLayout?.firstReturnLayout?.dateField?.dateText?.hint = mPresenter.dateFormat
                binding?.ukVatLayout?.registrationNumberLabel?.text = formatFieldLabel(getString(R.string.zb_vat_registration_number_germany_label))
                // Hidden only in the inventory app
                binding?.ukVatLayout?.ossSection?.visibility = if ("com.zoho.erp.retail" == "com.zoho.inventory") View.GONE else {View.VISIBLE}
                binding?.ukVatLayout?.ossSwitch?.text = getString(R.string.zb_vat_moss_ioss_registered)
            }
            Version.eu, Version.germany -> {
                binding?.ukVatLayout?.container?.visibility = View.VISIBLE
                binding?.ukVatLayout?.internationalTradeSwitch?.text = getString(R.string.zb_vat_enable_international_trade, PreferenceUtil.getCountryName(mPresenter.mSharedPreference))
                binding?.ukVatLayout?.internationalTradeHint?.text = getString(R.string.vat_uk_enable_trade_outside_hint, PreferenceUtil.getCountryName(mPresenter.mSharedPreference))
                if (mPresenter.version == Version.germany) {
                    binding?.ukVatLayout?.ossSection?.visibility = if ("com.zoho.erp.retail" == "com.zoho.inventory") View.GONE else {View.VISIBLE}
                    binding?.ukVatLayout?.registrationDateLayout?.dateField?.label?.text = formatFieldLabel(getString(R.string.zb_vat_registration_date))
                    binding?.ukVatLayout?.ossSwitch?.text = getString(R.string.zb_vat_oss_scheme)
                    binding?.ukVatLayout?.registrationNumberLabel?.text = formatFieldLabel(getString(R.string.zb_vat_registration_number_germany_label))
                }
            }
            Version.singapore -> {
                binding?.gstLayout?.returnStartDate?.dateText?.hint = mPresenter.dateFormat
                binding?.gstLayout?.returnStartDate?.label?.text = formatFieldLabel(getString(R.string.zb_android_tax_return_start_date))
                binding?.gstLayout?.container?.visibility = View.VISIBLE
                binding?.gstLayout?.registrationNumberLabel?.text = getString(R.string.zb_android_gst_registration_number)
                // Hidden when the presenter has no registration number. onDismiss re-evaluates
                // this layout from registration through updateTaxFieldVisibility.
                if (TextUtils.isEmpty(mPresenter.getTaxRegistrationNumber())) {
                    binding?.gstLayout?.registrationNumberLayout?.visibility = View.GONE
                }
            }
            Version.australia -> {
                binding?.gstLayout?.returnStartDate?.dateText?.hint = mPresenter.dateFormat
                binding?.gstLayout?.returnStartDate?.label?.text = formatFieldLabel(getString(R.string.zohoinvoice_android_generate_first_bas_form))
                binding?.gstLayout?.container?.visibility = View.VISIBLE
            }
            Version.mx -> {
                binding?.mexicoLayout?.container?.visibility = View.VISIBLE
                binding?.mexicoLayout?.registrationDate?.label?.text = getString(R.string.vat_registered_on)
            }
            else -> {}
        }
        // Inside apply the nested bindings are used without safe calls. Each listener object
        // receives this fragment. Singapore and Australia share the same three listener classes,
        // and Singapore also wires the option switch.
        binding?.apply {
            when (mPresenter.version) {
                Version.india -> {
                    indiaLayout.registeredSwitch.setOnCheckedChangeListener(FragmentCheckedListener(this@TaxSettingsFragment))
                    indiaLayout.digitalServicesSwitch.setOnCheckedChangeListener(DigitalServicesCheckListener(this@TaxSettingsFragment))
                    indiaLayout.tradeSwitch.setOnCheckedChangeListener(ActionCheckedChangeListener(this@TaxSettingsFragment, 0))
                    indiaLayout.schemeSwitch.setOnCheckedChangeListener(SwitchedCheckedListener(this@TaxSettingsFragment, 0))
                    indiaLayout.accountLayout.setOnClickListener(ClickDispatcher7(this@TaxSettingsFragment, 0))
                    indiaLayout.serviceLayout.setOnClickListener(ClickDispatcher8(this@TaxSettingsFragment, 0))
                    indiaLayout.registrationDate.dateLayout.setOnClickListener(CurrencyRowContent(this@TaxSettingsFragment, 0))
                    indiaLayout.infoLayout.setOnClickListener(ClickDispatcher11(this@TaxSettingsFragment, 0))
                }

                Version.us, Version.canada -> {
                    enableTaxLayout.enableButton.setOnClickListener(ClickDispatcher4(this@TaxSettingsFragment, 0))
                }

                Version.saudiarabia, Version.bahrain, Version.uae, Version.kenya, Version.southafrica -> {
                    vatLayout.registeredSwitch.setOnCheckedChangeListener(FragmentCheckListener(this@TaxSettingsFragment, 0))
                    vatLayout.registrationDate.dateLayout.setOnClickListener(ClickActionListener3(this@TaxSettingsFragment, 0))
                    vatLayout.firstReturnDate.dateLayout.setOnClickListener(ActionClickListener5(this@TaxSettingsFragment, 0))
                }

                Version.global, Version.global_moss -> {
                    globalLayout.registeredSwitch.setOnCheckedChangeListener(CheckChangeListener(this@TaxSettingsFragment, 0))
                    globalLayout.detailsLayout.setOnClickListener(ClickDispatcher6(this@TaxSettingsFragment, 0))
                }

                Version.uk -> {
                    ukVatLayout.internationalTradeSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this@TaxSettingsFragment, 0))
                    ukVatLayout.registeredSwitch.setOnCheckedChangeListener(SettingsCheckListener(this@TaxSettingsFragment, 0))
                    ukVatLayout.schemeLayout.schemeSwitch.setOnCheckedChangeListener(SwitchingCheckedListener(this@TaxSettingsFragment, 0))
                    ukVatLayout.registrationDateLayout.dateField.dateLayout.setOnClickListener(MultiClickListener(this@TaxSettingsFragment, 0))
                    ukVatLayout.schemeLayout.dateText.setOnClickListener(ActionClickListener6(this@TaxSettingsFragment, 0))
                    ukVatLayout.firstReturnLayout.dateField.dateLayout.setOnClickListener(ClickDispatcher10(this@TaxSettingsFragment, 0))
                    ukVatLayout.schemeLayout.infoButton.setOnClickListener(DispatchClickListener(this@TaxSettingsFragment, 0))
                    ukVatLayout.ossSwitch.setOnCheckedChangeListener(VisibilityListener(this@TaxSettingsFragment))
                    ukVatLayout.detailsButton.setOnClickListener(ClickDispatcher12(this@TaxSettingsFragment, 0))
                    ukVatLayout.ossSection.setOnClickListener(ClickDispatcher(this@TaxSettingsFragment, 0))
                }

                Version.eu, Version.germany -> {
                    ukVatLayout.internationalTradeSwitch.setOnCheckedChangeListener(ToggleCheckListener(this@TaxSettingsFragment))
                    ukVatLayout.registeredSwitch.setOnCheckedChangeListener(CheckChangeDispatcher(0, this@TaxSettingsFragment))
                    ukVatLayout.ossSwitch.setOnCheckedChangeListener(ToggleVisibilityListener(this@TaxSettingsFragment))
                    ukVatLayout.detailsButton.setOnClickListener(ActionClickListener2(this@TaxSettingsFragment, 0))
                    if (mPresenter.version == Version.germany) {
                        ukVatLayout.registrationLayout.setOnClickListener(ClickActionListener(this@TaxSettingsFragment, 0))
                        ukVatLayout.ossSection.setOnClickListener(ClickHandler(this@TaxSettingsFragment, 0))
                        ukVatLayout.registrationDateLayout.dateField.dateLayout.setOnClickListener(ClickDispatcher5(this@TaxSettingsFragment, 0))
                    }
                }

                Version.singapore -> {
                    gstLayout.registeredSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this@TaxSettingsFragment, 0))
                    gstLayout.registrationNumberLayout.setOnClickListener(ClickDispatcher2(this@TaxSettingsFragment, 0))
                    gstLayout.returnStartDate.dateLayout.setOnClickListener(ActionClickListener(this@TaxSettingsFragment, 1))
                    optionLayout.optionSwitch.setOnCheckedChangeListener(CheckedChangeActionListener(this@TaxSettingsFragment, 0))
                }

                Version.australia -> {
                    gstLayout.registeredSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this@TaxSettingsFragment, 0))
                    gstLayout.registrationNumberLayout.setOnClickListener(ClickDispatcher2(this@TaxSettingsFragment, 0))
                    gstLayout.returnStartDate.dateLayout.setOnClickListener(ActionClickListener(this@TaxSettingsFragment, 1))
                }

                Version.mx -> {
                    mexicoLayout.registeredSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@TaxSettingsFragment))
                    mexicoLayout.registrationDate.dateLayout.setOnClickListener(SwitchedClickListener(this@TaxSettingsFragment, 0))
                    mexicoLayout.bankCodeInput.addTextChangedListener(BankCodeTextWatcher(this@TaxSettingsFragment, 0))
                    optionLayout.optionSwitch.setOnCheckedChangeListener(MultiCheckedListener(this@TaxSettingsFragment, 0))
                }

                else -> {}
            }
        }
        // Restored objects come back through getSerializable; a missing key or a wrong type gives
        // null, which leads into the fetch below.
        savedInstanceState?.let {
            mPresenter.taxSettings = it.getSerializable(AppConstants.detailsKey) as? TaxSettings
            mPresenter.accounts = it.getSerializable("accounts_list") as? ArrayList<Account>?
        }
        // Settings are loaded only when they were not restored from the saved state
        if (mPresenter.taxSettings == null) {
            when (mPresenter.version) {
                // India with tax enabled loads through the presenter. Otherwise, when the feature
                // gate passes, expense accounts are requested (request code 400, formatted,
                // filtered to AccountType.Expense) with the progress bar shown; failing that, the
                // form is filled at once.
                Version.india -> {
                    if (mPresenter.isTaxEnabled()) {
                        mPresenter.onServiceGetClicked()
                    } else {
                        if (FeatureGates.isEnabled() && "com.zoho.erp.retail" != "com.zoho.zsm") {
                            ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 400, "",
                                "&formatneeded=true&filter_by=AccountType.Expense")
                            (mPresenter.mView as? ViewCallbacks)?.showProgressBar(true)
                        } else {
                            onDismiss()
                        }
                    }
                }
                // The US with tax enabled sends request 379 and shows progress; otherwise the
                // defaults are shown immediately.
                Version.us -> {
                    if (mPresenter.isTaxEnabled()) {
                        ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 379, null, "&formatneeded=true")
                        (mPresenter.mView as? ViewCallbacks)?.showProgressBar(true)
                    } else {
                        onDismiss()
                    }
                }
                // Canada and global need no fetch and show the defaults.
                Version.canada, Version.global -> {
                    onDismiss()
                }
                // global_moss sends request 681 without showing the progress bar here.
                Version.global_moss -> {
                    ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 681, null, "&formatneeded=true")
                }
                // Saudi Arabia, Bahrain and UAE: with tax off but settings available, request 8 is
                // sent with progress shown; with tax on, loading goes through the presenter;
                // otherwise the defaults are shown.
                Version.saudiarabia, Version.bahrain, Version.uae -> {
                    if (!mPresenter.isTaxEnabled() && PreferenceUtil.isTaxSettingsAvailable(mPresenter.mSharedPreference)) {
                        ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 8, null, "&formatneeded=true")
                        (mPresenter.mView as? ViewCallbacks)?.showProgressBar(true)
                    } else if (mPresenter.isTaxEnabled()) {
                        mPresenter.onServiceGetClicked()
                    } else {
                        onDismiss()
                    }
                }
                else -> {
                    // Every other version loads through the presenter when tax is enabled and
                    // shows the defaults otherwise.
                    if (mPresenter.isTaxEnabled()) {
                        mPresenter.onServiceGetClicked()
                    } else {
                        onDismiss()
                    }
                }
            }
        } else {
            // Restored settings need no network call.
            onDismiss()
        }
    }

    /**
     * The progress bar and the content swap visibility, and the menu is rebuilt on each call.
     */
    override fun showProgressBar(showProgress: Boolean) {
        if (showProgress) {
            binding?.progressLayout?.progressBar?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.progressLayout?.progressBar?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        }
        updateMenu()
    }

    /**
     * Starts the launcher with the organisation ID taken from DensityUtils. finishAffinity then
     * closes this activity and those below it in the task that share its affinity.
     */
    override fun onLoadComplete() {
        // Restart the launcher in a new task with the organisation to switch to
        val intent = Intent(mActivity, GSFragmentActivity::class.java)
        intent.putExtra("org_to_be_switched", DensityUtils.getOrgIdToSwitch())
        // Assigning flags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK
        // alone.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        mActivity.finishAffinity()
    }

    /**
     * Writes the picked date text exactly as DatePickerHelper delivers it. The model is not
     * updated here, and a target that is not a TextView is ignored.
     */
    override fun onDateSelected(view: View?, date: String) {
        if (view is TextView) {
            view.text = date
        }
    }
}
