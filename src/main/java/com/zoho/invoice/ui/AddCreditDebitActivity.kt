/*
 * Edits one debit or credit line of a manual journal entry. It reads a LineItem and mode flags
 * from the starting intent, loads the company's taxes, tax exemptions and tax authorities from the
 * content provider, and fills the form from the line item. Picking an account goes through a list
 * activity under request code 5; its result updates the line item, resets the contact and
 * re-applies the org version's tax rules to the spinner. Save checks the account, the amounts, the
 * exemption and the authority fields, writes them into lineItem and returns it under "item" with
 * result code 29 or 30.
 */
package com.zoho.invoice.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.loader.content.CursorLoader
import com.google.android.material.textfield.TextInputLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.launcher.DialogActionListener
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.common.details.ErrorDisplayBottomSheetFragment
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.DialogHelper
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InvoiceUtil
import adapters.AutoCompleteAdapter
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

open class AddCreditDebitActivity : BaseActivity() {

    /**
     * Result of InvoiceUtil.isTaxRegistered; together with version it decides whether the tax row
     * is shown.
     */
    private var taxEnabled = false
    /**
     * Read from the "isUpdateLineItem" extra. It selects result code 29 instead of 30 and skips
     * the contact filter set-up from the stored account. For UK, it also lets the VAT-return
     * preference lock the spinner when the form is built.
     */
    private var isUpdateMode = false
    /**
     * onCreate overwrites this from the "isAddMode" extra, which defaults to false there. When
     * both this and isUpdateMode are false, populateFromLineItem re-reads the account's tax flags
     * from the store.
     */
    private var isAddMode = true
    /**
     * The line being edited and the object returned on save; it comes from the "item" extra when
     * present, otherwise a new one is created.
     */
    lateinit var lineItem: LineItem
    /**
     * Company taxes in cursor order. Entry i sits at spinner position i+1, or at i+2 in versions
     * that insert a Non-Taxable entry.
     */
    private lateinit var taxes: ArrayList<Tax>
    /**
     * Set on save: true only when the debit field holds a non-empty amount other than the
     * zero-amount string.
     */
    private var isDebit = false
    /**
     * From the "currencyId" extra; added as currency_id to the contact autocomplete query when
     * multi-currency contacts are off.
     */
    private var currencyId: String? = null
    /**
     * Shown in brackets after the contact label under the same condition.
     */
    private var currencyCode: String? = null
    /**
     * True between selectContact and clearContactSelection; while true, the focus listener leaves
     * the contact text and the query state alone.
     */
    private var isContactSelected = false

    /**
     * From the "vatReturnPreference" extra; for UK it holds the tax on None and disables the
     * spinner.
     */
    private var isVatReturnPreference = false

    /**
     * Customer-type exemptions followed by item-type ones, both loaded in onCreate.
     */
    private lateinit var taxExemptions: ArrayList<TaxExemption>
    private lateinit var taxAuthorities: ArrayList<TaxAuthority>
    /**
     * Codes of taxExemptions in the same order. They back the exemption dropdown and let
     * exemptionTextWatcher tell a known code from typed text.
     */
    private lateinit var taxExemptionCodes: ArrayList<String?>

    /**
     * The starting intent, which also carries the result back, so any extras it arrived with are
     * returned alongside "item".
     */
    private lateinit var intent: Intent
    private lateinit var resources: Resources
    /**
     * Stays 0 until onCreate sets 29 for update mode or 30 otherwise; passed to setResult on save.
     */
    private var resultCode: Int = DEFAULT_RESULT_CODE

    private lateinit var descriptionField: EditText
    private lateinit var debitField: EditText
    private lateinit var creditField: EditText
    private lateinit var accountView: TextView
    private lateinit var taxSpinner: Spinner
    private lateinit var addItemRoot: LinearLayout
    private lateinit var taxLayout: LinearLayout
    lateinit var taxExemptionLayout: LinearLayout
    lateinit var taxExemptionField: AutoCompleteTextView
    private lateinit var taxExemptionRadioGroup: LinearLayout
    private lateinit var taxExemptionTypeGroup: RadioGroup
    private lateinit var customerButton: RadioButton
    lateinit var cylaRelLayout: LinearLayout
    lateinit var cylaRelField: AutoCompleteTextView
    private lateinit var contactAutoComplete: ZFAutocompleteTextview
    private lateinit var contactInputLayout: TextInputLayout
    private lateinit var contactLabel: TextView
    private lateinit var taxLabel: TextView
    private lateinit var taxInfoButton: ImageButton
    private lateinit var actionBar: ActionBar

    /**
     * Number format in the US locale whose pattern follows the price precision set in onCreate.
     */
    private lateinit var amountFormat: DecimalFormat
    /**
     * Org version; most tax layout and spinner rules branch on it.
     */
    lateinit var version: Version

    /**
     * Keeps debit and credit apart: after a debit edit, a credit value longer than one character
     * is cleared. A one-character credit such as "5" is kept, and save then refuses the pair with
     * an error dialog.
     */
    private val debitTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (!TextUtils.isEmpty(creditField.text) && creditField.text.length > 1) {
                creditField.setText("")
            }
        }
    }

    /**
     * Mirror of debitTextWatcher: a credit edit clears a debit of two or more characters.
     */
    private val creditTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (!TextUtils.isEmpty(debitField.text) && debitField.text.length > 1) {
                debitField.setText("")
            }
        }
    }

    /**
     * Drops the "select an account" error raised on save as soon as the account text changes, for
     * example when onActivityResult writes the chosen name.
     */
    private val accountTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            accountView.error = null
        }
    }

    /**
     * For US and Canada, the exemption-type radio group is shown only when the text is non-empty
     * and is not one of the loaded codes. That lets a new code be typed and classed as customer or
     * item.
     */
    @JvmField val exemptionTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (version == Version.us || version == Version.canada) {
                if (!taxExemptionCodes.contains(taxExemptionField.text.toString()) && !TextUtils.isEmpty(taxExemptionField.text.toString())) {
                    taxExemptionRadioGroup.visibility = View.VISIBLE
                } else {
                    taxExemptionRadioGroup.visibility = View.GONE
                }
            }
            // In Australia, only exact known codes are accepted; any other text is wiped.
            if (version == Version.australia && !taxExemptionCodes.contains(taxExemptionField.text.toString())) {
                taxExemptionField.setText("")
            }
        }
    }

    /**
     * Opens the exemption suggestions on a click, without waiting for typed characters.
     */
    @JvmField val taxExemptionDropDownClick = View.OnClickListener {
        taxExemptionField.showDropDown()
    }

    @JvmField val cylaRelDropDownClick = View.OnClickListener {
        cylaRelField.showDropDown()
    }

    /**
     * Opens the dropdown on every touch event and returns true, which consumes the event so the
     * view's own touch handling does not run.
     */
    @JvmField val taxExemptionTouchListener = View.OnTouchListener { _, _ ->
        taxExemptionField.showDropDown()
        return@OnTouchListener true
    }

    /**
     * Queries the stored journal accounts of the current company for this account and reports
     * whether the integer column columnName is positive. Only the first matching row is read. It
     * returns false when the cursor is null, no row matches or the column is absent.
     * loadInBackground is called directly, so the query runs on the calling thread.
     */
    fun hasAccountFlag(accountId: String, columnName: String): Boolean {
        val cursor = CursorLoader(applicationContext, RetailContract.JournalAccounts.contentUri, null, "companyID=? AND account_id=?", arrayOf(DensityUtils.getCompanyId(), accountId), null).loadInBackground()
        var result = false
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnNumber = cursor.getColumnIndex(columnName)
                // getColumnIndex yields -1 for a column name the cursor does not have.
                if (columnNumber != -1) {
                    val flag = cursor.getInt(columnNumber)
                    result = flag > 0
                    // The cursor is closed on each exit path: here when a flag is found, below
                    // otherwise.
                    cursor.close()
                    return result
                }
            }
            cursor.close()
        }
        return false
    }

    /**
     * Button listener for the non-cancelable dialogs in onTaxInfoTap and onInfoTap, one instance
     * each.
     */
    private val taxInfoDialogListener = InfoDialogClickListener()

    private val exemptionInfoDialogListener = InfoDialogClickListener()

    private val contactItemClickListener = AddCreditDebitItemClickListener(this)

    /**
     * With no contact chosen, gaining focus lets typing fire autocomplete queries. Losing focus
     * stops queries and discards the partial text and any error, so an unpicked name is never
     * kept. Once a contact is selected, both cases do nothing, which leaves the filled, disabled
     * field intact.
     */
    private val contactFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            if (!isContactSelected) {
                contactAutoComplete.shouldFireQuery = true
            }
        } else if (!isContactSelected) {
            contactAutoComplete.shouldFireQuery = false
            contactAutoComplete.setText("")
            contactInputLayout.error = null
            contactInputLayout.isErrorEnabled = false
        }
    }

    @JvmField internal val dialogActionListener = DialogActionListener(this, 1)

    /**
     * Takes a View so it can serve as a click handler; the argument is not read.
     */
    fun onCancelSelectionClick(view: View) {
        clearContactSelection()
    }

    /**
     * Reverses selectContact: hides the cancel action, re-enables the field and its queries,
     * clears the text and error, and removes contactId and contactName from lineItem.
     */
    fun clearContactSelection() {
        findViewById<View>(R.id.cancel_action).visibility = View.GONE
        contactInputLayout.error = null
        contactInputLayout.isErrorEnabled = false
        contactAutoComplete.isEnabled = true
        contactAutoComplete.setText("")
        isContactSelected = false
        contactAutoComplete.shouldFireQuery = true
        lineItem.contactId = null
        lineItem.contactName = null
    }

    /**
     * Stores the contact on lineItem and locks the field showing its name. isContactSelected is
     * set first and shouldFireQuery is turned off before setText, so writing the name is neither
     * discarded by the focus listener nor treated as a search.
     */
    fun selectContact(contactId: String?, contactName: String?) {
        isContactSelected = true
        contactInputLayout.error = null
        contactInputLayout.isErrorEnabled = false
        findViewById<View>(R.id.cancel_action).visibility = View.VISIBLE
        lineItem.contactId = contactId
        lineItem.contactName = contactName
        contactAutoComplete.shouldFireQuery = false
        contactAutoComplete.setText(contactName)
        contactAutoComplete.isEnabled = false
    }

    /**
     * The currency filter is added only when multi-currency contacts are off, and it uses the
     * field currencyId, not the local one. A payable account restricts contacts to vendors;
     * otherwise a receivable account restricts them to customers. For a payable account the query
     * is "&formatneeded=true&currency_id=<id>&contact_type=vendor".
     */
    fun setupContactAutocomplete(isVendor: Boolean, isCustomer: Boolean) {
        // Same adapter that onCreate installed on this view; only its url is replaced.
        val autoCompleteAdapter = findViewById<ZFAutocompleteTextview>(R.id.auto_title).adapter as AutoCompleteAdapter
        val prefs = getSharedPreferences("ServicePrefs", 0)
        var currencyId = ""
        if (!FeatureGates.isContactMultiCurrencyEnabled(prefs)) {
            currencyId = "&currency_id="+this.currencyId
        }
        var queryParams = "&formatneeded=true$currencyId"
        if (isVendor) {
            queryParams += "&contact_type=vendor"
            contactAutoComplete.hint = resources.getString(R.string.zohoinvoice_android_autocomplete_vendor_hint)
        } else if (isCustomer) {
            queryParams += "&contact_type=customer"
            contactAutoComplete.hint = resources.getString(R.string.zohoinvoice_android_autocomplete_customer_hint)
        } else {
            // With neither flag, no contact_type parameter is added and the general hint is shown.
            contactAutoComplete.hint = resources.getString(R.string.zohoinvoice_android_manualjournals_autocompletehint)
        }
        // Example: a receivable account with multi-currency contacts on gives the params
        // "&formatneeded=true&contact_type=customer".
        autoCompleteAdapter.url = InvoiceUtil.buildApiUrl("autocomplete/contact", "", queryParams)
    }

    /**
     * Copies lineItem into the form and picks the tax spinner position. Outside update mode, the
     * position starts as tax_name's place in the spinner list; in update mode it starts at 0. The
     * per-version blocks then override it, and an account with taxDisability pins the spinner to
     * Non-Taxable (US, Canada, Australia) or None (UK) and disables it.
     */
    fun populateFromLineItem() {
        accountView.text = lineItem.account_name
        if (!TextUtils.isEmpty(lineItem.description)) {
            descriptionField.setText(lineItem.description)
        }
        // A saved contact is shown as already chosen, with the field locked.
        if (!TextUtils.isEmpty(lineItem.contactName)) {
            selectContact(lineItem.contactId, lineItem.contactName)
        }
        // The debit is written first. Writing the credit then runs creditTextWatcher, which clears
        // a debit of two or more characters.
        if (!TextUtils.isEmpty(lineItem.debitPrice)) {
            debitField.setText(lineItem.debitPrice)
        }
        if (!TextUtils.isEmpty(lineItem.creditPrice)) {
            creditField.setText(lineItem.creditPrice)
        }
        var selection = if (!isUpdateMode) {
            val taxAdapter = taxSpinner.adapter
            // getPosition returns -1 for a name not in the list; the check below turns that into
            // 0, the None entry.
            var idx = (if (taxAdapter == null) 0 else (taxAdapter as ArrayAdapter<String>).getPosition(lineItem.tax_name))
            if (idx < 0) {
                idx = 0
            }
            taxSpinner.setSelection(idx)
            idx
        } else {
            0
        }

        // Runs only when editing an existing line, neither add nor update mode. The !! expects the
        // provider to return a cursor.
        if (!isAddMode && !isUpdateMode) {
            // Refresh the account's tax disability and type from the stored accounts
            val cursor = CursorLoader(applicationContext, RetailContract.JournalAccounts.contentUri, null, "companyID=?", arrayOf(DensityUtils.getCompanyId()), null).loadInBackground()!!
            // Every row whose account_name matches overwrites taxDisability and accountType, so
            // with duplicate names the last row wins.
            while (cursor.moveToNext()) {
                if (lineItem.account_name.equals(cursor.getString(cursor.getColumnIndex("account_name")))) {
                    if (cursor.getInt(cursor.getColumnIndex("account_tax_disability")) > 0) {
                        lineItem.taxDisability = true
                    } else {
                        lineItem.taxDisability = false
                    }
                    lineItem.accountType = cursor.getString(cursor.getColumnIndex("account_type_formatted"))
                }
            }
            cursor.close()
            // A line with no tax_id but with an exemption code is shown as Non-Taxable (position
            // 1). In Canada, a line with neither is also shown as Non-Taxable.
            if (TextUtils.isEmpty(lineItem.tax_id) && !TextUtils.isEmpty(lineItem.tax_exemption_code)) {
                selection = 1
            }
            if (version == Version.canada && TextUtils.isEmpty(lineItem.tax_id) && TextUtils.isEmpty(lineItem.tax_exemption_code)) {
                selection = 1
            }
        }

        // Position 1 is the "Non-Taxable" entry for US, Canada and Australia
        if (version == Version.us || version == Version.australia) {
            // taxDisability takes precedence over the saved selection. Non-Taxable also reveals
            // the exemption field with the saved code, and for US the authority field with
            // cylaRel; save then requires each visible one to be filled.
            if (lineItem.taxDisability) {
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("Non-Taxable"))
                taxSpinner.isEnabled = false
            } else if (selection == 1) {
                taxSpinner.setSelection(selection)
                taxExemptionLayout.visibility = View.VISIBLE
                taxExemptionField.setText(lineItem.tax_exemption_code)
                if (version == Version.us) {
                    cylaRelLayout.visibility = View.VISIBLE
                    cylaRelField.setText(lineItem.cylaRel)
                }
            } else {
                taxSpinner.setSelection(selection)
            }
        }

        if (version == Version.canada) {
            if (lineItem.taxDisability) {
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("Non-Taxable"))
                taxSpinner.isEnabled = false
            } else if (selection == 1) {
                taxSpinner.setSelection(selection)
                if (lineItem.accountType.equals("Income")) {
                    taxExemptionLayout.visibility = View.VISIBLE
                    taxExemptionField.setText(lineItem.tax_exemption_code)
                    cylaRelLayout.visibility = View.VISIBLE
                    cylaRelField.setText(lineItem.cylaRel)
                }
            } else {
                taxSpinner.setSelection(selection)
            }
        }

        // UK has no Non-Taxable entry. A disabled account or the VAT-return preference locks the
        // spinner on None, and a line with no tax_id shows None but stays editable.
        if (version == Version.uk) {
            if (lineItem.taxDisability || isVatReturnPreference) {
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                taxSpinner.isEnabled = false
            } else if (TextUtils.isEmpty(lineItem.tax_id)) {
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                taxSpinner.isEnabled = true
            } else {
                taxSpinner.setSelection(selection)
            }
        }
    }

    /**
     * Handles the account picked under request code 5, the code onSelectAccountClick uses. The
     * reporting method is read from this activity's starting intent, and the account details from
     * the result data.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == 5) {
            val reportingMethod = intent.getStringExtra("reporting_method")
            val accountName = data.getStringExtra("name")
            val isAccountsPayable = data.getBooleanExtra("is_accounts_payable", false)
            val isAccountsReceivable = data.getBooleanExtra("is_accounts_receivable", false)
            // A payable or receivable account is refused when the reporting method is "cash" or
            // "accrual_and_cash". An error sheet names the method and the account, and the early
            // return leaves lineItem and the form unchanged. With any other method or none, such
            // accounts are accepted.
            if ((isAccountsPayable || isAccountsReceivable) && (reportingMethod != null) && (reportingMethod.equals("accrual_and_cash") || reportingMethod.equals("cash"))) {
                val reportingMethodText = if (reportingMethod.equals("accrual_and_cash")) R.string.zb_android_manual_journals_accrual_and_cash else R.string.zb_android_manual_journals_cash_only
                val bottomSheetMessage = getString(R.string.zb_android_manual_journals_account_error_message, getString(reportingMethodText), accountName)
                val errorBundle = Bundle()
                errorBundle.putString("bottomsheet_title_text", getString(R.string.zb_android_manual_journals_selected_account_error_title))
                errorBundle.putString("bottom_sheet_error_message", bottomSheetMessage)
                val bottomSheetFragment = ErrorDisplayBottomSheetFragment()
                bottomSheetFragment.arguments = errorBundle
                bottomSheetFragment.show(supportFragmentManager, "")
                return
            }
            // Creates a line item if none is set yet, as onCreate does.
            if (!this::lineItem.isInitialized) {
                lineItem = LineItem(true)
            }
            // The contact is cleared before the new account is stored, because the filter set
            // below depends on the new account's payable and receivable flags.
            clearContactSelection()
            lineItem.account_name = accountName
            lineItem.account_id = data.getStringExtra("id")
            lineItem.taxDisability = data.getBooleanExtra("tax_disability", false)
            lineItem.accountType = data.getStringExtra("account_type")
            accountView.text = data.getStringExtra("name")
            setupContactAutocomplete(isAccountsPayable, isAccountsReceivable);
            // In these versions only a disabled account changes the spinner: it moves to None and
            // is locked.
            if ((version == Version.india) || (version == Version.eu) || (version == Version.global) || (version == Version.global_moss)) {
                if (lineItem.taxDisability) {
                    taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                    taxSpinner.isEnabled = false
                }
            }
            // Here every account change resets the tax. A disabled account locks on Non-Taxable
            // and hides the exemption, authority and exemption-type views; any other account
            // returns to None, unlocked.
            if (version == Version.us || version == Version.australia || version == Version.canada) {
                if (lineItem.taxDisability) {
                    taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("Non-Taxable"))
                    taxSpinner.isEnabled = false
                    taxExemptionLayout.visibility = View.GONE
                    cylaRelLayout.visibility = View.GONE
                    taxExemptionTypeGroup.visibility = View.GONE
                } else {
                    taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                    taxSpinner.isEnabled = true
                }
            }
            // Both UK branches select None; they differ only in whether the spinner stays
            // editable.
            if (version == Version.uk) {
                if (isVatReturnPreference || lineItem.taxDisability) {
                    taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                    taxSpinner.isEnabled = false
                } else {
                    taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                    taxSpinner.isEnabled = true
                }
            }
        }
    }

    /**
     * Builds the form in a set order. The theme is set before super.onCreate and setContentView so
     * it takes effect. Extras and views come next, then the provider lookups and the spinner and
     * dropdown adapters. populateFromLineItem runs last because it needs the adapters to map tax
     * names to positions.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        val preferences = getSharedPreferences("UserPrefs", 0)
        setTheme(if (preferences.getString("app_theme", "grey_theme") == "bankbiz_theme") R.style.Bankbiz_Theme_Without_Action_Bar else R.style.Grey_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_credit_debit)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        resources = getResources()
        // With precision 2 the pattern "#.##" formats 3.456 as "3.46" and 3.5 as "3.5". Precision
        // 0 gives "#", which rounds 12.5 to "12" under the default half-even rounding. Other
        // precisions keep the default pattern.
        amountFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        val precision = InvoiceUtil.getPricePrecision(this)
        if (precision == 0) {
            amountFormat.applyPattern("#")
        } else if (precision == 2) {
            amountFormat.applyPattern("#.##")
        } else if (precision == 3) {
            amountFormat.applyPattern("#.###")
        }
        version = InvoiceUtil.getOrgVersion(this)
        taxEnabled = InvoiceUtil.isTaxRegistered(this)
        intent = getIntent()
        // The nullable cast accepts a missing extra, leaving lineItem as it was.
        val passedLineItem = intent.getSerializableExtra("item") as LineItem?
        if (passedLineItem != null) {
            lineItem = passedLineItem
        }
        isUpdateMode = intent.getBooleanExtra("isUpdateLineItem", false)
        currencyId = intent.getStringExtra("currencyId");
        currencyCode = intent.getStringExtra("currencyCode");
        isVatReturnPreference = intent.getBooleanExtra("vatReturnPreference", false)
        // Defaults to false here, replacing the field's initial true.
        isAddMode = intent.getBooleanExtra("isAddMode", false)
        accountView = findViewById(R.id.account)
        descriptionField = findViewById(R.id.item_description)
        taxSpinner = findViewById(R.id.taxspinner)
        debitField = findViewById(R.id.debit_amount_label)
        creditField = findViewById(R.id.credit_amount_label)
        addItemRoot = findViewById(R.id.add_item_root)
        taxLayout = findViewById(R.id.tax_layout)
        contactAutoComplete = findViewById(R.id.auto_title)
        contactInputLayout = findViewById(R.id.autocomplete_input_layout)
        contactLabel = findViewById(R.id.contact_label)
        taxInfoButton = findViewById(R.id.tax_info)
        taxExemptionLayout = findViewById(R.id.tax_exemption_layout)
        cylaRelLayout = findViewById(R.id.tax_authority_layout)
        taxExemptionField = findViewById(R.id.tax_exemption)
        cylaRelField = findViewById(R.id.tax_authority)
        taxExemptionRadioGroup = findViewById(R.id.tax_exemption_radio_group)
        taxExemptionTypeGroup = findViewById(R.id.tax_exmp_type_group)
        customerButton = findViewById(R.id.customer_button)
        taxLabel = findViewById(R.id.tax_label)
        // The tax row shows when tax registered, and always for EU, global and global_moss. The
        // next check hides it for India, UAE and Saudi Arabia in every case.
        if (!taxEnabled && version != Version.eu && version != Version.global && version != Version.global_moss) {
            taxLayout.visibility = View.GONE
        } else {
            taxLayout.visibility = View.VISIBLE
        }
        if (version == Version.india || version == Version.uae || version == Version.saudiarabia) {
            taxLayout.visibility = View.GONE
        }
        if (version == Version.uk) {
            taxLabel.setText(R.string.vat)
        }
        if (version == Version.australia) {
            taxExemptionField.setHint(R.string.zohoinvoice_android_manualjournals_selecttoadd)
        }
        if (version == Version.us) {
            taxInfoButton.visibility = View.VISIBLE
        }
        // With multi-currency contacts off, currency code EUR turns the label into the contact
        // string followed by " (EUR)".
        var contataLabelText = getString(R.string.zb_contact)
        val prefs = getSharedPreferences("ServicePrefs", 0);
        if(!FeatureGates.isContactMultiCurrencyEnabled(prefs)) {
            contataLabelText += " ($currencyCode)"
        }
        contactLabel.text = contataLabelText
        addItemRoot.visibility = View.VISIBLE
        // The watchers are attached before populateFromLineItem writes the amounts, so they also
        // run for those writes.
        debitField.addTextChangedListener(debitTextWatcher)
        creditField.addTextChangedListener(creditTextWatcher)
        accountView.addTextChangedListener(accountTextWatcher)
        contactAutoComplete.setTextSize(16.0f)
        contactAutoComplete.setHintTextColor(resources.getColor((R.color.zf_hint_color)))
        contactInputLayout.setPadding(0, 0, 0, 0)
        if (!isUpdateMode) {
            actionBar.title = resources.getString(R.string.zohoinvoice_android_invoice_edititem_title)
        } else {
            actionBar.title = resources.getString(R.string.zohoinvoice_android_invoice_additem_title)
        }
        
        // A threshold of 1 lets suggestions start after a single typed character.
        contactAutoComplete.threshold = 1
        var currencyId = ""
        val prefs1 = getSharedPreferences("ServicePrefs", 0)
        if (!FeatureGates.isContactMultiCurrencyEnabled(prefs1)) {
            currencyId = "&currency_id="+this.currencyId
        }
        // Starting URL without contact_type; setupContactAutocomplete replaces it once the
        // account's flags are known.
        val cursorAdapter = AutoCompleteAdapter(this, InvoiceUtil.buildApiUrl("autocomplete/contact", "", "&formatneeded=true${currencyId}"), 2, findViewById(R.id.autocomplete_input_layout))
        contactAutoComplete.setAdapter(cursorAdapter)
        contactAutoComplete.setLoadingIndicator(findViewById<ProgressBar>(R.id.auto_loading_indicator))
        contactAutoComplete.setTextInputLayout(contactInputLayout)
        contactAutoComplete.setEmptyTextFiltering(true)
        contactAutoComplete.setOnItemClickListener(contactItemClickListener)
        contactAutoComplete.setOnFocusChangeListener(contactFocusListener)
        contactAutoComplete.hint = resources.getString(R.string.zohoinvoice_android_manualjournals_autocompletehint)

        // For a new line with an account already set, that account's stored payable and receivable
        // flags narrow the contact search, as onActivityResult does for a newly picked one.
        if (!isUpdateMode) {
            val accountId = lineItem.account_id
            if (accountId != null) {
                val isVendor: Boolean = hasAccountFlag(accountId, "is_accounts_payable")
                val isCustomer: Boolean = hasAccountFlag(accountId, "is_accounts_receivable")
                setupContactAutocomplete(isVendor, isCustomer)
            }
        }

        // Each lookup runs on the calling thread through loadInBackground, and each !! expects the
        // provider to return a cursor.
        val cursor = CursorLoader(applicationContext, RetailContract.Tax2.contentUri, null, "companyID=?", arrayOf(DensityUtils.getCompanyId()), null).loadInBackground()!!
        taxes = ArrayList()
        while (cursor.moveToNext()) {
            taxes.add(Tax(cursor))
        }
        cursor.close()

        // Customer-type exemptions go in first, then the item-type rows from the next query are
        // added to the same list.
        val cursor1 = CursorLoader(applicationContext, RetailContract.TaxExemption2.contentUri, null, "companyID=? AND type=?", arrayOf(DensityUtils.getCompanyId(), resources.getString(R.string.contact_type_customer)), null).loadInBackground()!!
        taxExemptions = ArrayList()
        while (cursor1.moveToNext()) {
            taxExemptions.add(TaxExemption(cursor1))
        }
        cursor1.close()

        val cursor2 = CursorLoader(applicationContext, RetailContract.TaxExemption2.contentUri, null, "companyID=? AND type=?", arrayOf(DensityUtils.getCompanyId(), resources.getString(R.string.constant_entity_item)), null).loadInBackground()!!
        while (cursor2.moveToNext()) {
            taxExemptions.add(TaxExemption(cursor2))
        }
        cursor2.close()

        val cursor3 = CursorLoader(applicationContext, RetailContract.TaxAuthorities.contentUri, null, "companyID=?", arrayOf(DensityUtils.getCompanyId()), null).loadInBackground()!!
        taxAuthorities = ArrayList()
        while (cursor3.moveToNext()) {
            taxAuthorities.add(TaxAuthority(cursor3))
        }
        cursor3.close()


        // Example: with taxes [A, B], US, Canada and Australia get [None, Non-Taxable, A, B] and
        // other versions get [None, A, B]. Save reverses the mapping with selection-2 or
        // selection-1.
        val taxArray: Array<String?> = if (version == Version.us || version == Version.canada || version == Version.australia) {
            arrayOfNulls(taxes.size + 2)
        } else {
            arrayOfNulls(taxes.size + 1)
        }
        taxArray[0] = resources.getString(R.string.zohoinvoice_android_item_none)
        var i = if (version == Version.canada || version == Version.us || version == Version.australia) {
            taxArray[1] = resources.getString(R.string.non_taxable)
            2
        } else {
            1
        }
        for (tax2 in taxes) {
            taxArray[i++] = tax2.tax_name
        }
        val taxSpinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, taxArray)
        taxSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        taxSpinner.adapter = taxSpinnerAdapter
        taxSpinner.setSelection(0)
        taxExemptionCodes = ArrayList()
        for (exemption in taxExemptions) {
            taxExemptionCodes.add(exemption.tax_exemption_code)
        }
        val tcAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, taxExemptionCodes)
        taxExemptionField.setAdapter(tcAdapter)
        val values2 = ArrayList<String>()
        for (authority in taxAuthorities) {
            values2.add(authority.tax_authority_name)
        }
        val tsAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, values2)
        cylaRelField.setAdapter(tsAdapter)

        // UK starts on None. It is locked here only when the VAT-return preference is set in
        // update mode; populateFromLineItem may lock it for other cases.
        if (version == Version.uk) {
            if (isVatReturnPreference && isUpdateMode) {
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                taxSpinner.isEnabled = false
            } else {
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                taxSpinner.isEnabled = true
            }
        }

        // The listener is attached before populateFromLineItem, so the selection made there is
        // reported to it.
        taxSpinner.setOnItemSelectedListener(AddCreditDebitItemSelectedListener(this))

        if (!this::lineItem.isInitialized) {
            lineItem = LineItem(true)
        }
        // Both branches fill the form; they differ only in the result code returned on save.
        if (isUpdateMode) {
            resultCode = 29
            populateFromLineItem()
        } else {
            resultCode = 30
            populateFromLineItem()
        }
        // Rebuilds the menu now that addItemRoot is visible, so the Save item is added.
        invalidateOptionsMenu()
        onBackPressedDispatcher.addCallback(this, AddCreditDebitBackCallback(this))
    }

    /**
     * Save uses item id 0, the id onOptionsItemSelected checks, and is added only while the form
     * root is visible.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        if (addItemRoot.visibility == View.VISIBLE) {
            menu.add(0, 0, 0, resources.getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Explains exemption types in a dialog. If show throws BadTokenException because the window
     * can no longer host a dialog, the exception is ignored.
     */
    fun onInfoTap(view: View) {
        val title = resources.getString(R.string.zohoinvoice_android_manualjournals_exemptiontype)
        val body = resources.getString(R.string.zohoinvoice_android_manualjournals_exemptiontypeinfo)
        val dialog = DialogHelper.createNonCancelableDialog(R.string.zohoinvoice_android_common_ok, this, exemptionInfoDialogListener, title, body)
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Save stops at the first failing check. An account other than the "select account" prompt
     * must be set, and debit and credit must not both be filled. One of them must be non-empty and
     * differ from the zero-amount string. A visible exemption field must be filled, then a visible
     * authority field.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                if (!TextUtils.isEmpty(accountView.text.toString()) && !accountView.text.toString().equals(resources.getString(R.string.bill_select_account))) {
                    if (!TextUtils.isEmpty(debitField.text) && !TextUtils.isEmpty(creditField.text)) {
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage(R.string.zohoinvoice_android_manualjournals_errormessage)
                        builder.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                        builder.show()
                    } else if (!TextUtils.isEmpty(debitField.text.toString()) && !debitField.text.toString().equals(resources.getString(R.string.zohoinvoice_android_manualjournals_zeroamount)) || (!TextUtils.isEmpty(creditField.text.toString()) && !creditField.text.toString().equals(resources.getString(R.string.zohoinvoice_android_manualjournals_zeroamount)))) {
                        if (taxExemptionLayout.visibility == View.VISIBLE && TextUtils.isEmpty(taxExemptionField.text)) {
                            taxExemptionField.requestFocusFromTouch()
                            taxExemptionField.error = getString(R.string.zohoinvoice_android_tax_exemption_error)
                        } else {
                            taxExemptionField.error = null
                            if (cylaRelLayout.visibility == View.VISIBLE && TextUtils.isEmpty(cylaRelField.text)) {
                                cylaRelField.requestFocusFromTouch()
                                cylaRelField.error = getString(R.string.zohoinvoice_android_manualjournals_taxauthorityerror)
                            } else {
                                cylaRelField.error = null
                                // A line counts as debit when the debit field holds a non-zero
                                // amount, otherwise as credit.
                                isDebit = if (!TextUtils.isEmpty(debitField.text.toString()) && !debitField.text.toString().equals(resources.getString(R.string.zohoinvoice_android_manualjournals_zeroamount))) {
                                    true
                                } else {
                                    false
                                }
                                lineItem.isDebit = isDebit
                                lineItem.description = descriptionField.text.toString()
                                lineItem.debitPrice = debitField.text.toString()
                                lineItem.creditPrice = creditField.text.toString()
                                // taxExemptionType is set only while the radio group is visible,
                                // meaning the code is not a known one; otherwise the earlier value
                                // stays.
                                if (version == Version.us || version == Version.canada) {
                                    lineItem.tax_exemption_code = taxExemptionField.text.toString()
                                    lineItem.cylaRel = cylaRelField.text.toString()
                                    if (taxExemptionRadioGroup.visibility == View.VISIBLE) {
                                        if (customerButton.isChecked) {
                                            lineItem.taxExemptionType = "customer"
                                        } else {
                                            lineItem.taxExemptionType = "item"
                                        }
                                    }
                                }
                                if (version == Version.australia) {
                                    lineItem.tax_exemption_code = taxExemptionField.text.toString()
                                }
                                // Example for US with taxes [A, B]: position 0 gives None, 1 gives
                                // Non-Taxable, and 3 gives i = 1, tax B. In UK, position 2 also
                                // gives i = 1. An index outside taxes leaves the tax fields
                                // unchanged.
                                val selection = taxSpinner.selectedItemPosition
                                if (selection == 0) {
                                    lineItem.tax_name = "None"
                                    lineItem.tax_id = null
                                } else {
                                    if ((version == Version.us || version == Version.australia || version == Version.canada) && selection == 1) {
                                        lineItem.tax_id = null
                                        lineItem.tax_name = "Non-Taxable"
                                    } else {
                                        var i = if (version == Version.us || version == Version.canada || version == Version.australia) selection - 2 else selection - 1
                                        if (i >= 0 && i < taxes.size) {
                                            val tax = taxes[i]
                                            lineItem.tax_name = tax.tax_name
                                            lineItem.tax_id = tax.tax_id
                                            lineItem.tax_type = tax.tax_type
                                            lineItem.taxes = taxes
                                            lineItem.tax_percentage = tax.tax_percentage
                                        }
                                    }
                                }
                                // The line goes back in the starting intent under "item" with
                                // result code 29 or 30.
                                intent.putExtra("item", lineItem)
                                setResult(resultCode, intent)
                                finish()
                            }
                        }
                    } else {
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage(R.string.zohoinvoice_android_manualjournals_errormessage)
                        builder.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                        builder.show()
                    }
                } else {
                    accountView.requestFocusFromTouch()
                    accountView.error = getString(R.string.bill_account_select_msg)
                }
            }
            // Up navigation finishes without calling setResult.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the company's account list, sorted by name without regard to case. The pick comes back
     * to onActivityResult under request code 5.
     */
    fun onSelectAccountClick(view: View) {
        val intent = Intent(this, BaseListActivity::class.java)
        intent.putExtra("selection", "companyID=?")
        intent.putExtra("selectionArgs", arrayOf(DensityUtils.getCompanyId()))
        intent.putExtra("entity", 359)
        intent.putExtra("orderby", "account_name COLLATE NOCASE;")
        intent.putExtra("title", R.string.bill_account_title)
        intent.putExtra("emptytext", resources.getString(R.string.bill_account_empty_msg))
        intent.putExtra("fromdashboard", false)
        startActivityForResult(intent, 5)
    }

    /**
     * Same dialog pattern as onInfoTap with the tax text; onCreate shows the info button only for
     * US.
     */
    fun onTaxInfoTap(view: View?) {
        val title = resources.getString(R.string.tax)
        val body = resources.getString(R.string.zohoinvoice_android_manualjournals_taxinfo)
        val dialog = DialogHelper.createNonCancelableDialog(R.string.zohoinvoice_android_common_ok, this, taxInfoDialogListener, title, body)
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    companion object {
        /**
         * Result code in effect until onCreate picks 29 or 30.
         */
        const val DEFAULT_RESULT_CODE = 0
    }

}
