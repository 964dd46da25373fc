/*
 * Shows the e-way bill settings screen, either restoring settings from the saved instance state or
 * fetching them with request 16 while a spinner hides the details. Responses arrive in
 * notifySuccessResponse, which parses an EwayBillSettingsResponse into ewayBillSettings and calls
 * updateEwayBillView to set the switch, the status text and which card is visible. The
 * ewayBillSettings field is shared by all these paths and is written to the bundle in
 * onSaveInstanceState, so a recreated activity skips the network call. Request 106 also saves the
 * enabled flag to preferences, and its failure redraws the view from the retained settings.
 */
package com.zoho.invoice.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.callback.ActionClickListener
import cart.ui.ClickDispatcher
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.tax.EwayBillSettings
import com.zoho.invoice.model.settings.tax.EwayBillSettingsResponse
import databinding.EwayBillsSettingsBinding
import app.listeners.ClickDispatcher4
import app.listeners.SettingsCheckListener

class EwayBillsSettingsActivity : DefaultActivity() {
    lateinit var mAPIRequestController: ZIApiController
    var ewayBillSettings: EwayBillSettings? = null
    var binding: EwayBillsSettingsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences: SharedPreferences = getSharedPreferences("UserPrefs", 0)
        // Other application ids always get grey_theme; otherwise the stored app_theme is read,
        // defaulting to grey_theme, and only bankbiz_theme selects the Bankbiz style.
        val currentTheme = if (BuildConfig.APPLICATION_ID != "com.zoho.zsm") sharedPreferences.getString("app_theme", "grey_theme") else "grey_theme"
        setTheme(if (currentTheme == "bankbiz_theme") R.style.Bankbiz_Theme else R.style.Grey_Theme)
        super.onCreate(savedInstanceState)
        val mBinding = EwayBillsSettingsBinding.inflate(layoutInflater)
        binding = mBinding
        setContentView(mBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The safe cast gives null when nothing was saved or the stored value is another type, and
        // null sends the fetch below.
        ewayBillSettings = savedInstanceState?.getSerializable(EWAY_BILL_SETTINGS_KEY) as? EwayBillSettings
        mAPIRequestController = ZIApiController(applicationContext, this)
        setClickListeners()
        // Restored settings are drawn at once, with the spinner hidden and the details scroll view
        // shown.
        if (ewayBillSettings != null) {
            updateEwayBillView()
            mBinding.loadingSpinner.visibility = View.GONE
            binding?.scrllviewDetail?.visibility = View.VISIBLE
        } else {
            mBinding.loadingSpinner.visibility = View.VISIBLE
            binding?.scrllviewDetail?.visibility = View.GONE
            // The result comes back through notifySuccessResponse or notifyErrorResponse with
            // request code 16.
            mAPIRequestController.sendRequest(16, additionalParams = "&formatneeded=true")
        }
    }

    private fun setClickListeners() {
        binding?.learnMoreTv?.setOnClickListener(ActionClickListener(this, 10))
        binding?.connectNowButton?.setOnClickListener(ClickDispatcher4(this, 11))
        supportFragmentManager.setFragmentResultListener("key", this, ActivityResultListener(0, this))
        binding?.ewayBillSwitchCompat?.setOnCheckedChangeListener(SettingsCheckListener(this, 1))
        binding?.disconnectNowButton?.setOnClickListener(ClickDispatcher(this, 10))
    }

    /**
     * Does nothing while ewayBillSettings is null. There are three states: enabled and active
     * shows the configured card with the user name; enabled but inactive shows the configure card
     * and clears the name; disabled hides both cards.
     */
    private fun updateEwayBillView() {
        ewayBillSettings?.let { settings ->
            binding?.let {
                // Posted so the switch shows the stored state once laid out.
                it.ewayBillSwitchCompat.post {
                    it.ewayBillSwitchCompat.isChecked = settings.isEwayBillEnabled
                }
            }
            if (settings.isEwayBillEnabled) {
                if (settings.isActive) {
                    binding?.configuredEwaybillCardview?.visibility = View.VISIBLE
                    binding?.configureEwaybillCardview?.visibility = View.GONE
                    binding?.configuredUserNameTv?.text = settings.ewayBillUserName
                } else {
                    binding?.configuredEwaybillCardview?.visibility = View.GONE
                    binding?.configureEwaybillCardview?.visibility = View.VISIBLE
                    binding?.configuredUserNameTv?.text = ""
                }
                binding?.ewayBillStatusTv?.text = getString(R.string.bankbiz_ewaybill_enabled)
            } else {
                binding?.ewayBillStatusTv?.text = getString(R.string.bankbiz_ewaybill_disabled)
                binding?.configureEwaybillCardview?.visibility = View.GONE
                binding?.configuredEwaybillCardview?.visibility = View.GONE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null value is saved as well, and restoring it leads onCreate to fetch again.
        outState.putSerializable(EWAY_BILL_SETTINGS_KEY, this.ewayBillSettings)
        super.onSaveInstanceState(outState)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // Throws if the response is null or not a ResponseHolder.
        val responseHolder = response as ResponseHolder
        when {
            // Codes other than 16 and 106 are ignored, and the progress dialog is left as it is.
            requestCode != 16 -> {
                if (requestCode != 106) {
                    return
                }
                this.ewayBillSettings = mAPIRequestController.getResultObjfromJson(responseHolder.jsonString, EwayBillSettingsResponse::class.java).settings
                // The preference is written only when the parsed response carries settings.
                this.ewayBillSettings?.let { settings ->
                    val status = settings.isEwayBillEnabled
                    getSharedPreferences("ServicePrefs", 0).putPreferenceValue("can_show_ewaybill_tab", status)
                }
                hideProgressDialog()
                updateEwayBillView()
            }
            else -> {
                // Request 16 is the initial load started in onCreate.
                val response2 = mAPIRequestController.getResultObjfromJson(responseHolder.jsonString, EwayBillSettingsResponse::class.java)
                ewayBillSettings = response2.settings
                binding?.loadingSpinner?.visibility = View.GONE
                binding?.scrllviewDetail?.visibility = View.VISIBLE
                // The switch listener is removed before the view update so that setting isChecked
                // does not trigger it.
                binding?.ewayBillSwitchCompat?.setOnCheckedChangeListener(null)
                updateEwayBillView()
                // Posted after the isChecked post queued by updateEwayBillView on the same view,
                // so the listeners come back only once the switch already shows the stored state.
                binding?.ewayBillSwitchCompat?.post { setClickListeners() }
            }
        }
    }

    /**
     * Any exception from dismiss is swallowed, and it is reported as a non-fatal only when an app
     * delegate exists and has Apptics enabled.
     */
    fun hideProgressDialog() {
        try {
            progressDialog.dismiss()
        } catch (e: java.lang.Exception) {
            // Report the failure to Apptics when it is enabled
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        hideProgressDialog()
        val responseHolder: ResponseHolder = response as ResponseHolder
        this.handleNetworkError(responseHolder.errorCode, responseHolder.message)
        // On a failed 106 request the view is redrawn from the unchanged ewayBillSettings, which
        // puts the switch back to its stored state.
        if (requestCode == 106) {
            updateEwayBillView()
        }
    }

    /**
     * Mirrors hideProgressDialog. A failed show is swallowed and reported in the same way.
     */
    fun showProgressDialog() {
        try {
            progressDialog.show()
        } catch (e: java.lang.Exception) {
            // Report the failure to Apptics when it is enabled
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }

    companion object {
        private const val EWAY_BILL_SETTINGS_KEY = "ewayBillSettings"
    }
}
