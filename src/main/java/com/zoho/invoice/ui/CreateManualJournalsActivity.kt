/*
 * Runs the screen that creates, edits or clones a manual journal. It loads the journal and
 * settings from ZInvoiceService results in onReceiveResult, fills the form in loadJournal, and
 * sends the finished journal through ZIApiController in saveJournal. Line items are edited in
 * AddCreditDebitActivity and come back through onActivityResult. After that, the line-item rows,
 * totals and tax rows are rebuilt from journalDetails.line_items, and each row is tied to its list
 * position by a view id of position plus one. Attachments live in an AttachmentsFragment shown in
 * an overlay, and downloads and previews come back through the API listener callbacks.
 * journalDetails is the shared state and is assumed set by nearly every method.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.loader.content.CursorLoader
import app.retail.batch.ViewClickListener as NumberModeClickListener
import checkout.ui.CheckoutActionListener
import checkout.ui.CheckoutClickListener2
import com.android.volley.Request
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.books.clientapi.manual_journals.ManualJournalsSettings
import com.zoho.books.sdk.settings.DialogClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AttachmentUtils
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.PermissionHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.contact.create.contact.CheckedChangeListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.SpinnerDismissListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher12
import app.listeners.ClickDispatcher2
import analytics.ModuleNavigator
import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the attachment fragment's listener, the API controller's response listener and the
 * number dialog's callback, so all three report back into the same journalDetails.
 */
class CreateManualJournalsActivity : BaseActivity(), AttachmentListener, ApiResponseListener, TransactionNumberDialog.NumberCallback {

    /**
     * Pattern read from ServicePrefs in onCreate, defaulting to MM/dd/yyyy. It is used only to
     * display the date; saveJournal always writes year-month-day.
     */
    var dateFormatPattern: String? = null
    /**
     * Date parts of the journal. The month is zero-based like Calendar, so saveJournal and the
     * exchange-rate request add one before sending. They start at DEFAULT_VALUE, and onCreate sets
     * them to today.
     */
    @JvmField var dayOfMonth = DEFAULT_VALUE
    @JvmField var yearOfDate = DEFAULT_VALUE
    @JvmField var monthOfYear = DEFAULT_VALUE
    /**
     * The journal being edited, filled from the intent, saved state or a service result. Most
     * methods read it with !!, so they assume it is already set.
     */
    @JvmField var journalDetails : Details? = null
    /**
     * Last settings bundle from the service. loadJournal reads its fiscal year details, and the
     * India numbering uses its prefix and next number.
     */
    @JvmField var settings : ManualJournalsSettings? = null
    /** The reporting method button last accepted (ManualJournalsReportingMethodListener); -1 until one is. */
    @JvmField var lastSelectedIndex = -1
    /**
     * Built once in onCreate with the result receiver attached. Each request only changes the
     * entity extras before startService, so earlier extras such as entity_id stay on the intent.
     */
    lateinit var serviceIntent: Intent
    var datePickerDialog: DatePickerDialog? = null
    private var actionBar: ActionBar? = null
    /**
     * Prefix and number pair for auto numbering. The manual pair below is kept separately so that
     * save can show the pair for whichever mode is chosen.
     */
    var autoPrefix:String? = ""
    var autoSuffix:String? = ""
    var manualPrefix:String? = ""
    var manualSuffix:String? = ""
    // Numbering settings the transaction number dialog is opened with: the loaded auto pair,
    // the current numbering mode, and the manual pair (offered when switching to manual).
    val isAutoNumberingEnabled: Boolean get() = autoNumbering
    val transactionPrefix: String? get() = autoPrefix
    val nextTransactionNumber: String? get() = autoSuffix
    val isEdit: Boolean get() = !isAddMode
    val transactionSeriesId: String? get() = manualPrefix
    val transactionSeriesName: String? get() = manualSuffix
    /**
     * Taken from the id or entity_id extra. A non-empty value means edit mode, unless the screen
     * is cloning.
     */
    var journalId: String? = null
    var sourceName:String? = null

    lateinit var apiController: ZIApiController
    /**
     * US-locale number format whose pattern follows the org price precision set in onCreate. Row
     * amounts and totals pass through it before display.
     */
    lateinit var amountFormat: DecimalFormat
    /**
     * Formats and parses the fixed two-decimal text of totals and tax rows. addTaxRow parses its
     * own earlier output back into numbers.
     */
    val twoDecimalFormat = DecimalFormat("0.00")
    /**
     * While this is false in edit mode, the refresh methods rebuild each item's debit or credit
     * price from rate_formatted. onAddItemClick sets it to true, so prices the user entered are
     * not replaced afterwards.
     */
    var isNewLineItemMode = false
    lateinit var loadingSpinner:ProgressBar
    lateinit var journalDateView:TextView
    lateinit var referenceNumberField:EditText
    lateinit var notesField:EditText
    lateinit var currencySpinner: Spinner
    lateinit var creditDebitLayout:LinearLayout
    lateinit var subtotalCreditView:TextView
    lateinit var subtotalDebitView:TextView
    lateinit var totalCreditView:TextView
    lateinit var totalDebitView:TextView
    private lateinit var resources:Resources
    lateinit var taxViewLayout:LinearLayout
    lateinit var journalFormLayout:LinearLayout
    lateinit var exchangeRateLayout:LinearLayout
    lateinit var emptyHintView:TextView
    lateinit var summaryView:TextView
    lateinit var exchangeRateField:EditText
    /**
     * Selected currency. loadJournal first sets it to the base currency and then to the journal's
     * own currency. It is sent with the journal and passed to the line-item screen.
     */
    @JvmField var currencyId:String? = null
    @JvmField var currencyCode:String? = null
    @JvmField var baseCurrencyCode:String? = null
    var isClone: Boolean = false
    /**
     * When false, saveJournal sends ignore_auto_number_generation=true so the typed journal number
     * is kept.
     */
    var autoNumbering = true
    var manual = false
    var cloneTransactionId: String? = null
    /**
     * True for new and cloned journals; false only when editing an existing journal id.
     */
    var isAddMode: Boolean = true
    val fallbackValue: String = ""
    lateinit var totalLabel:TextView
    /**
     * Mirrors the VAT switch. saveJournal stores its opposite in include_in_vat_return, and
     * loadJournal checks the switch when that flag is false.
     */
    var includeInVatReturn: Boolean = false
    lateinit var taxRowLayout:LinearLayout
    lateinit var vatReturnCheckboxLayout:LinearLayout
    lateinit var vatSwitch:SwitchCompat
    lateinit var journalNumberModeButton:ImageButton
    lateinit var journalNumberField:EditText
    lateinit var journalNumberLayout:LinearLayout
    var regionVersion: Version? = null
    @JvmField var currencies: ArrayList<Currency>? = null
    var currencyCodes: ArrayList<String>? = null
    lateinit var reportingMethodGroup: RadioGroup
    lateinit var cashOnlyRadio: RadioButton
    lateinit var accrualOnlyRadio: RadioButton
    lateinit var accrualAndCashRadio: RadioButton
    lateinit var reportingMethodHelpIcon: ImageView
    lateinit var journalDateLayout: LinearLayout
    lateinit var periodEndInfoIcon: ImageView
    lateinit var periodEndCheckbox: RobotoRegularCheckBox
    lateinit var fiscalYearLayout: LinearLayout
    lateinit var fiscalYearSpinner: Spinner
    /**
     * Result of InvoiceUtil.isTaxRegistered. Together with the UK version, it decides whether the
     * VAT switch is shown.
     */
    var isPeriodEndAllowed:Boolean = false
    var pendingPosition = -1
    override fun onEditModeChanged(isEditMode: Boolean) {
    }

    /**
     * Runs when the delete dialog opened from menu item 4 is confirmed. It sends the journal id to
     * the service under entity code 360 and shows progress until onReceiveResult answers.
     */
    val deleteConfirmListener = DialogInterface.OnClickListener { _, _ ->
        serviceIntent.putExtra("entity", 360)
        serviceIntent.putExtra("entity_id", journalDetails!!.journal_id)
        showAndCloseProgressDialogBox(true)
        startService(serviceIntent)
    }

    val dialogDismissListener: SpinnerDismissListener = SpinnerDismissListener(this, 1)
    val vatCheckedListener: com.zoho.apptics.ui.ManualJournalFlagListener = com.zoho.apptics.ui.ManualJournalFlagListener(this, 1)
    @JvmField val dialogClickListener: DialogInterface.OnClickListener = DialogClickListener(this, 2)

    /**
     * Inflates one row for the item and puts it at lineItemPosition in creditDebitLayout. The
     * row's id is position plus one, so position 0 becomes id 1; onAddItemClick and
     * onRemoveItemClick subtract one to find the item again. An existing view with that id is
     * removed first, so redrawing a position replaces its row rather than adding a second one.
     */
    fun addLineItemRow(lineItemPosition: Int, lineItemDetail: LineItem) {
        val isDebit = lineItemDetail.isDebit
        val lineItemView = layoutInflater.inflate(R.layout.edit_credit_debit, null) as LinearLayout
        val creditDebitTextView = lineItemView.findViewById<TextView>(R.id.credit_debit)
        val accountNameTextView = lineItemView.findViewById<TextView>(R.id.account_name)
        val totalAmountTextView = lineItemView.findViewById<TextView>(R.id.item_total_amount)
        if(isDebit) {
            creditDebitTextView.setText(R.string.zohoinvoice_android_manualjournals_debit)
            // The price string for the item's side must be set, or the !! throws. amountFormat
            // then drops unused decimals, so 12.30 shows as 12.3 at precision 2.
            totalAmountTextView.text = amountFormat.format(lineItemDetail.debitPrice!!.toBigDecimal())
        } else {
            creditDebitTextView.setText(R.string.zohoinvoice_android_manualjournals_credit)
            totalAmountTextView.text = amountFormat.format(lineItemDetail.creditPrice!!.toBigDecimal())
        }
        accountNameTextView.text = lineItemDetail.account_name
        lineItemView.setId(lineItemPosition + 1)
        try {
            if (creditDebitLayout.findViewById<View>(lineItemPosition + 1) != null) {
                creditDebitLayout.removeView(creditDebitLayout.findViewById<View>(lineItemPosition + 1))
            }
            creditDebitLayout.addView(lineItemView, lineItemPosition)
        } catch (exp: Exception) {
            Toast.makeText(applicationContext, R.string.zohoinvoice_android_manualjournals_journalentryerrormessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Draws or updates the summary row for one tax at taxPosition in taxViewLayout. With flag
     * false it starts from this item's share; with flag true it reads the amounts already shown in
     * the row tagged taxPosition and adds the share. A share is the price times the rate over 100.
     * For example, a 200 debit at 10 gives 20.00, and a further 50 debit at the same tax brings
     * the row to 25.00.
     */
    fun addTaxRow(lineItemDetail: LineItem, taxKey: String, taxValue: String, taxPosition: Int, flag: Boolean) {
        val currencyFormat = amountFormat

        val isDebit = lineItemDetail.isDebit
        // The inflated row is kept in the taxRowLayout field, so after the call that field points
        // at the last row drawn.
        taxRowLayout = layoutInflater.inflate(R.layout.journal_taxview,
                null) as LinearLayout
        val taxName = taxRowLayout.findViewById(R.id.tax_name) as TextView
        val taxDebit = taxRowLayout.findViewById(R.id.tax_debit) as TextView
        val taxCredit = taxRowLayout.findViewById(R.id.tax_credit) as TextView
        var debitTot = BigDecimal.ZERO
        var creditTot = BigDecimal.ZERO
        if (!flag) {
            if (isDebit) {
                debitTot = lineItemDetail.debitPrice!!.toBigDecimal().multiply(taxValue.toBigDecimal().divide(BigDecimal(100)))
            } else {
                creditTot = lineItemDetail.creditPrice!!.toBigDecimal().multiply(taxValue.toBigDecimal().divide(BigDecimal(100)))
            }
        } else {
            // The tax row already exists, so add this line item's share to its current amounts
            val taxDebitValue = taxViewLayout.findViewWithTag<View>(taxPosition).findViewById<TextView>(R.id.tax_debit)
            val taxDebitValueString = taxDebitValue.text.toString()
            // Parsing the displayed text back depends on that text having been written by
            // twoDecimalFormat in an earlier call.
            debitTot = BigDecimal(twoDecimalFormat.parse(taxDebitValueString)!!.toString())
            val taxCreditValue = taxViewLayout.findViewWithTag<View>(taxPosition).findViewById<TextView>(R.id.tax_credit)
            val taxCreditValueString = taxCreditValue.text.toString()
            creditTot = BigDecimal(twoDecimalFormat.parse(taxCreditValueString)!!.toString())

            if (isDebit) {
                debitTot = debitTot.add(lineItemDetail.debitPrice!!.toBigDecimal().multiply(taxValue.toBigDecimal().divide(BigDecimal(100))))
            } else {
                creditTot = creditTot.add(lineItemDetail.creditPrice!!.toBigDecimal().multiply(taxValue.toBigDecimal().divide(BigDecimal(100))))
            }
        }

        taxRowLayout.setId(taxPosition + 1)
        // The percentage is cut to an integer for the label, so a 12.5 rate shows as 12%.
        taxName.text = "$taxKey (${taxValue.toDouble().toInt()}%)"
        // Amounts pass through amountFormat for precision rounding and then through
        // twoDecimalFormat, so they always show two decimals.
        taxDebit.text = twoDecimalFormat.format(currencyFormat.format(debitTot).toDouble())
        taxCredit.text = twoDecimalFormat.format(currencyFormat.format(creditTot).toDouble())

        try{
            // Both the id (position plus one) and the tag (position) are set. The id lets a redraw
            // replace the row, and the tag is how the flag-true path finds it.
            if(taxViewLayout.findViewById<View>(taxPosition + 1) != null) {
                taxViewLayout.removeView(taxViewLayout.findViewById<View>(taxPosition + 1))
            }
            taxRowLayout.setTag(taxPosition)
            taxViewLayout.addView(taxRowLayout, taxPosition)
        } catch (e: Exception) {
            Toast.makeText(applicationContext, R.string.zohoinvoice_android_manualjournals_journalentryerrormessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Downloads the document at attachmentPosition when storage permission is held and the storage
     * state is 0; notifySuccessResponse later hands the file to the fragment. State 1 shows the
     * no-SD-card message, and any other state shows the generic storage error. Without permission
     * it only shows the permission dialog, so the user must tap again after granting it.
     */
    fun downloadAttachment() {
        if (PermissionHelper.hasStoragePermission(this)) {
            journalDetails!!.documents?.let {
                val attachmentData = it[attachmentPosition] ?: return@let
                val state = DensityUtils.getStorageState()
                if (state == 0) {
                    val id = journalDetails!!.journal_id ?: ""
                    val baseURL = AttachmentHelper.getDownloadRequestCode(attachmentAction)
                    var params = HashMap<String, Any>()
                    // Preview actions save to the Temporary Data folder; downloads go to the
                    // manual journals folder from AttachmentHelper.
                    if(attachmentAction == "preview" || attachmentAction == "preview_document")
                        params["folderName"] = "Temporary Data"
                    else
                        params["folderName"] = AttachmentHelper.getFolderName("manual_journals","",false,true,false)
                    apiController.downloadFile(baseURL, id, attachmentData.getFileType(), attachmentData.documentID,
                            attachmentData.documentName,
                            params, APIUtil.getEntityNameByCode(355), "")
                    return
                }
                Toast.makeText(this@CreateManualJournalsActivity, getString(if (state == 1) R.string.zohoinvoice_android_common_storage_nosd_error else R.string.zohoinvoice_android_common_storage_error), Toast.LENGTH_SHORT).show()
            }
            return
        } else {
            PermissionHelper.showPermissionDialogForActivity(0, this)
        }
    }

    /**
     * Replaces the entry at position with the given details instead of deleting it, so the list
     * keeps its size and later positions stay valid. A position at or past the end is skipped.
     */
    override fun onAttachmentRemoved(attachmentData: AttachmentDetails, position: Int) {
        if (journalDetails!!.documents!!.size > position){
            journalDetails!!.documents!!.removeAt(position)
            journalDetails!!.documents!!.add(position, attachmentData)
        }
    }

    /**
     * Bundle the AttachmentsFragment is created with: the journal's current documents, its id
     * (null for an unsaved journal), the module and the upload limits.
     */
    fun attachmentArguments() = Bundle().apply {
            putSerializable("Attachments", journalDetails!!.documents)
            putString("entity_id", journalDetails!!.journal_id)
            putString("api_root", "api/v3/")
            putString("module", APIUtil.getEntityNameByCode(355))
            putString("file_size", "10 MB")
    }

    var attachmentAction: String? = null
    /**
     * Stores the picked date and shows it. When the exchange-rate row is visible, it also asks the
     * service for the rate on the new date under entity code 147, for the currency at the
     * spinner's position. The month is made one-based and the parts padded before sending, and the
     * answer arrives in onReceiveResult as an exchangeRate bundle.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        this.dayOfMonth = dayOfMonth
        this.monthOfYear = monthOfYear
        this.yearOfDate = year
        val dateStringFormat = InvoiceUtil.formatDate(yearOfDate, monthOfYear, dayOfMonth, dateFormatPattern)
        journalDateView.text = dateStringFormat
        if(exchangeRateLayout.visibility == View.VISIBLE) {
            serviceIntent.putExtra("entity", 147)
            serviceIntent.putExtra("fromDate", DateUtil.padDateParts("$yearOfDate-${this.monthOfYear + 1}-${this.dayOfMonth}"))
            serviceIntent.putExtra("currencyID", currencies!![currencySpinner.selectedItemPosition].currency_id)
            showAndCloseProgressDialogBox(true)
            startService(serviceIntent)
        }
    }

    /**
     * Hides the soft keyboard only when a view has focus, because the window token comes from that
     * view.
     */
    fun hideKeyboard2() {

        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    /**
     * Starts UCrop from the picked file to the destination URI with the app's crop options. The
     * request code is passed through so that onActivityResult can hand the cropped output to the
     * fragment for codes 99, 100 and 101.
     */
    override fun onSourceUriPicked(path: String, sourceUri: Uri, requestCode: Int){
        val uCrop = UCrop.of(Uri.parse(path),sourceUri)
        uCrop.withOptions(InvoiceUtil.buildCropOptions(this)).start(this, requestCode)
    }

    /**
     * Opens a ready local file in the fragment tagged multiple_attachments: preview actions use
     * previewFile and all others openDownloadedFile. The cast has no null check, so the fragment
     * must already be attached.
     */
    fun sendAttachmentToFragment(filePath: String?, fileUri: String?) {
        if(attachmentAction == "preview" || attachmentAction == "preview_document")
            (supportFragmentManager.findFragmentByTag("multiple_attachments") as AttachmentsFragment).previewFile(fileUri, filePath)
        else
            (supportFragmentManager.findFragmentByTag("multiple_attachments") as AttachmentsFragment).openDownloadedFile(fileUri, filePath)
    }

    /**
     * Copies the form into journalDetails, checks it, and sends it with request code 358. The
     * checks run in order, and the first failure shows its message and returns before any request:
     * a fiscal year for a period-end journal, notes present, an exchange rate when its row is
     * visible, and at least one line item. The status must already be set by
     * onOptionsItemSelected.
     */
    fun saveJournal() {
        if(fiscalYearLayout.visibility == View.VISIBLE) {
            journalDetails!!.manualJournalType = "period_end_journal"
            // Position 0 is the select prompt, so only later positions name a fiscal year.
            if(fiscalYearSpinner.selectedItemPosition > 0){
                // Spinner position 1 is the fiscal year starting in 1970
                journalDetails!!.manualJournalFiscalYear = fiscalYearSpinner.selectedItemPosition + 1969
            } else {
                val alertDialog = AlertDialog.Builder(this).apply {
                    setMessage(R.string.zb_select_fiscal_year)
                    setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                }.show()
                return
            }
        }
        // Pads month and day to two digits using US digits, so month index 2 and day 5 become 03
        // and 05.
        val df = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
        df.isDecimalSeparatorAlwaysShown = false
        journalDetails!!.date = "$yearOfDate-${df.format(monthOfYear + 1)}-${df.format(dayOfMonth)}"
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(notesField.windowToken, 0)
        inputMethodManager.hideSoftInputFromWindow(referenceNumberField.windowToken, 0)
        // An empty reference field is sent as an empty string, which clears any earlier reference.
        if(!TextUtils.isEmpty(referenceNumberField.text)) journalDetails!!.reference_number = referenceNumberField.text.toString()
        else journalDetails!!.reference_number = ""

        if(!TextUtils.isEmpty(notesField.text)) journalDetails!!.notes = notesField.text.toString()
        else{
            notesField.requestFocusFromTouch()
            notesField.error = getString(R.string.zohoinvoice_android_manualjournals_notesalertdialog)
            return
        }

        // The radio choice maps to journal_type both, accrual or cash. Cash is also the fallback
        // when nothing is checked.
        if(reportingMethodGroup.checkedRadioButtonId == R.id.accrual_and_cash)
            journalDetails!!.journal_type = "both"
        else if(reportingMethodGroup.checkedRadioButtonId == R.id.accrual_only)
            journalDetails!!.journal_type = "accrual"
        else journalDetails!!.journal_type = "cash"
        journalDetails!!.currency_id = currencyId

        if(exchangeRateLayout.visibility == View.VISIBLE) {
            if(TextUtils.isEmpty(exchangeRateField.text.toString().trim())){
                AlertDialog.Builder(this).apply{
                    setMessage(R.string.zohoinvoice_android_expense_errormsg_exrate)
                    setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                }.show()
                return
            }
        }
        // The rate is copied only when it parses as a number; a non-numeric entry leaves the
        // earlier exchange_rate in place.
        if(exchangeRateLayout.visibility == View.VISIBLE && StringUtils.isValidNumber(exchangeRateField.text.toString(), false)) {
            journalDetails!!.exchange_rate = exchangeRateField.text.toString().toDouble()
        }
        // For UK orgs the switch value is stored inverted, matching how loadJournal sets the
        // switch from this flag.
        if(regionVersion == com.zoho.finance.util.Version.uk){
            journalDetails!!.include_in_vat_return = !includeInVatReturn
        }
        if(!journalDetails!!.isLineItemAdded()) {
            findViewById<TextView>(R.id.addnewline).requestFocusFromTouch()
            findViewById<TextView>(R.id.addnewline).error = getString(R.string.zohoinvoice_android_manualjournals_addjournalerror)
            return
        }
        // Progress is shown before the params are built; notifySuccessResponse or
        // notifyErrorResponse closes it.
        showAndCloseProgressDialogBox(true)
        val params = HashMap<String, Any?>()

        // If building the JSON fails, the exception is recorded to Apptics when that is enabled,
        // and the request is still sent without the json entry.
        try {
            params["json"] = journalDetails!!.constructJournalsJsonString(InvoiceUtil.getOrgVersion(this@CreateManualJournalsActivity))
            if (journalDetails != null && journalDetails!!.documents != null && journalDetails!!.documents!!.size != 0) {
                val documents = journalDetails!!.documents!!
                val docPathList = ArrayList<String?>()
                // Only documents that have a local file path are listed for upload with this
                // request.
                for (document in documents) {
                    if (!TextUtils.isEmpty(document.fileLocalPath)) {
                        docPathList.add(document.fileLocalPath)
                    }
                }
                params["docPath"] = docPathList
                params["keyToUploadDocument"] = "attachment"
            }
        } catch (e: JSONException) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
        params["source"] = sourceName
        var id = ""
        // A journal id marks the request as an edit against that id. New and cloned journals have
        // a null id and send an empty one.
        if (journalDetails != null && journalDetails!!.journal_id != null) {
            params["isEdit"] = true
            id = journalDetails!!.journal_id ?: ""
        }

        // The numbering choice goes in the query string: autoNumbering false becomes
        // ignore_auto_number_generation=true.
        val isManual = if (!autoNumbering) "&ignore_auto_number_generation=true" else "&ignore_auto_number_generation=false"
        apiController.sendRequest(358, id, "&formatneeded=true${isManual}", "", Request.Priority.HIGH, "", params, "journals", 0)

    }

    var attachmentPosition: Int = 0
    var attachmentsFragment: AttachmentsFragment? = null

    /**
     * Creates the AttachmentsFragment in the overlay container the first time. Otherwise it finds
     * the existing fragment by tag, for example after a configuration change, and refreshes it
     * with the journal's documents. Either way it then reapplies the overlay visibility and the
     * attachment count. An exception during first creation is caught, and the screen goes on
     * without the fragment's settings.
     */
    fun setupAttachmentsFragment(){
        if (supportFragmentManager.findFragmentByTag("multiple_attachments") == null) {
            try {
                    val bundle = attachmentArguments()
                    attachmentsFragment = AttachmentsFragment().also { fragment ->
                        fragment.arguments = bundle
                    }
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.attachment_fragment, attachmentsFragment!!, "multiple_attachments").commit()
                    // The listener and settings are applied after commit. commit is asynchronous,
                    // so they are set on the instance before it is attached.
                    attachmentsFragment!!.listener = this
                    attachmentsFragment!!.isEditable = true
                    val appThemePreference = "com.zoho.erp.retail" == "com.zoho.zsm"
                    val appTheme = getSharedPreferences("UserPrefs", 0).getString("app_theme", if(appThemePreference) "bankbiz_theme" else "grey_theme")
                    (attachmentsFragment as AttachmentsFragment).accentColor = if (appTheme == "bankbiz_theme") R.color.bankbiz_primary_color else if (appTheme == "grey_theme") R.color.accent_color else R.color.colorAccent
                    if (appThemePreference) {
                        (attachmentsFragment as AttachmentsFragment).refreshThemeColors()
                        (attachmentsFragment as AttachmentsFragment).refreshIcons()
                    }
                    attachmentsFragment!!.isDetailsView = false
                    attachmentsFragment!!.canViewDocuments = FeatureGates.canViewDocuments(this)
                attachmentsFragment!!.attachmentSetting = AttachmentHelper.getEntityAttachmentSetting(355, this)
                attachmentsFragment!!.isLoading = false
                attachmentsFragment!!.isLoading = false
                attachmentsFragment!!.folderName = AttachmentHelper.getFolderName(
                    "manual_journals",
                    "",
                    false,
                    true,
                    false
                )
            } catch (exp: Exception) {
                    BaseAppDelegate.isDebugBuild()
            }
        } else {
            // A reused fragment keeps its own state, so only the listener, documents and flags are
            // set again.
            attachmentsFragment = supportFragmentManager.findFragmentByTag("multiple_attachments") as AttachmentsFragment?
            attachmentsFragment!!.listener = this
            attachmentsFragment!!.updateAttachments(journalDetails!!.documents)
            attachmentsFragment!!.isLoading = false
            attachmentsFragment!!.isLoading = false
                attachmentsFragment!!.canViewDocuments = FeatureGates.canViewDocuments(this)
            attachmentsFragment!!.folderName = AttachmentHelper.getFolderName(
                "manual_journals",
                "",
                false,
                true,
                false
            )
        }
        if (attachmentOverlayShown)
            setAttachmentOverlayVisible(true)
        updateAttachmentCount()
    }

    var attachmentLayout: View? = null
    lateinit var periodEndLayout: LinearLayout
    lateinit var attachmentOverlay: View
    @JvmField var attachmentOverlayShown = false

    val periodEndInfoListener = ClickDispatcher(this, 11)
    val reportingMethodHelpListener = ClickDispatcher12(this, 7)
    val numberModeListener = NumberModeClickListener(this, 6)

    /**
     * Keeps the attachmentOverlayShown flag in step with the overlay so that
     * setupAttachmentsFragment can restore it.
     */
    fun setAttachmentOverlayVisible(visible: Boolean) {
        attachmentOverlay.visibility = if (visible) View.VISIBLE else View.GONE
        attachmentOverlayShown = visible
    }

    /**
     * Updates the attachment label and count. It does nothing before the layout is found or while
     * journalDetails or its documents are null. Three documents show the view label with count 3;
     * none shows the upload label and hides the count.
     */
    fun updateAttachmentCount() {
        if (attachmentLayout == null) return
        val docs = journalDetails?.documents ?: return
        val labelText = attachmentLayout!!.findViewById<TextView>(R.id.attachments)
        val countText = attachmentLayout!!.findViewById<TextView>(R.id.attachments_count)

        if (docs.size > 0) {
            labelText.text = getString(R.string.view_upload_attachments)
            countText.text = getString(R.string.zb_attachment_count, docs.size.toString())
            countText.visibility = View.VISIBLE
        } else {
            labelText.text = getString(R.string.zb_inv_uploadodocument)
            countText.visibility = View.GONE
        }
    }

    /**
     * Fills the form from journalDetails. It copies the number prefix and suffix into the auto
     * pair, and when editing into the manual pair as well. It builds the fiscal year list when
     * period-end journals are enabled. Then, only if manual journal preferences are stored
     * locally, it loads currencies, fills every field, row and total, and shows the form. Without
     * those preferences it asks the service under entity code 384 instead, and the form stays
     * hidden.
     */
    fun loadJournal() {
        if (TextUtils.isEmpty(journalId)) {
            actionBar!!.setTitle(R.string.zohoinvoice_android_manualjournals_addtitle)
        }
        autoPrefix = journalDetails!!.journal_number_prefix
        autoSuffix = journalDetails!!.journal_number_suffix
        if(!isAddMode) {
            manualPrefix = journalDetails!!.journal_number_prefix
            manualSuffix = journalDetails!!.journal_number_suffix
        }

        // The fiscal year spinner is built only when period-end journals are enabled and the
        // settings carry fiscal year details.
        if(getSharedPreferences("ServicePrefs", 0).getBoolean("is_period_end_journal_enabled", false)){
            periodEndLayout.visibility = View.VISIBLE
            settings?.let { settings ->
                settings.fiscalYearDetails?.let { fiscalYear ->
                    val month = Integer.parseInt(fiscalYear.fiscalYearStartDateFormatted)
                    val monthsList = ArrayList<String>()
                    val formatter: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                    var fiscalMonth = 1
                    when(fiscalYear.fiscalYearStartMonth){
                        "january" -> fiscalMonth = 1
                        "february" -> fiscalMonth = 2
                        "march" -> fiscalMonth = 3
                        "april" -> fiscalMonth = 4
                        "may" -> fiscalMonth = 5
                        "june" -> fiscalMonth = 6
                        "july" -> fiscalMonth = 7
                        "august" -> fiscalMonth = 8
                        "september" -> fiscalMonth = 9
                        "october" -> fiscalMonth = 10
                        "november" -> fiscalMonth = 11
                        "december" -> fiscalMonth = 12
                    }
                    // One entry per fiscal year from 1970 up to ten years after the current year
                    val toYear = Calendar.getInstance()[Calendar.YEAR] + 10
                    var fromYear = 1970
                    // Each pass sets the start in fromYear, then sets the end one year later minus
                    // one day while incrementing fromYear. So a range starting on day 1 of the
                    // fourth month ends on the last day of the third month of the next year.
                    while(fromYear < toYear){
                        val fromDate = Calendar.getInstance()
                        fromDate[fromYear, fiscalMonth - 1] = month
                        val toDate = Calendar.getInstance()
                        toDate[++fromYear, fiscalMonth - 1] = month
                        toDate.add(Calendar.DATE, -1)
                        monthsList.add("${formatter.format(fromDate.time)} - ${formatter.format(toDate.time)}")
                    }
                    // The prompt goes at index 0, so list index i is the fiscal year starting in
                    // 1969 plus i. saveJournal and the restore below use the same offset.
                    val fiscalYearList = ArrayList<String>()
                    fiscalYearList.add(getString(R.string.zb_select_fiscal_year))
                    fiscalYearList.addAll(monthsList)
                    val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, fiscalYearList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    fiscalYearSpinner.adapter = adapter
                    fiscalYearSpinner.setSelection(0)
                }
            }
            // The period-end checkbox can only be changed on new or cloned journals.
            periodEndCheckbox.isEnabled = isAddMode
        }

        // Currencies come from the local provider for the current company. The base currency's
        // position becomes the default selection, and it stays 0 if no code matches.
        if(InvoiceUtil.hasModuleRecords(applicationContext, "manual_journal_prefs")) {
            val moduleCursor = CursorLoader(applicationContext, RetailContract.Currency2.contentUri,
                    null, "companyID=?" , arrayOf(DensityUtils.getCompanyId()), null).loadInBackground()
            currencies = ArrayList<Currency>()
            while (moduleCursor!!.moveToNext()) {
                currencies!!.add(Currency(moduleCursor))
            }
            moduleCursor.close()
            val currName = arrayOfNulls<String>(currencies!!.size)
            var currencyPosition = 0
            var i = 0
            currencyCodes = ArrayList<String>()
            for (currency in currencies!!) {
                currName[i] = currency.currency_name_formatted
                currencyCodes!!.add(currency.currency_code)
                if (currency.currency_code == baseCurrencyCode) currencyPosition = i
                i++
            }
            var precision = currencies!![currencyPosition].price_precision
            val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, currName)
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            currencySpinner.adapter = arrayAdapter
            currencySpinner.setSelection(currencyPosition)
            // The total label shows the default currency's symbol.
            totalLabel.text = "Total (${currencies!![currencyPosition].currency_symbol})"
            currencyId = currencies!![currencyPosition].currency_id
            currencyCode = currencies!![currencyPosition].currency_code
            currencySpinner.onItemSelectedListener = ManualJournalsCurrencySelectListener(this)

            if(journalDetails!!.isPeriodEndJournal()){
                periodEndCheckbox.isChecked = true
                if(journalDetails!!.manualJournalFiscalYear > 0)
                    // Inverse of saveJournal's offset: fiscal year 1971 selects position 2.
                    fiscalYearSpinner.setSelection(journalDetails!!.manualJournalFiscalYear - 1969)
            }

            // The journal date arrives as year-month-day, and the month part is made zero-based,
            // so 03 becomes index 2.
            if(!TextUtils.isEmpty(journalDetails!!.date)) {
                val date = journalDetails!!.date!!.split("-")
                dayOfMonth = Integer.parseInt(date[2])
                monthOfYear = Integer.parseInt(date[1]) - 1
                yearOfDate = Integer.parseInt(date[0])
                val dateStringFormat = InvoiceUtil.formatDate(yearOfDate, monthOfYear, dayOfMonth, dateFormatPattern)
                journalDateView.text = dateStringFormat
            }

            if(journalDetails!!.reference_number != null) referenceNumberField.setText(journalDetails!!.reference_number)
            if(!TextUtils.isEmpty(journalDetails!!.notes)) notesField.setText(journalDetails!!.notes)
            // Any journal_type other than cash or accrual, including null, checks accrual and
            // cash.
            when (journalDetails!!.journal_type) {
                "cash" -> cashOnlyRadio.isChecked = true
                "accrual" -> accrualOnlyRadio.isChecked = true
                else -> accrualAndCashRadio.isChecked = true
            }

            // Only existing UK journals set the switch; a new journal keeps the switch's default.
            if(regionVersion == com.zoho.finance.util.Version.uk && !isAddMode){
                if(journalDetails!!.include_in_vat_return){
                    vatSwitch.isChecked = false
                    includeInVatReturn = false
                }
                else{
                    vatSwitch.isChecked = true
                    includeInVatReturn = true
                }
            }

            // The exchange rate is shown only when the journal has a currency that differs from
            // the base currency.
            if(journalDetails!!.currency_code != null && baseCurrencyCode != journalDetails!!.currency_code){
                exchangeRateLayout.visibility = View.VISIBLE
                exchangeRateField.setText(journalDetails!!.exchange_rate.toString())
            }
            else{
                exchangeRateLayout.visibility = View.GONE
            }

            if(journalDetails!!.currency_code != null){
                val currencyIndex = currencyCodes!!.indexOf(journalDetails!!.currency_code)
                currencySpinner.setSelection(currencyIndex)
                currencyId = currencies!![currencyIndex].currency_id
            }
        // Rows are drawn before totals and taxes; refreshLineItemRows also puts the add button
        // after the last row.
        refreshLineItemRows()
        updateTotals()
        refreshTaxRows()
        loadingSpinner.visibility = View.GONE
        journalFormLayout.visibility = View.VISIBLE
        // The menu is rebuilt because onCreateOptionsMenu adds items only while the form is
        // visible.
        invalidateOptionsMenu()
        }
        else{
            serviceIntent.putExtra("entity", 384)
            startService(serviceIntent)
        }
        // Documents are made non-null here so that the attachment callbacks can use them with !!.
        if(journalDetails != null && journalDetails!!.documents == null) {
            journalDetails!!.documents = ArrayList()
        }
        setupAttachmentsFragment()
        setAttachmentOverlayVisible(false)
    }

    /**
     * Redraws every line-item row from position 0, so view ids again equal position plus one, then
     * appends the add-entry button after them. In edit mode, before the user changes lines, each
     * item's debit or credit price is first rebuilt from rate_formatted. Any debitOrCredit value
     * other than debit counts as credit.
     */
    fun refreshLineItemRows(){
        creditDebitLayout.removeAllViews()
        var lineItemPosition = 0
        if (journalDetails!!.line_items != null) {
            for (lineItem in journalDetails!!.line_items) {
                if (!isAddMode && !isNewLineItemMode) {
                    if ("debit".equals(lineItem.debitOrCredit)) {
                        lineItem.isDebit = true
                        lineItem.debitPrice = lineItem.rate_formatted
                    } else {
                        lineItem.isDebit = false
                        lineItem.creditPrice = lineItem.rate_formatted
                    }
                }
                addLineItemRow(lineItemPosition, lineItem)
                lineItemPosition++
            }
        }
        val addNewLineButton = layoutInflater.inflate(R.layout.add_journal_entry_button, null) as LinearLayout
        creditDebitLayout.addView(addNewLineButton, lineItemPosition)
    }

    val taxList = ArrayList<Tax>()
    var taxes = ArrayList<Tax>()

    /**
     * Rebuilds the tax summary. For each line item with a tax_id, it collects the item's taxes: a
     * group is expanded through the TaxGroupDetails rows, and a single tax is made from the item's
     * own name and rate. Each tax is then added to a row. Rows are keyed by tax name in first-seen
     * order, so two items with the same tax share one row and the second call adds to it. In edit
     * mode, before the user changes lines, every item also gets the company's full tax list from
     * the provider.
     */
    fun refreshTaxRows() {

        var isExist: Boolean
        var taxPosition: Int
        var taxPercentage: String
        var taxName: String
        taxViewLayout.removeAllViews()

        val tempTaxList = ArrayList<String?>()

        if (journalDetails!!.line_items != null) {
            for (lineItem in journalDetails!!.line_items) {
                // taxList is a shared field and is cleared for each item, so only the current
                // item's taxes are added.
                taxList.clear()
                if (!isAddMode && !isNewLineItemMode) {
                    if ("debit".equals(lineItem.debitOrCredit)) {
                        lineItem.isDebit = true
                        lineItem.debitPrice = lineItem.rate_formatted
                    } else {
                        lineItem.isDebit = false
                        lineItem.creditPrice = lineItem.rate_formatted
                    }
                    val moduleCursor = CursorLoader(applicationContext, RetailContract.Tax2.contentUri,
                            null, "companyID=?", arrayOf(DensityUtils.getCompanyId()), null).loadInBackground()
                    taxes = ArrayList<Tax>()
                    while (moduleCursor!!.moveToNext()) {
                        taxes.add(Tax(moduleCursor))
                    }
                    moduleCursor.close()
                    lineItem.taxes = taxes
                }
                if (!TextUtils.isEmpty(lineItem.tax_id)) {
                    if (lineItem.tax_type == "tax_group") {
                        val lineItemTaxes = lineItem.taxes!!
                        val taxGroupId = lineItem.tax_id
                        val taxGroupDetailsCursor = CursorLoader(applicationContext,
                                RetailContract.TaxGroupDetails2.contentUri, null, "companyID=?",
                                arrayOf(DensityUtils.getCompanyId()), null).loadInBackground()
                        while (taxGroupDetailsCursor!!.moveToNext()) {
                            // Matches the group member rows for this item's group, then keeps the
                            // item's own tax objects with those tax ids. Members missing from the
                            // item's list are not added.
                            if (taxGroupId == taxGroupDetailsCursor.getString(taxGroupDetailsCursor.getColumnIndex("tax_group_id"))) {
                                for (index in lineItemTaxes.indices) {
                                    if (lineItemTaxes[index].tax_id == taxGroupDetailsCursor.getString(taxGroupDetailsCursor.getColumnIndex("tax_id"))) {
                                        taxList.add(lineItemTaxes[index])
                                    }
                                }
                            }
                        }
                        taxGroupDetailsCursor.close()
                    } else {
                        val simpleTax = Tax()
                        simpleTax.tax_percentage = lineItem.tax_percentage
                        simpleTax.tax_name = lineItem.tax_name
                        taxList.add(simpleTax)
                    }

                    for (tax in taxList) {
                        taxName = tax.tax_name!!
                        taxPercentage = tax.tax_percentage.toString()
                        // The first sighting of a name appends it and takes the next row position.
                        // Later sightings reuse that index and tell addTaxRow to add to the
                        // existing row.
                        if (tempTaxList.contains(taxName)) {
                            isExist = true
                            taxPosition = tempTaxList.indexOf(taxName)
                        } else {
                            isExist = false
                            taxPosition = tempTaxList.size
                            tempTaxList.add(taxName)
                        }
                        if (!isExist) {
                            addTaxRow(lineItem, taxName, taxPercentage, taxPosition, false)
                        } else {
                            addTaxRow(lineItem, taxName, taxPercentage, taxPosition, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sums the debit and credit sides from the line items. Subtotals use the bare prices, and
     * totals add each taxed item's tax_percentage on top. For example, a debit of 100 at 5 percent
     * and an untaxed credit of 105 give subtotals 100.00 and 105.00 and totals of 105.00 each. An
     * empty list shows the zero-amount string, and a null list leaves the views unchanged.
     */
    fun updateTotals(){

        var subTotalCredit = BigDecimal.ZERO
        var subTotalDebit = BigDecimal.ZERO
        var totalCredit = BigDecimal.ZERO
        var totalDebit = BigDecimal.ZERO
        var lineItemTotal:BigDecimal
        var creditAmount:BigDecimal

        if(journalDetails!!.line_items != null) {
            if (journalDetails!!.line_items!!.size > 0) {
                for (lineItem in journalDetails!!.line_items!!) {
                    lineItemTotal = BigDecimal.ZERO
                    creditAmount = BigDecimal.ZERO
                    if (!isAddMode && !isNewLineItemMode) {
                        if ("debit".equals(lineItem.debitOrCredit)) {
                            lineItem.isDebit = true
                            lineItem.debitPrice = lineItem.rate_formatted
                        } else {
                            lineItem.isDebit = false
                            lineItem.creditPrice = lineItem.rate_formatted
                        }
                    }
                    // Each item feeds only its own side; the other side adds zero.
                    if (lineItem.isDebit) {
                        lineItemTotal = lineItem.debitPrice!!.toBigDecimal()
                    } else {
                        creditAmount = lineItem.creditPrice!!.toBigDecimal()
                    }
                    subTotalDebit = subTotalDebit.add(lineItemTotal)
                    subTotalCredit = subTotalCredit.add(creditAmount)

                    // tax_percentage must be set whenever tax_id is, or the !! below throws.
                    if(!TextUtils.isEmpty(lineItem.tax_id)){
                        if(lineItem.isDebit){
                            totalDebit = totalDebit.add(lineItemTotal.add(lineItemTotal.multiply(BigDecimal(lineItem.tax_percentage!!.toDouble()).divide(BigDecimal(100)))))
                        }
                        else{
                            totalCredit = totalCredit.add(creditAmount.add(creditAmount.multiply(BigDecimal(lineItem.tax_percentage!!.toDouble()).divide(BigDecimal(100)))))
                        }
                    }
                    else{
                        if(lineItem.isDebit){
                            totalDebit = totalDebit.add(lineItemTotal)
                        }
                        else{
                            totalCredit = totalCredit.add(creditAmount)
                        }
                    }

                    // The views are written on each pass, so after the loop they hold the sums
                    // over all items.
                    subtotalDebitView.text = twoDecimalFormat.format(amountFormat.format(subTotalDebit).toDouble())
                    totalDebitView.text = twoDecimalFormat.format(amountFormat.format(totalDebit).toDouble())
                    subtotalCreditView.text = twoDecimalFormat.format(amountFormat.format(subTotalCredit).toDouble())
                    totalCreditView.text = twoDecimalFormat.format(amountFormat.format(totalCredit).toDouble())
                }
            } else {
                subtotalDebitView.setText(R.string.zohoinvoice_android_manualjournals_zeroamount)
                subtotalCreditView.setText(R.string.zohoinvoice_android_manualjournals_zeroamount)
                totalDebitView.setText(R.string.zohoinvoice_android_manualjournals_zeroamount)
                totalCreditView.setText(R.string.zohoinvoice_android_manualjournals_zeroamount)
            }

        }

    }

    /**
     * Appends newly loaded attachments to the journal's documents, which loadJournal makes
     * non-null, and refreshes the count. A null or empty list only refreshes the count.
     */
    override fun onAttachmentsLoaded(attachmentList: ArrayList<AttachmentDetails>?) {
        if (attachmentList != null && attachmentList.size > 0)
            journalDetails!!.documents!!.addAll(attachmentList)
        updateAttachmentCount()
    }

    /**
     * Remembers the attachment and action, since downloadAttachment and the response handler read
     * attachmentPosition and attachmentAction. A document with no local path on an unsaved journal
     * uses the download_document action. Without a local path the file is downloaded; with one it
     * is opened directly.
     */
    override fun onAttachmentUpdated(data: AttachmentDetails, position: Int) {
        attachmentPosition = position
        attachmentAction = if(data.fileLocalPath == null && journalDetails!!.journal_id == null) "download_document" else "download"
        if(TextUtils.isEmpty(data.fileLocalPath))
            downloadAttachment()
        else
            sendAttachmentToFragment(data.fileLocalPath, data.uri)
    }

    /**
     * Makes the same choice as onAttachmentUpdated, but for previews. A local file is first copied
     * into Temporary Data, and the copy's path and URI go to the fragment. If the copy yields no
     * path or no URI, nothing opens.
     */
    override fun onAttachmentClicked(data: AttachmentDetails, position: Int) {
        attachmentPosition = position
        attachmentAction = if(data.fileLocalPath == null && journalDetails!!.journal_id == null) "preview_document" else "preview"
        if(TextUtils.isEmpty(data.fileLocalPath)) {
            downloadAttachment()
            return
        }
        val pair = AttachmentUtils.copyFileToFolder("Temporary Data", data.documentName, this, null,
                Uri.parse(data.uri), false)
        if (pair.first != null && pair.second != null) {
            sendAttachmentToFragment(pair.second as String, (pair.first as Uri).toString())
        }
    }

    /**
     * Hides the keyboard and shows the attachment overlay again.
     */
    override fun onCancelled() {
        hideKeyboard2()
        setAttachmentOverlayVisible(true)
    }

    /**
     * Closes progress for any failed request. Only ResponseHolder errors go on to
     * handleNetworkError with their code and message.
     */
    override fun notifyErrorResponse(requestcode: Int?, errorObj: Any?, errorMsg: String?) {
        showAndCloseProgressDialogBox(false)
        if (errorObj is ResponseHolder) {
            handleNetworkError(errorObj.errorCode, errorObj.message)
            return
        }
    }

    /**
     * Closes progress, then routes by request code. Codes 324 and 480 to 482 carry a downloaded
     * file's path and URI for the fragment, and 358 is the journal save sent by saveJournal.
     */
    override fun notifySuccessResponse(requestcode: Int?, dataObj : Any?) {
        showAndCloseProgressDialogBox(false)
        when (requestcode) {
            324 -> {
                val result = (dataObj as ResponseHolder).getDataHash()
                if (result != null) sendAttachmentToFragment(result["filePath"] as String?, result["fileUri"] as String?)
                return
            }
            // After a save, the new journal id is read from the journal object in the response, if
            // present. Edits return is_changes_made and close. Clones return the id and attachment
            // settings in the result. New journals open the details screen for the id and close,
            // or just close when no id came back.
            358 -> {
                TrackingUtils.trackEvent("create", "manualjournals")
                var createdJournalId: String? = null
                if (dataObj is ResponseHolder) {
                    try {
                        val resultInfo = JSONObject(dataObj.getJsonString())
                        if (resultInfo.has("journal")) {
                            val journalsObj = resultInfo.getJSONObject("journal")
                            if (journalsObj.has("journal_id"))
                                createdJournalId = journalsObj.getString("journal_id")
                        }
                    } catch (e: JSONException) {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    }
                }
                if(!isAddMode) {
                    if(TextUtils.isEmpty(createdJournalId)){
                        setResult(Activity.RESULT_OK, Intent().putExtra("is_changes_made", true))
                        finish()
                    } else {
                        setResult(Activity.RESULT_OK, Intent().putExtra("is_changes_made", true))
                        finish()
                    }
                } else if(isClone){
                    val intent = Intent().putExtra("is_changes_made", true)
                    if (!TextUtils.isEmpty(createdJournalId)) {
                        intent.putExtra("entity_id", createdJournalId)
                            .putExtra("prefix", APIUtil.getModulePath("manual_journals"))
                            .putExtra("max_attachments_count", AttachmentUtil.getMaxAttachmentsCount(this, "manual_journals"))
                            .putExtra("attachment_folder_name", AttachmentHelper.getFolderName("manual_journals","",false,true,false))
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    if (!TextUtils.isEmpty(createdJournalId)) {
                        val bundle = Bundle().apply {
                            putString("entity_id", createdJournalId)
                            putString("prefix", APIUtil.getModulePath("manual_journals"))
                            putInt("max_attachments_count", AttachmentUtil.getMaxAttachmentsCount(this@CreateManualJournalsActivity, "manual_journals"))
                            putString("attachment_folder_name", AttachmentHelper.getFolderName("manual_journals", "", false, true, false))
                        }
                        ModuleNavigator.openDetailsActivity(this, "manual_journals", bundle, null)
                        setResult(Activity.RESULT_OK, Intent().putExtra("is_changes_made", true))
                        finish()
                    } else {
                        finish()
                    }
                }
            }
            482, 480, 481 -> {
                val params = (dataObj as ResponseHolder).getDataHash()
                if (params != null) sendAttachmentToFragment(params["filePath"] as String?, params["fileUri"] as String?)
                return
            }
        }
    }

    /**
     * Results 29 and 30 come from AddCreditDebitActivity: 29 adds the returned item at the end of
     * the list, and 30 replaces the item at viewid minus one. Other results are routed by request
     * code to the attachments fragment: 20 for documents picked from the file list, and 99 to 101
     * for cropped images. A null data intent ends the method at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data == null) return
        if (resultCode != 29 && resultCode != 30) {
            when(requestCode) {
                20 -> {
                    val docs = data.getSerializableExtra("document_list") as ArrayList<AttachmentDetails>?
                    attachmentsFragment!!.addDocuments(docs)
                    return
                }
                // Cropped-image codes passed through from onSourceUriPicked. A missing UCrop
                // output ends the method.
                100, 99, 101 -> {
                    val resultUri = UCrop.getOutput(data) ?: return
                    attachmentsFragment!!.onCropResult(resultUri, requestCode)
                    return
                }
            }
        }
        if (resultCode == 29 || resultCode == 30) {
            var lineItemsList = journalDetails!!.line_items
            if (lineItemsList == null)
                lineItemsList = ArrayList()
            // Adding places the new item after the last one, for example at index 3 when three
            // items exist.
            var lineItemPosition = lineItemsList.size
            if (resultCode == 30) {
                // The edited line item replaces the one shown in the view with this id
                val viewId = data.getIntExtra("viewid", -1)
                lineItemPosition = viewId - 1
                try {
                    lineItemsList.removeAt(lineItemPosition)
                    creditDebitLayout.removeView(creditDebitLayout.findViewById<View>(viewId))
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, R.string.zohoinvoice_android_manualjournals_removeerrormessage, Toast.LENGTH_SHORT).show()
                }
            }
            val lineItem = data.getSerializableExtra("item") as LineItem?
            try {
                lineItemsList.add(lineItemPosition, lineItem!!)
                journalDetails!!.line_items = lineItemsList
                // If the form is not shown yet, only the list changes; loadJournal draws the rows
                // later through refreshLineItemRows.
                if(journalFormLayout.visibility == View.VISIBLE){
                    addLineItemRow(lineItemPosition, lineItem!!)
                }
                // Totals and tax rows are recalculated from the whole list after every add or
                // replace.
                updateTotals()
                refreshTaxRows()
            } catch (e: Exception) {
                Toast.makeText(applicationContext, R.string.zohoinvoice_android_manualjournals_journalentryerrormessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Opens AddCreditDebitActivity with request code 29, either for a new line when the add button
     * is tapped or for the tapped row. A row's view id minus one gives its index in line_items. A
     * copy of that item is sent, so edits are kept only when they come back in onActivityResult.
     * Setting isNewLineItemMode stops later refreshes from resetting prices from rate_formatted.
     */
    fun onAddItemClick(view: View) {
        val addlineItem = findViewById<TextView>(R.id.addnewline)
        addlineItem.error = null
        findViewById<View>(R.id.addnewline).requestFocusFromTouch()
        isNewLineItemMode = true
        val addCreditDebit = Intent(this@CreateManualJournalsActivity, AddCreditDebitActivity::class.java)
        // isUpdateLineItem is true when the add button itself was tapped.
        addCreditDebit.putExtra("isUpdateLineItem", view.id == R.id.addnewline)
        addCreditDebit.putExtra("currencyId", currencyId)
        addCreditDebit.putExtra("currencyCode", currencyCode)
        addCreditDebit.putExtra("vatReturnPreference", includeInVatReturn)
        addCreditDebit.putExtra("isAddMode", isAddMode)
        // The reporting method is sent as accrual_and_cash, accrual or cash, with cash as the
        // fallback. saveJournal maps the same choice to both, accrual or cash.
        addCreditDebit.putExtra("reporting_method", if (reportingMethodGroup.checkedRadioButtonId == R.id.accrual_and_cash) "accrual_and_cash" else if (reportingMethodGroup.checkedRadioButtonId == R.id.accrual_only) "accrual" else "cash")
        if (view.id != R.id.addnewline) {
            var lineItem = journalDetails!!.line_items!![view.id - 1]
            lineItem = LineItem(lineItem)
            addCreditDebit.putExtra("item", lineItem)
            addCreditDebit.putExtra("viewid", view.id)
        }
        startActivityForResult(addCreditDebit, 29)
    }

    /**
     * Sets up the theme and views, wires the listeners, sets today's date, then decides the mode.
     * A clone with a clone id, or an edit with a journal id, requests the journal under entity
     * code 355 unless saved state restored it. Otherwise a new journal is started, asking the
     * service under entity code 384 when nothing was restored. Restored details go straight to
     * loadJournal.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appThemePreference = "com.zoho.erp.retail" == "com.zoho.zsm"
        val appTheme = getSharedPreferences("UserPrefs", 0).getString("app_theme", if(appThemePreference) "bankbiz_theme" else  "grey_theme")
        val theme: Int = if("bankbiz_theme" == appTheme){
            R.style.Bankbiz_Theme_Without_Action_Bar
        } else {
            R.style.Grey_Theme_Without_Action_Bar
        }
        // The theme is set before super.onCreate so that the views are built with it.
        setTheme(theme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_manual_journals)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        onBackPressedDispatcher.addCallback(this, CreateManualJournalsBackCallback(this))
        apiController = ZIApiController(applicationContext, this)
        baseCurrencyCode = PreferenceUtil.getBaseCurrencyCode(this)
        regionVersion = InvoiceUtil.getOrgVersion(this)
        isPeriodEndAllowed = InvoiceUtil.isTaxRegistered(this)
        actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        amountFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat

        // Precision 0 shows whole numbers; 2 and 3 allow that many decimals and drop trailing
        // zeros, so 12.30 at precision 2 shows as 12.3.
        when (InvoiceUtil.getPricePrecision(this)) {
            0 -> amountFormat.applyPattern("#")
            2 -> amountFormat.applyPattern("#.##")
            3 -> amountFormat.applyPattern("#.###")
        }
        resources = getResources()
        dateFormatPattern = getSharedPreferences("ServicePrefs", 0).getString("date_format", "MM/dd/yyyy")

        val root = findViewById<LinearLayout>(R.id.root)
        journalDateView = findViewById(R.id.journal_date)
        referenceNumberField = findViewById(R.id.journal_refno)
        notesField = findViewById(R.id.journal_notes)
        currencySpinner = findViewById(R.id.journals_currency)
        subtotalCreditView = findViewById(R.id.subtotal_credit)
        subtotalDebitView = findViewById(R.id.subtotal_debit)
        totalCreditView = findViewById(R.id.total_credit)
        totalDebitView = findViewById(R.id.total_debit)
        journalFormLayout = findViewById(R.id.create_manual_journals)
        creditDebitLayout = findViewById(R.id.create_credit_debit)
        taxViewLayout = findViewById(R.id.tax_view_layout)
        loadingSpinner = findViewById(R.id.loading_spinner)
        exchangeRateField = findViewById(R.id.exchangerate)
        exchangeRateLayout = findViewById(R.id.exchangerate_label)
        totalLabel = findViewById(R.id.total_label)
        vatReturnCheckboxLayout = findViewById(R.id.vat_return_checkbox)
        vatSwitch = findViewById(R.id.vat_checkbox)
        journalNumberModeButton = findViewById(R.id.manual_journal_number_mode)
        journalNumberField = findViewById(R.id.manual_journal_number)
        journalNumberLayout = findViewById(R.id.manual_journal_number_and_mode_sett_layout)
        reportingMethodGroup = findViewById(R.id.reporting_method_group)
        cashOnlyRadio = findViewById(R.id.cash_only)
        accrualAndCashRadio = findViewById(R.id.accrual_and_cash)
        accrualOnlyRadio = findViewById(R.id.accrual_only)
        reportingMethodHelpIcon = findViewById(R.id.reporting_method_help)
        journalDateLayout = findViewById(R.id.journal_date_layout)
        periodEndLayout = findViewById(R.id.period_end_adjustment_layout)
        periodEndInfoIcon = findViewById(R.id.period_end_adjustment_info)
        periodEndCheckbox = findViewById(R.id.period_end_adjustment_checkbox)
        fiscalYearLayout = findViewById(R.id.fiscal_year_layout)
        fiscalYearSpinner = findViewById(R.id.fiscal_year_spinner)
        attachmentLayout = findViewById(R.id.attachment_layout)
        attachmentOverlay = findViewById(R.id.attachment_overlay)

        val attachmentFragmentContainer =
            attachmentOverlay.findViewById<FrameLayout>(R.id.attachment_fragment)

        attachmentLayout!!.setOnClickListener(CheckoutClickListener2(this, 11))
        attachmentOverlay.findViewById<View>(R.id.close_attachment)
            .setOnClickListener(checkout.ui.ClickDispatcher2(this, 12))

        attachmentOverlay.findViewById<View>(R.id.screen_overlay)
            .setOnClickListener(ClickDispatcher2(this, 12))

        attachmentOverlay.findViewById<ImageView>(R.id.close_attachment)
            .setOnClickListener(CheckoutActionListener(this, 9))

        // The VAT switch is shown only for UK orgs that are tax registered, and the journal number
        // field only for India.
        if(regionVersion == com.zoho.finance.util.Version.uk && isPeriodEndAllowed) {
            vatReturnCheckboxLayout.visibility = View.VISIBLE
        }
        if(regionVersion == com.zoho.finance.util.Version.india) {
            journalNumberLayout.visibility = View.VISIBLE
        }

        reportingMethodHelpIcon.setOnClickListener(reportingMethodHelpListener)
        periodEndInfoIcon.setOnClickListener(periodEndInfoListener)
        vatSwitch.setOnCheckedChangeListener(vatCheckedListener)
        journalNumberModeButton.setOnClickListener(numberModeListener)
        reportingMethodGroup.setOnCheckedChangeListener(ManualJournalsReportingMethodListener(this))
        periodEndCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this,1))

        // The date parts start at today; loadJournal replaces them with the journal's date when it
        // has one.
        val currentDate = Calendar.getInstance()
        dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH)
        monthOfYear = currentDate.get(Calendar.MONTH)
        yearOfDate = currentDate.get(Calendar.YEAR)

        val c = Calendar.getInstance()
        c.set(yearOfDate, monthOfYear, dayOfMonth)
        val dateStringFormat = InvoiceUtil.formatDate(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH], dateFormatPattern)
        journalDateView.text = dateStringFormat
        val df = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
        val precision = InvoiceUtil.getPricePrecision(this)
        // Saved state wins over the intent. The details, clone flag and clone id are taken from
        // it, and the intent's journals extra is used only when no details were saved.
        if(savedInstanceState != null) {
            journalDetails = savedInstanceState.getSerializable("journals") as Details?
            if(journalDetails != null) {
                currencies = journalDetails!!.currencies
            }
        }
        val intent = intent
        if (intent.getStringExtra("id") != null) {
            journalId = intent.getStringExtra("id")
        } else {
            journalId = intent.getStringExtra("entity_id")
            sourceName = intent.getStringExtra("source")
            val contactId = intent.getStringExtra("contact_id")
        }
        isClone = intent.getBooleanExtra("is_clone", false)
        cloneTransactionId = intent.getStringExtra("clone_transaction_id")
        if(savedInstanceState != null){
            isClone = savedInstanceState.getBoolean("is_clone", isClone)
            if(savedInstanceState.getString("clone_transaction_id") != null)
                cloneTransactionId = savedInstanceState.getString("clone_transaction_id")
        }
        if (journalDetails == null)
            journalDetails = intent.getSerializableExtra("journals") as Details?
        serviceIntent = Intent(this@CreateManualJournalsActivity, ZInvoiceService::class.java)
        val receiver = DetachableResultReceiver(Handler())
        receiver.listener = this
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        serviceIntent.putExtra("entity", 384)
        // The clone check comes first, so a clone is treated as a new journal even when a journal
        // id also came in.
        if(isClone && !TextUtils.isEmpty(cloneTransactionId)) {
            isAddMode = true
            isNewLineItemMode = true
            val addTitle = actionBar!!.setTitle(R.string.zohoinvoice_android_manualjournals_addtitle)
            serviceIntent.putExtra("entity", 355)
            serviceIntent.putExtra("entity_id", cloneTransactionId)
            if (journalDetails == null) {
                startService(serviceIntent)
            } else {
                loadJournal()
            }
        } else if (!TextUtils.isEmpty(journalId)) {
            isAddMode = false
            isNewLineItemMode = false
            val editTitle = actionBar!!.setTitle(R.string.zohoinvoice_android_manualjournals_editjournal)
            serviceIntent.putExtra("entity", 355)
            serviceIntent.putExtra("entity_id", journalId)
            if (journalDetails == null) {
                startService(serviceIntent)
            } else {
                loadJournal()
            }
        } else {
            isAddMode = true
            isNewLineItemMode = true
            val addTitle = actionBar!!.setTitle(R.string.zohoinvoice_android_manualjournals_addtitle)
            if(journalDetails == null) {
                serviceIntent.putExtra("entity", 384)
                startService(serviceIntent)
            } else {
                if(journalDetails!!.currencies != null)
                    currencies = journalDetails!!.currencies
                loadJournal()
            }
        }
    }

    /**
     * Offers no items until the form is visible. A published journal gets a single Save (id 2).
     * Other journals get Save as Draft (id 0) and, when approval is off, Save and Publish (id 3).
     * A journal with an id also gets Delete (id 4).
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        if(journalFormLayout.visibility == View.VISIBLE && journalDetails != null) {
            if(java.util.Objects.equals(journalDetails!!.status,"published")){
                menu.add(0, 2, 0, resources.getString(R.string.save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }else{
                menu.add(0, 0, 0, resources.getString(R.string.save_as_draft)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                // Approval comes from the org-wide journal flag unless module-level approval is
                // set; in that case the manual journals setting is used.
                val isBankingEnabled = if (!PreferenceUtil.hasModuleLevelApproval(PreferenceUtil.getOrgPreferences(this))) {
                    PreferenceUtil.getOrgPreferences(this).getBoolean("is_journal_approval_enabled", false)
                } else {
                    PreferenceUtil.isApprovalEnabled(PreferenceUtil.getOrgPreferences(this), "manual_journals")
                }
                if(!isBankingEnabled){
                    menu.add(0, 3, 0, resources.getString(R.string.save_and_publish)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            }
            if(journalDetails!!.journal_id != null){
                menu.add(0, 4, 0, resources.getString(R.string.zohoinvoice_android_common_items_msg)).setIcon(R.drawable.zf_ic_delete_filled).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    val infoDialogListener = InfoDialogClickListener()

    /**
     * Shows the journal type explanation in a non-cancelable dialog. A BadTokenException from a
     * window that is closing is caught.
     */
    fun onInfoTap(view:View){
        val title = resources.getString(R.string.zohoinvoice_android_manualjournals_type)
        val message = resources.getString(R.string.zohoinvoice_android_manualjournals_typeinfo)
        val alertDialog = DialogHelper.createNonCancelableDialog(R.string.zohoinvoice_android_common_ok, this, infoDialogListener, title, message)
        try {
            alertDialog.show()
        } catch (badTokenException: WindowManager.BadTokenException) {
            BaseAppDelegate.isDebugBuild()
        }
    }

    /**
     * Sets the status before saveJournal sends it: item 0 saves as draft, and items 2 and 3 save
     * as published. Item 4 asks for confirmation, and deleteConfirmListener carries out the
     * delete.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> finish()
            0 -> {
                journalDetails!!.status = "draft"
                saveJournal()
            }
            1 -> finish()
            2, 3 -> {
                journalDetails!!.status = "published"
                saveJournal()
            }
            4 -> {
                DialogHelper.createDeleteDialog(this, R.string.zohoinvoice_android_manualjournals_deletetitle, deleteConfirmListener).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles service results with code 3 according to the key in the bundle. Journal settings
     * load the form, an exchange rate fills the rate field, and a response status shows its
     * message. Anything else logs the event and closes the screen.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        when (resultCode) {
            3 -> {
                if(resultData!!.containsKey("journals_meditpage")) {
                    settings = resultData!!.getSerializable("journals_meditpage") as ManualJournalsSettings?
                    journalDetails = settings?.manualJournalDetails
                    if(journalDetails != null) {
                        // A clone becomes a fresh draft. Journal and line-item ids are cleared and
                        // documents are dropped. Each price moves to the debit or credit side
                        // given by debitOrCredit, in any letter case, and the other side is
                        // nulled.
                        if(isClone){
                            journalDetails!!.journal_id = null
                            journalDetails!!.status = "draft"
                            journalDetails!!.documents = ArrayList()
                            if(journalDetails!!.line_items != null) for(lineItem in journalDetails!!.line_items){
                                lineItem.line_item_id = null
                                val price = lineItem.rate_formatted
                                if(price != null) {
                                    val isDebit = "debit".equals(lineItem.debitOrCredit, ignoreCase = true)
                                    lineItem.isDebit = isDebit
                                    if(isDebit) {
                                        lineItem.debitPrice = price
                                        lineItem.creditPrice = null
                                    } else {
                                        lineItem.debitPrice = null
                                        lineItem.creditPrice = price
                                    }
                                }
                            }
                        }
                        // India orgs show the journal number. New journals take the settings'
                        // prefix and next number; existing journals show their stored number and
                        // switch auto numbering off.
                        if(regionVersion == com.zoho.finance.util.Version.india){
                            settings?.let { manualJournalSettings ->
                                if(isAddMode){
                                    journalDetails!!.journal_number_prefix = manualJournalSettings.prefixString
                                    journalDetails!!.journal_number_suffix = manualJournalSettings.nextNumber
                                    journalNumberField?.setText(manualJournalSettings.prefixString + manualJournalSettings.nextNumber)
                                } else {
                                    journalNumberField?.setText(journalDetails!!.journal_number_prefix + journalDetails!!.journal_number_suffix)
                                    autoNumbering = false
                                }
                            }
                        }
                        loadJournal()
                        invalidateOptionsMenu()
                    }
                }
                else if(resultData!!.containsKey("exchangeRate")) {
                    val exchangeRate = resultData!!.getSerializable("exchangeRate") as ExchangeRate
                    exchangeRateField.setText(exchangeRate.rate.toString())

                } else if (resultData!!.containsKey("responseStatus")) {
                    val status = resultData!!.getSerializable("responseStatus") as ResponseStatus
                    val dialog = DialogHelper.createOkDialog(this, status.message)
                    // Dismissal of the dialog is handled by dialogDismissListener.
                    dialog.setOnDismissListener(dialogDismissListener)
                    try {
                        dialog.show()
                    } catch (badTokenException: WindowManager.BadTokenException) {
                        BaseAppDelegate.isDebugBuild()
                    }
                    return
                }
                else{
                    InvoiceUtil.logEvent("manualjournals", "create", fallbackValue)
                    finish()
                }
            }
        }
    }

    /**
     * The tapped control sits three levels inside its row, and the row's id minus one is the
     * item's index. After removal, totals and taxes are recalculated and the rows redrawn. The
     * redraw renumbers later rows so their ids match their new positions.
     */
    fun onRemoveItemClick(view: View) {
        val lineItemViewId = (view.parent.parent.parent as View).id
        val lineItemsList = journalDetails!!.line_items!!
        lineItemsList.removeAt(lineItemViewId - 1)
        journalDetails!!.line_items = lineItemsList
        updateTotals()
        refreshTaxRows()
        refreshLineItemRows()
    }

    /**
     * Saves the details and clone state that onCreate restores, so a recreated screen skips the
     * service request and calls loadJournal directly.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState!!.putSerializable("journals", journalDetails)
        outState.putBoolean("is_clone", isClone)
        outState.putString("clone_transaction_id", cloneTransactionId)
    }

    /**
     * Opens the date picker at the current date parts when the journal date is tapped; the picked
     * date goes to dateSetListener.
     */
    fun onSelectDateClick(clickedView: View) {
        val c = Calendar.getInstance()
        c.set(yearOfDate, monthOfYear, dayOfMonth)
        when(clickedView.id) {
            R.id.journal_date -> {
                datePickerDialog = DatePickerDialog(this, dateSetListener, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).also { datePickerDialog ->
                    datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
                    datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
                    datePickerDialog.show()
                }
            }
        }
    }

    /**
     * Opens the company's document list for picking files with request code 20, which
     * onActivityResult handles. Staff timesheet users get a permission message instead. The
     * current document count and the given limit are passed along.
     */
    override fun onPageSelected2(limit: Int) {
        if(InvoiceUtil.getUserRole(this).equals(resources.getString(R.string.zohoinvoice_android_user_role_staff_timesheet))) {
            val alertDialog = DialogHelper.createOkDialog(this, getString(R.string.zohoinvoice_android_settings_permissiondenied))
            alertDialog.show()
        }
        else{
            val intent = Intent(this@CreateManualJournalsActivity, BaseListActivity::class.java)
            intent.putExtra("selection", "companyID=?")
            intent.putExtra("selectionArgs", arrayOf(DensityUtils.getCompanyId()))
            intent.putExtra("orderby", "offset_value ASC")
            intent.putExtra("entity", 348)
            intent.putExtra("title", R.string.all_files)
            intent.putExtra("emptytext", resources.getString(R.string.inbox_docs_empty))
            intent.putExtra("fromdashboard", false)
            intent.putExtra("documentcount", journalDetails!!.documents!!.size)
            intent.putExtra("document_max_count", limit)
            startActivityForResult(intent, 20)
        }
    }

    /**
     * Drops the document that failed and refreshes the count.
     */
    override fun onErrorReported(position: Int, errorMessage: String?) {
        journalDetails!!.documents!!.removeAt(position)
        updateAttachmentCount()
    }

    override fun onUploadStatusChanged(status: String?, canRetry: Boolean) {}

    override fun onProgressUpdated(position: Int) {}

    /**
     * Takes the number chosen in TransactionNumberDialog. Manual mode stores it as the manual pair
     * and turns auto numbering off. Otherwise it becomes the auto pair, and for new journals the
     * series' prefix and next number are also sent to the server as request 50. Both paths write
     * the pair into journalDetails.
     */
    override fun save(prefix: String, number: String, isAuto: Boolean, isManual: Boolean) {
        manual = isManual
        if (isManual) {
            this.autoNumbering = false
            manualPrefix = prefix
            manualSuffix = number
            journalDetails!!.journal_number_prefix = prefix
            journalDetails!!.journal_number_suffix = number
        } else {
            this.autoNumbering = isAuto
            autoPrefix = prefix
            autoSuffix = number
            journalDetails!!.journal_number_prefix = prefix
            journalDetails!!.journal_number_suffix = number
            if (isAddMode) {
                val jsonObject = JSONObject()
                jsonObject.put("prefix_string", prefix)
                jsonObject.put("next_number", number)
                val locationId = ""
                if (locationId.isNotBlank())
                    jsonObject.put("location_id", locationId)
                var params = HashMap<String, Any>()
                params["json"] = jsonObject.toString()
                params["entity"] = "manual_journals"
                apiController.sendPUTRequest(50, "", "", "", Request.Priority.NORMAL, APIUtil.getModulePath("manual_journals"), params, "", 0)
            }
        }
        // Shows the chosen mode's prefix followed by its number, so prefix JV- and number 12 show
        // as JV-12. The field can be edited only when auto numbering is off.
        val numberStr = if (manual) manualPrefix else autoPrefix
        val prefixStr = if (manual) manualSuffix else autoSuffix
        journalNumberField.setText((numberStr ?: "") + (prefixStr ?: ""))
        journalNumberField.isEnabled = !this.autoNumbering
    }

    /**
     * DEFAULT_VALUE is the starting value of the date parts before onCreate sets them.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

}
