package app.listeners

import app.di2.ThemedSpinnerAdapter
import android.content.DialogInterface
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Spinner
import android.widget.TextView
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TelveVan
import app.databinding.TaxSettingsBinding
import util.InvoiceFeatureAccess

class TaxSettingsFragment : BaseFragment(),
    ViewCallbacks,
    DatePickerHelper.DateSelectionCallback {
    lateinit var mPresenter: TaxSettingsPresenter
    var binding: TaxSettingsBinding? = null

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

        // message is either a string resource id or the empty-string fallback. An Int id is never
        // blank, so only unmatched views skip the dialog.
        if (!message.toString().isBlank()) {
            val alertDialog =
                p2_2.d(mActivity, if (message is String) message else if (message is Int) mActivity.getString(message) else "")
            a_2.f(alertDialog, DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok))
            try {
                // show() throws BadTokenException when the window token is no longer valid. In
                // that case the dialog is dropped silently.
                alertDialog.show()
            } catch (ignored: WindowManager.BadTokenException) {
            }
        }
    }

    fun setTaxViewsVisible(isVisible: Boolean) {
        binding?.taxFields?.taxRegistrationLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding?.taxFields?.taxEnabledLayout?.visibility = if (isVisible) if (mPresenter.isTaxEnabled()) View.VISIBLE else View.GONE else View.GONE
        binding?.taxFields?.notGermanyLayout?.visibility = if (isVisible) if (mPresenter.currentVersion()!= Version.germany) View.VISIBLE else View.GONE else View.GONE
    }

    fun setTdsViewsVisible(isVisible: Boolean) {
        if (InvoiceFeatureAccess.isFeatureEnabled("customers") && (InvoiceFeatureAccess.isFeatureEnabled("vendors"))) {
            binding?.tdsSection?.tdsLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
            // When rounding is disabled, the rounding row's visibility is never touched here.
            if (mPresenter.isTdsRoundingEnabled()) {
                binding?.tdsSection?.tdsRoundingLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    fun setTaxRegistered(isRegistered: Boolean) {
        // The visibility refresh runs even when taxSettings is null and nothing was stored.
        mPresenter.taxSettings?.setTaxRegistered(isRegistered)
        updateTaxFieldVisibility()
    }

    fun updateMenu() {
        binding?.toolbarBinding?.toolbar?.run {
            val menu = menu
            // Cleared first so repeated calls don't stack duplicate Save items.
            menu?.clear()
            if (binding?.saveButton?.visibility == View.VISIBLE) {
                // US shows Save only when the presenter allows it, Canada never gets it, and every
                // other version always does.
                if (mPresenter.currentVersion() == Version.us) {
                    if (mPresenter.isSaveAvailable()) {
                        menu?.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.zohoinvoice_android_common_save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                } else if (mPresenter.currentVersion() != Version.us && mPresenter.currentVersion() != Version.canada) {
                        menu?.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.zohoinvoice_android_common_save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }
    }

    fun setDateText(view: View, date: String?) {
        // A null or empty date keeps the current text, and views that aren't TextViews are
        // ignored.
        if (StringUtils.isNotEmpty(date)) {
            (view as? TextView)?.text = DateUtil.convertFromStandardDate(date.orEmpty(), mPresenter.displayDateFormat.orEmpty())
        }
    }

    fun setReportingPeriodAdapter(spinner: Spinner?) {
        val reportingPeriodAdapter: ThemedSpinnerAdapter = when (mPresenter.currentVersion()) {
            Version.india, Version.uk -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period), false)
            Version.bahrain, Version.saudiarabia, Version.kenya -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period_bahrain), false)
            Version.uae -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period_uae), false)
            Version.singapore, Version.australia -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period_australia), false)
            else -> ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.reporting_period), false)
        }

        spinner?.adapter = reportingPeriodAdapter
    }

    override fun handleNetworkError(networkError: Int, errorMessage: String?) {
        mActivity.handleNetworkError(networkError, errorMessage)
    }

    fun updateCompositionViews() {
        // Comparing to false/true means a null taxSettings hides both icons.
        binding?.gstSection?.regularTaxIcon?.visibility = if (mPresenter.taxSettings?.isCompositionScheme() == false) View.VISIBLE else View.GONE
        binding?.gstSection?.compositionIcon?.visibility = if (mPresenter.taxSettings?.isCompositionScheme() == true) View.VISIBLE else View.GONE
        binding?.gstSection?.gstOnlineFilingIcon?.visibility = if (TelveVan.isGstOnlineFilingEnabled(mActivity) && mPresenter.taxSettings?.isCompositionScheme() == false && mPresenter.taxSettings?.isTaxRegistered() == true) View.VISIBLE else View.GONE
    }

    fun updateTdsViews() {
        mPresenter.taxSettings?.run {
            // This return exits updateTdsViews, not just the run block.
            if (!mPresenter.isTdsAvailable()) {
                return
            }
            binding?.tdsSection?.tdsCheckBox?.isChecked = isTdsEnabled()
            // The checkbox is synced first so it reflects the setting even when the type spinner
            // is unused. The customers-and-vendors check matches setTdsViewsVisible.
            if (!InvoiceFeatureAccess.isFeatureEnabled("customers") || !InvoiceFeatureAccess.isFeatureEnabled("vendors")) {
                return
            }
            binding?.tdsSection?.tdsTypeSpinner?.setSelection(
                when (getTdsType()) {
                    "vendor" -> 1
                    "both" -> 2
                    else -> 0
                })
            if (mPresenter.isTdsRoundingEnabled()) {
                binding?.tdsSection?.tdsRoundingSpinner?.setSelection(when (getTdsRoundingType()) {
                    "entity_level" -> 1
                    else -> 0
                })
            }
        }
    }

    fun saveTdsSettings() {
        mPresenter.taxSettings?.let {
            val tdsSectionBinding = binding?.tdsSection
            it.setTdsEnabled(tdsSectionBinding?.tdsCheckBox?.isChecked == true)

            if (it.isTdsEnabled()) {
                if (tdsSectionBinding?.tdsLayout?.visibility == View.VISIBLE) {
                    // Position-to-type mapping must mirror the one in updateTdsViews (0 customer,
                    // 1 vendor, 2 both), so a saved type reloads to the same row. A stored type
                    // that maps to position 0 on load is saved back as "customer".
                    it.setTdsType(when (tdsSectionBinding.tdsTypeSpinner?.selectedItemPosition ?: 0) {
                        0 -> "customer"
                        1 -> "vendor"
                        2 -> "both"
                        else -> ""
                    })

                } else if (InvoiceFeatureAccess.isFeatureEnabled("customers")) {
                    it.setTdsType("customer")
                } else if (InvoiceFeatureAccess.isFeatureEnabled("vendors")) {
                    it.setTdsType("vendor")
                }

                // With rounding off, any stored rounding type is cleared to null. The return
                // leaves the let block, so nothing after it runs.
                if (!mPresenter.isTdsRoundingEnabled()) {
                    it.setTdsRoundingType(null)
                    return
                }
                // A hidden rounding row keeps the previously stored rounding type.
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
}
