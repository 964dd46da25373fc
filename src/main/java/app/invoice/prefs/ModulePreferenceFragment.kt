/*
 * Loads one module's transaction settings, lets the user edit them and saves them back, all
 * through one service intent. onCreateView builds the shared invoice settings screen, drops the
 * invoice-only rows and starts the service with entity 413. Result code 3 then reads this
 * company's row for the module from the content provider, fills the rows and adds a Save item.
 * Edits go only into transactionSettings. Save resends the same intent with entity 45 and the
 * settings, and a result carrying isUpdated closes the activity. Result code 2 shows the service's
 * error message.
 */
package app.invoice.prefs

import android.content.Intent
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
import androidx.loader.content.CursorLoader
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference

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

/**
 * The numbering, notes and terms settings of one transaction module (the entity number the custom
 * fields and the stored settings use), loaded and saved through ZInvoiceService like the estimate
 * settings in InvoiceSettingsFragment. The invoice-only rows of the shared screen are removed.
 */
open class ModulePreferenceFragment(private val module: Int) : CustomFieldsPreferenceFragment(),
    DetachableResultReceiver.ResultListener, Toolbar.OnMenuItemClickListener, Preference.OnPreferenceChangeListener {

    /**
     * Built once in onCreateView and started again by Save, so the receiver and module extras put
     * on it there go with both requests.
     */
    private var serviceIntent: Intent? = null

    private var autoGenerateCheckBox: CheckBoxPreference? = null
    private var prefixPreference: EditTextPreference? = null
    private var nextNumberPreference: EditTextPreference? = null
    private var notesPreference: EditTextPreference? = null
    private var termsPreference: EditTextPreference? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        entityType = module
        addPreferencesFromResource(R.xml.invoice_settings)

        autoGenerateCheckBox = findPreference("inv_auto_generation")
        autoGenerateCheckBox?.title = getString(R.string.zb_entity_number_text, getEntityName())

        prefixPreference = findPreference("prefix")
        prefixPreference?.onPreferenceChangeListener = this
        nextNumberPreference = findPreference("next_number")
        nextNumberPreference?.onPreferenceChangeListener = this
        notesPreference = findPreference("notes")
        notesPreference?.onPreferenceChangeListener = this
        termsPreference = findPreference("terms")
        termsPreference?.onPreferenceChangeListener = this

        // These keys belong to the shared invoice layout; a key the layout lacks yields null and
        // is skipped.
        for (key in arrayOf("est_auto_convert", "edit_open_inv", "discount_before_tax", "additional_charges",
                "attach_expense", "invoice_qr_code", "invoice_upi_qr_code", "contact_country_code_category")) {
            findPreference<Preference>(key)?.let { preferenceScreen.removePreference(it) }
        }

        serviceIntent = Intent(activity, ZInvoiceService::class.java)
        // The no-argument Handler uses the current thread's looper, so results reach
        // onReceiveResult on the thread that built the view.
        val receiver = DetachableResultReceiver(Handler())
        receiver.listener = this
        serviceIntent?.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        // Save later overwrites this extra with 45 on the same intent, so 413 goes only with the
        // first, loading start.
        serviceIntent?.putExtra("entity", 413)
        serviceIntent?.putExtra("module", module)
        showProgressDialog(true)
        requireActivity().startService(serviceIntent)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // A non-String value is let through unchanged; returning true lets the preference store it
        // as usual.
        val value = newValue as? String ?: return true
        when (preference.key) {
            "prefix" -> transactionSettings?.prefix_string = value
            "next_number" -> transactionSettings?.next_number = value
            "notes" -> transactionSettings?.notes = value
            "terms" -> transactionSettings?.terms = value
            else -> return true
        }
        preference.summary = value
        (preference as? EditTextPreference)?.text = value
        // Returning false keeps the preference framework from storing the text itself. The edit
        // lives only in transactionSettings, with summary and text set by hand above, until Save
        // sends it. For example, typing INV- in the prefix row sets prefix_string to INV- and
        // nothing more.
        return false
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only id 0, the Save item added in onReceiveResult, is handled here.
        if (item.itemId != 0) {
            return false
        }
        transactionSettings?.auto_generate = autoGenerateCheckBox?.isChecked == true
        serviceIntent?.putExtra("entity", 45)
        serviceIntent?.putExtra("settings", transactionSettings)
        showProgressDialog(true)
        requireActivity().startService(serviceIntent)
        return true
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Results that arrive after the fragment is detached are dropped, since requireActivity
        // and getString would throw then.
        if (!isAdded) {
            return
        }
        when (resultCode) {
            3 -> {
                showProgressDialog(false)
                if (resultData != null && resultData.containsKey("isUpdated")) {
                    Toast.makeText(activity, getString(R.string.settings_updated_successfully), Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                    return
                }
                // loadInBackground runs the query right here on the calling thread; it selects
                // this company's row for the module.
                val cursor = CursorLoader(requireActivity().applicationContext,
                        RetailContract.TransactionSettings2.contentUri, null, "companyID=? AND entity=?",
                        arrayOf(DensityUtils.getCompanyId(), module.toString()), null).loadInBackground()
                // With no matching row, transactionSettings keeps whatever it held before, which
                // may be null, and the rows below then show no value.
                if (cursor != null && cursor.moveToFirst()) {
                    transactionSettings = TransactionSettings(cursor)
                }
                cursor?.close()
                prefixPreference?.summary = transactionSettings?.prefix_string
                prefixPreference?.text = transactionSettings?.prefix_string
                nextNumberPreference?.summary = transactionSettings?.next_number
                nextNumberPreference?.text = transactionSettings?.next_number
                notesPreference?.summary = transactionSettings?.notes
                notesPreference?.text = transactionSettings?.notes
                termsPreference?.summary = transactionSettings?.terms
                termsPreference?.text = transactionSettings?.terms
                autoGenerateCheckBox?.isChecked = transactionSettings?.auto_generate == true

                // Custom fields load only when the activity supports a custom field type and the
                // preference does not hide them; otherwise their row is removed.
                if (InvoiceUtil.hasCustomFieldType(requireActivity()) && !PreferenceUtil.shouldHideCustomFields(requireActivity(), true)) {
                    loadCustomFields()
                } else {
                    findPreference<Preference>("custom_fields")?.let { preferenceScreen.removePreference(it) }
                }

                activity?.findViewById<Toolbar>(R.id.preference_toolbar)?.run {
                    // Clearing first keeps a repeated code 3 answer from adding a second Save
                    // item; the item exists only after a load answer.
                    menu.clear()
                    menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save))
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener(this@ModulePreferenceFragment)
                }
                activity?.invalidateOptionsMenu()
            }
            2 -> {
                showProgressDialog(false)
                // BadTokenException is swallowed, so the dialog is skipped when the activity's
                // window is already gone.
                try {
                    DialogHelper.createOkDialog(activity, resultData?.getString("errormessage")).show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
        }
    }
}
