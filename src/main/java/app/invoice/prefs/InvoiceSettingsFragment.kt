/*
 * Shows invoice numbering, notes, terms and auto-generation settings as preferences, loaded and
 * saved through ZInvoiceService. onCreateView inflates the preference XML, removes entries this
 * screen does not offer, and starts the service with a result receiver that points back at this
 * fragment. onReceiveResult reads the stored settings row from the content provider into
 * transactionSettings, fills the preferences and adds a Save toolbar item. Tapping Save copies the
 * checkbox states into transactionSettings and restarts the same intent with a different entity
 * code. A result carrying isUpdated then closes the activity.
 */
package app.invoice.prefs

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.e_2
import androidx.loader.content.CursorLoader
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory

import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.CustomFieldsPreferenceFragment
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil

class InvoiceSettingsFragment : CustomFieldsPreferenceFragment(), DetachableResultReceiver.ResultListener, Toolbar.OnMenuItemClickListener {

    /**
     * Built once in onCreateView and reused for every later service call, so the receiver and
     * module extras carry over while only entity and settings are overwritten.
     */
    private var serviceIntent: Intent? = null

    private var autoGenerateCheckBox: CheckBoxPreference? = null
    private var convertToInvoiceCheckBox: CheckBoxPreference? = null
    var prefixPreference: EditTextPreference? = null
    var nextNumberPreference: EditTextPreference? = null
    var notesPreference: EditTextPreference? = null
    var termsPreference: EditTextPreference? = null

    /**
     * Shared by the four text preferences below.
     */
    private val preferenceChangeListener = e_2(this)

    /**
     * Captured in onCreateView and read later by onReceiveResult for the toast text.
     */
    private var resources: Resources? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        resources = getResources()
        // The same value 3 is sent as the module extra and used as the entity filter when settings
        // are read back.
        entityType = 3
        addPreferencesFromResource(R.xml.invoice_settings)

        autoGenerateCheckBox = findPreference("inv_auto_generation")
        convertToInvoiceCheckBox = findPreference("est_auto_convert")

        // This label is put into the title and summary format strings, so both checkboxes show the
        // configured invoice label.
        val entityNumber = PreferenceUtil.getInvoiceLabel(requireActivity())
        autoGenerateCheckBox?.title = resources?.getString(R.string.zb_entity_number_text, entityNumber)
        convertToInvoiceCheckBox?.summary = resources?.getString(R.string.zb_est_to_inv_auto_convert_desc, entityNumber)

        prefixPreference = findPreference("prefix")
        prefixPreference?.onPreferenceChangeListener = preferenceChangeListener
        nextNumberPreference = findPreference("next_number")
        nextNumberPreference?.onPreferenceChangeListener = preferenceChangeListener
        notesPreference = findPreference("notes")
        notesPreference?.onPreferenceChangeListener = preferenceChangeListener
        termsPreference = findPreference("terms")
        termsPreference?.onPreferenceChangeListener = preferenceChangeListener

        // The shared XML also holds preferences this screen does not show. Each one is removed
        // only if it is found, so a missing key is skipped.
        val openInvoicesEditable = findPreference<CheckBoxPreference>("edit_open_inv")
        openInvoicesEditable?.let {
            preferenceScreen.removePreference(it)
        }

        val discountBeforeTax = findPreference<CheckBoxPreference>("discount_before_tax")
        discountBeforeTax?.let {
            preferenceScreen.removePreference(it)
        }

        val additionalCharges = findPreference<PreferenceCategory>("additional_charges")
        additionalCharges?.let {
            preferenceScreen.removePreference(it)
        }

        val attachExpenses = findPreference<CheckBoxPreference>("attach_expense")
        attachExpenses?.let {
            preferenceScreen.removePreference(it)
        }

        val qrCode = findPreference<Preference>("invoice_qr_code")
        qrCode?.let {
            preferenceScreen.removePreference(it)
        }
        
        val contactCountryCode = findPreference<PreferenceCategory>("contact_country_code_category")
        contactCountryCode?.let {
            preferenceScreen.removePreference(it)
        }

        // Ask the service for the current settings of module 3
        serviceIntent = Intent(activity, ZInvoiceService::class.java)
        // The receiver holds this fragment as its listener, so service results come back to
        // onReceiveResult through this Handler.
        val mReceiver = DetachableResultReceiver(Handler())
        mReceiver.listener = this
        serviceIntent?.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        serviceIntent?.putExtra("entity", 413)
        serviceIntent?.putExtra("module", 3)
        // The progress dialog stays up until onReceiveResult gets result code 3 or 2.
        showProgressDialog(true)
        requireActivity().startService(serviceIntent)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Id 0 is the Save item added in onReceiveResult, which exists only after the settings
            // have loaded.
            0 -> {
                transactionSettings?.run {
                    // A missing checkbox counts as unchecked. If transactionSettings is null,
                    // nothing is copied, but the request is still sent.
                    auto_generate = autoGenerateCheckBox != null && autoGenerateCheckBox!!.isChecked
                }
                transactionSettings?.run {
                    isConvert_to_invoice = convertToInvoiceCheckBox != null && convertToInvoiceCheckBox!!.isChecked
                }
                // Send the edited settings back to the service
                serviceIntent?.putExtra("entity", 45)
                serviceIntent?.putExtra("settings", transactionSettings)
                showProgressDialog(true)
                requireActivity().startService(serviceIntent)
            }
            else -> return false
        }
        return true
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Results can arrive after the fragment is detached, when requireActivity would throw, so
        // they are dropped.
        if (!isAdded) {
            return
        }

        var errorMsg: String? = null
        when (resultCode) {

            3 -> {

                showProgressDialog(false)

                // A result with isUpdated answers a save request, so the screen closes instead of
                // reloading.
                if (resultData != null && resultData.containsKey("isUpdated")) {
                    Toast.makeText(activity, resources?.getString(R.string.settings_updated_successfully), Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                    return
                }

                // Reads the stored row for the current company and entity 3. If no row comes back,
                // transactionSettings keeps its earlier value.
                val transACursor = CursorLoader(requireActivity().applicationContext,
                        RetailContract.TransactionSettings2.contentUri, null, "companyID=? AND entity=?",
                        arrayOf(DensityUtils.getCompanyId(), "3"), null).loadInBackground()
                if (transACursor != null && transACursor.moveToFirst()) {
                    transactionSettings = TransactionSettings(transACursor)
                }
                transACursor?.close()
                // The summary shows the value on screen and the text seeds the edit dialog. A null
                // settings object clears both.
                prefixPreference?.summary = transactionSettings?.prefix_string
                prefixPreference?.text = transactionSettings?.prefix_string

                nextNumberPreference?.summary = transactionSettings?.next_number
                nextNumberPreference?.text = transactionSettings?.next_number

                notesPreference?.summary = transactionSettings?.notes
                notesPreference?.text = transactionSettings?.notes

                termsPreference?.summary = transactionSettings?.terms
                termsPreference?.text = transactionSettings?.terms

                // A null settings object leaves the checkbox unchecked.
                autoGenerateCheckBox?.isChecked = transactionSettings != null && transactionSettings!!.auto_generate

                convertToInvoiceCheckBox?.isChecked = transactionSettings != null && transactionSettings!!.isConvert_to_invoice

                // Custom fields load only when some custom field type exists and the user has not
                // hidden them. Otherwise the entry is removed.
                if (InvoiceUtil.hasCustomFieldType(requireActivity()) && !PreferenceUtil.shouldHideCustomFields(requireActivity(), true)) {
                    loadCustomFields()
                } else {
                    findPreference<Preference>("custom_fields")?.let {
                        preferenceScreen.removePreference(it)
                    }
                }

                activity?.findViewById<Toolbar>(R.id.preference_toolbar)?.run {
                    // Clearing first keeps repeated results from adding a second Save item.
                    menu.clear()
                    menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save))
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                    // Routes taps on the Save item to onMenuItemClick.
                    setOnMenuItemClickListener(this@InvoiceSettingsFragment)
                }

                activity?.run {
                    invalidateOptionsMenu()
                }
            }
            2 -> {
                showProgressDialog(false)
                // The service's message is shown if one is present. A BadTokenException from
                // showing the dialog is caught and ignored.
                val msg = resultData?.getString("errormessage")
                try {
                    errorMsg = msg ?: errorMsg;
                    DialogHelper.createOkDialog(activity, errorMsg).show()
                } catch (e: WindowManager.BadTokenException) {
                }

            }
        }
    }
}
