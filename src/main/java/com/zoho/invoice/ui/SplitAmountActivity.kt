/*
 * Edits a single split of a bank transaction: its amount, its account and its payment mode.
 * onCreate reads the launching extras and restores the line item after recreation.
 * populateSpinners then fills both spinners from autoPopulateAccounts and preselects entries. Save
 * validates the amount, writes the chosen values into the line item, and returns it on the
 * launching intent with result code 20 when adding or 30 when editing.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import com.zoho.books.clientapi.Banking.AutoPopulateAccounts
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.erp.retail.R
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.isValidAmount
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class SplitAmountActivity : DefaultActivity() {

    /**
     * 20 when adding an amount and 30 when editing one; the value is fixed in onCreate and sent
     * with setResult.
     */
    private var resultCode = 0
    private var lineItem: LineItem? = null
    private var splitAmountLayout: View? = null
    private var isMoneyOut = false
    private var isAddAmount = false
    private var paymentModes: ArrayList<PaymentMode>? = null
    private var fromAccounts: ArrayList<Account>? = null
    private var amountView: TextView? = null
    /**
     * The id and name lists are filled in the same loop, so a spinner position indexes both the
     * name and its matching id.
     */
    private var accountIds: ArrayList<String> = ArrayList()
    private var paymentModeIds: ArrayList<String> = ArrayList()
    private var accountNames: ArrayList<String> = ArrayList()
    private var paymentModeNames: ArrayList<String> = ArrayList()
    private var accountSpinner: Spinner? = null
    private var paymentModeSpinner: Spinner? = null
    private lateinit var amountFormat: DecimalFormat
    /**
     * Holds the launching intent and is reused as the result intent, so the result carries every
     * original extra plus the updated "item".
     */
    private lateinit var intent: Intent
    private lateinit var actionBar: ActionBar
    private var bankTransaction: BankTransaction? = null
    private var autoPopulateAccounts: AutoPopulateAccounts? = null
    /**
     * Hides the keyboard and closes the screen without setting any result.
     */
    @JvmField val closeListener: DialogInterface.OnClickListener = HideKeyboardAndFinishListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        if (sharedPreferences.getString("app_theme", "grey_theme") == "bankbiz_theme") {
            setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
        } else {
            setTheme(R.style.Grey_Theme_Without_Action_Bar)
        }
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.split_amount_banking)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Requires the layout's toolbar to have been installed by the line above, or this throws.
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        amountFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        var precision = InvoiceUtil.getPricePrecision(this)
        bankTransaction?.let {
            precision = it.pricePrecision
        }
        // Precision 0, 2 and 3 get patterns; any other value keeps the default pattern. With 2,
        // for example, 3.456 formats as "3.46".
        when (precision) {
            0 -> amountFormat.applyPattern("#")
            2 -> amountFormat.applyPattern("#.##")
            3 -> amountFormat.applyPattern("#.###")
        }

        intent = getIntent()
        isMoneyOut = intent.getBooleanExtra("isMoneyOut", false)
        bankTransaction =
            intent.getSerializableExtra("bank_transaction") as BankTransaction?
        autoPopulateAccounts =
            intent.getSerializableExtra("autoPopulateAccounts") as AutoPopulateAccounts?
        isAddAmount = intent.getBooleanExtra("isAddAmount", false)
        lineItem = intent.getSerializableExtra("item") as LineItem?

        accountSpinner = findViewById(R.id.acc_spin)
        paymentModeSpinner = findViewById(R.id.payment_mode_spinner)
        splitAmountLayout = findViewById(R.id.split_amount_layout)
        amountView = findViewById(R.id.amount)
        val modeLabel = findViewById<TextView>(R.id.mode_label)
        if (isMoneyOut) {
            modeLabel.text = resources.getString(R.string.zb_banking_paidvia)
        }

        // A saved item replaces the one from the intent, so edits made before recreation are kept.
        if (savedInstanceState != null) {
            lineItem = savedInstanceState.getSerializable("item") as LineItem?
        }
        // Falls back to a new LineItem(true), so the later non-null assertions on lineItem hold.
        if (lineItem == null) {
            lineItem = LineItem(true)
        }
        if (!isAddAmount) {
            actionBar.title = resources.getString(R.string.banking_edit_amount)
        }

        // Both branches fill the spinners; only the result code differs.
        if (isAddAmount) {
            resultCode = 20
            populateSpinners()
        } else {
            resultCode = 30
            populateSpinners()
        }
        onBackPressedDispatcher.addCallback(this, SplitAmountBackCallback(this))
    }


    /**
     * autoPopulateAccounts and its paymentModes must be non-null, or this throws. The account list
     * falls back to deposit accounts when there are no from-accounts.
     */
    fun populateSpinners() {
        fromAccounts = autoPopulateAccounts!!.fromAccountList
        if (fromAccounts == null) {
            fromAccounts = autoPopulateAccounts!!.depositAccountList
        }
        fromAccounts?.let { accounts ->
            var defaultAccountIndex = 0

            accountIds = ArrayList<String>()
            accountNames = ArrayList<String>()
            for ((index, account) in accounts.withIndex()) {
                accountIds.add(account.account_id)
                accountNames.add(account.account_name)
                // If several accounts are flagged as default, the last one wins; if none is, index
                // 0 is used.
                if (account.is_default) {
                    defaultAccountIndex = index
                }
            }

            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, accountNames)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            accountSpinner?.let {
                it.adapter = adapter
                if (!isAddAmount && lineItem != null) {
                    val fromAccName = lineItem!!.fromAccName
                    // In edit mode the saved name is looked up in the adapter. A name that is not
                    // found gives -1, and the default index is selected instead.
                    val pos = adapter.getPosition(fromAccName)
                    it.setSelection(if (pos >= 0) pos else defaultAccountIndex)
                } else {
                    it.setSelection(defaultAccountIndex)
                }
            }
        }
        paymentModes = autoPopulateAccounts!!.paymentModes
        var defaultPaymentModeIndex = 0
        paymentModeNames = ArrayList<String>()
        paymentModeIds = ArrayList<String>()
        for ((index, modes) in paymentModes!!.withIndex()) {
            paymentModeNames.add(modes.name)
            paymentModeIds.add(modes.paymentModeID)
            if(modes.isDefault) defaultPaymentModeIndex = index
        }
        val paymentModeAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paymentModeNames)
        paymentModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        paymentModeSpinner?.let {
            it.adapter = paymentModeAdapter
            if(!isAddAmount && lineItem != null){
                val selectedText = lineItem!!.paymentMode
                val selectedIndex = paymentModeAdapter.getPosition(selectedText)
                it.setSelection(if (selectedIndex >= 0) selectedIndex else defaultPaymentModeIndex)
            }else {
                val finalIndex = if (defaultPaymentModeIndex >= 0) defaultPaymentModeIndex else 0
                it.setSelection(finalIndex)
            }
        }

        // Only in edit mode is the amount prefilled, using Double's toString, so 100 shows as
        // "100.0".
        if (!isAddAmount && lineItem?.splitAmount != null) {
            val item = lineItem
            val amount = item?.splitAmount.toString()
            amountView?.text = amount
        }
    }

    private inner class HideKeyboardAndFinishListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            val flag = 0
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(splitAmountLayout!!.windowToken, flag)
            finish()
        }
    }

    /**
     * The Save item, id 0, appears only while the split layout is visible; that id is matched in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        if (splitAmountLayout!!.visibility == View.VISIBLE) {
            menu.add(0, 0, 0, resources.getString(R.string.zohoinvoice_android_common_save))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Home finishes without calling setResult.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) finish()
        else if (id == 0) {
            val flag = 0
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(splitAmountLayout!!.windowToken, flag)
            val amountExpense = amountView!!.text.toString()
            // An invalid amount puts an error on the field and keeps the screen open.
            if (!InvoiceUtil.isValidAmount(amountExpense, true)) {
                amountView!!.requestFocus()
                amountView!!.error = getString(R.string.zohoinvoice_android_expense_errormsg_amount)
            } else {
                // The spinner positions index the parallel name and id lists built in
                // populateSpinners.
                lineItem?.fromAccName = accountNames[accountSpinner!!.selectedItemPosition]
                lineItem?.fromAccID = accountIds[accountSpinner!!.selectedItemPosition]
                lineItem?.paymentMode = paymentModeNames[paymentModeSpinner!!.selectedItemPosition]
                lineItem!!.splitAmount = amountView!!.text.toString().toDouble()
                intent.putExtra("item", lineItem)
                intent.putExtra("autoPopulateAccounts", autoPopulateAccounts)
                setResult(resultCode, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the line item is saved. Spinner choices are written into it only on Save, so the
     * restored item holds the values it had before this session's changes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("item", lineItem)
    }

}
