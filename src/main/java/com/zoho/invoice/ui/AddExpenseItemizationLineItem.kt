/*
 * An Android screen for entering or editing one itemized line of an expense: the spent-on
 * category, notes, amount, tax, and country-specific fields such as expense type, exemption code,
 * HSN/SAC and ITC eligibility. onCreate reads the organisation's country, tax registration and
 * state, then takes the line's context from saved state or intent extras. fillFromLineItem and
 * setupTaxSpinner both rely on loadTaxOptions, which queries taxes from the content provider and
 * builds the spinner labels in taxNames. The spinner and radio listeners then show or hide the
 * dependent rows. On Save, a new LineItem is built from whatever rows are visible and returned
 * with the caller's position through setResult.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.loader.content.CursorLoader
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Arrays

/**
 * The fields hold organisation context read once in onCreate (cntryVersion, isTaxRegistered,
 * isInterState, stateCode), the line's tax context supplied by the caller, and cached view
 * references. taxes, taxNames and taxIDs are replaced every time loadTaxOptions runs, so any index
 * into them is only valid until the next call.
 */
class AddExpenseItemizationLineItem : DefaultActivity() {
    var startIntent: Intent? = null
    lateinit var itcEligibleSpinner: Spinner
    lateinit var cntryVersion: Version
    var isTaxRegistered: Boolean = false
    var isInterState = false
    var isReverseChargeEnabled: Boolean = false
    var taxTreatment: String? = null
    var lineItem: LineItem? = null
    /**
     * Tax rows in provider query order. Spinner position p maps to taxes[p - n], where n is the
     * number of leading placeholder entries: 1 in most cases, or 2 for South African lists that
     * include the Exempt entry.
     */
    lateinit var taxes: ArrayList<Tax>
    /**
     * Filled only for India when the organisation is tax registered. It runs parallel to the
     * filtered label list, so taxIDs[k] belongs to spinner position k + 1.
     */
    lateinit var taxIDs: ArrayList<String>
    lateinit var exemptionCodeView: AutoCompleteTextView
    lateinit var hsnSacInput: EditText
    lateinit var capitalAssetCheckbox: RobotoRegularCheckBox
    lateinit var notesInput: EditText
    lateinit var spentOnButton: TextView
    /**
     * Spinner labels: one or two placeholder entries first, followed by the tax names. For India
     * these are "name [rate%]" labels built from the filtered taxes.
     */
    lateinit var taxNames: ArrayList<String?>
    lateinit var hsnSacCodeLabel: TextView

    lateinit var taxSpinner: Spinner
    /**
     * Supplied by the caller. Australia uses it for the exemption code suggestions, and South
     * Africa uses it to find the id of the entry whose code is "EXEMPT" when the Exempt option is
     * saved.
     */
    var taxExemptions: ArrayList<TaxExemption>? = null
    var productType: String? = null
    lateinit var amountInput: EditText
    lateinit var expenseTypes: MutableList<String?>
    lateinit var expenseTypeGroup: RadioGroup
    lateinit var expenseTypeLabel: TextView
    lateinit var taxTypeLabel: TextView
    var destinationOfSupply: String? = null
    lateinit var stateCode: String
    var accountId: String? = null
    var lineItemId: String? = null
    lateinit var taxLayout: LinearLayout
    lateinit var expenseTypeLayout: LinearLayout
    lateinit var exemptionCodeLayout: LinearLayout
    lateinit var hsnSacLayout: LinearLayout
    lateinit var itcEligibilityLayout: LinearLayout
    lateinit var capitalAssetLayout: LinearLayout
    /**
     * The caller's row index, passed back unchanged in the result so the caller knows which line
     * to replace. It stays -1 if the intent does not carry it.
     */
    var position: Int = -1
    var defaultTax: String? = null
    var isEdit: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreference = getSharedPreferences("UserPrefs", 0)
        val optString =
            sharedPreference.getString("app_theme", "grey_theme").orEmpty()
        // Any stored theme other than "bankbiz_theme", including the default "grey_theme", falls
        // back to the grey theme.
        val style: Int = if (optString == "bankbiz_theme") {
            R.style.Bankbiz_Theme_Without_Action_Bar
        } else {
            R.style.Grey_Theme_Without_Action_Bar
        }
        // The theme is set before super.onCreate and setContentView so that the views inflated
        // from the layout are styled with it.
        setTheme(style)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_expense_itemization_line_item)
        startIntent = intent
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        (findViewById<View>(R.id.label) as TextView).setText(R.string.zohoinvoice_android_customer_menu_recordexpense)
        cntryVersion = InvoiceUtil.getOrgVersion(this)
        isTaxRegistered = InvoiceUtil.isTaxRegistered(this)
        isInterState = PreferenceUtil.isInterState(PreferenceUtil.getOrgDetails(this))
        // Defaults to an empty string when no state code is stored. The tax spinner listener
        // compares it with destinationOfSupply to decide whether the ITC spinner stays editable.
        stateCode = getSharedPreferences(
            "ServicePrefs",
            MODE_PRIVATE
        ).getString("state_code", "")!!
        spentOnButton = findViewById(R.id.spent_on_btn)
        notesInput = findViewById(R.id.notes_value)
        taxSpinner = findViewById(R.id.tax_spinner)
        itcEligibleSpinner = findViewById(R.id.itc_eligible_spinner)
        amountInput = findViewById(R.id.amount_value)
        expenseTypeGroup = findViewById(R.id.expense_type)
        expenseTypeLabel = findViewById(R.id.itemization_expense_type_label)
        taxTypeLabel = findViewById(R.id.tax_type_label)
        exemptionCodeView = findViewById(R.id.exemption_code)
        hsnSacCodeLabel = findViewById(R.id.hsn_sac_code_label)
        hsnSacInput = findViewById(R.id.hsn_sac_code)
        taxLayout = findViewById(R.id.tax_layout)
        expenseTypeLayout = findViewById(R.id.expense_type_layout)
        exemptionCodeLayout = findViewById(R.id.exemption_code_layout)
        hsnSacLayout = findViewById(R.id.hsn_sac_layout)
        itcEligibilityLayout = findViewById(R.id.itc_eligibility_layout)
        capitalAssetLayout = findViewById(R.id.capital_asset_layout)
        capitalAssetCheckbox = findViewById(R.id.capital_asset_checkbox)
        // Both listeners are attached before any selection is made below, so the programmatic
        // checks and selections in fillFromLineItem and setupTaxSpinner run through the same
        // show/hide logic as user taps.
        taxSpinner.onItemSelectedListener = taxSpinnerListener
        expenseTypeGroup.setOnCheckedChangeListener(expenseTypeChangeListener)
        // A saved bundle takes precedence over the intent extras. Its keys mirror those written in
        // onSaveInstanceState; note that "lineitemId" differs in case from the field name.
        if (savedInstanceState != null) {
            taxTreatment = savedInstanceState.getString("taxTreatment")
            accountId = savedInstanceState.getString("accountId")
            lineItemId = savedInstanceState.getString("lineitemId")
            lineItem =
                savedInstanceState.getSerializable("expenseLineItem") as LineItem?
            destinationOfSupply = savedInstanceState.getString("destinationOfSupply")
            position = savedInstanceState.getInt("position", position)
            productType = savedInstanceState.getString("productType")
            defaultTax = savedInstanceState.getString("defaultTax")
            isEdit = savedInstanceState.getBoolean("isEdit")
            taxExemptions =
                savedInstanceState.getSerializable("taxExemptions") as ArrayList<TaxExemption>?
            isReverseChargeEnabled = savedInstanceState.getBoolean("isReverseChargeEnabled")
            // Rebuilds the tax options and spinner, then refills the views from the restored
            // lineItem.
            fillFromLineItem()
        } else if (startIntent != null) {
            val intent = startIntent!!
            expenseTypes =
                Arrays.asList(*resources.getStringArray(R.array.expense_itemization_type))
            lineItem =
                intent.getSerializableExtra("expenseLineItem") as LineItem?
            intent.getStringExtra("serviceOrGoodsVATText")
            taxTreatment = intent.getStringExtra("taxTreatment")
            productType = intent.getStringExtra("productType")
            position = intent.getIntExtra("position", -1)
            isEdit = intent.getBooleanExtra("isEdit", false)
            taxExemptions =
                intent.getSerializableExtra("taxExemptions") as ArrayList<TaxExemption>?
            destinationOfSupply = intent.getStringExtra("destinationSupply")
            isReverseChargeEnabled = intent.getBooleanExtra("isReverseChargeEnabled", false)
            defaultTax = intent.getStringExtra("defaultTax")
            // An incoming line item means edit mode and pre-fills the views. Otherwise an empty
            // LineItem is created and a missing taxTreatment becomes "". For South Africa that
            // matters: with "" loadTaxOptions builds taxes + 1 entries with no Exempt option,
            // whereas null would build taxes + 2 with Exempt at index 1.
            if (lineItem != null) {
                fillFromLineItem()
            } else {
                lineItem = LineItem(true)
                if (taxTreatment == null) {
                    taxTreatment = ""
                }
                setupTaxSpinner()
            }
        }
        // Back presses are routed to a dedicated callback object that receives this activity.
        onBackPressedDispatcher.addCallback(
            this,
            AddExpenseItemizationBackCallback(this)
        )
    }

    /**
     * Used as the confirm action of the exit dialog. It finishes without calling setResult, so the
     * caller receives the default cancelled result and no line item.
     */
    @JvmField val exitDialogListener =
        object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                finish()
            }
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the Save action that onOptionsItemSelected checks for. It is always shown
        // in the toolbar.
        menu.add(0, 0, 0, resources.getString(R.string.zohoinvoice_android_common_save))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The Up button asks for confirmation before leaving. Save rebuilds the line item from the
     * views, requires a parseable amount, and returns the item with its position.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            showExitConfirmationDialog(exitDialogListener)
            return true
        } else if (itemId == 0) {
            // The soft keyboard is hidden before saving because the activity may finish right
            // after.
            val currentFocus = currentFocus
            if (currentFocus != null) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
            // A fresh LineItem is built on every save, so the only values returned are the ones
            // read back from visible, filled-in views below.
            lineItem = LineItem(true)
            // The account is copied only when both the button label and accountId are set.
            // line_item_id is copied with it, so an edited line keeps its id only when it has a
            // category.
            if (!TextUtils.isEmpty(spentOnButton.text.toString()) && !TextUtils.isEmpty(
                    accountId
                )
            ) {
                lineItem!!.account_name = spentOnButton.text.toString()
                lineItem!!.account_id = accountId
                lineItem!!.line_item_id = lineItemId
            }
            if (!TextUtils.isEmpty(notesInput.text.toString())) {
                lineItem!!.description = notesInput.text.toString()
            }
            // The product type is written only when the expense-type row is visible. A ticked
            // capital asset box on a visible row replaces the base value; for example, Goods plus
            // the ticked box gives "capital_goods".
            if (expenseTypeLayout.visibility == View.VISIBLE) {
                if (expenseTypeGroup.checkedRadioButtonId == R.id.goods) {
                    lineItem!!.product_type = "goods"
                } else {
                    lineItem!!.product_type = "service"
                }
                if (capitalAssetLayout.visibility == View.VISIBLE && capitalAssetCheckbox.isChecked) {
                    if (expenseTypeGroup.checkedRadioButtonId == R.id.goods) {
                        lineItem!!.product_type = "capital_goods"
                    } else {
                        lineItem!!.product_type = "capital_service"
                    }
                }
            }
            // The amount must parse as BigDecimal: "12.5" is accepted, while "" or "12,5" is
            // rejected. On rejection an error is shown on the field and the activity stays open.
            if (amountInput.text.toString().toBigDecimalOrNull() != null) {
                lineItem!!.amount = BigDecimal(amountInput.text.toString())
                var tax: Tax? = null
                var selectedItemPosition: Int
                if (taxSpinner != null && taxSpinner.isEnabled && taxSpinner.selectedItemPosition != -1) {
                    // Subtracting one skips the leading placeholder entry. South Africa starts at
                    // 0 here and computes its own offset in its branch below.
                    selectedItemPosition = if (cntryVersion != Version.southafrica) {
                        taxSpinner.selectedItemPosition - 1
                    } else {
                        0
                    }
                    var selectedTax: Tax? = null
                    // India looks up the tax by id through taxIDs instead of indexing taxes
                    // directly. The India labels come from a filtered subset, so spinner positions
                    // do not line up with taxes.
                    if (cntryVersion == Version.india && isTaxRegistered && selectedItemPosition > -1) {
                        var i = 0
                        while (i < taxes.size) {
                            val taxItem = taxes[i]
                            if (taxItem.tax_id == taxIDs[selectedItemPosition]) {
                                selectedTax = taxItem
                                break
                            }
                            i++
                        }
                    } else if (cntryVersion == Version.southafrica) {
                        // The South African offset is 1 for the "select a VAT" entry, plus 1 when
                        // the Exempt entry is present (vat_registered without reverse charge).
                        // Example: with that treatment, position 3 gives taxes[1]; position 1
                        // gives -1, so no tax is chosen and the Exempt branch applies.
                        var taxPositionOffset = 1
                        if (!isReverseChargeEnabled && !TextUtils.isEmpty(taxTreatment) && taxTreatment == "vat_registered") {
                            taxPositionOffset += 1
                        }
                        selectedItemPosition = taxSpinner.selectedItemPosition - taxPositionOffset
                        if (selectedItemPosition > -1) {
                            selectedTax = taxes[selectedItemPosition]
                        }
                        // Choosing the Exempt entry stores the id of the first exemption whose
                        // code is "EXEMPT" and clears tax_id. If no such exemption exists, an
                        // empty id is stored.
                        if (taxTreatment == "vat_registered" && !isReverseChargeEnabled && taxSpinner.selectedItemPosition == 1) {
                            val i = taxExemptions!!.iterator()
                            var taxExemption: String = ""
                            while (i.hasNext()) {
                                val taxExemptionObj: TaxExemption = i.next()
                                if (taxExemptionObj.tax_exemption_code == "EXEMPT") {
                                    taxExemption = taxExemptionObj.tax_exemption_id.orEmpty()
                                    break
                                }
                            }
                            lineItem!!.tax_exemption_id = taxExemption
                            lineItem!!.tax_id = ""
                        } else if (selectedTax != null) {
                            lineItem!!.tax_id = selectedTax.tax_id
                            lineItem!!.tax_exemption_id = ""
                        }
                    } else if (selectedItemPosition > -1) {
                        selectedTax = taxes[selectedItemPosition]
                    }
                    if (selectedTax != null) {
                        // With reverse charge, the tax goes into the reverse_charge fields and
                        // tax_name and tax_id stay unset on the fresh item. The type and formatted
                        // percentage are copied either way.
                        if (isReverseChargeEnabled) {
                            lineItem!!.reverse_charge_tax_id = selectedTax.tax_id
                            lineItem!!.reverse_charge_tax_name = selectedTax.tax_name
                            lineItem!!.reverse_charge_tax_percentage =
                                selectedTax.tax_percentage.toString()
                            lineItem!!.tax_type = selectedTax.tax_type
                            lineItem!!.tax_percentage_formatted =
                                selectedTax.tax_percentage_formatted
                            lineItem!!.tax_exemption_code = ""
                        } else {
                            lineItem!!.tax_name = selectedTax.tax_name
                            lineItem!!.tax_id = selectedTax.tax_id
                            lineItem!!.tax_percentage = selectedTax.tax_percentage
                            lineItem!!.tax_percentage_formatted =
                                selectedTax.tax_percentage_formatted
                            lineItem!!.tax_type = selectedTax.tax_type
                            // South Africa leaves the exemption code alone; its exemption is
                            // carried by tax_exemption_id, set above.
                            if (cntryVersion != Version.southafrica) {
                                lineItem!!.tax_exemption_code = ""
                            }
                        }
                    }
                }
                // Kenya runs a separate pass after the generic block and matches the tax by its
                // displayed name. It does not check isEnabled, so it also runs when
                // setupTaxSpinner locked the spinner to its first entry.
                if (cntryVersion == Version.kenya && isTaxRegistered) {
                    if (taxSpinner.selectedItemPosition != 0) {
                        val i = taxes.iterator()
                        while (i.hasNext()) {
                            val taxItem = i.next()
                            if (taxItem.tax_name == taxSpinner.selectedItem.toString()) {
                                tax = taxItem
                                break
                            }
                        }
                        if (tax != null) {
                            lineItem!!.tax_name = tax.tax_name
                            lineItem!!.tax_id = tax.tax_id
                            lineItem!!.tax_percentage = tax.tax_percentage
                            lineItem!!.tax_percentage_formatted = tax.tax_percentage_formatted
                            lineItem!!.tax_type = tax.tax_type
                            lineItem!!.tax_exemption_code = ""
                        }
                    } else {
                        // Position 0 is either the Exempt entry or the single "out of scope" entry
                        // shown for non-vat_registered treatments. The label text decides between
                        // "EXEMPT" and "OUTOFSCOPE", and all tax fields are cleared.
                        if (taxSpinner.selectedItem.toString()
                                .equals(resources.getString(R.string.exempt), ignoreCase = true)
                        ) {
                            lineItem!!.tax_exemption_code = "EXEMPT"
                        } else {
                            lineItem!!.tax_exemption_code = "OUTOFSCOPE"
                        }
                        lineItem!!.tax_name = ""
                        lineItem!!.tax_id = ""
                        lineItem!!.tax_percentage_formatted = ""
                        lineItem!!.tax_percentage = 0.0
                    }
                }
                // A typed exemption code on a visible row overrides any code set by the tax
                // branches above.
                if (exemptionCodeLayout.visibility
                    == View.VISIBLE && !TextUtils.isEmpty(
                        exemptionCodeView.text.toString()
                    )
                ) {
                    lineItem!!.tax_exemption_code = exemptionCodeView.text.toString()
                }
                if (hsnSacLayout.visibility == View.VISIBLE && !TextUtils.isEmpty(
                        hsnSacInput.text.toString()
                    )
                ) {
                    lineItem!!.hsn_or_sac = hsnSacInput.text.toString()
                }
                // The ITC spinner's display labels are translated into separate stored string
                // values. Any label other than the first two is saved as "ineligible others".
                if (itcEligibilityLayout.visibility
                    == View.VISIBLE && itcEligibleSpinner.isEnabled
                ) {
                    val selectedITC = itcEligibleSpinner.selectedItem.toString()
                    if (selectedITC == getString(R.string.eligible_for_itc)) {
                        lineItem!!.itc_eligibility =
                            getString(R.string.expense_eligible_for_itc)
                    } else if (selectedITC == getString(R.string.ineligible_as_per_section_17)) {
                        lineItem!!.itc_eligibility =
                            getString(R.string.expense_ineligible_as_per_section_17)
                    } else {
                        lineItem!!.itc_eligibility =
                            getString(R.string.expense_ineligible_others)
                    }
                }
                // The result carries the rebuilt item and the unchanged position, which the caller
                // uses to place the line.
                val intent = Intent()
                intent.putExtra("expenseLineItem", lineItem)
                intent.putExtra("position", position)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                amountInput.error = getString(R.string.zohoinvoice_android_expense_errormsg_amount)
            }
        }
        // Reached for Save as well as for other items, after finish has already been requested on
        // a successful save.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only fields are stored, not view contents. On recreation, fillFromLineItem refills the views
     * from the saved lineItem. Org-level values such as cntryVersion are re-read in onCreate, so
     * they are not saved.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("taxTreatment", taxTreatment)
        outState.putString("accountId", accountId)
        outState.putString("lineitemId", lineItemId)
        outState.putSerializable("expenseLineItem", lineItem)
        outState.putString("destinationOfSupply", destinationOfSupply)
        outState.putInt("position", position)
        outState.putString("productType", productType)
        outState.putString("defaultTax", defaultTax)
        outState.putBoolean("isEdit", isEdit)
        outState.putSerializable("taxExemptions", taxExemptions)
        outState.putBoolean("isReverseChargeEnabled", isReverseChargeEnabled)
    }

    /**
     * loadTaxOptions runs first, then setupTaxSpinner, which calls it again and installs the
     * adapter. The spinner must have its adapter before the name-based setSelection below can find
     * anything.
     */
    fun fillFromLineItem() {
        loadTaxOptions()
        setupTaxSpinner()
        if (lineItem != null) {
            if (lineItem!!.account_name != null) {
                spentOnButton.text = lineItem!!.account_name
                accountId = lineItem!!.account_id
                lineItemId = lineItem!!.line_item_id
            }
            if (lineItem!!.description != null) {
                notesInput.setText(lineItem!!.description)
            }
            // The tax shown is picked by priority: acquisition VAT, then reverse charge VAT, then
            // reverse charge tax, then the plain tax. The first source with both a name and a
            // percentage wins.
            var taxName: String? = null
            var taxRate: String? = null
            // Without a forced decimal separator, 18.0 formats as "18" and 12.5 as "12.5". This
            // matches the labels built in loadTaxOptions, so indexOf can find "name [18%]".
            val formatter = DecimalFormat()
            formatter.isDecimalSeparatorAlwaysShown = false

            if (!TextUtils.isEmpty(lineItem!!.acquisition_vat_name) && lineItem!!.acquisition_vat_percentage != null) {
                taxName = lineItem!!.acquisition_vat_name
                taxRate = formatter.format(lineItem!!.acquisition_vat_percentage!!.toDouble())
            } else if (!TextUtils.isEmpty(lineItem!!.reverse_charge_vat_name) && lineItem!!.reverse_charge_vat_percentage != null) {
                taxName = lineItem!!.reverse_charge_vat_name
                taxRate =
                    formatter.format(lineItem!!.reverse_charge_vat_percentage!!.toDouble())
            } else if (!TextUtils.isEmpty(lineItem!!.reverse_charge_tax_name) && lineItem!!.reverse_charge_tax_percentage != null) {
                taxName = lineItem!!.reverse_charge_tax_name
                taxRate =
                    formatter.format(lineItem!!.reverse_charge_tax_percentage!!.toDouble())
            } else if (!TextUtils.isEmpty(lineItem!!.tax_name) && lineItem!!.tax_percentage != null) {
                taxName = lineItem!!.tax_name
                taxRate = formatter.format(lineItem!!.tax_percentage)
            }
            if (cntryVersion == Version.india) {
                // India labels include the rate, so the lookup rebuilds the same "name [rate%]"
                // string. Other countries match by bare name.
                taxSpinner.setSelection(taxNames.indexOf("$taxName [$taxRate%]"))
            } else {
                taxSpinner.setSelection(taxNames.indexOf(taxName))
            }
            if (lineItem!!.amount != null) {
                amountInput.setText(lineItem!!.amount.toString())
            }
            if (lineItem!!.hsn_or_sac != null) {
                hsnSacInput.setText(lineItem!!.hsn_or_sac)
            }
            // The exemption code row is filled only outside Kenya and South Africa, because those
            // two carry the exemption through the tax spinner instead.
            if (!TextUtils.isEmpty(
                    lineItem!!.tax_exemption_code
                ) && cntryVersion != Version.kenya && cntryVersion != Version.southafrica
            ) {
                exemptionCodeView.setText(lineItem!!.tax_exemption_code)
                exemptionCodeLayout.visibility = View.VISIBLE
            } else {
                exemptionCodeLayout.visibility = View.GONE
            }

            // "service" checks Service and every other value checks Goods, including the capital
            // variants that South Africa corrects below. The check also fires
            // expenseTypeChangeListener.
            if (lineItem!!.product_type != null && taxTreatment != null && cntryVersion != Version.kenya) {
                val productType = lineItem!!.product_type
                if (productType == "service") expenseTypeGroup.check(R.id.service)
                else expenseTypeGroup.check(R.id.goods)
                expenseTypeLayout.visibility = View.VISIBLE
                // For India, the label prefix compares the product type with the service_type
                // resource. The ITC indexes 0, 1 and 2 follow the same order as the label mapping
                // used on save.
                if(cntryVersion == Version.india){
                if (lineItem!!.hsn_or_sac != null) {
                    if (productType == getString(R.string.service_type)) expenseTypeLabel.text =
                        "SAC ${lineItem!!.hsn_or_sac}"
                    else expenseTypeLabel.text = "HSN ${lineItem!!.hsn_or_sac}"
                }
                    if (lineItem!!.itc_eligibility != null) {
                        val itc = lineItem!!.itc_eligibility
                        if (itc == getString(R.string.expense_eligible_for_itc)) itcEligibleSpinner.setSelection(
                            0
                        )
                        else if (itc == getString(R.string.expense_ineligible_as_per_section_17)) itcEligibleSpinner.setSelection(
                            1
                        )
                        else itcEligibleSpinner.setSelection(2)
                        taxTypeLabel.visibility = View.VISIBLE
                    }
                }
                // For South Africa, the capital variants restore the radio button and tick the
                // checkbox. A vat_registered line with an exemption id and no reverse charge
                // selects position 1, the Exempt entry, and returns early. Other treatments select
                // the placeholder, and vat_not_registered also locks the spinner.
                if (cntryVersion == Version.southafrica) {
                    if (capitalAssetLayout.visibility == View.VISIBLE) {
                        if (productType == "capital_goods") {
                            expenseTypeGroup.check(R.id.goods)
                            capitalAssetCheckbox.isChecked = true
                        } else if (productType == "capital_service") {
                            expenseTypeGroup.check(R.id.service)
                            capitalAssetCheckbox.isChecked = true
                        }
                    }
                    taxSpinner.isEnabled = true
                    if (taxTreatment == "vat_registered") {
                        if (!TextUtils.isEmpty(lineItem!!.tax_exemption_id) && !isReverseChargeEnabled) {
                            taxSpinner.setSelection(1)
                            return
                        }
                    } else {
                        taxSpinner.setSelection(0)
                        if (taxTreatment == "vat_not_registered") taxSpinner.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * The adapter normally lists taxNames. A tax-registered Kenyan organisation with a non-empty
     * treatment other than vat_registered gets a single "out of scope" entry instead. The country
     * branches then set visibility and enablement.
     */
    fun setupTaxSpinner() {
        loadTaxOptions()
        val adapter: ArrayAdapter<String?>
        if ((cntryVersion != Version.kenya || !isTaxRegistered) || (taxTreatment == null || taxTreatment!!.isEmpty() || taxTreatment == "vat_registered")) {
            adapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_item, taxNames)
        } else {
            val array = arrayOf(resources.getString(R.string.outof_scope))
            adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, array)
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        taxSpinner.adapter = adapter

        // For India, the tax row is hidden for unregistered organisations and for composition,
        // non-GST and out-of-scope treatments; the last three also hide the ITC and exemption
        // rows.
        if (cntryVersion == Version.india) {
            if (isTaxRegistered) {
                taxLayout.visibility = View.VISIBLE
                if (taxTreatment != "business_registered_composition" && taxTreatment != "non_gst_supply" && taxTreatment != "out_of_scope") {
                    taxSpinner.isEnabled = true
                } else {
                    taxLayout.visibility = View.GONE
                    itcEligibilityLayout.visibility = View.GONE
                    exemptionCodeLayout.visibility = View.GONE
                }
            } else {
                taxLayout.visibility = View.GONE
            }
        } else if (cntryVersion == Version.us) {
            taxLayout.visibility = (View.GONE)
        } else if (cntryVersion == Version.australia) {
            // The Australian exemption code box suggests the codes of all caller-supplied
            // exemptions, in list order.
            if (taxExemptions != null && taxExemptions!!.size > 0) {
                val taxCodes = arrayOfNulls<String>(taxExemptions!!.size)
                var i = 0
                val it = taxExemptions!!.iterator()
                while (it.hasNext()) {
                    taxCodes[i] = it.next().tax_exemption_code
                    i++
                }
                val exemptionAdapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    taxCodes
                )
                exemptionCodeView.setAdapter(exemptionAdapter)
            }
        } else if (cntryVersion == Version.eu || cntryVersion == Version.uk) {
            (findViewById<View>(R.id.tax_label) as TextView).text = getString(R.string.vat)
            // For EU or UK overseas goods, the tax selection is cleared and the spinner disabled.
            // Every other case leaves it editable.
            if (taxTreatment != null && productType != null && taxTreatment == getString(R.string.overseas) && productType == "goods") {
                taxSpinner.setSelection(-1)
                taxSpinner.isEnabled = false
            } else {
                taxSpinner.isEnabled = true
            }
        } else if (cntryVersion == Version.canada) {
            if (isTaxRegistered) {
                taxLayout.visibility = View.VISIBLE
            } else {
                taxLayout.visibility = View.GONE
            }
        } else if (cntryVersion == Version.germany) {
            if (isTaxRegistered) {
                taxLayout.visibility = View.VISIBLE
                expenseTypeLayout.visibility = View.VISIBLE
            } else {
                taxLayout.visibility = View.GONE
            }
        } else if (cntryVersion == Version.kenya || cntryVersion == Version.southafrica) {
            if (isTaxRegistered) {
                // For Kenya and South Africa, a treatment other than vat_registered pins the first
                // entry and locks the spinner. For vat_registered, the loop counts entries until
                // the label equals defaultTax; for example, with ["Select", "Exempt", "Standard"]
                // and "Standard", it selects 2.
                if (taxTreatment != null && !taxTreatment!!.isEmpty() && taxTreatment != "vat_registered") {
                    taxSpinner.setSelection(0)
                    taxSpinner.isEnabled = false
                } else if (taxTreatment != null && !defaultTax!!.isEmpty() && taxTreatment == "vat_registered") {
                    var i = 0
                    val it = taxNames.iterator()
                    while (it.hasNext()) {
                        val taxName = it.next()
                        if (taxName == defaultTax) {
                            break
                        }
                        i++
                    }
                    taxSpinner.setSelection(i)
                } else {
                    taxSpinner.setSelection(0)
                }
                (findViewById<View>(R.id.tax_label) as TextView).text =
                    getString(R.string.vat)
                expenseTypeLayout.visibility = View.GONE
                exemptionCodeLayout.visibility = View.GONE
            } else {
                taxLayout.visibility = View.GONE
            }
        }

        // This second South African pass runs after the shared Kenya/South Africa branch and
        // overrides its visibility and enablement. It re-enables the spinner, then locks it again
        // only for vat_not_registered; overseas gets the first entry but stays editable.
        if (cntryVersion == Version.southafrica) {
            if (isTaxRegistered) {
                taxLayout.visibility = View.VISIBLE
                expenseTypeLayout.visibility = View.VISIBLE
                capitalAssetLayout.visibility = View.VISIBLE
                taxSpinner.isEnabled = true
                if (taxTreatment == "vat_not_registered") {
                    taxSpinner.setSelection(0)
                    taxSpinner.isEnabled = false
                } else if (taxTreatment == "overseas") {
                    taxSpinner.setSelection(0)
                }
            } else {
                taxLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Both query placeholders are bound in order. When editing, deleted taxes are included so that
     * an existing line's tax can still be matched by name. loadInBackground is called directly, so
     * the query runs on the calling thread.
     */
    fun loadTaxOptions() {
        var selection = "companyID=? AND is_deleted!=?"
        var selectionArgs = arrayOf(DensityUtils.getCompanyId(), "1")
        if (isEdit) {
            selection = "companyID=?"
            selectionArgs = arrayOf(DensityUtils.getCompanyId())
        }
        val cursor: Cursor = CursorLoader(
            (applicationContext)!!, (RetailContract.Tax2.contentUri), (null), selection, (selectionArgs),
            null
        ).loadInBackground()!!
        // Rebuilt from scratch on every call, which is why setupTaxSpinner and fillFromLineItem
        // can each call this method without duplicating entries.
        taxes = ArrayList()
        while (cursor.moveToNext()) {
            taxes.add(Tax(cursor))
        }
        cursor.close()

        // The leading placeholders depend on the country: Non-taxable for Australia, Exempt for
        // Kenya and Germany, "select a VAT" plus an optional Exempt for South Africa, and None
        // elsewhere.
        var taxNamesArray: Array<String?>
        var selectionPos = 2
        if (cntryVersion == Version.australia) {
            taxNamesArray = arrayOfNulls(taxes.size + 1)
            taxNamesArray[0] = resources.getString(R.string.non_taxable)
        } else if (cntryVersion == Version.kenya || cntryVersion == Version.germany) {
            taxNamesArray = arrayOfNulls(taxes.size + 1)
            taxNamesArray[0] = resources.getString(R.string.exempt)
        } else if (cntryVersion == Version.southafrica) {
            // For South Africa, a null treatment or vat_registered without reverse charge gives
            // taxes + 2 entries with Exempt at index 1. Everything else gives taxes + 1. Example:
            // 3 taxes under vat_registered without reverse charge gives 5 labels.
            taxNamesArray = if (taxTreatment != null) {
                when (taxTreatment) {
                    "vat_registered" -> {
                        if (isReverseChargeEnabled) {
                            arrayOfNulls(taxes.size + 1)
                        } else arrayOfNulls(taxes.size + 2)
                    }

                    else -> arrayOfNulls(taxes.size + 1)
                }
            } else arrayOfNulls(taxes.size + 2)
            taxNamesArray[0] = resources.getString(R.string.zb_select_a_vat)
            if (taxTreatment == null || (taxTreatment == "vat_registered" && !isReverseChargeEnabled)) {
                taxNamesArray[1] = resources.getString(R.string.exempt)
            }
        } else {
            taxNamesArray = arrayOfNulls(taxes.size + 1)
            taxNamesArray[0] = resources.getString(R.string.zohoinvoice_android_item_none)
        }
        // Only the South African lists that carry an extra "exempt" entry start the taxes at index 2
        if (cntryVersion != Version.southafrica || taxTreatment != null && (taxTreatment != "vat_registered" || isReverseChargeEnabled)) {
            selectionPos = 1
        }

        // India keeps intra taxes whose type is not "tax", plus inter and nil taxes, each labelled
        // with its rate. The array is resized to the kept count + 1 and filled from index 1.
        // Example: two kept taxes give ["Non-taxable", "A [5%]", "B [18%]"], with taxIDs ["idA",
        // "idB"].
        if (cntryVersion == Version.india && isTaxRegistered) {
            val taxNamesList = ArrayList<String>()
            taxIDs = ArrayList()
            val formatter = DecimalFormat()
            formatter.isDecimalSeparatorAlwaysShown = false
            for (tax in taxes) {
                if (!TextUtils.isEmpty(tax.tax_specification)) {
                    if ((tax.tax_specification == "intra" && tax.tax_type != "tax") || tax.tax_specification == "inter" || tax.tax_specification == "nil") {
                        val taxRate = formatter.format(tax.tax_percentage)
                        taxNamesList.add("${tax.tax_name} [$taxRate%]")
                        taxIDs.add(tax.tax_id.orEmpty())
                    }
                }
            }

            taxNamesArray = arrayOfNulls(taxNamesList.size + 1)
            taxNamesArray[0] = resources.getString(R.string.non_taxable)
            for (i in taxNamesList.indices) {
                taxNamesArray[selectionPos] = taxNamesList[i]
                selectionPos++
            }
        } else for (tax in taxes) {
            taxNamesArray[selectionPos] = tax.tax_name
            selectionPos++
        }
        // Copied into a mutable list, which the adapter displays and which indexOf and positional
        // lookups read elsewhere.
        taxNames = ArrayList(listOf(*taxNamesArray))
    }

    /**
     * Acts only while the spinner is enabled. The position parameter is the spinner index and
     * shadows the field of the same name.
     */
    val taxSpinnerListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (taxSpinner.isEnabled) {
                    val taxName = taxNames[position]
                    // Australia shows the exemption code row only for the Non-taxable entry. India
                    // shows it for Non-taxable and hides ITC eligibility there.
                    if (cntryVersion == Version.australia) {
                        if (taxName == getString(R.string.non_taxable)) {
                            exemptionCodeLayout.visibility = View.VISIBLE
                        } else exemptionCodeLayout.visibility = View.GONE
                    } else if (cntryVersion == Version.india) {
                        if (taxName == getString(R.string.non_taxable)) {
                            exemptionCodeLayout.visibility = View.VISIBLE
                            itcEligibilityLayout.visibility = View.GONE
                        } else {
                            exemptionCodeLayout.visibility = View.GONE
                            // For India, ITC eligibility appears only for intra-state
                            // organisations. If the destination of supply is set and differs from
                            // the org's state (e.g. "29" vs "33"), the spinner is forced to its
                            // third entry, which saves as "ineligible others", and locked.
                            if (!isInterState) {
                                itcEligibilityLayout.visibility = View.VISIBLE
                                if (destinationOfSupply.isNullOrEmpty() || destinationOfSupply == stateCode) {
                                    itcEligibleSpinner.isEnabled = true
                                } else {
                                    itcEligibleSpinner.setSelection(2)
                                    itcEligibleSpinner.isEnabled = false
                                }
                            } else {
                                itcEligibilityLayout.visibility = View.GONE
                                taxTypeLabel.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    /**
     * For India, the HSN/SAC row is shown and its label switched. For UK and EU, the tax type
     * label switches between Acquisition VAT and Reverse charge depending on the treatment.
     */
    val expenseTypeChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            val selectedTypeId = group.checkedRadioButtonId
            if (cntryVersion == Version.india) {
                expenseTypeLabel.visibility = View.GONE
                hsnSacLayout.visibility = View.VISIBLE
                if (selectedTypeId == R.id.goods) {
                    hsnSacCodeLabel.text = getString(R.string.hsn_code)
                    if (taxTreatment!! != "business_registered_composition" || taxTreatment == "non_gst_supply" || taxTreatment == "out_of_scope"
                    ) taxSpinner.isEnabled = true
                } else {
                    hsnSacCodeLabel.text = getString(R.string.sac_code)
                }
            } else if (cntryVersion == Version.uk || cntryVersion == Version.eu) {
                if (taxTreatment != null) {
                    if (selectedTypeId == R.id.goods) {
                        if (taxTreatment == getString(R.string.vat_registered) || taxTreatment == getString(
                                R.string.non_vat_registered
                            )
                        ) {
                            taxTypeLabel.text = getString(R.string.zohoinvoice_android_acquisition_vat)
                            taxSpinner.isEnabled = true
                            taxTypeLabel.visibility = View.VISIBLE
                        } else if (taxTreatment == getString(R.string.overseas)) {
                            taxSpinner.isEnabled = false
                            taxTypeLabel.visibility = View.GONE
                        } else {
                            taxSpinner.isEnabled = true
                            taxTypeLabel.visibility = View.GONE
                        }
                    } else {
                        if (taxTreatment == getString(R.string.unitedkingdom) || taxTreatment == getString(
                                R.string.home_country
                            )
                        ) taxTypeLabel.visibility = View.GONE
                        else {
                            // In this service branch, the goods test reads the productType field
                            // passed by the caller, not the checked radio button.
                            if (productType.equals("goods")) {
                                if (taxTreatment == getString(R.string.overseas)) {
                                    taxSpinner.isEnabled = false
                                } else {
                                    taxSpinner.isEnabled = true
                                    taxTypeLabel.text = getString(R.string.zohoinvoice_android_acquisition_vat)
                                    taxTypeLabel.visibility = View.VISIBLE
                                }
                            } else {
                                taxSpinner.isEnabled = true
                                taxTypeLabel.text = getString(R.string.zohoinvoice_android_reverse_charge)
                                taxTypeLabel.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

    /**
     * Request code 1 is the category picker started by onSpentClick. The chosen name and id go
     * into the line item, the field and the button label.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            lineItem!!.account_name = data!!.getStringExtra("name")
            accountId = data.getStringExtra("id")
            lineItem!!.account_id = accountId
            spentOnButton.text = data.getStringExtra("name")
            // && binds tighter than ||, so after the null and Kenya checks the test reads:
            // treatment is not uk, home_country or "", or the country is Germany. When it passes,
            // the expense type row is shown with Service pre-checked.
            if (taxTreatment != null && cntryVersion != Version.kenya && (taxTreatment != getString(
                    R.string.uk
                ) && taxTreatment != getString(R.string.home_country) && taxTreatment != "" || cntryVersion == Version.germany)
            ) {
                expenseTypeLayout.visibility = View.VISIBLE
                expenseTypeGroup.check(R.id.service)
                return
            }
            expenseTypeLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the shared list screen on the expense categories entity (6), sorted case-insensitively
     * by name, and clears any error shown on the button. The selection sent filters on company and
     * is_mileage = 0, using the two arguments supplied. The result returns through
     * onActivityResult with request code 1.
     */
    fun onSpentClick(view: View) {
        view.requestFocusFromTouch()
        (view as TextView).error = null
        val listIntent = Intent(this@AddExpenseItemizationLineItem, BaseListActivity::class.java)
        listIntent.putExtra("selection", "companyID=?")
        listIntent.putExtra("selection", "companyID=? AND is_mileage=?")
        listIntent.putExtra("selectionArgs", arrayOf(DensityUtils.getCompanyId(), "0"))
        listIntent.putExtra("entity", 6)
        listIntent.putExtra("orderby", "category_name COLLATE NOCASE;")
        listIntent.putExtra("title", R.string.zb_common_category)
        listIntent.putExtra(
            "emptytext",
            resources.getString(R.string.zohoinvoice_android_expense_category_empty)
        )
        listIntent.putExtra("taptext", R.string.zohoinvoice_android_empty_newcategory)
        listIntent.putExtra("fromdashboard", false)
        startActivityForResult(listIntent, 1)
    }
}
