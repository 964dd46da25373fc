/*
 * Builds the tax form and drives it through TaxPresenter. onViewCreated sets up the presenter (API
 * controller, preferences, version, tax id) and attaches this view before asking for the tax, so
 * the presenter's answers arrive through the TaxView methods here. The form shows only the fields
 * that the organisation's version or region needs, and saveTax reads those same fields back into
 * the JSON it sends. A save and a delete both end by returning an activity result to the opener
 * and finishing.
 */
package app.tax3

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.CreateTaxDetailsBinding
import app.di2.ThemedSpinnerAdapter
import app.listeners.DispatchingListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.finance.util.Version
import org.json.JSONObject

/**
 * The tax create/edit screen: name, rate, type (India), authority (US/Canada), member state and
 * VAT accounts. The toolbar's items are handled by DispatchingListener (selector 1): item 0
 * validates and saves, item 1 asks before deleting. Opened with "tax_id" to edit a tax.
 */
class ReturnDialogListener : BaseFragment(), TaxView {

    /**
     * Created in onViewCreated, so touching it earlier throws.
     */
    lateinit var mPresenter: TaxPresenter

    /**
     * Null after onDestroyView; the methods that fill or read the form return early then.
     */
    var binding: CreateTaxDetailsBinding? = null

    /** The exit confirmation's "leave" button closes the screen without saving. */
    @JvmField
    val exitConfirmationData = DialogInterface.OnClickListener { _, _ -> mActivity.finish() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreateTaxDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside apply, this is the presenter, so the controller reports to it. The steps run in
        // order: the preferences must be set before the version is read from them. An empty or
        // missing tax_id means a new tax.
        mPresenter = TaxPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            version = PreferenceUtil.getVersion(mSharedPreference)
            taxId = arguments?.getString("tax_id").orEmpty()
            editMode = taxId.isNotEmpty()
        }
        // Attached before fetchTax so the first answers find the view.
        mPresenter.attachView(this)
        binding?.toolbar?.apply {
            title = getString(R.string.tax)
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { mActivity.showExitConfirmationDialog(exitConfirmationData) }
            // Starts empty so only ids 0 and 1 exist, the ones DispatchingListener handles.
            menu.clear()
            menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Delete is offered only for an existing tax.
            if (mPresenter.editMode) {
                menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.zohoinvoice_android_common_delete))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
            setOnMenuItemClickListener(DispatchingListener(this@ReturnDialogListener, 1))
        }
        mPresenter.fetchTax()
    }

    override fun showProgressBar(show: Boolean) {
        // Exactly one of the progress bar and the form is shown.
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.formLayout?.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun showMessage(message: String?) {
        // Null or empty messages show nothing.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Fills the form from the loaded tax and lists once request 201 has answered. */
    override fun showTaxData() {
        showProgressBar(false)
        // The progress bar is hidden even when the view is gone.
        val layout = binding?.taxDetailsLayout ?: return
        val version = mPresenter.version
        val tax = mPresenter.tax
        layout.taxNameInput.setText(tax?.tax_name)
        layout.taxPercentageInput.setText(tax?.tax_percentage?.let { StringUtils.formatDouble(it) })
        if (version == Version.india) {
            val types = getTaxTypes()?.values?.toTypedArray() ?: emptyArray()
            layout.taxTypeSpinner.adapter = ThemedSpinnerAdapter(mActivity, types, false)
            // The tax's type key is mapped to its label, which is then found in the list. An
            // unknown or missing type gives -1, which falls back to position 0. For tax_type cess,
            // the index of the cess label is selected.
            layout.taxTypeSpinner.setSelection(types.indexOf(getTaxTypes()?.get(tax?.tax_type)).coerceAtLeast(0))
            layout.taxTypeSpinner.visibility = View.VISIBLE
        }
        if (version == Version.us || version == Version.canada) {
            layout.cylaRelLayout.root.visibility = View.VISIBLE
            layout.cylaRelLayout.cylaRelText.setText(tax?.tax_authority_name)
        }
        // Position 0 is the placeholder, so emirates[n] sits at position n + 1.
        val emirates = mPresenter.getEmirates()
        if (mPresenter.isEuOrAfricaRegion && !emirates.isNullOrEmpty()) {
            val names = arrayListOf(getString(R.string.select))
            emirates.forEach { names.add(it.country.orEmpty()) }
            layout.euMemberStateSpinner.adapter = ThemedSpinnerAdapter(mActivity, names.toTypedArray(), true)
            // With emirates [A, B, C] and the tax's country B, index 1 selects position 2. No
            // match gives -1 and so position 0, the placeholder.
            layout.euMemberStateSpinner.setSelection(emirates.indexOfFirst { it.country == tax?.country } + 1)
            layout.euMemberStateLayout.visibility = View.VISIBLE
        }
        if (version == Version.global_moss) {
            layout.digitalServiceCheckbox.visibility = View.VISIBLE
            layout.countryInput.visibility = View.VISIBLE
            layout.countryInput.setText(tax?.country)
        }
    }

    override fun showCountries() {
        // Entries without a country are dropped, and with no loaded list no adapter is set.
        val names = mPresenter.countries?.mapNotNull { it.country } ?: return
        binding?.taxDetailsLayout?.countryInput?.setAdapter(
            android.widget.ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, names)
        )
    }

    /** The saved tax goes back to the opener, which adds or replaces it in its list. */
    override fun showTaxCreated(tax: Tax?) {
        showProgressBar(false)
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("tax", tax))
        mActivity.finish()
    }

    override fun onTaxDeleted() {
        showProgressBar(false)
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("deleted_tax_id", mPresenter.taxId))
        mActivity.finish()
    }

    /** Member state code to its name, from the loaded list. */
    override fun getRegionMap(): CustomHashMap<String, String>? {
        val map = CustomHashMap<String, String>()
        // Entries without a code are skipped, and a missing name is stored as empty text. A
        // repeated code keeps the later name. A map is always returned, empty when nothing is
        // loaded.
        mPresenter.getEmirates()?.forEach { emirate ->
            val code = emirate.country_code
            if (code != null) map[code] = emirate.country.orEmpty()
        }
        return map
    }

    /**
     * The keys are what saveTax sends as tax_type, and the values are the labels the spinner
     * shows; a new map is built on each call.
     */
    override fun getTaxTypes(): CustomHashMap<String, String>? = CustomHashMap<String, String>().apply {
        put("tax", getString(R.string.tax))
        put("cess", getString(R.string.zb_cess))
    }

    /**
     * Sends the form (already validated by DispatchingListener): request 23, a PUT when editing.
     * The two flags say whether the change also applies to recurring and draft invoices that use
     * the tax.
     */
    fun saveTax(updateRecurringInvoices: Boolean, updateDraftInvoices: Boolean) {
        // Nothing is sent when the view is gone.
        val layout = binding?.taxDetailsLayout ?: return
        val json = JSONObject()
        json.put("tax_name", layout.taxNameInput.text.toString().trim())
        json.put("tax_percentage", StringUtils.parseDouble(layout.taxPercentageInput.text.toString()))
        val version = mPresenter.version
        if (version == Version.india) {
            // The selected label is turned back into its key, and with no match the type is sent
            // as tax.
            json.put("tax_type", mPresenter.getTaxTypes()?.getKey(layout.taxTypeSpinner.selectedItem as? String) ?: "tax")
        }
        if (version == Version.us || version == Version.canada) {
            json.put("tax_authority_name", layout.cylaRelLayout.cylaRelText.text.toString().trim())
        }
        // The code is sent only when the member state row is shown and a real state is picked.
        // Position n maps to emirates[n - 1], and getOrNull gives null if that index falls outside
        // the list.
        if (layout.euMemberStateLayout.visibility == View.VISIBLE && layout.euMemberStateSpinner.selectedItemPosition > 0) {
            json.put("country_code", mPresenter.getEmirates()?.getOrNull(layout.euMemberStateSpinner.selectedItemPosition - 1)?.country_code)
        }
        // The country is sent only for digital-service taxes under the global_moss version.
        if (version == Version.global_moss && layout.digitalServiceCheckbox.isChecked) {
            json.put("country", layout.countryInput.text.toString().trim())
        }
        // The invoice flags are sent only with an edit.
        if (mPresenter.editMode) {
            json.put("update_recurring_invoice", updateRecurringInvoices)
            json.put("update_draft_invoice", updateDraftInvoices)
        }
        val dataHash = hashMapOf("json" to json.toString())
        if (mPresenter.editMode) {
            // Create and edit share request code 23, so one response path handles both.
            mPresenter.mAPIRequestController.sendPUTRequest(23, mPresenter.taxId, module = "settings/taxes", dataHash = dataHash)
        } else {
            mPresenter.mAPIRequestController.sendPOSTRequest(23, module = "settings/taxes", dataHash = dataHash)
        }
        // The form stays hidden until the presenter answers.
        showProgressBar(true)
    }

    /** The edit warning was accepted: the change also applies to the invoices using the tax. */
    fun onConfirm() {
        saveTax(true, true)
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is dropped.
        mPresenter.detachView()
        binding = null
        super.onDestroyView()
    }
}
