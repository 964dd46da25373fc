package app.listeners

import android.view.View
import android.widget.Toast
import app.di2.ThemedSpinnerAdapter
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import app.databinding.TaxSettingsBinding
import analytics.ModuleNavigator

class TaxSettingsFragment : BaseFragment(), ViewCallbacks, DatePickerHelper.DateSelectionCallback {

    lateinit var mPresenter: TaxSettingsPresenter

    /**
     * Every access is null-safe, so handlers do nothing while no binding is set.
     */
    private var binding: TaxSettingsBinding? = null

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

        @JvmStatic
        fun openRegisteredDatePicker(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.registrationLayout?.registeredDate?.dateText)
        }

        @JvmStatic
        fun onEffectiveDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.taxDetailsLayout?.effectiveDateLayout?.dateView)
        }

        @JvmStatic
        fun onTrackingStartDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.taxDetailsLayout?.trackingLayout?.trackingStartDate?.dateText)
        }

        @JvmStatic
        fun onFilingStartDateClick(fragment: TaxSettingsFragment) {
            fragment.onDateClick(fragment.binding?.taxDetailsLayout?.filingLayout?.filingStartDate?.dateText)
        }

        @JvmStatic
        fun onPeriodStartDateClick(fragment: TaxSettingsFragment) {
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
    }

    // Opens the date picker for the given field and routes the selection back to this screen.
    private fun onDateClick(dateView: View?) {
        DatePickerHelper.showDatePicker(dateView, mActivity)
        // The helper holds one callback, so the screen that opened the picker last receives the
        // chosen date.
        DatePickerHelper.callback = this
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Exactly one of the spinner and the progress indicator is visible at a time.
        if (refreshing) {
            binding?.settingsLayout?.spSelectTaxType?.visibility = View.GONE
            binding?.settingsLayout?.pbLoading?.root?.visibility = View.VISIBLE
        } else {
            binding?.settingsLayout?.spSelectTaxType?.visibility = View.VISIBLE
            binding?.settingsLayout?.pbLoading?.root?.visibility = View.GONE
        }
    }

    override fun onEmpty() {
        mActivity.finish()
    }

    override fun showMessage(message: String) {
        // An invalid message skips the database read and keeps whatever regimes are already held.
        if (StringUtils.isValidString(message)) {
            val list = mPresenter.mDataBaseAccessor.getObjectArrayFromDB("tax_regime", orgID = message)
            // The safe cast leaves taxRegimes null when the stored result is not an ArrayList of
            // this type.
            mPresenter.taxRegimes = list as? ArrayList<TaxRegimeTaxFactor>
        }
        // Runs even after a database read, so an empty local copy shows the loader and requests
        // the tax_meta keys from the server.
        if (mPresenter.taxRegimes.isNullOrEmpty()) {
            mPresenter.mView?.setRefreshing(true)
            val additionalInfo = HashMap<String, Any>()
            additionalInfo["meta_type"] = "tax_meta"
            mPresenter.mAPIRequestController.sendGetRequest(465, additionalParams = "&keys=tax_meta", additionalInfo = additionalInfo)
        }
        
        // Null regimes leave the spinner untouched, while an empty list still shows a spinner
        // holding only the prompt.
        mPresenter.taxRegimes?.let { taxRegime ->
            val spinnerList = arrayOfNulls<String>(taxRegime.size + 1)
            // Stays 0, the prompt, when no regime matches the saved tax regime.
            var selectedRegimePosition = 0
            spinnerList[0] = getString(R.string.zb_select_tax_regime)
            
            taxRegime.forEachIndexed { index, taxRegimeTaxFactor ->
                if (taxRegimeTaxFactor.value == mPresenter.taxSettings?.taxRegime) {
                    selectedRegimePosition = index + 1
                }
                spinnerList[index + 1] = taxRegimeTaxFactor.valueFormatted
            }
            
            val taxRegimeAdapter = ThemedSpinnerAdapter(mActivity, spinnerList)
            binding?.settingsLayout?.spSelectTaxType?.adapter = taxRegimeAdapter
            binding?.settingsLayout?.spSelectTaxType?.setSelection(selectedRegimePosition)
        }
    }

    override fun onRetry() {
        DialogUtils.showInfoDialog(mActivity,
                getString(R.string.zohoinvoice_android_settings_tax),
                getString(R.string.zb_cannot_enable_tax_due_to_auto_exchange_rate),
                R.string.button_ok,
                DialogClickListener(this, 0),
                false)
    }

    override fun onSelected(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    fun openNextScreen() {
        // The onboarding flow closes the host activity instead of opening another module.
        if(mPresenter.entryPoint == "user_onboarding") {
            onEmpty()
        } else if (mPresenter.getVersion() == Version.us || mPresenter.getVersion() == Version.canada || mPresenter.getVersion() == Version.germany || mPresenter.getVersion() == Version.southafrica) {
            if (!mPresenter.isTaxEnabled()) {
                ModuleNavigator.openModule(null, "settings", this)
            } else {
                ModuleNavigator.openModule(null, "tax_preferences", this)
            }
        } else {
            ModuleNavigator.openModule(null, "tax_preferences", this)
        }
    }
}
