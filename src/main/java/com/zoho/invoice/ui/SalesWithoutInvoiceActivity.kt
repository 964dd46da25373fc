/*
 * Builds the form in code, fills it from a bank statement line when one is passed, and keeps the
 * chosen date as yyyy-MM-dd text in date. Saving checks the amount, builds a new BankTransaction
 * and sends it through ZIApiController with the progress dialog shown. The base class's response
 * callbacks close the dialog, and only a success for request 236 or 239 ends the screen with
 * RESULT_OK. The up button asks before leaving, and the leave button finishes.
 */
package com.zoho.invoice.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.android.volley.Request
import com.zoho.books.clientapi.Banking.AutoPopulateAccounts
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.erp.retail.R
import com.zoho.invoice.clientapi.core.ZIApiController
import java.util.Calendar
import java.util.Locale

/**
 * Records money coming into (or, with "isMoneyOut", going out of) a bank account without an
 * invoice: a sale without invoice, or any other deposit ("isOtherDeposit"). Opened for a bank
 * statement line ("bank_transaction") it categorizes that line; otherwise it adds a new
 * transaction to the account ("account_id"). Saved like the transfer screen: a POST (236) to the
 * account, or (239) to "<transaction>/categorize".
 */
class SalesWithoutInvoiceActivity : DefaultActivity() {

    var transaction: BankTransaction? = null
    var autoPopulateAccounts: AutoPopulateAccounts? = null
    var accountId: String? = null
    var currencyId: String? = null
    var isOtherDeposit: Boolean = false
    var isMoneyOut: Boolean = false
    /**
     * Set only through showDate, so it always matches what dateView shows; it becomes the new
     * transaction's date.
     */
    var date: String? = null
    var apiController: ZIApiController? = null

    private lateinit var amountField: EditText
    private lateinit var dateView: TextView
    private lateinit var referenceNumberField: EditText
    private lateinit var descriptionField: EditText

    /** The exit confirmation's "leave" button. */
    @JvmField val exitConfirmListener = DialogInterface.OnClickListener { _, _ -> finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transaction = intent.getSerializableExtra("bank_transaction") as BankTransaction?
        autoPopulateAccounts = intent.getSerializableExtra("autoPopulateAccounts") as AutoPopulateAccounts?
        accountId = intent.getStringExtra("account_id") ?: transaction?.accountID
        currencyId = intent.getStringExtra("currencyID") ?: transaction?.currencyID
        isOtherDeposit = intent.getBooleanExtra("isOtherDeposit", false)
        isMoneyOut = intent.getBooleanExtra("isMoneyOut", false)
        apiController = ZIApiController(applicationContext, this)
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, SalesWithoutInvoiceBackCallback(this))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(if (isOtherDeposit) R.string.zb_other_deposit else R.string.zb_sales_without_invoice)

        val padding = resources.getDimensionPixelSize(R.dimen.zf_size_15dp)
        amountField = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = getString(R.string.amount)
        }
        dateView = TextView(this).apply { setPadding(0, padding, 0, padding); setOnClickListener { pickDate() } }
        referenceNumberField = EditText(this).apply { hint = getString(R.string.zb_reference_hint) }
        descriptionField = EditText(this).apply { hint = getString(R.string.zb_description) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(amountField)
            addView(dateView)
            addView(referenceNumberField)
            addView(descriptionField)
        })

        // A bank statement line fills the form with its own values.
        transaction?.let {
            amountField.setText(it.amount.toString())
            referenceNumberField.setText(it.referenceNumber)
            descriptionField.setText(it.description)
        }
        val calendar = Calendar.getInstance()
        val lineDate = transaction?.date
        // A non-empty line date is shown as it comes; otherwise today's date is formatted through
        // setDate.
        if (!lineDate.isNullOrEmpty()) showDate(lineDate) else setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    private fun pickDate() {
        val calendar = Calendar.getInstance()
        // The picker always opens at today's date, not at the date on screen, and its choice goes
        // through setDate.
        DatePickerDialog(this, { _, year, month, day -> setDate(year, month, day) },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** Keeps the date as the API's yyyy-MM-dd. */
    fun setDate(year: Int, month: Int, day: Int) {
        // Calendar months start at 0, hence month + 1: month 0 with day 5 ends in "-01-05".
        // Locale.US keeps the digits ASCII whatever the device locale is.
        showDate(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
    }

    private fun showDate(value: String) {
        date = value
        dateView.text = value
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, 0, 0, R.string.zohoinvoice_android_common_save)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> showExitConfirmationDialog(exitConfirmListener)
            // Item 0 is the Save entry added in onCreateOptionsMenu. Either way, the super result
            // is returned.
            0 -> save()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        val amount = amountField.text.toString().toDoubleOrNull()
        // Empty or non-numeric text gives null and is refused like zero or a negative: "0" shows
        // the error and stops, while "12.5" goes on to build the transaction.
        if (amount == null || amount <= 0) {
            amountField.error = getString(R.string.zb_enter_valid_amount)
            return
        }
        val newTransaction = BankTransaction()
        newTransaction.transactionType = getString(
            if (isOtherDeposit) R.string.constant_transaction_type_deposit else R.string.constant_transaction_type_sales_without_invoices
        )
        newTransaction.amount = amount
        newTransaction.date = date
        newTransaction.referenceNumber = referenceNumberField.text.toString()
        newTransaction.description = descriptionField.text.toString()
        newTransaction.currencyID = currencyId
        // Money in lands in the bank account; money out leaves it.
        if (isMoneyOut) newTransaction.accountID = accountId else newTransaction.toAccountID = accountId

        val transactionId = transaction?.transactionID
        // Categorizing needs both an uncategorized line and its id. A line that is already
        // categorized, or has no id, is saved as a new transaction on the account instead.
        val categorizing = transaction?.isUnCategorized == true && !TextUtils.isEmpty(transactionId)
        val apiId = if (categorizing) 239 else 236
        // For 239, the id sent is the line's and the path adds "/categorize"; for 236, the id is
        // the account's and the path stays empty.
        val url = if (categorizing) "$transactionId/categorize" else ""
        // The whole transaction travels as one JSON string under the "json" key.
        val header = hashMapOf<String, Any>("json" to newTransaction.constructJSONString())
        progressDialog.show()
        apiController?.sendPOSTRequest(apiId, if (categorizing) transactionId else accountId, "", "",
            Request.Priority.HIGH, url, header, "", 0)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        super.notifySuccessResponse(requestCode, response)
        try {
            progressDialog.dismiss()
        } catch (_: Exception) {
        }
        // Only these two requests end the screen, and a caller that opened it for result gets
        // RESULT_OK.
        if (requestCode == 236 || requestCode == 239) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
