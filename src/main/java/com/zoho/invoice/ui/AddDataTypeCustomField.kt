/*
 * Lets the user create or edit a custom field for one entity type: it loads the field's edit page
 * from the server, fills the form, and sends the form back as a new field or an update. onCreate
 * wires the views and sends request 155. notifySuccessResponse fills the views from that result
 * and then rebuilds the options menu. The menu items lead to saveCustomField (request 278 or 279),
 * to the delete confirmation, or to updateActiveStatus (request 401). The responses to these write
 * the local CustomFieldStore rows, set resultCodeChanged and finish. The date fields,
 * selectedDataTypeIndex and editPage are shared state that the listeners, the view switching and
 * the save all read and write.
 */
package com.zoho.invoice.ui

import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import cart.customer.ui.DialogClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.preference.CustomFieldEditpage
import com.zoho.invoice.model.settings.misc.CustomField
import com.zoho.invoice.modules.transactions.common.create.ConfirmDialogListener
import com.zoho.invoice.provider.CustomFieldStore
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import org.json.JSONException

/**
 * Is its own network callback, so every request result for this screen returns to
 * notifyErrorResponse or notifySuccessResponse, dispatched by request code.
 */
class AddDataTypeCustomField : BaseActivity(), ApiResponseListener {

    lateinit var apiController: ZIApiController
    private var customFieldId: String? = null
    var entity: String? = null
    private var entityId: String? = null
    /**
     * Day, zero-based Calendar month and year of the default date, shared by the date picker, the
     * loaded value and saveCustomField; they start at today's date.
     */
    @JvmField var dayOfMonth: Int = 0
    @JvmField var month: Int = 0
    @JvmField var year: Int = 0
    var customField: CustomField? = null
    private var editPage: CustomFieldEditpage? = null
    var datePickerDialog: DatePickerDialog? = null
    private var rootView: View? = null
    private var loadingSpinner: ProgressBar? = null
    /**
     * Spinner position applied once the edit page loads; stays 6 unless an edited field or the
     * expense-only preference picks another position.
     */
    private var selectedDataTypeIndex = 6
    private var autoNumberLayout: View? = null
    @JvmField var defaultDateValue: TextView? = null
    private var defaultValue: EditText? = null
    private var label: EditText? = null
    private var autoNumberPrefix: EditText? = null
    private var defaultValueLabel: View? = null
    private var autoNumberStart: EditText? = null
    private var autoNumberSuffix: EditText? = null
    private var mandatorySwitch: SwitchCompat? = null
    private var showInPdfSwitch: SwitchCompat? = null
    private var amountLayout: View? = null
    private var amountCurrency: TextView? = null
    private var booleanSwitch: SwitchCompat? = null
    private var expenseAmount: EditText? = null
    private var dataTypeSpinner: Spinner? = null
    private var piiLayout: LinearLayout? = null
    private var piiRadioGroup: RadioGroup? = null
    /**
     * Result handed back to the caller after a successful save, delete or status change, so the
     * caller can tell that data changed.
     */
    private val resultCodeChanged: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_data_type_custom_field)
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        apiController = ZIApiController(applicationContext, this)
        apiController.setNetworkCallback(this)
        // Back press just closes the screen without saving or confirming.
        registerBackPressCallback { finish() }
        customFieldId = getIntent().getExtras()?.getString("id")
        entity = getIntent().getExtras()?.getString("entity")
        // The template always produces a string: a missing key gives "0" from getInt, and with no
        // extras at all the text is "null".
        entityId = "${getIntent().getExtras()?.getInt("entity_constant")}"
        autoNumberLayout = findViewById(R.id.auto_number_layout)
        amountLayout = findViewById(R.id.customfield_amount_layout)
        amountCurrency = findViewById(R.id.amount_currency)
        expenseAmount = findViewById(R.id.customfield_expense_amount)
        booleanSwitch = findViewById(R.id.switch_compat)
        defaultDateValue = findViewById(R.id.default_date_value)
        defaultValue = findViewById(R.id.default_value)
        dataTypeSpinner = findViewById<View>(R.id.datatype) as? Spinner
        defaultValueLabel = findViewById(R.id.default_value_label)
        loadingSpinner = findViewById(R.id.loading_spinner)
        rootView = findViewById(R.id.root)
        label = rootView?.findViewById(R.id.label)
        autoNumberPrefix = findViewById(R.id.prefix)
        autoNumberStart = findViewById(R.id.starting_number)
        autoNumberSuffix = findViewById(R.id.suffix)
        mandatorySwitch = findViewById(R.id.mandatory_switch)
        showInPdfSwitch = findViewById(R.id.show_in_pdf_switch)
        if (entity != "expenses") {
            showInPdfSwitch?.visibility = View.VISIBLE
        }
        defaultDateValue?.setOnClickListener { onDateClick(it) }
        piiLayout = findViewById(R.id.custom_field_pii_layout)
        piiRadioGroup = findViewById(R.id.pii_radio_group)
        // Selecting a spinner position swaps the visible value editor through updateDataTypeViews.
        dataTypeSpinner?.onItemSelectedListener = dataTypeSelectedListener
        piiRadioGroup?.setOnCheckedChangeListener(piiCheckedListener)
        if (entity == "contact") {
            showInPdfSwitch?.setText(R.string.zf_display_in_portal)
        }
        val calendar = Calendar.getInstance()
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        month = calendar.get(Calendar.MONTH)
        year = calendar.get(Calendar.YEAR)
        // Restores the id and the field after recreation; the GET below still runs and, on
        // success, replaces customField with the server's copy.
        if (savedInstanceState != null) {
            customFieldId = savedInstanceState.getString("id")
            customField = savedInstanceState.getSerializable("dataTypeCustomField") as CustomField?
        }
        val titleView = toolbar.findViewById<TextView>(R.id.label)
        if (!TextUtils.isEmpty(customFieldId)) {
            titleView.text = getString(R.string.zb_cf_edit)
        } else {
            titleView.text = getString(R.string.zb_cf_new)
        }
        // The query takes the form "&field_id=<id>&entity=<entity>" when editing and
        // "&entity=<entity>" when creating; the GET appends "&formatneeded=true".
        var param = "&entity=$entity"
        if (customFieldId != null) {
            param = "&field_id=$customFieldId$param"
        }
        // The request goes out only when org_id is non-null; until its response arrives nothing is
        // bound to the form.
        val orgId = this.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_id", "")
        if (orgId != null) {
            ApiRequestHelper.sendGetRequest(apiController, 155, orgId, "$param&formatneeded=true", null, null, null, null, null, 504)
        }
    }

    /**
     * Ids 0, 1 and 2 match the items built in onCreateOptionsMenu: save, delete and the
     * active-status toggle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val label1 = item.title
        if (id == android.R.id.home) {
            finish()
        } else if (id == 0) {
            try {
                saveCustomField()
            } catch (e: JSONException) {
            }

        } else if (id == 1) {
            DialogUtils.showAlertDialogWithResIds(this, getString(R.string.custom_field_delete_title), getString(R.string.zohoinvoice_android_common_delete_message), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, mDialogClickListener, null)
        } else if (id == 2 && label1 == getString(R.string.custom_field_inactive)) {
            updateActiveStatus(true)
        } else if (id == 2 && label1 == getString(R.string.custom_field_active)) {
            updateActiveStatus(false)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends request 401 as a PUT keyed by the field name, with active=false when markInactive is
     * true and active=true otherwise; the response goes to updateLocalRecord(false).
     */
    fun updateActiveStatus(markInactive: Boolean) {
        showProgressBar(true)
        if (markInactive) {
            val controller = apiController
            ApiRequestHelper.sendPutRequest(controller, 401, null, "&entity=$entity&active=false", null, null, null, null, customField?.fieldName.toString(), 378)
        } else {
            val controller = apiController
            ApiRequestHelper.sendPutRequest(controller, 401, null, "&entity=$entity&active=true", null, null, null, null, customField?.fieldName.toString(), 378)
        }
    }

    /**
     * Reads every form value into customField, creating one when none is loaded, then PUTs (279)
     * when the field has an id or POSTs (278) when it doesn't; both responses finish the screen.
     */
    @Throws(JSONException::class)
    fun saveCustomField() {
        showProgressBar(true)
        if (customField == null) {
            customField = CustomField()
        }
        customField?.entity = entity
        customField?.label = label?.text.toString()
        // The key is looked up by spinner position, so the keys array order must match the
        // positions used in the when below.
        val dataType = dataTypeSpinner?.run {
            resources.getStringArray(R.array.custom_field_datatype_keys_array)[selectedItemPosition]
        }
        customField?.data_type = dataType
        // Copying the screen's id here is what makes an edit go out as a PUT below.
        customField?.customfield_id = customFieldId
        customField?.is_mandatory = (mandatorySwitch?.isChecked ?: false)
        customField?.show_on_pdf = (showInPdfSwitch?.isChecked ?: false)
        // Only the editor matching the position is read: 0 amount, 1 auto-number parts, 2 switch
        // state as "true"/"false", 3 the picked date, any other the plain default text.
        when (dataTypeSpinner?.selectedItemPosition) {
            0 -> customField?.value = expenseAmount?.text.toString()
            1 -> {
                customField?.autonumber_prefix = autoNumberPrefix?.text.toString()
                customField?.autonumber_start = autoNumberStart?.text.toString()
                customField?.autonumber_suffix = autoNumberSuffix?.text.toString()
            }
            2 -> customField?.value = "${booleanSwitch?.isChecked}"
            3 -> {
                // The displayed text only gates the step; the stored value comes from the year,
                // month and dayOfMonth fields.
                val date = defaultDateValue?.text.toString()
                if (!TextUtils.isEmpty(date)) {
                    // "#00.###" pads to at least two digits, so month index 8 and day 7 give "09"
                    // and "07" and the value "<year>-09-07"; the month gets +1 because Calendar
                    // months are zero-based.
                    val decimalFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
                    decimalFormat.isDecimalSeparatorAlwaysShown = false
                    val taxDate = decimalFormat.format((month + 1).toDouble())
                    val decimalFormat1 = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
                    decimalFormat1.isDecimalSeparatorAlwaysShown = false
                    val taxDate1 = decimalFormat1.format(dayOfMonth.toDouble())
                    customField?.value = year.toString() +"-" +taxDate +"-" +taxDate1
                }
            }
            else -> customField?.value = defaultValue?.text.toString()
        }

        // PII type is read only while its options are shown; if no listed button is checked, the
        // field keeps its earlier pii_type.
        if (piiLayout?.visibility == View.VISIBLE) {
            var piiTypeChecked: String? = null
            when (piiRadioGroup?.checkedRadioButtonId) {
                R.id.pii_encrypt_store -> piiTypeChecked = "pii_sensitive"
                R.id.pii_without_encryption -> piiTypeChecked = "pii_nonsensitive"
                R.id.not_pii -> piiTypeChecked = "non_pii"
            }
            piiTypeChecked?.let {
                customField?.pii_type = it
            }
        }

        val map = customField?.constructJSONStringNew()
        // entity_id is added beside the field's own JSON, using the numeric entity constant taken
        // from the intent.
        map?.put("entity_id", entityId)
        if (map != null) {
            if (customField?.customfield_id != null) {
                val controller = apiController
                ApiRequestHelper.sendPutRequest(controller, 279, customField?.customfield_id.toString(), null, null, null, null, map, null, 444)
            } else {
                val controller = apiController
                ApiRequestHelper.sendPostRequest(controller, 278, customField?.customfield_id.toString(), null, null, null, null, map, null, 444)
            }
        }
    }

    /**
     * Opens a picker seeded with the current date fields. The dialog is its own button listener,
     * so OK delivers the date to dateSetListener and Cancel just closes it.
     */
    fun onDateClick(view: View?) {
        datePickerDialog = DatePickerDialog(this, dateSetListener, year, month, dayOfMonth)
        datePickerDialog!!.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
        datePickerDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
        datePickerDialog!!.show()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putSerializable("id", customFieldId)
        outState.putSerializable("dataTypeCustomField", customField)
    }

    /**
     * Any failed request shows the error and reveals the form again, which also makes the menu
     * buildable.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        handleNetworkError(responseHolder.errorCode, responseHolder.message)
        showProgressBar(false)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        when (requestCode) {
            155 -> {
                // On edit, the fetched field takes the numeric entity constant as its entity
                // before being cached in the local store under the current company.
                editPage = apiController.getResultObjfromJson(responseHolder.jsonString, CustomFieldEditpage::class.java)
                if (customFieldId != null) {
                    editPage?.customField?.entity = entityId
                    CustomFieldStore.storeCustomField(editPage?.customField, contentResolver, DensityUtils.getCompanyId())
                }
                // Replaces customField with the server's field for new fields too, so a later save
                // starts from that object.
                customField = editPage?.customField
                // A local copy is needed so the compiler can smart-cast the mutable property to
                // non-null.
                val customField = customField
                if (!TextUtils.isEmpty(customFieldId) && customField != null) {
                    label?.setText(customField.label)
                    dataTypeSpinner?.isEnabled = false
                    val dataTypeArray = resources.getStringArray(R.array.custom_field_datatype_keys_array)
                    val dataTypes = listOf(*dataTypeArray)
                    // A data type missing from the keys array falls back to position 0.
                    selectedDataTypeIndex = dataTypes.indexOf(customField.data_type)
                    if (selectedDataTypeIndex < 0) {
                        selectedDataTypeIndex = 0
                    }
                    val value = customField.value
                    // An empty value leaves the editors blank; only the auto-number type (position
                    // 1) is then filled, from its prefix, start and suffix.
                    if (!TextUtils.isEmpty(value)) {
                        when (selectedDataTypeIndex) {
                            0 -> {
                                expenseAmount?.setText(value)
                                if (customField.is_basecurrency_amount) {
                                    amountCurrency?.text = PreferenceUtil.getBaseCurrencyCode(this)
                                }
                            }
                            2 -> {
                                booleanSwitch?.isChecked = value == "true"
                            }
                            3 -> {
                                var parts: Array<String>? = null
                                if (value != null) {
                                    // Expects a "year-month-day" string: parts[0] is the year and
                                    // parts[2] the day, while parts[1] gets -1 to match Calendar's
                                    // zero-based months.
                                    parts = value.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                }
                                if (parts != null) {
                                    dayOfMonth = parts[2].toInt()
                                    month = parts[1].toInt() - 1
                                    year = parts[0].toInt()
                                }
                                if (defaultDateValue != null) {
                                    // Formats with the saved date_format preference, or MM/dd/yyyy
                                    // when it is not set.
                                    val format = this.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy")
                                    val formatedDateString = InvoiceUtil.formatDate(year, month, dayOfMonth, format)
                                    defaultDateValue?.text = formatedDateString
                                }
                            }
                            else -> defaultValue?.setText(value)
                        }
                    } else if (selectedDataTypeIndex == 1) {
                        autoNumberPrefix?.setText(customField.autonumber_prefix)
                        autoNumberStart?.setText(customField.autonumber_start)
                        autoNumberSuffix?.setText(customField.autonumber_suffix)
                    }
                    showInPdfSwitch?.isChecked = customField.show_on_pdf
                    mandatorySwitch?.isChecked = customField.is_mandatory
                } else {
                    // For a new field under the expense-only preference, the spinner is locked to
                    // the expense data type position.
                    if (PreferenceUtil.isExpenseDataTypeOnly(this)) {
                        val dataTypeArray = resources.getStringArray(R.array.custom_field_datatype_keys_array)
                        val dataTypes = listOf(*dataTypeArray)
                        selectedDataTypeIndex = dataTypes.indexOf(getString(R.string.expense_datatype_string))
                        dataTypeSpinner?.isEnabled = false
                    }
                }
                // Views are also updated directly, since the spinner's listener may not fire when
                // the position does not change.
                dataTypeSpinner?.setSelection(selectedDataTypeIndex)
                updateDataTypeViews(selectedDataTypeIndex)
                showProgressBar(false)
                // PII support comes from the edit page listing supported types. The stored type
                // picks the radio button and shows its matching label; unsupported pages fall back
                // to non-PII.
                val isPiiEnabled = editPage?.pii_supported_data_types != null
                if (isPiiEnabled && customField != null) {
                    val customField1 = customField
                    val piiType = customField1!!.pii_type
                    if (piiType.equals("pii_sensitive", ignoreCase = true)) {
                        piiRadioGroup?.check(R.id.pii_encrypt_store)
                        findViewById<View>(R.id.pii_encrypt_store_label).visibility = View.VISIBLE
                    } else if (piiType.equals("pii_nonsensitive", ignoreCase = true)) {
                        piiRadioGroup?.check(R.id.pii_without_encryption)
                        findViewById<View>(R.id.pii_without_encryption_label).visibility = View.VISIBLE
                    } else if (piiType.equals("non_pii", ignoreCase = true)) {
                        piiRadioGroup?.check(R.id.not_pii)
                        findViewById<View>(R.id.not_pii_label).visibility = View.VISIBLE
                    }
                    piiLayout?.visibility = View.VISIBLE
                } else {
                    piiRadioGroup?.check(R.id.not_pii) // default to non-PII
                    findViewById<View>(R.id.not_pii_label).visibility = View.VISIBLE
                }
                // The form is visible by now, so the rebuilt menu gains its save, delete and
                // toggle items.
                invalidateOptionsMenu()
            }
            // Create and update share one outcome: report a change to the caller and close.
            278, 279 -> {
                showProgressBar(false)
                setResult(resultCodeChanged)
                finish()
            }
            280 -> updateLocalRecord(true)
            401 -> updateLocalRecord(false)
        }
    }

    /**
     * Items are added only while the form is visible, so no action exists while loading; delete
     * and the toggle appear only when editing.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (rootView?.visibility == View.VISIBLE) {
            menu?.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            if (!TextUtils.isEmpty(customFieldId)) {
                val cfLabel = getString(if (customField?.isActive == true) {
                    R.string.custom_field_inactive
                } else {
                    R.string.custom_field_active
                })
                menu?.add(0, 1, 0, getString(R.string.zohoinvoice_android_common_delete))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                menu?.add(0, 2, 0, cfLabel)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * With true, deletes the cached row for this field and company; with false, flips the cached
     * is_active to the opposite of the loaded field's flag. Both report a change and close the
     * screen.
     */
    fun updateLocalRecord(isActiveReq: Boolean) {
        val resultCode = resultCodeChanged
        if (isActiveReq) {
            contentResolver.delete(RetailContract.DatatypeCustomFields.contentUri, "companyID=? AND customfield_id=?", arrayOf(DensityUtils.getCompanyId(), customField?.customfield_id))
            showOrHideProgressDialog(false)
            setResult(resultCode)
            finish()
        } else {
            val contentValues = ContentValues()
            contentValues.put("is_active", !(customField?.isActive ?: false))
            contentResolver.update(RetailContract.DatatypeCustomFields.contentUri, contentValues, "companyID=? AND customfield_id=?", arrayOf(DensityUtils.getCompanyId(), customField?.customfield_id))
            setResult(resultCode)
            finish()
        }
    }

    /**
     * Shows the editor for the given spinner position, then decides the PII section from the edit
     * page's supported data types.
     */
    fun updateDataTypeViews(position: Int) {
        when (position) {
            0 -> {
                amountLayout?.let { showOnlyView(it) }
                amountCurrency?.text = PreferenceUtil.getBaseCurrencyCode(this)
            }
            1 -> {
                // The default-value label is hidden after showOnlyView, because that method always
                // makes the label visible again.
                autoNumberLayout?.let { showOnlyView(it) }
                defaultValueLabel?.visibility = View.GONE
            }
            2 -> {
                booleanSwitch?.let { showOnlyView(it) }
                // Boolean fields hide show-in-PDF; only the default branch reshows it for
                // non-expense entities, while positions 0, 1 and 3 leave it as it was.
                showInPdfSwitch?.visibility = View.GONE
            }
            3 -> defaultDateValue?.let { showOnlyView(it) }
            else -> {
                defaultValue?.let { showOnlyView(it) }
                if (entity != "expenses") {
                    showInPdfSwitch?.visibility = View.VISIBLE
                }
            }
        }
        piiLayout?.visibility = View.GONE
        // PII options are shown only for data types that support them
        editPage?.let { editPage ->
            val piiSupportedDataTypes = editPage.pii_supported_data_types
            // The formatted name at this position in the values array is compared with each
            // supported type, ignoring case. A match shows the section and stops; a non-matching
            // entry with a name hides it; an entry with no name leaves it as it is.
            if (piiSupportedDataTypes != null && piiSupportedDataTypes.size > 0) {
                piiLayout?.visibility = View.VISIBLE
                val dataTypes = resources.getStringArray(R.array.custom_field_datatype_values_array)
                val selectedDataType = dataTypes[position]
                for (type in piiSupportedDataTypes) {
                    if (type.data_type_formatted != null) {
                        if (type.data_type_formatted.equals(selectedDataType, ignoreCase = true)) {
                            piiLayout?.visibility = View.VISIBLE
                            break
                        } else {
                            piiLayout?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides all five value editors before showing the one asked for, so at most one stays visible;
     * it also restores the default-value label.
     */
    fun showOnlyView(viewToShow: View) {
        amountLayout?.visibility = View.GONE
        autoNumberLayout?.visibility = View.GONE
        booleanSwitch?.visibility = View.GONE
        defaultDateValue?.visibility = View.GONE
        defaultValue?.visibility = View.GONE
        viewToShow.visibility = View.VISIBLE
        defaultValueLabel?.visibility = View.VISIBLE
    }

    /**
     * Loading and the form are shown one at a time; the form's visibility is also what
     * onCreateOptionsMenu checks before adding items.
     */
    fun showProgressBar(progressBar: Boolean) {
        if (progressBar) {
            loadingSpinner?.visibility = View.VISIBLE
            rootView?.visibility = View.GONE
        } else {
            loadingSpinner?.visibility = View.GONE
            rootView?.visibility = View.VISIBLE
        }
    }

    private val dataTypeSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateDataTypeViews(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // no-op
        }

    }

    private val piiCheckedListener = PiiRadioChangeListener(this)

    /**
     * Hides all three PII explanation labels, then shows only the one for the checked button; a
     * null activity makes it do nothing.
     */
    private class PiiRadioChangeListener(val activity: AddDataTypeCustomField?) : RadioGroup.OnCheckedChangeListener {

        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            if (activity == null) {
                return
            }
            activity.findViewById<View>(R.id.pii_encrypt_store_label).visibility = View.GONE
            activity.findViewById<View>(R.id.pii_without_encryption_label).visibility = View.GONE
            activity.findViewById<View>(R.id.not_pii_label).visibility = View.GONE
            if (checkedId == R.id.pii_without_encryption) {
                activity.findViewById<View>(R.id.pii_without_encryption_label).visibility = View.VISIBLE
            } else if (checkedId == R.id.pii_encrypt_store) {
                activity.findViewById<View>(R.id.pii_encrypt_store_label).visibility = View.VISIBLE
            } else if (checkedId == R.id.not_pii) {
                activity.findViewById<View>(R.id.not_pii_label).visibility = View.VISIBLE
            }
        }

    }

    /**
     * Writes the picked date into the activity's shared date fields, which saveCustomField later
     * turns into the "year-month-day" value, and shows it using the saved date_format or
     * MM/dd/yyyy.
     */
    val dateSetListener = CustomFieldDateSetListener(this)

    class CustomFieldDateSetListener(private val activity: AddDataTypeCustomField?) : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            activity?.run {
                year = selectedYear
                month = selectedMonth
                dayOfMonth = selectedDay
                val dateFormat = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy")
                val selectedDate = InvoiceUtil.formatDate(year, month, dayOfMonth, dateFormat)
                defaultDateValue?.text = selectedDate
            }
        }

    }


    /**
     * Passed as the positive-button handler of the delete confirmation opened from the menu.
     */
    private val mDialogClickListener = DialogClickDispatcher(this, 4)

    val dialogCallback = ConfirmDialogListener(this, 1)

    companion object {
        /** The neutral result code the confirm dialog's listener reads before closing this screen. */
        const val DEFAULT_CODE: Int = 0
    }
}
