/*
 * Shows and saves invoice transaction settings on a preference screen whose data comes from a
 * background service. onCreateView inflates the preferences, wires the change listener and starts
 * the service with a status receiver. onReceiveResult then either starts a further request, fills
 * the screen through populatePreferences, or, after a save, confirms and finishes the activity.
 * The one serviceIntent is reused for every request, with only its "entity" extra swapped. Edits
 * collect in transactionSettings through changeListener until the toolbar Save item sends them.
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
import androidx.fragment.app.FragmentActivity
import androidx.loader.content.CursorLoader
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.transaction.QRCodeDetails
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.CustomFieldsPreferenceFragment
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil

/**
 * Acts as its own service result listener and as the toolbar menu listener, so loading, saving and
 * the Save button all go through this class.
 */
class InvoiceSettingsFragment2 : CustomFieldsPreferenceFragment(), DetachableResultReceiver.ResultListener, Toolbar.OnMenuItemClickListener {

    /**
     * Captured in onCreateView and used by the result callbacks for dialogs and toasts.
     */
    var hostActivity: FragmentActivity? = null
    var hostResources: Resources? = null
    var autoGeneratePref: CheckBoxPreference? = null
    var openInvoiceEditablePref: CheckBoxPreference? = null
    var discountBeforeTaxPref: CheckBoxPreference? = null
    /**
     * Held as a plain Preference but cast to CheckBoxPreference wherever its checked state is read
     * or written.
     */
    var attachExpensePref: Preference? = null
    var upiQrCodePref: Preference? = null
    var countryCodeEnabledPref: CheckBoxPreference? = null
    var countryCodePref: EditTextPreference? = null
    var prefixPref: EditTextPreference? = null
    var nextNumberPref: EditTextPreference? = null
    var notesPref: EditTextPreference? = null
    var termsPref: EditTextPreference? = null
    /**
     * Built once in onCreateView with the receiver and module extras; later requests overwrite
     * "entity" and, on save, add "settings".
     */
    var serviceIntent: Intent? = null
    /**
     * Filled from a service result and read by populatePreferences to decide whether the UPI QR
     * code entries stay on screen.
     */
    var qrCodeDetails: QRCodeDetails? = null

    /**
     * Runs only after the service has answered, reading the stored settings row for the current
     * company and entity "4", which matches entityType set in onCreateView.
     */
    fun populatePreferences() {
        val cursor = CursorLoader(requireActivity().applicationContext, RetailContract.TransactionSettings2.contentUri, null, "companyID=? AND entity=?", arrayOf(DensityUtils.getCompanyId(), "4"), null).loadInBackground()
        // If the query finds no row, transactionSettings keeps its earlier value and the fields
        // below are filled from that, or left null.
        if (cursor != null && cursor.moveToFirst())
            transactionSettings = TransactionSettings(cursor)
        cursor?.close()
        prefixPref?.summary = transactionSettings?.prefix_string
        prefixPref?.text = transactionSettings?.prefix_string
        nextNumberPref?.summary = transactionSettings?.next_number
        nextNumberPref?.text = transactionSettings?.next_number
        notesPref?.summary = transactionSettings?.notes
        notesPref?.text = transactionSettings?.notes
        termsPref?.summary = transactionSettings?.terms
        termsPref?.text = transactionSettings?.terms

        // The country code field starts from the default country code on each load, not from the
        // prefix saved on Save.
        countryCodePref?.text = AppUtils.getDefaultCountryCode(requireContext())
        countryCodePref?.summary = AppUtils.getDefaultCountryCode(requireContext())
        autoGeneratePref?.isChecked = transactionSettings?.auto_generate == true
        openInvoiceEditablePref?.isChecked = transactionSettings?.is_open_invoice_editable == true
        discountBeforeTaxPref?.isChecked = transactionSettings?.is_discount_before_tax == true
        (attachExpensePref as CheckBoxPreference).isChecked = transactionSettings?.attach_expense_receipt_to_invoice == true
        // Discount-before-tax is only meaningful for "entity_level" discounts; onMenuItemClick
        // likewise writes it back only in that case.
        if (transactionSettings?.discount_type != "entity_level")
            discountBeforeTaxPref?.isEnabled = false

        // Custom fields are loaded only when the type is present and no sync is pending; otherwise
        // their entry is taken off the screen.
        if (InvoiceUtil.hasCustomFieldType(requireActivity()) && !AppUtils.isSyncRequired(requireActivity(), true)) {
            loadCustomFields()
        } else {
            val customFieldsPref = findPreference<Preference>("custom_fields")
            customFieldsPref?.let { preferenceScreen.removePreference(it) }
        }

        // For a null qrCodeDetails the safe call yields null, which is not "custom", so India
        // builds keep the UPI entry. Every other version, and a "custom" source, loses both QR
        // entries.
        if (AppUtils.getVersion(requireContext()) == Version.india && qrCodeDetails?.qrSource != "custom")
            upiQrCodePref?.onPreferenceClickListener = clickListener
        else {
            val invoiceUpiQrCodePref = findPreference<Preference>("invoice_upi_qr_code")
            invoiceUpiQrCodePref?.let { preferenceScreen.removePreference(it) }
            findPreference<Preference>("invoice_qr_code")?.let { preferenceScreen.removePreference(it) }
        }

        if (!AppUtils.isCountryCodeEnabled(requireContext())) {
            val countryCodeCategory = findPreference<Preference>("contact_country_code_category")
            countryCodeCategory?.let { preferenceScreen.removePreference(it) }
        } else {
            val countryCodePrefillEnabled = AppUtils.isCountryCodePrefillEnabled(requireContext())
            countryCodeEnabledPref?.isChecked = countryCodePrefillEnabled
            // The prefix field is shown only while prefill is on; changeListener keeps this in
            // step when the checkbox is toggled.
            countryCodePref?.isVisible = countryCodePrefillEnabled
        }

        // The menu is cleared first so a repeat of populatePreferences leaves a single Save item.
        // It is added with Menu.NONE, which is 0, so onMenuItemClick matches itemId 0.
        hostActivity?.findViewById<Toolbar>(R.id.preference_toolbar)?.let { toolbar ->
            toolbar.menu.clear()
            toolbar.menu.add(Menu.NONE, Menu.NONE, Menu.NONE, getString(R.string.zohoinvoice_android_common_save)).apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            toolbar.setOnMenuItemClickListener(this)
        }
    }

    /**
     * Preferences must be inflated before findPreference can return anything, so
     * addPreferencesFromResource comes first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        addPreferencesFromResource(R.xml.invoice_settings)
        hostActivity = getActivity()
        hostResources = getResources()
        entityType = 4
        autoGeneratePref = findPreference<Preference>("inv_auto_generation") as CheckBoxPreference?
        openInvoiceEditablePref = findPreference<Preference>("edit_open_inv") as CheckBoxPreference?
        discountBeforeTaxPref = findPreference<Preference>("discount_before_tax") as CheckBoxPreference?
        upiQrCodePref = findPreference("invoice_upi_qr_code")
        attachExpensePref = findPreference("attach_expense")
        countryCodeEnabledPref = findPreference<Preference>("country_code_enabled") as CheckBoxPreference?
        countryCodeEnabledPref?.onPreferenceChangeListener = changeListener
        prefixPref = findPreference<Preference>("prefix") as EditTextPreference?
        prefixPref?.onPreferenceChangeListener = changeListener
        nextNumberPref = findPreference<Preference>("next_number") as EditTextPreference?
        nextNumberPref?.onPreferenceChangeListener = changeListener
        notesPref = findPreference<Preference>("notes") as EditTextPreference?
        notesPref?.onPreferenceChangeListener = changeListener
        termsPref = findPreference<Preference>("terms") as EditTextPreference?
        termsPref?.onPreferenceChangeListener = changeListener
        countryCodePref = findPreference<Preference>("country_code") as EditTextPreference?
        countryCodePref?.onPreferenceChangeListener = changeListener

        // The auto-convert checkbox from the shared XML is removed from this screen.
        val autoConvertPref = findPreference<Preference>("est_auto_convert") as CheckBoxPreference?
        autoConvertPref?.let { preferenceScreen.removePreference(it) }
        // Registered with this fragment as lifecycle owner, so results under "configure_upi_key"
        // arrive only while it is started.
        childFragmentManager.setFragmentResultListener("configure_upi_key", this, SettingsResultListener(this))

        serviceIntent = Intent(hostActivity, ZInvoiceService::class.java)
        // The receiver reports to onReceiveResult on the main thread through the Handler.
        val mReceiver = DetachableResultReceiver(Handler())
        mReceiver.listener = this
        serviceIntent?.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        serviceIntent?.putExtra("entity", 413)
        serviceIntent?.putExtra("module", 4)
        // The dialog stays up until onReceiveResult gets an error or a final answer; the screen is
        // not populated before then.
        showProgressDialog(true)
        requireActivity().startService(serviceIntent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Copies checkbox states into transactionSettings, saves country-code choices to app
     * preferences at once, then resends serviceIntent with entity 44 and the settings.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == 0) {
            transactionSettings?.auto_generate = autoGeneratePref!!.isChecked
            transactionSettings?.is_open_invoice_editable = openInvoiceEditablePref!!.isChecked
            if (transactionSettings?.discount_type == "entity_level")
                transactionSettings?.is_discount_before_tax = discountBeforeTaxPref!!.isChecked
            transactionSettings?.setAttach_expense_receipt_to_invoice((attachExpensePref as CheckBoxPreference?)!!.isChecked)
            serviceIntent?.putExtra("entity", 44)
            serviceIntent?.putExtra("settings", transactionSettings)

            val context = requireContext()

            countryCodeEnabledPref?.let {
                val isCountryCodePrefillEnabled = it.isChecked

                // Written with apply() before the service call, so this choice is kept even if the
                // save later fails. Keys carry the user key suffix.
                AppUtils.getAppPreferences(context).edit().putBoolean("is_country_code_prefix_prefill_for_whatsapp_enabled" + AppUtils.getUserKeySuffix(context), isCountryCodePrefillEnabled).apply()

                // With prefill off, the stored prefix is left unchanged; an empty field is saved
                // as "".
                if (isCountryCodePrefillEnabled) {
                    val countryCodePrefix = countryCodePref?.text ?: ""

                    AppUtils.getAppPreferences(context).edit().putString("whatsapp_number_prefix" + AppUtils.getUserKeySuffix(context), countryCodePrefix).apply()
                }
            }

            // Marks the country code as updated only once; later saves find the flag already set
            // and skip this write.
            if (AppUtils.isCountryCodeEnabled(context) && !AppUtils.hasCountryCodeBeenUpdated(context)) {
                AppUtils.getAppPreferences(context).edit().putBoolean("country_code_preference_updated_in_settings" + AppUtils.getUserKeySuffix(context), true).apply()
            }

            showProgressDialog(true)
            requireActivity().startService(serviceIntent)
            return true
        } else {
            return false
        }
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Skips results that come in after the fragment is detached, where requireActivity would
        // throw.
        if (isAdded) {
            when (resultCode) {
                // Service reported an error
                2 -> {
                    showProgressDialog(false)
                    // A window that has already gone makes the dialog throw BadTokenException,
                    // which is ignored.
                    try {
                        DialogHelper.createOkDialog(hostActivity, resultData?.getString("errormessage")).show()
                    } catch (_: WindowManager.BadTokenException) {
                    }
                }

                // Service finished its request
                3 -> {
                    // "isUpdated" marks the answer to a save: confirm with a toast and close the
                    // screen.
                    if (resultData != null && resultData.containsKey("isUpdated")) {
                        showProgressDialog(false)
                        Toast.makeText(hostActivity, hostResources?.getString(R.string.settings_updated_successfully), Toast.LENGTH_SHORT).show()
                        requireActivity().finish()
                    } else {
                        // A result with "qrCodeDetails" is the last step of loading. Without it,
                        // India builds start one more request with entity 419, keeping the dialog
                        // up, and other versions populate straight away.
                        if (resultData!!.containsKey("qrCodeDetails")) {
                            qrCodeDetails = resultData.getSerializable("qrCodeDetails") as QRCodeDetails?
                            showProgressDialog(false)
                            try {
                                populatePreferences()
                                activity?.invalidateOptionsMenu()
                            } catch (e: Exception) {
                                Toast.makeText(hostActivity, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            if (InvoiceUtil.getOrgVersion(hostActivity) == Version.india) {
                                serviceIntent!!.putExtra("entity", 419)
                                requireActivity().startService(serviceIntent)
                            } else {
                                showProgressDialog(false)
                                try {
                                    populatePreferences()
                                    activity?.invalidateOptionsMenu()
                                } catch (e: Exception) {
                                    Toast.makeText(hostActivity, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the settings and the summaries in step with the edited preferences; the country-code
     * prefix is offered only while its prefill is on. The values are saved from onMenuItemClick.
     */
    val changeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
        val text = newValue as? String
        when (preference.key) {
            "prefix" -> transactionSettings?.setPrefix_string(text)
            "next_number" -> transactionSettings?.setNext_number(text)
            "notes" -> transactionSettings?.setNotes(text)
            "terms" -> transactionSettings?.setTerms(text)
            "country_code_enabled" -> countryCodePref?.isVisible = newValue == true
        }
        if (preference is EditTextPreference) preference.summary = text
        true
    }

    /**
     * Set as the UPI QR code entry's click handler in populatePreferences, only on India builds
     * whose QR source is not "custom".
     */
    val clickListener = androidx.camera.view.e_2(this)
}
