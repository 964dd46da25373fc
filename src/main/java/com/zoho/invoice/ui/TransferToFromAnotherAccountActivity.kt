/*
 * Records, edits, deletes, uncategorizes or unmatches a fund transfer between the current bank
 * account and another account. onCreate reads the launch extras and an optional existing
 * BankTransaction, then either uses passed-in AutoPopulateAccounts or requests them with id 235;
 * both paths end in loadAccountsAndBranches, which fills the date, account, currency and branch
 * pickers and reveals the form. Changing the date or the picked account can send an exchange-rate
 * request (147), whose reply fills the rate row through showExchangeRate. Saving builds a new
 * BankTransaction from the fields and sends it as a PUT or POST, and every save, delete,
 * uncategorize or unmatch reply shows the server message and then closes the screen with
 * RESULT_OK. Shared fields (year/month/dayOfMonth, currencyCode/currencyId and the parallel id and
 * name lists) carry state between these steps.
 */
package com.zoho.invoice.ui

import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.zoho.books.clientapi.Banking.AutoPopulateAccounts
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.erp.retail.R
import com.zoho.invoice.model.organization.BranchTaxSettings
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.util.LocationIdHelper
import parsers.AutoPopulateParser

/**
 * Relies on the superclass for progressDialog and the notifySuccessResponse callback;
 * apiController is built with this activity as listener, so replies arrive there.
 */
class TransferToFromAnotherAccountActivity : com.zoho.invoice.ui.DefaultActivity() {
    /**
     * Only shown when the transaction is categorized, matched or uncategorized, and those flags
     * are only set from a passed transaction, so amount is set whenever it is formatted.
     */
    var amount: Double? = null
    /**
     * US-locale formatter rebuilt by updateAmountFormat; amounts are rendered into amountView
     * through it.
     */
    var amountFormat: java.text.DecimalFormat? = null
    var autoPopulateAccounts: AutoPopulateAccounts? = null
    var baseCurrencyCode: String? = null
    var baseCurrencyId: String? = null
    var currencyCode: String? = null
    /**
     * Parallel to currencyCodes: index i in both lists is the same currency, and save reads the id
     * at the currency spinner's selected position.
     */
    var currencyIds: java.util.ArrayList<String?> = java.util.ArrayList<String?>()
    var currencyId: String? = null
    var date: String? = null
    /**
     * month is zero-based as in Calendar and DatePickerDialog; save adds 1 when building the date
     * string.
     */
    var dayOfMonth: Int = 0
    var isCategorized: Boolean = false
    var isMatched: Boolean = false
    /**
     * True when money leaves the current account; on save it decides whether accountId is the
     * source or the destination, and when false the label and title switch to the "from" wording.
     */
    var isMoneyOut: Boolean = false
    var isUnCategorized: Boolean = false
    var month: Int = 0
    var newTransaction: BankTransaction? = null
    var transaction: BankTransaction? = null
    var transactionId: String? = null
    var year: Int = 0
    var dateDialog: android.app.DatePickerDialog? = null
    var accounts: java.util.ArrayList<com.zoho.invoice.model.common.Account>? = null
    /**
     * Parallel to accountNames and to the order of accounts; the account spinner's position
     * indexes all three.
     */
    var accountIds: java.util.ArrayList<String?> = java.util.ArrayList<String?>()
    var accountNames: java.util.ArrayList<String?> = java.util.ArrayList<String?>()
    var currencyCodes: java.util.ArrayList<String?> = java.util.ArrayList<String?>()
    var importedTransactionId: String? = null
    var launchIntent: android.content.Intent? = null
    var appBar: androidx.appcompat.app.ActionBar? = null

    /**
     * A date picked in the dialog passes showRate = true, so it refetches the exchange rate when
     * the currency differs from base.
     */
    val dateSetListener: android.app.DatePickerDialog.OnDateSetListener =
        android.app.DatePickerDialog.OnDateSetListener { _: android.widget.DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int -> setDate(year, monthOfYear, dayOfMonth, true) }
    
    var apiController: com.zoho.invoice.clientapi.core.ZIApiController? = null

    lateinit var branchLayout: android.widget.LinearLayout
    lateinit var branchSpinner: android.widget.Spinner
    /**
     * Its order matches the branch spinner entries, so the selected position maps back to a
     * location_id on save.
     */
    var branches: java.util.ArrayList<LocationDetails> = java.util.ArrayList<LocationDetails>()
    var branchTaxSettings: java.util.ArrayList<BranchTaxSettings> = java.util.ArrayList<BranchTaxSettings>()
    /**
     * Starts from the launch extra and is overridden by the transaction's account when a
     * transaction is passed.
     */
    var accountId: String? = null
    var currencySpinner: android.widget.Spinner? = null
    var accountSpinner: android.widget.Spinner? = null
    lateinit var loadingSpinner: android.widget.ProgressBar
    lateinit var rootView: android.view.View
    lateinit var dateView: android.widget.TextView
    lateinit var amountView: android.widget.TextView
    lateinit var referenceNumberField: android.widget.EditText
    lateinit var descriptionField: android.widget.EditText
    lateinit var exchangeRateLayout: android.widget.LinearLayout
    lateinit var baseCurrencyView: android.widget.TextView
    lateinit var foreignCurrencyView: android.widget.TextView
    lateinit var exchangeRateField: android.widget.EditText

    companion object {
        const val defaultValue: Int = 0
    }

    /**
     * Branches on the request id: 235 stores the fetched account data and fills the form,
     * 236/237/239/240/241 show the server message, and 147 fills the exchange rate.
     */
    override fun notifySuccessResponse(apiId: Int?, response: Any?) {
        super.notifySuccessResponse(apiId, response)

        try {
            // Any exception from dismissing the progress dialog is ignored so the reply is still
            // processed.
            progressDialog.dismiss()
        } catch (_: Exception) {
            //do nothing
        }

        // The cast assumes a ResponseHolder; any other type throws ClassCastException here.
        val resJson = (response as com.zoho.finance.model.response.ResponseHolder).jsonString
        var jsonObj: org.json.JSONObject? = null
        try {
            // On malformed JSON jsonObj stays null, and branch 235 then skips loading the form.
            jsonObj = org.json.JSONObject(resJson)
        } catch (e: org.json.JSONException) {
            e.message
        }
        when (apiId) {
            235 -> {
                val parser =
                    AutoPopulateParser()
                if (jsonObj != null) {
                    // The transaction carried in this reply replaces any transaction from the
                    // intent before the form is filled.
                    autoPopulateAccounts = parser.parse(jsonObj).autoPopulateAccounts
                    transaction = autoPopulateAccounts!!.transaction
                    loadAccountsAndBranches()
                }
            }

            // Each of these replies shows the server's message in an OK dialog; dismissing it runs
            // dismissListener, which sets RESULT_OK and finishes.
            236, 237, 239, 240, 241 -> try {
                val dialog = com.zoho.invoice.util.DialogHelper.createOkDialog(this, jsonObj!!.getString("message"))
                dialog.setOnDismissListener(dismissListener)
                try {
                    // BadTokenException is thrown when the activity's window is no longer valid;
                    // it is swallowed so the callback does not crash.
                    dialog.show()
                } catch (e: android.view.WindowManager.BadTokenException) {
                    //do nothing
                }
            } catch (e: org.json.JSONException) {
                e.message
            }

            147 -> {
                // Only the first rate of the returned list is used; an empty list leaves the rate
                // field as it was.
                val firstRate = apiController!!.getResultObjfromJson(resJson, com.zoho.invoice.model.common.ExchangeRateArrayList::class.java).exchangeRates!!.firstOrNull()
                if (firstRate != null) {
                    val exchangeRate = firstRate.rate.toString()
                    showExchangeRate(exchangeRate)
                }
            }
        }
    }

    /**
     * Order matters: the theme is set before super.onCreate and setContentView so the layout
     * inflates with it, and all views are looked up before loadAccountsAndBranches or a reply can
     * touch them.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        val sharedPrefs = getSharedPreferences("UserPrefs", android.content.Context.MODE_PRIVATE)

        val themeKey = "app_theme"

        val themeValue = sharedPrefs.getString(themeKey, "grey_theme")

        // Any stored value other than bankbiz_theme, including a missing preference, falls back to
        // the grey theme.
        val themeResId = when (themeValue) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
            else -> R.style.Grey_Theme_Without_Action_Bar
        }

        setTheme(themeResId)

        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setContentView(R.layout.transfer_from_to_another_account)

        setSupportActionBar(findViewById(R.id.toolbar))

        launchIntent = intent

        transaction = launchIntent!!.getSerializableExtra("bank_transaction") as BankTransaction?
        autoPopulateAccounts = launchIntent!!.getSerializableExtra("autoPopulateAccounts") as AutoPopulateAccounts?
        accountId = launchIntent!!.getStringExtra("account_id")
        currencyId = launchIntent!!.getStringExtra("currencyID")
        currencyCode = launchIntent!!.getStringExtra("currencyCode")
        isMoneyOut = launchIntent!!.getBooleanExtra("isMoneyOut", false)

        // A passed transaction overrides the extras; isMoneyOut is the inverse of isDebit, so a
        // debit transaction opens with the "from another account" wording.
        if (transaction != null) {
            accountId = transaction!!.accountID
            currencyId = transaction!!.currencyID
            transactionId = transaction!!.transactionID
            importedTransactionId = transaction!!.importedTransactionID
            isMoneyOut = !transaction!!.isDebit
            amount = transaction!!.amount
            date = transaction!!.date
            isCategorized = transaction!!.isCategorized
            isMatched = transaction!!.isMatched
            isUnCategorized = transaction!!.isUnCategorized
        }
        appBar = supportActionBar
        // Relies on the toolbar installed by setSupportActionBar above.
        appBar!!.setDisplayHomeAsUpEnabled(true)
        // Uses the transaction's precision when one exists, else the app's price precision; it
        // must run before the amount is formatted just below.
        updateAmountFormat()
        loadingSpinner = findViewById(R.id.loading_spinner)
        rootView = findViewById(R.id.root)
        dateView = findViewById(R.id.date)
        amountView = findViewById(R.id.amount)
        referenceNumberField = findViewById(R.id.reference_number)
        descriptionField = findViewById(R.id.description)
        accountSpinner = findViewById(R.id.account_spinner)
        currencySpinner = findViewById(R.id.currency_spinner)
        exchangeRateField = findViewById(R.id.exchange_rate)
        branchLayout = findViewById(R.id.multi_branch_gstn_layout)
        branchSpinner = findViewById(R.id.multi_branch_gstn_spinner)
        exchangeRateLayout =
            findViewById(R.id.exchangerate_layout)

        // Money-in transfers relabel the account field and title with the "from" strings;
        // money-out keeps the layout's own text.
        if (!isMoneyOut) {
            (findViewById<View>(R.id.to_account_label) as android.widget.TextView).text = resources.getString(R.string.zb_refund_fromAccount)
            appBar!!.title = resources.getString(R.string.zb_banking_transfer_fundsfrom)
        }

        // For a transaction already categorized, matched or uncategorized, the amount is shown and
        // cannot be edited.
        if (isCategorized || isMatched || isUnCategorized) {
            amountView.text = amountFormat!!.format(amount)
            amountView.isEnabled = false
        }

        baseCurrencyCode = com.zoho.invoice.util.PreferenceUtil.getBaseCurrencyCode(this)
        baseCurrencyId = com.zoho.invoice.util.PreferenceUtil.getBaseCurrencyId(this)

        // A missing currency extra means base currency, so the later currency checks treat the
        // transfer as same-currency.
        if (TextUtils.isEmpty(currencyCode)) currencyCode = baseCurrencyCode

        apiController = com.zoho.invoice.clientapi.core.ZIApiController(applicationContext, this)

        // Without pre-fetched accounts, request 235 fetches them and the form is filled only when
        // its reply arrives; the form stays hidden until then.
        if (autoPopulateAccounts == null) {
            var payloadStr = "&formatneeded=true"
            payloadStr += "&account_id=$accountId"
            payloadStr += "&transaction_type=transfer_fund"
            // transaction_id is always sent; for a new transfer the payload simply ends with
            // "&transaction_id=".
            payloadStr += "&transaction_id="
            if (!TextUtils.isEmpty(transactionId)) payloadStr += transactionId

            apiController!!.sendGETRequest(
                235,
                accountId,
                payloadStr,
                "",
                com.android.volley.Request.Priority.HIGH,
                "",
                hashMapOf<String, Any>(),
                "",
                0
            )
        } else {
            loadAccountsAndBranches()
        }
    }

    /**
     * Items appear only once the form is visible; loadAccountsAndBranches calls
     * invalidateOptionsMenu after revealing it so this runs again. Item ids 0 to 3 are matched in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean {
        if (rootView.visibility == View.VISIBLE) {
            menu!!.add(0, 0, 0, resources.getString(R.string.zohoinvoice_android_common_save))
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The item that opens the delete dialog exists only for a saved transaction.
            if (!TextUtils.isEmpty(transactionId)) {
                menu.add(0, 1, 0, resources.getString(R.string.zohoinvoice_android_common_items_msg))
                    .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_NEVER)
            }
            // Uncategorize and unmatch are exclusive here; categorized wins when both flags are
            // set.
            if (isCategorized) {
                menu.add(0, 2, 0, resources.getString(R.string.zb_banking_uncategorize))
                    .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_NEVER)
            } else if (isMatched) {
                menu.add(0, 3, 0, resources.getString(R.string.zb_banking_unmatch))
                    .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            0 -> {
                // Validation order is amount first, then the exchange rate only when its row is
                // visible; the first failure sets a field error and nothing is sent.
                if (!com.zoho.invoice.util.StringUtils.isValidNumber(amountView.text.toString(), true)) {
                    amountView.requestFocus()
                    amountView.error = getString(R.string.zohoinvoice_android_expense_errormsg_amount)
                } else if (exchangeRateLayout.visibility == View.VISIBLE && !com.zoho.invoice.util.StringUtils.isValidNumber(exchangeRateField.text.toString(), true)) {
                    exchangeRateField.requestFocus()
                    exchangeRateField.error = getString(R.string.zohoinvoice_android_expense_errormsg_exrate)
                } else {
                    newTransaction = BankTransaction()
                    newTransaction!!.amount = amountView.text.toString().toDouble()
                    // Pads month and day to at least two digits with US symbols, e.g. month index
                    // 0 and day 9 become "01" and "09" in the year-month-day string.
                    val df = java.text.DecimalFormat("#00.###", java.text.DecimalFormatSymbols(java.util.Locale.US))
                    df.isDecimalSeparatorAlwaysShown = false
                    newTransaction!!.date = year.toString() + "-" + df.format((month + 1).toLong()) + "-" + df.format(dayOfMonth.toLong())

                    // accountIds mirrors the account spinner, so this needs the accounts list
                    // loaded and an item selected.
                    val toAccountId = accountIds[accountSpinner!!.selectedItemPosition]
                    // Money out: the current account is the source and the picked account the
                    // destination; money in swaps the two.
                    newTransaction!!.accountID = if (isMoneyOut) accountId else toAccountId
                    newTransaction!!.toAccountID = if (!isMoneyOut) accountId else toAccountId
                    newTransaction!!.currencyID = currencyIds[currencySpinner!!.selectedItemPosition]
                    newTransaction!!.referenceNumber = referenceNumberField.text.toString()
                    newTransaction!!.description = descriptionField.text.toString()
                    newTransaction!!.transactionType = "transfer_fund"
                    newTransaction!!.transactionID = transactionId

                    // from_location_id is set only with multi-branch on and a branch selected; -1
                    // is the spinner's no-selection position.
                    if (com.zoho.invoice.util.PreferenceUtil.isMultiBranchEnabled(this) && branchSpinner.selectedItemPosition != -1)
                        newTransaction!!.from_location_id = branches[branchSpinner.selectedItemPosition].location_id

                    // A hidden rate row means the transfer is in base currency, so an empty rate
                    // is sent.
                    if (exchangeRateLayout.visibility == View.VISIBLE)
                        newTransaction!!.exchangeRate = exchangeRateField.text.toString()
                    else
                        newTransaction!!.exchangeRate = ""

                    // An uncategorized imported entry is categorized with id 239 keyed by
                    // transactionId and a "/categorize" suffix; every other save uses id 236 keyed
                    // by accountId.
                    val categorizeStr: String
                    val categorize: Int
                    val entityId: String?
                    if (isUnCategorized) {
                        categorizeStr = "/categorize"
                        categorize = 239
                        entityId = transactionId
                    } else {
                        categorizeStr = ""
                        categorize = 236
                        entityId = accountId
                    }

                    var url: String
                    // url is transactionId plus the suffix, e.g. "123/categorize" when
                    // categorizing, "123" when editing, and "" for a new transfer.
                    url = if (!TextUtils.isEmpty(transactionId)) transactionId!! else ""
                    url += categorizeStr

                    val header: HashMap<String, Any> = hashMapOf<String, Any>()
                    try {
                        // The transaction travels as a JSON string under the "json" key; if
                        // building it throws, the request goes out without that key.
                        header.put("json", newTransaction!!.constructJSONString())
                    } catch (e: org.json.JSONException) {
                        //do nothing
                    }

                    progressDialog.show()
                    // Editing an existing transfer uses PUT; a new transfer or a categorize call
                    // uses POST.
                    if (!TextUtils.isEmpty(transactionId) && categorize != 239) {
                        apiController!!.sendPUTRequest(
                            categorize,
                            entityId,
                            "",
                            "",
                            com.android.volley.Request.Priority.HIGH,
                            url,
                            header,
                            "",
                            0
                        )
                    } else {
                        apiController!!.sendPOSTRequest(
                            categorize,
                            entityId,
                            "",
                            "",
                            com.android.volley.Request.Priority.HIGH,
                            url,
                            header,
                            "",
                            0
                        )
                    }
                }
            }

            // Each of these actions asks for confirmation first; the matching listener below sends
            // the request.
            1 -> com.zoho.invoice.util.DialogHelper.createDeleteDialog(this, R.string.zohoinvoice_android_common_delete, deleteListener).show()
            2 -> com.zoho.invoice.util.DialogHelper.createMessageDialog(
                this,
                R.string.zb_banking_uncategorize_confirmmsg,
                R.string.zb_banking_uncategorize,
                R.string.zohoinvoice_android_common_cancel,
                uncategorizeListener
            ).show()

            3 -> com.zoho.invoice.util.DialogHelper.createMessageDialog(
                this,
                R.string.zb_banking_unmatch_confirmmsg,
                R.string.zb_banking_unmatch,
                R.string.zohoinvoice_android_common_cancel,
                unmatchListener
            ).show()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * DELETE keyed by transactionId with id 237; its reply reaches notifySuccessResponse, which
     * shows the message and closes the screen.
     */
    val deleteListener: android.content.DialogInterface.OnClickListener =
        android.content.DialogInterface.OnClickListener { _, _ ->
            progressDialog.show()
            apiController!!.sendDELETERequest(
                237,
                "",
                "",
                "",
                com.android.volley.Request.Priority.HIGH,
                transactionId,
                hashMapOf<String, Any>(),
                "",
                0
            )
        }

    /**
     * Acts on importedTransactionId rather than transactionId and passes accountId as a query
     * parameter; the id 240 reply closes the screen like the others.
     */
    val uncategorizeListener: android.content.DialogInterface.OnClickListener =
        android.content.DialogInterface.OnClickListener { _, _ ->
            progressDialog.show()
            apiController!!.sendPOSTRequest(
                240,
                "",
                "&account_id=$accountId",
                "",
                com.android.volley.Request.Priority.HIGH,
                "$importedTransactionId/uncategorize",
                hashMapOf<String, Any>(),
                "",
                0
            )
        }

    /**
     * Same shape as uncategorize but with the "/unmatch" suffix and id 241.
     */
    val unmatchListener: android.content.DialogInterface.OnClickListener? =
        android.content.DialogInterface.OnClickListener { _, _ ->
            progressDialog.show()
            apiController!!.sendPOSTRequest(
                241,
                "",
                "&account_id=$accountId",
                "",
                com.android.volley.Request.Priority.HIGH,
                "$importedTransactionId/unmatch",
                hashMapOf<String, Any>(),
                "",
                0
            )
        }

    /**
     * Shared by every message reply, so any completed change reports RESULT_OK to the launching
     * screen and finishes.
     */
    val dismissListener: android.content.DialogInterface.OnDismissListener? =
        android.content.DialogInterface.OnDismissListener {
            setResult(RESULT_OK)
            finish()
        }

    /**
     * Opens the picker on the current year, zero-based month and day fields, which setDate keeps
     * up to date.
     */
    fun onSelectDateClick(v: android.view.View?) {
        dateDialog = android.app.DatePickerDialog(
            this,
            dateSetListener,
            year,
            month,
            dayOfMonth
        )
        dateDialog!!.setButton(android.content.DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.zohoinvoice_android_common_ok), dateDialog)
        dateDialog!!.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.zohoinvoice_android_common_cancel), dateDialog)
        dateDialog!!.show()
    }

    /**
     * Fills the form from autoPopulateAccounts and then, independently, the branch row; if
     * autoPopulateAccounts is null only the branch part runs and the form stays hidden.
     */
    fun loadAccountsAndBranches() {
        if (autoPopulateAccounts != null) {
            // Date priority is the transaction's date field, then the server's todayDate, then the
            // device clock; strings split on "-" as year, month, day, e.g. a "-03-05" ending gives
            // month index 2 and day 5.
            if (!TextUtils.isEmpty(date)) {
                val dateStr = date!!.split("-")
                dayOfMonth = dateStr[2].toInt()
                month = dateStr[1].toInt() - 1
                year = dateStr[0].toInt()
            } else if (TextUtils.isEmpty(autoPopulateAccounts!!.todayDate)) {
                val calendar = java.util.Calendar.getInstance()
                dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH)
                month = calendar.get(java.util.Calendar.MONTH)
                year = calendar.get(java.util.Calendar.YEAR)
            } else {
                val dateStr = autoPopulateAccounts!!.todayDate.split("-")
                dayOfMonth = dateStr[2].toInt()
                month = dateStr[1].toInt() - 1
                year = dateStr[0].toInt()
            }
            // showRate is false so filling the form does not send a rate request.
            setDate(year, month, dayOfMonth, false)

            // toAccountList is preferred, and transferFundAccountList is used only when it is
            // null.
            accounts = autoPopulateAccounts!!.toAccountList
            if (accounts == null) {
                accounts = autoPopulateAccounts!!.transferFundAccountList
            }
            if (accounts != null) {
                accountIds = java.util.ArrayList()
                accountNames = java.util.ArrayList()
                var defaultPos = 0
                var index = 0
                for (account in accounts!!) {
                    accountIds.add(account.account_id)
                    accountNames.add(account.account_name)
                    // The last account flagged is_default wins; with none flagged, the first
                    // account is preselected.
                    if (account.is_default)
                        defaultPos = index
                    index++
                }

                val accountAdapter = android.widget.ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, accountNames)
                accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                accountSpinner!!.adapter = accountAdapter
                val position: Int
                // For an existing transaction the counterparty is found by name: toAccountName
                // when money goes out, accountName otherwise; a name not in the list gives -1,
                // which is clamped to 0 below.
                if (transaction != null) {
                    position = if (isMoneyOut)
                        accountAdapter.getPosition(transaction!!.toAccountName)
                    else
                        accountAdapter.getPosition(transaction!!.accountName)
                } else {
                    position = defaultPos
                }

                // The second argument turns off the selection animation.
                accountSpinner!!.setSelection(Math.max(position, 0), false)

                // A non-base currency from the intent or transaction stays fixed: account picks no
                // longer change it, and a rate is fetched only for a new transfer because an
                // existing one shows its stored rate below.
                if (baseCurrencyCode != currencyCode) {
                    accountSpinner!!.onItemSelectedListener = null
                    if (transaction == null)
                        loadExchangeRate()
                } else {
                    // Base-currency case: the preselected account's currency becomes the transfer
                    // currency, and the listener follows later picks the same way.
                    currencyCode = accounts!![Math.max(position, 0)].currency_code
                    currencyId = accounts!![Math.max(position, 0)].currency_id
                    if (currencyCode.equals(baseCurrencyCode)) {
                        exchangeRateLayout.visibility = View.GONE
                    }
                    accountSpinner!!.onItemSelectedListener = itemSelectedListener
                }
            }

            // Built after currencyCode is settled above, so the spinner holds base plus the
            // foreign currency if there is one.
            populateCurrencySpinner()
            // Recomputed because the 235 reply may have replaced transaction, which changes the
            // precision used.
            updateAmountFormat()

            if (transaction != null) {

                // The transaction's own date overrides the default chosen at the top of this
                // method.
                val dateStr = transaction!!.date.split("-")
                dayOfMonth = dateStr[2].toInt()
                month = dateStr[1].toInt() - 1
                year = dateStr[0].toInt()
                setDate(year, month, dayOfMonth, false)

                amountView.text = amountFormat!!.format(transaction!!.amount)
                referenceNumberField.setText(transaction!!.referenceNumber)
                descriptionField.setText(transaction!!.description)
                if (currencyCode.equals(baseCurrencyCode)) {
                    exchangeRateLayout.visibility = View.GONE
                } else {
                    // Shows the stored rate instead of fetching a new one.
                    showExchangeRate(transaction!!.exchangeRate)
                }
            }
            // Reveals the form and rebuilds the menu so Save and the other items appear.
            loadingSpinner.visibility = View.GONE
            rootView.visibility = View.VISIBLE
            invalidateOptionsMenu()
        }

        // Branches are read from the local database for the current company id; with multi-branch
        // off the row is hidden and no location is sent on save.
        if (com.zoho.invoice.util.PreferenceUtil.isMultiBranchEnabled(this)) {
            val db = database.DatabaseAccessor(this)
            val locationId = if (transaction != null && com.zoho.invoice.util.StringUtils.isNotEmpty(transaction!!.location_id)) transaction!!.location_id else null
            branches = db.getObjectArrayFromDB(
                "branches",
                "companyID=?",
                arrayOf(com.zoho.finance.util.DensityUtils.getCompanyId()),
                null,
                "",
                locationId,
                null
            ) as java.util.ArrayList<LocationDetails>
            // Calling loadInBackground directly runs the query on the current thread; each row
            // becomes a BranchTaxSettings and the cursor is closed after the loop.
            val multibranchCursor = androidx.loader.content.CursorLoader(
                applicationContext,
                com.zoho.invoice.provider.RetailContract.MultiBranchTaxSettings.contentUri,
                null,
                "companyID=?",
                arrayOf(com.zoho.finance.util.DensityUtils.getCompanyId()),
                null
            ).loadInBackground()
            branchTaxSettings = java.util.ArrayList<BranchTaxSettings>()
            if (multibranchCursor != null) {
                while (multibranchCursor.moveToNext()) {
                    branchTaxSettings.add(BranchTaxSettings(multibranchCursor))
                }
                multibranchCursor.close()
            }

            branchLayout.visibility = View.VISIBLE

            // The flag is computed once and cached for later screens
            (branchLayout.findViewById<View>(R.id.multi_branch_gstn_label) as android.widget.TextView).text = if (LocationIdHelper.isLocationEnabled()) getString(R.string.zohoinvoice_location) else getString(R.string.zohoinvoice_bank_branch)

            // Names follow branch order so spinner positions index branches; the last user-default
            // location is the fallback selection.
            val branchNames = arrayOfNulls<String>(branches.size)
            var defaultPos = 0
            for (i in branches.indices) {
                if (branches[i].is_user_default_location) defaultPos = i
                branchNames[i] = branches[i].location_name
            }

            val branchAdapter = android.widget.ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, branchNames)
            branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            branchSpinner.adapter = branchAdapter

            // The transaction's location_id takes priority over its from_location_id; a matching
            // branch overrides the default position, and no match keeps it.
            val pos: String? = if (transaction != null && !TextUtils.isEmpty(transaction!!.location_id)) {
                transaction!!.location_id
            } else if (transaction != null && !TextUtils.isEmpty(transaction!!.from_location_id)) {
                transaction!!.from_location_id
            } else{
                null
            }
            if (!TextUtils.isEmpty(pos) && !branches.isEmpty()) {
                for (i in branches.indices) {
                    if (pos == branches[i].location_id) defaultPos = i
                }
            }
            // With no branches the adapter is empty and position 0 is requested.
            branchSpinner.setSelection(defaultPos)
        } else {
            branchLayout.visibility = View.GONE
        }
    }

    /**
     * Attached only in the base-currency case; each pick adopts that account's currency, hides the
     * rate row for base currency or fetches a rate otherwise, and rebuilds the currency spinner.
     */
    val itemSelectedListener: android.widget.AdapterView.OnItemSelectedListener? = object : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
            currencyCode = accounts!![position].currency_code
            currencyId = accounts!![position].currency_id
            if (baseCurrencyCode == currencyCode)
                exchangeRateLayout.visibility = View.GONE
            else
                loadExchangeRate()
            populateCurrencySpinner()
        }

        override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
            //do nothing
        }

    }

    /**
     * Requests rates for currencyId on the date shown, converted from the user's date format to
     * the standard form; the reply comes back as id 147.
     */
    fun loadExchangeRate() {
        val dateStr = dateView.text.toString()
        val locale = com.zoho.invoice.util.PreferenceUtil.applyAppLocale(this)
        val payloadStr = "&from_date=" + com.zoho.invoice.util.DateUtil.convertToStandardDate(dateStr, com.zoho.invoice.util.PreferenceUtil.getDateFormat(this)) + "&formatneeded=true"
        apiController!!.sendGETRequest(
            147,
            currencyId,
            payloadStr,
            "",
            com.android.volley.Request.Priority.HIGH,
            "",
            hashMapOf<String, Any>(),
            "",
            0
        )
        // The progress dialog is shown after the request is queued, and any exception from showing
        // it is ignored.
        try {
            progressDialog.show()
        } catch (_: Exception) {
            //do nothing
        }
    }


    /**
     * Stores the zero-based month as DatePicker does and formats the date with the saved format,
     * defaulting to MM/dd/yyyy.
     */
    fun setDate(year: Int, month: Int, day: Int, showRate: Boolean) {
        dayOfMonth = day
        this.month = month
        this.year = year
        val settings = getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)
        val dateFormat = settings.getString("date_format", "MM/dd/yyyy") as String
        dateView.text = com.zoho.invoice.util.InvoiceUtil.formatDate(this.year, this.month, dayOfMonth, dateFormat)
        // Must follow the dateView update because loadExchangeRate reads the date from that view.
        if (!baseCurrencyCode.equals(currencyCode) && showRate) {
            loadExchangeRate()
        }
    }

    /**
     * The currency labels are looked up on first use; the row then reads as "1 <foreign> = " then
     * the field then the base code.
     */
    fun showExchangeRate(rate: String?) {
        exchangeRateField.setText(rate)
        if (!this::baseCurrencyView.isInitialized) {
            baseCurrencyView = findViewById(R.id.base_currency)
            foreignCurrencyView = findViewById(R.id.foreign_currency)
        }
        baseCurrencyView.text = baseCurrencyCode
        foreignCurrencyView.text = "1 $currencyCode = "
        exchangeRateLayout.visibility = View.VISIBLE
    }

    /**
     * Precision 0, 2 or 3 sets a pattern without grouping, e.g. "#.##" prints 1234.567 as 1234.57;
     * any other value keeps the US number format, with comma grouping and up to three fraction
     * digits.
     */
    fun updateAmountFormat() {
        amountFormat = java.text.NumberFormat.getNumberInstance(java.util.Locale.US) as java.text.DecimalFormat
        var decimalPrecision = com.zoho.invoice.util.InvoiceUtil.getPricePrecision(this)
        if (transaction != null) {
            decimalPrecision = transaction!!.pricePrecision
        }
        when (decimalPrecision) {
            0 -> amountFormat?.applyPattern("#")
            2 -> amountFormat?.applyPattern("#.##")
            3 -> amountFormat?.applyPattern("#.###")
        }
    }

    /**
     * Base currency is always entry 0; a different currencyCode is appended and selected at index
     * 1, keeping currencyIds parallel for save.
     */
    fun populateCurrencySpinner() {
        currencyCodes = java.util.ArrayList<String?>()
        currencyIds = java.util.ArrayList<String?>()
        currencyCodes.add(baseCurrencyCode)
        currencyIds.add(baseCurrencyId)
        var index = 0
        if (currencyCode != baseCurrencyCode) {
            currencyCodes.add(currencyCode)
            currencyIds.add(currencyId)
            index = currencyCodes.indexOf(currencyCode)
        }

        val currencyAdapter = android.widget.ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, currencyCodes)
        currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        currencySpinner!!.adapter = currencyAdapter
        currencySpinner!!.setSelection(if (index >= 0) index else 0)
    }
}
