package app.listeners

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import app.callback.ActionClickListener
import app.constants.AppConstants
import app.databinding.TaxSettingsBinding
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.taxes.model.TaxSettings
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor

@StabilityInferred(parameters = 0)
class TaxSettingsFragment : BaseFragment(), ViewCallbacks, DatePickerHelper.DateSelectionCallback {
    var binding: TaxSettingsBinding? = null
    lateinit var mPresenter: TaxSettingsPresenter

    /**
     * Order matters: the presenter is built first, then labels and layouts are chosen from its
     * version, then listeners are bound, and settings are loaded last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments

        //Initializing Presenter
        val presenter = TaxSettingsPresenter()
        // The application context is used, so the controller and database accessor do not hold a
        // reference to the activity.
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        // Network responses go to the presenter, not to the fragment.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = PreferenceUtil.getPreferences(mActivity)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        presenter.source = arguments?.getString("source")
        arguments?.getString("sub_source")
        presenter.version = PreferenceUtil.getVersion(presenter.mSharedPreference)
        presenter.dateFormat = PreferenceUtil.getDateFormat(presenter.mSharedPreference)
        mPresenter = presenter
        // All collaborators are assigned before attachView, so anything it triggers sees a fully
        // configured presenter.
        presenter.attachView(this)

        // Australia, Mexico and any unlisted version fall to the generic tax title. Singapore runs
        // its GST label through formatTaxLabel.
        binding?.toolbarLayout?.title?.text = when(mPresenter.version) {
            Version.india -> getString(R.string.gst_settings)
            Version.us, Version.canada, Version.bahrain, Version.uae, Version.saudiarabia, Version.global, Version.global_moss -> getString(R.string.tax_settings)
            Version.uk, Version.eu, Version.germany, Version.kenya, Version.southafrica -> getString(R.string.vat_setting)
            Version.singapore -> PreferenceUtil.formatTaxLabel(mActivity, getString(R.string.gst_settings))
            else -> getString(R.string.tax_settings)
        }

        // Passing the fragment as lifecycle owner removes the callback when the fragment's
        // lifecycle is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressedHandler(this, 0))

        binding?.toolbarLayout?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(NavigationClickListener(this@TaxSettingsFragment, 0))
            setOnMenuItemClickListener(MenuItemClickHandler(this@TaxSettingsFragment, 0))
        }
        // Runs after the menu click handler is attached to the toolbar.
        updateMenu()


        // Exactly one container is made visible per version. US picks between the settings layout
        // and the enable prompt based on whether tax is already enabled.
        when (mPresenter.version) {
            Version.india -> {
                binding?.indiaLayout?.container?.visibility = View.VISIBLE
                binding?.indiaLayout?.registrationDate?.dateText?.hint = mPresenter.dateFormat
                binding?.indiaLayout?.registrationDate?.label?.text = getString(R.string.gst_registered_on)
            }
            Version.us -> {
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
            // These five versions share vatLayout. Only Kenya relabels the registration fields.
            // The trade notes text is the same string for all five.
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
                // Bahrain uses a different label for the first-return date. The other four share
                // first_tax_return.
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
            // UK, EU and Germany all reuse ukVatLayout. UK sets every label, including the scheme
            // and first-return date hints.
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
            // EU sets only the trade texts. Germany also sets the OSS section, registration-date
            // label and registration-number label.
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
                // isEmpty is true for both null and "", so a missing number hides the whole
                // registration-number row.
                if (TextUtils.isEmpty(mPresenter.getTaxRegistrationNumber())) {
                    binding?.gstLayout?.registrationNumberLayout?.visibility = View.GONE
                }
            }
            // Australia reuses gstLayout with a first-BAS label. Unlike Singapore, its
            // registration-number row is never hidden here.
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
        // Nothing in this block runs while binding is null. Inside it, the nested layouts are used
        // without null checks.
        binding?.apply {
            // Each branch must bind listeners on the same sub-layout made visible in the matching
            // branch above. Otherwise the controls shown have no handlers.
            when (mPresenter.version) {
                Version.india -> {
                    indiaLayout.registeredSwitch.setOnCheckedChangeListener(FragmentCheckedListener(this@TaxSettingsFragment))
                    indiaLayout.digitalServicesSwitch.setOnCheckedChangeListener(DigitalServicesCheckListener(this@TaxSettingsFragment))
                    indiaLayout.tradeSwitch.setOnCheckedChangeListener(ActionCheckedChangeListener(this@TaxSettingsFragment, 0))
                    indiaLayout.schemeSwitch.setOnCheckedChangeListener(SwitchedCheckedListener(this@TaxSettingsFragment, 0))
                    indiaLayout.accountLayout.setOnClickListener(ClickDispatcher7(this@TaxSettingsFragment, 0))
                    indiaLayout.serviceLayout.setOnClickListener(ClickDispatcher8(this@TaxSettingsFragment, 0))
                    indiaLayout.registrationDate.dateLayout.setOnClickListener(ClickDispatcher9(this@TaxSettingsFragment, 0))
                    indiaLayout.infoLayout.setOnClickListener(ClickDispatcher11(this@TaxSettingsFragment, 0))
                }

                Version.us, Version.canada -> {
                    // The enable button is wired for US even when tax is enabled and
                    // enableTaxLayout stays hidden.
                    enableTaxLayout.enableButton.setOnClickListener(ClickDispatcher4(this@TaxSettingsFragment, 0))
                }

                Version.saudiarabia, Version.bahrain, Version.uae, Version.kenya, Version.southafrica -> {
                    vatLayout.registeredSwitch.setOnCheckedChangeListener(FragmentCheckListener(this@TaxSettingsFragment, 0))
                    vatLayout.registrationDate.dateLayout.setOnClickListener(SwitchingClickListener(this@TaxSettingsFragment, 0))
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
                    ukVatLayout.schemeLayout.infoButton.setOnClickListener(VatClickListener(this@TaxSettingsFragment, 0))
                    ukVatLayout.ossSwitch.setOnCheckedChangeListener(VisibilityListener(this@TaxSettingsFragment))
                    ukVatLayout.detailsButton.setOnClickListener(ClickDispatcher12(this@TaxSettingsFragment, 0))
                    ukVatLayout.ossSection.setOnClickListener(ClickDispatcher(this@TaxSettingsFragment, 0))
                }

                // EU binds only the trade, registered, OSS and details controls. Germany also
                // binds registration, OSS section and registration-date clicks. Neither binds the
                // scheme or first-return pickers that UK uses.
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
                    // optionLayout.optionSwitch is shared. Singapore and Mexico attach different
                    // listeners to it.
                    optionLayout.optionSwitch.setOnCheckedChangeListener(CheckedChangeActionListener(this@TaxSettingsFragment, 0))
                }

                Version.australia -> {
                    gstLayout.registeredSwitch.setOnCheckedChangeListener(GstCheckedListener(this@TaxSettingsFragment))
                    gstLayout.registrationNumberLayout.setOnClickListener(GstClickListener(this@TaxSettingsFragment, 0))
                    gstLayout.returnStartDate.dateLayout.setOnClickListener(ReturnDateClickListener(this@TaxSettingsFragment, 0))
                }

                Version.mx -> {
                    mexicoLayout.registeredSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@TaxSettingsFragment))
                    mexicoLayout.registrationDate.dateLayout.setOnClickListener(SwitchedClickListener(this@TaxSettingsFragment, 0))
                    mexicoLayout.bankCodeInput.addTextChangedListener(BankCodeTextWatcher(this@TaxSettingsFragment, 0))
                    optionLayout.optionSwitch.setOnCheckedChangeListener(MxCheckedListener(this@TaxSettingsFragment, 0))
                }

                else -> {}
            }
        }
        // Restored values are cast with as?, so a missing or mistyped entry becomes null. A null
        // mTaxSettingDetails sends the screen down the fresh-load path below.
        savedInstanceState?.let {
            // These keys must match the ones used when the state is saved, or the restore silently
            // yields null.
            mPresenter.mTaxSettingDetails = it.getSerializable(AppConstants.detailsKey) as? TaxSettings
            mPresenter.mTaxOnserviceList = it.getSerializable("accounts_list") as? ArrayList<CoaAcc>?
        }
        // Settings are loaded only when they were not restored from the saved state
        if (mPresenter.mTaxSettingDetails == null) {
            // Every branch either starts a request or calls onDismiss(), so each version ends in
            // one of those two paths.
            when (mPresenter.version) {
                Version.india -> {
                    if (mPresenter.isTaxEnabled()) {
                        mPresenter.onServiceGetClicked()
                    } else {
                        // With tax not yet enabled, India fetches expense accounts through the
                        // Expense account-type filter, and the progress bar is shown while it
                        // runs. When the gate check fails, it goes straight to onDismiss().
                        if (FeatureGates.isEnabled() && "com.zoho.erp.retail" != "com.zoho.zsm") {
                            ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 400, "",
                                "&formatneeded=true&filter_by=AccountType.Expense",
                                null, null, null, null, null, 0, 504)
                            (mPresenter.mView as? ViewCallbacks)?.showProgressBar(true)
                        } else {
                            onDismiss()
                        }
                    }
                }
                // US loads only when tax is already enabled. Otherwise onDismiss() runs and the
                // enable-tax prompt chosen earlier stays on screen.
                Version.us -> {
                    if (mPresenter.isTaxEnabled()) {
                        ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 379, null, "&formatneeded=true",
                            null, null, null, null, null, 0, 506)
                        (mPresenter.mView as? ViewCallbacks)?.showProgressBar(true)
                    } else {
                        onDismiss()
                    }
                }
                // Canada and global never fetch settings on open.
                Version.canada, Version.global -> {
                    onDismiss()
                }
                Version.global_moss -> {
                    ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 681, null, "&formatneeded=true",
                        null, null, null, null, null, 0, 506)
                }
                Version.saudiarabia, Version.bahrain, Version.uae -> {
                    // Three outcomes: a fetch when tax is off but settings are available, the
                    // service load when tax is on, and onDismiss() when tax is off and no settings
                    // are available.
                    if (!mPresenter.isTaxEnabled() && PreferenceUtil.isTaxSettingsAvailable(mPresenter.mSharedPreference)) {
                        ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 8, null, "&formatneeded=true",
                            null, null, null, null, null, 0, 506)
                        (mPresenter.mView as? ViewCallbacks)?.showProgressBar(true)
                    } else if (mPresenter.isTaxEnabled()) {
                        mPresenter.onServiceGetClicked()
                    } else {
                        onDismiss()
                    }
                }
                else -> {
                    // This covers uk, eu, germany, kenya, southafrica, singapore, australia, mx
                    // and any other version.
                    if (mPresenter.isTaxEnabled()) {
                        mPresenter.onServiceGetClicked()
                    } else {
                        onDismiss()
                    }
                }
            }
        } else {
            // A restored state skips every request, so rotation does not refetch.
            onDismiss()
        }
    }

}
